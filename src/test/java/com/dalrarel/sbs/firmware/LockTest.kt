package com.dalrarel.sbs.firmware

import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import com.dalrarel.sbs.AppDriver
import com.dalrarel.sbs.R
import com.dalrarel.sbs.ebike.connectBike
import com.dalrarel.sbs.ebike.ebikeApp
import com.dalrarel.sbs.host.AppTestRunner
import com.dalrarel.sbs.settings.tap
import com.dalrarel.sbs.settings.webContent
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.ebike.EbikeStandIn

/** The bike lock, from the lock switch on the bike's home page. */
@RunWith(AppTestRunner::class)
class LockTest {

    /** A finger on the lock switch: the touch the app checks first, then the click. */
    private fun AppDriver.touchLockSwitch(): AppDriver {
        val switch = view<CompoundButton>(R.id.switch_bike_lock)
        switch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        if (switch.isClickable) switch.performClick()
        return settle()
    }

    private fun AppDriver.waitForDialog(text: String) = waitFor { dialogTexts().contains(text) }.also {
        assertTrue(dialogTexts().toString(), dialogTexts().contains(text))
    }

    private fun AppDriver.locked() = view<CompoundButton>(R.id.switch_bike_lock).isChecked && view<View>(R.id.im_bike_lock).visibility == View.VISIBLE

    private fun lockedBike(): Triple<AppDriver, EbikeStandIn, String> {
        val (app, bike) = ebikeApp()
        val coding = bike.units[EbikeStandIn.JOYSTICK]!![EbikeStandIn.CODING]!!
        app.connectBike().touchLockSwitch().tap("Lock").waitForDialog("Your e-bike is locked.")
        app.tap("Close")
        return Triple(app, bike, coding)
    }

    @Test
    fun locksAndUnlocksTheBikeThroughTheBackendAndItsCoding() {
        val (app, bike, coding) = lockedBike()
        // The backend holds it locked; the bike's joystick is coded with no assist level, at level 0
        assertTrue(app.waitFor { app.locked() }.locked())
        assertEquals("LOCKED", AppTestRunner.backend!!.`object`(EbikeStandIn.VIN)["object_status"])
        assertNotEquals(coding, bike.units[EbikeStandIn.JOYSTICK]!![EbikeStandIn.CODING])
        assertEquals(0, bike.assistLevel)
        app.touchLockSwitch().waitForDialog("Your e-bike is unlocked.")
        assertEquals(coding, bike.units[EbikeStandIn.JOYSTICK]!![EbikeStandIn.CODING])
        assertFalse(app.waitFor { !app.locked() }.locked())
    }

    @Test
    fun givesTheBackendBackTheUnlockedStateWhenTheBikeRefusesItsMotorMaps() {
        val (app, bike) = ebikeApp {
            EbikeStandIn.install().also { it.useEbmProtocol(false); it.maps.replaceAll { _, map -> "R" + map.substring(1) } }
        }
        app.connectBike().touchLockSwitch().tap("Lock").waitForDialog("The e-bike could not be locked or unlocked.")
        assertTrue(bike.received.any { it.startsWith("\$M\$M#W") })
        assertEquals("SOLD", AppTestRunner.backend!!.`object`(EbikeStandIn.VIN)["object_status"])
        assertFalse(app.view<CompoundButton>(R.id.switch_bike_lock).isChecked)
    }

    @Test
    fun unlocksOfflineTheBikeThatThisPhoneLocked() {
        val (app, bike, coding) = lockedBike()
        AppTestRunner.backend!!.setMaintenance(true)
        app.touchLockSwitch().waitForDialog("Your e-bike was unlocked without internet; it will be synchronized later.")
        assertEquals(coding, bike.units[EbikeStandIn.JOYSTICK]!![EbikeStandIn.CODING])
    }

    @Test
    fun showsTheLockStateAndAsksForTheBikeWhenItIsOutOfReach() {
        val (app, bike) = lockedBike()
        bike.powerOff()
        app.waitFor(15000) { !app.view<View>(R.id.switch_bike_lock).isActivated }
        assertTrue(app.view<View>(R.id.im_bike_lock).visibility == View.VISIBLE)
        assertFalse(app.view<View>(R.id.switch_bike_lock).isActivated)
        app.touchLockSwitch().waitForDialog("Connect your e-bike to lock or unlock it.")
    }

    @Test
    fun refusesANonOwnerAndOpensTheLockingHelp() {
        // the rider's e-bike is shared with the support account, which does not own it
        val (app, bike) = ebikeApp({ signIn("support@example.com", "Support1234") })
        val coding = bike.units[EbikeStandIn.JOYSTICK]!![EbikeStandIn.CODING]
        app.connectBike().touchLockSwitch().tap("Lock").waitForDialog("Only the owner can lock or unlock this e-bike.")
        // the app's interactor prints what the move to the help throws: none is printed
        val err = System.err
        val printed = ByteArrayOutputStream().also { System.setErr(PrintStream(it, true)) }
        app.tap("Help").waitFor { app.texts().contains("Locking your e-bike") }
        System.setErr(err)
        assertFalse(printed.toString(), "must be called on the main thread" in printed.toString())
        assertTrue(app.webContent()!!.contains("A locked e-bike gives no motor assistance"))
        assertEquals(coding, bike.units[EbikeStandIn.JOYSTICK]!![EbikeStandIn.CODING])
    }

    @Test
    fun tellsThatAnX20BikeOfTheFirstSeriesCannotBeLocked() {
        val (app, bike) = ebikeApp { EbikeStandIn.install().also { it.protocol = "100" } }
        app.connectBike().touchLockSwitch()
        app.view<View>(R.id.switch_bike_lock_parent).performClick()
        app.waitForDialog("Motor maps are not available for this e-bike.")
        assertFalse(bike.received.any { it.startsWith("\$D\$Z") })
    }
}
