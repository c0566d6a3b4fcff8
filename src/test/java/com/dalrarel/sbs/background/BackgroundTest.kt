package com.dalrarel.sbs.background

import android.content.Intent
import android.net.ConnectivityManager
import com.dalrarel.common.models.app.ScreenState
import com.dalrarel.common.utils.NetworkConnectivityManager
import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.AppDriver
import com.dalrarel.sbs.helpers.CrashlyticsHelper
import com.dalrarel.sbs.host.AppTestRunner
import com.dalrarel.sbs.managers.AppBackgroundStateManager
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.features.main.MainActivity
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.push.PushRegistrationStandIn

@RunWith(AppTestRunner::class)
class BackgroundTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    @Config(shadows = [PushRegistrationStandIn::class])
    fun thePushTokenGoesWithTheDeviceRegistration() {
        AppDriver().signIn()

        val token = DalrarelOneApp.INSTANCE.pushId!!
        assertEquals(listOf(token), AppTestRunner.backend!!.devices().values.map { it["push_id"] })
    }

    @Test
    fun screenOffAndOnReachTheAppAsScreenStates() {
        val driver = AppDriver().signIn()
        val states = mutableListOf<ScreenState>()
        val listening = RxBus.listen(ScreenState::class.java).subscribe { states += it }

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        driver.settle(300)
        listening.dispose()

        assertEquals(listOf(ScreenState.SCREEN_OFF, ScreenState.SCREEN_ON), states.distinct())
    }

    @Test
    fun losingTheNetworkShowsTheNoConnectionBarUntilItComesBack() {
        // Until the checks of the network the app began at its start have ended
        val driver = AppDriver().signIn().settle(3500)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        // As Android does: the default network goes, then each registered callback hears of it
        fun networkIs(on: Boolean) {
            shadowOf(connectivity).setDefaultNetworkActive(on)
            shadowOf(connectivity).networkCallbacks.toList().forEach { if (on) it.onAvailable(network) else it.onLost(network) }
        }

        networkIs(false)
        driver.settle(1000)
        assertTrue("No internet connection" in driver.texts())
        assertFalse(NetworkConnectivityManager.isNetworkConnected.value)

        networkIs(true)
        driver.settle(1800)
        assertFalse("No internet connection" in driver.texts())
        assertTrue(NetworkConnectivityManager.isNetworkConnected.value)
    }

    @Test
    fun theMainScreenCountsAsVisibleUntilItGoesToTheBackground() {
        val driver = AppDriver().signIn()
        assertTrue(driver.current is MainActivity && AppBackgroundStateManager.mainActivityVisible)

        driver.controller!!.pause().stop()
        assertFalse(AppBackgroundStateManager.mainActivityVisible)
    }

    @Test
    fun aFirmwareErrorReportReachesCrashlyticsWithItsKeys() {
        val driver = AppDriver().signIn()

        CrashlyticsHelper.sendError(driver.current!!, "FOTA RECOVERY", "DfuProgressListener: onError", "husn46t")

        // Crashlytics keeps its reports in the files of the app it started with, until it sends them
        val files = FirebaseApp.getInstance().applicationContext.filesDir
        val end = System.currentTimeMillis() + 10000
        var stored = ""
        while ("FOTA RECOVERY" !in stored && System.currentTimeMillis() < end) {
            Thread.sleep(200)
            stored = files.walkTopDown().filter { it.isFile }.joinToString { it.readText() }
        }
        listOf("FOTA RECOVERY", "DfuProgressListener: onError", "husn46t", "ebikeSerialNumber").forEach {
            assertTrue(it, it in stored)
        }
    }
}
