/*
 * Runs a JDK HttpServer on a free loopback port and sets the kuaishou.api.url system property to
 * its /v1/ base. Real Retrofit calls are then enqueued with a CustomerCallBack that stores
 * whatever it receives in fields the tests poll. The tests cover a parsed body, an empty body, a
 * 404 carrying error JSON, and a refused connection.
 */
package com.belnevio.kuaishou.http;

import com.belnevio.kuaishou.Screens;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.UserData;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The three paths of CustomerCallBack: a result, an HTTP error, a failed connection. */
@RunWith(RobolectricTestRunner.class)
public class CustomerCallBackTest {

    private HttpServer server;
    private Object result;
    private BaseData error;
    /**
     * A Boolean so that it stays null until onResponseError runs; the error tests wait for it to
     * become non-null.
     */
    private Boolean netError;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the base URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/user/info", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            // Only the exact query userId=7 counts as known; any other query gets a 404 with an
            // error JSON body.
            boolean known = "userId=7".equals(query);
            byte[] body = (known ? "{\"id\":\"7\",\"nickname\":\"小鹿\"}" : "{\"error\":\"用户不存在\",\"code\":404}")
                    .getBytes(StandardCharsets.UTF_8);
            // The length is given in bytes, not characters, because the Chinese text takes more
            // than one byte per character in UTF-8.
            exchange.sendResponseHeaders(known ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/v1/user/logout", exchange -> {
            // A length of -1 sends the 200 with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("kuaishou.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private <T> CustomerCallBack<T> callback() {
        // The anonymous callback writes straight into the test's fields, so each test reads what
        // the last call delivered.
        return new CustomerCallBack<T>() {
            @Override
            public void onResponseResult(T response) {
                result = response;
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                error = errorMsg;
                netError = isNetError;
            }
        };
    }

    @Test
    public void successGivesTheParsedBodyAndAnEmptyStringBodyGivesEmptyText() throws Exception {
        RetrofitUtil.getAPIService().getUserInfo("7").enqueue(this.<UserData>callback());
        Screens.waitUntil(() -> result != null);
        assertEquals("小鹿", ((UserData) result).getNickname());

        // result is reset so the wait below can tell the second answer from the first.
        result = null;
        // logout answers 200 with no body; read as a String, the result is "" rather than null,
        // and the error callback is not called.
        RetrofitUtil.getAPIService().logout().enqueue(this.<String>callback());
        Screens.waitUntil(() -> result != null);
        assertEquals("", result);
        assertNull(error);
    }

    @Test
    public void httpErrorGivesTheServersMessage() throws Exception {
        // userId=8 gets the 404, so isNetError is false and the message comes from the body's
        // error field.
        RetrofitUtil.getAPIService().getUserInfo("8").enqueue(this.<UserData>callback());
        Screens.waitUntil(() -> netError != null);
        assertEquals(Boolean.FALSE, netError);
        assertEquals("用户不存在", error.getError());
    }

    @Test
    public void failedConnectionIsANetErrorWithAMessage() throws Exception {
        // With the server stopped before the call, the connection fails; isNetError is true and
        // the message is 网络连接失败.
        server.stop(0);
        RetrofitUtil.getAPIService().getUserInfo("7").enqueue(this.<UserData>callback());
        Screens.waitUntil(() -> netError != null);
        assertEquals(Boolean.TRUE, netError);
        assertEquals("网络连接失败", error.getError());
    }
}
