/*
 * Part of the stand-in for the app's backend server (for tests and the start command): the
 * inverter settings. Quick setup and advanced setup read one settings store per inverter (its SN),
 * the energy-mode list and the time-based control slots read the same store, and
 * commonSetup/issue is the single write path for every device setting (the guardian types are
 * handed to GuardApi). Each issue is appended to the settings operation log. Also the admin code
 * (advancedSetup/queryPwd).
 *
 * Every setting is answered as a DataItem {data, definition, range:{min,max}|null,
 * items:[{value, idx, itemName}], dataDesc, definitionDesc}: range for number inputs, items for
 * pickers ([] otherwise). The definitions, their labels, ranges and picker items are in DEFS
 * below; ranges in W scale with the inverter's rated power.
 *
 * How a write is answered:
 * - each setupItems[*].data is checked (read-only keys, switch "0"/"1", number in range, picker
 *   value among the items) and stored; reading again returns it. Items without definition or data
 *   (the app sends {} for a setting it never loaded) are skipped.
 * - the three commands factoryReset, clearHistoricalInfo and arcFaultResetStatus act once and
 *   read back "0000", as a device clears its command register; factoryReset "0001" puts every
 *   writable setting back to its default.
 * - ratedVoltage / ratedFrequency follow the regulation code; inverterControl "0" (power on) ends
 *   the plant's "start up by backstage" prompt (startupByBackstage 0); dateTime with timeZoneName
 *   keeps the zone.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SettingApi {
    private SettingApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "obbetia-client/app/quickSetup/queryAll", SettingApi::queryAll);
        s.route("GET", "obbetia-client/app/advancedSetup/queryAll", SettingApi::queryAll);
        s.route("GET", "obbetia-client/app/inverter/mode", SettingApi::currentMode);
        s.route("POST", "obbetia-client/app/inverter/list", SettingApi::modeList);
        s.route("POST", "obbetia-client/app/commonSetup/issue", SettingApi::issue);
        s.route("GET", "obbetia-client/app/advancedSetup/queryPwd", SettingApi::queryPwd);
    }

    static final char SWITCH = 'S';
    static final char NUMBER = 'N';
    static final char PICKER = 'L';
    static final char TEXT = 'T';
    static final char READ_ONLY = 'R';
    static final char COMMAND = 'C';

    /**
     * One setting: its key, label (definitionDesc), kind, default value, range and picker items.
     * "P" in a default or range is the inverter's rated power in W ("P/2", "2P" likewise).
     */
    static final class Def {
        final String key;
        final String label;
        final char kind;
        final String value;
        final String min;
        final String max;
        final String[][] items;

        Def(String key, String label, char kind, String value, String min, String max, String[][] items) {
            this.key = key;
            this.label = label;
            this.kind = kind;
            this.value = value;
            this.min = min;
            this.max = max;
            this.items = items;
        }
    }

    static Def sw(String key, String label, String value) {
        return new Def(key, label, SWITCH, value, null, null, null);
    }

    static Def num(String key, String label, String value, String min, String max) {
        return new Def(key, label, NUMBER, value, min, max, null);
    }

    static Def pick(String key, String label, String value, String[][] items) {
        return new Def(key, label, PICKER, value, null, null, items);
    }

    static Def text(String key, String label, String value) {
        return new Def(key, label, TEXT, value, null, null, null);
    }

    static Def fixed(String key, String label, String value) {
        return new Def(key, label, READ_ONLY, value, null, null, null);
    }

    static Def command(String key, String label) {
        return new Def(key, label, COMMAND, "0000", null, null, null);
    }

    /** The energy modes: dictKey, name and description in en / de / zh. */
    static final String[][] MODES = {
            {"0", "Self-consumption", "Eigenverbrauch", "自发自用",
                    "PV supplies the loads first; the surplus charges the battery, then goes to the grid.",
                    "PV versorgt zuerst die Verbraucher; der Überschuss lädt die Batterie und geht dann ins Netz.",
                    "光伏优先供负载，余电先充电池，再馈入电网。"},
            {"1", "Feed-in priority", "Einspeisevorrang", "馈网优先",
                    "PV feeds the grid first, up to the feed-in limit; the rest charges the battery.",
                    "PV speist zuerst ins Netz ein, bis zur Einspeisegrenze; der Rest lädt die Batterie.",
                    "光伏优先馈入电网（不超过馈网限值），其余给电池充电。"},
            {"2", "Backup", "Notstrom", "备电模式",
                    "The battery is kept full for outages; PV and the grid charge it.",
                    "Die Batterie wird für Netzausfälle voll gehalten; PV und Netz laden sie.",
                    "电池保持满电以备停电，光伏和电网为其充电。"},
            {"3", "Off-grid", "Inselbetrieb", "离网模式",
                    "The inverter runs without the grid, from PV and the battery.",
                    "Der Wechselrichter arbeitet ohne Netz, mit PV und Batterie.",
                    "逆变器脱离电网运行，由光伏和电池供电。"},
    };

    /** Regulation (grid) codes: value, name, rated voltage, rated frequency. */
    static final String[][] REGULATIONS = {
            {"0", "China GB/T 19964", "220", "50"},
            {"1", "Germany VDE-AR-N 4105", "230", "50"},
            {"2", "Europe EN 50549-1", "230", "50"},
            {"3", "Australia AS/NZS 4777.2", "230", "50"},
            {"4", "United Kingdom G99", "230", "50"},
            {"5", "IEC 61727 (60 Hz)", "220", "60"},
    };

    static final String[][] ON_OFF = {{"0", "On"}, {"1", "Off"}};
    static final String[][] FREQUENCY = {{"0", "Once"}, {"1", "Every day"}};

    /** AdvanceConfigBean's keys in its order; quick setup and advanced setup answer all of them. */
    static final Map<String, Def> ADVANCED = new LinkedHashMap<>();
    /** ModeConfigBean's keys in its order. */
    static final Map<String, Def> MODE = new LinkedHashMap<>();

    static {
        add(ADVANCED, pick("meterLocation", "Meter location", "0", new String[][]{
                {"0", "Grid connection point"}, {"1", "Inverter output"}, {"2", "Load side"}}));
        add(ADVANCED, text("dateTime", "Date and time", ""));
        add(ADVANCED, num("digitalMeterModbusAddress", "Digital meter Modbus address", "1", "1", "247"));
        add(ADVANCED, num("maximumDischargerPower", "Maximum discharge power (W)", "P", "0", "P"));
        add(ADVANCED, pick("powerLimitFunction", "Power limit function", "0", new String[][]{
                {"0", "Disabled"}, {"1", "Zero export (CT)"}, {"2", "Zero export (meter)"},
                {"3", "Export limit (CT)"}, {"4", "Export limit (digital meter)"}}));
        add(ADVANCED, sw("offGridMode", "Backup output", "1"));
        add(ADVANCED, num("maximumInputPowerFromGenerator", "Maximum input power from generator (W)", "P", "0", "P"));
        add(ADVANCED, sw("parallelModeFunction", "Parallel mode", "0"));
        add(ADVANCED, num("maximumChargerPower", "Maximum charge power (W)", "P", "0", "P"));
        add(ADVANCED, command("factoryReset", "Factory reset"));
        add(ADVANCED, num("maximumGridChargerPower", "Maximum grid charge power (W)", "P/2", "0", "P"));
        add(ADVANCED, pick("powerFlowDirection", "Power flow direction", "0", new String[][]{
                {"0", "From grid to inverter"}, {"1", "From inverter to grid"}}));
        add(ADVANCED, command("clearHistoricalInfo", "Clear history"));
        add(ADVANCED, fixed("deviceSerialNumber", "Serial number", ""));
        add(ADVANCED, sw("feedInGridFunction", "Feed-in to grid", "1"));
        add(ADVANCED, num("maximumGenChargePower", "Maximum generator charge power (W)", "P/2", "0", "P"));
        add(ADVANCED, sw("supportNormalLoadFunction", "Normal load support", "1"));
        add(ADVANCED, sw("arcFaultDetectFunction", "Arc-fault detection", "0"));
        add(ADVANCED, num("arcFaultStrengthSettingValue", "Arc-fault detection strength", "3", "1", "5"));
        add(ADVANCED, command("arcFaultResetStatus", "Arc-fault reset"));
        add(ADVANCED, num("maximumFeedInGridPower", "Maximum feed-in power (W)", "P", "0", "P"));
        add(ADVANCED, sw("gridCharge", "Grid charge", "0"));
        add(ADVANCED, pick("digitalMeterType", "Digital meter type", "1", new String[][]{
                {"0", "Single-phase meter"}, {"1", "Three-phase meter"}}));
        add(ADVANCED, num("maximumGridForcedChargePower", "Maximum forced grid charge power (W)", "P/2", "0", "P"));
        add(ADVANCED, fixed("deviceModel", "Model", ""));
        add(ADVANCED, pick("regulationCode", "Regulation code", "2", REGULATIONS));
        add(ADVANCED, sw("lithiumBatteryActivationFunction", "Lithium battery activation", "0"));
        add(ADVANCED, sw("genPort", "Generator port", "0"));
        add(ADVANCED, pick("inverterControl", "Inverter switch", "1", ON_OFF));
        add(ADVANCED, pick("hybridWorkMode", "Energy mode", "0", null));
        add(ADVANCED, fixed("ratedFrequency", "Nominal frequency (Hz)", ""));
        add(ADVANCED, fixed("ratedVoltage", "Nominal voltage (V)", ""));
        add(ADVANCED, fixed("masterSoftwareVersion", "Master software version", "V2.1.05"));
        add(ADVANCED, fixed("slaveFirmwareVersion", "Slave firmware version", "V1.3.02"));
        add(ADVANCED, fixed("emsFirmwareVersion", "EMS firmware version", "V3.0.11"));
        add(ADVANCED, fixed("dcdcFirmwareVersion", "DCDC firmware version", "V1.1.00"));
        add(ADVANCED, num("maximumPermitConsumptionFromGrid", "Maximum consumption from grid (W)", "P", "0", "2P"));
        add(ADVANCED, pick("powerDeratingControlMode", "Power derating mode", "0", new String[][]{
                {"0", "Total power"}, {"1", "Per phase"}}));
        add(ADVANCED, num("capacityOfChargerEnd", "End of charge SOC (%)", "100", "50", "100"));
        add(ADVANCED, num("capacityOfDischargerEnd", "End of discharge SOC (%)", "10", "5", "50"));
        add(ADVANCED, num("capacityOfDischargeEndOnGrid", "End of discharge SOC on grid (%)", "20", "5", "80"));
        add(ADVANCED, num("forceChargeStartSoc", "Forced charge start SOC (%)", "10", "5", "50"));
        add(ADVANCED, num("forceChargeEndSoc", "Forced charge end SOC (%)", "30", "10", "100"));
        add(ADVANCED, num("backupMinimumOutputVoltage", "Backup minimum output voltage (V)", "200", "180", "220"));
        add(ADVANCED, num("backupMaximumOutputVoltage", "Backup maximum output voltage (V)", "250", "230", "260"));
        add(ADVANCED, num("ratedOutputVoltage", "Rated output voltage (V)", "230", "220", "240"));
        add(ADVANCED, num("generatorStartSoc", "Generator start SOC (%)", "20", "5", "80"));
        add(ADVANCED, num("generatorEndSoc", "Generator stop SOC (%)", "80", "20", "100"));
        add(ADVANCED, pick("generatorDryForceOnOrOff", "Generator dry contact", "0", new String[][]{
                {"0", "Automatic"}, {"1", "Forced on"}, {"2", "Forced off"}}));
        add(ADVANCED, pick("batteryConnectionTypeNote2", "Battery 2 connection", "0", new String[][]{
                {"0", "Independent"}, {"1", "Parallel with battery 1"}}));
        add(ADVANCED, num("maximumChargePower2", "Battery 2 maximum charge power (W)", "P/2", "0", "P"));
        add(ADVANCED, num("maximumDischargePower2", "Battery 2 maximum discharge power (W)", "P/2", "0", "P"));
        add(ADVANCED, num("capacityOfChargeEnd2", "Battery 2 end of charge SOC (%)", "100", "50", "100"));
        add(ADVANCED, num("capacityOfDischargeEnd2", "Battery 2 end of discharge SOC (%)", "10", "5", "50"));
        add(ADVANCED, num("capacityOfDischargeEndOnGrid2", "Battery 2 end of discharge SOC on grid (%)", "20", "5", "80"));
        add(ADVANCED, num("forceChargeStartSoc2", "Battery 2 forced charge start SOC (%)", "10", "5", "50"));
        add(ADVANCED, num("forceChargeEndSoc2", "Battery 2 forced charge end SOC (%)", "30", "10", "100"));

        add(MODE, sw("timeBasedControlEnable", "Time-based control", "0"));
        for (int n = 1; n <= 3; n++) {
            add(MODE, pick(n == 1 ? "onceEveryday" : "onceEveryday" + n, "Period " + n + " frequency", "1", FREQUENCY));
            add(MODE, text("chargeEndTime" + n, "Period " + n + " charge end time", "00:00"));
            add(MODE, text("chargeStartTime" + n, "Period " + n + " charge start time", "00:00"));
            add(MODE, text("dischargeEndTime" + n, "Period " + n + " discharge end time", "00:00"));
            add(MODE, text("dischargeStartTime" + n, "Period " + n + " discharge start time", "00:00"));
            add(MODE, num("chargePowerInTime" + n + "HighWord", "Period " + n + " maximum charge power (W)", "P/2", "0", "P"));
            add(MODE, num("dischargePowerInTime" + n + "HighWord", "Period " + n + " maximum discharge power (W)", "P/2", "0", "P"));
            add(MODE, num("chargeEndSocInTime" + n, "Period " + n + " end of charge SOC (%)", "100", "10", "100"));
            add(MODE, num("dischargeEndSocInTime" + n, "Period " + n + " end of discharge SOC (%)", "10", "5", "100"));
        }
    }

    private static void add(Map<String, Def> map, Def def) {
        map.put(def.key, def);
    }

    // ---- the store of one inverter ----

    /** Fills a newly bound inverter's settings with their defaults. */
    static void defaults(Store st, Store.Inverter inv) {
        List<Def> all = new ArrayList<>(ADVANCED.values());
        all.addAll(MODE.values());
        for (Def def : all) {
            inv.settings.put(def.key, resolve(def.value, inv));
        }
        inv.settings.put("deviceSerialNumber", inv.serialNumber);
        inv.settings.put("deviceModel", inv.deviceModel);
        inv.settings.put("digitalMeterType", inv.deviceModel.contains("3P") ? "1" : "0");
        inv.settings.put("arcFaultDetectFunction", "PhotovoltaicInverter".equals(inv.inverterKind) ? "1" : "0");
        Store.Plant plant = st.plants.get(inv.plantId);
        String country = plant == null ? "" : plant.countryCode;
        inv.settings.put("regulationCode", "CN".equals(country) ? "0" : "DE".equals(country) ? "1" : "2");
    }

    /** The value a read answers: the stored one, or what the device reports for derived keys. */
    static String value(Store.Inverter inv, String key) {
        String[] regulation = regulation(inv.settings.get("regulationCode"));
        switch (key) {
            case "ratedVoltage":
                return regulation[2];
            case "ratedFrequency":
                return regulation[3];
            case "dateTime": {
                String stored = inv.settings.get(key);
                return stored == null || stored.isEmpty() ? Store.now() : stored;
            }
            default:
                return inv.settings.get(key);
        }
    }

    private static String[] regulation(String value) {
        for (String[] r : REGULATIONS) {
            if (r[0].equals(value)) {
                return r;
            }
        }
        return REGULATIONS[0];
    }

    static String[][] items(Store.Inverter inv, Def def) {
        if (def.key.equals("hybridWorkMode")) {
            List<String[]> modes = modes(inv);
            String[][] items = new String[modes.size()][];
            for (int i = 0; i < items.length; i++) {
                items[i] = new String[]{modes.get(i)[0], modes.get(i)[1]};
            }
            return items;
        }
        return def.items;
    }

    /** The energy modes an inverter offers: a PV-only inverter has no battery to back up. */
    static List<String[]> modes(Store.Inverter inv) {
        List<String[]> list = new ArrayList<>();
        for (String[] m : MODES) {
            if (!"PhotovoltaicInverter".equals(inv.inverterKind) || m[0].equals("0") || m[0].equals("1")) {
                list.add(m);
            }
        }
        return list;
    }

    /** A DataItem as the app's bean reads it. */
    static Map<String, Object> dataItem(Def def, String data, String min, String max, String[][] items) {
        List<Map<String, Object>> list = new ArrayList<>();
        String dataDesc = data;
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                list.add(Reply.obj("value", items[i][0], "idx", i, "itemName", items[i][1]));
                if (items[i][0].equals(data)) {
                    dataDesc = items[i][1];
                }
            }
        }
        return Reply.obj(
                "data", data,
                "definition", def.key,
                "range", min == null && max == null ? null : Reply.obj("min", min, "max", max),
                "items", list,
                "dataDesc", dataDesc,
                "definitionDesc", def.label);
    }

    static Map<String, Object> dataItem(Store.Inverter inv, Def def) {
        return dataItem(def, value(inv, def.key), resolve(def.min, inv), resolve(def.max, inv), items(inv, def));
    }

    /** "P", "P/2", "2P" -> the inverter's rated power (W) scaled; other text as it is. */
    static String resolve(String expr, Store.Inverter inv) {
        if (expr == null) {
            return null;
        }
        switch (expr) {
            case "P":
                return String.valueOf(inv.ratedPower);
            case "P/2":
                return String.valueOf(inv.ratedPower / 2);
            case "2P":
                return String.valueOf(inv.ratedPower * 2);
            default:
                return expr;
        }
    }

    /** The inverter a query or an issue names; it must be bound to the plant when one is given. */
    static Store.Inverter inverter(Store st, String serialNumber, String plantId) {
        String sn = serialNumber == null ? "" : serialNumber.trim();
        Store.Inverter inv = st.inverters.get(sn);
        if (inv == null) {
            throw new ApiError(400, sn.isEmpty() || sn.equals("null")
                    ? "Please add an inverter first" : "Device " + sn + " not found");
        }
        if (plantId != null && !plantId.trim().isEmpty() && !plantId.trim().equals(inv.plantId)) {
            throw new ApiError(400, "Device " + sn + " does not belong to this plant");
        }
        return inv;
    }

    // ---- endpoints ----

    /**
     * quickSetup/queryAll and advancedSetup/queryAll: query deviceType=0, deviceSerialNumber,
     * plantId; data AdvanceConfigBean (one DataItem per key).
     */
    static Reply queryAll(Store st, Request r) {
        Store.Inverter inv = inverter(st, r.query("deviceSerialNumber"), r.query("plantId"));
        Map<String, Object> bean = new LinkedHashMap<>();
        for (Def def : ADVANCED.values()) {
            bean.put(def.key, dataItem(inv, def));
        }
        return Reply.ok(bean);
    }

    /** inverter/mode: query deviceType=0, plantId, deviceSerialNumber; data ModeConfigBean. */
    static Reply currentMode(Store st, Request r) {
        Store.Inverter inv = inverter(st, r.query("deviceSerialNumber"), r.query("plantId"));
        Map<String, Object> bean = new LinkedHashMap<>();
        for (Def def : MODE.values()) {
            bean.put(def.key, dataItem(inv, def));
        }
        return Reply.ok(bean);
    }

    /**
     * inverter/list: body {plantId, deviceSerialNumber, language ("en", "de", "zh"; others read as
     * "en")}; data List<ModeBean>, currentDeviceMode "1" on the stored hybridWorkMode.
     */
    static Reply modeList(Store st, Request r) {
        Store.Inverter inv = inverter(st, r.body("deviceSerialNumber"), r.body("plantId"));
        String language = r.body("language") == null ? "" : r.body("language").toLowerCase(Locale.ROOT);
        int column = language.startsWith("de") ? 1 : language.startsWith("zh") ? 2 : 0;
        String current = inv.settings.get("hybridWorkMode");
        List<Map<String, Object>> list = new ArrayList<>();
        int order = 1;
        for (String[] m : modes(inv)) {
            boolean isCurrent = m[0].equals(current);
            list.add(Reply.obj(
                    "dictKey", m[0],
                    "dictValue", m[1 + column],
                    "attribute1", m[4 + column],
                    "attribute3", String.valueOf(order++),
                    "currentDeviceMode", isCurrent ? "1" : "0",
                    "isSelected", isCurrent));
        }
        return Reply.ok(list);
    }

    /**
     * commonSetup/issue: body DistributionSetBean {deviceSerialNumber, plantId, issueSetupType,
     * setupItems:[{data, definition, dataDesc, definitionDesc}], timeZoneName?}. Inverter types:
     * quickSetup and advancedSetup (AdvanceConfigBean keys), inverterModeSetup (ModeConfigBean
     * keys and hybridWorkMode), inverterControlSetup (inverterControl); the guardian types go to
     * GuardApi. All items are checked before any is stored. The issue, refused or not, is
     * appended to the operation log once the device is known.
     */
    static Reply issue(Store st, Request r) {
        String type = AccountApi.required(r.body("issueSetupType"), "Unknown setting type");
        String sn = r.body("deviceSerialNumber");
        String plantId = r.body("plantId");
        List<String[]> items = setupItems(r);
        if (type.startsWith("guardian") || type.equals("lzGuardianGatePositionSetup")) {
            Store.Guardian g = GuardApi.guardian(st, sn, plantId);
            return logged(st, r, g.plantId, g.gatewayUniqueNumber, () -> GuardApi.apply(g, type, items));
        }
        Store.Inverter inv = inverter(st, sn, plantId);
        return logged(st, r, inv.plantId, inv.serialNumber, () -> apply(st, inv, type, items, r.body("timeZoneName")));
    }

    /** setupItems as {definition, data}; items without either are left out. */
    static List<String[]> setupItems(Request r) {
        List<String[]> list = new ArrayList<>();
        JsonElement array = r.json == null ? null : r.json.get("setupItems");
        if (array == null || !array.isJsonArray()) {
            return list;
        }
        for (JsonElement e : (JsonArray) array) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject item = e.getAsJsonObject();
            JsonElement definition = item.get("definition");
            JsonElement data = item.get("data");
            if (definition == null || definition.isJsonNull() || data == null || data.isJsonNull()) {
                continue;
            }
            list.add(new String[]{definition.getAsString(),
                    data.isJsonPrimitive() ? data.getAsString() : data.toString()});
        }
        return list;
    }

    private static void apply(Store st, Store.Inverter inv, String type, List<String[]> items, String timeZoneName) {
        Map<String, Def> allowed = new LinkedHashMap<>();
        switch (type) {
            case "quickSetup":
            case "advancedSetup":
                allowed.putAll(ADVANCED);
                break;
            case "inverterModeSetup":
                allowed.putAll(MODE);
                allowed.put("hybridWorkMode", ADVANCED.get("hybridWorkMode"));
                break;
            case "inverterControlSetup":
                allowed.put("inverterControl", ADVANCED.get("inverterControl"));
                break;
            default:
                throw new ApiError(400, "Unknown setting type " + type);
        }
        if (items.isEmpty()) {
            throw new ApiError(400, "No setting to issue");
        }
        Map<String, String> changes = new LinkedHashMap<>();
        for (String[] item : items) {
            Def def = find(allowed, item[0]);
            if (def == null) {
                throw new ApiError(400, "Setting " + item[0] + " cannot be issued as " + type);
            }
            changes.put(def.key, check(def, item[1], resolve(def.min, inv), resolve(def.max, inv), items(inv, def)));
        }
        for (Map.Entry<String, String> c : changes.entrySet()) {
            Def def = allowed.get(c.getKey());
            if (def.kind == COMMAND) {
                if (def.key.equals("factoryReset") && c.getValue().equals("0001")) {
                    factoryReset(st, inv);
                }
                inv.settings.put(def.key, "0000");
                continue;
            }
            inv.settings.put(def.key, c.getValue());
            if (def.key.equals("inverterControl") && c.getValue().equals("0")) {
                Store.Plant plant = st.plants.get(inv.plantId);
                if (plant != null && plant.startupByBackstage != null && plant.startupByBackstage == 1) {
                    plant.startupByBackstage = 0;
                }
            }
            if (def.key.equals("dateTime") && timeZoneName != null && !timeZoneName.isEmpty()) {
                inv.timeZoneName = timeZoneName;
            }
        }
    }

    private static void factoryReset(Store st, Store.Inverter inv) {
        String control = inv.settings.get("inverterControl");
        inv.settings.clear();
        defaults(st, inv);
        inv.settings.put("inverterControl", control);
    }

    /** The definition a setup item names; the app spells one key with a capital first letter. */
    static Def find(Map<String, Def> defs, String definition) {
        Def def = defs.get(definition);
        if (def != null) {
            return def;
        }
        for (Def each : defs.values()) {
            if (each.key.equalsIgnoreCase(definition)) {
                return each;
            }
        }
        return null;
    }

    /** Checks one value against its definition and returns it as it is stored. */
    static String check(Def def, String raw, String min, String max, String[][] items) {
        String data = raw.trim();
        switch (def.kind) {
            case READ_ONLY:
                throw new ApiError(400, def.label + " cannot be changed");
            case SWITCH:
                if (data.equals("1.0") || data.equals("0.0")) {
                    data = data.substring(0, 1);
                }
                if (!data.equals("0") && !data.equals("1")) {
                    throw new ApiError(400, def.label + ": " + raw + " is neither on (1) nor off (0)");
                }
                return data;
            case COMMAND:
                if (!data.equals("0000") && !data.equals("0001")) {
                    throw new ApiError(400, def.label + ": unknown command " + raw);
                }
                return data;
            case NUMBER: {
                double value;
                try {
                    value = Double.parseDouble(data);
                } catch (NumberFormatException e) {
                    throw new ApiError(400, def.label + ": " + raw + " is not a number");
                }
                if ((min != null && value < Double.parseDouble(min)) || (max != null && value > Double.parseDouble(max))) {
                    throw new ApiError(400, def.label + ": " + raw + " is out of range " + min + "~" + max);
                }
                return data;
            }
            case PICKER:
                for (String[] item : items) {
                    if (item[0].equals(data)) {
                        return data;
                    }
                }
                throw new ApiError(400, def.label + ": " + raw + " is not an option");
            default:
                if (data.isEmpty()) {
                    throw new ApiError(400, def.label + " is empty");
                }
                return data;
        }
    }

    /** Runs an issue and appends it, with the reply it got, to the operation log. */
    static Reply logged(Store st, Request r, String plantId, String serialNumber, Runnable action) {
        Reply reply;
        Map<String, Object> response;
        try {
            action.run();
            reply = Reply.ok(null);
            response = Reply.obj("code", 200, "success", true, "msg", "success", "data", null);
        } catch (ApiError e) {
            reply = Reply.fail(e.code, e.getMessage());
            response = Reply.obj("code", e.code, "success", false, "msg", e.getMessage(), "data", null);
        }
        Store.User user = st.currentUser(r);
        Store.Operation op = new Store.Operation();
        op.id = st.newId();
        op.plantId = plantId;
        op.serialNumber = serialNumber;
        op.createTime = Store.now();
        op.createUser = user == null ? "" : user.id;
        op.createUserAccount = user == null ? "" : user.account;
        op.requestBody = r.json == null ? "" : r.json.toString();
        op.responseBody = Reply.GSON.toJson(response);
        st.operations.add(op);
        return reply;
    }

    /**
     * advancedSetup/queryPwd: data PwdBean {password}, the admin code AES/ECB/PKCS5-encrypted
     * under the key shared with the app and Base64-encoded, as the app decrypts it. The shared key
     * is the app's, the redacted placeholder "YOUR_AES_KEY": 12 bytes, not an AES key, so no
     * ciphertext can be made; then password is null (never the plain code) and msg says why. With
     * a real 16/24/32-byte key in ADMIN_CODE_KEY the ciphertext is served.
     */
    static Reply queryPwd(Store st, Request r) {
        byte[] key = Store.ADMIN_CODE_KEY.getBytes(StandardCharsets.UTF_8);
        if (key.length != 16 && key.length != 24 && key.length != 32) {
            return Reply.envelope(200, 200, true,
                    "The admin code cannot be encrypted: the shared AES key is not a valid AES key",
                    Reply.obj("password", null));
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] encrypted = cipher.doFinal(Store.ADMIN_CODE.getBytes(StandardCharsets.UTF_8));
            return Reply.ok(Reply.obj("password", Base64.getEncoder().encodeToString(encrypted)));
        } catch (java.security.GeneralSecurityException e) {
            throw new ApiError(500, "The admin code cannot be encrypted: " + e.getMessage());
        }
    }
}
