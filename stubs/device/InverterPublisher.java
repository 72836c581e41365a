/*
 * Stand-in for the inverter/cloud side that publishes over MQTT (a device: the app only
 * subscribes). A plain publisher on paho's mqttv3 client: it connects to a broker URL and
 * publishes, at QoS 1, what it is given:
 *  - live data: the MqttBean JSON, one key per value given, keys exactly as the app's
 *    lib_base/data/bean/MqttBean.kt names its properties (the topic is the caller's: the
 *    sources do not name it);
 *  - "success_distribution_net:<sn>": the inverter joined the network (MqttBean.WifiConnectStatus);
 *  - "pub_ota_obtaining_results_app:<sn>": the dongle finished its update (OtaResult; code "200"
 *    is success).
 */
package device;

import com.google.gson.Gson;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class InverterPublisher implements AutoCloseable {
    /** The live-data keys the inverter sends, as MqttBean's properties name them. */
    public static final List<String> LIVE_DATA_KEYS = Arrays.asList(
            "pv_power", "SOC", "grid_power", "battery_current", "load_power", "Inverter_mode_table",
            "error_code_table1", "error_code_table2", "error_code_table3", "error_code_table4",
            "system_Work_table", "deviceSn", "cont", "Battery_remaining_time", "Inverter_type",
            "L1_phase_power_genarator", "L1_watt_load", "L1_watte_backup", "RSSI", "grid_power_total",
            "signal_strength", "battery_power", "inverter_control",
            "Grid_Voltage", "L2_Voltage_grid", "L3_Voltage_grid", "L1_current_grid", "L2_current_grid",
            "L3_current_grid", "Frequency_grid", "L1_voltage_Backup", "L2_voltage_Backup",
            "L3_voltage_Backup", "L1_Current_Backup", "L2_Current_Backup", "L3_Current_Backup",
            "Frequency_Backup", "MPPT1_Voltage", "MPPT1_Current", "MPPT2_Voltage", "MPPT2_Current",
            "MPPT3_Voltage", "MPPT3_Current", "Inner_Temperature", "Battery_SOH",
            "Battery_maximum_cycles_times", "Battery_voltage", "Battery_maximum_cell_temperature",
            "Battery_minimum_cell_temperature", "number_battery", "SOC2", "Battery2_voltage",
            "battery2_current", "battery2_power", "error_code_table5", "Battery2_remaining_time",
            "number_battery2", "Battery2_maximum_cycles_times", "Battery2_SOH",
            "Battery2_maximum_cell_temperature", "Battery2_minimum_cell_temperature");

    private final Gson gson = new Gson();
    private final MqttClient client;

    /** Connects to the broker at brokerUrl, e.g. "tcp://127.0.0.1:1883". */
    public InverterPublisher(String brokerUrl) throws MqttException {
        client = new MqttClient(brokerUrl, MqttClient.generateClientId(), new MemoryPersistence());
        client.connect();
    }

    /** Publishes payload as it is. */
    public void publish(String topic, String payload) throws MqttException {
        MqttMessage message = new MqttMessage(payload.getBytes(StandardCharsets.UTF_8));
        message.setQos(1);
        client.publish(topic, message);
    }

    /** Publishes the live-data JSON of the given readings (keys from LIVE_DATA_KEYS); returns it. */
    public String publishLiveData(String topic, Map<String, ?> values) throws MqttException {
        for (String key : values.keySet()) {
            if (!LIVE_DATA_KEYS.contains(key)) throw new IllegalArgumentException("not a live-data key: " + key);
        }
        String json = gson.toJson(values);
        publish(topic, json);
        return json;
    }

    /** The inverter joined the network: publishes to "success_distribution_net:<sn>"; returns the JSON. */
    public String publishNetworkJoined(String sn, Integer defaultParamSetting, String inverterKind,
                                       String inverterDeviceType) throws MqttException {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("deviceSn", sn);
        status.put("default_param_setting", defaultParamSetting);
        status.put("inverterKind", inverterKind);
        status.put("inverterDeviceType", inverterDeviceType);
        String json = gson.toJson(status);
        publish("success_distribution_net:" + sn, json);
        return json;
    }

    /** The OTA update ended: publishes to "pub_ota_obtaining_results_app:<sn>"; returns the JSON. */
    public String publishOtaResult(String sn, String code, String message) throws MqttException {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("message", message);
        String json = gson.toJson(result);
        publish("pub_ota_obtaining_results_app:" + sn, json);
        return json;
    }

    @Override
    public void close() throws MqttException {
        if (client.isConnected()) client.disconnect();
        client.close();
    }
}
