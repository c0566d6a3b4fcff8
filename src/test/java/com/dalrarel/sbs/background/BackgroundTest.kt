/*
 * Drives the signed-in app through AppDriver and checks how it reacts to events from outside a
 * screen: a push token, a push in the background, closing with the bike connected, Bluetooth
 * turning off, screen off and on, network loss, the main screen's visibility and a Crashlytics
 * report. Each test produces the event the way Android or the library would deliver it, then lets
 * the app run with settle or waitFor. eventually polls for results that arrive asynchronously.
 */
package com.dalrarel.sbs.background

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Process
import com.dalrarel.common.models.app.ScreenState
import com.dalrarel.common.ui.features.splash.SplashScreenActivity
import com.dalrarel.common.utils.NetworkConnectivityManager
import com.dalrarel.common.utils.RxBus
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.sbs.AppDriver
import com.dalrarel.sbs.ebike.connectBike
import com.dalrarel.sbs.ebike.ebikeApp
import com.dalrarel.sbs.worker.DisconnectBikeWork
import com.dalrarel.sbs.helpers.CrashlyticsHelper
import com.dalrarel.sbs.host.AppTestRunner
import com.dalrarel.sbs.managers.AppBackgroundStateManager
import com.dalrarel.sbs.services.RemoteNotificationService
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.features.main.MainActivity
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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

        // The backend must hold exactly one registered device, and its push_id must be the token
        // the app kept after signing in.
        val token = DalrarelOneApp.INSTANCE.pushId!!
        assertEquals(listOf(token), AppTestRunner.backend!!.devices().values.map { it["push_id"] })
    }

    @Test
    fun aPushWhileTheAppIsInTheBackgroundShowsItsNotification() {
        val driver = AppDriver().signIn()
        // The app goes to the background: Android ranks its process as cached
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo(app.packageName, Process.myPid(), null).apply { importance = IMPORTANCE_CACHED }))

        // A push as Google Play services hands it on: a high-priority broadcast to the app
        app.sendBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
            .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtra("from", "000000000000").putExtra("google.message_id", "m1")
            .putExtra("gcm.n.e", "1").putExtra("gcm.n.title", "Ride news").putExtra("gcm.n.body", "New firmware"))
        // Android starts the service that Firebase's receiver asks for
        val start = eventually(driver) {
            // Started services are drained one at a time until the notification service turns up;
            // any started before it are consumed and dropped.
            generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == RemoteNotificationService::class.java.name }
        }
        // The test builds and starts the service itself, with start id 1, as Android would on the
        // receiver's request.
        Robolectric.buildService(RemoteNotificationService::class.java, start).create().startCommand(0, 1)

        val shown = eventually(driver) { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.firstOrNull() }
        // The notification's title and text extras must carry the push's title and body.
        assertEquals(listOf("Ride news", "New firmware"), listOf(shown.extras.getString("android.title"), shown.extras.getString("android.text")))
        // Tapping the notification must open SplashScreenActivity, not the main screen directly.
        assertEquals(SplashScreenActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun closingTheAppWithTheBikeConnectedHandsItsDisconnectionToWorkManager() {
        val (driver, _) = ebikeApp()
        driver.connectBike()

        // Destroying the current screen stands for the user closing the app; the disconnection
        // must then run as work tagged with DisconnectBikeWork's class name.
        driver.controller!!.pause().stop().destroy()
        val work = eventually(driver) {
            // Only finished work counts: the last finished entry for the tag is taken, so enqueued
            // or running work keeps eventually polling.
            WorkManager.getInstance(app).getWorkInfosByTag(DisconnectBikeWork::class.java.name).get().lastOrNull { it.state.isFinished }
        }
        assertEquals(WorkInfo.State.SUCCEEDED, work.state)
        assertFalse(Ebike.connection.isConnected)
    }

    @Test
    fun turningBluetoothOffCancelsTheBikesReconnection() {
        val (driver, bike) = ebikeApp()
        driver.connectBike()
        // The bike drops off so that the app has a lost connection to regain.
        bike.powerOff()
        // The phone turns: the main screen starts anew, and with it the reconnection to the bike that dropped
        RuntimeEnvironment.setQualifiers("+land")
        // The new qualifier plus configurationChange re-creates the screen as a rotation would,
        // which starts the reconnection.
        driver.controller!!.configurationChange()
        driver.waitFor(5000) { Ebike.connection.isReconnecting() }.settle()
        assertTrue(Ebike.connection.isReconnecting())

        // The adapter is switched off before the broadcast, so code that reads its state on
        // receipt sees Bluetooth disabled, as on a phone.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        driver.waitFor(3000)
        // The reconnection is not dropped at once but carries a cancel request.
        assertTrue(Ebike.connection.isReconnectingWithCancelRequest())
    }

    @Test
    fun screenOffAndOnReachTheAppAsScreenStates() {
        val driver = AppDriver().signIn()
        val states = mutableListOf<ScreenState>()
        val listening = RxBus.listen(ScreenState::class.java).subscribe { states += it }

        // Both broadcasts are queued before settle runs the main looper, so they arrive in this
        // order.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        driver.settle(300)
        listening.dispose()

        // distinct() tolerates a state posted more than once, but the first appearances must still
        // be off, then on.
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
            // The callbacks are copied with toList, so one that registers or unregisters while
            // notified does not disturb the loop.
            shadowOf(connectivity).networkCallbacks.toList().forEach { if (on) it.onAvailable(network) else it.onLost(network) }
        }

        networkIs(false)
        driver.settle(1000)
        assertTrue("No internet connection" in driver.texts())
        assertFalse(NetworkConnectivityManager.isNetworkConnected.value)

        networkIs(true)
        // settle lets the app react, then waitFor gives the connectivity flag up to 10 s to turn
        // back on before the bar is checked.
        driver.settle(1800).waitFor(10000) { NetworkConnectivityManager.isNetworkConnected.value }
        assertFalse("No internet connection" in driver.texts())
        assertTrue(NetworkConnectivityManager.isNetworkConnected.value)
    }

    @Test
    fun theMainScreenCountsAsVisibleUntilItGoesToTheBackground() {
        val driver = AppDriver().signIn()
        assertTrue(driver.current is MainActivity && AppBackgroundStateManager.mainActivityVisible)

        // Pausing and stopping, without destroying, keeps the screen alive, so the flag must clear
        // on leaving the foreground rather than on destruction.
        driver.controller!!.pause().stop()
        assertFalse(AppBackgroundStateManager.mainActivityVisible)
    }

    @Test
    fun aFirmwareErrorReportReachesCrashlyticsWithItsKeys() {
        val driver = AppDriver().signIn()

        // The report is checked below for "ebikeSerialNumber", a key this call is not given, so
        // sendError must add it itself.
        CrashlyticsHelper.sendError(driver.current!!, "FOTA RECOVERY", "DfuProgressListener: onError", "husn46t")

        // Crashlytics keeps its reports in the files of the app it started with, until it sends them
        val files = FirebaseApp.getInstance().applicationContext.filesDir
        // Reports are searched by content across every file under the files directory, since their
        // names are Crashlytics' own. The search repeats until one file holds the first key.
        val stored = eventually(driver) {
            files.walkTopDown().filter { it.isFile }.joinToString { it.readText() }.takeIf { "FOTA RECOVERY" in it }
        }
        listOf("FOTA RECOVERY", "DfuProgressListener: onError", "husn46t", "ebikeSerialNumber").forEach {
            assertTrue(it, it in stored)
        }
    }

    /**
     * Returns the first non-null result of what, running the app between tries with settle(200),
     * for up to 10 s. After that, one last try is made, and a null from it fails with a
     * NullPointerException.
     */
    private fun <T : Any> eventually(driver: AppDriver, what: () -> T?): T {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) what()?.let { return it } ?: driver.settle(200)
        return what()!!
    }
}
