/*
 * Drives one provisioning session as a chain. scan finds a device whose advertised name contains
 * the serial, connect opens a GATT link, service discovery finds the write and notify
 * characteristics, and writing the notification descriptor makes the link ready. Outgoing messages
 * are split into frames and queued, with one characteristic write in flight at a time, and
 * incoming notifications are reassembled before they are handled. Every Bluetooth callback is
 * re-posted to the main-thread handler and ignored unless it belongs to the current gatt. initBle
 * must run first: without it adapter and uc are null, and scan returns without reporting anything.
 */
package com.obbetia.lib_ble.manager

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothStatusCodes
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.obbetia.lib_base.event.SingleLiveEvent
import com.obbetia.lib_base.log.xlog.XLogHelper
import java.io.ByteArrayOutputStream
import java.util.UUID

/**
 * des: 蓝牙配网。扫描广播名中带有设备序列号的设备，连接后按 BluFi 帧格式写入 Wi-Fi 账号密码，
 * 以自定义数据 [type][value][内容] 发送电站 id 与环境 id。结果通过 UiChangeEvent 通知页面。
 * 构造时不碰蓝牙；所有蓝牙状态只在主线程上改动。
 */
@SuppressLint("MissingPermission")
class BleManager {

    /**
     * 蓝牙回调来自 binder 线程，事件一律 postValue
     */
    class UiChangeEvent {
        /** true：已连接且设备通知已打开；false：连接断开或设备不支持配网服务 */
        val connectStatusChangeLiveEvent = SingleLiveEvent<Boolean>()

        /** 1 蓝牙未开启，2 缺少权限，3 扫描超时，4 扫描失败 */
        val connectFailLiveEvent = SingleLiveEvent<Int>()

        /** Wi-Fi 账号密码已写入设备 */
        val bleSendWifiSuccessLiveEvent = SingleLiveEvent<Any?>()

        /** 设备对电站 id 的回执 */
        val bleReceiveAckLiveEvent = SingleLiveEvent<String?>()
    }

    /**
     * One queued write: the complete frame bytes, plus an action that runs after this frame is
     * written successfully. postFrame gives the action only to the last frame of a message.
     */
    private class Write(val frame: ByteArray, val then: (() -> Unit)?)

    /**
     * Main-looper handler. Every callback is re-posted here, and it also runs the scan timeout.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var context: Context? = null
    private var adapter: BluetoothAdapter? = null
    private var uc: UiChangeEvent? = null

    private var serialNumber: String? = null
    private var scanning = false
    private var gatt: BluetoothGatt? = null
    private var writeCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * One-byte frame counter kept in 0..255. frame() wraps it after 255 and onReady resets it to 0
     * for each new link.
     */
    private var sequence = 0
    /**
     * Frames wait here in send order. The head stays queued until its write callback arrives, and
     * writing marks that one write is in flight.
     */
    private val writeQueue = ArrayDeque<Write>()
    private var writing = false
    /**
     * Set by startSendPlantId. The next complete custom-data message from the device is treated as
     * the ack and clears it.
     */
    private var awaitingPlantIdAck = false
    /**
     * Collects fragment payloads until a frame without the FRAG bit completes the message.
     */
    private val receiveBuffer = ByteArrayOutputStream()

    /**
     * scan posts this with SCAN_TIMEOUT. The scanning check makes it do nothing if a device was
     * found or the scan failed first.
     */
    private val scanTimeout = Runnable {
        if (scanning) {
            stopScan()
            uc?.connectFailLiveEvent?.postValue(FAIL_SCAN_TIMEOUT)
        }
    }

    fun initBle(context: Context, uc: UiChangeEvent) {
        // Keeps the application context, which outlives any Activity; it is used later for
        // permission checks and connectGatt.
        this.context = context.applicationContext
        this.uc = uc
        // Null when the system has no BluetoothManager; scan then reports FAIL_BLE_DISABLED.
        adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
    }

