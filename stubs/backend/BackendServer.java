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
 * AppApi, DeviceApi, SettingApi, GuardApi, RunningApi, OtaApi, LogApi register theirs in the
 * constructor); path segments written "{name}" match any segment.
 *
 * Test hooks put the world in states the app cannot: a device's side (sendCode, addAlarm,
 * setDeviceOnline, setDeviceReadings, finishOta) and the platform's (handleAlarm,
 * setAppLatestVersion, setOtaLatestVersion).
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
    /**
     * The installer's admin code. The server serves it only encrypted under the key it shares with
     * the app, which is the redacted placeholder "YOUR_AES_KEY": so queryPwd has no ciphertext to
     * give and the app's admin-code gates refuse every code.
     */
    public static final String ADMIN_CODE = Store.ADMIN_CODE;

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
        DeviceApi.register(this);
        SettingApi.register(this);
        GuardApi.register(this);
        RunningApi.register(this);
        OtaApi.register(this);
        LogApi.register(this);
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

    /**
     * Binds an inverter to a plant, as if the app had bound it earlier (wifidongle/add): the plant
     * then asks for network set-up and quick setup.
     */
    public void bindInverter(String plantId, String serialNumber) {
        synchronized (store) {
            DeviceApi.bind(store, store.plants.get(plantId), serialNumber);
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

    /** What obbetia-client/app/ota/queryUpgradeEnable offers as the newest dongle firmware. */
    public void setOtaLatestVersion(String versionNumber, String description) {
        synchronized (store) {
            store.otaLatestVersion = versionNumber;
            store.otaPackDesc = description == null ? "" : description;
        }
    }

    /**
     * A Wi-Fi dongle reports the end of its upgrade: on success it runs the version it was told to
     * install (currentStatus 2), else currentStatus 3. Only while an upgrade is running.
     */
    public void finishOta(String deviceSerialNumber, boolean success) {
        synchronized (store) {
            Store.Inverter inv = store.inverters.get(deviceSerialNumber);
            if (inv == null || !OtaApi.upgrading(inv)) {
                throw new IllegalStateException("No upgrade is running on " + deviceSerialNumber);
            }
            if (success) {
                inv.dongleVersion = inv.otaTarget;
            }
            inv.otaStatus = success ? 2 : 3;
        }
    }

    /**
     * A device goes online or offline. Inverter: "0" offline, "1" online, "2" fault; the first time
     * it is online the plant's network set-up is done (inverterConfigureNetwork 0). Security guard
     * or circuit breaker (by gateway number): "0" offline, "1" online, "3" fault.
     */
    public void setDeviceOnline(String serialNumber, String status) {
        synchronized (store) {
            Store.Inverter inv = store.inverters.get(serialNumber);
            if (inv != null) {
                inv.onLineStatus = status;
                if (!"0".equals(status) && !inv.everOnline) {
                    inv.everOnline = true;
                    Store.Plant plant = store.plants.get(inv.plantId);
                    if (plant != null) {
                        plant.inverterConfigureNetwork = 0;
                    }
                }
                return;
            }
            Store.Guardian g = store.guardian(serialNumber);
            if (g == null) {
                throw new IllegalArgumentException("No inverter or guard " + serialNumber);
            }
            g.productStatus = status;
        }
    }

    /**
     * A device reports readings, by the app's bean field names. Inverter: battery cabinet values
     * batteryStatus ("1".."6"), batterySoc, batteryCurrent, batteryPower (cabinet 2: the same
     * names + "2"). Security guard / circuit breaker: SecurityGuardInfoBean fields such as
     * phaseAVoltage, phaseACurrent, leakageCurrent, temperature, totalActivePower, productDate;
     * the report time becomes its deviceDateTime.
     */
    public void setDeviceReadings(String serialNumber, Map<String, String> readings) {
        synchronized (store) {
            Store.Inverter inv = store.inverters.get(serialNumber);
            if (inv != null) {
                inv.readings.putAll(readings);
                return;
            }
            Store.Guardian g = store.guardian(serialNumber);
            if (g == null) {
                throw new IllegalArgumentException("No inverter or guard " + serialNumber);
            }
            for (String key : readings.keySet()) {
                if (!GuardApi.READINGS.contains(key)) {
                    throw new IllegalArgumentException("Not a guard reading: " + key);
                }
            }
            g.readings.putAll(readings);
            g.deviceDateTime = Store.now();
        }
    }

    /** The value an inverter's setting reads now (as quickSetup/queryAll answers it), or null. */
    public String setting(String serialNumber, String key) {
        synchronized (store) {
            Store.Inverter inv = store.inverters.get(serialNumber);
            return inv == null ? null : SettingApi.value(inv, key);
        }
    }

    /**
     * A device raises an alarm (an inverter, a battery pack or a guard / breaker, by its serial
     * number); deviceDateTime "yyyy-MM-dd HH:mm:ss", null for now. It is unrecovered (status 0);
     * the same message again on an unrecovered alarm counts up its alarmNumber instead. An
     * inverter's or battery's alarm also goes into the inverter's fault (exception) log.
     * Returns the alarm id.
     */
    public String addAlarm(String serialNumber, String message, String deviceDateTime) {
        synchronized (store) {
            return LogApi.raise(store, serialNumber, message,
                    deviceDateTime == null ? Store.now() : deviceDateTime);
        }
    }

    /**
     * The platform handles an alarm: its status becomes 0 unrecovered, 1 recovered, 2 follow-up or
     * 3 system notification, with a handling record (newest first) by handler with remark.
     */
    public void handleAlarm(String alarmId, int status, String handler, String remark) {
        synchronized (store) {
            LogApi.handle(store, alarmId, status, handler, remark);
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
