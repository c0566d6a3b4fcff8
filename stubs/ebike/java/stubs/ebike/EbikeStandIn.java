/*
 * Stand-in for the e-bike, a Bluetooth LE device that can't be had here (not rebuilt): a plain
 * device that plugs into Robolectric's Bluetooth shadows, the app's Android host. Powered on, it
 * shows in the app's scans with the e-bike service (FFE0), accepts the app's GATT connection, and
 * answers the frames that the app writes on FFE2 with notifications on FFD1 (FFE1, the buttons,
 * stays quiet), as common/ble/BleCommands.kt and the parsers under common/protocol/ frame them.
 * It answers from a small state of its own (VIN, protocol version, diagnosis tree, battery, assist
 * levels, motor maps, coding) and keeps what the app writes, so a read after a write returns it.
 * Once the app has asked for its protocol version it sends its battery, motor and ride values
 * every second while the link is up (in protocol 102's frames).
 * Tests power it on inside the Robolectric sandbox: EbikeStandIn.install().
 */
package stubs.ebike;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.util.ReflectionHelpers;

public final class EbikeStandIn extends BleDeviceStandIn<EbikeStandIn.EbikeLink> {

    /** The seed's e-bike (stubs/backend/seed.json). */
    public static final String VIN = "WDLR1EB2024000001";
    public static final String MAC = "C0:FF:EE:00:00:01";
    /** The CHAP shared secret: the same placeholder the app's secure session holds. */
    static final String CHAP_SECRET = "<CHAP_SHARED_SECRET>";

