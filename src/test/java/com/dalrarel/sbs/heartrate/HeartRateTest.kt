package com.dalrarel.sbs.heartrate

import android.Manifest
import android.view.View
import com.dalrarel.common.ble.models.gatt.GattServiceHR
import com.dalrarel.common.models.heartrate.Pulsometer
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.sbs.AppDriver
import com.dalrarel.sbs.R
import com.dalrarel.sbs.host.AppTestRunner
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.ebike.HeartRateStrapStandIn

/**
 * The app's start with a heart-rate strap powered on and Bluetooth granted. The strap's side of the
 * app lives in singletons that outlive a test's Application: first put back as a new process has it.
 */
fun strapApp(): Pair<AppDriver, HeartRateStrapStandIn> {
    val driver = AppDriver()
    Pulsometer.connectionData = com.dalrarel.common.models.objects.ConnectionData(ConnectionState.DISCONNECTED)
    Pulsometer.resetMeasureData()
    GattServiceHR.bleGatt = null
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    return driver to HeartRateStrapStandIn.install()
}

/** You → Heart rate → search: the only strap in reach is connected. */
fun AppDriver.connectStrapFromYouTab(): AppDriver {
    view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.youNavGraph
    settle().clickText("Heart rate")
    view<View>(R.id.hrConnectionBtn).performClick()
    return waitFor(8000) { Pulsometer.isConnected() }.settle()
}

@RunWith(AppTestRunner::class)
class HeartRateTest {

    @Test
    fun theYouTabConnectsTheStrapInReachAndItsRatesComeIn() {
        val (driver, strap) = strapApp()
        driver.signIn().connectStrapFromYouTab()

        assertTrue(strap.isConnected)
        assertEquals(View.VISIBLE, driver.view<View>(R.id.hrDisconnectBtn).visibility)
        driver.waitFor(2500)
        assertEquals(strap.sequence[strap.sent - 1].toDouble(), Pulsometer.measureData.last!!, 0.0)
    }

    @Test
    fun disconnectingTheStrapGoesBackToTheSearch() {
        val (driver, strap) = strapApp()
        driver.signIn().connectStrapFromYouTab().click(R.id.hrDisconnectBtn).waitFor(2000) { Pulsometer.isDisconnected() }.settle()

        assertFalse(strap.isConnected)
        assertEquals(View.VISIBLE, driver.view<View>(R.id.hrConnectionBtn).visibility)
    }

    @Test
    fun aStrapThatDropsIsReconnectedWhenBackInReach() {
        val (driver, strap) = strapApp()
        driver.signIn().connectStrapFromYouTab()

        strap.powerOff()
        driver.waitFor(2000)
        assertEquals(ConnectionState.RECONNECTING, Pulsometer.connectionData.connectionState)
        strap.powerOn()
        driver.waitFor(15000) { Pulsometer.isConnected() }
        assertTrue(strap.isConnected)
    }
}
