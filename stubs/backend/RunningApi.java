/*
 * Part of the stand-in for the app's backend server (for tests and the start command): a plant's
 * running data (header figures, history charts) and its weather.
 *
 * Nothing is recorded from a real inverter, so the history is generated, the same on every call,
 * from the plant's state: its bound inverter (kind, rated power), its battery packs (capacity, per
 * cabinet), the inverter's stored settings (charge / discharge limits and SOC ends, feed-in on or
 * off, energy mode) and the date. Per day a seeded cloudiness and the season shape a PV curve; a
 * household load curve is served by PV, then the batteries, then the grid. There is data from the
 * plant's creation date up to now once its inverter has been online (none for the future, none
 * without an inverter).
 *
 * Wire form: energies are "number unit" strings ("12.34 kWh"); the day report has 288 points
 * (5 minutes each, key "HH:mm", value in W, SOC in %), the week report 7 (Monday to Sunday, key
 * "MM-dd"), the month report one per day (key "dd"), the year report 12 (key "MM"), all in kWh.
 * The header query answers the totals and the figures of the day named (plus that day's
 * self-sufficiency); the chart query answers the self-sufficiency of the period and its report
 * only (its batteryAccumulatedDischargeEnergy stays null: the app stops drawing when it is set).
 */
package backend;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

final class RunningApi {
    private RunningApi() {
    }

    static final int SLOTS = 288;

    static void register(BackendServer s) {
        s.route("POST", "obbetia-client/app/plant/queryRunningStateHeader/v2", RunningApi::header);
        s.route("POST", "obbetia-client/app/plant/queryRunningStateChart/v2", RunningApi::chart);
        s.route("POST", "obbetia-client/app/plant/queryRunningState/v2", RunningApi::runningState);
        s.route("GET", "obbetia-client/app/weather/detail", RunningApi::weather);
    }

    /** One day, slot by slot: powers in W, SOC in %. */
    static final class Day {
        final double[] pv = new double[SLOTS];
        final double[] load = new double[SLOTS];
        final double[] gridImport = new double[SLOTS];
        final double[] feedIn = new double[SLOTS];
        final double[][] charge = new double[3][SLOTS];
        final double[][] discharge = new double[3][SLOTS];
        final double[][] soc = new double[3][SLOTS];
        /** Slots that have happened (288 for a past day, 0 for a future one). */
        int slots;
        double cloud;
    }

    /** Energies in kWh over a period. */
    static final class Sum {
        double pv;
        double load;
        double gridImport;
        double feedIn;
        final double[] charge = new double[3];
        final double[] discharge = new double[3];

        void add(Day d) {
            pv += kwh(d.pv);
            load += kwh(d.load);
            gridImport += kwh(d.gridImport);
            feedIn += kwh(d.feedIn);
            for (int c = 1; c <= 2; c++) {
                charge[c] += kwh(d.charge[c]);
                discharge[c] += kwh(d.discharge[c]);
            }
        }

        double chargeAll() {
            return charge[1] + charge[2];
        }

        double dischargeAll() {
            return discharge[1] + discharge[2];
        }
    }

    /** Since the plant's creation, and today. */
    static final class Totals {
        double pvTotal;
        double pvToday;
    }

    static double kwh(double[] watts) {
        double sum = 0;
        for (double w : watts) {
            sum += w;
        }
        return sum / 12 / 1000;
    }

    static String energy(double kwh) {
        return String.format(Locale.ROOT, "%.2f kWh", kwh);
    }

