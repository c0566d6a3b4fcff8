/*
 * Stand-in for the e-bike's firmware-update side, a device that can't be had here (not rebuilt): a
 * plain Secure DFU target (service FE59, control point 8EC90001, packet 8EC90002) on Robolectric's
 * Bluetooth shadows, enough for the served Nordic DFU library to run its steps against it. It
 * answers the control point's requests (select, create, packet receipts, checksum, execute) from
 * what it has received, keeps the init packet and the firmware bytes, and once it has executed as
 * many firmware bytes as the init packet announces (the placeholder packages under res/raw hold
 * that size, 4 bytes little-endian, in place of a signed command) it resets: the link drops, as a
 * bike does when it starts its new firmware.
 * Either a bike stuck in its bootloader (install: it advertises FE59 under the name "DfuTarg"),
 * or the DFU side of an e-bike stand-in (on: the DFU library's link to the bike, next to the app's).
 */
package stubs.ebike;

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
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.zip.CRC32;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.util.ReflectionHelpers;

public final class DfuTargetStandIn {

    static final UUID SERVICE = UUID.fromString("0000FE59-0000-1000-8000-00805F9B34FB"),
            CONTROL_POINT = UUID.fromString("8EC90001-F315-4F60-9FB8-838830DAEA50"),
            PACKET = UUID.fromString("8EC90002-F315-4F60-9FB8-838830DAEA50");
    private static final int COMMAND = 1, DATA = 2, SUCCESS = 1, INVALID_OBJECT = 5, RESPONSE = 0x60;
    /** The largest object it takes, in bytes. */
    private static final int MAX_OBJECT_SIZE = 256;

    /** The init packet and the firmware it has received so far. */
    public final ByteArrayOutputStream init = new ByteArrayOutputStream(), firmware = new ByteArrayOutputStream();
    /** True once the firmware was executed and the device reset to start it. */
    public boolean updated;

    private final BluetoothDevice device;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ByteArrayOutputStream selected = init;

    private DfuTargetStandIn(BluetoothDevice device) {
        this.device = device;
    }

    /** A bike in its bootloader, at this address: it advertises the DFU service until updated. */
    public static DfuTargetStandIn install(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        ShadowBluetoothDevice shadow = Shadow.extract(device);
        shadow.setName("DfuTarg");
        DfuTargetStandIn target = new DfuTargetStandIn(device);
        shadow.setGattConnectionInterceptor(target::accept);
        target.advertise();
        return target;
    }

    /** The DFU side of this e-bike: a link to it while the app's own is up is the DFU library's. */
    public static DfuTargetStandIn on(EbikeStandIn bike) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(bike.mac);
        ShadowBluetoothDevice shadow = Shadow.extract(device);
        ShadowBluetoothDevice.BluetoothGattConnectionInterceptor app =
                ReflectionHelpers.getField(shadow, "bluetoothGattConnectionInterceptor");
        DfuTargetStandIn target = new DfuTargetStandIn(device);
        shadow.setGattConnectionInterceptor(gatt -> {
            if (bike.isConnected()) target.accept(gatt);
            else app.onNewGattConnection(gatt);
        });
        return target;
    }

    /** Flags, the 16-bit service UUID FE59 and the name, each 100 ms to every scan while not updated. */
    private void advertise() {
        byte[] name = device.getName().getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2); out.write(0x01); out.write(0x06);
        out.write(3); out.write(0x03); out.write(0x59); out.write(0xFE);
        out.write(name.length + 1); out.write(0x09); out.write(name, 0, name.length);
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(out.toByteArray()), -62, SystemClock.elapsedRealtimeNanos());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (updated) return;
                ShadowBluetoothLeScanner scanner = Shadow.extract(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
                for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
                    if (scan.scanCallback() != null && (scan.scanFilters() == null || scan.scanFilters().isEmpty()
                            || scan.scanFilters().stream().anyMatch(filter -> filter.matches(result)))) {
                        scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                    }
                }
                handler.postDelayed(this, 100);
            }
        });
    }

    /** The DFU library's connectGatt: the link comes up with the DFU service to discover. */
    private void accept(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = Shadow.extract(gatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic control = new BluetoothGattCharacteristic(CONTROL_POINT,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        control.addDescriptor(new BluetoothGattDescriptor(EbikeStandIn.CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(control);
        service.addCharacteristic(new BluetoothGattCharacteristic(PACKET,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadow.allowCharacteristicNotification(control);
        shadow.addDiscoverableService(service);
        BluetoothGattCallback library = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                library.onConnectionStateChange(gatt, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                library.onServicesDiscovered(gatt, status);
            }

            @Override
            public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
                library.onMtuChanged(gatt, mtu, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                library.onDescriptorWrite(gatt, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                byte[] value = characteristic.getValue().clone();
                library.onCharacteristicWrite(gatt, characteristic, status);
                if (characteristic.getUuid().equals(PACKET)) selected.write(value, 0, value.length);
                else request(gatt, library, control, value);
            }
        });
        handler.post(() -> shadow.notifyConnection(device.getAddress()));
    }

    /** A control point request, answered by a notification on the control point. */
    private void request(BluetoothGatt gatt, BluetoothGattCallback library, BluetoothGattCharacteristic control, byte[] value) {
        int opCode = value[0];
        ByteBuffer answer = ByteBuffer.allocate(15).order(ByteOrder.LITTLE_ENDIAN).put((byte) RESPONSE).put((byte) opCode);
        boolean reset = false;
        switch (opCode) {
            case 0x06: // select: its largest object, the bytes held and their checksum
                selected = value[1] == COMMAND ? init : firmware;
                answer.put((byte) SUCCESS).putInt(MAX_OBJECT_SIZE).putInt(selected.size()).putInt(crc(selected));
                break;
            case 0x01: // create an object of this size
                int size = ByteBuffer.wrap(value, 2, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
                selected = value[1] == COMMAND ? init : firmware;
                if (size > MAX_OBJECT_SIZE) {
                    answer.put((byte) INVALID_OBJECT);
                    break;
                }
                if (selected == init) init.reset();
                answer.put((byte) SUCCESS);
                break;
            case 0x03: // checksum of what the selected object type holds
                answer.put((byte) SUCCESS).putInt(selected.size()).putInt(crc(selected));
                break;
            case 0x04: // execute: the last firmware object starts the new firmware
                answer.put((byte) SUCCESS);
                reset = selected == firmware && init.size() >= 4 && firmware.size()
                        == ByteBuffer.wrap(init.toByteArray(), 0, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
                break;
            default: // packet receipt notifications (0x02) and the rest: done
                answer.put((byte) SUCCESS);
        }
        byte[] frame = java.util.Arrays.copyOf(answer.array(), answer.position());
        boolean resets = reset;
        handler.post(() -> {
            control.setValue(frame);
            library.onCharacteristicChanged(gatt, control, frame);
            if (resets) {
                updated = true;
                handler.postDelayed(() -> library.onConnectionStateChange(gatt, 0x13, BluetoothProfile.STATE_DISCONNECTED), 200);
            }
        });
    }

    private static int crc(ByteArrayOutputStream bytes) {
        CRC32 crc = new CRC32();
        crc.update(bytes.toByteArray());
        return (int) crc.getValue();
    }
}
