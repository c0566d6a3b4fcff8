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

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import java.util.UUID;

public final class HeartRateStrapStandIn extends BleDeviceStandIn<HeartRateStrapStandIn.StrapLink> {

    public static final String MAC = "C0:FF:EE:00:48:01";
    static final UUID SERVICE = uuid("180D"), MEASUREMENT = uuid("2A37"), CLIENT_CONFIG = uuid("2902");

    /** The rates it notifies, in turn, one a second (a warm-up, then a steady climb). */
    public int[] sequence = {96, 104, 112, 121, 130, 138, 145, 151, 156, 160, 158, 155};
    /** How many measurements it has notified. */
    public int sent;

    private HeartRateStrapStandIn(String mac, String name) {
        super(mac, name);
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

    /** Advertises the heart-rate service (180D), each 250 ms, and accepts connections. */
    public void powerOn() {
        if (on) return;
        on = true;
        advertise(0x180D, -64, 250);
    }

    /** Its service: the measurement notifies, with its client configuration. */
    @Override
    BluetoothGattService service() {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic measurement = new BluetoothGattCharacteristic(MEASUREMENT,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        measurement.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(measurement);
        return service;
    }

    @Override
    StrapLink link(BluetoothGatt gatt, BluetoothGattCallback app, BluetoothGattService service) {
        return new StrapLink(gatt, app, service.getCharacteristic(MEASUREMENT));
    }

    /** Sits between the host's GATT and the app's callback: starts measuring once asked to. */
    final class StrapLink extends BleDeviceStandIn.Link {
        final BluetoothGattCharacteristic measurement;
        boolean notifying;

        StrapLink(BluetoothGatt gatt, BluetoothGattCallback app, BluetoothGattCharacteristic measurement) {
            super(gatt, app);
            this.measurement = measurement;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED && link == this) link = null;
            app.onConnectionStateChange(gatt, status, newState);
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
}