    private static double setting(Store.Inverter inv, String key, double fallback) {
        try {
            return Double.parseDouble(inv.settings.get(key));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The same numbers for the same plant and day; neighbouring days differ. */
    static Random random(Store.Plant p, LocalDate date) {
        long h = (p.id + "|" + date).hashCode() * 0x9E3779B97F4A7C15L;
        return new Random(h ^ (h >>> 29));
    }

    private static double bell(double h, double centre, double width) {
        double x = (h - centre) / width;
        return Math.exp(-x * x / 2);
    }

    /** The generated day of a plant; all zero outside its life or without an inverter. */
    static Day day(Store st, Store.Plant p, Store.Inverter inv, LocalDate date) {
        Day d = new Day();
        LocalDateTime now = LocalDateTime.now();
        LocalDate created = LocalDateTime.parse(p.createTime, Store.TIME).toLocalDate();
        if (inv == null || !inv.everOnline || date.isBefore(created) || date.isAfter(now.toLocalDate())) {
            return d;
        }
        d.slots = date.isEqual(now.toLocalDate()) ? Math.min(SLOTS, (now.getHour() * 60 + now.getMinute()) / 5 + 1) : SLOTS;
        Random random = random(p, date);
        d.cloud = 0.35 + 0.65 * random.nextDouble();
        double season = Math.cos(2 * Math.PI * (date.getDayOfYear() - 172) / 365.0);
        double peak = inv.ratedPower * 0.85 * d.cloud * (0.75 + 0.25 * season);
        double halfDay = 6 + 1.5 * season;
        double baseLoad = Math.max(300, inv.ratedPower * 0.05);
        boolean battery = !"PhotovoltaicInverter".equals(inv.inverterKind);
        boolean feedIn = !"0".equals(inv.settings.get("feedInGridFunction"));
        boolean backup = "2".equals(inv.settings.get("hybridWorkMode"));
        double[] capacity = new double[3];
        double[] soc = new double[3];
        double[] socHigh = new double[3];
        double[] socLow = new double[3];
        double[] maxCharge = new double[3];
        double[] maxDischarge = new double[3];
        for (int c = 1; c <= inv.batteryPorts && battery; c++) {
            for (Store.Battery b : st.batteriesOf(inv.serialNumber, c)) {
                capacity[c] += b.ratedEnergy;
            }
            String n = c == 2 ? "2" : "";
            soc[c] = 30 + 40 * random.nextDouble();
            socHigh[c] = setting(inv, c == 2 ? "capacityOfChargeEnd2" : "capacityOfChargerEnd", 100);
            socLow[c] = backup ? socHigh[c] : setting(inv, "capacityOfDischargeEndOnGrid" + n, 20);
            maxCharge[c] = setting(inv, c == 2 ? "maximumChargePower2" : "maximumChargerPower", inv.ratedPower);
            maxDischarge[c] = setting(inv, c == 2 ? "maximumDischargePower2" : "maximumDischargerPower", inv.ratedPower);
        }
        double totalCapacity = capacity[1] + capacity[2];
        for (int i = 0; i < d.slots; i++) {
            double h = (i + 0.5) / 12.0;
            double sun = Math.max(0, Math.cos(Math.PI / 2 * (h - 12) / halfDay));
            double pv = Math.abs(h - 12) >= halfDay ? 0 : peak * sun * (0.9 + 0.1 * random.nextDouble());
            double load = baseLoad * (1 + 1.2 * bell(h, 7.5, 1) + 1.8 * bell(h, 19.5, 1.5)) * (0.9 + 0.2 * random.nextDouble());
            double surplus = pv - load;
            double charged = 0;
            double discharged = 0;
            for (int c = 1; c <= 2; c++) {
                if (capacity[c] <= 0) {
                    continue;
                }
                double share = capacity[c] / totalCapacity;
                double room = capacity[c] * 1000 * 12 / 100;
                if (surplus > 0) {
                    double w = Math.max(0, Math.min(Math.min(surplus * share, maxCharge[c]), (socHigh[c] - soc[c]) * room));
                    soc[c] += w / room;
                    d.charge[c][i] = w;
                    charged += w;
                } else {
                    double w = Math.max(0, Math.min(Math.min(-surplus * share, maxDischarge[c]), (soc[c] - socLow[c]) * room));
                    soc[c] -= w / room;
                    d.discharge[c][i] = w;
                    discharged += w;
                }
                d.soc[c][i] = soc[c];
            }
            double export = Math.max(0, pv - load - charged);
            if (!feedIn) {
                pv -= export;
                export = 0;
            }
            d.pv[i] = pv;
            d.load[i] = load;
            d.feedIn[i] = export;
            d.gridImport[i] = Math.max(0, load - pv - discharged);
        }
        return d;
    }

    static Totals totals(Store st, Store.Plant p, Store.Inverter inv) {
        Totals t = new Totals();
        Sum sum = sum(st, p, inv, LocalDateTime.parse(p.createTime, Store.TIME).toLocalDate(), LocalDate.now());
        t.pvTotal = sum.pv;
        t.pvToday = kwh(day(st, p, inv, LocalDate.now()).pv);
        return t;
    }

    static Sum sum(Store st, Store.Plant p, Store.Inverter inv, LocalDate from, LocalDate to) {
        Sum sum = new Sum();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            sum.add(day(st, p, inv, d));
        }
        return sum;
    }

    /** The plant and its inverter a running-data query names (no inverter: all zero). */
    private static Store.Inverter inverterOf(Store st, Store.Plant p, Request r) {
        Store.Inverter inv = st.inverterOfPlant(p.id);
        String sn = r.body("deviceSerialNumber");
        if (sn != null && !sn.trim().isEmpty() && (inv == null || !inv.serialNumber.equals(sn.trim()))) {
            throw new ApiError(400, "Device " + sn.trim() + " does not belong to this plant");
        }
        return inv;
    }

    /** type 0 day / 1 week (yyyy-MM-dd), 2 month (yyyy-MM), 3 year (yyyy); {first, last} day. */
    private static LocalDate[] period(Request r) {
        String type = r.body("type") == null ? "0" : r.body("type");
        String scope = AccountApi.required(r.body("dataScope"), "Please choose a date");
        try {
            switch (type) {
                case "0": {
                    LocalDate d = LocalDate.parse(scope);
                    return new LocalDate[]{d, d};
                }
                case "1": {
                    LocalDate monday = LocalDate.parse(scope).with(DayOfWeek.MONDAY);
                    return new LocalDate[]{monday, monday.plusDays(6)};
                }
                case "2": {
                    YearMonth m = YearMonth.parse(scope.length() > 7 ? scope.substring(0, 7) : scope);
                    return new LocalDate[]{m.atDay(1), m.atEndOfMonth()};
                }
                case "3": {
                    int y = Integer.parseInt(scope.substring(0, 4));
                    return new LocalDate[]{LocalDate.of(y, 1, 1), LocalDate.of(y, 12, 31)};
                }
                default:
                    throw new ApiError(400, "Unknown type " + type);
            }
        } catch (DateTimeParseException | NumberFormatException | StringIndexOutOfBoundsException e) {
            throw new ApiError(400, "Unknown date " + scope);
        }
    }

    private static int ratio(double part, double whole) {
        return whole <= 0 ? 0 : (int) Math.round(100 * part / whole);
    }

    /** The self-sufficiency and PV use figures of a period. */
    private static void shares(Map<String, Object> bean, Sum s) {
        double self = Math.max(0, s.load - s.gridImport);
        double selfConsumed = Math.max(0, s.pv - s.feedIn);
        int selfRatio = ratio(self, s.load);
        int pvRatio = ratio(s.pv, s.pv + s.gridImport);
        int consumedRatio = ratio(selfConsumed, s.pv);
        bean.put("fromPv", energy(s.pv));
        bean.put("fromGrid", energy(s.gridImport));
        bean.put("fromPvRatio", pvRatio);
        bean.put("pvGridTotal", energy(s.pv + s.gridImport));
        bean.put("selfConsumed", energy(selfConsumed));
        bean.put("selfConsumedRatio", consumedRatio);
        bean.put("fedToGrid", energy(s.feedIn));
        bean.put("fedToGridRatio", s.pv <= 0 ? 0 : 100 - consumedRatio);
        bean.put("selfSufficiency", energy(self));
        bean.put("selfSufficiencyRatio", selfRatio);
        bean.put("fromGridRatio", s.load <= 0 ? 0 : 100 - selfRatio);
        bean.put("selfConsumedAndFedToGridTotal", energy(selfConsumed + s.feedIn));
        bean.put("selfSufficiencyAndFromGridTotal", energy(s.load));
    }

    private static Map<String, Object> headerBean(Store st, Store.Plant p, Store.Inverter inv, LocalDate date) {
        boolean battery = inv != null && !"PhotovoltaicInverter".equals(inv.inverterKind);
        Sum total = sum(st, p, inv, LocalDateTime.parse(p.createTime, Store.TIME).toLocalDate(), LocalDate.now());
        Sum today = new Sum();
        today.add(day(st, p, inv, date));
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("todayEnergy", energy(today.pv));
        bean.put("totalEnergy", energy(total.pv));
        bean.put("batteryDailyChargeEnergy", battery ? energy(today.chargeAll()) : null);
        bean.put("batteryAccumulatedChargeEnergy", battery ? energy(total.chargeAll()) : null);
        bean.put("batteryTodayDischargeEnergy", battery ? energy(today.dischargeAll()) : null);
        bean.put("batteryAccumulatedDischargeEnergy", battery ? energy(total.dischargeAll()) : null);
        bean.put("batteryDailyConsumptionEnergy", energy(today.load));
        bean.put("batteryTotalConsumptionEnergy", energy(total.load));
        bean.put("todayImportEnergy", energy(today.gridImport));
        bean.put("totalImportEnergy", energy(total.gridImport));
        bean.put("hybridWorkMode", inv == null ? null : inv.settings.get("hybridWorkMode"));
        shares(bean, today);
        bean.put("conserveCoal", String.format(Locale.ROOT, "%.2f kg", total.pv * 0.4));
        bean.put("conserveCo2", String.format(Locale.ROOT, "%.2f kg", total.pv * 0.997));
        bean.put("conserveTree", String.format(Locale.ROOT, "%.2f trees", total.pv * 0.997 / 18.3));
        return bean;
    }

    private static List<Map<String, Object>> points(List<String> keys, List<Double> values, String format) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < keys.size(); i++) {
            list.add(Reply.obj("key", keys.get(i), "value", String.format(Locale.ROOT, format, values.get(i))));
        }
        return list;
    }

    private static Map<String, Object> chartBean(Store st, Store.Plant p, Store.Inverter inv, String type, LocalDate[] period) {
        boolean battery = inv == null || !"PhotovoltaicInverter".equals(inv.inverterKind);
        boolean second = inv != null && inv.batteryPorts == 2;
        Map<String, Object> bean = new LinkedHashMap<>();
        Sum sum = sum(st, p, inv, period[0], period[1]);
        shares(bean, sum);
        bean.put("hybridWorkMode", inv == null ? null : inv.settings.get("hybridWorkMode"));
        Map<String, Object> report = new LinkedHashMap<>();
        if (type.equals("0")) {
            Day d = day(st, p, inv, period[0]);
            List<String> keys = new ArrayList<>();
            for (int i = 0; i < SLOTS; i++) {
                keys.add(String.format(Locale.ROOT, "%02d:%02d", i / 12, i % 12 * 5));
            }
            report.put("pvGenerationList", points(keys, list(d.pv), "%.0f"));
            report.put("batteryOutputList", battery ? points(keys, list(d.discharge[1]), "%.0f") : null);
            report.put("powerConsumptionList", points(keys, list(d.load), "%.0f"));
            report.put("gridConsumptionList", points(keys, list(d.gridImport), "%.0f"));
            report.put("feedInGridList", points(keys, list(d.feedIn), "%.0f"));
            report.put("batteryInputList", battery ? points(keys, list(d.charge[1]), "%.0f") : null);
            report.put("batterySocList", battery ? points(keys, list(d.soc[1]), "%.0f") : null);
            report.put("batteryOutput2List", second ? points(keys, list(d.discharge[2]), "%.0f") : null);
            report.put("batteryInput2List", second ? points(keys, list(d.charge[2]), "%.0f") : null);
            report.put("batterySoc2List", second ? points(keys, list(d.soc[2]), "%.0f") : null);
            bean.put("dailyReport", report);
            return bean;
        }
        List<String> keys = new ArrayList<>();
        List<Sum> sums = new ArrayList<>();
        if (type.equals("3")) {
            for (int m = 1; m <= 12; m++) {
                YearMonth ym = YearMonth.of(period[0].getYear(), m);
                keys.add(String.format(Locale.ROOT, "%02d", m));
                sums.add(sum(st, p, inv, ym.atDay(1), ym.atEndOfMonth()));
            }
        } else {
            DateTimeFormatter label = DateTimeFormatter.ofPattern(type.equals("1") ? "MM-dd" : "dd");
            for (LocalDate d = period[0]; !d.isAfter(period[1]); d = d.plusDays(1)) {
                keys.add(d.format(label));
                sums.add(sum(st, p, inv, d, d));
            }
        }
        List<Double> pv = new ArrayList<>();
        List<Double> load = new ArrayList<>();
        List<Double> grid = new ArrayList<>();
        List<Double> feed = new ArrayList<>();
        List<Double> out1 = new ArrayList<>();
        List<Double> in1 = new ArrayList<>();
        List<Double> out2 = new ArrayList<>();
        List<Double> in2 = new ArrayList<>();
        for (Sum s : sums) {
            pv.add(s.pv);
            load.add(s.load);
            grid.add(s.gridImport);
            feed.add(s.feedIn);
            out1.add(s.discharge[1]);
            in1.add(s.charge[1]);
            out2.add(s.discharge[2]);
            in2.add(s.charge[2]);
        }
        report.put("pvGenerationList", points(keys, pv, "%.2f"));
        report.put("batteryOutputList", battery ? points(keys, out1, "%.2f") : null);
        report.put("powerConsumptionList", points(keys, load, "%.2f"));
        report.put("gridConsumptionList", points(keys, grid, "%.2f"));
        report.put("feedInGridList", points(keys, feed, "%.2f"));
        report.put("batteryInputList", battery ? points(keys, in1, "%.2f") : null);
        report.put("batteryOutput2List", second ? points(keys, out2, "%.2f") : null);
        report.put("batteryInput2List", second ? points(keys, in2, "%.2f") : null);
        bean.put(type.equals("1") ? "weekReport" : type.equals("2") ? "monthlyReport" : "annualReport", report);
        return bean;
    }

    private static List<Double> list(double[] values) {
        List<Double> list = new ArrayList<>();
        for (double v : values) {
            list.add(v);
        }
        return list;
    }

    /** Body {plantId, deviceSerialNumber, type, dataScope}; data PlantRunningBean (header). */
    static Reply header(Store st, Request r) {
        Store.Plant p = PlantApi.plant(st, r.body("plantId"));
        Store.Inverter inv = inverterOf(st, p, r);
        return Reply.ok(headerBean(st, p, inv, period(r)[0]));
    }

    /** Body {plantId, deviceSerialNumber, type, dataScope}; data PlantRunningBean (chart). */
    static Reply chart(Store st, Request r) {
        Store.Plant p = PlantApi.plant(st, r.body("plantId"));
        Store.Inverter inv = inverterOf(st, p, r);
        String type = r.body("type") == null ? "0" : r.body("type");
        return Reply.ok(chartBean(st, p, inv, type, period(r)));
    }

    /** Body {plantId, deviceSerialNumber, type, dataScope}; header and chart in one bean. */
    static Reply runningState(Store st, Request r) {
        Store.Plant p = PlantApi.plant(st, r.body("plantId"));
        Store.Inverter inv = inverterOf(st, p, r);
        LocalDate[] period = period(r);
        String type = r.body("type") == null ? "0" : r.body("type");
        Map<String, Object> bean = headerBean(st, p, inv, period[0]);
        bean.putAll(chartBean(st, p, inv, type, period));
        return Reply.ok(bean);
    }

    /** The day's sky from the same cloudiness the PV curve uses: {icon, text} (QWeather codes). */
    private static String[] sky(double cloud, boolean rain) {
        if (cloud >= 0.85) {
            return new String[]{"100", "Sunny"};
        }
        if (cloud >= 0.7) {
            return new String[]{"102", "Few clouds"};
        }
        if (cloud >= 0.55) {
            return new String[]{"101", "Cloudy"};
        }
        return rain ? new String[]{"305", "Light rain"} : new String[]{"104", "Overcast"};
    }

    /**
     * Query plantId; data WeatherBean {code "200", now{icon, text}, daily: today and the next two
     * days [{fxDate, tempMax, tempMin, iconDay, textDay}], fxLink, updateTime}, generated per plant
     * and date.
     */
    static Reply weather(Store st, Request r) {
        Store.Plant p = PlantApi.plant(st, r.query("plantId"));
        List<Map<String, Object>> daily = new ArrayList<>();
        String[] now = null;
        for (int i = 0; i < 3; i++) {
            LocalDate date = LocalDate.now().plusDays(i);
            Random random = random(p, date);
            double cloud = 0.35 + 0.65 * random.nextDouble();
            String[] sky = sky(cloud, random.nextBoolean());
            double base = 15 + 12 * Math.cos(2 * Math.PI * (date.getDayOfYear() - 200) / 365.0)
                    + 6 * (random.nextDouble() - 0.5);
            double spread = 4 + 4 * cloud;
            now = now == null ? sky : now;
            daily.add(Reply.obj(
                    "fxDate", date.toString(),
                    "tempMax", String.valueOf(Math.round(base + spread)),
                    "tempMin", String.valueOf(Math.round(base - spread)),
                    "iconDay", sky[0],
                    "textDay", sky[1]));
        }
        return Reply.ok(Reply.obj(
                "code", "200",
                "daily", daily,
                "fxLink", "",
                "updateTime", Store.now(),
                "now", Reply.obj("icon", now[0], "text", now[1])));
    }
}
