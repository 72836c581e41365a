/*
 * Part of the stand-in for the app's backend server (for tests and the start command): the
 * devices of a plant. Binding an inverter by the serial number of its Wi-Fi dongle, the device
 * overview and detail, battery packs (add, match, list, delete) and security guards / circuit
 * breakers (add, unbind), one handler each, answered from the Store.
 *
 * Serial numbers: an inverter's starts with CVG (three-phase hybrid "CVGNSW-30KW3P", two battery
 * cabinets), 23 or 24 (single-phase hybrid "CVGNSW-6KW1P", one cabinet) or CVV (PV-only
 * "CVVPV-10KW3P", no battery). A battery pack's "model" is the first four characters of its
 * serial number; one cabinet takes up to 8 packs of one model, 5.12 kWh each.
 *
 * Codes the app acts on: wifidongle/add 100002 (bound to another plant), 100003 (this plant
 * already has an inverter); batteryDevice/add 100111 (pack already bound), 100128 (cabinet
 * full), 100129 (model does not match the cabinet; matchOrNot=false adds it anyway);
 * guardian/lz/add 100127 (already bound), 100130 (the plant already has one of this type).
 */
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class DeviceApi {
    private DeviceApi() {
    }

    static final int PACKS_PER_CABINET = 8;
    static final double PACK_ENERGY = 5.12;

    static void register(BackendServer s) {
        s.route("POST", "obbetia-client/app/wifidongle/add", DeviceApi::bindInverter);
        s.route("POST", "obbetia-client/app/device/overview/v1", DeviceApi::overview);
        s.route("POST", "obbetia-client/app/device/detail/v2", DeviceApi::detail);
        s.route("POST", "obbetia-client/app/batteryDevice/add", DeviceApi::addBattery);
        s.route("POST", "obbetia-client/app/inverter/match", DeviceApi::matchBattery);
        s.route("POST", "obbetia-client/app/battery/list", DeviceApi::batteryList);
        s.route("POST", "obbetia-client/app/battery/delete", DeviceApi::deleteBattery);
        s.route("POST", "obbetia-client/app/guardian/lz/add", DeviceApi::addGuardian);
        s.route("POST", "obbetia-client/app/guardian/lz/unbind", DeviceApi::unbindGuardian);
    }

    /** {inverterKind, deviceModel, rated power W, battery cabinets} by serial-number prefix. */
    static String[] modelOf(String sn) {
        String s = sn.toUpperCase(Locale.ROOT);
        if (s.startsWith("CVG")) {
            return new String[]{"ESSInverter3Phase", "CVGNSW-30KW3P", "30000", "2"};
        }
        if (s.startsWith("23") || s.startsWith("24")) {
            return new String[]{"ESSInverter1Phase", "CVGNSW-6KW1P", "6000", "1"};
        }
        if (s.startsWith("CVV")) {
            return new String[]{"PhotovoltaicInverter", "CVVPV-10KW3P", "10000", "0"};
        }
        return null;
    }

    /**
     * Body {plantId, deviceSerialNumber}. Binds the inverter to the plant: the plant record names
     * it (deviceSerialNumber, inverterKindArr, inverterDeviceTypeArr) and asks for network set-up
     * (inverterConfigureNetwork 1, until the inverter first comes online) and for quick setup
     * (startupByBackstage 1, until it is switched on).
     */
    static Reply bindInverter(Store st, Request r) {
        Store.Plant plant = PlantApi.plant(st, r.body("plantId"));
        String sn = AccountApi.required(r.body("deviceSerialNumber"), "Please enter the serial number");
        bind(st, plant, sn);
        return Reply.ok(null);
    }

    /** Binds the inverter sn to the plant (see bindInverter); throws the server's refusal. */
    static void bind(Store st, Store.Plant plant, String sn) {
        String[] model = modelOf(sn);
        if (model == null) {
            throw new ApiError(400, "Unknown serial number " + sn);
        }
        Store.Inverter bound = st.inverters.get(sn);
        if (bound != null && !bound.plantId.equals(plant.id)) {
            throw new ApiError(100002, "This device is already bound to another plant");
        }
        if (plant.deviceSerialNumber != null) {
            throw new ApiError(100003, sn.equals(plant.deviceSerialNumber)
                    ? "This device is already bound to this plant" : "This plant already has an inverter");
        }
        Store.Inverter inv = new Store.Inverter();
        inv.serialNumber = sn;
        inv.plantId = plant.id;
        inv.inverterKind = model[0];
        inv.deviceModel = model[1];
        inv.ratedPower = Integer.parseInt(model[2]);
        inv.batteryPorts = Integer.parseInt(model[3]);
        inv.bindTime = Store.now();
        inv.warrantyDate = LocalDate.now().plusYears(5).toString();
        st.inverters.put(sn, inv);
        SettingApi.defaults(st, inv);
        plant.deviceSerialNumber = sn;
        plant.mainInverterKind = inv.inverterKind;
        plant.mainInverterDeviceType = inv.deviceModel;
        plant.startupByBackstage = 1;
        plant.inverterConfigureNetwork = 1;
    }

    /** Battery cabinet status "1".."6" (charging, discharge, sleep, fault, offline, normal). */
    static String batteryStatus(Store.Inverter inv, int storageNumber) {
        if (!"1".equals(inv.onLineStatus) && !"2".equals(inv.onLineStatus)) {
            return "5";
        }
        String reported = inv.readings.get(storageNumber == 2 ? "batteryStatus2" : "batteryStatus");
        return reported == null ? "6" : reported;
    }

    static String capacity(List<Store.Battery> packs) {
        double sum = 0;
        for (Store.Battery b : packs) {
            sum += b.ratedEnergy;
        }
        return String.format(Locale.ROOT, "%.2f", sum);
    }

    /**
     * Body {plantId}; data DeviceOverviewListBean: the inverter ("device"), one entry per battery
     * cabinet that holds packs ("battery"), then the security guards and circuit breakers.
     */
    static Reply overview(Store st, Request r) {
        Store.Plant plant = PlantApi.plant(st, r.body("plantId"));
        List<Map<String, Object>> list = new ArrayList<>();
        Store.Inverter inv = st.inverterOfPlant(plant.id);
        if (inv != null) {
            list.add(Reply.obj(
                    "plantId", plant.id,
                    "deviceCategory", "device",
                    "deviceStatus", inv.onLineStatus,
                    "deviceType", inv.deviceModel,
                    "serialNumber", inv.serialNumber,
                    "deviceSerialNumber", inv.serialNumber,
                    "batteryEnergyStorageNumber", 1));
            for (int n = 1; n <= inv.batteryPorts; n++) {
                List<Store.Battery> packs = st.batteriesOf(inv.serialNumber, n);
                if (packs.isEmpty()) {
                    continue;
                }
                String capacity = capacity(packs);
                list.add(Reply.obj(
                        "plantId", plant.id,
                        "deviceCategory", "battery",
                        "deviceStatus", batteryStatus(inv, n),
                        "deviceType", packs.get(0).batterySerialNumber.substring(0,
                                Math.min(4, packs.get(0).batterySerialNumber.length())),
                        "serialNumber", packs.get(0).batterySerialNumber,
                        "number", String.valueOf(packs.size()),
                        "capacity", capacity,
                        "batteryEnergyStorageName", "Battery " + n,
                        "batterySerialNumber", packs.get(0).batterySerialNumber,
                        "deviceSerialNumber", inv.serialNumber,
                        "totalRatedCapacity", capacity,
                        "batteryEnergyStorageNumber", n));
            }
        }
        for (Store.Guardian g : st.guardians.values()) {
            if (g.plantId.equals(plant.id)) {
                list.add(Reply.obj(
                        "plantId", plant.id,
                        "deviceCategory", g.deviceType,
                        "deviceStatus", GuardApi.status(st, g),
                        "deviceType", GuardApi.typeName(g.deviceType),
                        "serialNumber", g.gatewayUniqueNumber,
                        "deviceSerialNumber", g.securityGuardSerialNumber,
                        "batteryEnergyStorageNumber", 1));
            }
        }
        return Reply.ok(Reply.obj("appDeviceOverviewList", list));
    }

    /**
     * Body {plantId, deviceSerialNumber, batteryEnergyStorageNumber?}; data PlantDeviceInfo: the
     * inverter, and the battery cabinet named (cabinet 1 when none is named and it holds packs).
     * Battery readings (batterySoc, batteryCurrent, batteryPower; "...2" for cabinet 2) are what
     * the inverter last reported, null before.
     */
    static Reply detail(Store st, Request r) {
        Store.Plant plant = PlantApi.plant(st, r.body("plantId"));
        Store.Inverter inv = SettingApi.inverter(st, r.body("deviceSerialNumber"), plant.id);
        Map<String, Object> inverterInfo = Reply.obj(
                "plantName", plant.plantName,
                "deviceSerialNumber", inv.serialNumber,
                "deviceModel", inv.deviceModel,
                "newQualityGuaranteeYearDate", inv.warrantyDate,
                "onLineStatus", inv.onLineStatus,
                "inverterControl", inv.settings.get("inverterControl"));
        String named = r.body("batteryEnergyStorageNumber");
        int n = storageNumber(named);
        List<Store.Battery> packs = st.batteriesOf(inv.serialNumber, n);
        Map<String, Object> batteryInfo = null;
        if ((named != null || !packs.isEmpty()) && n <= inv.batteryPorts) {
            String suffix = n == 2 ? "2" : "";
            batteryInfo = Reply.obj(
                    "batteryStatus", batteryStatus(inv, n),
                    "totalRatedCapacity", capacity(packs),
                    "numberOfBattery", String.valueOf(packs.size()),
                    "batterySoc", inv.readings.get("batterySoc" + suffix),
                    "batteryCurrent", inv.readings.get("batteryCurrent" + suffix),
                    "batteryPower", inv.readings.get("batteryPower" + suffix));
        }
        return Reply.ok(Reply.obj("inverterInfo", inverterInfo, "batteryInfo", batteryInfo));
    }

    private static int storageNumber(String value) {
        if (value == null || value.trim().isEmpty()) {
            return 1;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Unknown battery cabinet " + value);
        }
    }

    static String batteryModel(String sn) {
        String s = sn.trim().toUpperCase(Locale.ROOT);
        return s.substring(0, Math.min(4, s.length()));
    }

    /** Whether a pack's model matches the packs already in the cabinet (true when it is empty). */
    static boolean matches(Store st, Store.Inverter inv, int n, String batterySn) {
        for (Store.Battery b : st.batteriesOf(inv.serialNumber, n)) {
            if (!batteryModel(b.batterySerialNumber).equals(batteryModel(batterySn))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Body {plantId, batterySerialNumber, deviceSerialNumber, matchOrNot, batteryEnergyStorageNumber?
     * ("1" when absent)}.
     */
    static Reply addBattery(Store st, Request r) {
        Store.Plant plant = PlantApi.plant(st, r.body("plantId"));
        String batterySn = AccountApi.required(r.body("batterySerialNumber"), "Please enter the battery serial number");
        Store.Inverter inv = SettingApi.inverter(st, r.body("deviceSerialNumber"), plant.id);
        int n = storageNumber(r.body("batteryEnergyStorageNumber"));
        if (inv.batteryPorts == 0) {
            throw new ApiError(400, inv.deviceModel + " takes no batteries");
        }
        if (n < 1 || n > inv.batteryPorts) {
            throw new ApiError(400, inv.deviceModel + " has no battery cabinet " + n);
        }
        Store.Battery bound = st.batteryBySerialNumber(batterySn);
        if (bound != null) {
            throw new ApiError(100111, bound.deviceSerialNumber.equals(inv.serialNumber)
                    ? "This battery has already been added" : "This battery is already bound to another inverter");
        }
        List<Store.Battery> packs = st.batteriesOf(inv.serialNumber, n);
        if (packs.size() >= PACKS_PER_CABINET) {
            throw new ApiError(100128, "Battery cabinet " + n + " is full (" + PACKS_PER_CABINET + " packs)");
        }
        boolean matched = matches(st, inv, n, batterySn);
        if (!matched && !"false".equalsIgnoreCase(r.body("matchOrNot"))) {
            throw new ApiError(100129, "This battery does not match the batteries in cabinet " + n);
        }
        Store.Battery b = new Store.Battery();
        b.batteryMapDeviceId = st.newId();
        b.batterySerialNumber = batterySn;
        b.deviceSerialNumber = inv.serialNumber;
        b.plantId = plant.id;
        b.storageNumber = n;
        b.ratedEnergy = PACK_ENERGY;
        b.matched = matched;
        b.createTime = Store.now();
        b.warrantyDate = LocalDate.now().plusYears(10).toString();
        st.batteries.put(b.batteryMapDeviceId, b);
        return Reply.ok(null);
    }

    /** Body {plantId, batterySerialNumber, deviceSerialNumber}; data BatteryMatch (cabinet 1). */
    static Reply matchBattery(Store st, Request r) {
        Store.Plant plant = PlantApi.plant(st, r.body("plantId"));
        String batterySn = AccountApi.required(r.body("batterySerialNumber"), "Please enter the battery serial number");
        Store.Inverter inv = SettingApi.inverter(st, r.body("deviceSerialNumber"), plant.id);
        return Reply.ok(Reply.obj("matchOrNot", matches(st, inv, storageNumber(r.body("batteryEnergyStorageNumber")), batterySn)));
    }

    /**
     * Body {plantId, batteryEnergyStorageNumber?}; the bare BatteryPackBean {code, msg, success,
     * data:[pack]}: the packs of the plant's inverter, of the cabinet named or all.
     */
    static Reply batteryList(Store st, Request r) {
        Store.Plant plant = PlantApi.plant(st, r.body("plantId"));
        String named = r.body("batteryEnergyStorageNumber");
        List<Map<String, Object>> data = new ArrayList<>();
        Store.Inverter inv = st.inverterOfPlant(plant.id);
        if (inv != null) {
            for (Store.Battery b : st.batteriesOf(inv.serialNumber, named == null ? null : storageNumber(named))) {
                data.add(Reply.obj(
                        "batteryMapDeviceId", b.batteryMapDeviceId,
                        "batterySerialNumber", b.batterySerialNumber,
                        "batteryStatus", batteryStatus(inv, b.storageNumber),
                        "newQualityQuaranteeYear", "10",
                        "ratedBatteryEnergy", String.format(Locale.ROOT, "%.2f", b.ratedEnergy),
                        "exitFactoryDate", null,
                        "qualityQuaranteeDate", b.warrantyDate));
            }
        }
        return Reply.ok(data);
    }

    /** Body {batteryMapDeviceId}. */
    static Reply deleteBattery(Store st, Request r) {
        String id = AccountApi.required(r.body("batteryMapDeviceId"), "Please choose a battery");
        if (st.batteries.remove(id) == null) {
            throw new ApiError(400, "Battery not found");
        }
        return Reply.ok(null);
    }

    private static String guardianType(Request r) {
        String type = r.body("deviceType");
        if (!"guardian".equals(type) && !"backupBox".equals(type)) {
            throw new ApiError(400, "Unknown device type " + type);
        }
        return type;
    }

    /** Body {plantId, gatewayUniqueNumber, deviceType:"guardian"|"backupBox"}. */
    static Reply addGuardian(Store st, Request r) {
        Store.Plant plant = PlantApi.plant(st, r.body("plantId"));
        String number = AccountApi.required(r.body("gatewayUniqueNumber"), "Please enter the serial number");
        String type = guardianType(r);
        Store.Guardian bound = st.guardian(number);
        if (bound != null) {
            throw new ApiError(100127, bound.plantId.equals(plant.id)
                    ? "This device is already bound to this plant" : "This device is already bound to another plant");
        }
        for (Store.Guardian g : st.guardians.values()) {
            if (g.plantId.equals(plant.id) && g.deviceType.equals(type)) {
                throw new ApiError(100130, "This plant already has a " + GuardApi.typeName(type).toLowerCase(Locale.ROOT));
            }
        }
        Store.User user = st.currentUser(r);
        Store.Guardian g = new Store.Guardian();
        g.gatewayUniqueNumber = number;
        g.securityGuardSerialNumber = number + "01";
        g.plantId = plant.id;
        g.deviceType = type;
        g.createTime = Store.now();
        g.createUser = user == null ? "" : user.id;
        g.createUserAccount = user == null ? "" : user.account;
        GuardApi.defaults(g);
        st.guardians.put(number, g);
        return Reply.ok(null);
    }

    /** Body {plantId, gatewayUniqueNumber, deviceType}. */
    static Reply unbindGuardian(Store st, Request r) {
        Store.Plant plant = PlantApi.plant(st, r.body("plantId"));
        String type = guardianType(r);
        Store.Guardian g = GuardApi.guardian(st, r.body("gatewayUniqueNumber"), plant.id);
        if (!g.deviceType.equals(type)) {
            throw new ApiError(400, "Device " + g.gatewayUniqueNumber + " is not a "
                    + GuardApi.typeName(type).toLowerCase(Locale.ROOT));
        }
        st.guardians.remove(g.gatewayUniqueNumber);
        return Reply.ok(null);
    }
}
