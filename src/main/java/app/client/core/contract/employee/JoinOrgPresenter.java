/*
 * Declares the join-organization requests: holding the user code and sex, loading jobs for an
 * organization and station, and adding the user.
 */
package app.client.core.contract.employee;

public interface JoinOrgPresenter {

    String getUserCode();

    void setUserCode(String userCode);

    void setSex(String sex);

    void loadOrgJobs(String orgCode, String stationCode);

    void addUser(String orgCode, String stationCode, String jobCode, String userName);
}
