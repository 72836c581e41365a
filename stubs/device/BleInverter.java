/*
 * Stand-in for the inverter's Bluetooth module (a device: the BluFi side of its Wi-Fi dongle),
 * played through Robolectric's Bluetooth shadows (so it runs only under Robolectric).
 *  - switchOn(): it advertises, to the phone's LE scanner, its serial number as its name and the
 *    16-bit service 0xffff (advertising bytes the framework's ScanRecord parses).
 *  - When the phone connects to it, it accepts the link and offers the service 0xffff with the
 *    write characteristic ff01 and the notify characteristic ff02 (with its client configuration
 *    descriptor 2902).
 *  - It reads every BluFi frame written to ff01: [type = subType << 2 | package type]
 *    [frame control][sequence][length][data]; a fragment (frame control bit 0x10) starts its data
 *    with the total length still to come (2 bytes, little endian). A frame out of sequence or of
 *    the wrong length is dropped. It keeps the operating mode (control 0x02), the request to join
 *    Wi-Fi (control 0x03), the station SSID (data 0x02) and password (data 0x03), and custom data
 *    (data 0x13) [type][value][payload]: type 0x01 carries the plant id, which it acknowledges
 *    with custom data [0x01][0x00] on ff02 (when the phone turned notifications on); type 0xFF
 *    carries the environment id in value.
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

public final class BleInverter implements ShadowBluetoothDevice.BluetoothGattConnectionInterceptor {
    private static final UUID SERVICE = UUID.fromString("0000ffff-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final int FRAG = 0x10;
    private static final int TO_PHONE = 0x04;
    private static final int CONTROL = 0, DATA = 1;
    private static final int SET_OP_MODE = 0x02, CONNECT_WIFI = 0x03;
    private static final int STA_SSID = 0x02, STA_PASSWORD = 0x03, CUSTOM = 0x13;
    private static final int CUSTOM_PLANT_ID = 0x01, CUSTOM_ENVIRONMENT = 0xFF;

    private final String serialNumber;
    private final BluetoothDevice device;
    private final BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
    /** The radio: what the module sends reaches the phone later, on its main looper. */
    private final Handler radio = new Handler(Looper.getMainLooper());

    private BluetoothGatt gatt;
    private BluetoothGattCallback phone;
    private boolean notifying;
    private int receiveSequence;
    private int sendSequence;
    private final ByteArrayOutputStream fragments = new ByteArrayOutputStream();

    private Integer opMode;
    private boolean joinRequested;
    private String ssid;
    private String password;
    private String plantId;
    private Integer environmentId;

    /** A module with this serial number and Bluetooth address, e.g. "24:0A:C4:00:00:01". */
    public BleInverter(String serialNumber, String address) {
        this.serialNumber = serialNumber;
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(serialNumber);
        shadowOf(device).setGattConnectionInterceptor(this);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
    }

    /** Powers the module on: it advertises to the phone's LE scanner (the phone's Bluetooth must be on). */
    public void switchOn() {
        byte[] name = serialNumber.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream advert = new ByteArrayOutputStream();
        advert.write(new byte[]{2, 0x01, 0x06}, 0, 3); // flags: LE general discoverable, no BR/EDR
        advert.write(new byte[]{3, 0x03, (byte) 0xff, (byte) 0xff}, 0, 4); // complete 16-bit UUIDs: 0xffff
        advert.write(name.length + 1);
        advert.write(0x09); // complete local name
        advert.write(name, 0, name.length);
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ClassParameter.from(byte[].class, advert.toByteArray()));
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner())
                .addScanResult(new ScanResult(device, record, -55, SystemClock.elapsedRealtimeNanos()));
    }

    public Integer opMode() { return opMode; }
    public boolean joinRequested() { return joinRequested; }
    public String ssid() { return ssid; }
    public String password() { return password; }
    public String plantId() { return plantId; }
    public Integer environmentId() { return environmentId; }

    /** The phone connects (connectGatt): the module accepts and answers over this link. */
    @Override
    public void onNewGattConnection(BluetoothGatt gatt) {
        ShadowBluetoothGatt link = shadowOf(gatt);
        this.gatt = gatt;
        phone = link.getGattCallback();
        notifying = false;
        receiveSequence = 0;
        sendSequence = 0;
        fragments.reset();
        link.addDiscoverableService(service);
        link.allowCharacteristicNotification(notify);
        link.setGattCallback(new Air(phone));
        radio.post(() -> link.notifyConnection(device.getAddress()));
    }

    /** What passes over the air: the module sees the phone's writes before the phone gets their responses. */
    private final class Air extends BluetoothGattCallback {
        private final BluetoothGattCallback phone;

        Air(BluetoothGattCallback phone) { this.phone = phone; }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) notifying = false;
            phone.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            phone.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (descriptor.getUuid().equals(CCCD)) {
                notifying = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }
            phone.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (characteristic.getUuid().equals(WRITE)) receive(characteristic.getValue().clone());
            phone.onCharacteristicWrite(gatt, characteristic, status);
        }
    }

    private void receive(byte[] frame) {
        if (frame.length < 4) return;
        int type = frame[0] & 0xff;
        int frameCtrl = frame[1] & 0xff;
        int sequence = frame[2] & 0xff;
        int length = frame[3] & 0xff;
        if (length != frame.length - 4 || sequence != receiveSequence) return;
        receiveSequence = (sequence + 1) & 0xff;
        if ((frameCtrl & FRAG) != 0) {
            if (length > 2) fragments.write(frame, 6, length - 2);
            return;
        }
        fragments.write(frame, 4, length);
        byte[] data = fragments.toByteArray();
        fragments.reset();
        int packageType = type & 0x03;
        int subType = type >> 2;
        if (packageType == CONTROL && subType == SET_OP_MODE && data.length == 1) {
            opMode = (int) data[0];
        } else if (packageType == CONTROL && subType == CONNECT_WIFI) {
            joinRequested = true;
        } else if (packageType == DATA && subType == STA_SSID) {
            ssid = new String(data, StandardCharsets.UTF_8);
        } else if (packageType == DATA && subType == STA_PASSWORD) {
            password = new String(data, StandardCharsets.UTF_8);
        } else if (packageType == DATA && subType == CUSTOM && data.length >= 2) {
            custom(data[0] & 0xff, data[1] & 0xff, Arrays.copyOfRange(data, 2, data.length));
        }
    }

    private void custom(int type, int value, byte[] payload) {
        if (type == CUSTOM_PLANT_ID) {
            plantId = new String(payload, StandardCharsets.UTF_8);
            send(DATA, CUSTOM, new byte[]{CUSTOM_PLANT_ID, 0x00});
        } else if (type == CUSTOM_ENVIRONMENT) {
            environmentId = value;
        }
    }

    private void send(int packageType, int subType, byte[] data) {
        if (!notifying) return;
        byte[] frame = new byte[4 + data.length];
        frame[0] = (byte) (subType << 2 | packageType);
        frame[1] = TO_PHONE;
        frame[2] = (byte) sendSequence;
        frame[3] = (byte) data.length;
        System.arraycopy(data, 0, frame, 4, data.length);
        sendSequence = (sendSequence + 1) & 0xff;
        BluetoothGatt gatt = this.gatt;
        BluetoothGattCallback phone = this.phone;
        radio.post(() -> phone.onCharacteristicChanged(gatt, notify, frame));
    }
}
