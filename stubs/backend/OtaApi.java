/*
 * Part of the stand-in for the app's backend server (for tests and the start command): firmware
 * updates of an inverter's Wi-Fi dongle (bigType "wifibom") and the app's own update query.
 *
 * Per dongle: its firmware version and an upgrade state, currentStatus 0 issued, 1 upgrading,
 * 2 done (also: never upgraded), 3 failed. issueUpgrade moves it to 1 with the newest version as
 * target; the dongle's report ends it (BackendServer.finishOta: 2 with the new version, or 3). The
 * newest version is set with BackendServer.setOtaLatestVersion.
 */
package backend;

final class OtaApi {
    private OtaApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "obbetia-client/app/ota/queryUpgradeEnable", OtaApi::queryUpgradeEnable);
        s.route("POST", "obbetia-client/app/ota/issueUpgrade", OtaApi::issueUpgrade);
        s.route("GET", "obbetia-client/app/ota/upgrading", OtaApi::upgrading);
    }

    /** Whether version a is newer than b, comparing their numbers in order ("V1.0.10" > "V1.0.9"). */
    static boolean newer(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    private static void checkType(String bigType) {
        if (bigType != null && !bigType.isEmpty() && !bigType.equals("wifibom")) {
            throw new ApiError(400, "Unknown firmware type " + bigType);
        }
    }

    static boolean upgrading(Store.Inverter inv) {
        return inv.otaStatus == 0 || inv.otaStatus == 1;
    }

    /**
     * Query bigType=wifibom, smallType, plantId, deviceSerialNumber; data OtaInfoBean
     * {currentVersionNumber, deviceSerialNumber, latestVersionNumber, otaPackDesc, upgradeEnable,
     * currentStatus}.
     */
    static Reply queryUpgradeEnable(Store st, Request r) {
        checkType(r.query("bigType"));
        Store.Inverter inv = SettingApi.inverter(st, r.query("deviceSerialNumber"), r.query("plantId"));
        return Reply.ok(Reply.obj(
                "currentVersionNumber", inv.dongleVersion,
                "deviceSerialNumber", inv.serialNumber,
                "latestVersionNumber", st.otaLatestVersion,
                "otaPackDesc", st.otaPackDesc,
                "upgradeEnable", !upgrading(inv) && newer(st.otaLatestVersion, inv.dongleVersion),
                "currentStatus", inv.otaStatus));
    }

    /** Body {plantId, deviceSerialNumber, bigType:"wifibom", smallType}; starts the upgrade. */
    static Reply issueUpgrade(Store st, Request r) {
        checkType(r.body("bigType"));
        Store.Inverter inv = SettingApi.inverter(st, r.body("deviceSerialNumber"), r.body("plantId"));
        if (upgrading(inv)) {
            throw new ApiError(400, "An upgrade is already running");
        }
        if (!newer(st.otaLatestVersion, inv.dongleVersion)) {
            throw new ApiError(400, "The firmware is already the latest version");
        }
        inv.otaStatus = 1;
        inv.otaTarget = st.otaLatestVersion;
        return Reply.ok(null);
    }

    /**
     * Query bigType=app, smallType=user_app, currentVersion: whether the app at that version has
     * an update; data {isNewVersion, versionNumber, remark, whetherToForceUpgrade} against the
     * latest app version (BackendServer.setAppLatestVersion).
     */
    static Reply upgrading(Store st, Request r) {
        if (r.query("bigType") != null && !r.query("bigType").isEmpty() && !r.query("bigType").equals("app")) {
            throw new ApiError(400, "Unknown type " + r.query("bigType"));
        }
        String current = AccountApi.required(r.query("currentVersion"), "Please give the current version");
        boolean update = newer(st.appVersionNumber, current);
        return Reply.ok(Reply.obj(
                "isNewVersion", update ? 1 : 0,
                "versionNumber", st.appVersionNumber,
                "remark", st.appVersionRemark,
                "whetherToForceUpgrade", update ? st.appForceUpgrade : 0));
    }
}
