/*
 * Forwards ride kinematics events from the shared RxBus to callbacks supplied by the caller. Each
 * subscribeTo method opens one subscription that keeps a single event value of one stream and, on
 * each match, reads the current data from the matching model object and hands it to its callback.
 * Each subscription is held in its own Disposable field, so a repeated subscribe call adds no
 * second listener, and unSubscribe disposes all of them. No observeOn is applied, so callbacks run
 * on whatever thread the bus delivers on, and callers updating views must switch threads
 * themselves.
 */
package com.dalrarel.sbs.ui.interactor.kine

import android.util.Log
import com.dalrarel.common.models.kine.Speed
import com.dalrarel.common.models.kine.SpeedData
import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.models.kine.ActivitySpeed
import com.dalrarel.sbs.models.kine.ActivitySpeedData
import com.dalrarel.sbs.models.kine.ChronoTimeData
import com.dalrarel.sbs.models.kine.KmPaces
import com.dalrarel.sbs.models.kine.KmPacesData
import com.dalrarel.sbs.models.kine.MiPaces
import com.dalrarel.sbs.models.kine.MiPacesData
import com.dalrarel.sbs.models.kine.Pace
import com.dalrarel.sbs.models.kine.RideChronometerTime
import com.dalrarel.sbs.models.kine.RideDistance
import com.dalrarel.sbs.models.kine.RideDistanceData
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Every callback defaults to a no-op, so a caller passes only the ones it uses; calling a
 * subscribeTo method whose callback was left at its default still opens a subscription that does
 * nothing.
 */
