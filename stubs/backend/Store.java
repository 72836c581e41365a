/*
 * Part of the stand-in for the app's backend server (for tests and the start command): the
 * in-memory state every endpoint reads and writes. Users, tokens, verification codes, plants,
 * the region tree, operation companies and their agent users, the app's latest version; the
 * devices bound to plants (inverters / Wi-Fi dongles, battery packs, security guards and circuit
 * breakers) with their settings, readings and firmware state; alarms, fault (exception) logs and
 * the settings operation log; the admin code.
 *
 * Seed: tenant "111111"; user phone 13800000000, dialling code +86, password "Obbetia123"
 * (stored as its MD5 in lowercase hex, which is what the app sends), name "Demo User".
 * Admin code ADMIN_CODE, served only AES-encrypted under ADMIN_CODE_KEY (see SettingApi.queryPwd).
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Store {
    static final String TENANT_ID = "111111";
    static final String SEED_PHONE = "13800000000";
    static final String SEED_DIALLING_CODE = "86";
    static final String SEED_PASSWORD = "Obbetia123";
    /** The installer's admin code that gates the advanced settings and device unbinding. */
    static final String ADMIN_CODE = "20240601";
    /**
     * The AES key the server shares with the app for the admin code: the app's key exactly as its
     * source has it, a redacted placeholder (12 bytes, so no valid AES key). Not replaced here.
     */
    static final String ADMIN_CODE_KEY = "YOUR_AES_KEY";
    /** The Wi-Fi dongle firmware every device ships with. */
    static final String DONGLE_FIRMWARE = "V1.0.3";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class User {
        String id;
        String account;
        String phone;
        /** Digits only, e.g. "86"; sent back as "+86". */
        String diallingCode = "";
        String email;
        String name;
        String realName;
        String passwordMd5;
        String avatar = "";
        String userType = "2";
        String role = "user";
        String language = "";
        String createTime;
    }

    static final class Plant {
        String id;
        String ownerId;
        int plantNum;
        String plantName;
        String countryCode;
        String provinceCode;
        String cityCode;
        String countyCode;
        String detailAddress;
        String timeZone;
        String installCapacity;
        String operationCompanyId;
        String operationUserId;
        String createTime;
        String createUser;
        String createUserAccount;
        String updateTime;
        String updateUser;
        String updateUserAccount;
        /** The bound inverter, set by the device endpoints. */
        String deviceSerialNumber;
        Integer startupByBackstage;
        int inverterConfigureNetwork;
        String mainInverterKind;
        String subInverterKind;
        String mainInverterDeviceType;
    }

    static final class Region {
        final String code;
        final String parentCode;
        final String name;

        Region(String code, String parentCode, String name) {
            this.code = code;
            this.parentCode = parentCode;
            this.name = name;
        }
    }

    static final class Company {
        final String id;
        final String deptId;
        final String companyName;
        final String agentNumber;

        Company(String id, String deptId, String companyName, String agentNumber) {
            this.id = id;
            this.deptId = deptId;
            this.companyName = companyName;
            this.agentNumber = agentNumber;
        }
    }

    static final class AgentUser {
        final String id;
        final String companyId;
        final String account;
        final String name;
        final String phone;
        final String diallingCode;
        final String realName;

        AgentUser(String id, String companyId, String account, String name, String phone,
                  String diallingCode, String realName) {
            this.id = id;
            this.companyId = companyId;
            this.account = account;
            this.name = name;
            this.phone = phone;
            this.diallingCode = diallingCode;
            this.realName = realName;
        }
    }

    /** An inverter, bound to a plant through its Wi-Fi dongle's serial number. */
    static final class Inverter {
        String serialNumber;
        String plantId;
        /** "ESSInverter3Phase", "ESSInverter1Phase" or "PhotovoltaicInverter". */
        String inverterKind;
        /** The model, e.g. "CVGNSW-30KW3P". */
        String deviceModel;
        /** Rated power in W. */
        int ratedPower;
        /** Battery ports: 0 (PV only), 1 or 2. */
        int batteryPorts;
        /** "0" offline, "1" online, "2" fault. */
        String onLineStatus = "0";
        boolean everOnline;
        String bindTime;
        String warrantyDate;
        String timeZoneName;
        /** definition -> value (a DataItem's data); range and picker items: SettingApi. */
        final Map<String, String> settings = new LinkedHashMap<>();
        /** Last values the device reported (battery readings...), by bean field name. */
        final Map<String, String> readings = new HashMap<>();
        String dongleVersion = DONGLE_FIRMWARE;
        /** OTA: 0 issued, 1 upgrading, 2 done (or never upgraded), 3 failed. */
        int otaStatus = 2;
        String otaTarget;
    }

    /** A battery pack in battery cabinet (energy storage) 1 or 2 of an inverter. */
    static final class Battery {
        String batteryMapDeviceId;
        String batterySerialNumber;
        String deviceSerialNumber;
        String plantId;
        int storageNumber;
        /** kWh */
        double ratedEnergy;
        boolean matched;
        String createTime;
        String warrantyDate;
    }

    /** A security guard ("guardian") or circuit breaker ("backupBox") behind an LZ gateway. */
    static final class Guardian {
        String gatewayUniqueNumber;
        String securityGuardSerialNumber;
        String plantId;
        String deviceType;
        /** "0" offline, "1" online, "2" alarm, "3" fault. */
        String productStatus = "1";
        String createTime;
        String createUser;
        String createUserAccount;
        String deviceDateTime;
        final Map<String, String> readings = new HashMap<>();
        /** alarm, power, switch-gate and gate-position settings: definition -> value (GuardApi). */
        final Map<String, String> settings = new LinkedHashMap<>();
    }

    /** An alarm of a plant's device, with its handling records (newest first). */
    static final class Alarm {
        String id;
        String plantId;
        String serialNumber;
        /** "device", "battery", "guardian" or "backupBox". */
        String exceptionType;
        String exceptionTypeName;
        String deviceModel;
        String exceptionMessage;
        String operationSuggestion;
        String deviceDateTime;
        String createTime;
        String updateTime;
        String recoveryTime;
        String alarmHandler;
        String alarmLevel = "1";
        int alarmNumber = 1;
        /** 0 unrecovered, 1 recovered, 2 follow-up, 3 system notification. */
        int status;
        final List<AlarmRecord> records = new ArrayList<>();
    }

    static final class AlarmRecord {
        String id;
        String alarmLogId;
        String createTime;
        String createUser;
        String createUserAccount;
        String remark;
        int status;
    }

    /** A fault the inverter reported (exception log). */
    static final class Fault {
        String id;
        /** The alarm it was reported with; the fault takes that alarm's status. */
        String alarmId;
        String plantId;
        String serialNumber;
        String exceptionType;
        String exceptionMessage;
        String deviceDateTime;
        String createTime;
        int status;
    }

    /** One commonSetup/issue as the operation log keeps it. */
    static final class Operation {
        String id;
        String plantId;
        String serialNumber;
        String createTime;
        String createUser;
        String createUserAccount;
        String requestBody;
        String responseBody;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    /** access and refresh tokens -> user id */
    final Map<String, String> tokens = new HashMap<>();
    /** The user of the last login: answers for requests that carry no identity. */
    String currentUserId;
    /** "address|type" -> code; an address is a phone number or a lowercase e-mail address. */
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, Plant> plants = new LinkedHashMap<>();
    final List<Region> regions = new ArrayList<>();
    final List<Company> companies = new ArrayList<>();
    final List<AgentUser> agentUsers = new ArrayList<>();

    final Map<String, Inverter> inverters = new LinkedHashMap<>();
    final Map<String, Battery> batteries = new LinkedHashMap<>();
    final Map<String, Guardian> guardians = new LinkedHashMap<>();
    final Map<String, Alarm> alarms = new LinkedHashMap<>();
    final List<Fault> faults = new ArrayList<>();
    final List<Operation> operations = new ArrayList<>();
    /** The newest Wi-Fi dongle firmware and its release note. */
    String otaLatestVersion = DONGLE_FIRMWARE;
    String otaPackDesc = "";

    String appVersionNumber = "1.0.0";
    String appVersionRemark = "";
    int appIsNewVersion = 0;
    int appForceUpgrade = 0;

    private final SecureRandom random = new SecureRandom();
    private long nextId = 1_000_000L;
    private int nextPlantNum = 1;

    Store() {
        User user = new User();
        user.id = newId();
        user.phone = SEED_PHONE;
        user.account = SEED_PHONE;
        user.diallingCode = SEED_DIALLING_CODE;
        user.name = "Demo User";
        user.realName = "Demo User";
        user.passwordMd5 = md5(SEED_PASSWORD);
        user.createTime = now();
        users.put(user.id, user);

        regions.add(new Region("CN", "0", "China"));
        regions.add(new Region("110000", "CN", "Beijing"));
        regions.add(new Region("110100", "110000", "Beijing City"));
        regions.add(new Region("110101", "110100", "Dongcheng District"));
        regions.add(new Region("110102", "110100", "Xicheng District"));
        regions.add(new Region("DE", "0", "Germany"));
        regions.add(new Region("DE-BE", "DE", "Berlin"));
        regions.add(new Region("DE-BE-B", "DE-BE", "Berlin City"));
        regions.add(new Region("DE-BE-B-M", "DE-BE-B", "Mitte"));

        companies.add(new Company("3001", "4001", "Sunrise Solar Service", "AG001"));
        agentUsers.add(new AgentUser("5001", "3001", "installer01", "installer01",
                "13900000000", "+86", "Li Wei"));
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    int newPlantNum() {
        return nextPlantNum++;
    }

    String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    String newCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String md5(String plain) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "+86", " 86", "++86" -> "86" */
    static String diallingCode(String raw) {
        return raw == null ? "" : raw.replace("+", "").trim();
    }

    static String address(String phoneOrEmail) {
        String a = phoneOrEmail == null ? "" : phoneOrEmail.trim();
        return a.contains("@") ? a.toLowerCase(Locale.ROOT) : a;
    }

    // ---- verification codes ----

    String issueCode(String phoneOrEmail, String type) {
        String code = newCode();
        codes.put(address(phoneOrEmail) + "|" + type, code);
        lastCodes.put(address(phoneOrEmail), code);
        return code;
    }

    /** type null: a code issued for the address under any type. */
    boolean codeMatches(String phoneOrEmail, String type, String given) {
        if (given == null || given.trim().isEmpty()) {
            return false;
        }
        String prefix = address(phoneOrEmail) + "|";
        for (Map.Entry<String, String> e : codes.entrySet()) {
            if (e.getKey().startsWith(prefix)
                    && (type == null || e.getKey().equals(prefix + type))
                    && e.getValue().equals(given.trim())) {
                return true;
            }
        }
        return false;
    }

    String lastCode(String phoneOrEmail, String type) {
        return type == null ? lastCodes.get(address(phoneOrEmail))
                : codes.get(address(phoneOrEmail) + "|" + type);
    }

    // ---- users ----

    /** By phone; the dialling code must match too when one is given. */
    User userByPhone(String phone, String diallingCode) {
        if (phone == null || phone.trim().isEmpty()) {
            return null;
        }
        String dc = diallingCode(diallingCode);
        for (User u : users.values()) {
            if (phone.trim().equals(u.phone) && (dc.isEmpty() || dc.equals(u.diallingCode))) {
                return u;
            }
        }
        return null;
    }

    User userByEmail(String email) {
        if (email == null || email.trim().isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (u.email != null && u.email.equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    /** By account name, phone or e-mail address (the app's login name). */
    User userByLoginName(String loginName) {
        if (loginName == null || loginName.trim().isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (loginName.trim().equals(u.account)) {
                return u;
            }
        }
        User u = userByPhone(loginName, null);
        return u != null ? u : userByEmail(loginName);
    }

    /** The caller: the user of a bearer token, else the user of the last login; null if none. */
    User currentUser(Request request) {
        String token = request.bearerToken();
        if (token != null && tokens.containsKey(token)) {
            return users.get(tokens.get(token));
        }
        return currentUserId == null ? null : users.get(currentUserId);
    }

    /** The user with the given id, or the caller when the id is blank (401 when neither). */
    User userByIdOrCurrent(String id, Request request) {
        if (id != null && !id.trim().isEmpty()) {
            User u = users.get(id.trim());
            if (u == null) {
                throw new ApiError(400, "User not found");
            }
            return u;
        }
        User u = currentUser(request);
        if (u == null) {
            throw new ApiError(401, "Please log in first");
        }
        return u;
    }

    void removeUser(User user) {
        users.remove(user.id);
        tokens.values().removeIf(id -> id.equals(user.id));
        for (Plant p : new ArrayList<>(plants.values())) {
            if (p.ownerId.equals(user.id)) {
                removePlant(p.id);
            }
        }
        if (user.id.equals(currentUserId)) {
            currentUserId = null;
        }
    }

    // ---- regions, companies ----

    Region region(String code) {
        for (Region r : regions) {
            if (r.code.equals(code)) {
                return r;
            }
        }
        return null;
    }

    String regionName(String code) {
        Region r = code == null ? null : region(code);
        return r == null ? "" : r.name;
    }

    Company companyByDeptId(String deptId) {
        for (Company c : companies) {
            if (c.deptId.equals(deptId)) {
                return c;
            }
        }
        return null;
    }

    AgentUser agentUser(String id) {
        for (AgentUser a : agentUsers) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    // ---- devices ----

    /** Removes a plant and frees its devices (they can be bound again); its logs go with it. */
    void removePlant(String plantId) {
        plants.remove(plantId);
        inverters.values().removeIf(i -> plantId.equals(i.plantId));
        batteries.values().removeIf(b -> plantId.equals(b.plantId));
        guardians.values().removeIf(g -> plantId.equals(g.plantId));
        alarms.values().removeIf(a -> plantId.equals(a.plantId));
        faults.removeIf(f -> plantId.equals(f.plantId));
        operations.removeIf(o -> plantId.equals(o.plantId));
    }

    Inverter inverterOfPlant(String plantId) {
        for (Inverter i : inverters.values()) {
            if (i.plantId.equals(plantId)) {
                return i;
            }
        }
        return null;
    }

    /** By gateway number or security-guard serial number. */
    Guardian guardian(String serialNumber) {
        if (serialNumber == null) {
            return null;
        }
        String sn = serialNumber.trim();
        Guardian g = guardians.get(sn);
        if (g != null) {
            return g;
        }
        for (Guardian each : guardians.values()) {
            if (sn.equals(each.securityGuardSerialNumber)) {
                return each;
            }
        }
        return null;
    }

    Battery batteryBySerialNumber(String batterySerialNumber) {
        for (Battery b : batteries.values()) {
            if (b.batterySerialNumber.equalsIgnoreCase(batterySerialNumber.trim())) {
                return b;
            }
        }
        return null;
    }

    List<Battery> batteriesOf(String inverterSn, Integer storageNumber) {
        List<Battery> list = new ArrayList<>();
        for (Battery b : batteries.values()) {
            if (b.deviceSerialNumber.equals(inverterSn)
                    && (storageNumber == null || b.storageNumber == storageNumber)) {
                list.add(b);
            }
        }
        return list;
    }

    /** Unrecovered alarms of a plant. */
    int openAlarms(String plantId) {
        int n = 0;
        for (Alarm a : alarms.values()) {
            if (a.plantId.equals(plantId) && a.status == 0) {
                n++;
            }
        }
        return n;
    }
}
