/*
 * Runs the app's API and model classes end to end against a local test server held by BackendRule,
 * under Robolectric. Each case hands an Answer listener to an API or model call, then waits on
 * backend.await until the listener records a bean or an error, and asserts on the result. The
 * cases cover password login success and failure, a transport order saved and read back by
 * vehicle, the token and version sent with requests, and a stopped server.
 */
package app.api.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalviro.cloudapp.base.FutureApplication;
import com.zalviro.cloudapp.mvp.detection.model.entity.TranOrderInfoBean;
import com.zalviro.cloudapp.mvp.login.model.entity.UserBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import app.base.ResultListener;
import app.base.UserSession;
import app.util2.FormatUtil;
import backend.Backend;
import okhttp3.RequestBody;

/** The network layer (ApiProvider, RetrofitFactory, ResultSubscriber, wrappers) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    /**
     * Supplies the server, the login helper and the await used by every test.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /** what a listener was given: the bean, or the error text */
    static class Answer<T> implements ResultListener<T> {
        /**
         * Set only by onNext, so on an error it stays null and the test reads error instead.
         */
        T bean;
        String error;
        /**
         * The await conditions check this flag, so both callbacks must set it.
         */
        boolean done;

        @Override
        public void onNext(T info) {
            bean = info;
            done = true;
        }

        @Override
        public void onError(String msg) {
            error = msg;
            done = true;
        }
    }

    /**
     * Builds the form map of a password login, including the app type, sends it through
     * LoginApiImpl.register and blocks until either callback has fired.
     */
    private Answer<UserBean> passwordLogin(String username, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        map.put("apptype", "cloudApp");
        Answer<UserBean> answer = new Answer<>();
        new LoginApiImpl().register(map, answer);
        backend.await(() -> answer.done);
        return answer;
    }

    @Test
    public void passwordLoginReturnsTheSeededUserWithAToken() {
        Answer<UserBean> answer = passwordLogin("zhangsan", "zs123456");
        assertEquals("U1001", answer.bean.getData().getUser_code());
        assertEquals("张三", answer.bean.getData().getUser_nickname());
        assertEquals(2, answer.bean.getData().getUser_orgs().size());
        // Only checks that a token exists, since its value comes from the server.
        assertFalse(answer.bean.getData().getToken().isEmpty());
    }

    @Test
    public void wrongPasswordReachesOnErrorWithTheServerMessage() {
        Answer<UserBean> answer = passwordLogin("zhangsan", "wrong");
        // The server's error text must reach onError unchanged.
        assertEquals("用户名或密码错误", answer.error);
    }

    @Test
    public void savedTransportOrderIsReadBackFilteredByVehicle() {
        // Logs in first so the upload and the reads carry a token.
        backend.login("U1001");
        Map<String, RequestBody> upload = new HashMap<>();
        // Multipart fields are sent as plain-text RequestBody parts, so the vehicle, escort and
        // bottle amount all go as strings.
        upload.put("vehicleNo", FormatUtil.toPlainTextBody("测Z7N001"));
        upload.put("escortName", FormatUtil.toPlainTextBody("王押运"));
        upload.put("botAmount", FormatUtil.toPlainTextBody("12"));
        Answer<StringDataBean> saved = new Answer<>();
        // One model instance serves the save and both reads, in that order; the reads depend on
        // the save having finished first.
        TranOrderModel model = new TranOrderModel();
        model.uploadTranOrderFile(upload, saved);
        backend.await(() -> saved.done);
        // The server's error text is the assertion message, so a failed save shows why it failed.
        assertTrue(saved.error, saved.bean != null && saved.bean.isSuccess());

        Map<String, String> query = new HashMap<>();
        query.put("vehicleNo", "测Z7N001");
        query.put("pageNumber", "1");
        query.put("pageSize", "10");
        Answer<TranOrderInfoBean> found = new Answer<>();
        model.getTranOrderInfo(query, found);
        backend.await(() -> found.done);
        // Exactly one row must match the saved vehicle, with escort and amount read back as sent;
        // the amount 12 returns as the string 12.
        assertEquals(1, found.bean.getData().getRows().size());
        TranOrderInfoBean.DataBean.RowsBean row = found.bean.getData().getRows().get(0);
        assertEquals("王押运", row.getEscortName());
        assertEquals("12", row.getBotAmount());

        Answer<TranOrderInfoBean> other = new Answer<>();
        // The same query map is reused with a different vehicle number, which must match no row.
        query.put("vehicleNo", "测Z7N002");
        model.getTranOrderInfo(query, other);
        backend.await(() -> other.done);
        assertEquals(0, other.bean.getData().getRows().size());
    }

    @Test
    public void tokenAndVersionReachTheServer() {
        String token = backend.login("U1001");
        Map<String, String> seen = new HashMap<>();
        // Replaces this route so the test can capture the request parameters and answer with a
        // plain success.
        backend.server.route("/cloudApp/User/saveUserSetting", r -> {
            seen.putAll(r.params);
            return Backend.ok("1");
        });
        Map<String, String> map = new HashMap<>();
        map.put("pdaScan", "1");
        Answer<StringDataBean> answer = new Answer<>();
        new UserModel().getStringDataInfo(map, answer);
        backend.await(() -> answer.done);
        // The session token and the token sent must both equal the login token, and ver must equal
        // the app's version code. pdaScan shows that the caller's own fields still arrive next to
        // them.
        assertEquals(token, UserSession.getToken());
        assertEquals(token, seen.get("token"));
        assertEquals(String.valueOf(FutureApplication.getInstance().getVersionCode()), seen.get("ver"));
        assertEquals("1", seen.get("pdaScan"));
    }

    @Test
    public void transportFailureReachesOnFailAsFutureError() {
        // With the server stopped, the call fails in transport instead of getting an error reply.
        // That failure must still come back through onError, with the text starting with the
        // Future_error prefix.
        backend.server.stop();
        Answer<UserBean> answer = passwordLogin("zhangsan", "zs123456");
        assertTrue(answer.error, answer.error.startsWith("Future_error   "));
    }
}
