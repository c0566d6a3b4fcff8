/*
 * Records a ride as one shared object: it gets fine-location permission, then starts, pauses,
 * resumes, auto-pauses and stops the route, and turns incoming GPS batches into RouteInstant
 * records. Permission outcomes arrive through the IPermissionFineLocationListener overrides, which
 * start a new route, arm a resume check for a paused one, or judge whether an interrupted route
 * may be resumed. Each batch passed to setCurrentLocation is filtered by distance and time and
 * paired with the nearest buffered bike (BLE) and heart-rate measures. The result is appended to a
 * rolling in-memory list that saveRouteInstance caps at ten. Persistence runs in coroutines
 * launched on GlobalScope, and state changes are published on RxBus. Setup paths call reset before
 * building a new route and subscribeAll after it, because reset disposes the measure
 * subscriptions.
 */
package com.dalrarel.sbs.managers.route

import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.BatteryManager
import android.os.PowerManager
import android.util.Log
import androidx.collection.ArrayMap
import com.dalrarel.common.android.permissions.IPermissionFineLocationListener
import com.dalrarel.common.android.permissions.PermissionsManager
import com.dalrarel.common.domain.managers.configuration.AppConfigurationManager
import com.dalrarel.common.models.app.AppBackgroundState
import com.dalrarel.common.models.heartrate.MeasureData
import com.dalrarel.common.models.heartrate.Pulsometer
import com.dalrarel.common.models.objects.ebike.Motor
import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.managers.AppBackgroundStateManager
import com.dalrarel.sbs.managers.LocationServiceManager
import com.dalrarel.sbs.managers.gps.GpsQaChecker
import com.dalrarel.sbs.models.kine.Cadence
import com.dalrarel.sbs.models.kine.Pace
import com.dalrarel.sbs.models.kine.RideChronometerTime
import com.dalrarel.sbs.models.kine.RideDistance
import com.dalrarel.sbs.models.kine.RouteMotorTorque
import com.dalrarel.sbs.models.kine.RouteSpeed
import com.dalrarel.sbs.models.route.AppInstant
import com.dalrarel.sbs.models.route.BikeMeasureInstant
import com.dalrarel.sbs.models.route.LocationInstant
import com.dalrarel.sbs.models.route.MobileInstant
import com.dalrarel.sbs.models.route.ResumeResultEnum
import com.dalrarel.sbs.models.route.ResumeResultEnum.DENIED_FINE_LOCATION
import com.dalrarel.sbs.models.route.ResumeResultEnum.FAILED_NO_RECEIVING_LOCATIONS_NOW_THEN_SHOW_MESSAGE
import com.dalrarel.sbs.models.route.ResumeResultEnum.GPS_NOT_ENABLED
import com.dalrarel.sbs.models.route.Route
import com.dalrarel.sbs.models.route.RouteBatteries
import com.dalrarel.sbs.models.route.RouteInstant
import com.dalrarel.sbs.models.route.RoutePauses
import com.dalrarel.sbs.models.route.RouteState
import com.dalrarel.sbs.models.route.RouteState.AUTOPAUSED
import com.dalrarel.sbs.models.route.RouteState.INTERRUPTED
import com.dalrarel.sbs.models.route.RouteState.NOT_STARTED
import com.dalrarel.sbs.models.route.RouteState.PAUSED
import com.dalrarel.sbs.models.route.RouteState.PLAYING
import com.dalrarel.sbs.models.route.RouteState.STOPPED
import com.dalrarel.sbs.models.route.RouteStateData
import com.dalrarel.sbs.models.route.WayPointEnum
import com.dalrarel.sbs.models.route.updateMetrics
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.core.extension.toLocationData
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
 * As an object, every field below is shared by all callers in the process. It passes itself to
 * PermissionsManager, so permission outcomes come back to the overrides below.
 */
object RouteManager : IPermissionFineLocationListener {

    private const val TAG = "RouteManager"

    /**
     * Published on RxBus by updateRealTimeRouteState whenever the state changes through it; reset
     * swaps in a fresh NOT_STARTED state without publishing.
     */
    enum class Events {
        ROUTE_STATE_CHANGE
    }

    /**
     * Cap on realTimeRouteInstants: saveRouteInstance drops the oldest instant before adding the
     * eleventh, so only the latest ten stay in memory.
     */
    private const val MAX_ALLOCATE_REALTIME_MEASURES = 10
    /**
     * Percent threshold used in getSpeedToSend, compared with the relative gap between computed
     * and reported speed times 100; for example, a 25% gap exceeds it.
     */
    private const val MAX_DIFFERENCE_SPEED_PERCENTAJE = 20
    /**
     * Metres: allowResume permits leaving pause only if the new location is closer than this to
     * the last stored instant, so 4999 m passes and 5000 m does not.
     */
    private const val MAX_DISTANCE_M_ON_PAUSE_TO_ALLOW_RESUME = 5000
    /**
     * Used twice: saveRouteInstance creates the stored route when the in-memory list reaches this
     * size, and stopRoute keeps a route only if its persisted count is at least this.
     */
    private const val MIN_LOCS_TO_SAVE_A_ROUTE = 2
    /**
     * Half-width, in milliseconds, of the window around a location's time in which a bike measure
     * may be paired with it.
     */
    private const val MAX_DELAY_MS_ALLOWED_TO_LINK_BIKEMEASURE_TO_LOCATION = 3000
    /**
     * Same rule as above for heart-rate samples, with a narrower window.
     */
    private const val MAX_DELAY_MS_ALLOWED_TO_LINK_HR_MEASURE_TO_LOCATION = 2000
    private const val BIKE_MEASURE_FREQUENCY_RECEPTION_TO_CALCULATE_DISTANCE = 3


