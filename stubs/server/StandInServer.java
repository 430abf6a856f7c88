// Stand-in for the app's backend (APIService at Constants.BASE_URL and the upload storage): HTTP, routing, callers, files.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.HeaderData;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An HTTP server on 127.0.0.1 that answers every path of APIService under /v1/ from its own
 * in-memory Store (filled from the class-path resource /server/seed.json), and keeps files PUT under
 * /files/ so that they can be read back by GET. Start it with {@link #start(int)} (0: any free
 * port) or from the command line with the port as the only argument.
 */
public class StandInServer {

    /** What a route answers: null is an empty 200 body, a String is sent as text, anything else as JSON. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An error answer: HTTP status code and {"error":message,"code":code}. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static ApiError err(int code, String message) {
        return new ApiError(code, message);
    }

    /** One API request: its query parameters, its body and the caller named by the Authorization header. */
    static class Req {
        final Map<String, String> query;
        final String body;
        final Store.User caller;

        Req(Map<String, String> query, String body, Store.User caller) {
            this.query = query;
            this.body = body;
            this.caller = caller;
        }

        /** The logged-in caller, or a 401 answer. */
        Store.User me() {
            if (caller == null) {
                throw err(401, "请先登录");
            }
            return caller;
        }

        String q(String name) {
            return query.get(name);
        }

        /** A query parameter that must be there. */
        String need(String name) {
            String v = query.get(name);
            if (v == null || v.isEmpty()) {
                throw err(400, "缺少参数" + name);
            }
            return v;
        }

        int qi(String name, int def) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
        }

