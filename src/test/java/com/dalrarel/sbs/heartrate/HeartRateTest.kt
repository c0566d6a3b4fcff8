/*
 * Robolectric tests of the heart-rate strap: finding and connecting it from the You tab,
 * disconnecting it, listing a strap with no name by its address, reconnecting after it drops, the
 * health-data consent and the health profile asked for before the search, and the ride's
 * heart-rate page. The top-level helpers are shared with the assistance tests. Each test calls
 * strapApp before signing in, because the strap's state lives in singletons that outlive a test's
 * Application. The ride's state and the alert timer are reset after each test.
 */
package com.dalrarel.sbs.heartrate

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.view.View
import android.widget.AutoCompleteTextView
import com.dalrarel.common.models.user.UserGenderEnum
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.utils.ServiceLocator
import java.util.GregorianCalendar
import kotlinx.coroutines.runBlocking
import com.dalrarel.common.ui.core.platform.component.material.MaterialNumberPickerText
import com.dalrarel.common.ui.core.platform.component.material.date_picker.MaterialDatePickerText
import com.dalrarel.common.ble.models.gatt.GattServiceHR
import com.dalrarel.common.models.heartrate.Pulsometer
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.sbs.AppDriver
import com.dalrarel.sbs.R
import com.dalrarel.sbs.host.AppTestRunner
import com.dalrarel.sbs.managers.activity.ActivityManager
import com.dalrarel.sbs.managers.alerts.ActivityAlertSchedulerManager
import com.dalrarel.sbs.managers.autoassist.AutoAssistManager
import com.dalrarel.sbs.ui.features.main.menu.BottomOneNavigationView
import android.location.LocationManager
import android.widget.TextView
import java.time.LocalDate
import java.time.Period
import org.junit.After
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import stubs.ebike.HeartRateStrapStandIn

/**
 * The app's start with a heart-rate strap powered on and Bluetooth granted. The strap's side of the
 * app lives in singletons that outlive a test's Application: first put back as a new process has it.
 */
fun strapApp(): Pair<AppDriver, HeartRateStrapStandIn> {
    // The driver is created first: the first AppDriver of a test clears what an earlier test
    // stored, as AppTestRunner.freshInstall marks.
    val driver = AppDriver()
    // Starting from DISCONNECTED makes a later isConnected wait depend on this test's connection.
    Pulsometer.connectionData = com.dalrarel.common.models.objects.ConnectionData(ConnectionState.DISCONNECTED)
    // Otherwise the last reading of an earlier test could satisfy checks on measureData.
    Pulsometer.resetMeasureData()
    GattServiceHR.bleGatt = null
    endAutoAssist()
    // The permissions are granted on Robolectric's shadow of the Application, so the app sees them
    // as granted without asking.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    // Returns the strap that install made.
    return driver to HeartRateStrapStandIn.install()
}

/** Auto assist as a new process has it: off, its timer stopped, not configured. */
fun endAutoAssist() {
    // Called by name through reflection, so renaming the method breaks this at run time, not at
    // compile time.
    ReflectionHelpers.callInstanceMethod<Unit>(AutoAssistManager, "disable")
    // Settings are cleared after the timer is stopped.
    AutoAssistManager.clearSettings()
}

/** You → Heart rate → search: the only strap in reach is connected. */
fun AppDriver.connectStrapFromYouTab(): AppDriver {
    openSensorScreen().view<View>(R.id.hrConnectionBtn).performClick()
    // Up to 8 s for the connection, then a settle so the screen shows the connected state.
    return waitFor(8000) { Pulsometer.isConnected() }.settle()
}

fun AppDriver.openSensorScreen(): AppDriver {
    view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.youNavGraph
    // Settles so the You tab is shown before "Heart rate" is looked for.
    return settle().clickText("Heart rate")
}

/** The view with this id in the topmost dialog that holds one. */
fun <V : View> dialogView(id: Int): V = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.findViewById<V>(id) }.last()

/**
 * The backend is restarted from its seed for each test.
 */
@RunWith(AppTestRunner::class)
class HeartRateTest {

    @Test
    fun theYouTabConnectsTheStrapInReachAndItsRatesComeIn() {
        val (driver, strap) = strapApp()
        driver.signIn().connectStrapFromYouTab()

        assertTrue(strap.isConnected)
        assertEquals(View.VISIBLE, driver.view<View>(R.id.hrDisconnectBtn).visibility)
        // Gives the strap time to send readings.
        driver.waitFor(2500)
        // The value at sent - 1 is the strap's latest reading, and it must match exactly.
        assertEquals(strap.sequence[strap.sent - 1].toDouble(), Pulsometer.measureData.last!!, 0.0)
    }

    @Test
    fun disconnectingTheStrapGoesBackToTheSearch() {
        val (driver, strap) = strapApp()
        // Up to 2 s for the app to report the strap as disconnected.
        driver.signIn().connectStrapFromYouTab().click(R.id.hrDisconnectBtn).waitFor(2000) { Pulsometer.isDisconnected() }.settle()

        assertFalse(strap.isConnected)
        // The search button is shown again.
        assertEquals(View.VISIBLE, driver.view<View>(R.id.hrConnectionBtn).visibility)
    }