    /** A peripheral answers at the link's next connection event: 7.5 ms apart at the shortest, 15 ms is a fast link. */
    static final long CONNECTION_INTERVAL_MS = 15;
    /** The link's connection events, one after another (a daemon: it keeps no JVM alive). */
    private static final ScheduledExecutorService CONNECTION_EVENTS = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "ebike-connection-events");
        thread.setDaemon(true);
        return thread;
    });

    static final UUID SERVICE = uuid("FFE0"), NOTIFY = uuid("FFD1"), BUTTONS = uuid("FFE1"), WRITE = uuid("FFE2"),
            CLIENT_CONFIG = uuid("2902");
    /** Units (DeviceTypeEnum codes) and their diagnosis values (DataTypeEnum codes). */
    public static final int JOYSTICK = 1, CONTROLLER = 4, BATTERY = 5, MOTOR = 6;
    public static final int SERIAL = 1, FIRMWARE = 2, CODING = 3, STATUS = 4, VIN_NUMBER = 5;

    // The state

    public final String vin;
    /** What it answers to the protocol request: "102", or "EBM" (useEbmProtocol). */
    public String protocol = "102";
    /** Diagnosis tree: unit, then value type, to value (SERIAL in hex: its bytes go out raw). */
    public final Map<Integer, Map<Integer, String>> units = new TreeMap<>();
    public int batteryPercent = 80;
    /** The range extender's charge; -1 when none is fitted. */
    public int rangeExtenderPercent = -1;
    public int assistMin = 0, assistMax = 4, assistLevel = 2;
    /** The status the ride values carry: 0, or the error code the bike shows. */
    public int errorCode = 0;
    public float speedKmh = 0f;
    public int cadenceRpm = 0;
    public int odometerKm = 1250;
    /**
     * Motor maps by number, as the map frames carry them after "$m$M#": 'W' (editable) or 'R',
     * the map number, then the values (protocol 102: peak power, responsiveness, acceleration and
     * top assisted speed in hex; EBM: five speed/power pairs and the constant power, in bytes).
     */
    public final Map<Integer, String> maps = new TreeMap<>();
    /** The frames the app wrote, in order. */
    public final List<String> received = new ArrayList<>();

    private final Random random = new Random();

    private EbikeStandIn(String vin, String mac) {
        super(mac, "EBM-" + vin.substring(vin.length() - 6));
        this.vin = vin;
        unit(JOYSTICK, "0A11D001", "N46TP10a", "0020030B");
        unit(CONTROLLER, "0A11C001", "C20B0107", "00000000");
        unit(BATTERY, "0A11BA01", "B13V0300", "00000000");
        unit(MOTOR, "0A11E001", "M31V0312", "00000000");
        map(1, 0x28, 0x1e, 0x1e, 25);
        map(2, 0x3c, 0x32, 0x32, 25);
        map(3, 0x5a, 0x50, 0x46, 25);
    }

    /** Powers on the seed's e-bike, with Bluetooth on. */
    public static EbikeStandIn install() {
        return install(VIN, MAC);
    }

    /** Powers on an e-bike with this VIN and Bluetooth address, with Bluetooth on. */
    public static EbikeStandIn install(String vin, String mac) {
        EbikeStandIn bike = new EbikeStandIn(vin, mac);
        bike.powerOn();
        return bike;
    }

    /** Advertises again and accepts connections. */
    public void powerOn() {
        scanResults().add(advertisement(0xFFE0, -58));
        if (on) return;
        on = true;
        // The host hands its results to a scan only when it starts, and none to a scan without
        // filters (all devices): every scan hears the bike's advertising, each 100 ms while it is on.
        advertise(0xFFE0, -58, 100);
    }

    /** Goes out of reach: the link drops as on a lost signal, and it no longer advertises. */
    @Override
    public void powerOff() {
        scanResults().removeIf(result -> result.getDevice().equals(device));
        super.powerOff();
    }

    /**
     * Speaks the EBM protocol, with four editable maps of speed/power points, or three maps of a
     * constant power (their pairs empty).
     */
    public void useEbmProtocol(boolean pointMaps) {
        protocol = "EBM";
        maps.clear();
        for (int number = 1; number <= (pointMaps ? 4 : 3); number++) {
            int power = 20 * number;
            maps.put(number, pointMaps
                    ? "W" + number + text(new byte[] {6, (byte) power, 12, (byte) power, 18, (byte) power, 22, (byte) (power / 2), 25, 0, 0})
                    : "W" + number + text(new byte[] {0, -1, 0, -1, 0, -1, 0, -1, 0, -1, (byte) (30 * number)}));
        }
    }

    private void unit(int unit, String serial, String firmware, String coding) {
        Map<Integer, String> values = new TreeMap<>();
        values.put(SERIAL, serial);
        values.put(FIRMWARE, firmware);
        values.put(CODING, coding);
        values.put(STATUS, "0");
        values.put(VIN_NUMBER, vin);
        units.put(unit, values);
    }

    private void map(int number, int peakPower, int responsiveness, int acceleration, int topSpeed) {
        maps.put(number, String.format("W%d%02x%02x%02x%02x", number, peakPower, responsiveness, acceleration, topSpeed));
    }

    // Advertising and the link

    private static Set<ScanResult> scanResults() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ShadowBluetoothLeScanner scanner = Shadow.extract(adapter.getBluetoothLeScanner());
        return ReflectionHelpers.getField(scanner, "scanResults");
    }

    /** Its service: FFD1 and FFE1 notify (FFD1 with its client configuration), FFE2 takes the app's frames. */
    @Override
    BluetoothGattService service() {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        int notify = BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY;
        for (UUID id : new UUID[] {NOTIFY, BUTTONS}) {
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(id, notify, BluetoothGattCharacteristic.PERMISSION_READ);
            characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(characteristic);
        }
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        return service;
    }

    @Override
    EbikeLink link(BluetoothGatt gatt, BluetoothGattCallback app, BluetoothGattService service) {
        return new EbikeLink(gatt, app, service.getCharacteristic(NOTIFY));
    }

    /** Sits between the host's GATT and the app's callback: sees what the app writes. */
    final class EbikeLink extends BleDeviceStandIn.Link {
        final BluetoothGattCharacteristic notify;
        boolean notifying, streaming;

        EbikeLink(BluetoothGatt gatt, BluetoothGattCallback app, BluetoothGattCharacteristic notify) {
            super(gatt, app);
            this.notify = notify;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState != BluetoothProfile.STATE_DISCONNECTED) {
                app.onConnectionStateChange(gatt, status, newState);
                return;
            }
            if (link == this) link = null;
            // The link the app closes goes down once the bike has let go: in the main thread's next
            // turn, within a connection event, so before an answer from the network
            handler.post(() -> app.onConnectionStateChange(gatt, status, newState));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (descriptor.getCharacteristic().getUuid().equals(NOTIFY)) notifying = true;
            app.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            app.onCharacteristicRead(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] frame = characteristic.getValue().clone();
            app.onCharacteristicWrite(gatt, characteristic, status);
            if (characteristic.getUuid().equals(WRITE)) receive(text(frame));
        }

        /**
         * A notification on FFD1, at the link's next connection event in real time (the main
         * looper's clock runs apart from it), then in its turn on the main thread, while the link
         * is up. The frames go out in the order sent.
         */
        void send(String frame) {
            CONNECTION_EVENTS.schedule(() -> handler.post(() -> {
                if (link != this || !notifying) return;
                notify.setValue(frame.getBytes(StandardCharsets.ISO_8859_1));
                app.onCharacteristicChanged(gatt, notify);
            }), CONNECTION_INTERVAL_MS, TimeUnit.MILLISECONDS);
        }

        void stream() {
            if (streaming || !protocol.equals("102")) return;
            streaming = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (link != EbikeLink.this) return;
                    rideValues();
                    handler.postDelayed(this, 1000);
                }
            }, 1000);
        }
    }

    // The protocol

    private String challenge;
    private boolean secure;

    private void receive(String frame) {
        received.add(frame);
        EbikeLink to = link;
        if (to == null) return;
        if (frame.equals("$S$V#@")) {
            reply("$s$V#" + vin + "#@");
        } else if (frame.equals("$S$P#@")) {
            reply("$s$P#" + protocol + "#@");
            to.stream();
        } else if (frame.equals("$D$I#@")) {
            reply("$d$I#OK#@");
        } else if (frame.equals("$D$E#@")) {
            reply("$d$E#OK#@");
        } else if (frame.startsWith("$D$R#")) {
            readUnits(Integer.parseInt(frame.substring(5, frame.length() - 2)));
        } else if (frame.startsWith("$M$A#")) {
            int level = Integer.parseInt(frame.substring(5, frame.length() - 2));
            if (level < assistMin || level > assistMax) {
                reply("$m$A#ER#@");
            } else {
                assistLevel = level;
                reply("$m$A#OK#@");
                reply("$m$A#" + assistMin + assistMax + assistLevel + "#@");
            }
        } else if (frame.startsWith("$M$M#R")) {
            maps.values().forEach(map -> reply("$m$M#" + map + "#@"));
            reply("$m$M#OK#@");
        } else if (frame.startsWith("$M$M#W")) {
            writeMap(frame);
        } else if (frame.equals("$I$C#S#@")) {
            reply("$i$C#OK#@");
        } else if (frame.equals("$D$Z#@")) {
            challenge = String.format("%08x", random.nextInt());
            secure = false;
            reply("Z0" + challenge + "@");
        } else if (frame.startsWith("Z0")) {
            secure = challenge != null && frame.equals("Z0" + md5(challenge + CHAP_SECRET) + "@");
            challenge = null;
            reply(secure ? "$d$Z#OK#@" : "$d$Z#ER#@");
        } else if (frame.startsWith("C") && frame.endsWith("@")) {
            int unit = frame.charAt(1) - '0';
            if (secure && units.containsKey(unit)) {
                units.get(unit).put(CODING, frame.substring(2, frame.length() - 1));
                reply(frame);
            } else {
                reply("$d$C#ER#@");
            }
        } else if (frame.startsWith("$D$T#")) {
            if (secure) units.get(JOYSTICK).put(STATUS, frame.substring(5, frame.length() - 2));
            reply(secure ? "$d$T#OK#@" : "$d$T#ER#@");
        }
        // The time ($S$T) and a trip reset ($M$R) need no answer.
    }

    private void reply(String frame) {
        if (link != null) link.send(frame);
    }

    /** One frame per value of the unit asked for (0: all), then the end of the diagnosis. */
    private void readUnits(int asked) {
        if (asked != 0 && !units.containsKey(asked)) {
            reply("$d$R#" + asked + "0ER#@");
            return;
        }
        units.forEach((unit, values) -> {
            if (asked != 0 && asked != unit) return;
            values.forEach((type, value) -> reply("$d$R#" + unit + type + "#"
                    + (type == SERIAL ? text(new BigInteger(value, 16).toByteArray(), value.length() / 2) : value) + "#@"));
        });
        reply("$d$E#OK#@");
    }

    private void writeMap(String frame) {
        int number = frame.charAt(6) - '0';
        String map = maps.get(number);
        if (map == null || map.charAt(0) != 'W') {
            reply("$m$M#ER#@");
            return;
        }
        String values;
        if (protocol.equals("EBM")) {
            // Points, or a constant power (no points: its pairs stay empty)
            values = frame.substring(7, 17).chars().allMatch(c -> c == 0)
                    ? map.substring(2, 12) + frame.charAt(17) : frame.substring(7, 17) + map.charAt(12);
        } else {
            values = frame.substring(7, 15);
        }
        maps.put(number, "W" + number + values);
        reply("$m$M#OK#@");
    }

    /** Battery (and range extender), motor and ride values, in the frames of protocol 102. */
    private void rideValues() {
        int speed = Math.round(speedKmh * 10);
        reply(frame("$b$Z#", 3650 >> 8, 3650 & 0xff, 0, batteryPercent, 0, 250, 0, 52, 0, 620, 0, 10001 >> 8, 10001 & 0xff));
        if (rangeExtenderPercent >= 0) {
            reply(frame("$b$Z#", 3600 >> 8, 3600 & 0xff, 0, rangeExtenderPercent, 0, 240, 0, 21, 0, 310, 0, 20001 >> 8, 20001 & 0xff));
        }
        int power = cadenceRpm == 0 ? 0 : 2500;
        reply(frame("$m$Z#", 1, 1, 1500 >> 8, 1500 & 0xff, speed >> 8, speed & 0xff, assistLevel,
                power >> 8, power & 0xff, 0, cadenceRpm == 0 ? 0 : 52, cadenceRpm >> 8, cadenceRpm & 0xff));
        int odometer = odometerKm * 10;
        reply(frame("$j$Z#", odometer >> 16, (odometer >> 8) & 0xff, odometer & 0xff, 620 >> 8, 620 & 0xff,
                0, errorCode, Math.round(speedKmh), cadenceRpm, 1));
    }

    private static String frame(String prefix, int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) bytes[i] = (byte) values[i];
        return prefix + text(bytes) + "#@";
    }

    // Helpers

    private static String text(byte[] bytes) {
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    /** The last [length] bytes of a number's big-endian form. */
    private static String text(byte[] bytes, int length) {
        byte[] out = new byte[length];
        System.arraycopy(bytes, Math.max(0, bytes.length - length), out, Math.max(0, length - bytes.length), Math.min(length, bytes.length));
        return text(out);
    }

    private static String md5(String text) {
        try {
            return new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))).toString(16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