class KineDataInteract(
    val updateSpeedData: (speedData: SpeedData) -> Unit = {},
    val updateActivitySpeedData: (activitySpeedData: ActivitySpeedData) -> Unit = {},
    val updateDistanceCombData: (rideDistanceData: RideDistanceData) -> Unit = {},
    val updateTimeData: (chronoTimeData: ChronoTimeData) -> Unit = {},
    val updateTargetPace: (targetPace: Long) -> Unit = {},
    val updateKmPacesData: (kmPacesData: KmPacesData) -> Unit = {},
    val updateMiPacesData: (miPacesData: MiPacesData) -> Unit = {},
    val updateTenKmsPacesData: (kmPacesData: KmPacesData) -> Unit = {}
) {

    // Each field is null before its first subscription and disposed after unSubscribe; the
    // subscribeTo methods treat both states as free to subscribe again.
    var speedDisposable: Disposable? = null
    var activitySpeedDisposable: Disposable? = null
    var distanceGpsDisposable: Disposable? = null
    var distanceBikeDisposable: Disposable? = null
    var distanceCombDisposable: Disposable? = null
    var targetPaceDisposable: Disposable? = null
    var miPaceDisposable: Disposable? = null
    var kmPaceDisposable: Disposable? = null
    var tenKmPaceDisposable: Disposable? = null
    var timeDisposable: Disposable? = null

    fun subscribeToSpeed() {
        // Calling subscribeToSpeed twice leaves one live subscription; calling it after
        // unSubscribe replaces the disposed one with a fresh subscription.
        if (speedDisposable == null || speedDisposable?.isDisposed == true) {
            speedDisposable = RxBus.listen(Speed.Events::class.java)
                .subscribeOn(Schedulers.io())
                .filter { it == Speed.Events.NEW_VALUE }
                .subscribe {
                    // The event carries no payload, so the value is read from Speed.speedData when
                    // the event is handled; two quick NEW_VALUE events both pass whatever that
                    // field holds at each moment.
                    updateSpeedData.invoke(Speed.speedData)
                }
        }
    }

     fun subscribeToActivitySpeed() {
         Log.d(
             "VMM :: " + javaClass.simpleName + " => ",
             "subscribeToActivitySpeed"
         )
        // Same null-or-disposed guard as subscribeToSpeed, so repeated calls during setup do not
        // stack listeners.
        if (activitySpeedDisposable == null || activitySpeedDisposable?.isDisposed == true) {
            activitySpeedDisposable = RxBus.listen(ActivitySpeed.Events::class.java)
                .subscribeOn(Schedulers.io())
                .filter { it == ActivitySpeed.Events.NEW_VALUE }
                .subscribe {
                    updateActivitySpeedData.invoke(ActivitySpeed.activitySpeedData)
                }
        }
    }

    fun subscribeToDistanceCombined() {
        Log.d(
            "VMM :: " + javaClass.simpleName + " => ",
            "subscribeToDistanceCombined"
        )
        if (distanceCombDisposable == null || distanceCombDisposable?.isDisposed == true) {
            // Only NEW_VALUE passes the filter; any other RideDistance event is dropped here.
            distanceCombDisposable = RxBus.listen(RideDistance.Events::class.java)
                .subscribeOn(Schedulers.io())
                .filter { it == RideDistance.Events.NEW_VALUE }
                .subscribe {
                    updateDistanceCombData.invoke(RideDistance.rideDistanceData)
                }
        }
    }

    fun subscribeToTargetPace() {
        if (targetPaceDisposable == null || targetPaceDisposable?.isDisposed == true) {
            targetPaceDisposable = RxBus.listen(Pace.Events::class.java)
                .subscribeOn(Schedulers.io())
                .filter { it == Pace.Events.NEW_TARGET_PACE }
                .subscribe {
                    // If no target pace is set when NEW_TARGET_PACE arrives, the callback is
                    // skipped rather than given a null.
                    Pace.targetPaceInMillis?.let { millis ->
                        updateTargetPace.invoke(millis)
                    }
                }
        }
    }

    fun subscribeToKmPace() {
        if (kmPaceDisposable == null || kmPaceDisposable?.isDisposed == true) {
            // Only NEW_VALUE passes, so TEN_KMS events on this stream are left to
            // subscribeToTenKmsPace.
            kmPaceDisposable = RxBus.listen(KmPaces.Events::class.java)
                .subscribeOn(Schedulers.io())
                .filter { it == KmPaces.Events.NEW_VALUE }
                .subscribe {
                    updateKmPacesData.invoke(KmPaces.kmPacesData)
                }
        }
    }

    fun subscribeToMiPace() {
        if (miPaceDisposable == null || miPaceDisposable?.isDisposed == true) {
            miPaceDisposable = RxBus.listen(MiPaces.Events::class.java)
                .subscribeOn(Schedulers.io())
                .filter { it == MiPaces.Events.NEW_VALUE }
                .subscribe {
                    // Mile paces come from their own MiPaces stream and data, independent of the
                    // km subscriptions.
                    updateMiPacesData.invoke(MiPaces.miPacesData)
                }
        }
    }

    fun subscribeToTenKmsPace() {
        if (tenKmPaceDisposable == null || tenKmPaceDisposable?.isDisposed == true) {
            // This listens on the same KmPaces stream as subscribeToKmPace but reacts only to
            // TEN_KMS. Both read the same KmPaces.kmPacesData.
            tenKmPaceDisposable = RxBus.listen(KmPaces.Events::class.java)
                .subscribeOn(Schedulers.io())
                .filter { it == KmPaces.Events.TEN_KMS }
                .subscribe {
                    // Both km subscriptions can be active at once, and each is disposed through
                    // its own field.
                    updateTenKmsPacesData.invoke(KmPaces.kmPacesData)
                }
        }
    }

    fun subscribeToTime() {
        Log.d(
            "VMM :: " + javaClass.simpleName + " => ",
            "subscribeToTime"
        )
        if (timeDisposable == null || timeDisposable?.isDisposed == true) {
            timeDisposable = RxBus.listen(RideChronometerTime.Events::class.java)
                .subscribeOn(Schedulers.io())
                .filter { it == RideChronometerTime.Events.UPDATE }
                .subscribe {
                    // getTimeDataAfterUpdateEvent is called once per UPDATE event, and its result
                    // is passed to the callback as returned.
                    updateTimeData.invoke(RideChronometerTime.getTimeDataAfterUpdateEvent())
                }
        }
    }

    // Safe calls skip subscriptions that were never opened; references are kept after disposing,
    // and because isDisposed is then true, each subscribeTo method can subscribe again later.
    fun unSubscribe() {
        speedDisposable?.dispose()
        activitySpeedDisposable?.dispose()
        distanceGpsDisposable?.dispose()
        distanceBikeDisposable?.dispose()
        distanceCombDisposable?.dispose()
        targetPaceDisposable?.dispose()
        kmPaceDisposable?.dispose()
        tenKmPaceDisposable?.dispose()
        miPaceDisposable?.dispose()
        timeDisposable?.dispose()
    }
}
