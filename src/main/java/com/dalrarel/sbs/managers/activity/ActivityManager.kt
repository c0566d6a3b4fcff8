/*
 * Records a ride in one shared singleton: it starts, pauses, resumes, stops or discards an
 * activity and turns the location batches it is given into activity instants. Each batch goes
 * through the autopause check, an optional resume check and a minimum-distance gate. It is then
 * filtered by start time, by the last saved instant and by the pause window, and each remaining
 * location is paired with the nearest queued bike measure and the latest heart-rate value.
 * Instants go into a rolling list of at most ten, and background coroutines create, update, pause,
 * resume or stop the stored activity. Starting or resuming goes through the fine-location
 * permission callbacks on this object, and reset returns every field and metric singleton to the
 * not-started state.
 */
package com.dalrarel.sbs.managers.activity

import android.content.Context
import android.location.Location
import android.os.BatteryManager
import android.os.PowerManager
import android.util.Log

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.dalrarel.common.android.permissions.IPermissionFineLocationListener
import com.dalrarel.common.android.permissions.PermissionsManager
import com.dalrarel.common.domain.managers.configuration.AppConfigurationManager
import com.dalrarel.common.models.app.AppBackgroundState
import com.dalrarel.common.models.heartrate.MeasureData
import com.dalrarel.common.models.heartrate.Pulsometer
import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ebike.Motor
import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.managers.AppBackgroundStateManager
import com.dalrarel.sbs.managers.LocationServiceManager
import com.dalrarel.sbs.managers.gps.GpsQaChecker
import com.dalrarel.sbs.managers.heartRate.HeartRateManager
import com.dalrarel.sbs.models.activity.Activity
import com.dalrarel.sbs.models.activity.ActivityBatteries
import com.dalrarel.sbs.models.activity.ActivityInstant
import com.dalrarel.sbs.models.activity.ActivityPauses
import com.dalrarel.sbs.models.activity.ActivityState
import com.dalrarel.sbs.models.activity.ActivityStateData
import com.dalrarel.sbs.models.activity.AppInstant
import com.dalrarel.sbs.models.activity.BikeMeasureInstant
import com.dalrarel.sbs.models.activity.LocationInstant
import com.dalrarel.sbs.models.activity.MobileInstant
import com.dalrarel.sbs.models.activity.ResumeResultEnum
import com.dalrarel.sbs.models.activity.WayPointEnum
import com.dalrarel.sbs.models.activity.updateMetrics
import com.dalrarel.sbs.models.kine.ActivityMotorTorque
import com.dalrarel.sbs.models.kine.ActivitySpeed
import com.dalrarel.sbs.models.kine.Cadence
import com.dalrarel.sbs.models.kine.Pace
import com.dalrarel.sbs.models.kine.RideChronometerTime
import com.dalrarel.sbs.models.kine.RideDistance
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.core.extension.toLocationData
import com.dalrarel.sbs.ui.interactor.activity.DiscardActivityInteract
import com.dalrarel.sbs.ui.interactor.hr.HrConnectionStateInteract
import com.dalrarel.sbs.ui.interactor.hr.HrMeasureDataInteract

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

/**
 * Acts as its own fine-location permission listener: startActivity passes this object to the
 * permission check, so grantedFineLocation or the two denied callbacks carry the flow on.
 */
object ActivityManager : IPermissionFineLocationListener {
    private const val TAG = "ActivityManager"
    private const val BIKE_MEASURE_FREQUENCY_RECEPTION_TO_CALCULATE_DISTANCE = 3
    /**
     * Cap on realTimeActivityInstants: saveActivityInstance removes the oldest entry before adding
     * one when ten are held, so the list never grows past ten.
     */
    private const val MAX_ALLOCATE_REALTIME_MEASURES = 10
    /**
     * stopActivity saves the activity only if at least this many instants remain after the
     * accuracy filter.
     */
    private const val MIN_LOCS_TO_SAVE_A_ACTIVITY = 2
    /**
     * Used by allowResume as a strict bound in metres: a new location 4999 m from the last instant
     * allows the resume, and one 5000 m away does not.
     */
    private const val MAX_DISTANCE_M_ON_PAUSE_TO_ALLOW_RESUME = 5000
    /**
     * Half-width of the matching window in milliseconds. For a location at time 10000, measures
     * stamped from 7000 to 13000 inclusive are candidates.
     */
    private const val MAX_DELAY_MS_ALLOWED_TO_LINK_BIKEMEASURE_TO_LOCATION = 3000
    /**
     * Percentage used by getSpeedToSend: when the speed computed from two fixes differs from the
     * GPS speed by more than this, the GPS speed is sent.
     */
    private const val MAX_DIFFERENCE_SPEED_PERCENTAGE = 20

    /**
     * Published on RxBus by updateRealTimeActivityState each time the state is set.
     */
    enum class Events {
        ACTIVITY_STATE_CHANGE
    }

    /**
     * The activity being recorded. Instant creation, metric updates and the persistence coroutines
     * all go through activity?.let, so they do nothing while it is null.
     */
    var activity: Activity? = null
    /**
     * Activity loaded for a possible restart. While it is non-null, resumeActivity and
     * grantedFineLocation take the interrupted-resume path. resumeActivityWhenGpsGranted and reset
     * clear it.
     */
    @get:JvmName("activityInterrupted") var activityInterrupted: Activity? = null
    /**
     * Incremented on each start and resume, when a blank bike measure is queued; reset sets it
     * back to zero.
     */
    internal var countBikePackets = 0
    /**
     * Its state is changed through updateRealTimeActivityState so that observers get an event.
     * reset replaces the whole object without publishing.
     */
    @get:JvmName("realTimeActivityState") var realTimeActivityState = ActivityStateData(ActivityState.NOT_STARTED)

    /**
     * Locations stamped before this value do not fire the pending resume check. It stays 0 unless
     * resumeActivity set it, and then any location qualifies.
     */
    private var timeResumeButtonClick: Long = 0L
    /**
     * Armed by resumeActivity, and by grantedFineLocation for a paused activity. The first
     * qualifying location in setCurrentLocation consumes it; denial and reset clear it.
     */
    private var pendingToCheckIfResumeIsAllowedWhenNewLocationIncoming: Boolean = false
    /**
     * Latest heart-rate value, attached to each new instant. It becomes null when the monitor
     * leaves CONNECTED_VALIDATED.
     */
    private var lastHrMeasure: Double? = null

