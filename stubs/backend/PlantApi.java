/*
 * Part of the stand-in for the app's backend server (for tests and the start command): the plant
 * endpoints (list/search, detail, add, edit, delete), the region tree and the operation
 * companies / agent users a plant can name, one handler each, answered from the Store.
 */
package backend;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class PlantApi {
    private PlantApi() {
    }

    static void register(BackendServer s) {
        s.route("POST", "obbetia-client/app/plant/queryBySelf/v2/{size}/{current}", PlantApi::list);
        s.route("POST", "obbetia-client/app/plant/detail", PlantApi::detail);
        s.route("POST", "obbetia-client/app/plant/add", PlantApi::add);
        s.route("POST", "obbetia-client/app/plant/edit", PlantApi::edit);
        s.route("POST", "obbetia-client/app/plant/delete", PlantApi::delete);
        s.route("GET", "blade-system/region/lazy-tree", PlantApi::regions);
        s.route("GET", "obbetia-client/app/operation/company", PlantApi::companies);
        s.route("GET", "obbetia-client/app/operation/agentUser", PlantApi::agentUsers);
    }

    /**
     * Path .../{size}/{current} (the app sends 1000/1); body {currencyUser} = the login name, the
     * caller when empty; optional plantName filters by name (contains, any case). data: a page
     * whose size is the number of records on it.
     */
    static Reply list(Store st, Request r) {
        int size = number(r.pathVar("size"), 10);
        int current = number(r.pathVar("current"), 1);
        String currencyUser = r.body("currencyUser");
        Store.User user = currencyUser == null || currencyUser.trim().isEmpty()
                ? st.currentUser(r) : st.userByLoginName(currencyUser);
        if (user == null && (currencyUser == null || currencyUser.trim().isEmpty())) {
            throw new ApiError(401, "Please log in first");
        }
        String search = r.body("plantName");
        List<Store.Plant> all = new ArrayList<>();
        for (Store.Plant p : st.plants.values()) {
            if (user != null && p.ownerId.equals(user.id) && (search == null
                    || p.plantName.toLowerCase(Locale.ROOT).contains(search.trim().toLowerCase(Locale.ROOT)))) {
                all.add(0, p);
            }
        }
        int total = all.size();
        int pages = size <= 0 ? 0 : (total + size - 1) / size;
        int from = Math.min(total, Math.max(0, (current - 1) * size));
        int to = Math.min(total, from + Math.max(0, size));
        List<Map<String, Object>> records = new ArrayList<>();
        for (Store.Plant p : all.subList(from, to)) {
            records.add(record(st, p));
        }
        return Reply.ok(Reply.obj(
                "countId", "",
                "current", current,
                "maxLimit", 0,
                "optimizeCountSql", true,
                "orders", new ArrayList<>(),
                "pages", pages,
                "records", records,
                "searchCount", true,
                "size", records.size(),
                "total", total));
    }

    /** Body {plantId}; data PlantBean.Record. */
    static Reply detail(Store st, Request r) {
        return Reply.ok(record(st, plant(st, r.body("plantId"))));
    }

    /**
     * Body {plantName, countryCode, provinceCode, cityCode, countyCode, detailAddress, timeZone,
     * installCapacity, operationCompanyId?, operationUserId?}; data the new plant id. The owner is
     * the caller.
     */
    static Reply add(Store st, Request r) {
        Store.User user = st.currentUser(r);
        if (user == null) {
            throw new ApiError(401, "Please log in first");
        }
        Store.Plant p = new Store.Plant();
        p.id = st.newId();
        p.ownerId = user.id;
        p.plantNum = st.newPlantNum();
        p.installCapacity = r.body("installCapacity") == null ? "" : r.body("installCapacity");
        p.createTime = Store.now();
        p.createUser = user.id;
        p.createUserAccount = user.account;
        fill(st, p, r, user);
        st.plants.put(p.id, p);
        return Reply.ok(p.id);
    }

    /** Body: the fields of add without installCapacity, plus id. */
    static Reply edit(Store st, Request r) {
        Store.Plant p = plant(st, r.body("id"));
        Store.User user = st.currentUser(r);
        fill(st, p, r, user == null ? st.users.get(p.ownerId) : user);
        return Reply.ok(null);
    }

    /**
     * POST with query ids (comma separated), no body; 100028 when a plant does not exist. Its
     * devices are freed.
     */
    static Reply delete(Store st, Request r) {
        String ids = AccountApi.required(r.query("ids"), "Please choose a plant");
        List<String> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            plant(st, id);
            list.add(id.trim());
        }
        for (String id : list) {
            st.removePlant(id);
        }
        return Reply.ok(null);
    }

    /** Query parentCode ("0" = countries); bare RegionBean {code, msg, success, data:[...]}. */
    static Reply regions(Store st, Request r) {
        String parent = r.query("parentCode") == null || r.query("parentCode").isEmpty()
                ? "0" : r.query("parentCode");
        List<Map<String, Object>> data = new ArrayList<>();
        for (Store.Region region : st.regions) {
            if (!region.parentCode.equals(parent)) {
                continue;
            }
            boolean hasChildren = false;
            for (Store.Region child : st.regions) {
                hasChildren |= child.parentCode.equals(region.code);
            }
            data.add(Reply.obj(
                    "hasChildren", hasChildren,
                    "id", region.code,
                    "idStr", region.code,
                    "key", region.code,
                    "parentId", region.parentCode,
                    "title", region.name,
                    "value", region.code));
        }
        return Reply.ok(data);
    }

    /** data List<CompanyBean>. */
    static Reply companies(Store st, Request r) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Store.Company c : st.companies) {
            data.add(companyBean(c));
        }
        return Reply.ok(data);
    }

    /** Query agentId (the company's id), deptId; data List<AgentUserBean>. */
    static Reply agentUsers(Store st, Request r) {
        String agentId = r.query("agentId");
        String deptId = r.query("deptId");
        List<Map<String, Object>> data = new ArrayList<>();
        for (Store.AgentUser a : st.agentUsers) {
            Store.Company c = null;
            for (Store.Company company : st.companies) {
                if (company.id.equals(a.companyId)) {
                    c = company;
                }
            }
            if (c != null && (agentId == null || agentId.isEmpty() || agentId.equals(c.id))
                    && (deptId == null || deptId.isEmpty() || deptId.equals(c.deptId))) {
                data.add(agentUserBean(a));
            }
        }
        return Reply.ok(data);
    }

    private static void fill(Store st, Store.Plant p, Request r, Store.User user) {
        p.plantName = AccountApi.required(r.body("plantName"), "Please enter the plant name");
        p.countryCode = orDefault(r.body("countryCode"), "00");
        p.provinceCode = orDefault(r.body("provinceCode"), "0");
        p.cityCode = orDefault(r.body("cityCode"), "0");
        p.countyCode = orDefault(r.body("countyCode"), "0");
        p.detailAddress = orDefault(r.body("detailAddress"), "");
        p.timeZone = orDefault(r.body("timeZone"), "");
        String companyId = r.body("operationCompanyId");
        String agentUserId = r.body("operationUserId");
        if (companyId != null && !companyId.isEmpty() && st.companyByDeptId(companyId) == null) {
            throw new ApiError(400, "Unknown operation company");
        }
        if (agentUserId != null && !agentUserId.isEmpty() && st.agentUser(agentUserId) == null) {
            throw new ApiError(400, "Unknown account");
        }
        p.operationCompanyId = companyId;
        p.operationUserId = agentUserId;
        p.updateTime = Store.now();
        p.updateUser = user == null ? "" : user.id;
        p.updateUserAccount = user == null ? "" : user.account;
    }

    static Store.Plant plant(Store st, String id) {
        if (id == null || id.trim().isEmpty() || !st.plants.containsKey(id.trim())) {
            throw new ApiError(100028, "The plant does not exist");
        }
        return st.plants.get(id.trim());
    }

    /** PlantBean.Record; every non-null field of the app's bean is filled. */
    static Map<String, Object> record(Store st, Store.Plant p) {
        String countryName = st.regionName(p.countryCode);
        String provinceName = st.regionName(p.provinceCode);
        String cityName = st.regionName(p.cityCode);
        String countyName = st.regionName(p.countyCode);
        StringBuilder address = new StringBuilder();
        for (String part : new String[]{countryName, provinceName, cityName, countyName, p.detailAddress}) {
            if (part != null && !part.isEmpty()) {
                address.append(address.length() == 0 ? "" : " ").append(part);
            }
        }
        boolean bound = p.deviceSerialNumber != null;
        Store.Company company = p.operationCompanyId == null ? null : st.companyByDeptId(p.operationCompanyId);
        Store.AgentUser agent = p.operationUserId == null ? null : st.agentUser(p.operationUserId);
        Store.Inverter inv = st.inverterOfPlant(p.id);
        int packs = inv == null ? 0 : st.batteriesOf(inv.serialNumber, null).size();
        int guards = 0;
        for (Store.Guardian g : st.guardians.values()) {
            guards += g.plantId.equals(p.id) ? 1 : 0;
        }
        RunningApi.Totals totals = inv == null || !inv.everOnline ? null : RunningApi.totals(st, p, inv);
        String plantStatus = inv == null || "0".equals(inv.onLineStatus) ? "0"
                : "2".equals(inv.onLineStatus) || st.openAlarms(p.id) > 0 ? "2" : "1";
        long runDay = ChronoUnit.DAYS.between(
                LocalDateTime.parse(p.createTime, Store.TIME).toLocalDate(), LocalDateTime.now().toLocalDate());
        return Reply.obj(
                "id", p.id,
                "address", address.toString(),
                "batteryNumber", String.valueOf(packs),
                "carbonEmission", "0",
                "chargingStation", "0",
                "cityCode", p.cityCode,
                "cityName", cityName,
                "containDevice", bound ? "1" : "0",
                "country", countryName,
                "countryCode", p.countryCode,
                "countryName", countryName,
                "countyCode", p.countyCode,
                "countyName", countyName,
                "createDept", "",
                "createTime", p.createTime,
                "createUser", p.createUser,
                "createUserAccount", p.createUserAccount,
                "detailAddress", p.detailAddress,
                "deviceNumber", String.valueOf((bound ? 1 : 0) + packs + guards),
                "devicePower", inv == null ? "0" : String.valueOf(inv.ratedPower / 1000),
                "energyBatteryPower", String.format(Locale.ROOT, "%.2f", packs * DeviceApi.PACK_ENERGY),
                "installCapacity", p.installCapacity,
                "installDate", p.createTime.substring(0, 10),
                "installTeam", "",
                "isDeleted", 0,
                "operationTeam", company == null ? "" : company.companyName,
                "photovoltaicNumber", 0,
                "plantName", p.plantName,
                "plantNum", p.plantNum,
                "plantStatus", plantStatus,
                "provinceCode", p.provinceCode,
                "provinceName", provinceName,
                "pvHisPowerGenerationSum", totals == null ? 0 : (int) Math.round(totals.pvTotal),
                "pvPowerGenerationSum", totals == null ? 0 : (int) Math.round(totals.pvToday),
                "regionArea", (countryName + " " + provinceName + " " + cityName + " " + countyName).trim(),
                "runDay", (int) runDay,
                "status", 1,
                "tenantId", Store.TENANT_ID,
                "timeZone", p.timeZone,
                "totalBatteryCapacity", (int) Math.round(packs * DeviceApi.PACK_ENERGY),
                "totalEnergy", totals == null ? 0 : (int) Math.round(totals.pvTotal),
                "updateTime", p.updateTime,
                "updateUser", p.updateUser,
                "updateUserAccount", p.updateUserAccount,
                "deviceSerialNumber", p.deviceSerialNumber,
                "startupByBackstage", p.startupByBackstage,
                "inverterConfigureNetwork", p.inverterConfigureNetwork,
                "powerGeneration", totals == null ? null : RunningApi.energy(totals.pvToday),
                "loadCapacity", packs == 0 ? null : RunningApi.energy(packs * DeviceApi.PACK_ENERGY),
                "powerConsumption", null,
                "companyInfo", company == null ? null : companyBean(company),
                "agentUserInfo", agent == null ? null : agentUserBean(agent),
                "inverterKind", p.mainInverterKind,
                "inverterKindArr", bound ? Reply.obj("mainInverterKind", p.mainInverterKind,
                        "subInverterKind", p.subInverterKind) : null,
                "inverterDeviceTypeArr", bound ? Reply.obj("mainInverterDeviceType",
                        p.mainInverterDeviceType) : null);
    }

    static Map<String, Object> companyBean(Store.Company c) {
        return Reply.obj("agentNumber", c.agentNumber, "companyName", c.companyName,
                "deptId", c.deptId, "id", c.id);
    }

    static Map<String, Object> agentUserBean(Store.AgentUser a) {
        return Reply.obj("account", a.account, "id", a.id, "name", a.name, "phone", a.phone,
                "phoneDiallingCode", a.diallingCode, "realName", a.realName);
    }

    private static String orDefault(String value, String fallback) {
        return value == null || value.trim().isEmpty() ? fallback : value.trim();
    }

    private static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