    //region Variables
    private var timeStarting = 0L
    /**
     * timeStarting drops locations taken before the route began; timeFinishing is the wall-clock
     * stop time passed to updateMetrics.
     */
    private var timeFinishing = 0L
    /**
     * Set from the wall clock each time a location instant is built, and used as the end time of
     * metrics updates while riding.
     */
    private var timeLastPlayingLocation = 0L
    /**
     * Locations stamped earlier than this are skipped when looking for the location that decides a
     * pending resume.
     */
    private var timeResumeButtonClick = 0L // sólo se usa para comprobar si el usuario le da a resume
    /**
     * justResumed makes the next batch drop locations taken before the last pause ended;
     * justPaused makes it keep only locations up to the pause start and attach the last of them to
     * that pause.
     */
    private var justResumed = false
    private var justPaused = false
    /**
     * Incremented each time a placeholder bike measure is queued; reset sets it back to zero.
     */
    private var countBikePackets = 0
    /**
     * route is the ride being recorded. routeInterrupted holds an earlier interrupted route that
     * is waiting for a resume decision; resumeRouteWhenGpsGranted clears it.
     */
    private var route: Route? = null
    private var routeInterrupted: Route? = null
    /**
     * Mutated in place by updateRealTimeRouteState, so a reference obtained from
     * getRealTimeRouteState sees later state changes until reset replaces the object.
     */
    private var realTimeRouteState = RouteStateData(NOT_STARTED)
    /**
     * Wrapped with Collections.synchronizedList, so single calls are serialized. Its last element
     * is the reference point for distance, speed, ride time and time filtering of new locations.
     */
    private var realTimeRouteInstants = Collections.synchronizedList<RouteInstant>(LinkedList())
    /**
     * Bike measures waiting to be paired with locations. setLocationFilteredPlaying removes
     * entries up to the newest match, and stopRoute clears the list because reset does not.
     */
    private val bleMeasuresMutableList = mutableListOf<BikeMeasureInstant>()
    /**
     * Heart-rate values keyed by sample timestamp in milliseconds; a repeated timestamp overwrites
     * the earlier value.
     */
    private val hrMeasures = mutableMapOf<Long, Double>()
    /**
     * Read by stopRoute and by the resume check. Zero means nothing is persisted yet, and resume
     * is then refused with FAILED_TO_RESUME_BECAUSE_ROUTE_HAS_NO_INSTANTS.
     */
    private var countTotalRouteInstantsPersisted = 0
    /**
     * Kept so subscribeToMotor can avoid a second live subscription and unSubscribeAll can dispose
     * it.
     */
    private var motorDisposable: Disposable? = null
    private val sharedPersistedLock = Semaphore(1)
    /**
     * Set by grantedFineLocation for a paused route. The next batch in setCurrentLocation that
     * holds a location at or after timeResumeButtonClick runs the resume check and clears it; the
     * denied callbacks and reset also clear it.
     */
    private var pendingToCheckIfResumeIsAllowedWhenNewLocationIncoming = false
    /**
     * Receives every ResumeResultEnum outcome. startRoute sets it and reset drops it, so results
     * produced after a reset go nowhere until it is set again.
     */
    private var resumeResultListener: ResumeResultListener? = null

    //Autopause
    private var lastPositions: MutableList<Location> = ArrayList()
    /**
     * Window size: checkAutoPause keeps this many recent locations and judges only once the window
     * is full.
     */
    private var autoPausePositionsCount = 5
    /**
     * Compared with Location.speed, which is in metres per second, so 1.0 is 3.6 km/h.
     */
    private var autoPauseLimitSpeed = 1.0 // less than this speed will be considered AutoPause
    /**
     * Auto-resume needs at least this many locations in the window at or above
     * autoResumeLimitSpeed (2.0 m/s, 7.2 km/h); they need not be consecutive.
     */
    private var autoResumePositionsCount = 2
    private var autoResumeLimitSpeed = 2.0

    //endregion

    //region Getters & Setters
    fun setRoute(route: Route?) {
        this.route = route
    }

    fun getRoute(): Route? {
        return route
    }

    fun getRouteInterrupted(): Route? {
        return routeInterrupted
    }

    fun setRouteInterrupted(routeInterrupted: Route?) {
        this.routeInterrupted = routeInterrupted
    }

    fun getRealTimeRouteState(): RouteStateData {
        return realTimeRouteState
    }

    fun setRealTimeRouteState(realTimeRouteState: RouteStateData) {
        this.realTimeRouteState = realTimeRouteState
    }

    /**
     * Returns the live list itself, so callers see later additions and removals.
     */
    fun getRealTimeRouteInstants(): List<RouteInstant> {
        return realTimeRouteInstants
    }

    fun setRealTimeRouteInstants(realTimeRouteInstants: MutableList<RouteInstant>) {
        this.realTimeRouteInstants = realTimeRouteInstants
    }

    fun getCountTotalRouteInstantsPersisted(): Int {
        return countTotalRouteInstantsPersisted
    }

    fun setCountTotalRouteInstantsPersisted(countTotalRouteInstantsPersisted: Int) {
        this.countTotalRouteInstantsPersisted = countTotalRouteInstantsPersisted
    }

    fun getResumeResultListener(): ResumeResultListener? {
        return resumeResultListener
    }

    fun setResumeResultListener(resumeResultListener: ResumeResultListener?) {
        this.resumeResultListener = resumeResultListener
    }

    fun getMotorDisposable(): Disposable? {
        return motorDisposable
    }

    fun setMotorDisposable(motorDisposable: Disposable?) {
        this.motorDisposable = motorDisposable
    }

    //endregion

    //region IPermissionFineLocationListener
    override fun grantedFineLocation(activity: Activity) {
        // Branches once permission is granted. An interrupted route gets an immediate resume
        // verdict, a paused current route waits for the next location, and with no route a new one
        // is started. If location services are off, GPS_NOT_ENABLED is reported instead.
        Log.i("VMM RouteManager", "grantedFineLocation")
        if (PermissionsManager.permissionFineLocation.isLocationEnable(activity)) {
            routeInterrupted?.let { routeInterrupted ->
                var lastLocation: Location? = null

                //CASO RESUME DE RUTA INTERRUMPIDA
                realTimeRouteInstants.lastOrNull()?.let {
                    // The verdict uses the last location from GpsQaChecker, copying only latitude
                    // and longitude. If GpsQaChecker has none, lastLocation stays null and the
                    // check reports
                    // RESUME_INTERRUPTED_ROUTE_IS_NOT_POSSIBLE_BECAUSE_UNKNOWN_REASON.
                    GpsQaChecker.lastLocationAfterSuccessEvent?.let { eventLocation ->
                        lastLocation = Location("")
                        lastLocation!!.latitude = eventLocation.latitude
                        lastLocation!!.longitude = eventLocation.longitude
                    }
                    checkIfResumeIsAllowedWhenNewLocation(lastLocation)
                } ?: run {
                    // There are no stored instants to compare against, so the failure is reported
                    // with the interrupted route's uuid.
                    resumeResultListener?.notifyResumeResult(
                        FAILED_NO_RECEIVING_LOCATIONS_NOW_THEN_SHOW_MESSAGE,
                        routeInterrupted.uuidLocal
                    )
                }
            } ?: run { //CASO NUEVA RUTA
                // For a current route, the resume decision is deferred to setCurrentLocation; any
                // state other than PAUSED or AUTOPAUSED sets the flag back to false.
                route?.let { route ->
                    pendingToCheckIfResumeIsAllowedWhenNewLocationIncoming =
                        route.state == RouteState.PAUSED || route.state == RouteState.AUTOPAUSED
                } ?: run {
                    //Estoy en el caso de que no había una ruta en progreso
                    Log.i("RouteManager", "startRouteIfGpsGranted")
                    startRouteIfGpsGranted()
                }
            }
        } else {
            resumeResultListener?.notifyResumeResult(GPS_NOT_ENABLED)
        }
    }