    /**
     * Receives every ResumeResultEnum outcome. startActivity sets it and reset clears it, so
     * results after a reset go nowhere.
     */
    var resumeResultListener: ResumeResultListener? = null

    // Interactors
    var motorDisposable: Disposable? = null
    /**
     * Both interactors are subscribed in subscribeAll and unsubscribed in unSubscribeAll, which
     * reset calls.
     */
    private val hrMeasureDataInteract = HrMeasureDataInteract {
        onNewMeasure(it)
    }
    private val hrConnectionStateInteract = HrConnectionStateInteract {
        onHrConnectionStateChanged(it)
    }

    // Queues
    var realTimeActivityInstants: MutableList<ActivityInstant> =
        Collections.synchronizedList(LinkedList<ActivityInstant>())
    /**
     * Bike measures waiting to be linked to a location. Start and resume each queue a blank
     * BikeMeasureInstant, and setLocationFilteredPlaying removes those up to the last linked
     * timestamp.
     */
    internal var bleMeasuresArrayList: ArrayList<BikeMeasureInstant> = ArrayList()

    // MISC
    internal val sharedPersistedLock = Semaphore(1)
    /**
     * Wall-clock start time: earlier locations are dropped, and updateMetrics receives it as the
     * ride start.
     */
    internal var timeStarting: Long = 0L
    private var timeFinishing: Long = 0L
    /**
     * Wall-clock time at which the latest location instant was built; it is the end time for the
     * running metrics.
     */
    private var timeLastPlayingLocation: Long = 0L
    /**
     * Set on resume and cleared on pause. While it is true,
     * filterLocationsBeforePausesOrAfterResume keeps only locations from the last pause's end
     * onwards.
     */
    private var justResumed = false
    /**
     * Set on pause. It limits the next filtered batch to locations up to the pause start, and
     * setLocationFilteredPlaying clears it after attaching that batch's last location to the
     * pause.
     */
    private var justPaused = false
    /**
     * reset sets it to zero, and checkIfResumeIsAllowedWhenNewLocation refuses any resume while it
     * is zero.
     */
    var countTotalActivityInstantsPersisted: Int = 0

    /**
     * Holds at most autoPausePositionsCount entries, one per incoming batch: the batch's first
     * location.
     */
    private val lastPositions = ArrayList<Location>() // Auto pause system (This is only a list of the last locations sent so we can calculate if we need to autopause or not)
    private var autoPausePositionsCount = 5 // How many locations to check for
    /**
     * Compared with Location.speed, so it is in metres per second.
     */
    private var autoPauseLimitSpeed =
        1.0  // How speed to enable autopause, if we do not reach this speed on last X locations, we enable autopause
    private var autoResumePositionsCount = 2 // How many locations to check for
    /**
     * Also in metres per second, compared with each location in the window.
     */
    private var autoResumeLimitSpeed =
        2.0  // Speed to resume from autopause, if enough of the last X locations reach it, we resume

    /**
     * With location services on, an interrupted activity is either checked against the last GPS
     * fix or reported as having no locations. An existing activity only re-arms the pending resume
     * check, and with no activity a new ride starts. With location services off, GPS_NOT_ENABLED
     * is reported.
     */
    override fun grantedFineLocation(activity: android.app.Activity) {

        Log.i("VMM ActivityManager", "grantedFineLocation")
        if (PermissionsManager.permissionFineLocation.isLocationEnable(activity)) {


            var requestAlreadyHandledInChildFunction = false

            val currentActivityInterrupted = activityInterrupted
            if (currentActivityInterrupted != null) {

                // Instants give a previous point to measure the pause distance from. Without one,
                // the failure message is reported instead.
                if (realTimeActivityInstants.lastOrNull() != null) {

                    // GOAL: Evaluate if the pause of this activityInterrupted was too long to resume
                    val lastPosition =
                        GpsQaChecker.lastLocationAfterSuccessEvent?.let { lastLocation ->
                            Location("").apply {
                                latitude = lastLocation.latitude
                                longitude = lastLocation.longitude
                            }
                        }
                    checkIfResumeIsAllowedWhenNewLocation(lastPosition)
                    requestAlreadyHandledInChildFunction = true
                } else {
                    resumeResultListener?.let { listener ->
                        listener.notifyResumeResult(
                            ResumeResultEnum.FAILED_NO_RECEIVING_LOCATIONS_NOW_THEN_SHOW_MESSAGE,
                            currentActivityInterrupted.uuidLocal
                        )
                        // Set inside the let, so with no listener this stays false and the
                        // standard case below runs.
                        requestAlreadyHandledInChildFunction = true
                    }
                }
            }

            // Standard use case
            if (!requestAlreadyHandledInChildFunction) {
                run {
                    val currentActivity = ActivityManager.activity
                    if (currentActivity != null) {
                            // For a paused or autopaused activity, the next location performs the
                            // resume check. A playing activity sets the flag to false.
                            pendingToCheckIfResumeIsAllowedWhenNewLocationIncoming = currentActivity.state == ActivityState.PAUSED || currentActivity.state == ActivityState.AUTOPAUSED
                    } else {
                        Log.i(TAG, "startActivityIfGpsGranted")
                        // No activity exists, so a fresh ride starts; startActivityIfGpsGranted
                        // resets all state first.
                        startActivityIfGpsGranted()
                    }
                }
            }

        } else {
            // The permission is granted but location services are off.
            resumeResultListener?.notifyResumeResult(ResumeResultEnum.GPS_NOT_ENABLED)
        }
    }

    override fun deniedFineLocation(activity: android.app.Activity) {
        // A denied permission cancels any resume check waiting for a location.
        pendingToCheckIfResumeIsAllowedWhenNewLocationIncoming = false
        resumeResultListener?.notifyResumeResult(ResumeResultEnum.DENIED_FINE_LOCATION)
    }

    override fun deniedFineLocationPermanently(activity: android.app.Activity) {
        pendingToCheckIfResumeIsAllowedWhenNewLocationIncoming = false
        resumeResultListener?.notifyResumeResult(ResumeResultEnum.DENIED_FINE_LOCATION)
    }

