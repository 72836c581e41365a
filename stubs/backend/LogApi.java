/*
 * Part of the stand-in for the app's backend server (for tests and the start command): a plant's
 * alarms (list, detail, handling records), the inverter's fault (exception) log, the settings
 * operation log and the alarm dictionary (alarmConfigList), answered from the Store.
 *
 * Alarms and faults come from the devices (BackendServer.addAlarm) and are handled on the
 * platform (BackendServer.handleAlarm); the operation log is written by commonSetup/issue. Lists
 * are pages {countId, current, maxLimit, optimizeCountSql, orders, pages, records, searchCount,
 * size, total}, newest first.
 *
 * The alarm dictionary holds the bits of the inverter's five error tables as codes
 * "<table>-<bit>" (table 5: battery), each with the roles that see it ("Y"/"N"); roleType is the
 * caller's role.
 */
package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class LogApi {
    private LogApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "obbetia-client/app/alarmLog/list", LogApi::alarmList);
        s.route("GET", "obbetia-client/app/alarmLog/detail", LogApi::alarmDetail);
        s.route("GET", "obbetia-client/app/alarmLogOperationRecord/list", LogApi::alarmRecords);
        s.route("GET", "obbetia-client/exceptionLog/page", LogApi::faultList);
        s.route("GET", "obbetia-client/advancedSettingsOperationLog/list", LogApi::operationList);
        s.route("GET", "obbetia-client/app/dict/alarmConfigList", LogApi::alarmConfigList);
    }

    /** code, description, seen by user (admins and agents see every code). */
    static final String[][] ALARM_CODES = {
            {"1-0", "Grid overvoltage", "Y"}, {"1-1", "Grid undervoltage", "Y"},
            {"1-2", "Grid overfrequency", "Y"}, {"1-3", "Grid underfrequency", "Y"},
            {"1-4", "Grid lost", "Y"}, {"1-5", "Insulation resistance low", "N"},
            {"1-6", "Leakage current high", "Y"}, {"1-7", "Inverter over temperature", "Y"},
            {"2-0", "PV1 overvoltage", "Y"}, {"2-1", "PV2 overvoltage", "Y"}, {"2-2", "PV3 overvoltage", "Y"},
            {"2-3", "PV reverse connection", "N"}, {"2-4", "Arc fault detected", "Y"},
            {"3-0", "Fan fault", "Y"}, {"3-1", "DC bus overvoltage", "N"}, {"3-2", "Relay check failed", "N"},
            {"3-3", "EEPROM fault", "N"}, {"3-4", "Internal communication lost", "N"},
            {"4-0", "Meter communication lost", "Y"}, {"4-1", "BMS communication lost", "Y"},
            {"4-2", "Parallel communication lost", "N"}, {"4-3", "Generator fault", "Y"},
            {"5-0", "Battery overvoltage", "Y"}, {"5-1", "Battery undervoltage", "Y"},
            {"5-2", "Battery over temperature", "Y"}, {"5-3", "Battery under temperature", "Y"},
            {"5-4", "Battery cell imbalance", "N"}, {"5-5", "Battery overcurrent", "Y"},
    };

    static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** A page of records (already newest first). */
    static Map<String, Object> page(Request r, List<Map<String, Object>> all) {
        int size = Math.max(1, number(r.query("size"), 10));
        int current = Math.max(1, number(r.query("current"), 1));
        int total = all.size();
        int pages = (total + size - 1) / size;
        int from = Math.min(total, (current - 1) * size);
        int to = Math.min(total, from + size);
        return Reply.obj(
                "countId", "",
                "current", current,
                "maxLimit", 0,
                "optimizeCountSql", true,
                "orders", new ArrayList<>(),
                "pages", pages,
                "records", new ArrayList<>(all.subList(from, to)),
                "searchCount", true,
                "size", size,
                "total", total);
    }

    private static boolean inRange(String time, String dateRangeType) {
        if (dateRangeType == null || dateRangeType.isEmpty()) {
            return true;
        }
        LocalDateTime t = LocalDateTime.parse(time, Store.TIME);
        LocalDateTime now = LocalDateTime.now();
        switch (dateRangeType) {
            case "d":
                return t.toLocalDate().isEqual(LocalDate.now());
            case "w":
                return t.isAfter(now.minusWeeks(1));
            case "m":
                return t.isAfter(now.minusMonths(1));
            case "y":
                return t.isAfter(now.minusYears(1));
            default:
                throw new ApiError(400, "Unknown date range " + dateRangeType);
        }
    }

    static Map<String, Object> alarmItem(Store st, Store.Alarm a) {
        Store.Plant p = st.plants.get(a.plantId);
        return Reply.obj(
                "id", a.id,
                "alarmLogId", a.id,
                "plantId", a.plantId,
                "plantName", p == null ? null : p.plantName,
                "serialNumber", a.serialNumber,
                "exceptionType", a.exceptionType,
                "exceptionTypeName", a.exceptionTypeName,
                "exceptionMessage", a.exceptionMessage,
                "deviceType", a.deviceModel,
                "deviceDateTime", a.deviceDateTime,
                "status", a.status,
                "alarmNumber", a.alarmNumber,
                "alarmLevel", a.alarmLevel,
                "alarmHandler", a.alarmHandler,
                "operationSuggestion", a.operationSuggestion,
                "recoveryTime", a.recoveryTime,
                "zoneName", p == null ? "" : p.timeZone,
                "addressCode", "0",
                "departmentId", 0,
                "userId", p == null ? 0 : number(p.ownerId, 0),
                "remark", a.records.isEmpty() ? "" : a.records.get(0).remark,
                "createDept", "",
                "createTime", a.createTime,
                "createUser", "",
                "createUserAccount", "system",
                "updateTime", a.updateTime,
                "updateUser", "",
                "updateUserAccount", a.alarmHandler == null ? "system" : a.alarmHandler,
                "isDeleted", 0,
                "tenantId", Store.TENANT_ID);
    }

    /**
     * Query plantId, current, size, exceptionType? ("" all, device, battery, guardian, backupBox),
     * status? (0..3), dateRangeType? (d today, w last week, m last month, y last year); data LogBean.
     */
    static Reply alarmList(Store st, Request r) {
        Store.Plant p = PlantApi.plant(st, r.query("plantId"));
        String type = r.query("exceptionType");
        String status = r.query("status");
        String range = r.query("dateRangeType");
        List<Store.Alarm> alarms = new ArrayList<>();
        for (Store.Alarm a : st.alarms.values()) {
            if (a.plantId.equals(p.id)
                    && (type == null || type.isEmpty() || type.equals(a.exceptionType))
                    && (status == null || status.isEmpty() || number(status, -1) == a.status)
                    && inRange(a.deviceDateTime, range)) {
                alarms.add(a);
            }
        }
        alarms.sort(Comparator.comparing((Store.Alarm a) -> a.deviceDateTime).reversed());
        List<Map<String, Object>> records = new ArrayList<>();
        for (Store.Alarm a : alarms) {
            records.add(alarmItem(st, a));
        }
        return Reply.ok(page(r, records));
    }

    private static Store.Alarm alarm(Store st, String id) {
        Store.Alarm a = id == null ? null : st.alarms.get(id.trim());
        if (a == null) {
            throw new ApiError(400, "Alarm not found");
        }
        return a;
    }

    /** Query id; data AlarmDetailBean. */
    static Reply alarmDetail(Store st, Request r) {
        Map<String, Object> item = alarmItem(st, alarm(st, r.query("id")));
        item.put("alarmNumber", String.valueOf(item.get("alarmNumber")));
        item.put("departmentId", String.valueOf(item.get("departmentId")));
        item.put("userId", String.valueOf(item.get("userId")));
        return Reply.ok(item);
    }

    /** Query alarmLogId; data List<AlarmOperationBean>, newest first. */
    static Reply alarmRecords(Store st, Request r) {
        Store.Alarm a = alarm(st, r.query("alarmLogId"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.AlarmRecord rec : a.records) {
            list.add(Reply.obj(
                    "id", rec.id,
                    "alarmLogId", rec.alarmLogId,
                    "status", rec.status,
                    "remark", rec.remark,
                    "createDept", "",
                    "createTime", rec.createTime,
                    "createUser", rec.createUser,
                    "createUserAccount", rec.createUserAccount,
                    "isDeleted", 0,
                    "tenantId", Store.TENANT_ID,
                    "updateTime", rec.createTime,
                    "updateUser", rec.createUser,
                    "updateUserAccount", rec.createUserAccount));
        }
        return Reply.ok(list);
    }

    /** Query plantId, deviceSerialNumber ("" all), current, size; data LogBean of faults. */
    static Reply faultList(Store st, Request r) {
        Store.Plant p = PlantApi.plant(st, r.query("plantId"));
        String sn = r.query("deviceSerialNumber");
        List<Store.Fault> faults = new ArrayList<>();
        for (Store.Fault f : st.faults) {
            if (f.plantId.equals(p.id) && (sn == null || sn.isEmpty() || sn.equals(f.serialNumber))) {
                faults.add(f);
            }
        }
        faults.sort(Comparator.comparing((Store.Fault f) -> f.deviceDateTime).reversed());
        List<Map<String, Object>> records = new ArrayList<>();
        for (Store.Fault f : faults) {
            records.add(Reply.obj(
                    "id", f.id,
                    "plantId", f.plantId,
                    "serialNumber", f.serialNumber,
                    "exceptionType", f.exceptionType,
                    "exceptionMessage", f.exceptionMessage,
                    "deviceDateTime", f.deviceDateTime,
                    "status", f.status,
                    "createTime", f.createTime,
                    "updateTime", f.createTime,
                    "isDeleted", 0,
                    "tenantId", Store.TENANT_ID));
        }
        return Reply.ok(page(r, records));
    }

    /** Query plantId, deviceSerialNumber ("" all), current, size; data LogBean of issues. */
    static Reply operationList(Store st, Request r) {
        Store.Plant p = PlantApi.plant(st, r.query("plantId"));
        String sn = r.query("deviceSerialNumber");
        List<Map<String, Object>> records = new ArrayList<>();
        for (int i = st.operations.size() - 1; i >= 0; i--) {
            Store.Operation op = st.operations.get(i);
            if (op.plantId.equals(p.id) && (sn == null || sn.isEmpty() || sn.equals(op.serialNumber))) {
                records.add(Reply.obj(
                        "id", op.id,
                        "plantId", op.plantId,
                        "serialNumber", op.serialNumber,
                        "createTime", op.createTime,
                        "createUser", op.createUser,
                        "createUserAccount", op.createUserAccount,
                        "requestBody", op.requestBody,
                        "responseBody", op.responseBody,
                        "isDeleted", 0,
                        "tenantId", Store.TENANT_ID));
            }
        }
        return Reply.ok(page(r, records));
    }

    /** data AlarmConfigList {data:[AlarmInfo{abnormalDesc, admin, agent, code, user}], roleType}. */
    static Reply alarmConfigList(Store st, Request r) {
        Store.User user = st.currentUser(r);
        List<Map<String, Object>> data = new ArrayList<>();
        for (String[] c : ALARM_CODES) {
            data.add(Reply.obj("abnormalDesc", c[1], "admin", "Y", "agent", "Y", "code", c[0], "user", c[2]));
        }
        return Reply.ok(Reply.obj("data", data, "roleType", user == null ? "user" : user.role));
    }

    // ---- from the devices and the platform (BackendServer's hooks) ----

    static String raise(Store st, String serialNumber, String message, String deviceDateTime) {
        LocalDateTime.parse(deviceDateTime, Store.TIME);
        String plantId;
        String type;
        String model;
        String inverterSn = null;
        Store.Inverter inv = st.inverters.get(serialNumber);
        Store.Battery battery = inv == null ? st.batteryBySerialNumber(serialNumber) : null;
        Store.Guardian guardian = inv == null && battery == null ? st.guardian(serialNumber) : null;
        if (inv != null) {
            plantId = inv.plantId;
            type = "device";
            model = inv.deviceModel;
            inverterSn = inv.serialNumber;
        } else if (battery != null) {
            plantId = battery.plantId;
            type = "battery";
            model = DeviceApi.batteryModel(battery.batterySerialNumber);
            inverterSn = battery.deviceSerialNumber;
        } else if (guardian != null) {
            plantId = guardian.plantId;
            type = guardian.deviceType;
            model = GuardApi.typeName(guardian.deviceType);
        } else {
            throw new IllegalArgumentException("No device " + serialNumber);
        }
        for (Store.Alarm a : st.alarms.values()) {
            if (a.status == 0 && a.serialNumber.equals(serialNumber) && a.exceptionMessage.equals(message)) {
                a.alarmNumber++;
                a.deviceDateTime = deviceDateTime;
                a.updateTime = Store.now();
                fault(st, a, inverterSn);
                return a.id;
            }
        }
        Store.Alarm a = new Store.Alarm();
        a.id = st.newId();
        a.plantId = plantId;
        a.serialNumber = serialNumber;
        a.exceptionType = type;
        a.exceptionTypeName = type.equals("device") ? "Inverter" : type.equals("battery") ? "Battery pack"
                : GuardApi.typeName(type);
        a.deviceModel = model;
        a.exceptionMessage = message;
        a.operationSuggestion = "Check the " + a.exceptionTypeName.toLowerCase(java.util.Locale.ROOT)
                + " on site; contact your installer if the alarm does not clear.";
        a.deviceDateTime = deviceDateTime;
        a.createTime = Store.now();
        a.updateTime = a.createTime;
        st.alarms.put(a.id, a);
        record(st, a, 0, "system", "Alarm raised");
        fault(st, a, inverterSn);
        return a.id;
    }

    private static void fault(Store st, Store.Alarm a, String inverterSn) {
        if (inverterSn == null) {
            return;
        }
        Store.Fault f = new Store.Fault();
        f.id = st.newId();
        f.alarmId = a.id;
        f.plantId = a.plantId;
        f.serialNumber = inverterSn;
        f.exceptionType = a.exceptionType;
        f.exceptionMessage = a.serialNumber.equals(inverterSn) ? a.exceptionMessage
                : a.exceptionTypeName + " " + a.serialNumber + ": " + a.exceptionMessage;
        f.deviceDateTime = a.deviceDateTime;
        f.createTime = Store.now();
        st.faults.add(f);
    }

    private static void record(Store st, Store.Alarm a, int status, String handler, String remark) {
        Store.AlarmRecord rec = new Store.AlarmRecord();
        rec.id = st.newId();
        rec.alarmLogId = a.id;
        rec.createTime = Store.now();
        rec.createUser = "";
        rec.createUserAccount = handler;
        rec.remark = remark;
        rec.status = status;
        a.records.add(0, rec);
    }

    static void handle(Store st, String alarmId, int status, String handler, String remark) {
        Store.Alarm a = st.alarms.get(alarmId);
        if (a == null) {
            throw new IllegalArgumentException("No alarm " + alarmId);
        }
        if (status < 0 || status > 3) {
            throw new IllegalArgumentException("Alarm status is 0..3, not " + status);
        }
        a.status = status;
        a.alarmHandler = handler;
        a.updateTime = Store.now();
        a.recoveryTime = status == 1 ? a.updateTime : null;
        record(st, a, status, handler, remark == null ? "" : remark);
        for (Store.Fault f : st.faults) {
            if (a.id.equals(f.alarmId)) {
                f.status = status;
            }
        }
    }
}