        <T> T body(Class<T> type) {
            T t = body.isEmpty() ? null : JSON.parseObject(body, type);
            if (t == null) {
                throw err(400, "缺少请求内容");
            }
            return t;
        }
    }

    private static final String API = "/v1/";
    private static final String FILES = "/files/";
    private static final String WAP = "/wap/";

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Handler> routes = new HashMap<>();
    final Store store;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = Store.load(storageUrl());
        UserApi users = new UserApi(store);
        VideoApi videos = new VideoApi(store);
        MessageApi messages = new MessageApi(store);
        WalletApi wallet = new WalletApi(store);
        ShopApi shop = new ShopApi(store);

        route("POST", "user/login", users::login);
        route("POST", "user/qwxlogin", users::qwxLogin);
        route("POST", "user/register", users::register);
        route("POST", "user/code", users::code);
        route("POST", "user/forgetpwd", users::forgetPwd);
        route("POST", "user/changepwd", users::changePwd);
        route("POST", "user/checkpwd", users::checkPwd);
        route("POST", "user/logout", users::logout);
        route("GET", "user/info", users::info);
        route("POST", "user/update", users::update);
        route("GET", "user/nick", users::nick);
        route("POST", "user/follow", users::follow);
        route("POST", "user/unfollow", users::unfollow);
        route("GET", "user/follows", users::follows);
        route("POST", "user/black", users::black);
        route("GET", "user/blacklist", users::blackList);
        route("POST", "user/unblack", users::unblack);
        route("POST", "user/report", users::report);
        route("POST", "user/suggest", users::suggest);

        route("GET", "video/list", videos::list);
        route("GET", "video/praised", videos::praised);
        route("GET", "video/follows", videos::follows);
        route("GET", "video/info", videos::info);
        route("POST", "video/publish", videos::publish);
        route("POST", "video/like", videos::like);
        route("GET", "video/likers", videos::likers);
        route("GET", "video/likes", videos::likes);
        route("POST", "video/comment", videos::comment);
        route("GET", "video/comments", videos::comments);
        route("POST", "video/reward", videos::reward);
        route("GET", "video/rewarders", videos::rewarders);
        route("GET", "video/rewards", videos::rewards);
        route("GET", "search/all", videos::search);
        route("POST", "search/user", videos::searchUser);

        route("GET", "message/gossip/user", messages::caser);
        route("GET", "message/gossip", messages::gossip);
        route("GET", "message/list", messages::list);
        route("GET", "message/system", messages::system);
        route("GET", "message/trading", messages::trading);
        route("GET", "message/express", messages::express);
        route("POST", "message/clear", messages::clear);

        route("GET", "wallet/integral", wallet::integral);
        route("GET", "wallet/yesterday", wallet::yesterday);
        route("GET", "wallet/rice", wallet::rice);
        route("GET", "wallet/topups", wallet::topUps);
        route("POST", "wallet/withdraw", wallet::withdraw);
        route("GET", "wallet/withdrawals", wallet::withdrawals);
        route("POST", "wallet/check", wallet::check);
        route("POST", "wallet/topup", wallet::topUp);
        route("GET", "coupon/num", wallet::couponNum);
        route("GET", "coupon/mine", wallet::myCoupons);
        route("POST", "coupon/get", wallet::getCoupon);

        route("POST", "order/paysign", shop::paySign);
        route("POST", "order/pay", shop::pay);
        route("GET", "shop/goods", shop::goods);
        route("POST", "shop/collect", shop::collect);
        route("POST", "shop/uncollect", shop::unCollect);
        route("POST", "cart/add", shop::addToCart);
        route("POST", "cart/edit", shop::editCart);
        route("POST", "cart/delete", shop::delFromCart);
        route("POST", "order/cancel", shop::cancel);
        route("POST", "order/back/delete", shop::delBack);
        route("POST", "order/confirm", shop::confirm);
        route("GET", "order/express", shop::express);
        route("GET", "order/comment", shop::comment);
        route("POST", "order/comment/submit", shop::submitComment);
        route("GET", "order/back", shop::back);
        route("POST", "order/back/submit", shop::submitBack);
        route("POST", "order/back/modify", shop::modifyBack);
        route("GET", "app/version", shop::version);

        http.createContext(API, this::api);
        http.createContext(FILES, this::files);
        http.createContext(WAP, this::page);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
    }

    private void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** Starts a server with a fresh store from the seed; port 0 takes any free port. */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The API base URL, e.g. http://127.0.0.1:8082/v1/ (for the system property kuaishou.api.url). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + API;
    }

    /** The web pages' base URL, e.g. http://127.0.0.1:8082/ (for the system property kuaishou.web.url). */
    public String webUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The storage base URL, e.g. http://127.0.0.1:8082/files/ (for the system property kuaishou.storage.url). */
    public String storageUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + FILES;
    }

    /** The last SMS code sent to the phone and not yet used, or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    /** The status of the order (see Store.Order), or -1 when there is none. */
    public int orderStatus(String orderId) {
        synchronized (store) {
            for (Store.Order o : store.orders) {
                if (o.id.equals(orderId)) {
                    return o.status;
                }
            }
            return -1;
        }
    }

    /** Sets the version record that app/version answers. */
    public void setVersion(String versionName, String updateInfo, String url, int code) {
        synchronized (store) {
            store.version.versionName = versionName;
            store.version.updateInfo = updateInfo;
            store.version.url = url;
            store.version.code = code;
        }
    }

    /** The stored videos, oldest first (published ones last). */
    public List<Store.Video> videos() {
        synchronized (store) {
            return new ArrayList<>(store.videos);
        }
    }

    /** The texts of the feedback sent with user/suggest, oldest first. */
    public List<String> suggestions() {
        synchronized (store) {
            List<String> texts = new ArrayList<>();
            for (Store.Note note : store.suggestions) {
                texts.add(note.content);
            }
            return texts;
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API:     " + server.url());
        System.out.println("Storage: " + server.storageUrl());
        System.out.println("Web:     " + server.webUrl());
    }

    private void api(HttpExchange ex) throws IOException {
        int status = 200;
        String out;
        try {
            String path = ex.getRequestURI().getPath().substring(API.length());
            Handler handler = routes.get(ex.getRequestMethod() + " " + path);
            if (handler == null) {
                throw err(404, "接口不存在");
            }
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            Object result;
            synchronized (store) {
                Req req = new Req(query, body, caller(ex.getRequestHeaders().getFirst("Authorization")));
                result = handler.handle(req);
            }
            out = result == null ? "" : result instanceof String ? (String) result
                    : JSON.toJSONString(result, SerializerFeature.DisableCircularReferenceDetect);
        } catch (ApiError e) {
            status = e.code;
            out = error(e.code, e.getMessage());
        } catch (NumberFormatException | com.alibaba.fastjson.JSONException e) {
            status = 400;
            out = error(400, "参数错误");
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = error(500, "服务器错误");
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (out.isEmpty() ? "text/plain" : "application/json") + "; charset=UTF-8");
        send(ex, status, bytes);
    }

    private static String error(int code, String message) {
        BaseData data = new BaseData();
        data.setError(message);
        data.setCode(code);
        return JSON.toJSONString(data);
    }

    /** The user named by the Authorization header JSON, if its token is the user's current one. */
    private Store.User caller(String authorization) {
        if (authorization == null || authorization.isEmpty()) {
            return null;
        }
        HeaderData header;
        try {
            header = JSON.parseObject(authorization, HeaderData.class);
        } catch (RuntimeException e) {
            return null;
        }
        Store.User user = header == null ? null : store.user(header.getUserId());
        if (user == null || user.token == null || !user.token.equals(header.getToken())) {
            return null;
        }
        return user;
    }

    private void files(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(FILES.length());
        String method = ex.getRequestMethod();
        if (method.equals("PUT")) {
            Store.StoredFile file = new Store.StoredFile();
            file.type = ex.getRequestHeaders().getFirst("Content-Type");
            file.bytes = readAll(ex.getRequestBody());
            synchronized (store) {
                store.files.put(name, file);
            }
            send(ex, 200, new byte[0]);
            return;
        }
        Store.StoredFile file;
        synchronized (store) {
            file = store.files.get(name);
        }
        if (!method.equals("GET")) {
            send(ex, 405, new byte[0]);
        } else if (file == null) {
            send(ex, 404, new byte[0]);
        } else {
            ex.getResponseHeaders().set("Content-Type", file.type == null ? "application/octet-stream" : file.type);
            send(ex, 200, file.bytes);
        }
    }

    /** The web pages the app opens (agreement, about us), kept in the seed. */
    private void page(HttpExchange ex) throws IOException {
        String page = store.pages.get(ex.getRequestURI().getPath().substring(WAP.length()));
        if (page == null) {
            send(ex, 404, new byte[0]);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        send(ex, 200, page.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        if (bytes.length == 0) {
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }

    private static Map<String, String> parseQuery(String raw) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