    /**
     * 扫描广播名中含有 sn 的设备，找到后停止扫描并连接
     */
    fun scan(sn: String) {
        val adapter = adapter
        // The checks run in order: adapter, permissions, scanner. Each failure posts its code and
        // returns before any state changes, so an existing link is kept.
        if (adapter == null || !adapter.isEnabled) {
            uc?.connectFailLiveEvent?.postValue(FAIL_BLE_DISABLED)
            return
        }
        if (!hasPermissions()) {
            uc?.connectFailLiveEvent?.postValue(FAIL_NO_PERMISSION)
            return
        }
        val scanner = adapter.bluetoothLeScanner
        if (scanner == null) {
            uc?.connectFailLiveEvent?.postValue(FAIL_BLE_DISABLED)
            return
        }
        // Tears down any earlier scan, link and queue. serialNumber has to be set after this call,
        // because destroyBle sets it to null.
        destroyBle()
        serialNumber = sn
        scanning = true
        val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
        // No scan filters are passed, so every result goes to onDeviceFound, which matches the
        // name itself.
        scanner.startScan(null, settings, scanCallback)
        handler.postDelayed(scanTimeout, SCAN_TIMEOUT)
    }

    /**
     * BluFi 配置 Station 模式：工作模式、SSID、密码，然后让设备连接该 Wi-Fi
     */
    fun startSendWiFiConfig(wifiSsid: String, wifiPwd: String) {
        // Four messages in this order: mode, SSID, password, connect. They share one queue, so the
        // device receives them in this order, and the success event fires only after the connect
        // frame's write succeeds. When the link is not ready each message is dropped and no event
        // is posted. A failed write clears the queue, which also skips the later messages and the
        // event.
        postFrame(PACKAGE_CONTROL, CONTROL_SET_OP_MODE, byteArrayOf(OP_MODE_STA))
        postFrame(PACKAGE_DATA, DATA_STA_SSID, wifiSsid.toByteArray())
        postFrame(PACKAGE_DATA, DATA_STA_PASSWORD, wifiPwd.toByteArray())
        postFrame(PACKAGE_CONTROL, CONTROL_CONNECT_WIFI, ByteArray(0)) {
            uc?.bleSendWifiSuccessLiveEvent?.postValue(true)
        }
    }

    /**
     * 设备收到电站 id 后以自定义数据回执，回执经 bleReceiveAckLiveEvent 送出
     */
    fun startSendPlantId(plantId: String) {
        // Set before the frame is queued. closeGatt clears it when the link goes down.
        awaitingPlantIdAck = true
        sendCustomData(CUSTOM_TYPE_PLANT_ID, 0, plantId.toByteArray())
    }

    /**
     * BluFi 自定义数据：[type][value][data]
     */
    fun sendCustomData(type: Int, value: Int, data: ByteArray?) {
        // type and value are cut to one byte each, so 256 becomes 0. For example, plant id "12"
        // gives the body [1, 0, '1', '2']: 4 bytes in one frame. A null data array sends only the
        // two leading bytes.
        postFrame(PACKAGE_DATA, DATA_CUSTOM, byteArrayOf(type.toByte(), value.toByte()) + (data ?: ByteArray(0)))
    }

    /**
     * 停止扫描并断开连接；未连接时调用也无妨，之后可重新 scan
     */
    fun destroyBle() {
        handler.removeCallbacks(scanTimeout)
        stopScan()
        // Cancels the timeout, stops any running scan and resets every per-link field, so a later
        // scan starts from a clean state.
        closeGatt()
        serialNumber = null
    }

    private fun hasPermissions(): Boolean {
        val context = context ?: return false
        // From Android 12 (S) scanning and connecting need the two runtime Bluetooth permissions;
        // before that, scanning needs fine location.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        return permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    }

    private fun stopScan() {
        // Returns at once when no scan is running, so repeated calls are harmless.
        if (!scanning) return
        scanning = false
        handler.removeCallbacks(scanTimeout)
        val adapter = adapter
        // When the adapter is off the scanner call is skipped. scanning is already false, so no
        // further results are accepted.
        if (adapter != null && adapter.isEnabled) {
            adapter.bluetoothLeScanner?.stopScan(scanCallback)
        }
    }

    private fun onDeviceFound(result: ScanResult) {
        // Results posted before stopScan can still run afterwards. The serialNumber and scanning
        // checks let only the first matching result connect.
        val sn = serialNumber ?: return
        if (!scanning) return
        // The scan record name is preferred and the cached device name is the fallback; results
        // with neither are skipped. Matching is a case-insensitive substring test: "ab12" matches
        // "DEV_AB12X".
        val name = result.scanRecord?.deviceName ?: result.device.name ?: return
        if (!name.contains(sn, ignoreCase = true)) return
        XLogHelper.i(TAG, "found $name ${result.device.address}")
        stopScan()
        connect(result.device)
    }

    private fun connect(device: BluetoothDevice) {
        val context = context ?: return
        // autoConnect is false, so this is a single direct LE attempt whose outcome arrives in
        // onConnectionStateChange. The gatt is stored here, and every later callback is compared
        // against this field.
        gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE)
    }