    /**
     * Stores the listener and requests the permission. When the check returns false, the location
     * service is stopped, and the rest of the flow is left to the listener callbacks on this
     * object.
     */
    fun startActivity(activity: android.app.Activity, resumeResultListener: ResumeResultListener) {
        this.resumeResultListener = resumeResultListener
        if (!PermissionsManager.permissionFineLocation.checkPermissionAndRequestIfNotGranted(
                activity,
                this
            )
        ) {
            LocationServiceManager.stopService(DalrarelOneApp.INSTANCE.appContext)
        }
        // Calories and the last heart-rate value are cleared so that a new ride does not inherit
        // them.
        HeartRateManager.kcal = 0.0
        lastHrMeasure = null
    }

    /**
     * Returns the recording state, counters, flags, listener, subscriptions, metric singletons and
     * notification to their initial values. bleMeasuresArrayList, lastPositions and lastHrMeasure
     * are not touched here.
     */
    fun reset() {
        countBikePackets = 0
        activity = null
        activityInterrupted = null

        // Replaces the object directly, so no ACTIVITY_STATE_CHANGE is published. Callers that
        // need observers told follow up with updateRealTimeActivityState.
        realTimeActivityState = ActivityStateData(ActivityState.NOT_STARTED)
        realTimeActivityInstants.clear()
        countTotalActivityInstantsPersisted = 0

        pendingToCheckIfResumeIsAllowedWhenNewLocationIncoming = false

        resumeResultListener = null
        timeStarting = 0L
        timeFinishing = 0L
        timeLastPlayingLocation = 0L
        justResumed = false
        justPaused = false

        unSubscribeAll()

        ActivityBatteries.reset()
        ActivitySpeed.reset()
        RideDistance.reset()
        RideChronometerTime.reset()
        Pace.reset()
        Cadence.reset()
        ActivityMotorTorque.reset()
        ActivityPauses.reset()
        ActivityNotificationManager.stop()
    }

    fun isPlaying(): Boolean = realTimeActivityState.state == ActivityState.PLAYING
    fun isPaused(): Boolean =
        realTimeActivityState.state == ActivityState.PAUSED || realTimeActivityState.state == ActivityState.AUTOPAUSED
    /**
     * Property forms given distinct JVM getter names so they do not clash with the isPlaying and
     * isPaused functions.
     */
    @get:JvmName("isPlayingState") val isPlaying: Boolean get() = isPlaying()
    @get:JvmName("isPausedState") val isPaused: Boolean get() = isPaused()
    fun isStopped(): Boolean = realTimeActivityState.state == ActivityState.STOPPED
    fun isNotStarted(): Boolean = realTimeActivityState.state == ActivityState.NOT_STARTED

    /**
     * The chronometer is finished before reset clears the metrics, then a new ride starts from a
     * clean state.
     */
    fun discardCurrentActivityAndStartNewOne() {
        RideChronometerTime.finish()
        reset()
        startActivityIfGpsGranted()
    }

    fun getRealTimeActivityState(): ActivityStateData = realTimeActivityState

    fun getActivityInterrupted(): Activity? = activityInterrupted

    /**
     * Resume asked by the user. An interrupted activity that the resume check allowed resumes at
     * once; a paused one resumes when the next location shows the pause was not too long.
     */
    fun resumeActivity() {
        if (activityInterrupted != null) {
            resumeInterruptedActivityWhenGpsGranted()
        } else {
            // Stored so that setCurrentLocation runs the resume check only with a location taken
            // at or after this click.
            timeResumeButtonClick = System.currentTimeMillis()
            pendingToCheckIfResumeIsAllowedWhenNewLocationIncoming = true
        }
    }

    /**
     * Deletes the stored activity and clears the recording.
     */
    suspend fun discardActivity(idActivity: String) {
        // The success and error callbacks are empty, so the local clearing that follows does not
        // depend on the deletion result.
        DiscardActivityInteract.getInstance(DalrarelOneApp.INSTANCE).execute(idActivity, {}, {})
        discardCurrentActivityButNotStartNewOne()
    }

    /**
     * Unlike reset alone, this publishes NOT_STARTED so that observers see the discard.
     */
    fun discardCurrentActivityButNotStartNewOne() {
        RideChronometerTime.finish()
        reset()
        updateRealTimeActivityState(ActivityState.NOT_STARTED)
    }

    /**
     * Returns the local UUID when the activity had enough accurate instants to be saved, otherwise
     * null. Both paths reset all state, stop the location service, clear the bike queue and
     * heart-rate data, and zero the calories.
     */
    fun stopActivity(): String? {
        // Captured before the metrics are computed, because updateActivityMetricsWhenStop uses it
        // as the ride end.
        timeFinishing = System.currentTimeMillis()
        RideChronometerTime.finish()
        ActivityBatteries.finishActivity()
        updateRealTimeActivityState(ActivityState.STOPPED)
        // Instants with a null accuracy are dropped as well. For accuracies 10, null and 60 only
        // one instant is kept, which is below two, so nothing is saved.
        activity?.state = ActivityState.STOPPED

        // Keep only the ActivityInstances whose horizontal accuracy is known and at most 50, to decrease the number of points.
        activity?.allActivityInstants =
            activity?.allActivityInstants?.filter { activityInstant -> activityInstant.accuracyH?.let { it <= 50 } == true } as ArrayList<ActivityInstant>

        if (activity?.allActivityInstants != null) {
            // For example, three accurate instants pass, and the activity is measured and stored.
            if (activity?.allActivityInstants?.size!! >= MIN_LOCS_TO_SAVE_A_ACTIVITY) {
                // Metrics are computed from realTimeActivityInstants before reset empties them.
                updateActivityMetricsWhenStop()
                stopActivityInteract()
                // Read before reset sets activity to null.
                val finalUUID = activity?.uuidLocal
                reset()
                LocationServiceManager.stopService(DalrarelOneApp.INSTANCE.appContext)
                bleMeasuresArrayList = arrayListOf()
                Pulsometer.resetMeasureData()
                HeartRateManager.kcal = 0.0
                return finalUUID
            } else {
                Firebase.crashlytics.log("Error Activity AllActivityInstants is smaller than MIN_LOCS_TO_SAVE_A_ACTIVITY")
            }
        } else {
            Firebase.crashlytics.log("Error Activity AllActivityInstants is null")
        }
        // This cleanup path is reached only when the activity was not saved.
        reset()
        LocationServiceManager.stopService(DalrarelOneApp.INSTANCE.appContext)
        bleMeasuresArrayList = arrayListOf()
        Pulsometer.resetMeasureData()
        HeartRateManager.kcal = 0.0
        return null
    }