    @Test
    fun aStrapWithNoNameIsListedByItsAddressBesideAnotherAndConnects() {
        val (driver, strap) = strapApp()
        // A second strap in reach, besides the one strapApp installed.
        val nameless = HeartRateStrapStandIn.install("C0:FF:EE:00:48:02", "HRM-Pulse 02")
        // The name is cleared on the shadow of the strap's device, so the scan finds it without a
        // name.
        shadowOf(ReflectionHelpers.getField<BluetoothDevice>(nameless, "device")).setName(null)
        // Up to 15 s for a row showing the address, which is then tapped.
        driver.signIn().openSensorScreen().click(R.id.hrConnectionBtn).waitFor(15000) { driver.viewWithText(nameless.mac) != null }
            .clickText(nameless.mac).waitFor(8000) { Pulsometer.isConnected() }

        assertTrue(nameless.isConnected)
        // Only the strap that was picked is connected.
        assertFalse(strap.isConnected)
    }

    @Test
    fun aStrapThatDropsIsReconnectedWhenBackInReach() {
        val (driver, strap) = strapApp()
        driver.signIn().connectStrapFromYouTab()

        strap.powerOff()
        driver.waitFor(2000)
        // Two seconds after power-off, the app is trying to reconnect rather than being
        // disconnected.
        assertEquals(ConnectionState.RECONNECTING, Pulsometer.connectionData.connectionState)
        strap.powerOn()
        // Up to 15 s for the reconnection once the strap is back.
        driver.waitFor(15000) { Pulsometer.isConnected() }
        assertTrue(strap.isConnected)
    }

    @Test
    fun aRiderWhoAllowsTheUseOfHealthDataHasItStored() {
        val (driver, _) = strapApp()
        // An account that has not yet allowed health data, so the search first asks for consent.
        driver.signIn("nohealth@example.com", "Nohealth1234").openSensorScreen().click(R.id.hrConnectionBtn)
        // The button is looked up in the topmost dialog that holds it.
        dialogView<View>(R.id.acceptHealthBtn).performClick()
        driver.settle().waitFor(10000) { driver.dialogTexts().contains("Your heart-rate data will be saved with your rides.") }

        assertTrue(driver.dialogTexts().contains("Your heart-rate data will be saved with your rides."))
        // The consent is read back from the stored session.
        assertTrue(session().acceptHealth)
    }

    @Test
    fun aRiderWithNoHealthProfileGivesItBeforeTheSearch() {
        val (driver, strap) = strapApp()
        driver.signIn("nohealth@example.com", "Nohealth1234").openSensorScreen().click(R.id.hrConnectionBtn)
        dialogView<View>(R.id.acceptHealthBtn).performClick()
        // OK closes the confirmation; a second tap on search now opens the health profile
        // tutorial.
        driver.settle().waitFor(10000) { driver.viewWithText("OK") != null }.clickText("OK").click(R.id.hrConnectionBtn)
        dialogView<View>(R.id.startHealthTutorial).performClick()
        val gender = dialogView<AutoCompleteTextView>(com.dalrarel.common.ui.R.id.filledExposedDropdown)
        gender.showDropDown()
        driver.settle()
        // Highlights the second entry, and performCompletion picks it; the assertion below expects
        // FEMALE.
        gender.listSelection = 1
        driver.settle()
        gender.performCompletion()
        driver.clickText("Next").waitFor(10000) { driver.dialogTexts().contains("Date of birth") }
        // GregorianCalendar months count from 0, so 6 is July.
        dialogView<MaterialDatePickerText>(R.id.ageDatePickerView).currentDate = GregorianCalendar(1994, 6, 1).time
        driver.clickText("Next").waitFor(10000) { driver.dialogTexts().contains("Weight") }
        dialogView<MaterialNumberPickerText>(R.id.weightNumberPickerView).onNumberSelected(71f)
        // Finishing the tutorial leads to the search, which must connect the strap.
        driver.clickText("Next").waitFor(10000) { driver.dialogTexts().contains("Search for sensors") }.settle().clickText("Search for sensors").waitFor(8000) { Pulsometer.isConnected() }

        val session = session()
        // As one list, a failure shows all three stored values.
        assertEquals(listOf(UserGenderEnum.FEMALE, GregorianCalendar(1994, 6, 1).time, 71f), listOf(session.gender, session.birthdate, session.weight))
        assertTrue(strap.isConnected)
    }

    @Test
    fun theHeartRatePageShowsTheRateItsZoneFromTheRidersAgeAndTheRidesCalories() {
        val (driver, strap) = strapApp()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Location is turned on, along with the notification permission, before the ride starts.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        // 85 % of the maximum heart rate of the rider's age: zone 4 of 5
        val bpm = (220 - Period.between(LocalDate.of(1990, 5, 3), LocalDate.now()).years) * 85 / 100
        strap.sequence = intArrayOf(bpm)
        driver.signIn().connectStrapFromYouTab()
        // The One button opens the monitor, then starts the ride
        repeat(2) { driver.view<BottomOneNavigationView>(R.id.bottomNavigation).findViewById<View>(R.id.monitorFragment).performClick(); driver.settle() }
        // Runs the app's services, then waits 8 s for readings and calories to build up.
        driver.runServices().waitFor(8000)

        assertEquals(listOf("$bpm bpm", "4"), listOf(R.id.tvHRValue, R.id.tvActualZoneValue).map { driver.view<TextView>(it).text.toString() })
        // Only checks that some calories were counted.
        assertTrue(driver.view<TextView>(R.id.tvCaloriesValue).text.toString().toInt() > 0)
    }

    /** The ride's state and its alerts' timer go with the app's process, which ends with each test. */
    @After
    fun endTheRide() {
        ActivityManager.reset()
        // Stops the alerts' timer so it does not carry into the next test.
        ActivityAlertSchedulerManager.stop()
    }

    // The session is read through the repository registered under IUserRepo's class name, blocking
    // the test until it returns.
    private fun session() = runBlocking { ServiceLocator.get<IUserRepo>(IUserRepo::class.toString()).getSession() }
}
