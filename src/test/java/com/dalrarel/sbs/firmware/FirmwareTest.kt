package com.dalrarel.sbs.firmware

import android.os.BatteryManager
import android.view.View
import com.dalrarel.sbs.AppDriver
import com.dalrarel.sbs.R
import com.dalrarel.sbs.ebike.connectBike
import com.dalrarel.sbs.ebike.ebikeApp
import com.dalrarel.sbs.host.AppTestRunner
import com.dalrarel.sbs.settings.tap
import java.util.zip.ZipInputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.ebike.DfuTargetStandIn
import stubs.ebike.EbikeStandIn

/** The bike's firmware: the update it needs, the update over BLE, the recovery, the notice. */
@RunWith(AppTestRunner::class)
@Config(shadows = [AndroidRootDirectory::class])
class FirmwareTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun phoneBattery(percent: Int) =
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, percent)

    /** A bike whose display runs firmware N46TP09c, with the units that its update requires. */
    private fun outdatedBike(): Pair<AppDriver, EbikeStandIn> = ebikeApp {
        EbikeStandIn.install().also { bike ->
            bike.units[EbikeStandIn.JOYSTICK]!![EbikeStandIn.FIRMWARE] = "N46TP09c"
            bike.units[EbikeStandIn.BATTERY]!![EbikeStandIn.FIRMWARE] = "1.10"
            bike.units[EbikeStandIn.CONTROLLER]!![EbikeStandIn.FIRMWARE] = "200312"
            bike.units[EbikeStandIn.MOTOR]!![EbikeStandIn.FIRMWARE] = "SN2EM103"
        }
    }

    /** The firmware image in the app's update package [name]. */
    private fun image(name: String): ByteArray {
        val raw = app.resources.getIdentifier(name, "raw", app.packageName)
        ZipInputStream(app.resources.openRawResource(raw)).use { zip ->
            while (true) if (zip.nextEntry!!.name == "$name.bin") return zip.readBytes()
        }
    }

    @Test
    fun offersTheUpdateThatTheBikesFirmwareNeedsOnceItsConditionsHold() {
        phoneBattery(20)
        val (app, _) = outdatedBike()
        app.connectBike().waitFor(3000)
        assertEquals(View.VISIBLE, app.view<View>(R.id.fotaCardView).visibility)
        assertTrue(app.texts().containsAll(listOf("Firmware update", "The update cannot start yet.")))
        assertTrue(app.texts().toString(), app.texts().any { it.contains("- Charge your phone to at least 50 %.") })
        assertFalse(app.view<View>(R.id.updateEbikeButton).isEnabled)
    }

    @Test
    fun updatesTheBikesFirmwareOverBluetooth() {
        phoneBattery(90)
        val (app, bike) = outdatedBike()
        bike.batteryPercent = 100
        val target = DfuTargetStandIn.on(bike)
        app.connectBike().waitFor(3000) { app.texts().contains("A new firmware is available for your e-bike") }
        app.click(R.id.updateEbikeButton).tap("Continue").waitFor(3500).tap("Update").runServices()
        app.waitFor(30000) { "The firmware has been updated." in app.dialogTexts() }
        assertTrue(app.dialogTexts().toString(), "The firmware has been updated." in app.dialogTexts())
        assertTrue(target.updated)
        assertArrayEquals(image("husp20b"), target.firmware.toByteArray())
    }

    @Test
    fun recoversABikeStuckInItsBootloaderFromTheHelp() {
        phoneBattery(90)
        val (app, _) = ebikeApp()
        val target = DfuTargetStandIn.install("C0:FF:EE:00:0D:F0")
        app.click(R.id.youNavGraph).click(R.id.settingsIv).tap("Help").tap("Firmware recovery")
        app.waitFor(8000) { app.viewWithText("DfuTarg") != null }.tap("DfuTarg").tap("Continue").runServices()
        app.waitFor(30000) { "The firmware has been updated." in app.dialogTexts() }
        assertTrue(app.dialogTexts().toString(), "The firmware has been updated." in app.dialogTexts())
        assertArrayEquals(image("husn46t"), target.firmware.toByteArray())
    }

    @Test
    fun tellsTheRiderOnceThatTheFirmwareNeedsUpdatingOnItsError() {
        val (app, bike) = ebikeApp {
            EbikeStandIn.install().also { it.units[EbikeStandIn.JOYSTICK]!![EbikeStandIn.FIRMWARE] = "iM1EM119" }
        }
        bike.errorCode = 193
        app.connectBike().waitFor(5000) { "Your e-bike's firmware needs to be updated." in app.dialogTexts() }
        assertTrue(app.dialogTexts().toString(), "Your e-bike's firmware needs to be updated." in app.dialogTexts())
    }
}
