/*
 * Stand-in for a heart-rate strap, a Bluetooth LE device that can't be had here (not rebuilt): a
 * plain device that plugs into Robolectric's Bluetooth shadows, the app's Android host, beside the
 * e-bike's (EbikeStandIn). Powered on, it shows in the app's scans with the standard heart-rate
 * service (0x180D), accepts the app's GATT connection and, once the app has enabled notifications
 * on the Heart Rate Measurement characteristic (0x2A37, descriptor 0x2902), notifies one
 * measurement a second (flags 0: the rate in one byte) from a sequence of its own, round and round.
 * Tests power it on inside the Robolectric sandbox: HeartRateStrapStandIn.install().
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

public final class HeartRateStrapStandIn {

    public static final String MAC = "C0:FF:EE:00:48:01";
    static final UUID SERVICE = uuid("180D"), MEASUREMENT = uuid("2A37"), CLIENT_CONFIG = uuid("2902");
    private static final int GATT_CONN_TIMEOUT = 8;

    public final String mac;
    public final String name;
    /** The rates it notifies, in turn, one a second (a warm-up, then a steady climb). */
    public int[] sequence = {96, 104, 112, 121, 130, 138, 145, 151, 156, 160, 158, 155};
    /** How many measurements it has notified. */
    public int sent;

    private final BluetoothDevice device;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean on;
    private Link link;

    private HeartRateStrapStandIn(String mac, String name) {
        this.mac = mac;
        this.name = name;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ((ShadowBluetoothAdapter) Shadow.extract(adapter)).setEnabled(true);
        device = adapter.getRemoteDevice(mac);
        ShadowBluetoothDevice shadow = Shadow.extract(device);
        shadow.setName(name);
        shadow.setGattConnectionInterceptor(this::accept);
    }

    /** Powers on a strap, with Bluetooth on. */
    public static HeartRateStrapStandIn install() {
        return install(MAC, "HRM-Pulse 01");
    }

    /** Powers on a strap with this Bluetooth address and name, with Bluetooth on. */
    public static HeartRateStrapStandIn install(String mac, String name) {
        HeartRateStrapStandIn strap = new HeartRateStrapStandIn(mac, name);
        strap.powerOn();
        return strap;
    }

    /** Advertises again and accepts connections. */
    public void powerOn() {
        if (on) return;
        on = true;
        advertise();
    }

    /** Goes out of reach: the link drops as on a lost signal, and it no longer advertises. */
    public void powerOff() {
        on = false;
        if (link != null) {
            Link lost = link;
            link = null;
            lost.app.onConnectionStateChange(lost.gatt, GATT_CONN_TIMEOUT, BluetoothProfile.STATE_DISCONNECTED);
        }
    }

    public boolean isConnected() {
        return link != null;
    }

    /** Flags, the 16-bit service UUID 180D and the complete local name. */
    private byte[] advertisement() {
        byte[] local = name.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2); out.write(0x01); out.write(0x06);
        out.write(3); out.write(0x03); out.write(0x0D); out.write(0x18);
        out.write(local.length + 1); out.write(0x09); out.write(local, 0, local.length);
        return out.toByteArray();
    }

    /**
     * One advertisement to each scan running now that would hear it, then the next in 250 ms while
     * on. (Robolectric's scanner hands stored results to a new scan only through its filters, and
     * the app scans with none, which on Android hear every device.)
     */
    private void advertise() {
        if (!on) return;
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), -64, SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner scanner = Shadow.extract(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
            List<ScanFilter> filters = scan.scanFilters();
            if (scan.scanCallback() != null && (filters == null || filters.isEmpty() || filters.stream().anyMatch(f -> f.matches(result)))) {
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
        handler.postDelayed(this::advertise, 250);
    }

    /** The app's connectGatt: in reach, the link comes up and its service can be discovered. */
    private void accept(BluetoothGatt gatt) {
        if (!on) return;
        ShadowBluetoothGatt shadow = Shadow.extract(gatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic measurement = new BluetoothGattCharacteristic(MEASUREMENT,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        measurement.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(measurement);
        shadow.allowCharacteristicNotification(measurement);
        shadow.addDiscoverableService(service);
        Link next = new Link(gatt, shadow.getGattCallback(), measurement);
        shadow.setGattCallback(next);
        handler.post(() -> {
            if (!on) return;
            link = next;
            shadow.notifyConnection(mac);
        });
    }

    /** Sits between the host's GATT and the app's callback: starts measuring once asked to. */
    private final class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final BluetoothGattCallback app;
        final BluetoothGattCharacteristic measurement;
        boolean notifying;

        Link(BluetoothGatt gatt, BluetoothGattCallback app, BluetoothGattCharacteristic measurement) {
            this.gatt = gatt;
            this.app = app;
            this.measurement = measurement;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED && link == this) link = null;
            app.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            app.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(gatt, descriptor, status);
            if (!notifying && descriptor.getCharacteristic().getUuid().equals(MEASUREMENT)) {
                notifying = true;
                handler.postDelayed(this::measure, 1000);
            }
        }

        /** The next rate of the sequence, then again in a second, while the link is up. */
        void measure() {
            if (link != this) return;
            measurement.setValue(new byte[] {0, (byte) sequence[sent++ % sequence.length]});
            app.onCharacteristicChanged(gatt, measurement);
            handler.postDelayed(this::measure, 1000);
        }
    }

    private static UUID uuid(String short16) {
        return UUID.fromString("0000" + short16 + "-0000-1000-8000-00805F9B34FB");
    }
}
