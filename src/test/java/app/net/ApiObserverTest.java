/*
 * Each test sets the JSON that a JDK HttpServer on loopback returns for the getInfo path. The
 * app's base URL is pointed there through a system property, then getUserInfo is sent and the
 * ApiObserver callbacks are recorded as strings in events. The code field picks the path: "0"
 * reaches onSuccess, "500" reaches onApiError with its code and message, and "99" also starts the
 * login screen.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garretro.hm.hmyouzhu.model.UserInfoEntity;
import com.garretro.hm.hmyouzhu.ui.LoginActivity2;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * ApiObserver's three paths for the user-info request, answered by a loopback server that the
 * hm.baseUrl setting points the app at.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiObserverTest {

    private HttpServer server;
    private String answer;
    private final List<String> events = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below for the base URL; a
        // backlog of 0 takes the default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/hmAPI/API/getInfo", exchange -> {
            // answer is read when the request arrives, so each test must assign it before it calls
            // requestUserInfo.
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("hm.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/hmAPI/");
    }

    @After
    public void stopServer() {
        // Cleared so that a later test in the same process is not sent to this stopped server.
        System.clearProperty("hm.baseUrl");
        server.stop(0);
    }

    private void requestUserInfo() {
        // The assertions read events right after subscribe returns, so they hold only when the
        // whole call and its callback finish on this thread before then.
        ApiClient.getApiService().getUserInfo("7").subscribe(new ApiObserver<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity data) {
                events.add("success " + (data != null));
            }

            @Override
            public void onApiError(String msg, String code) {
                events.add("error " + code + " " + msg);
            }

            @Override
            public void onFailure(Throwable e) {
                events.add("failure " + e);
            }
        });
    }

    @Test
    public void successCodeHandsTheDataToOnSuccess() {
        answer = "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{}}";
        requestUserInfo();
        assertEquals("[success true]", events.toString());
    }

    @Test
    public void serverErrorCodeGoesToOnApiErrorWithItsMessage() {
        answer = "{\"code\":\"500\",\"msg\":\"用户不存在\",\"data\":null}";
        requestUserInfo();
        assertEquals("[error 500 用户不存在]", events.toString());
    }

    @Test
    public void expiredLoginLogsOutToTheLoginScreen() {
        answer = "{\"code\":\"99\",\"msg\":\"登录已过期\",\"data\":null}";
        requestUserInfo();
        assertEquals("[error 99 登录已过期]", events.toString());
        // Robolectric records the activities started from the application; the next one must be
        // the login screen with logout set.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity2.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("logout", false));
    }
}
