/*
 * Runs as an Android service that keeps fused location updates flowing during an activity
 * recording and passes each fix with an accuracy of 50 m or better to Speed, NewLocation,
 * ActivityManager and GpsQaChecker. The first onStartCommand builds the client and callback and
 * opens the RxBus subscriptions. Screen on/off events, ebike disconnection, object-model updates
 * and GPS QA dialog events then tear the client down and request updates again with a rebuilt
 * LocationRequest. activityMinDistance is shared state read by both request builders, so it must
 * be set before any change*Configuration call. On each chrono tick while an activity plays, the
 * service also adds calories to HeartRateManager.kcal, and it resets them when the activity is
 * NOT_STARTED or FINISH.
 */
package com.dalrarel.sbs.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.dalrarel.common.domain.core.extension.getAge
import com.dalrarel.common.domain.managers.configuration.AppConfigurationManager
import com.dalrarel.common.models.app.ScreenState
import com.dalrarel.common.models.kine.Speed
import com.dalrarel.common.models.objects.ConnectableObjectModel
import com.dalrarel.common.models.objects.ebike.Connection
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.user.UserGenderEnum
import com.dalrarel.common.models.user.UserSession
import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.managers.activity.ActivityManager
import com.dalrarel.sbs.managers.gps.GpsQaChecker
import com.dalrarel.sbs.managers.heartRate.HeartRateManager
import com.dalrarel.sbs.models.activity.ActivityState
import com.dalrarel.sbs.models.activity.ActivityStateData
import com.dalrarel.sbs.models.kine.ChronoTimeData
import com.dalrarel.sbs.models.location.NewLocation
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactorySessionDB
import com.dalrarel.sbs.ui.core.extension.toLocationData
import com.dalrarel.sbs.ui.features.main.MainActivity
import com.dalrarel.sbs.ui.features.main.monitor.DialogCheckingGpsQa
import com.dalrarel.sbs.ui.interactor.activity.ActivityStateDataInteract
import com.dalrarel.sbs.ui.interactor.kine.KineDataInteract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class LocationService : Service() {

    /**
     * Calls back into updateChronoTimeData once subscribeToTime runs in subscribeAll.
     * unSubscribeAll detaches it.
     */
    private val kineDataInteract: KineDataInteract = KineDataInteract(updateTimeData = this::updateChronoTimeData)
    /**
     * Calls back into updateRouteStateData once subscribeToActivityState runs in subscribeAll.
     */
    private val activityStateDataInteract: ActivityStateDataInteract = ActivityStateDataInteract(this::updateRouteStateData)

    // region Location client
    var mFusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Replaced on every createLocationClient, so removeLocationUpdates always targets the callback
     * of the current client. Before the first createLocationClient, reading it throws, which the
     * try in stopLocationUpdatesAndClearClient absorbs.
     */
    private lateinit var mLocationCallback: LocationCallback
    // endregion

    // region Disposables
    var appInteractiveStateDisposable: Disposable? = null
    /**
     * Each subscribe method checks its handle for null or disposed before subscribing, so repeated
     * calls don't stack listeners. All four handles are disposed in unSubscribeAll.
     */
    var ebikeConnectionDisposable: Disposable? = null
    var connectableObjectModelDisposable: Disposable? = null
    var checkingGpsQaDisposable: Disposable? = null
    // endregion

    // region Location configuration
    var currentConfiguration: Configuration? = null
    /**
     * Sent as smallestDisplacement in every request. It comes from the ebike object model, falls
     * back to the app default, and is 0 while the GPS QA check runs.
     */
    private var activityMinDistance: Float = AppConfigurationManager.defaultActivityMinDistance
    private var gpsAccuracyThresoldScreenOn: Int = GPS_ACCURACY_THRESOLD_SCREEN_ON
    // endregion

    private var userSession: UserSession? = null

    // Coroutine scope
    private var coroutineScope: CoroutineScope? = null

    // region Override functions
    override fun onCreate() {
        super.onCreate()

        // Exceptions from startForeground are swallowed, so onCreate never fails because of the
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Handler(Looper.getMainLooper()).post {
                try {
                    startForeground(FOREGROUND_ID, getNotification())
                } catch (e: Exception) {
                }

            }
        }

        Log.i("LOGLOC", "LocationService.onCreate()")

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.i("LOGLOC", "LocationService.onStartCommand()")

        // A null client marks the service as not yet set up, so later start commands skip this
        // block. The min distance must be set first because the request builder reads it, and the
        // client must exist before applyScreenOnConfiguration passes its callback.
        if (mFusedLocationClient == null) {
            configureActivityMinDistanceFromObjectModel()
            createLocationClient()
            applyScreenOnConfiguration()
            subscribeAll()
        }

        // Refreshed on every start command and may be null. onNewLocation later replaces it from
        // the session database.
        userSession = MainActivity.userSession

        // With START_STICKY the system may restart the service with a null intent, which is
        // harmless here because the intent is never read.
        return Service.START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()

        Log.i("LOGLOC", "LocationService.onDestroy()")
        // Cancels any pending session-loading coroutine before the client and subscriptions are
        // released.
        coroutineScope?.cancel()
        stopLocationUpdatesAndClearClient()
        unSubscribeAll()

    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }
    // endregion

    // region Location functions
    private fun stopLocationUpdatesAndClearClient() {
        // flushLocations asks for batched fixes to be delivered before the callback is removed. If
        // either call throws, the error is swallowed and mFusedLocationClient keeps its old value.
        try {
            mFusedLocationClient?.flushLocations()
            mFusedLocationClient?.removeLocationUpdates(mLocationCallback)
            mFusedLocationClient = null
        } catch (e: Exception) {}
    }

    private fun changeToScreenOnConfiguration() {
        //Stop the previous configuration
        stopLocationUpdatesAndClearClient()

        //Create a new location client object
        createLocationClient()

        //Apply configuration
        applyScreenOnConfiguration()
    }

    private fun changeToScreenOffConfiguration() {
        //Stop the previous configuration
        stopLocationUpdatesAndClearClient()

        //Create a new location client object
        createLocationClient()

        //Apply configuration
        applyScreenOffConfiguration()
    }

    /**
     * Restarts updates in the mode currentConfiguration already names. Callers use it after
     * changing activityMinDistance so the new displacement takes effect.
     */
    private fun changeConfiguration() {
        //Stop the previous configuration
        stopLocationUpdatesAndClearClient()

        //Create a new location client object
        createLocationClient()

        //Apply configuration
        applyConfiguration()
    }

    private fun applyScreenOnConfiguration() {
        val mLocationRequest = getLocationRequestForScreenOn()
        // Looper.myLooper() is non-null because every caller runs on the main thread:
        // onStartCommand, and RxBus subscribers observed on mainThread. If the client is null,
        // nothing is requested, but currentConfiguration is still set.
        mFusedLocationClient?.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper()!!)
        currentConfiguration = Configuration.SCREEN_ON
    }

    private fun applyScreenOffConfiguration() {
        val mLocationRequest = getLocationRequestForScreenOff()
        mFusedLocationClient?.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper()!!)
        currentConfiguration = Configuration.SCREEN_OFF
    }

    private fun applyConfiguration() {
        // Both SCREEN_OFF and a null configuration take the else branch.
        if (currentConfiguration == Configuration.SCREEN_ON) {
            val mLocationRequest = getLocationRequestForScreenOn()
            mFusedLocationClient?.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper()!!)
        } else {
            val mLocationRequest = getLocationRequestForScreenOff()
            mFusedLocationClient?.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper()!!)
        }
    }

    private fun getLocationRequestForScreenOn(): LocationRequest {
        Log.d("LOGLOC", "getLocationRequestForScreenOn CALLED")
        Log.d("LOGLOC", "fastestInterval -> $FAST_INTERVAL_SCREEN_ON")
        Log.d("LOGLOC", "interval -> $INTERVAL_SCREEN_ON")
        Log.d("LOGLOC", "maxWaitTime -> $LATENCY_SCREEN_ON")

        // With the current constants, the screen-on and screen-off requests are identical: 1000 ms
        // fastest interval, interval and max wait. Only the logs differ. smallestDisplacement
        // holds back fixes until the device has moved activityMinDistance metres, so with 0 every
        // fix is delivered.
        val mLocationRequest = LocationRequest.create()
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        mLocationRequest.fastestInterval = FAST_INTERVAL_SCREEN_ON
        mLocationRequest.interval = INTERVAL_SCREEN_ON
        mLocationRequest.maxWaitTime = LATENCY_SCREEN_ON
        mLocationRequest.smallestDisplacement = activityMinDistance
        return mLocationRequest
    }

    private fun getLocationRequestForScreenOff(): LocationRequest {
        Log.d("LOGLOC", "getLocationRequestForScreenOff CALLED")
        Log.d("LOGLOC", "fastestInterval -> $FAST_INTERVAL_SCREEN_OFF")
        Log.d("LOGLOC", "interval -> $INTERVAL_SCREEN_OFF")
        Log.d("LOGLOC", "maxWaitTime -> $LATENCY_SCREEN_OFF")

        val mLocationRequest = LocationRequest.create()
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        mLocationRequest.fastestInterval = FAST_INTERVAL_SCREEN_OFF
        mLocationRequest.interval = INTERVAL_SCREEN_OFF
        mLocationRequest.maxWaitTime = LATENCY_SCREEN_OFF
        mLocationRequest.smallestDisplacement = activityMinDistance
        return mLocationRequest
    }

    private fun createLocationClient() {
        try {
            // A new client and callback are made each time. The change*Configuration methods stop
            // the old ones first so the old callback is not left registered.
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

            mLocationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    // Only the newest location of a result is handled, so earlier fixes in a batch
                    // are dropped.
                    onNewLocation(locationResult.lastLocation)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onNewLocation(location: Location?) {
        Log.i("LOG937", "New location: $location")
        // Each fix cancels the previous session load and launches a new one on Main.immediate. The
        // weight logged below, and later read by calculateKcalPerMinute, can therefore come from
        // an earlier load.
        coroutineScope?.cancel()
        try {
            val scope = CoroutineScope(Job() + Dispatchers.Main.immediate)
            scope.launch(CoroutineName(SERVICE_NAME)) {
                // Service coroutine
                try {
                    userSession = DalrarelOneFactorySessionDB.getSessionDB(applicationContext).get()
                } catch (e: Exception) {
                    Log.i("LOG937","Exception getting the user: $e")
                }
            }
            coroutineScope = scope
        } catch (e: Exception) {
            Log.i("LOG937","Exception getting the user session (CoroutineScope):  $e")
        }
        Log.d("LocationService", "weight:: " + userSession?.weight)

        // Accuracy is in metres and the check is strictly greater-than. A 50 m fix passes and a 60
        // m fix is dropped.
        if (location == null || location.accuracy > MAX_GPS_ACCURACY_ALLOWED) {
            Log.i("LOG937", "New location null or accuracy not allowed")
        } else {

            // Fixes without a speed value don't touch Speed.
            if (location.hasSpeed()) {
                Speed.updateSpeedMSFromGPS(location.speed)
            }

            //Update location
            NewLocation.setLocation(location.toLocationData())

            Log.i("LOG937", "Service: New filtered locations")

            // Both consumers take lists, so the single fix is wrapped in a one-element list.
            ActivityManager.setCurrentLocation(mutableListOf(location))
            GpsQaChecker.newLocations(mutableListOf(location))
        }
    }
    // endregion

    private fun getNotification(): Notification? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(this, MainActivity::class.java)
            // Tapping the notification opens MainActivity as a fresh task, clearing any existing
            // one.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val pendingIntent = PendingIntent.getActivity(this, 0,
                    intent, PendingIntent.FLAG_IMMUTABLE)
            // Creating a channel whose id already exists doesn't add a second channel, so calling
            // this again is harmless.
            val channel = NotificationChannel("ChannelId",
                    "ChannelName", NotificationManager.IMPORTANCE_DEFAULT)
            getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
            val notificationBuilder = Notification.Builder(applicationContext, "ChannelId")
                    .setContentTitle("Activity")
                    .setContentText("Recording activity...")
                    .setContentIntent(pendingIntent)
            val notification = notificationBuilder.build()
            Log.i("LOGLOC", "LocationService.getNotification()")
            return notification
        }

        // Only reached below Android O, where onCreate never calls this method.
        return null
    }

    companion object {
        const val SERVICE_NAME = "TileActionService.ServiceMessageFlow"
        const val GPS_INTERVAL_MS = 1500

        /**
         * Fixes whose reported accuracy radius exceeds this many metres are dropped in
         * onNewLocation.
         */
        const val MAX_GPS_ACCURACY_ALLOWED: Int = 50 //m

        private const val FAST_INTERVAL_SCREEN_ON: Long = 1000
        private const val INTERVAL_SCREEN_ON: Long = 1000
        private const val LATENCY_SCREEN_ON: Long = 1000
        private const val GPS_ACCURACY_THRESOLD_SCREEN_ON: Int = 15 //m

        private const val FAST_INTERVAL_SCREEN_OFF: Long = 1000
        private const val INTERVAL_SCREEN_OFF: Long = 1000
        private const val LATENCY_SCREEN_OFF: Long = 1000
        private const val GPS_ACCURACY_THRESOLD_SCREEN_OFF: Int = 25 //m

        /**
         * The id startForeground uses for the ongoing notification.
         */
        const val FOREGROUND_ID = 12345678
    }

    enum class Configuration {
        SCREEN_ON,
        SCREEN_OFF,
    }

    private fun configureActivityMinDistanceFromObjectModel(): Boolean{
        // Falls back to the app default when any link in the chain is null. An object type with
        // activityMinDistance 5 gives 5f.
        val newActivityMinDistance = Ebike.objectModel.model?.objectModel?.objectType?.activityMinDistance?.toFloat()
                ?: AppConfigurationManager.defaultActivityMinDistance
        // Returns true only on a real change, so callers restart location updates only when the
        // displacement differs.
        val updated = activityMinDistance != newActivityMinDistance
        if (updated) {
            activityMinDistance = newActivityMinDistance
        }
        return updated
    }

    private fun configureForCheckingBeforeRoute(){
        // A displacement of 0 lets every fix reach GpsQaChecker during the check.
        activityMinDistance = 0F
        gpsAccuracyThresoldScreenOn = GpsQaChecker.configuration.maxAccuracyForAllLocs.toInt()
    }

    private fun configureAfterCheckingBeforeRoute(){
        configureActivityMinDistanceFromObjectModel()
        // Restores the object-model distance and the default 15 m screen-on threshold.
        gpsAccuracyThresoldScreenOn = GPS_ACCURACY_THRESOLD_SCREEN_ON
    }

    private fun subscribeAll() {
        subscribeToAppInteractiveState()
        subscribeToEbikeConnection()
        subscribeToConnectableObjectModel()
        subscribeToCheckingGpsQa()
        userSession = MainActivity.userSession
        kineDataInteract.subscribeToTime()
        activityStateDataInteract.subscribeToActivityState()
    }

    private fun unSubscribeAll() {
        appInteractiveStateDisposable?.dispose()
        ebikeConnectionDisposable?.dispose()
        connectableObjectModelDisposable?.dispose()
        checkingGpsQaDisposable?.dispose()
        kineDataInteract.unSubscribe()
        activityStateDataInteract.unSubscribe()
    }

    internal fun updateChronoTimeData(chronoTimeData: ChronoTimeData?){
        // Clamps a negative total to zero before adding to it.
        if(HeartRateManager.kcal < 0) {
            HeartRateManager.kcal = 0.0
        }
        if (ActivityManager.isPlaying()) {
            // measureData.last is the latest heart rate. Each call adds one sixtieth of the
            // per-minute rate, so 12 kcal/min adds 0.2 kcal. Null, zero and negative rates add
            // nothing.
            val kcalPerMinute = calculateKcalPerMinute(HeartRateManager.measureData.last)
            if (kcalPerMinute != null && kcalPerMinute > 0) {
                HeartRateManager.kcal += kcalPerMinute / 60
                HeartRateManager.kcal = HeartRateManager.kcal
            }
        }
    }

    internal fun updateRouteStateData(activityStateData: ActivityStateData){
        // Both NOT_STARTED and FINISH zero the total, so the next activity starts counting from 0.
        when (activityStateData.state) {
            ActivityState.NOT_STARTED -> {
                HeartRateManager.kcal = 0.0
            }
            ActivityState.FINISH -> {
                HeartRateManager.kcal = 0.0
            }
            else -> {}
        }
    }

    /**
     * Returns null if the heart rate, the session, or its gender, weight or birthdate is missing,
     * and 0.0 for a rate of 0 or below. Any gender other than MALE uses the second formula, and
     * dividing by 4.184 turns kJ into kcal. For a male at 150 bpm, 80 weight, age 40: -55.0969 +
     * 94.635 + 15.904 + 8.068 = 63.5101, and 63.5101 / 4.184 ≈ 15.18 kcal per minute. Low rates
     * can give a negative result, which the caller ignores.
     */
    private fun calculateKcalPerMinute(heartRate: Double?): Double? {
        return if(heartRate != null) {
            if(heartRate <= 0)
                0.0
            else {
                userSession?.let { it ->
                    if(it.gender != null && it.weight != null && it.birthdate != null) {
                        val weight = it.weight!!
                        val age = it.birthdate?.getAge()!!
                        when (it.gender) {
                            UserGenderEnum.MALE -> {
                                (-55.0969 + heartRate * 0.6309 + weight * 0.1988 + age * 0.2017) / 4.184
                            }
                            else -> {
                                (-20.4022 + heartRate * 0.4472 - weight * 0.1263 + age * 0.074) / 4.184
                            }
                        }
                    } else null
                }
            }
        } else null
    }

    // region Subscriptions
    private fun subscribeToEbikeConnection() {
        // Subscribes only when there is no live subscription. Both connect and disconnect post
        // CONNECTION_STATE_CHANGE, so the handler checks the current state.
        if (ebikeConnectionDisposable == null || ebikeConnectionDisposable?.isDisposed!!) {
            ebikeConnectionDisposable = RxBus.listen(Connection.Events::class.java)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter { it -> it === Connection.Events.CONNECTION_STATE_CHANGE }
                    .subscribe { _ ->
                        if (Ebike.connection.isDisconnected()) {
                            Log.d("VMM :: " + this.javaClass.simpleName + " => ", "|=== SERVICE ===> DISCONNECT BIKE ")
                            // After a disconnect, falls back to the default displacement and
                            // restarts updates in the current screen mode.
                            activityMinDistance = AppConfigurationManager.defaultActivityMinDistance
                            changeConfiguration()
                        }
                    }
        }
    }

    private fun subscribeToConnectableObjectModel(){
        if (connectableObjectModelDisposable == null || connectableObjectModelDisposable?.isDisposed!!) {
            // Reacts only to OBJECT_MODEL_UPDATED, and restarts updates only when the model's min
            // distance actually changed.
            connectableObjectModelDisposable = RxBus.listen(ConnectableObjectModel.Events::class.java)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter { it -> it === ConnectableObjectModel.Events.OBJECT_MODEL_UPDATED }
                    .subscribe { _ ->
                        if(configureActivityMinDistanceFromObjectModel()) changeConfiguration()
                    }
        }
    }

    private fun subscribeToCheckingGpsQa(){
        if (checkingGpsQaDisposable == null || checkingGpsQaDisposable?.isDisposed!!) {
            // START sets the displacement to 0 for the QA check. Either FINISH event restores the
            // model settings, and in both cases updates restart so the new request applies.
            checkingGpsQaDisposable = RxBus.listen(DialogCheckingGpsQa.Event::class.java)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { event ->
                        when (event) {
                            DialogCheckingGpsQa.Event.START -> {
                                configureForCheckingBeforeRoute()
                                changeConfiguration()
                            }
                            DialogCheckingGpsQa.Event.FINISH_CANCEL, DialogCheckingGpsQa.Event.FINISH_SUCCESS -> {
                                configureAfterCheckingBeforeRoute()
                                changeConfiguration()
                            }
                            else -> {}
                        }
                    }
        }
    }

    private fun subscribeToAppInteractiveState() {
        // Each screen event rebuilds the client with the matching request. Other ScreenState
        // values are ignored.
        if (appInteractiveStateDisposable == null || appInteractiveStateDisposable?.isDisposed!!) {
            appInteractiveStateDisposable = RxBus.listen(ScreenState::class.java)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { appInteractiveState ->
                        when (appInteractiveState) {
                            ScreenState.SCREEN_OFF -> {
                                Log.d("LOGLOC", "AppInteractiveState.SCREEN_OFF CALLED")
                                changeToScreenOffConfiguration()
                            }

                            ScreenState.SCREEN_ON -> {
                                Log.d("LOG937", "AppInteractiveState.SCREEN_ON CALLED")
                                changeToScreenOnConfiguration()
                            }

                            else -> {}
                        }
                    }
        }
    }
    // endregion
}