    override fun deniedFineLocation(activity: Activity) {
        // Both denied callbacks cancel any pending resume check and report the same
        // DENIED_FINE_LOCATION result.
        pendingToCheckIfResumeIsAllowedWhenNewLocationIncoming = false
        resumeResultListener?.notifyResumeResult(
            DENIED_FINE_LOCATION
        )
    }

    override fun deniedFineLocationPermanently(activity: Activity) {
        pendingToCheckIfResumeIsAllowedWhenNewLocationIncoming = false
        resumeResultListener?.notifyResumeResult(
            DENIED_FINE_LOCATION
        )
    }

    //endregion

    //region reset & getState
    fun reset() {
        // Returns timers, flags, both routes, the state and the shared metric models to their
        // start values. It also drops the listener, disposes the motor and heart-rate
        // subscriptions and stops the notification. It leaves the BLE and heart-rate buffers, the
        // autopause window and timeResumeButtonClick untouched.
        timeStarting = 0
        timeFinishing = 0
        timeLastPlayingLocation = 0
        justResumed = false
        justPaused = false
        countBikePackets = 0
        routeInterrupted = null
        route = null
        // Replaces the state object without publishing ROUTE_STATE_CHANGE; to inform observers,
        // call updateRealTimeRouteState afterwards, as discardCurrentRouteButNotStartNewOne does.
        realTimeRouteState = RouteStateData(NOT_STARTED)
        realTimeRouteInstants.clear()
        countTotalRouteInstantsPersisted = 0
        pendingToCheckIfResumeIsAllowedWhenNewLocationIncoming = false
        resumeResultListener = null
        // Callers that set up a new route call subscribeAll after reset, because this call
        // disposes the subscriptions.
        unSubscribeAll()
        RouteBatteries.reset()
        RouteSpeed.reset()
        RideDistance.reset()
        RideChronometerTime.reset()
        Pace.reset()
        Cadence.reset()
        RouteMotorTorque.reset()
        RoutePauses.reset()
        RouteNotificationManager.stop()
    }


    fun isPlaying() = realTimeRouteState.state == PLAYING

    /**
     * Both the manual and the automatic pause states count as paused.
     */
    fun isPaused() =
        realTimeRouteState.state == PAUSED || realTimeRouteState.state == AUTOPAUSED

    fun isStopped() = realTimeRouteState.state == STOPPED

    fun isNotStarted() = realTimeRouteState.state == NOT_STARTED

    //endregion

    //region "main" functions
    fun startRoute(activity: Activity, resumeResultListener: ResumeResultListener) {
        // Stored before the permission request because the granted and denied callbacks report
        // their results through it.
        this.resumeResultListener = resumeResultListener
        // When the permission helper returns false, the location service is stopped; the route
        // itself starts from grantedFineLocation.
        if (!PermissionsManager.permissionFineLocation.checkPermissionAndRequestIfNotGranted(activity, this)) {
            LocationServiceManager.stopService(DalrarelOneApp.INSTANCE.appContext)
        }
    }

    fun stopRoute(): String? {
        // Ends the ride. It freezes timers and publishes STOPPED. If at least
        // MIN_LOCS_TO_SAVE_A_ROUTE instants were persisted, it writes the final metrics, launches
        // the stop coroutine and returns the route uuid; otherwise it returns null. Everything is
        // reset afterwards.
        timeFinishing = System.currentTimeMillis()

        //Update the chronometer
        RideChronometerTime.finish()
        RouteBatteries.finishRoute()

        updateRealTimeRouteState(STOPPED)
        route?.state = STOPPED

        val uuid: String?
        if (countTotalRouteInstantsPersisted >= MIN_LOCS_TO_SAVE_A_ROUTE) {
            // Must run before the reset below, which clears realTimeRouteInstants and nulls route.
            updateRouteMetricsWhenStop()
            // The launched coroutine holds the Route captured here, so reset nulling the field
            // does not affect it.
            stopRouteInteract()
            uuid = route?.uuidLocal
        } else {
            uuid = null
        }
        // reset leaves a fresh NOT_STARTED state object without publishing, so observers last saw
        // STOPPED.
        reset()
        LocationServiceManager.stopService(DalrarelOneApp.INSTANCE.appContext)
        // Cleared here because reset leaves the BLE buffer alone.
        bleMeasuresMutableList.clear()
        Pulsometer.resetMeasureData()

        return uuid
    }

    /**
     * The chronometer is finished before reset. startRouteIfGpsGranted then resets again and
     * begins a new ride without a new permission request.
     */
    fun discardCurrentRouteAndStartNewOne() {
        //Update the chronometer
        RideChronometerTime.finish()
        reset()
        startRouteIfGpsGranted()
    }

    fun discardCurrentRouteButNotStartNewOne() {
        //Update the chronometer
        RideChronometerTime.finish()
        reset()
        // Published explicitly because reset swaps the state object silently.
        updateRealTimeRouteState(NOT_STARTED)
    }

    fun pauseRoute(isAutoPause: Boolean = false) {
        // Pauses the chronometer, opens a pause record at the current wall-clock time, and sets
        // PAUSED or AUTOPAUSED with the matching notification. The last stored instant is tagged
        // as a PAUSE waypoint, so the first location after resuming gets no distance or speed
        // reference and no ride time for the gap.
        RideChronometerTime.pause()
        RoutePauses.onPause(System.currentTimeMillis())
        if (isAutoPause){
            updateRealTimeRouteState(AUTOPAUSED)
            route?.state = AUTOPAUSED
            RouteNotificationManager.autoPause()
        }else{
            updateRealTimeRouteState(PAUSED)
            route?.state = PAUSED
            RouteNotificationManager.pause()
        }
        // Skipped when no instant has been stored yet.
        realTimeRouteInstants.takeIf { it.size > 0 }?.last()?.aw = WayPointEnum.PAUSE
        // Makes the next batch keep only locations up to the pause start and attach its last
        // location to this pause.
        justPaused = true
        justResumed = false
        // Stored in whole seconds, truncated: 125900 ms becomes 125.
        route?.rideTime = (RideChronometerTime.timeInMillis / 1000).toInt()
        pauseRouteInteract()
    }

