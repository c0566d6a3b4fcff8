/*
 * Stand-in for the e-bike's firmware-update side, a device that can't be had here (not rebuilt): a
 * plain Secure DFU target (service FE59, control point 8EC90001, packet 8EC90002) on Robolectric's
 * Bluetooth shadows (a BleDeviceStandIn), enough for the served Nordic DFU library to run its steps
 * against it. It answers the control point's requests (select, create, packet receipts, checksum,
 * execute) from what it has received, keeps the init packet and the firmware bytes, and once it has
 * executed as many firmware bytes as the init packet announces (the placeholder packages under
 * res/raw hold that size, 4 bytes little-endian, in place of a signed command) it resets: the link
 * drops, as a bike does when it starts its new firmware, and the DFU target is gone (off).
 * Either a bike stuck in its bootloader (install: it advertises FE59 under the name "DfuTarg"),
 * or the DFU side of an e-bike stand-in (on: the DFU library's link to the bike, next to the app's).
 */
package stubs.ebike;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;
import java.util.zip.CRC32;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;

public final class DfuTargetStandIn extends BleDeviceStandIn<DfuTargetStandIn.DfuLink> {

    static final UUID SERVICE = uuid("FE59"),
            CONTROL_POINT = UUID.fromString("8EC90001-F315-4F60-9FB8-838830DAEA50"),
            PACKET = UUID.fromString("8EC90002-F315-4F60-9FB8-838830DAEA50");
    private static final int COMMAND = 1, DATA = 2, SUCCESS = 1, INVALID_OBJECT = 5, RESPONSE = 0x60;
    /** The largest object it takes, in bytes. */
    private static final int MAX_OBJECT_SIZE = 256;

    /** The init packet and the firmware it has received so far. */
    public final ByteArrayOutputStream init = new ByteArrayOutputStream(), firmware = new ByteArrayOutputStream();
    /** True once the firmware was executed and the device reset to start it. */
    public boolean updated;

    private ByteArrayOutputStream selected = init;

    private DfuTargetStandIn(String mac, String name) {
        super(mac, name);
        on = true;
    }

    /** A bike in its bootloader, at this address: it advertises the DFU service until updated. */
    public static DfuTargetStandIn install(String mac) {
        DfuTargetStandIn target = new DfuTargetStandIn(mac, "DfuTarg");
        target.advertise(0xFE59, -62, 100);
        return target;
    }

    /** The DFU side of this e-bike: a link to it while the app's own is up is the DFU library's. */
    public static DfuTargetStandIn on(EbikeStandIn bike) {
        DfuTargetStandIn target = new DfuTargetStandIn(bike.mac, bike.name);
        ((ShadowBluetoothDevice) Shadow.extract(target.device)).setGattConnectionInterceptor(gatt -> {
            if (bike.isConnected()) target.accept(gatt);
            else bike.accept(gatt);
        });
        return target;
    }

    /** Its service: the control point (requests, answers notified) and the packet (the objects' bytes). */
    @Override
    BluetoothGattService service() {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic control = new BluetoothGattCharacteristic(CONTROL_POINT,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        control.addDescriptor(new BluetoothGattDescriptor(EbikeStandIn.CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(control);
        service.addCharacteristic(new BluetoothGattCharacteristic(PACKET,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        return service;
    }

    @Override
    DfuLink link(BluetoothGatt gatt, BluetoothGattCallback library, BluetoothGattService service) {
        return new DfuLink(gatt, library, service.getCharacteristic(CONTROL_POINT));
    }

    /** Sits between the host's GATT and the DFU library's callback: keeps the packets, answers the requests. */
    final class DfuLink extends BleDeviceStandIn.Link {
        final BluetoothGattCharacteristic control;

        DfuLink(BluetoothGatt gatt, BluetoothGattCallback library, BluetoothGattCharacteristic control) {
            super(gatt, library);
            this.control = control;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            app.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            app.onMtuChanged(gatt, mtu, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue().clone();
            app.onCharacteristicWrite(gatt, characteristic, status);
            if (characteristic.getUuid().equals(PACKET)) selected.write(value, 0, value.length);
            else request(value);
        }

        /** A control point request, answered by a notification on the control point. */
        void request(byte[] value) {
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
                app.onCharacteristicChanged(gatt, control, frame);
                if (resets) {
                    updated = true;
                    on = false;
                    handler.postDelayed(() -> app.onConnectionStateChange(gatt, 0x13, BluetoothProfile.STATE_DISCONNECTED), 200);
                }
            });
        }
    }

    private static int crc(ByteArrayOutputStream bytes) {
        CRC32 crc = new CRC32();
        crc.update(bytes.toByteArray());
        return (int) crc.getValue();
    }
}