    /**
     * Pauses the chronometer, records the pause start, sets PAUSED or AUTOPAUSED on both the live
     * state and the activity, and updates the notification. It then persists the pause in the
     * background.
     */
    fun pauseActivity(isAutoPause: Boolean = false) {
        RideChronometerTime.pause()
        ActivityPauses.onPause(System.currentTimeMillis())

        if (isAutoPause) {
            updateRealTimeActivityState(ActivityState.AUTOPAUSED)
            activity?.state = ActivityState.AUTOPAUSED
            ActivityNotificationManager.autoPause()
        } else {
            updateRealTimeActivityState(ActivityState.PAUSED)
            activity?.state = ActivityState.PAUSED
            ActivityNotificationManager.pause()
        }

        if (realTimeActivityInstants.size > 0) {
            // Marking the last instant as a PAUSE waypoint makes the next location start with no
            // previous point. No distance is added across the pause, and the accumulated ride time
            // is carried over unchanged.
            realTimeActivityInstants.last().aw = WayPointEnum.PAUSE
        }

        // justResumed is cleared so that the resume-time filter stops applying and the pause-start
        // filter takes over.
        justPaused = true
        justResumed = false
        // Stored in whole seconds: 125400 ms gives 125.
        activity?.rideTime = (RideChronometerTime.getTimeInMillis() / 1000).toInt()
        pauseActivityInteract()
    }

    /**
     * Entry point for location batches. Only PLAYING, PAUSED, AUTOPAUSED and INTERRUPTED states
     * process them; in any other state the batch is ignored.
     */
    fun setCurrentLocation(
        locationList: List<Location>,
    ) {
        if (realTimeActivityState.state == ActivityState.PLAYING ||
            realTimeActivityState.state == ActivityState.PAUSED ||
            realTimeActivityState.state == ActivityState.AUTOPAUSED ||
            realTimeActivityState.state == ActivityState.INTERRUPTED
        ) {

            // Runs before the distance check, so even a batch that is dropped below still feeds
            // the autopause window and may pause or resume the activity. Its result is merged into
            // justResumed at the end.
            val newJustResumedValue = checkAutoPause(locationList)

            // This is only common in case we resume an activity interrupted (ONLY if the flag is TRUE has the intention to fire it)
            if (pendingToCheckIfResumeIsAllowedWhenNewLocationIncoming) {
                // firstOrNull stops at the first location stamped at or after the resume click. If
                // none qualifies, the flag stays armed for the next batch.
                locationList.firstOrNull { location ->
                    if (location.time >= timeResumeButtonClick) {
                        checkIfResumeIsAllowedWhenNewLocation(location)
                        pendingToCheckIfResumeIsAllowedWhenNewLocationIncoming = false
                        return@firstOrNull true // Only the first it is enough
                    }
                    false
                }
            }

            // The last saved instant as a Location, used only for the minimum-distance gate below.
            val lastLocation = realTimeActivityInstants.lastOrNull()?.let { lastInstant ->
                Location("").apply {
                    latitude = lastInstant.la
                    longitude = lastInstant.lo
                    time = lastInstant.ts
                }
            }
            val firstLocation = locationList.firstOrNull()
            val defaultActivityMinDistance = AppConfigurationManager.defaultActivityMinDistance
            // New locations too close to the last saved instant are ignored
            if (firstLocation != null && lastLocation != null &&
                firstLocation.distanceTo(lastLocation) < defaultActivityMinDistance
            ) {
                Log.d(
                    "VMM ActivityManager",
                    "Distance::: " + firstLocation.distanceTo(lastLocation) + " less than " + defaultActivityMinDistance + " meters "
                )
                return
            }

            // The filters run in order: locations after the ride start, then those at or after the
            // last saved instant, then those inside the pause or resume window.
            val activityAfterStarting =
                filterLocationsAfterActivityStarting(locationList)

            val activityAfterLastInstantSaved =
                filterLocationsAfterLastActivityInstantSaved(activityAfterStarting)

            val activityOnlyProperPauses =
                filterLocationsBeforePausesOrAfterResume(activityAfterLastInstantSaved)

            setLocationFilteredPlaying(activityOnlyProperPauses)
            // Merged with OR so that a resume set earlier through resumeActivityWhenGpsGranted
            // stays set. Only pauseActivity and reset clear it.
            justResumed = justResumed || newJustResumedValue
        }
    }

    /**
     * Turns each filtered location into an instant, in order. Each iteration rereads the last
     * instant as its previous point, so consecutive locations in one batch chain their distances
     * once instants are being saved.
     */
    private fun setLocationFilteredPlaying(locationList: List<Location>) {
        try {
            var oldestTimestampProcessed: Long? = null

            // The matching works on a snapshot taken before the loop, and the live queue is pruned
            // only after every location is handled.
            val bleMeasuresCopy = arrayListOf<BikeMeasureInstant>().apply {
                bleMeasuresArrayList.forEach(::add)
            }

            // The batch was already cut to locations up to the pause start, so its last location
            // is the position where the pause began.
            if (justPaused) {
                locationList.lastOrNull()?.let {
                    ActivityPauses.setLastLocationToLastPause(it)
                }
                justPaused = false
            }

            locationList.forEach { location ->

                val lastLocation = realTimeActivityInstants.lastOrNull().let {
                    // No previous point after a PAUSE waypoint or before the first instant.
                    // Distance is then 0 and getSpeedToSend uses the GPS speed alone.
                    if (it == null || it.aw == WayPointEnum.PAUSE) {
                        null
                    } else {
                        Location("").apply {
                            latitude = it.la
                            longitude = it.lo
                            speed = it.sp?.let { speedKmH ->
                                speedKmH / 3.6f // Stored in km/h, converted to m/s
                            } ?: 0f
                            time = it.ts
                        }
                    }
                }
                val actualBikeMeasure =
                    findBestBikeMeasureForLocation(location, bleMeasuresCopy)
                actualBikeMeasure?.let {
                    // Overwritten for each linked location, so it ends as the measure linked to
                    // the last location in the batch that had a match.
                    oldestTimestampProcessed = it.timestampDevice
                }
                setCurrentLocation(
                    location,
                    lastLocation,
                    actualBikeMeasure,
                    lastHrMeasure
                )
            }

            // For example, with queued measures at 1000, 2000 and 5000 and the last link at 2000,
            // the first two are removed and 5000 stays for a later location.
            oldestTimestampProcessed?.let { oldest ->
                // The bike measures up to the last linked one have already been processed, so they are removed to avoid duplicates
                bleMeasuresArrayList.removeAll { measure -> measure.timestampDevice <= oldest }
            }


        } catch (e: Exception) {
            // The rest of the batch is abandoned. Instants already saved in this call remain.
            e.printStackTrace()
        }
    }