    //Store new coor
    fun setCurrentLocation(locationList: List<Location>) {
        // Entry point for each batch of locations. NOT_STARTED and STOPPED are ignored. Paused and
        // interrupted states still run the autopause and resume checks, but
        // filterLocationsBeforePausesOrAfterResume keeps their locations out of the route except
        // in the batch right after a pause or resume.
        if (realTimeRouteState.state == PLAYING || realTimeRouteState.state == PAUSED || realTimeRouteState.state == AUTOPAUSED || realTimeRouteState.state == INTERRUPTED) {
            // Runs before the distance check, so a batch feeds the autopause window even if it is
            // later discarded; the call itself can pause or resume the route.
            var isAutoPause = checkAutoPause(locationList)

            //Filtramos las nuevas ubicaciones que tenemos por distancia con la anterior
            var lastRouteInstance = if (realTimeRouteInstants.lastOrNull() != null) {
                // Reference point built from the last stored instant, including its timestamp.
                Location("").apply {
                    this.latitude = realTimeRouteInstants.last().la
                    this.longitude = realTimeRouteInstants.last().lo
                    this.time = realTimeRouteInstants.last().ts
                }
            } else null

            // Only the first location of the batch is used for the minimum-distance test.
            val currentLocation = locationList.firstOrNull()

            if (pendingToCheckIfResumeIsAllowedWhenNewLocationIncoming) {
                // The check consumes at most one location. If none in this batch is recent enough,
                // the flag stays set for later batches.
                locationList.firstOrNull { loc -> loc.time >= timeResumeButtonClick }
                    ?.let { resumeLocationToAnalyze ->
                        //pendingToCheckIfResumeIsAllowedWhenNewLocationIncoming nos indica que estamos a la espera de recibir una nueva location que nos confirme
                        // si es posible o no salir de pause
                        // en el momento que recibimos la primera le hacemos el check
                        checkIfResumeIsAllowedWhenNewLocation(resumeLocationToAnalyze)

                        pendingToCheckIfResumeIsAllowedWhenNewLocationIncoming = false //Paramos de procesar si podemos salir de pause.
                    }


            }

            // If the first location is nearer than this to the last stored instant, the whole
            // batch is dropped, later locations included. For example, with a 10 m minimum, a
            // first location 6 m away discards a batch whose last location is 40 m away.
            val distanceMin = AppConfigurationManager.defaultActivityMinDistance

            //Salimos si hay una posición anterior y la distancia es menor que la mínima
            if (currentLocation != null && lastRouteInstance != null && currentLocation.distanceTo(
                    lastRouteInstance
                ) < distanceMin
            ) {
                Log.d(
                    "VMM RouteManager", "Distance::: ${currentLocation.distanceTo(lastRouteInstance)} less than $distanceMin meters "
                )
                //Si la distancia de la nueva ubicación respecto a la anterior es menor que la mínima no guardo el punto y no sigo el proceso.
                return
            }

            // Applied in order: locations before timeStarting, locations older than the last
            // stored instant, then the pause/resume rule. An empty result stores nothing.
            val locationsFiltered =
                filterLocationsAfterRouteStarting(locationList).filterLocationsAfterLastRouteInstantSaved()
                    .filterLocationsBeforePausesOrAfterResume()

            // setLocationFilteredPlaying clears justPaused, so it must run after the pause filter
            // has read it.
            setLocationFilteredPlaying(locationsFiltered)
            // Overwritten on every batch, so the after-resume filter covers just one batch. It is
            // cleared after each batch.
            justResumed = false
        }
    }

    //endregion

