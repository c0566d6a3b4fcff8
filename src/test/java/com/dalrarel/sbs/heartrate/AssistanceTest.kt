/*
 * Robolectric tests of how the app reads and changes the e-bike's assistance level. Connecting the
 * bike loads its level range into AutoAssist.autoAssistData. The monitor's level button, auto
 * assist and smart assist each change the level, checked on the bike object's assistLevel and on
 * the messages it received. account() and preferences() edit the backend's stored account map in
 * place, so monitor's before block can shape what the app finds once it signs in. Auto assist is
 * ended after each test.
 */
package com.dalrarel.sbs.heartrate

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import com.dalrarel.common.models.autoassist.AutoAssist
import com.dalrarel.common.ui.core.platform.component.material.MaterialNumberPickerText
import com.dalrarel.sbs.AppDriver
import com.dalrarel.sbs.R
import com.dalrarel.sbs.ebike.connectBike
import com.dalrarel.sbs.ebike.ebikeApp
import com.dalrarel.sbs.host.AppTestRunner
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import stubs.ebike.EbikeStandIn
import stubs.ebike.HeartRateStrapStandIn

/**
 * Backend.account matches this email without regard to case.
 */
private const val RIDER = "rider@example.com"

/**
 * Backend.account hands back the map it holds, not a copy, so a write here changes what the
 * backend serves next; no matching account gives null, and the cast then throws.
 */
@Suppress("UNCHECKED_CAST")
private fun account() = AppTestRunner.backend!!.account(RIDER) as MutableMap<String, Any?>

/**
 * The same map that login and refresh answer under "preferences"; a put here adds keys that a
 * PATCH, which only overwrites existing keys, would drop.
 */
@Suppress("UNCHECKED_CAST")
private fun preferences() = account()["preferences"] as MutableMap<String, Any?>

/**
 * Signed in (after [before], on the stored account), the e-bike connected, the strap
 * at a steady [bpm] connected, and the monitor open.
 */
private fun monitor(bpm: Int = 120, before: () -> Unit = {}): Triple<AppDriver, EbikeStandIn, HeartRateStrapStandIn> {
    // strapApp runs first because it resets the heart-rate and auto-assist singletons; only its
    // strap is kept, and the driver comes from ebikeApp.
    val strap = strapApp().second.apply { sequence = intArrayOf(bpm) }
    // before runs inside the block given to ebikeApp, ahead of EbikeStandIn.install().
    val (driver, bike) = ebikeApp { before(); EbikeStandIn.install() }
    // The bike is connected before the strap.
    driver.connectBike().connectStrapFromYouTab()
    driver.view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.monitorFragment
    // A fixed wait with no condition, before the test acts on the monitor.
    driver.waitFor(1500)
    return Triple(driver, bike, strap)
}

/** The positive button of the dialog shown last. */
private fun AppDriver.confirm(): AppDriver {
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    // Settling lets the app handle the dialog's result before the caller goes on.
    return settle()
}

/**
 * The runner starts the backend anew from its seed before each test, so account edits last for one
 * test only.
 */
@RunWith(AppTestRunner::class)
class AssistanceTest {

    /** Auto assist's timer would go on acting on the bikes of later tests. */
    @After
    fun endTheProcess() = endAutoAssist()

    @Test
    fun connectingTheBikeLoadsItsAssistanceLevelRange() {
        // Cleared first, so the wait below passes only once this connection has loaded the range,
        // not on a value left by an earlier test.
        AutoAssist.autoAssistData.assistLevels = null
        val (driver, bike) = ebikeApp()
        driver.connectBike().waitFor(5000) { AutoAssist.autoAssistData.assistLevels != null }

        val levels = AutoAssist.autoAssistData.assistLevels!!
        // As lists, one failure shows both bounds.
        assertEquals(listOf(bike.assistMin, bike.assistMax), listOf(levels.minAssistLevel, levels.maxAssistLevel))
    }

    @Test
    fun theMonitorStepsTheBikesAssistanceLevelUp() {
        val (driver, bike) = monitor()
        // The wait is on the label; the bike's own level is checked as well.
        driver.click(R.id.levelUpButton).waitFor(3000) { driver.view<TextView>(R.id.levelText).text == "Level 3" }

        assertEquals(3, bike.assistLevel)
        assertEquals("Level 3", driver.view<TextView>(R.id.levelText).text)
    }

    @Test
    fun autoAssistTurnedOnRaisesTheLevelToTheTopNearTheMaximumHeartRate() {
        // 170 bpm is above 155, the default maximum given below, so the top level is expected.
        val (driver, bike) = monitor(bpm = 170)
        driver.view<View>(R.id.autoAssistBtn).performClick()
        driver.waitFor(15000) { bike.assistLevel == bike.assistMax }

        // Turning auto assist on is also stored in the account's preferences on the backend.
        assertEquals(true, preferences()["health_enableAutoAssist"])
        assertEquals(bike.assistMax, bike.assistLevel)
    }

    @Test
    fun theRidersMaximumHeartRateAndSensitivitySetTheAutoAssistLevel() {
        val (driver, bike) = monitor(bpm = 150) {
            preferences().putAll(mapOf("health_enableAutoAssist" to true, "health_maximumHeartRate" to 200, "health_sensitivity" to "HIGH"))
        }
        // Level 1, not the top, is waited for.
        driver.waitFor(15000) { bike.assistLevel == 1 }

        // 150 bpm is 75 % of 200: three levels under the top (at the defaults, 155 and medium, the top)
        assertEquals(1, bike.assistLevel)
    }

    @Test
    fun smartAssistCodesTheCalibratedBikeForIt() {
        val (driver, bike) = monitor()
        // Calibrate, then OK on its result
        driver.click(R.id.smartAssistBtn).confirm().waitFor(10000) { driver.dialogTexts().contains("The e-bike has been calibrated.") }.confirm()
        // Waits until that exact message is among the ones the bike received.
        driver.waitFor(8000) { bike.received.contains("\$M\$A#4#@") }

        // On failure the message lists everything the bike received.
        assertTrue(bike.received.toString(), bike.received.any { it.startsWith("C${EbikeStandIn.JOYSTICK}") })
        assertEquals(4, bike.assistLevel)
    }

    @Test
    fun aRiderWithNoWeightGivesItBeforeSmartAssist() {
        // With no stored weight, smart assist first asks for one.
        val (driver, _) = monitor { account()["weight"] = null }
        driver.click(R.id.smartAssistBtn)
        // The value is set on the picker directly, without scrolling it.
        driver.view<MaterialNumberPickerText>(R.id.inputNumberPickerView).onNumberSelected(71f)
        val calibrate = "Keep the e-bike still and level while it calibrates."
        driver.click(R.id.saveButton).waitFor(10000) { driver.dialogTexts().contains(calibrate) }

        // The backend stores weight as a double, hence the delta.
        assertEquals(71.0, (account()["weight"] as Number).toDouble(), 0.01)
        assertTrue(driver.dialogTexts().contains(calibrate))
    }
}