    /**
     * Keeps locations at or after the last instant's timestamp, so one with the same timestamp
     * still passes. With no instants, the batch is returned unchanged.
     */
    private fun filterLocationsAfterLastActivityInstantSaved(locationList: List<Location>): List<Location> {
        return realTimeActivityInstants.lastOrNull()?.let { activityInstant ->
                locationList.filter { location ->
                    location.time >= activityInstant.ts
                }
            } ?: locationList
    }

    /**
     * Compares the GPS fix time with the wall-clock start time, both in milliseconds.
     */
    private fun filterLocationsAfterActivityStarting(locationList: List<Location>): List<Location> {

        // Only retrieve those after starting ride
        return locationList.filter { location ->
            location.time >= timeStarting
        }
    }

    /**
     * After a pause starting at 1000, only locations up to 1000 are kept. After a resume ending at
     * 2000, only those from 2000 on are kept, and this applies to every batch until the next
     * pause. With neither flag, or with no recorded pauses, a non-playing state yields an empty
     * list.
     */
    private fun filterLocationsBeforePausesOrAfterResume(locationList: List<Location>): List<Location> {
        return if ((justPaused || justResumed) && ActivityPauses.listPauses.isNotEmpty()) {
            val lastPause = ActivityPauses.listPauses.last()
            if (justPaused) {
                lastPause.timeStarting?.let {
                    locationList.filter { location ->
                        location.time <= it
                    }
                } ?: locationList

            } else {
                lastPause.timeFinishing?.let {
                    locationList.filter { location ->
                        location.time >= it
                    }
                } ?: locationList
            }
        } else {
            if (realTimeActivityState.state != ActivityState.PLAYING)
                emptyList()
            else
                locationList
        }
    }

    /**
     * Returns the measure closest in time within
     * ±MAX_DELAY_MS_ALLOWED_TO_LINK_BIKEMEASURE_TO_LOCATION, or null when none falls in the
     * window. minByOrNull keeps the first of equally close measures, so for a location at 5000
     * measures at 4000 and 6000 tie and the earlier-listed one wins.
     */
    private fun findBestBikeMeasureForLocation(
        location: Location,
        bikeMeasures: List<BikeMeasureInstant>
    ): BikeMeasureInstant? {
        Log.e("LOGRECONNECT", bikeMeasures.size.toString())
        val timestampOldestItemAccepted = location.time - MAX_DELAY_MS_ALLOWED_TO_LINK_BIKEMEASURE_TO_LOCATION
        val timestampNewestItemAccepted = location.time + MAX_DELAY_MS_ALLOWED_TO_LINK_BIKEMEASURE_TO_LOCATION
        try {
            //Search in the bikemeasures array for a timestamp that matches between the oldest and the newest limits
            return bikeMeasures.filter { bikeMeasure ->
                bikeMeasure.timestampDevice >= timestampOldestItemAccepted &&
                        bikeMeasure.timestampDevice <= timestampNewestItemAccepted
            }
                .minByOrNull { bikeMeasure: BikeMeasureInstant ->
                    abs(
                        location.time - bikeMeasure.timestampDevice
                    )
                }
        } catch (e: Exception) {
            // Any failure while filtering means the location gets no bike measure.
            return null
        }
    }

    /**
     * Builds one instant. It picks the speed to store, adds the distance from the previous point,
     * carries the accumulated ride time, updates the speed statistics and adds the instant.
     * Bike-measure statistics are fed only when an instant was actually created, which requires a
     * non-null activity.
     */
    private fun setCurrentLocation(
        location: Location,
        prevLocation: Location? = null,
        bestBleMeasure: BikeMeasureInstant? = null,
        lastHrMeasure: Double? = null
    ) {
        Log.e("LOGRECONNECT", bestBleMeasure.toString())
        val locationData = location.toLocationData()
        val speed = getSpeedToSend(prevLocation, location)
        Log.i(
            "ActivityManager",
            "Location speed: ${location.speed}  |||  getSpeedToSend: $speed"
        )
        locationData.speed = speed
        // With no previous point, zero metres are added.
        val distancePositions = prevLocation?.distanceTo(location) ?: 0F
        RideDistance.addDistance(
            distancePositions,
            location.time
        )
        // With the last instant at ts 10000 and 60000 ms accumulated, a location at 12000 gives
        // 62000. After a PAUSE instant the 60000 is kept as is, and with no instants it is 0.
        val accRidingTime = realTimeActivityInstants.lastOrNull()?.let {
            if (it.aw == WayPointEnum.PAUSE) it.accRideTimeInMillis
            else location.time - it.ts + it.accRideTimeInMillis
        } ?: 0L
        // Wall-clock time, not the GPS time, so the running metrics end at the moment of
        // processing.
        timeLastPlayingLocation = System.currentTimeMillis()
        val locationInstant =
            LocationInstant(locationData, distancePositions, accRidingTime, timeLastPlayingLocation)
        // The raw GPS speed feeds the live speed, independent of the filtered speed stored in the
        // instant.
        if (location.hasSpeed()) {
            ActivitySpeed.updateSpeedMSFromGPS(speedMS = location.speed) // It is in meters per second
        }
        // Uses the activity's stored totals, which do not yet include this location.
        calculateAverageSpeed()
        addActivityInstant(locationInstant, bestBleMeasure, lastHrMeasure)?.let {
            toDoWhenFindBestBikeMeasure(bestBleMeasure, locationInstant)
            saveActivityInstance(it)
        }
    }

    /**
     * Divides the activity's stored distance by its stored ride time. With no activity both are 0,
     * and 0F/0F is NaN, which is what updateAverageSpeed then receives.
     */
    private fun calculateAverageSpeed() {
        val rideDistance = activity?.rideDistance?.toFloat() ?: 0F
        val rideTime = activity?.rideTime?.toFloat() ?: 0F
        ActivitySpeed.updateAverageSpeed(rideDistance / rideTime)
    }