    //region Settings instance vars
    private fun setLocationFilteredPlaying(locationList: List<Location>) {
        // Pairs each kept location with the closest bike and heart-rate measure, stores it, then
        // trims the buffers up to the last match. Any exception is printed, and the rest of the
        // batch is skipped.
        try {
            //se copian los datos recibidos
            val bleMeasuresListCopied = mutableListOf<BikeMeasureInstant>()
            // Matching runs on snapshots so that the live buffers can be trimmed afterwards.
            bleMeasuresMutableList.forEach {
                bleMeasuresListCopied.add(it)
            }
            val hrMeasuresListCopied = hrMeasures.toMap(ArrayMap())

            // se asigna la última ubicación de la lista de ubicaciones a la última pausa
            if (justPaused) {
                // The newest kept location becomes the location of the pause that was just opened.
                locationList.lastOrNull()
                    ?.let { RoutePauses.setLastLocationToLastPause(it) }
                justPaused = false
            }

            // Overwritten per location, so after the loop they hold the match of the last location
            // that had one.
            var bestBleMeasureFoundTs: Long? = null
            var bestHrMeasureFoundTs: Long? = null
            //asociando cada ubicación a una medida de bici y de pulso
            locationList.forEach { currentLocation ->
                //Last location recorded to calculate speed
                val lastLocationForSpeed =
                    // si la ultima ruta almacenada es tipo pause se usará NULL como "lastLocationForSpeed"
                    realTimeRouteInstants.lastOrNull()
                        .takeIf { it?.aw != WayPointEnum.PAUSE }?.let {
                            // Read inside the loop, so each location is compared with the instant
                            // stored for the location before it. After a PAUSE waypoint the
                            // reference is null, and the distance added is 0.
                            Location("").apply {
                                this.latitude = it.la
                                this.longitude = it.lo
                            }
                        }

                // One measure may match several locations in a batch, because the snapshot is not
                // trimmed inside the loop.
                val bestBle =
                    findBestBikeMeasureForLocation(
                        currentLocation,
                        bleMeasuresListCopied
                    )

                bestBle?.let { bestBleMeasureFoundTs = it.timestampDevice }

                val bestHr =
                    findBestHrMeasureForLocation(
                        currentLocation,
                        hrMeasuresListCopied
                    )

                bestHr?.let { bestHrMeasureFoundTs = it.key }

                setCurrentLocation(currentLocation, lastLocationForSpeed, bestBle, bestHr)
            }

            // Drops every buffered bike measure at or before the last match, including unmatched
            // older ones; newer ones wait for the next batch.
            bestBleMeasureFoundTs?.let { bestTs ->
                bleMeasuresMutableList.removeAll { it.timestampDevice <= bestTs }
            }

            // Keeps only heart-rate samples strictly newer than the last match.
            bestHrMeasureFoundTs?.let {
                val hrData =
                    hrMeasures.filter { it.key > bestHrMeasureFoundTs!! }
                hrMeasures.clear()
                hrMeasures.putAll(hrData)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Filtramos las nuevas ubicaciones que tenemos por tiempo con la anterior para no guardarlas dos veces y así evitar los calculos erroneos.
     */
    private fun List<Location>.filterLocationsAfterLastRouteInstantSaved(): List<Location> {
        // A location with exactly the last stored timestamp is kept, since the comparison is >=.
        // With no stored instant, the list is returned unchanged.
        realTimeRouteInstants.lastOrNull()?.let {
            return this.filter {
                it.time >= realTimeRouteInstants.last().ts
            }.toList()
        }
        return this
    }

    /**
     * timeStarting stays 0 after reset, so nothing is dropped here for a route set up through
     * initRouteToBeRestarted.
     */
    private fun filterLocationsAfterRouteStarting(locationList: List<Location>): List<Location> {
        return locationList.filter {
            it.time >= timeStarting
        }
    }

    private fun List<Location>.filterLocationsBeforePausesOrAfterResume(): List<Location> {
        // Decides by the newest pause record. With justPaused, only locations at or before its
        // start stay; with justResumed, only those at or after its end stay; a missing time keeps
        // the whole list. Otherwise locations pass only while PLAYING.
        return if ((justPaused || justResumed) && RoutePauses.listPauses.isNotEmpty()) {
            // si justPaused, se descartan las ubicaciones posteriores al inicio de la última pausa;
            // si justResumed, se descartan las ubicaciones anteriores al final de la última pausa
            val lastPause = RoutePauses.listPauses.last()
            if (justPaused) {
                lastPause.timeStarting?.let { timeStarting ->
                    this.filter {
                        it.time <= timeStarting
                    }
                } ?: this
            } else {
                lastPause.timeFinishing?.let { timeFinishing ->
                    this.filter {
                        it.time >= timeFinishing
                    }
                } ?: this
            }
        } else {
            // This branch keeps batches received while paused or interrupted out of the stored
            // route.
            if (realTimeRouteState.state != PLAYING) {
                emptyList()
            } else {
                this
            }
        }
    }

    /**
     * Example: a location at 10000 ms with measures at 7500, 9800 and 13500 has the window
     * 7000..13000, so 9800 wins at 200 ms away; minByOrNull keeps the first of equal distances.
     */
    private fun findBestBikeMeasureForLocation(
        location: Location,
        bikeMeasures: List<BikeMeasureInstant>
    ): BikeMeasureInstant? {
        return bikeMeasures
            .filter {
                it.timestampDevice in (location.time - MAX_DELAY_MS_ALLOWED_TO_LINK_BIKEMEASURE_TO_LOCATION)..(location.time + MAX_DELAY_MS_ALLOWED_TO_LINK_BIKEMEASURE_TO_LOCATION)
            }
            .minByOrNull {
                abs(location.time - it.timestampDevice)
            }
    }

    /**
     * Window of plus or minus 2000 ms; with no sample inside it, the location is stored without
     * heart rate.
     */
    private fun findBestHrMeasureForLocation(
        location: Location,
        hrMeasures: Map<Long, Double>
    ): Map.Entry<Long, Double>? {
        return hrMeasures.entries.toList()
            .filter {
                it.key in  (location.time - MAX_DELAY_MS_ALLOWED_TO_LINK_HR_MEASURE_TO_LOCATION)..(location.time + MAX_DELAY_MS_ALLOWED_TO_LINK_HR_MEASURE_TO_LOCATION)
            }
            .minByOrNull {
                abs(location.time - it.key)
            }
    }

    private fun setCurrentLocation(
        location: Location,
        prevLocation: Location? = null,
        bestBleMeasure: BikeMeasureInstant? = null,
        bestHrMeasure: Map.Entry<Long, Double>? = null
    ) {
        // Builds one LocationInstant from a location, with filtered speed, distance from the
        // previous stored instant and accumulated ride time, then hands it to addRouteInstant and
        // saves the result.
        val locationData = location.toLocationData()
        // May be null, in which case the stored speed is null.
        val speedToSend = getSpeedToSend(prevLocation, location)
        Log.i(
            TAG,
            "Location speed: ${location.speed}  |||  getSpeedToSend: ${speedToSend}"
        )
        locationData.speed = speedToSend

        // Also fed to RideDistance, so the first location and the first location after a pause add
        // 0 m.
        val distanceUpdate = if (prevLocation != null) prevLocation.distanceTo(location) else 0f

        //Update the distance
        RideDistance.addDistance(distanceUpdate, location.time)


        // Example: a last instant at ts 100000 with 60000 ms accumulated and a new location at
        // 105000 gives 65000. After a PAUSE waypoint, the accumulated value carries over
        // unchanged, so the pause gap is not counted.
        val rideMillis = realTimeRouteInstants.lastOrNull()?.let { lastLocationRide ->
            if (lastLocationRide.aw == WayPointEnum.PAUSE) lastLocationRide.accRideTimeInMillis else
                location.time - lastLocationRide.ts + lastLocationRide.accRideTimeInMillis
        }
            ?: 0L

        // Wall clock, not the location time; used as the end time in running metrics.
        timeLastPlayingLocation = System.currentTimeMillis()

        val locationInstant =
            LocationInstant(locationData, distanceUpdate, rideMillis, timeLastPlayingLocation)

        //Update the speed from GPS
        if (location.hasSpeed()) {
            // Only locations that report a speed update RouteSpeed.
            RouteSpeed.updateSpeedMSFromGPS(location.speed)
        }
        // With no route, nothing is saved and the bike measure is not applied to batteries,
        // cadence or torque.
        addRouteInstant(locationInstant, bestBleMeasure, bestHrMeasure)?.let { routeToSave ->
            toDoWhenFindBestBikeMeasure(bestBleMeasure, locationInstant)

            saveRouteInstance(routeToSave)
        }
    }

    //endregion

    //region Set & checks instances
    fun checkIfThereIsARouteInterrupted() {
        // Runs on GlobalScope, so the work is not tied to any screen lifecycle.
        GlobalScope.launch {
            checkIfThereIsARouteInterruptedCoroutine()
        }
    }

    fun loadPausedData() {
        // Restores only the chronometer and the distance; updateModelsWithRoute restores all the
        // metric models.
        route?.let {
            RideChronometerTime.load(it.rideTime)
            RideDistance.load(it.rideDistance)
        }
    }

    fun resumeInterruptedRouteWhenGpsGranted() {
        // Loads the stored metrics into the models before resuming, so timers continue from the
        // saved values.
        updateModelsWithRoute()
        resumeRouteWhenGpsGranted()
    }

    fun resumeRouteWhenGpsGranted() {
        // Shared by manual resume, auto-resume from checkAutoPause and an allowed resume check. It
        // closes the open pause record, queues a placeholder bike measure, sets PLAYING and
        // persists the resume.
        RideChronometerTime.resume()
        RoutePauses.onResume(System.currentTimeMillis())

        //Create a dummy value
        bleMeasuresMutableList.add(BikeMeasureInstant())
        countBikePackets++

        justResumed = true
        // Together with justResumed above, this makes the next batch drop locations from before
        // this resume.
        justPaused = false
        updateRealTimeRouteState(PLAYING)
        route?.state = PLAYING

        resumeRouteInteract()

        RouteNotificationManager.playing()

        // Once cleared, a later permission grant treats the route as current, not interrupted.
        routeInterrupted = null
    }

    private fun startRouteIfGpsGranted() {
        // Reset comes first so the setup below starts from empty state; subscribeAll comes last
        // because reset disposed the subscriptions.
        reset()
        LocationServiceManager.startServiceIfNotAlreadyRunning(DalrarelOneApp.INSTANCE.appContext)
        // Locations stamped before this are dropped by filterLocationsAfterRouteStarting.
        timeStarting = System.currentTimeMillis()
        //Create a dummy value
        bleMeasuresMutableList.add(BikeMeasureInstant())
        countBikePackets++
        RideChronometerTime.start()
        updateRealTimeRouteState(PLAYING)
        RouteNotificationManager.playing()
        GlobalScope.launch {
            startRouteIfGpsGrantedCoroutine()
        }
        Pulsometer.resetMeasureData()
        subscribeAll()
    }

    private fun askForPermissionBeforeResumingRoute(activity: Activity) {
        // Same permission flow as startRoute, but it keeps the current listener.
        if (!PermissionsManager.permissionFineLocation.checkPermissionAndRequestIfNotGranted(activity, this)) {
            LocationServiceManager.stopService(DalrarelOneApp.INSTANCE.appContext)
        }
    }

    private fun checkIfResumeIsAllowedWhenNewLocation(lastLocation: Location?) {
        // Possible outcomes: no location gives UNKNOWN_REASON, and nothing persisted gives
        // NO_INSTANTS. Otherwise allowResume decides. An interrupted route only gets its models
        // loaded and a verdict, while a current route is resumed at once with OK_RESUMING.
        val rre: ResumeResultEnum = lastLocation?.let { loc ->
            if (countTotalRouteInstantsPersisted > 0) {
                val allowResume = allowResume(loc)
                if (allowResume) {
                    routeInterrupted?.let {
                        updateModelsWithRoute()
                        ResumeResultEnum.IS_POSSIBLE_TO_RESUME_INTERRUPTED_ROUTE
                    } ?: run { resumeRouteWhenGpsGranted(); ResumeResultEnum.OK_RESUMING }
                } else {
                    routeInterrupted?.let {
                        updateModelsWithRoute()
                        ResumeResultEnum.RESUME_INTERRUPTED_ROUTE_IS_NOT_POSSIBLE_BECAUSE_PAUSE_WAS_TOO_LONG
                    } ?: run {
                        ResumeResultEnum.FAILED_TO_RESUME_CURRENT_ROUTE_BECAUSE_PAUSE_WAS_TOO_LONG
                    }
                }
            } else {
                ResumeResultEnum.FAILED_TO_RESUME_BECAUSE_ROUTE_HAS_NO_INSTANTS
            }

        } ?: run {
            // no se ha recibido ninguna ubicación con la que comprobar si es posible salir de pause
            updateModelsWithRoute()
            ResumeResultEnum.RESUME_INTERRUPTED_ROUTE_IS_NOT_POSSIBLE_BECAUSE_UNKNOWN_REASON
        }
        // Nothing is reported when route is null, even though a result was computed.
        route?.let { _route ->
            resumeResultListener?.notifyResumeResult(rre, _route.uuidLocal)
        }
    }

    internal fun initRouteToBeRestarted(routeToLoad: Route) {
        // reset nulls routeInterrupted, so the assignment must follow it.
        reset()
        this.routeInterrupted = routeToLoad
        LocationServiceManager.startServiceIfNotAlreadyRunning(DalrarelOneApp.INSTANCE.appContext)
        GlobalScope.launch {
            initRouteToBeRestartedCoroutine(routeToLoad)
        }
        // Subscriptions restart after reset disposed them, so measures are buffered while the
        // route waits for a resume decision.
        subscribeAll()
    }

    private fun updateModelsWithRoute() {
        // Does nothing without a current route.
        route?.let { _route ->
            RideChronometerTime.load(_route.rideTime)
            RideDistance.load(_route.rideDistance)
            RouteSpeed.loadFromRoute(_route)
            Cadence.loadFromRoute(_route)
            RouteMotorTorque.loadFromRoute(_route)
            RouteBatteries.loadFromRoute(_route)
        }
    }

    //endregion

    //region Update instance vars
    private fun addRouteInstant(
        locationInstant: LocationInstant,
        lastBikeMeasureInstant: BikeMeasureInstant? = null,
        bestHrMeasure: Map.Entry<Long, Double>?
    ): RouteInstant? {
        // Returns null without a current route. Otherwise it records the phone battery level and
        // the app visibility, checked in order: main activity visible, screen interactive, device
        // idle mode, and otherwise screen off.
        return if (route != null) {
            val mobileInstant = MobileInstant()

            val batteryManager =
                DalrarelOneApp.INSTANCE.getSystemService(Context.BATTERY_SERVICE) as BatteryManager?
            batteryManager?.let {
                // BATTERY_PROPERTY_CAPACITY is the remaining charge as a percentage.
                val batteryLevel = it.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                mobileInstant.mobileBatteryPercentage = batteryLevel
            }

            val appInstant = AppInstant()
            val powerManager =
                DalrarelOneApp.INSTANCE.getSystemService(Context.POWER_SERVICE) as PowerManager?

            powerManager?.let {
                if (AppBackgroundStateManager.mainActivityVisible)
                    appInstant.appBackgroundState = AppBackgroundState.APP_VISIBLE
                else {
                    if (it.isInteractive)
                        appInstant.appBackgroundState =
                            AppBackgroundState.APP_INVISIBLE_SCREEN_ON
                    else
                        if (it.isDeviceIdleMode)
                            appInstant.appBackgroundState =
                                AppBackgroundState.APP_INVISIBLE_SCREEN_IDLE
                        else
                            appInstant.appBackgroundState =
                                AppBackgroundState.APP_INVISIBLE_SCREEN_OFF
                }
            }

            createRouteInstant(
                locationInstant,
                lastBikeMeasureInstant,
                appInstant, mobileInstant,
                bestHrMeasure
            )

        } else {
            null
        }
    }

    /**
     * Uses the wall-clock time of the last location as the end time; called for each instant saved
     * after the route was created.
     */
    private fun updateRouteMetricsWhenNewLocation() {
        route?.updateMetrics(
            timeStarting,
            timeLastPlayingLocation,
            (RideChronometerTime.timeInMillis / 1000).toInt(),
            realTimeRouteInstants
        )
    }

    /**
     * Same update, with the stop time as the end time.
     */
    private fun updateRouteMetricsWhenStop() {
        route?.updateMetrics(
            timeStarting,
            timeFinishing,
            (RideChronometerTime.timeInMillis / 1000).toInt(),
            realTimeRouteInstants
        )
    }

    //endregion

    //region Update instance vars - Specific instance props
    internal fun updateRealTimeRouteState(newState: RouteState) {
        // Changes the shared state object in place, then notifies RxBus listeners.
        realTimeRouteState.state = newState
        RxBus.publish(Events.ROUTE_STATE_CHANGE)
    }

    //endregion

    //region "private functions
    private fun checkAutoPause(locations: List<Location>): Boolean {
        // Slides a window over the first location of each batch. The oldest entry is dropped
        // before the add, so an empty batch shrinks a full window by one. It judges only with a
        // full window: PLAYING pauses when every speed is below autoPauseLimitSpeed, and
        // AUTOPAUSED resumes when enough speeds reach autoResumeLimitSpeed. Manual PAUSED is left
        // alone.
        var autopause = false
        if (lastPositions.size >= autoPausePositionsCount) {
            // Quitamos los valores viejos
            lastPositions.removeFirst()
        }
        // Añadimos la última posición
        if (locations.isNotEmpty()) {
            lastPositions.add(locations.first())
        }

        // Empezamos a responder con autoPausePositionsCount posiciones registradas
        if (lastPositions.size >= autoPausePositionsCount) {
            if (realTimeRouteState.state == PLAYING) {
                Log.d("VMM RouteManager", "Autopause: PLAYING Check autopause")
                // Si la velocidad de todas las últimas posiciones es menor que autoPauseLimitSpeed hacemos autopause
                autopause = true
                // Example: speeds 0.4, 0.8, 0.2, 1.0 and 0.5 do not trigger a pause, because 1.0
                // is not below the limit.
                for (l in lastPositions) {
                    if (l.speed >= autoPauseLimitSpeed) {
                        autopause = false
                    }
                }
                if (autopause){
                    Log.d("VMM RouteManager", "Autopause: Autopause!!!!!")
                    pauseRoute(true)
                }
            } else if (realTimeRouteState.state == AUTOPAUSED) {
                Log.d("VMM RouteManager", "Autopause: PAUSED - Check resume")
                // Comprobamos en autoResumePositionsCount registros si superamos el autoResumeLimitSpeed y si es asi hacemos onResumen
                var count = 0
                for (l in lastPositions) {
                    if (l.speed >= autoResumeLimitSpeed) {
                        count++
                    }
                }
                // Example: after an autopause, speeds 0.3, 0.5, 2.1, 0.9 and 2.4 include two at or
                // above 2.0, so the route resumes.
                if (count >= autoResumePositionsCount){
                    Log.d("VMM RouteManager", "Autopause: Continue!!!!!")
                    resumeRouteWhenGpsGranted() // Resume on AutoPause
                }
            }
        }
        // True only when this call triggered an autopause.
        return autopause
    }

    private fun saveRouteInstance(newRouteInstant: RouteInstant) {
        //Checks if the list has MAX_ALLOCATE_REALTIME_MEASURES positions, removing the oldest one if it has.
        if (realTimeRouteInstants.size >= MAX_ALLOCATE_REALTIME_MEASURES) {
            // Once the list holds ten entries, its size stays at ten after each add.
            realTimeRouteInstants.removeAt(0)
        }

        realTimeRouteInstants.add(newRouteInstant)

        when {
            // Reached once per reset, when the second instant arrives, because the list only grows
            // until it is capped; it launches creation of the stored route.
            realTimeRouteInstants.size == MIN_LOCS_TO_SAVE_A_ROUTE -> {
                createRouteInteract()
            }

            // From the third instant on, including every save after the cap is reached, metrics
            // are recomputed over the in-memory instants and the new instant is persisted.
            realTimeRouteInstants.size > MIN_LOCS_TO_SAVE_A_ROUTE -> {
                updateRouteMetricsWhenNewLocation()
                updateRouteWhenNewLocationInteract(newRouteInstant)
            }
        }
    }

    /**
     * Feeds a matched bike measure into the battery, cadence and torque models; cadence only when
     * wheelSpeedOrCadencePedalsRPM is present.
     */
    private fun toDoWhenFindBestBikeMeasure(bmi: BikeMeasureInstant?, li: LocationInstant) {
        bmi?.let {
            RouteBatteries.addBikeMeasureInstant(it)
            it.motorData?.let { md ->
                md.wheelSpeedOrCadencePedalsRPM?.let { cadence ->
                    Cadence.newCadence(cadence, li)
                }
                RouteMotorTorque.newMotorData(md)
            }
        }
    }

    private fun allowResume(location: Location): Boolean  {
        // With no stored instant there is no reference, so resume is allowed.
        var result = true
        realTimeRouteInstants.lastOrNull()?.let { routeInstance ->
            Log.i(
                "VMM RouteManager",
                "allowResume (case there is location in realTimeRouteInstants) ${realTimeRouteInstants.size}"
            )
            val remotePosition = Location("").apply {
                latitude = routeInstance.la
                longitude = routeInstance.lo
            }
            // Example: a location 4200 m from the last stored instant allows resume; 5000 m or
            // more does not.
            result = location.distanceTo(remotePosition) < MAX_DISTANCE_M_ON_PAUSE_TO_ALLOW_RESUME
        } ?: run {
            Log.i(
                "VMM RouteManager",
                "allowResume case there is NOT location in realTimeRouteInstants and allow returns true"
            )
        }

        return result
    }

    //endregion

    //region Rx Connections + Interact
    private fun subscribeToMotor() {
        // Subscribes only when there is no disposable or the old one is disposed, so repeated
        // subscribeAll calls leave one live motor subscription; the subscription is made on the io
        // scheduler.
        motorDisposable?.let {
            if (it.isDisposed) {
                motorDisposable = RxBus.listen(Motor.Events::class.java).subscribeOn(
                    Schedulers.io()
                ).filter(subscribeToMotorFilter).subscribe(
                    subscribeToMotorOnNext,
                    subscribeToMotorOnError
                )
            }
        } ?: run {
            motorDisposable = RxBus.listen(Motor.Events::class.java)
                .subscribeOn(Schedulers.io())
                .filter(subscribeToMotorFilter).subscribe(
                    subscribeToMotorOnNext,
                    subscribeToMotorOnError
                )
        }
    }

    private fun onNewMeasure(newMeasure: MeasureData) {
        // Samples lacking a timestamp or a value are ignored.
        if (newMeasure.lastTs != null && newMeasure.last != null) hrMeasures[newMeasure.lastTs!!] =
            newMeasure.last!!
    }

    /**
     * Passes heart-rate samples to onNewMeasure once subscribe has been called.
     */
    private val hrMeasureDataInteract = HrMeasureDataInteract(::onNewMeasure)

    private fun subscribeAll() {
        subscribeToMotor()
        hrMeasureDataInteract.subscribe()
    }

    private fun unSubscribeAll() {
        // Only disposes; the field keeps the disposed instance, which subscribeToMotor later
        // replaces.
        motorDisposable?.dispose()
        hrMeasureDataInteract.unSubscribe()
    }

    /**
     * Each interact helper captures the current route before launching, so later changes to the
     * field do not reach the running coroutine; with no route they do nothing.
     */
    private fun createRouteInteract() {
        route?.let {
            GlobalScope.launch {
                createRouteCoroutine(it)
            }
        }
    }

    private fun updateRouteWhenNewLocationInteract(routeInstanceToSave: RouteInstant) {
        route?.let {
            GlobalScope.launch {
                updateRouteWhenNewLocationCoroutine(it, routeInstanceToSave)
            }
        }
    }

    private fun stopRouteInteract() {
        route?.let {
            GlobalScope.launch {
                stopRouteCoroutine(it)
            }
        }
    }

    private fun resumeRouteInteract() {
        route?.let {
            GlobalScope.launch {
                resumeRouteCoroutine(it)
            }
        }
    }

    internal fun pauseRouteInteract() {
        route?.let {
            GlobalScope.launch {
                pauseRouteCoroutine(it)
            }
        }
    }

    //endregion

    private fun getAcceleration(position1: Location?, position2: Location?): Double {
        // Speed change per second between two locations; integer division cuts the time gap to
        // whole seconds. Example: 5 to 8 m/s over 2000 ms gives 3 / 2 = 1.5.
        if (position1 != null && position2 != null) {
            var timeDifference: Long = position2.time - position1.time
            timeDifference /= 1000
            val difference: Float = position2.speed - position1.speed
            return (difference / timeDifference).toDouble()
        }
        return 0.0
    }

    /**
     * Distance over the time gap in whole seconds, times 3.6 for km/h. Example: 20 m over 4000 ms
     * is 5 m/s, or 18 km/h.
     */
    private fun getCalculatedSpeed(position1: Location?, position2: Location?): Double {
        return if (position1 != null && position2 != null) {
            val distanceInMeters: Float = position1.distanceTo(position2)
            val timeDifference: Long = position2.time - position1.time
            (distanceInMeters / TimeUnit.MILLISECONDS.toSeconds(timeDifference))  * 3.6
        }
        else 0.0
    }

    /**
     * Chooses the speed stored with a location, in m/s: the reported speed, 0, or null when the
     * computed cross-check does not back it. With no previous location, the reported speed is used
     * as is.
     */
    private fun getSpeedToSend(position1: Location?, position2: Location?): Float? {
        if (position1 == null || position2 == null) {
            return position2?.speed
        }
        val acceleration: Double = getAcceleration(position1 = position1, position2 = position2)
        // A jump of at least twice the minimum distance trusts the reported speed without a
        // cross-check.
        if (position1.distanceTo(position2) >= AppConfigurationManager.defaultActivityMinDistance*2) {
            return position2.speed
        } else if (acceleration > 1) {
            // Si la aceleración es mayor que 1 se mostrará la velocidad de la posicion2.speed
            return position2.speed
        } else if (position2.speed <= 0) {
            // Si obtenemos velocidad 0 o menor devolvemos 0
            return 0f
        } else {
            // Asumiendo aceleración OK calculamos la diferencia entre la velocidad calculada y la devuelta por el sistema
            val calculatedSpeed: Double = getCalculatedSpeed(position1, position2) / 3.6
            // Divided by 3.6 above so it compares in m/s with Location.speed.
            Log.i("LOG937", "Calculated Speed: $calculatedSpeed")
            // Relative gap: a computed 7 m/s against a reported 5 m/s gives 0.4, which is 40%.
            val difference: Double = (calculatedSpeed - position2.speed) / position2.speed
            if (difference.isNaN() || difference.isInfinite()) {
                return if (position2.speed.isNaN() || position2.speed.isInfinite()) {
                    null
                } else position2.speed
            } else {
                // Si la diferencia entre la velocidad calculada y la devuelta supera el umbral se usa la velocidad de position2
                return if ((difference * 100) > MAX_DIFFERENCE_SPEED_PERCENTAJE) {
                    // Example: 40% exceeds the 20% threshold, so the reported 5 m/s is kept.
                    position2.speed
                } else {
                    // Si la velocidad calculada es menor que la devuelta más un 20% no se envía velocidad
                    if (position2.speed * 1.2 > calculatedSpeed) {
                        // Reached for gaps of 20% or less, including computed speeds below the
                        // reported one. Example: reported 5 m/s with computed 5.5 gives 6 > 5.5,
                        // so no speed is sent.
                        return null
                    } else {
                        position2.speed
                    }
                }
            }
        }


    }


}