    private fun closeGatt() {
        // After this the field is null, so callbacks still arriving for this client fail the
        // identity checks and are ignored.
        gatt?.let {
            it.disconnect()
            it.close()
        }
        gatt = null
        // Every per-link field is reset, so the next link starts with no queued frames, no pending
        // ack and no partial message.
        writeCharacteristic = null
        writeQueue.clear()
        writing = false
        awaitingPlantIdAck = false
        receiveBuffer.reset()
    }

    private fun onConnectionLost() {
        // Drops, failed steps and a missing service all end here, and the page sees them as false.
        closeGatt()
        uc?.connectStatusChangeLiveEvent?.postValue(false)
    }

    private fun onServicesDiscovered(gatt: BluetoothGatt) {
        val service = gatt.getService(SERVICE_UUID)
        val write = service?.getCharacteristic(WRITE_UUID)
        val notify = service?.getCharacteristic(NOTIFY_UUID)
        // Both characteristics are needed: frames go out through WRITE_UUID and replies come in on
        // NOTIFY_UUID.
        if (write == null || notify == null) {
            XLogHelper.e(TAG, "no BluFi service on ${gatt.device.address}")
            onConnectionLost()
            return
        }
        writeCharacteristic = write
        // Turns on local delivery of notifications. The descriptor write below asks the device to
        // send them.
        gatt.setCharacteristicNotification(notify, true)
        val descriptor = notify.getDescriptor(CCCD_UUID)
        // Without the descriptor there is nothing left to write, so the link is declared ready at
        // once.
        if (descriptor == null) {
            onReady()
            return
        }
        val value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        // On API 33+ the call returns a status code, and before that a boolean. Either only says
        // the write started; completion arrives in onDescriptorWrite, which calls onReady.
        val started = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            gatt.writeDescriptor(descriptor, value) == BluetoothStatusCodes.SUCCESS
        } else {
            @Suppress("DEPRECATION")
            descriptor.value = value
            @Suppress("DEPRECATION")
            gatt.writeDescriptor(descriptor)
        }
        if (!started) onConnectionLost()
    }

    private fun onReady() {
        // Frames on each new link are numbered from 0.
        sequence = 0
        uc?.connectStatusChangeLiveEvent?.postValue(true)
    }

    /**
     * BluFi 帧：[type = subType << 2 | 包类型][frameCtrl][sequence][长度][数据]。
     * 一次写入放不下时分片：分片置 FRAG 位，数据前两字节是本片起剩余内容的总长（小端）
     */
    private fun postFrame(packageType: Int, subType: Int, data: ByteArray, then: (() -> Unit)? = null) {
        // Dropped with a log entry; then never runs and nothing is reported.
        if (gatt == null || writeCharacteristic == null) {
            XLogHelper.e(TAG, "not connected, frame $subType dropped")
            return
        }
        // Example: DATA_CUSTOM 0x13 shifted left by 2 gives 0x4C; OR with PACKAGE_DATA 1 gives
        // 0x4D.
        val type = ((subType shl 2) or packageType).toByte()
        var offset = 0
        // do-while, so empty data still produces one frame with an empty body, as the connect
        // command needs.
        do {
            val remaining = data.size - offset
            // Example with a 20-byte SSID: 20 > 16, so the first frame carries [20, 0] plus 14
            // bytes and offset becomes 14. The remaining 6 bytes then fit into one final frame
            // without the FRAG bit.
            val frame = if (remaining > FRAME_DATA_MAX) {
                val part = FRAME_DATA_MAX - 2
                // Total length from this fragment on, low byte first: 20 becomes [0x14, 0x00].
                val body = byteArrayOf((remaining and 0xff).toByte(), (remaining shr 8 and 0xff).toByte()) +
                        data.copyOfRange(offset, offset + part)
                offset += part
                frame(type, FRAME_CTRL_FRAG, body)
            } else {
                val body = data.copyOfRange(offset, data.size)
                offset = data.size
                frame(type, 0, body)
            }
            // Only the frame that reaches the end of data gets then.
            writeQueue.addLast(Write(frame, if (offset >= data.size) then else null))
        } while (offset < data.size)
        // Starts sending if nothing is in flight. Otherwise onWritten continues the queue once the
        // current write finishes.
        writeNext()
    }

    private fun frame(type: Byte, frameCtrl: Int, body: ByteArray): ByteArray {
        // Bodies are at most FRAME_DATA_MAX bytes, so the length fits in one byte. Numbers are
        // taken while the frames are built, and build order matches send order.
        val header = byteArrayOf(type, frameCtrl.toByte(), sequence.toByte(), body.size.toByte())
        sequence = (sequence + 1) and 0xff
        return header + body
    }

    private fun writeNext() {
        // Only one write may be outstanding, since a GATT client handles one operation at a time.
        if (writing) return
        val gatt = gatt ?: return
        val characteristic = writeCharacteristic ?: return
        // The head is only read here; onWritten removes it.
        val next = writeQueue.firstOrNull() ?: return
        writing = true
        val type = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
        val started = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            gatt.writeCharacteristic(characteristic, next.frame, type) == BluetoothStatusCodes.SUCCESS
        } else {
            characteristic.writeType = type
            @Suppress("DEPRECATION")
            characteristic.value = next.frame
            @Suppress("DEPRECATION")
            gatt.writeCharacteristic(characteristic)
        }
        // When the write cannot start, the whole queue is dropped with its pending actions, and
        // nothing is posted to the page.
        if (!started) {
            XLogHelper.e(TAG, "write not started")
            writing = false
            writeQueue.clear()
        }
    }

    private fun onWritten(success: Boolean) {
        // Cleared first so that writeNext can start the next frame.
        writing = false
        // The queue may have been emptied by closeGatt while the callback was pending; then there
        // is nothing to continue.
        val done = writeQueue.removeFirstOrNull() ?: return
        if (!success) {
            XLogHelper.e(TAG, "write failed")
            writeQueue.clear()
            return
        }
        // then runs before the next write starts. For the Wi-Fi messages that is the success
        // event.
        done.then?.invoke()
        writeNext()
    }

    /**
     * 设备发来的 BluFi 帧；分片先拼起来，完整后按类型处理
     */
    private fun onNotification(value: ByteArray) {
        // The header is 4 bytes: type, frameCtrl, sequence, length. Shorter or truncated frames
        // are ignored.
        if (value.size < 4) return
        val type = value[0].toInt() and 0xff
        val frameCtrl = value[1].toInt() and 0xff
        val length = value[3].toInt() and 0xff
        if (value.size < 4 + length) return
        if (frameCtrl and FRAME_CTRL_FRAG != 0) {
            // A fragment's payload starts after its 2 total-length bytes at offsets 4 and 5. For
            // example, length 16 copies 14 bytes from offset 6.
            if (length > 2) receiveBuffer.write(value, 6, length - 2)
            return
        }
        // The last frame completes the message. The buffer then holds every piece in arrival order
        // and is reset for the next message.
        receiveBuffer.write(value, 4, length)
        val data = receiveBuffer.toByteArray()
        receiveBuffer.reset()
        // Reverses postFrame's packing: the low two bits are the package type and the rest is the
        // subtype.
        val packageType = type and 0x03
        val subType = type shr 2
        if (packageType == PACKAGE_DATA && subType == DATA_CUSTOM) {
            XLogHelper.i(TAG, "custom data ${String(data)}")
            // Only the first custom message after startSendPlantId becomes the ack; later ones are
            // just logged.
            if (awaitingPlantIdAck) {
                awaitingPlantIdAck = false
                uc?.bleReceiveAckLiveEvent?.postValue(String(data))
            }
        } else {
            XLogHelper.i(TAG, "frame $packageType/$subType, ${data.size} bytes")
        }
    }

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // Scan callbacks are moved onto the main thread, where the scan state lives.
            handler.post { onDeviceFound(result) }
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            results.forEach { result -> handler.post { onDeviceFound(result) } }
        }

        override fun onScanFailed(errorCode: Int) {
            // Reported only if this scan is still the active one, so a failure after a match or
            // timeout stays silent.
            handler.post {
                if (scanning) {
                    XLogHelper.e(TAG, "scan failed $errorCode")
                    stopScan()
                    uc?.connectFailLiveEvent?.postValue(FAIL_SCAN)
                }
            }
        }
    }

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            handler.post {
                // Callbacks from an earlier, closed gatt are dropped.
                if (gatt != this@BleManager.gatt) return@post
                // Connected leads to discoverServices, whose result arrives in
                // onServicesDiscovered. A successful status with any other state than connected or
                // disconnected changes nothing.
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    gatt.discoverServices()
                } else if (status != BluetoothGatt.GATT_SUCCESS || newState == BluetoothProfile.STATE_DISCONNECTED) {
                    onConnectionLost()
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            handler.post {
                if (gatt != this@BleManager.gatt) return@post
                if (status == BluetoothGatt.GATT_SUCCESS) onServicesDiscovered(gatt) else onConnectionLost()
            }
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            handler.post {
                // Only the notification descriptor's result decides whether the link is ready.
                if (gatt != this@BleManager.gatt || descriptor.uuid != CCCD_UUID) return@post
                if (status == BluetoothGatt.GATT_SUCCESS) onReady() else onConnectionLost()
            }
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            handler.post {
                // The success flag lets onWritten either continue the queue or clear it.
                if (gatt == this@BleManager.gatt) onWritten(status == BluetoothGatt.GATT_SUCCESS)
            }
        }

        // Android 13 起只调用这一个（不调 super，旧的那个就不会再被调用）
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
            handler.post {
                if (gatt == this@BleManager.gatt && characteristic.uuid == NOTIFY_UUID) onNotification(value)
            }
        }

        @Deprecated("Android 12 及以下")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            // Older platforms deliver the bytes on the characteristic. They are copied before
            // being posted, so the handler sees this notification's bytes even if a later
            // notification replaces the value.
            @Suppress("DEPRECATION")
            val value = characteristic.value ?: return
            onCharacteristicChanged(gatt, characteristic, value.copyOf())
        }
    }

    companion object {
        private const val TAG = "BleManager"

        /**
         * Values posted on connectFailLiveEvent.
         */
        const val FAIL_BLE_DISABLED = 1
        const val FAIL_NO_PERMISSION = 2
        const val FAIL_SCAN_TIMEOUT = 3
        const val FAIL_SCAN = 4

        /**
         * 20 seconds, in milliseconds.
         */
        private const val SCAN_TIMEOUT = 20_000L

        /**
         * The service that must hold both the write and the notify characteristic.
         */
        private val SERVICE_UUID: UUID = UUID.fromString("0000ffff-0000-1000-8000-00805f9b34fb")
        private val WRITE_UUID: UUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb")
        private val NOTIFY_UUID: UUID = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb")
        /**
         * The descriptor written with ENABLE_NOTIFICATION_VALUE.
         */
        private val CCCD_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        // 默认 MTU 23 一次可写 20 字节，减去 4 字节帧头
        private const val FRAME_DATA_MAX = 16
        /**
         * frameCtrl bit marking a fragment. postFrame sets it, and onNotification reads it to
         * decide whether to buffer.
         */
        private const val FRAME_CTRL_FRAG = 0x10

        /**
         * Package type, kept in the low two bits of a frame's type byte.
         */
        private const val PACKAGE_CONTROL = 0
        private const val PACKAGE_DATA = 1
        private const val CONTROL_SET_OP_MODE = 0x02
        private const val CONTROL_CONNECT_WIFI = 0x03
        private const val DATA_STA_SSID = 0x02
        private const val DATA_STA_PASSWORD = 0x03
        private const val DATA_CUSTOM = 0x13
        /**
         * The single payload byte of the CONTROL_SET_OP_MODE frame.
         */
        private const val OP_MODE_STA: Byte = 0x01

        /**
         * The type byte of the custom-data body sent by startSendPlantId.
         */
        private const val CUSTOM_TYPE_PLANT_ID = 0x01
    }
}
