/*
 * Stand-in for the app's backend server (the cloud server the app calls through Retrofit's
 * ApiService), for tests and the start command. A small in-memory HTTP server on 127.0.0.1 that
 * keeps users, tokens, verification codes and plants, and answers each endpoint from that state
 * and the request. Replies use the envelope {code, success, msg, data}; code 200 is success.
 *
 * Start:  java -cp target/classes:<gson jar> backend.BackendServer <port>   (0 = any free port)
 * Base URL for the app (Retrofit): getBaseUrl(), "http://127.0.0.1:<port>/".
 *
 * Seed (see Store): tenant "111111"; one user, phone 13800000000, dialling code +86,
 * password "Obbetia123" (the app sends its MD5, 32 lowercase hex digits), name "Demo User".
 *
 * Each endpoint is one handler in a map from "METHOD path" to handler (AccountApi, PlantApi,
 * AppApi register theirs in the constructor); path segments written "{name}" match any segment.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    /** One endpoint: answers a request from the store. Failures are thrown as ApiError. */
    public interface Handler {
        Reply handle(Store store, Request request);
    }

    public static final String TENANT_ID = Store.TENANT_ID;
    public static final String SEED_PHONE = Store.SEED_PHONE;
    /** Without "+"; the app sends "+86". */
    public static final String SEED_DIALLING_CODE = Store.SEED_DIALLING_CODE;
    public static final String SEED_PASSWORD = Store.SEED_PASSWORD;

    private final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<String[]> patterns = new ArrayList<>();
    private HttpServer http;
    private ExecutorService executor;
    private int port = -1;

    public BackendServer() {
        AccountApi.register(this);
        PlantApi.register(this);
        AppApi.register(this);
    }

    /** Adds an endpoint; path is written without a leading slash, as in ApiService. */
    void route(String method, String path, Handler handler) {
        String key = method + " " + trim(path);
        routes.put(key, handler);
        if (path.contains("{")) {
            patterns.add(new String[]{method, trim(path)});
        }
    }

    /** Binds 127.0.0.1:port (0 = any free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (http != null) {
            return this.port;
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        this.port = http.getAddress().getPort();
        return this.port;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
            executor = null;
        }
    }

    public int getPort() {
        return port;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** The code last issued for a phone number or e-mail address (any type), or null. */
    public String lastCode(String phoneOrEmail) {
        synchronized (store) {
            return store.lastCode(phoneOrEmail, null);
        }
    }

    /**
     * Sends a code to a phone number or e-mail address as the SMS / e-mail gateway would, without
     * the app's signed request, and returns it (what the user reads on their phone).
     */
    public String sendCode(String phoneOrEmail, String type) {
        synchronized (store) {
            return store.issueCode(phoneOrEmail, type);
        }
    }

    /** Gives the user with this phone a plant, as if they had created it earlier; returns its id. */
    public String addPlant(String ownerPhone, String plantName) {
        synchronized (store) {
            Store.User user = store.userByLoginName(ownerPhone);
            Store.Plant p = new Store.Plant();
            p.id = store.newId();
            p.ownerId = user.id;
            p.plantNum = store.newPlantNum();
            p.plantName = plantName;
            p.countryCode = "00";
            p.provinceCode = "0";
            p.cityCode = "0";
            p.countyCode = "0";
            p.detailAddress = "";
            p.timeZone = "UTC+08:00";
            p.installCapacity = "10";
            p.createTime = Store.now();
            p.createUser = user.id;
            p.createUserAccount = user.account;
            store.plants.put(p.id, p);
            return p.id;
        }
    }

    /** The code issued for a phone number or e-mail address and an SMS / e-mail code type. */
    public String lastCode(String phoneOrEmail, String type) {
        synchronized (store) {
            return store.lastCode(phoneOrEmail, type);
        }
    }

    /** What the server keeps for the user with this phone (name, account, language), or null. */
    public Map<String, String> user(String phone) {
        synchronized (store) {
            Store.User u = store.userByPhone(phone, null);
            if (u == null) {
                return null;
            }
            Map<String, String> m = new HashMap<>();
            m.put("name", u.name);
            m.put("account", u.account);
            m.put("language", u.language);
            return m;
        }
    }

    /** Whether the server still takes this access token (false once its user logged out). */
    public boolean tokenValid(String token) {
        synchronized (store) {
            return store.tokens.containsKey(token);
        }
    }

    /** What obbetia-client/app/ota/currentVersion answers from now on. */
    public void setAppLatestVersion(String versionNumber, String remark, boolean isNewVersion,
                                    boolean forceUpgrade) {
        synchronized (store) {
            store.appVersionNumber = versionNumber;
            store.appVersionRemark = remark;
            store.appIsNewVersion = isNewVersion ? 1 : 0;
            store.appForceUpgrade = forceUpgrade ? 1 : 0;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = Request.read(exchange);
            Handler handler = find(request);
            if (handler == null) {
                reply = Reply.notFound(request.method + " " + request.path);
            } else {
                synchronized (store) {
                    reply = handler.handle(store, request);
                }
            }
        } catch (ApiError e) {
            reply = Reply.fail(e.code, e.getMessage());
        } catch (RuntimeException e) {
            reply = Reply.serverError(e.toString());
        }
        reply.send(exchange);
    }

    private Handler find(Request request) {
        Handler handler = routes.get(request.method + " " + request.path);
        if (handler != null) {
            return handler;
        }
        String[] actual = request.path.split("/", -1);
        for (String[] pattern : patterns) {
            if (!pattern[0].equals(request.method)) {
                continue;
            }
            String[] wanted = pattern[1].split("/", -1);
            if (wanted.length != actual.length) {
                continue;
            }
            Map<String, String> vars = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < wanted.length && match; i++) {
                if (wanted[i].startsWith("{") && wanted[i].endsWith("}")) {
                    vars.put(wanted[i].substring(1, wanted[i].length() - 1), actual[i]);
                    match = !actual[i].isEmpty();
                } else {
                    match = wanted[i].equals(actual[i]);
                }
            }
            if (match) {
                request.pathVars.putAll(vars);
                return routes.get(pattern[0] + " " + pattern[1]);
            }
        }
        return null;
    }

    static String trim(String path) {
        String p = path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = new BackendServer();
        server.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Backend stand-in listening on " + server.getBaseUrl());
        Thread.currentThread().join();
    }
}
