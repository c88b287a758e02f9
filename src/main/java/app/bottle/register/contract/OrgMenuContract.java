/*
 * Declares the organization menu's requests: switching organization with a parameter map, and a
 * test fill by code.
 */
package app.bottle.register.contract;

import java.util.Map;

public interface OrgMenuContract {

    void switchOrg(Map<String, String> map);

    void testFill(String code);
}