    fun checkIfThereIsAnActivityInterrupted() {
        // Runs in the background and returns at once.
        GlobalScope.launch {
            checkInterruptedActivity()
        }
    }

    /**
     * Restores the chronometer and distance from the activity's stored totals; it does nothing
     * when there is no activity.
     */
    fun loadPausedData() {
        activity?.apply {
            RideChronometerTime.load(rideTime)
            RideDistance.load(rideDistance.toFloat())
        }
    }

    /**
     * The models are loaded first so that the resumed chronometer and distance continue from the
     * stored activity's values.
     */
    fun resumeInterruptedActivityWhenGpsGranted() {
        updateModelsWithActivity()
        resumeActivityWhenGpsGranted()
    }

    /**
     * Shared by manual resume, autoresume and interrupted resume. It ends the pause, queues a
     * blank bike measure as a start does, sets PLAYING everywhere, persists the resume and clears
     * activityInterrupted, so later resumeActivity calls use the pending-location path.
     */
    fun resumeActivityWhenGpsGranted() {
        RideChronometerTime.resume()
        ActivityPauses.onResume(System.currentTimeMillis())

        Log.e("LOGRECONNECT", "resumeActivityWhenGpsGranted" + BikeMeasureInstant().toString())
        bleMeasuresArrayList.add(BikeMeasureInstant())

        countBikePackets++
        justResumed = true
        justPaused = false
        updateRealTimeActivityState(ActivityState.PLAYING)
        activity?.state = ActivityState.PLAYING
        resumeActivityInteract()
        ActivityNotificationManager.playing()
        activityInterrupted = null
    }

    /**
     * Resets everything, then starts the location service, timestamp, chronometer, state,
     * notification and subscriptions. activity is null after reset, so addActivityInstant returns
     * null and no instants are saved until it is set.
     */
    private fun startActivityIfGpsGranted() {
        reset()
        LocationServiceManager.startServiceIfNotAlreadyRunning(DalrarelOneApp.INSTANCE.appContext)
        timeStarting = System.currentTimeMillis()
        bleMeasuresArrayList.add(BikeMeasureInstant())
        countBikePackets++
        RideChronometerTime.start()
        updateRealTimeActivityState(ActivityState.PLAYING)
        ActivityNotificationManager.playing()
        GlobalScope.launch { startActivityInBackground() }
        // Existing comment covers it; start time and bike queue are set above so that locations
        // and measures from before this start are filtered out.
        Pulsometer.resetMeasureData() // We clear previous Connected HR Monitor measures to start clean
        subscribeAll()
    }

    /**
     * Same permission request as startActivity, but it keeps the existing resume listener.
     */
    private fun askForPermissionBeforeResumingActivity(activity: android.app.Activity) {
        if (!PermissionsManager.permissionFineLocation.checkPermissionAndRequestIfNotGranted(
                activity,
                this
            )
        ) {
            LocationServiceManager.stopService(DalrarelOneApp.INSTANCE.appContext)
        }

    }

    /**
     * Decides the resume outcome and reports it when an activity exists. A location within range
     * resumes a current activity at once, but for an interrupted one it only loads the models and
     * reports that a resume is possible. An out-of-range location reports that the pause was too
     * long, no instants reports that case, and a null location reports the unknown reason.
     */
    private fun checkIfResumeIsAllowedWhenNewLocation(location: Location?) {

        var rre = ResumeResultEnum.OK_RESUMING

        if (location != null) {
            if (countTotalActivityInstantsPersisted > 0) {
                if (allowResume(location)) {
                    activityInterrupted?.let {
                        rre =
                            ResumeResultEnum.IS_POSSIBLE_TO_RESUME_INTERRUPTED_ACTIVITY
                        // No resume happens here; resumeActivity later calls
                        // resumeInterruptedActivityWhenGpsGranted.
                        updateModelsWithActivity()
                    } ?: run { resumeActivityWhenGpsGranted() }
                } else {
                    rre = if (activityInterrupted != null) {
                        updateModelsWithActivity()
                        ResumeResultEnum.RESUME_INTERRUPTED_ACTIVITY_IS_NOT_POSSIBLE_BECAUSE_PAUSE_WAS_TOO_LONG
                    } else {
                        ResumeResultEnum.FAILED_TO_RESUME_CURRENT_ACTIVITY_BECAUSE_PAUSE_WAS_TOO_LONG

                    }
                }
            } else {
                // The check fails whenever no instant has been persisted, even if the location is
                // close.
                rre = ResumeResultEnum.FAILED_TO_RESUME_BECAUSE_ACTIVITY_HAS_NO_INSTANTS
            }
        } else {
            rre =
                ResumeResultEnum.RESUME_INTERRUPTED_ACTIVITY_IS_NOT_POSSIBLE_BECAUSE_UNKNOWN_REASON
            updateModelsWithActivity()
        }
        // With no activity loaded, nothing is reported.
        activity?.let {
            resumeResultListener?.notifyResumeResult(rre, it.uuidLocal)
        }
    }

    /**
     * Resets all state, keeps the activity to load as activityInterrupted, starts the location
     * service and notification, loads the activity in the background and subscribes to the motor
     * and heart-rate events.
     */
    internal fun initActivityToBeRestarted(activityToLoad: Activity) {
        // GOAL: init some attributes that are needed to be able to check if an activity has been Interrupted
        reset()
        activityInterrupted = activityToLoad

        LocationServiceManager.startServiceIfNotAlreadyRunning(DalrarelOneApp.INSTANCE.appContext)

        ActivityNotificationManager.playing()

        GlobalScope.launch {
            loadActivityToBeRestarted(activityToLoad)
        }
        subscribeAll()
    }

