/*
 * Part of the stand-in for the app's backend server (for tests and the start command): the
 * security guard ("guardian") and circuit breaker ("backupBox") behind an LZ gateway. Their
 * status and readings (statusAndDeviceInfo) and their four settings stores: alarm thresholds and
 * switches (alarmSetup), power-protection strategy (powerSetup), switch-gate timer
 * (switchGateSetup) and gate position (GatePositionSetup, the "turnOnOff" switch). Settings are
 * written through commonSetup/issue (SettingApi.issue hands the guardian types to apply here) and
 * read back by these queries.
 *
 * A device is named by its gateway number (what was scanned) or by its security-guard serial
 * number (the gateway number + "01", which the app passes to the sub-pages); both are accepted.
 * Readings are null until the device reports them (BackendServer.setDeviceReadings).
 */
package backend;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class GuardApi {
    private GuardApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "obbetia-client/app/guardian/lz/statusAndDeviceInfo", GuardApi::statusAndDeviceInfo);
        s.route("GET", "obbetia-client/app/guardian/alarmSetup/queryAll", GuardApi::alarmSetup);
        s.route("GET", "obbetia-client/app/guardian/powerSetup/queryAll", GuardApi::powerSetup);
        s.route("GET", "obbetia-client/app/guardian/switchGateSetup/queryAll", GuardApi::switchGateSetup);
        s.route("GET", "obbetia-client/app/guardian/lz/GatePositionSetup/queryAll", GuardApi::gatePositionSetup);
    }

    static final String[][] TIMING_TYPES = {
            {"everyday", "Every day"}, {"workday", "Workdays"}, {"weekend", "Weekends"}, {"custom", "Custom"}};
    static final String[][] WEEKDAYS = {
            {"1", "Monday"}, {"2", "Tuesday"}, {"3", "Wednesday"}, {"4", "Thursday"}, {"5", "Friday"},
            {"6", "Saturday"}, {"7", "Sunday"}};
    static final String[][] ARC_LEVELS = {{"1", "1"}, {"2", "2"}, {"3", "3"}, {"4", "4"}, {"5", "5"}};
    static final String[][] GATE = {{"0", "Open"}, {"1", "Closed"}};

    /** SecurityConfigBean's keys in its order. */
    static final Map<String, SettingApi.Def> ALARM = new LinkedHashMap<>();
    /** SecurityPowerConfigBean's keys in its order. */
    static final Map<String, SettingApi.Def> POWER = new LinkedHashMap<>();
    /** SecurityTimeConfigBean's keys in its order (the switch-gate timer, then the gate state). */
    static final Map<String, SettingApi.Def> GATE_TIMER = new LinkedHashMap<>();

    static {
        add(ALARM, SettingApi.num("overvoltageAlarmThreshold", "Overvoltage threshold (V)", "264", "230", "300"));
        add(ALARM, SettingApi.num("alarmThresholdForPowerRestrictionDegree", "Power limit degree (%)", "80", "1", "100"));
        add(ALARM, SettingApi.sw("leakageSwitch", "Leakage alarm", "1"));
        add(ALARM, SettingApi.num("aTemperatureHighAlarmThreshold", "Phase A high temperature (℃)", "70", "40", "100"));
        add(ALARM, SettingApi.num("leakageAlarmThreshold", "Leakage threshold (mA)", "30", "10", "500"));
        add(ALARM, SettingApi.sw("phaseLossProtectionSwitch", "Phase-loss protection", "1"));
        add(ALARM, SettingApi.fixed("gatePositionStatus", "Gate position", "1"));
        add(ALARM, SettingApi.num("undervoltageAlarmThreshold", "Undervoltage threshold (V)", "176", "150", "220"));
        add(ALARM, SettingApi.sw("overcurrentSwitch", "Overcurrent alarm", "1"));
        add(ALARM, SettingApi.num("overcurrentAlarmThreshold", "Overcurrent threshold (A)", "63", "1", "100"));
        add(ALARM, SettingApi.num("cTemperatureHighAlarmThreshold", "Phase C high temperature (℃)", "70", "40", "100"));
        add(ALARM, SettingApi.num("nTemperatureHighAlarmThreshold", "Neutral high temperature (℃)", "70", "40", "100"));
        add(ALARM, SettingApi.pick("arcLevelAlarmThreshold", "Arc level", "3", ARC_LEVELS));
        add(ALARM, SettingApi.sw("arcLevelSwitch", "Arc alarm", "0"));
        add(ALARM, SettingApi.sw("highTemperatureAlarmSwitch", "High temperature alarm", "1"));
        add(ALARM, SettingApi.sw("powerLimitSwitch", "Power limit", "0"));
        add(ALARM, SettingApi.num("bTemperatureHighAlarmThreshold", "Phase B high temperature (℃)", "70", "40", "100"));
        add(ALARM, SettingApi.sw("overvoltageSwitch", "Overvoltage alarm", "1"));
        add(ALARM, SettingApi.sw("undervoltageSwitch", "Undervoltage alarm", "1"));

        add(POWER, SettingApi.pick("timingTypePower", "Repeat", "everyday", TIMING_TYPES));
        add(POWER, SettingApi.pick("timingTypePowerCustom", "Custom day", "1", WEEKDAYS));
        for (int n = 1; n <= 4; n++) {
            add(POWER, SettingApi.num("minPower" + n, "Range " + n + " minimum power (W)", "0", "0", "100000"));
        }
        for (int n = 1; n <= 4; n++) {
            add(POWER, SettingApi.num("maxPower" + n, "Range " + n + " maximum power (W)", "0", "0", "100000"));
        }
        for (int n = 1; n <= 4; n++) {
            add(POWER, SettingApi.text("startTime" + n, "Range " + n + " start time", "00:00:00"));
        }
        for (int n = 1; n <= 4; n++) {
            add(POWER, SettingApi.text("endTime" + n, "Range " + n + " end time", "00:00:00"));
        }

        add(GATE_TIMER, SettingApi.pick("timingTypeGate", "Repeat", "everyday", TIMING_TYPES));
        add(GATE_TIMER, SettingApi.pick("timingTypeGateCustom", "Custom day", "1", WEEKDAYS));
        for (int n = 1; n <= 4; n++) {
            add(GATE_TIMER, SettingApi.text("closingTime" + n, "Closing time " + n, "00:00:00"));
        }
        for (int n = 1; n <= 4; n++) {
            add(GATE_TIMER, SettingApi.text("openingTime" + n, "Opening time " + n, "00:00:00"));
        }
        add(GATE_TIMER, SettingApi.fixed("gatePositionStatus", "Gate position", "1"));
        add(GATE_TIMER, SettingApi.pick("turnOnOff", "Switch", "1", GATE));
    }

    private static void add(Map<String, SettingApi.Def> map, SettingApi.Def def) {
        map.put(def.key, def);
    }

    /** The fields of SecurityGuardInfoBean a device report may fill. */
    static final Set<String> READINGS = new HashSet<>(Arrays.asList(
            "activePower", "activePowerConsumption", "aphaseCurrent", "aphaseTemperature", "aphaseVoltage",
            "bphaseCurrent", "bphaseTemperature", "bphaseVoltage", "cphaseCurrent", "cphaseTemperature",
            "cphaseVoltage", "gridFrequency", "leakageCurrent", "nneutralLineTemperature", "powerFactor",
            "reactivePower", "reactivePowerConsumption", "simCardNumber", "circuitBreakerAddress",
            "phaseACurrent", "phaseAPower", "phaseAVoltage", "phaseBCurrent", "phaseBPower", "phaseBVoltage",
            "phaseCCurrent", "phaseCPower", "phaseCVoltage", "productDate", "productSn", "reactiveEnergy",
            "temperature", "totalActiveElectricalEnergy", "totalActivePower", "totalPowerFactor",
            "workFrequency"));

    /** Fills a newly added device's settings with their defaults. */
    static void defaults(Store.Guardian g) {
        for (Map<String, SettingApi.Def> defs : Arrays.asList(ALARM, POWER, GATE_TIMER)) {
            for (SettingApi.Def def : defs.values()) {
                g.settings.put(def.key, def.value);
            }
        }
    }

    /** The device a query or an issue names; it must belong to the plant when one is given. */
    static Store.Guardian guardian(Store st, String serialNumber, String plantId) {
        Store.Guardian g = st.guardian(serialNumber);
        if (g == null) {
            throw new ApiError(400, "Device " + (serialNumber == null ? "" : serialNumber.trim()) + " not found");
        }
        if (plantId != null && !plantId.trim().isEmpty() && !plantId.trim().equals(g.plantId)) {
            throw new ApiError(400, "Device " + g.gatewayUniqueNumber + " does not belong to this plant");
        }
        return g;
    }

    /** "1" online becomes "2" (alarm) while the device has an unrecovered alarm. */
    static String status(Store st, Store.Guardian g) {
        if ("1".equals(g.productStatus)) {
            for (Store.Alarm a : st.alarms.values()) {
                if (a.status == 0 && (g.gatewayUniqueNumber.equals(a.serialNumber)
                        || g.securityGuardSerialNumber.equals(a.serialNumber))) {
                    return "2";
                }
            }
        }
        return g.productStatus;
    }

    static String typeName(String deviceType) {
        return "backupBox".equals(deviceType) ? "Circuit breaker" : "Security guard";
    }

    /** Query plantId, gatewayUniqueNumber; data SecurityGuardInfoBean. */
    static Reply statusAndDeviceInfo(Store st, Request r) {
        Store.Guardian g = guardian(st, r.query("gatewayUniqueNumber"), r.query("plantId"));
        boolean breaker = "backupBox".equals(g.deviceType);
        String status = status(st, g);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", g.gatewayUniqueNumber);
        bean.put("plantId", g.plantId);
        bean.put("gatewayUniqueNumber", g.gatewayUniqueNumber);
        bean.put("securityGuardSerialNumber", g.securityGuardSerialNumber);
        bean.put("deviceType", g.deviceType);
        bean.put("deviceSubType", breaker ? "LZ-CB63 circuit breaker" : "LZ-SG100 security guard");
        bean.put("productStandard", breaker ? "IEC 60947-2" : "GB/T 31143");
        bean.put("productStatus", status);
        bean.put("securityGuardStatus", "0".equals(g.productStatus) ? "0" : "1");
        bean.put("alarmStatus", "2".equals(status) ? "1" : "0");
        bean.put("gatePositionStatus", g.settings.get("turnOnOff"));
        bean.put("deviceDateTime", g.deviceDateTime);
        bean.put("status", "1");
        bean.put("isDeleted", "0");
        bean.put("tenantId", Store.TENANT_ID);
        bean.put("createTime", g.createTime);
        bean.put("createUser", g.createUser);
        bean.put("createUserAccount", g.createUserAccount);
        bean.put("updateTime", g.deviceDateTime == null ? g.createTime : g.deviceDateTime);
        bean.put("updateUser", g.createUser);
        bean.put("updateUserAccount", g.createUserAccount);
        for (Map.Entry<String, String> e : g.readings.entrySet()) {
            bean.put(e.getKey(), e.getValue());
        }
        return Reply.ok(bean);
    }

    /** Query plantId, deviceSerialNumber; data SecurityConfigBean. */
    static Reply alarmSetup(Store st, Request r) {
        return Reply.ok(bean(guardian(st, r.query("deviceSerialNumber"), r.query("plantId")), ALARM));
    }

    /** Query plantId, deviceSerialNumber; data SecurityPowerConfigBean. */
    static Reply powerSetup(Store st, Request r) {
        return Reply.ok(bean(guardian(st, r.query("deviceSerialNumber"), r.query("plantId")), POWER));
    }

    /** Query plantId, deviceSerialNumber; data SecurityTimeConfigBean. */
    static Reply switchGateSetup(Store st, Request r) {
        return Reply.ok(bean(guardian(st, r.query("deviceSerialNumber"), r.query("plantId")), GATE_TIMER));
    }

    /** Query plantId, gatewayUniqueNumber; data SecurityTimeConfigBean (the app reads turnOnOff). */
    static Reply gatePositionSetup(Store st, Request r) {
        return Reply.ok(bean(guardian(st, r.query("gatewayUniqueNumber"), r.query("plantId")), GATE_TIMER));
    }

    private static Map<String, Object> bean(Store.Guardian g, Map<String, SettingApi.Def> defs) {
        Map<String, Object> bean = new LinkedHashMap<>();
        for (SettingApi.Def def : defs.values()) {
            String data = def.key.equals("gatePositionStatus") ? g.settings.get("turnOnOff") : g.settings.get(def.key);
            bean.put(def.key, SettingApi.dataItem(def, data, def.min, def.max, def.items));
        }
        return bean;
    }

    /**
     * A commonSetup/issue of a guardian type: guardianAlarmSetup (the alarm keys),
     * guardianPowerSetup, guardianSwitchGateSetup (the timer keys) or lzGuardianGatePositionSetup
     * (turnOnOff "1" close / "0" open). All items are checked before any is stored.
     */
    static void apply(Store.Guardian g, String type, List<String[]> items) {
        Map<String, SettingApi.Def> allowed = new LinkedHashMap<>();
        switch (type) {
            case "guardianAlarmSetup":
                allowed.putAll(ALARM);
                break;
            case "guardianPowerSetup":
                allowed.putAll(POWER);
                break;
            case "guardianSwitchGateSetup":
                allowed.putAll(GATE_TIMER);
                allowed.remove("turnOnOff");
                break;
            case "lzGuardianGatePositionSetup":
                allowed.put("turnOnOff", GATE_TIMER.get("turnOnOff"));
                break;
            default:
                throw new ApiError(400, "Unknown setting type " + type);
        }
        allowed.remove("gatePositionStatus");
        if (items.isEmpty()) {
            throw new ApiError(400, "No setting to issue");
        }
        Map<String, String> changes = new LinkedHashMap<>();
        for (String[] item : items) {
            SettingApi.Def def = SettingApi.find(allowed, item[0]);
            if (def == null) {
                throw new ApiError(400, "Setting " + item[0] + " cannot be issued as " + type);
            }
            changes.put(def.key, SettingApi.check(def, item[1], def.min, def.max, def.items));
        }
        g.settings.putAll(changes);
    }
}
