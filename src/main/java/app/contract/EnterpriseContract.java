/*
 * Declares enterprise lookups: search by keyword, setting an org code, and loading organizations.
 */
package app.contract;

public interface EnterpriseContract {

    void searchEnterprises(String keyWord);

    void setOrgCode(String orgCode);

    void loadOrgs(String keyWords);
}