    /**
     * Copies the stored activity's totals into the metric singletons so that displays and further
     * accumulation continue from them; it does nothing when activity is null.
     */
    internal fun updateModelsWithActivity() {
        activity?.apply {
            RideChronometerTime.load(rideTime)
            RideDistance.load(rideDistance.toFloat())
            ActivitySpeed.loadFromActivity(this)
            Cadence.loadFromActivity(this)
            ActivityMotorTorque.loadFromActivity(this)
            ActivityBatteries.loadFromActivity(this)
        }
    }
    /**
     * Returns null when there is no activity. Otherwise it adds the phone's battery capacity and
     * the app's visibility state to the location, bike and heart-rate data.
     */
    private fun addActivityInstant(
        locationInstant: LocationInstant,
        lastBikeMeasureInstant: BikeMeasureInstant? = null,
        lastHrMeasure: Double? = null
    ): ActivityInstant? =
        activity?.let {
            val mobileInstant = MobileInstant().apply {
                (DalrarelOneApp.INSTANCE.getSystemService(Context.BATTERY_SERVICE) as BatteryManager?)
                    ?.let {
                        mobileBatteryPercentage =
                            it.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                    }
            }
            val appInstant = AppInstant().apply {

                (DalrarelOneApp.INSTANCE.getSystemService(Context.POWER_SERVICE) as PowerManager?)?.let {
                    // Checked in order: a visible main screen wins, then an interactive screen,
                    // then idle mode, and anything else counts as screen off.
                    if (AppBackgroundStateManager.mainActivityVisible)
                        appBackgroundState = AppBackgroundState.APP_VISIBLE
                    else if (it.isInteractive)
                        appBackgroundState = AppBackgroundState.APP_INVISIBLE_SCREEN_ON
                    else if (it.isDeviceIdleMode)
                        appBackgroundState = AppBackgroundState.APP_INVISIBLE_SCREEN_IDLE
                    else
                        appBackgroundState = AppBackgroundState.APP_INVISIBLE_SCREEN_OFF

                }
            }

            createActivityInstant(
                locationInstant,
                lastBikeMeasureInstant,
                appInstant,
                mobileInstant,
                lastHrMeasure
            )
        }

    /**
     * Running metrics use the latest processed-location time as their end.
     */
    private fun updateActivityMetricsWhenNewLocation() {
        activity?.let {
            it.updateMetrics(
                timeStarting,
                timeLastPlayingLocation, // Time so far to calculate speeds partials
                (RideChronometerTime.getTimeInMillis() / 1000).toInt(),
                realTimeActivityInstants
            )
        }
    }

    /**
     * Same calculation, ending at the stop time recorded by stopActivity.
     */
    private fun updateActivityMetricsWhenStop() {
        activity?.let {
            it.updateMetrics(
                timeStarting,
                timeFinishing,// Time at finish all ride to calculate speeds
                (RideChronometerTime.getTimeInMillis() / 1000).toInt(),
                realTimeActivityInstants
            )
        }
    }

    /**
     * Publishes on every call, even when the state is unchanged.
     */
    internal fun updateRealTimeActivityState(newState: ActivityState) {
        realTimeActivityState.state = newState
        RxBus.publish(Events.ACTIVITY_STATE_CHANGE)
    }

    /**
     * Slides the window by one, adding the batch's first location. In PLAYING, a full window of
     * five all below 1.0 m/s triggers an autopause, for example speeds 0.5, 0.8, 0.2, 0.9 and 0.4.
     * In AUTOPAUSED, two of the five at 2.0 m/s or more resume the ride. A manual PAUSED is never
     * resumed here, and an empty batch on a full window only shrinks it to four, so no check runs.
     */
    private fun checkAutoPause(locations: List<Location>): Boolean {
        var resumed = false
        if (lastPositions.size >= autoPausePositionsCount) {
            lastPositions.removeFirst()
        }
        if (locations.isNotEmpty()) {
            lastPositions.add(locations.first())
        }


        if (lastPositions.size >= autoPausePositionsCount) {

            if (realTimeActivityState.state == ActivityState.PLAYING) // Detectar autopausa
            {
                Log.d("VMM ActivityManager", "Autopause: PLAYING Check autopause")

                var allBelowPauseSpeed = true
                lastPositions.forEach { location ->
                    if (location.speed >= autoPauseLimitSpeed) allBelowPauseSpeed = false
                }
                if (allBelowPauseSpeed) {
                    Log.d("VMM ActivityManager", "Autopause: Autopause!!!!!")
                    pauseActivity(true)
                }

            } else if (realTimeActivityState.state == ActivityState.AUTOPAUSED) {
                Log.d("VMM ActivityManager", "Autopause: PAUSED - Check resume")
                var fastPositionsCount = 0
                lastPositions.forEach { location ->
                    if (location.speed >= autoResumeLimitSpeed) fastPositionsCount++
                }
                if (fastPositionsCount >= autoResumePositionsCount) {
                    Log.d("VMM ActivityManager", "Autopause: Continue!!!!!")
                    resumeActivityWhenGpsGranted()
                    resumed = true
                }
            }
        }
        // True only when a resume was triggered by this call.
        return resumed
    }

    /**
     * The activity record is created when the second instant arrives, and later instants update
     * it. Once ten are held, each add first drops the oldest, so the size stays above two and
     * every further instant triggers an update.
     */
    private fun saveActivityInstance(newActivityInstant: ActivityInstant) {
        if (realTimeActivityInstants.size >= MAX_ALLOCATE_REALTIME_MEASURES) {
            realTimeActivityInstants.removeAt(0)
        }
        realTimeActivityInstants.add(newActivityInstant)
        if (realTimeActivityInstants.size == 2) {
            createActivityInteract()
        } else if (realTimeActivityInstants.size > 2) {
            updateActivityMetricsWhenNewLocation()
            updateActivityWhenNewLocationInteract(newActivityInstant)
        }
    }

    /**
     * Feeds the linked measure's batteries, cadence and motor torque into their statistics. It
     * does nothing when no measure was linked.
     */
    private fun toDoWhenFindBestBikeMeasure(bmi: BikeMeasureInstant?, li: LocationInstant) =
        bmi?.let {
            ActivityBatteries.addBikeMeasureInstant(it)
            it.motorData?.let {
                it.wheelSpeedOrCadencePedalsRPM?.let { cadence -> Cadence.newCadence(cadence, li) }
                ActivityMotorTorque.newMotorData(it)
            }
        }

    /**
     * Allows the resume when the new location is within the maximum distance of the last instant,
     * and always when there is no instant.
     */
    private fun allowResume(location: Location): Boolean {
        val allow = realTimeActivityInstants.lastOrNull()?.let {
            Log.i(
                "VMM ActivityManager",
                "allowResume (case there is location in realTimeActivityInstants) " + realTimeActivityInstants.size
            )
            val newLocation = Location("")
            newLocation.latitude = it.la
            newLocation.longitude = it.lo
            location.distanceTo(newLocation) < MAX_DISTANCE_M_ON_PAUSE_TO_ALLOW_RESUME
        } ?: run {
            Log.i(
                "VMM ActivityManager",
                "allowResume case there is NOT location in realTimeActivityInstants and allow returns true"
            )
            true
        }
        return allow
    }

