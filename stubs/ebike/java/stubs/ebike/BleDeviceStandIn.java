/*
 * Base of the Bluetooth LE device stand-ins here (EbikeStandIn, HeartRateStrapStandIn,
 * DfuTargetStandIn): a device that plugs into Robolectric's Bluetooth shadows, the app's Android
 * host. While on, it advertises its 16-bit service and name to the scans running, and it accepts the
 * app's GATT connection: its service can be discovered and its link (a callback between the host's
 * GATT and the app's) comes up.
 */
package stubs.ebike;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

public abstract class BleDeviceStandIn<L extends BleDeviceStandIn.Link> {

    private static final int GATT_CONN_TIMEOUT = 8;

    public final String mac;
    public final String name;
    final BluetoothDevice device;
    final Handler handler = new Handler(Looper.getMainLooper());
    boolean on;
    /** The link that is up, or null. */
    L link;

    /** With Bluetooth on, the device at this address, under this name. */
    BleDeviceStandIn(String mac, String name) {
        this.mac = mac;
        this.name = name;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ((ShadowBluetoothAdapter) Shadow.extract(adapter)).setEnabled(true);
        device = adapter.getRemoteDevice(mac);
        ShadowBluetoothDevice shadow = Shadow.extract(device);
        shadow.setName(name);
        shadow.setGattConnectionInterceptor(this::accept);
    }

    /** The service the app discovers on the link. */
    abstract BluetoothGattService service();

    /** The link of the app's connectGatt, around the app's callback. */
    abstract L link(BluetoothGatt gatt, BluetoothGattCallback app, BluetoothGattService service);

    /** Goes out of reach: the link drops as on a lost signal, and it no longer advertises. */
    public void powerOff() {
        on = false;
        if (link != null) {
            L lost = link;
            link = null;
            lost.app.onConnectionStateChange(lost.gatt, GATT_CONN_TIMEOUT, BluetoothProfile.STATE_DISCONNECTED);
        }
    }

    public boolean isConnected() {
        return link != null;
    }

    /** Flags, the 16-bit service UUID and the complete local name, heard at this strength. */
    ScanResult advertisement(int service16, int rssi) {
        byte[] local = name.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2); out.write(0x01); out.write(0x06);
        out.write(3); out.write(0x03); out.write(service16 & 0xff); out.write(service16 >> 8);
        out.write(local.length + 1); out.write(0x09); out.write(local, 0, local.length);
        return new ScanResult(device, ScanRecord.parseFromBytes(out.toByteArray()), rssi, SystemClock.elapsedRealtimeNanos());
    }

    /**
     * The advertisement to each scan running now that would hear it, then again each [periodMs]
     * while on. (The host hands its stored results to a scan only when it starts, and only through
     * its filters, while a scan with none hears every device on Android.)
     */
    void advertise(int service16, int rssi, long periodMs) {
        if (!on) return;
        ScanResult result = advertisement(service16, rssi);
        ShadowBluetoothLeScanner scanner = Shadow.extract(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
            List<ScanFilter> filters = scan.scanFilters();
            if (scan.scanCallback() != null && (filters == null || filters.isEmpty() || filters.stream().anyMatch(f -> f.matches(result)))) {
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
        handler.postDelayed(() -> advertise(service16, rssi, periodMs), periodMs);
    }

    /** The app's connectGatt: in reach, the link comes up and its service can be discovered. */
    void accept(BluetoothGatt gatt) {
        if (!on) return;
        ShadowBluetoothGatt shadow = Shadow.extract(gatt);
        BluetoothGattService service = service();
        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
            if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                shadow.allowCharacteristicNotification(characteristic);
            }
        }
        shadow.addDiscoverableService(service);
        L next = link(gatt, shadow.getGattCallback(), service);
        shadow.setGattCallback(next);
        handler.post(() -> {
            if (!on) return;
            link = next;
            shadow.notifyConnection(mac);
        });
    }

    /** Sits between the host's GATT and the app's callback. */
    abstract static class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final BluetoothGattCallback app;

        Link(BluetoothGatt gatt, BluetoothGattCallback app) {
            this.gatt = gatt;
            this.app = app;
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            app.onServicesDiscovered(gatt, status);
        }
    }

    static UUID uuid(String short16) {
        return UUID.fromString("0000" + short16 + "-0000-1000-8000-00805F9B34FB");
    }
}
