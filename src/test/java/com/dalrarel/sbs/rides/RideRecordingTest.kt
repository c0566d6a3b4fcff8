/*
 * Drives a live ride recording from the One button, feeding GPS fixes through Robolectric's
 * LocationManager shadow and reading the app's notifications through the NotificationManager
 * shadow. startRide grants location and notification permissions, signs in, and taps the One
 * button twice to reach PLAYING. ride then moves a shared northward counter on by a fixed step per
 * fix, posts each fix, and advances the main looper 4 s. The tests cover pause and resume from the
 * ride notification, saving and syncing, discarding, a restart of the process, the distance alert,
 * and location being switched off. ActivityManager and the alert scheduler are singletons, so
 * @After resets both after each test.
 */
package com.dalrarel.sbs.rides

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dalrarel.common.ui.core.platform.component.material.MaterialEditText
import com.dalrarel.sbs.AppDriver
import com.dalrarel.sbs.R
import com.dalrarel.sbs.host.AppTestRunner
import com.dalrarel.sbs.managers.activity.ActivityManager
import com.dalrarel.sbs.managers.alerts.ActivityAlertSchedulerManager
import com.dalrarel.sbs.models.activity.ActivityState
import com.dalrarel.sbs.persistence.db.room.DalrarelOneRoomDatabase
import com.dalrarel.sbs.ui.features.main.menu.BottomOneNavigationView
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Recording a ride from the One button, against the GPS fixes of the platform's location shadow. */
@RunWith(AppTestRunner::class)
class RideRecordingTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shadows are taken once per test instance. JUnit creates a new instance for each test, so
     * they always belong to the current application.
     */
    private val gps = shadowOf(app.getSystemService(LocationManager::class.java))
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Metres north of the base latitude, accumulated over every ride call in a test, so a later
     * call continues from where the last fix stopped instead of jumping back.
     */
    private var northwards = 0

    @Test
    fun aRecordedRideIsPausedAndResumedFromItsNotificationSavedUploadedAndListed() {
        val driver = startRide()
        // Six fixes 22 m apart span at least 110 m, which the monitor shows as 00.1 km.
        ride(driver, 6)
        assertEquals(ActivityState.PLAYING, ActivityManager.realTimeActivityState.state)
        assertTrue(driver.texts().toString(), "00.1 km" in driver.texts())

        // The ride notification's action pauses the ride
        tapNotificationAction(driver, "Pause")
        // The shadow delivers the intent synchronously and tapNotificationAction settles, so the
        // pause applies before this check.
        assertEquals(ActivityState.PAUSED, ActivityManager.realTimeActivityState.state)
        // Its Resume plays the ride on at the next fix that is the configured minimum distance from the last point
        tapNotificationAction(driver, "Resume")
        // After Resume, each new fix lies 22 m beyond the last, so recording picks up again on
        // these fixes.
        ride(driver, 5)
        assertEquals(ActivityState.PLAYING, ActivityManager.realTimeActivityState.state)

        oneButton(driver)
        // runServices lets the stopped ride's services finish before the save form is filled.
        driver.click(R.id.bStop).runServices()
        driver.view<MaterialEditText>(R.id.nameSaveActivity).valueText = "Morning loop"
        val work = WorkManager.getInstance(app)
        // The save enqueues work tagged SYNC_ACTIVITY; the wait ends when any work with that tag
        // has SUCCEEDED.
        driver.click(R.id.btSave).waitFor { work.getWorkInfosByTag("SYNC_ACTIVITY").get().any { it.state == WorkInfo.State.SUCCEEDED } }
        // After the save, the ride notification is no longer posted under its ID.
        assertNull(notifications.getNotification(RIDE_NOTIFICATION_ID))

        driver.view<BottomOneNavigationView>(R.id.bottomNavigation).findViewById<View>(R.id.youNavGraph).performClick()
        driver.settle().clickText("Activities").waitFor(10000) { "Morning loop" in driver.texts() }
        assertTrue(driver.texts().toString(), "Morning loop" in driver.texts())
    }

    @Test
    fun aDiscardedRideLeavesNothingStored() {
        val driver = startRide()
        ride(driver, 6)
        // The local UUID is read while the ride is live, so the database can be queried for it
        // after the discard.
        val id = ActivityManager.activity!!.uuidLocal
        oneButton(driver)
        driver.click(R.id.bStop).click(R.id.btDiscard)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val dao = DalrarelOneRoomDatabase.getDatabase(app, false).activityDao()
        // The DAO query runs on its own thread and get() blocks for the result, because Room
        // refuses queries on the main thread by default.
        val room = Executors.newSingleThreadExecutor()
        // Polls until the stored ride with its instants is gone, or fails after 10 s.
        driver.settle().waitFor(10000) { room.submit(Callable { dao.findRouteWithInstantsById(id) }).get() == null }

        assertEquals(ActivityState.NOT_STARTED, ActivityManager.realTimeActivityState.state)
        assertNull(room.submit(Callable { dao.findRouteWithInstantsById(id) }).get())
    }

    @Test
    fun aRideInterruptedByTheEndOfTheAppsProcessIsResumedWhenItStartsAgain() {
        val driver = startRide()
        ride(driver, 6)
        oneButton(driver)
        val id = ActivityManager.activity!!.uuidLocal

        // The process ends: what the ride held in memory goes with it, what it stored stays
        ActivityManager.reset()
        // A fresh launch must restore the ride with the same local UUID from storage.
        val again = AppDriver().launch().waitFor(10000) { ActivityManager.activity?.uuidLocal == id }
        assertEquals(id, ActivityManager.activity!!.uuidLocal)
        oneButton(again)
        // Two One taps after the restore bring the restored ride back to PLAYING.
        oneButton(again)
        assertEquals(ActivityState.PLAYING, ActivityManager.realTimeActivityState.state)
    }

    @Test
    fun theDistanceAlertTellsTheRiderEachStretchRidden() {
        @Suppress("UNCHECKED_CAST")
        (AppTestRunner.backend!!.account("rider@example.com")!!["preferences"] as MutableMap<String, Any>)["alert_activity_distance_enabled"] = true
        val driver = startRide()
        // Seven fixes 1000 m apart cover 6 km from the first fix to the last.
        ride(driver, 7, metres = 1000)

        // The alert is looked up under its own notification ID, separate from the ride
        // notification's.
        driver.waitFor(5000) { notifications.getNotification(ALERT_NOTIFICATION_ID) != null }
        assertEquals("Distance", notifications.getNotification(ALERT_NOTIFICATION_ID).extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }

    @Test
    fun switchingLocationOffPausesTheRide() {
        val driver = startRide()
        ride(driver, 2)

        gps.setLocationEnabled(false)
        // Disabling the provider in the shadow sends no broadcast by itself; this broadcast is
        // what lets the app's receiver notice the change.
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        driver.settle(300)

        assertEquals(ActivityState.PAUSED, ActivityManager.realTimeActivityState.state)
    }

    /** The ride's state and its alerts' timer go with the app's process, which ends with each test. */
    @After
    fun endTheProcess() {
        ActivityManager.reset()
        ActivityAlertSchedulerManager.stop()
    }

    /** Signed in with location on and granted, the One button opens the monitor, and again starts a ride. */
    private fun startRide(): AppDriver {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        // Location must be on before sign-in and the One taps, or the ride cannot start.
        gps.setLocationEnabled(true)
        val driver = AppDriver().signIn()
        oneButton(driver)
        oneButton(driver)
        // runServices runs the services the start launched, so the state is PLAYING when checked.
        driver.runServices()
        assertEquals(ActivityState.PLAYING, ActivityManager.realTimeActivityState.state)
        return driver
    }

    /** [count] GPS fixes, [metres] and 4 s apart, northwards. */
    private fun ride(driver: AppDriver, count: Int, metres: Int = 22) = repeat(count) {
        // The defaults give 22 m per 4 s step, or 5.5 m/s, which matches the speed set on each
        // fix.
        northwards += metres
        gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // 111195 m is about one degree of latitude, so northwards / 111195.0 turns metres into
            // degrees; longitude stays fixed.
            latitude = 41.38 + northwards / 111_195.0; longitude = 2.17; altitude = 100.0
            speed = 5.5f; accuracy = 5f; time = System.currentTimeMillis()
            // Both the wall-clock and the elapsed-realtime stamps are set, so the fix carries a
            // fresh time in each clock.
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        // Advances the main looper's clock by 4 s, so each fix arrives 4 s after the previous one
        // in looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        driver.settle(300).runServices()
    }

    private fun oneButton(driver: AppDriver) {
        // The One button is the monitor item of the bottom navigation, clicked through the
        // navigation view's own child.
        driver.view<BottomOneNavigationView>(R.id.bottomNavigation).findViewById<View>(R.id.monitorFragment).performClick()
        driver.settle()
    }

    /** As the notification's button does: its intent reaches the app's screen on top. */
    private fun tapNotificationAction(driver: AppDriver, title: String) {
        // single() fails unless the notification has exactly one action, so Pause and Resume swap
        // in the same slot.
        val action = notifications.getNotification(RIDE_NOTIFICATION_ID).actions.single()
        assertEquals(title, action.title.toString())
        // The action's PendingIntent is unwrapped to the intent it carries and delivered to the
        // driver's activity as a new intent, because the shadow does not fire PendingIntents by
        // itself.
        driver.controller!!.newIntent(shadowOf(action.actionIntent).savedIntent)
        driver.settle()
    }

    private companion object {
        /**
         * The IDs the notification shadow is queried with, for the ride notification and the alert
         * notification.
         */
        const val RIDE_NOTIFICATION_ID = 1243
        const val ALERT_NOTIFICATION_ID = 1249
    }
}