    /**
     * Subscribes only when there is no live subscription, so repeated calls do not stack
     * listeners. The work runs on the io scheduler.
     */
    private fun subscribeToMotor() {
        val disposable = ActivityManager.motorDisposable
        if (disposable == null || disposable.isDisposed) {
            ActivityManager.motorDisposable =
                RxBus.listen(Motor.Events::class.java).subscribeOn(Schedulers.io()).filter { event ->
                    SubscribeToMotorFilter(event)
                }.subscribe(
                    { event -> SubscribeToMotorNewValues(event) },
                    { error -> SubscribeToMotorError(error) })
        }
    }

    /**
     * Only the measure's last value is kept.
     */
    private fun onNewMeasure(newMeasure: MeasureData) {
        lastHrMeasure = newMeasure.last
    }

    /**
     * Any state other than CONNECTED_VALIDATED clears the value, so new instants carry no heart
     * rate.
     */
    private fun onHrConnectionStateChanged(connectionData: ConnectionData) {
        if (connectionData.connectionState != ConnectionState.CONNECTED_VALIDATED) {
            lastHrMeasure = null
        }
    }

    private fun subscribeAll() {
        subscribeToMotor()
        hrMeasureDataInteract.subscribe()
        hrConnectionStateInteract.subscribe()
    }

    private fun unSubscribeAll() {
        ActivityManager.motorDisposable?.dispose()
        hrMeasureDataInteract.unSubscribe()
        hrConnectionStateInteract.unSubscribe()
    }

    /**
     * Each of these helpers launches a coroutine with the activity reference held at launch time.
     * It does nothing when activity is null.
     */
    private fun createActivityInteract() {
        activity?.let {
            GlobalScope.launch { createActivityInteractTask(it) }
        }
    }

    private fun updateActivityWhenNewLocationInteract(activityInstanceToSave: ActivityInstant) {
        activity?.let {
            GlobalScope.launch {
                updateActivityWhenNewLocation(
                    activityInstanceToSave,
                    it
                )
            }
        }
    }

    private fun stopActivityInteract() {
        activity?.let { GlobalScope.launch { stopActivityAndReport(it) } }
    }

    private fun resumeActivityInteract() {
        activity?.let { GlobalScope.launch { resumeActivityInteractTask(it) } }
    }

    private fun pauseActivityInteract() {
        activity?.let { GlobalScope.launch { pauseActivityInteractTask(it) } }
    }

    /**
     * Speeds are in m/s and time is in whole seconds through integer division: 2500 ms counts as 2
     * s. Under 1000 ms the divisor is 0, and the Float division then gives Infinity or NaN.
     */
    private fun getAcceleration(position1: Location?, position2: Location?): Double {
        var acceleration = 0.0
        if ((position1 != null) && (position2 != null)) {
            val time: Long = (position2.time - position1.time) / 1000
            acceleration = ((position2.speed - position1.speed) / time).toDouble()
        }

        return acceleration
    }

    /**
     * Returns km/h. For 50 m over 10 s, 50/10*3.6 gives 18. Time is truncated to whole seconds, so
     * under one second the Float division gives Infinity or NaN.
     */
    private fun getCalculatedSpeed(position1: Location?, position2: Location?): Double {
        val calculatedSpeed: Double
        if ((position1 != null) && (position2 != null)) {
            val distance: Float = position1.distanceTo(position2)
            val time: Long = TimeUnit.MILLISECONDS.toSeconds(position2.time - position1.time)
            calculatedSpeed = distance / time * 3.6
        } else {
            calculatedSpeed = 0.0
        }

        return calculatedSpeed
    }

    /**
     * A null speed gives 0.0.
     */
    private fun getSpeedOnKmH(locationSpeed: Float?): Double {
        var givenSpeed = 0.0
        if (locationSpeed != null) {
            //This speed comes in m/s, and we have to convert it to km/h
            givenSpeed = locationSpeed.toDouble() * 3.6
        }
        return givenSpeed

    }

    /**
     * Returns a speed in m/s, or null. With a minimum distance of 10 m, points 25 m apart send the
     * GPS speed. Below that, the GPS speed is also sent for acceleration above 1 m/s², and a speed
     * of 0 or less sends 0.
     */
    private fun getSpeedToSend(prevLocation: Location?, nextLocation: Location?): Float? {

        var speedToSend: Float? = null
        if (((prevLocation != null) && (nextLocation != null))) {
            val acceleration: Double = getAcceleration(prevLocation, nextLocation)
            if (prevLocation.distanceTo(nextLocation) >= AppConfigurationManager.defaultActivityMinDistance * 2) {
                speedToSend = nextLocation.speed
            } else {
                if (acceleration > 1) {
                    //Seems the bike is accelerating, so we send the provided speed.
                    speedToSend = nextLocation.speed
                } else {
                    if (nextLocation.speed <= 0) {
                        //We are stopped, send 0.0 instead of NaN.
                        speedToSend = 0.0F
                    } else {
                        // Example: a computed 25 km/h against a GPS 5 m/s (18 km/h) differs by
                        // about 38.9%, so 5 m/s is sent. A computed 19 km/h gives about 5.6%, and
                        // the result stays null.
                        val calculatedSpeed = getCalculatedSpeed(prevLocation, nextLocation)
                        Log.i("LOG937", "Calculated Speed: $calculatedSpeed")
                        val givenSpeed = getSpeedOnKmH(nextLocation.speed)

                        val diff = (calculatedSpeed - givenSpeed) / givenSpeed

                        if ((diff.isNaN()) || (diff.isInfinite())) {
                            speedToSend = if ((nextLocation.speed.isNaN()) || (nextLocation.speed.isInfinite())) {
                                null
                            } else {
                                nextLocation.speed
                            }
                        } else if ((abs(diff) * 100) > MAX_DIFFERENCE_SPEED_PERCENTAGE) {
                            speedToSend = nextLocation.speed
                        }

                    }
                }
            }
        } else if (nextLocation != null) {
            // With no previous point, the GPS speed is used as is.
            speedToSend = nextLocation.speed
        }
        return speedToSend
    }
}
