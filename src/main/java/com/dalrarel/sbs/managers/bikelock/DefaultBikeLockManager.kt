/*
 * Keeps a per-serial lock status for the user's bikes and runs lock and unlock requests as a
 * process-wide singleton. A coroutine collects the user's object list into remoteBikesStatus, and
 * refreshBikeLockStateFlow combines that map with the currently connected bike serial to publish
 * bikeLockStateFlow. startBikeLockFlow checks the network and the confirmation preference, then
 * executeBikeLockFlow runs lockBike on the main dispatcher, raises isLoading around it and shows
 * one dialog per BikeLockResult. lockBike updates the remote status first, then asks the
 * protocol-specific BikeLockHandler to act. An unlock can fall back to an offline path when the
 * remote update fails and the offline register allows it.
 */
package com.dalrarel.sbs.managers.bikelock

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalrarel.common.domain.bikelock.BikeLockHandler
import com.dalrarel.common.models.objects.ConnectableObjectModel
import com.dalrarel.common.models.objects.ObjectInstanceStatusEnum
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.persistence.commons.exception.network.NetworkForbiddenException
import com.dalrarel.common.persistence.sharedpreferences.SharedPreferencesHelper
import com.dalrarel.common.utils.NetworkConnectivityManager
import com.dalrarel.common.utils.RxBus
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.managers.myobjects.MyObjectsManager
import com.dalrarel.sbs.persistence.api.objects.IUserObjectRepo
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.interactor.myobjects.UpdateObjectInstanceLockInteract
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Instances come only from getInstance, which wires the dependencies once.
 */
class DefaultBikeLockManager private constructor(
    private val networkManager: NetworkConnectivityManager,
    private val myObjectsManager: MyObjectsManager,
    private val updateObjectLockInteract: UpdateObjectInstanceLockInteract,
    private val offlineUnlockManager: OfflineUnlockManager
) : BikeLockManager {

    /**
     * Replaced as a whole on each object-list emission rather than edited in place. A null list
     * leaves it empty, and an object with no status is stored as FACTORY.
     */
    override var remoteBikesStatus: HashMap<String, ObjectInstanceStatusEnum> = HashMap()

    private val _isLoading = MutableStateFlow(false)
    override val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Each update publishes a new map copy, so a map already handed to collectors is never mutated
     * afterwards.
     */
    private val _bikeLockStateFlow = MutableStateFlow(HashMap<String, BikeLockStatus>())
    override val bikeLockStateFlow: StateFlow<HashMap<String, BikeLockStatus>> =
        _bikeLockStateFlow.asStateFlow()

    init {
        // TODO: Replace GlobalScope with Scope?
        GlobalScope.launch {
            // A null emission clears remoteBikesStatus but skips the refresh, so the flow keeps
            // its previous entries until the next non-null list or model event.
            myObjectsManager.myObjects.collectLatest { myObjects ->
                val objectsStatus = myObjects?.associate { Pair(it.serial, it.status ?: ObjectInstanceStatusEnum.FACTORY) }
                remoteBikesStatus = objectsStatus?.let { HashMap(it) } ?: HashMap()
                if (myObjects != null) refreshBikeLockStateFlow()
            }
        }
        // The connected-bike model is part of every status, so a model update rebuilds the whole
        // map even when the remote statuses are unchanged.
        RxBus.listen(ConnectableObjectModel.Events::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it == ConnectableObjectModel.Events.OBJECT_MODEL_UPDATED }
            .subscribe {
                refreshBikeLockStateFlow()
            }
    }

    /**
     * Null when no bike model is connected, and null never matches a serial.
     */
    override fun getConnectedBikeSerial() = Ebike.objectModel.model?.serial

    override val hasNetworkConnection: Boolean
        get() = networkManager.isNetworkConnected.value

    /**
     * Example: remote {A: LOCKED, B: UNLOCKED} with A connected gives {A: LockedConnected, B:
     * UnlockedDisconnected}. The capacity matches the remote map's size.
     */
    internal fun refreshBikeLockStateFlow() {
        val map = LinkedHashMap<String, BikeLockStatus>(remoteBikesStatus.size)
        remoteBikesStatus.entries.forEach {
            map[it.key] = getLockStatus(it.key)
        }
        _bikeLockStateFlow.update { HashMap(map) }
    }

    /**
     * A serial missing from remoteBikesStatus is reported as UnlockedDisconnected even when it is
     * connected. Any status other than LOCKED, FACTORY included, counts as unlocked.
     */
    @Synchronized
    override fun getLockStatus(serial: String): BikeLockStatus {
        val isConnected = getConnectedBikeSerial() == serial
        val status: ObjectInstanceStatusEnum = remoteBikesStatus[serial]
            ?: return BikeLockStatus.UnlockedDisconnected
        val isLocked = (status == ObjectInstanceStatusEnum.LOCKED)
        return when {
            isConnected && isLocked -> BikeLockStatus.LockedConnected
            isConnected && !isLocked -> BikeLockStatus.UnlockedConnected
            !isConnected && isLocked -> BikeLockStatus.LockedDisconnected
            else -> BikeLockStatus.UnlockedDisconnected
        }
    }

    /**
     * Example: unlocking while the remote call fails with no network, for a bike the offline
     * register accepts, goes through the handler and returns SuccessOffline. The same case with
     * network returns Failure.
     */
    private suspend fun lockBike(serial: String, lock: Boolean): BikeLockResult {
        val updateMarketplaceResult: BikeLockResult = updateRemoteLockStatus(serial, lock)
        var bleLockResult = updateMarketplaceResult

        // The remote status is already changed at this point, so the hardware result decides the
        // outcome. A failure there reverts the remote status inside executeLockBikeHelper.
        if (updateMarketplaceResult == BikeLockResult.Success) {
            // In case of a locking, add serial to the local locked bikes storage
            if (lock) offlineUnlockManager.addToLockedBikes(serial)
            bleLockResult = executeLockBikeHelper(serial, lock)
            return bleLockResult
        }

        // If status update failed by a reason other than an absence of network connectivity
        // or we are trying to lock a bike, return with current result
        if (updateMarketplaceResult == BikeLockResult.Forbidden) return updateMarketplaceResult
        // Locking never falls back to offline. Without network the generic failure is reported as
        // NoInternet so the matching dialog is shown.
        if (lock || !offlineUnlockManager.checkCanUnlockOffline(serial)) {
            return if (hasNetworkConnection) updateMarketplaceResult else BikeLockResult.NoInternet
        }

        // Try to unlock if the network status update failed but user has already established
        // connection before and the bike is present in the offline unlocking register
        bleLockResult = executeLockBikeHelper(serial, false)

        // When the handler fails here, executeLockBikeHelper has already sent a remote update with
        // the opposite flag.
        if (bleLockResult != BikeLockResult.Success) return bleLockResult

        // Update lock status only if the unlocking was successful (otherwise return the failure)
        _bikeLockStateFlow.update {
            HashMap(_bikeLockStateFlow.value).apply {
                this[serial] = if (getConnectedBikeSerial() == serial) BikeLockStatus.UnlockedConnected
                else BikeLockStatus.UnlockedDisconnected
            }
        }
        // Register the bike as unlocked offline and return
        offlineUnlockManager.addOfflineUnlockedBike(serial)
        return BikeLockResult.SuccessOffline
    }

    /**
     * A failed Result and a false value are handled alike. On success the object list is fetched
     * again, which feeds the collector in init. On failure the remote status is set back to the
     * opposite flag, and the result of that call is ignored.
     */
    private suspend fun executeLockBikeHelper(objectSerial: String, isLockBike: Boolean): BikeLockResult {
        val isSuccess: Boolean = executeLockBikeAssistance(objectSerial, isLockBike).getOrDefault(false)
        return if (isSuccess) {
            myObjectsManager.fetchAndCacheObjectsList()
            BikeLockResult.Success
        } else {
            updateRemoteLockStatus(objectSerial, !isLockBike)
            BikeLockResult.Failure
        }
    }

    /**
     * Only NetworkForbiddenException maps to Forbidden. Every other failure, including one with no
     * exception attached, maps to Failure.
     */
    private suspend fun updateRemoteLockStatus(objectSerial: String, isLockBike: Boolean): BikeLockResult {
        val result = updateObjectLockInteract.execute(objectSerial, isLockBike)
        if (result.isSuccess) return BikeLockResult.Success
        return result.exceptionOrNull()?.let { exc ->
            when (exc) {
                is NetworkForbiddenException -> BikeLockResult.Forbidden
                else -> BikeLockResult.Failure
            }
        } ?: BikeLockResult.Failure
    }

    /**
     * The handler is chosen by the protocol from the current diagnosis data. When no protocol is
     * known, a failure Result is returned and executeLockBikeHelper treats it as a failed lock.
     */
    private suspend fun executeLockBikeAssistance(objectSerial: String, isLockBike: Boolean): Result<Boolean> {
        val externalHandler = Ebike.diagnosis.diagnosisData?.protocol?.let {
            BikeLockHandler.getInstance(it, DalrarelOneApp.INSTANCE)
        } ?: return Result.failure(Exception("Can't lock bike: null protocol"))
        return externalHandler.lockBikeAssistance(objectSerial, isLockBike)
    }

    /**
     * The returned LiveData receives its value asynchronously. Unlocking skips the network check
     * because lockBike can complete it offline.
     */
    override fun startBikeLockFlow(serial: String, isLocking: Boolean, fragment: Fragment): LiveData<Boolean> {
        val isSuccess: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
        when {
            isLocking && !hasNetworkConnection -> {
                BikeLockDialogsHelper.showNoInternetConnectionDialog(fragment.requireActivity())
                isSuccess.postValue(false)
            }

            isLocking -> {
                val prefHelper = SharedPreferencesHelper.getInstance(DalrarelOneApp.INSTANCE)

                when {
                    // Only the presence of the key matters, not its value. The neutral button
                    // stores it so later locks skip the confirmation dialog.
                    prefHelper.containsKey("do_not_show_lock_dialog") ->
                        executeBikeLockFlow(serial, true, fragment, isSuccess)
                    else -> BikeLockDialogsHelper.confirmLockDialog(
                        activity = fragment.requireActivity(),
                        onPositive = { executeBikeLockFlow(serial, true, fragment, isSuccess) },
                        onNegative = { isSuccess.postValue(false) },
                        onNeutral = {
                            prefHelper.saveString("do_not_show_lock_dialog", "remember")
                            executeBikeLockFlow(serial, true, fragment, isSuccess)
                        }
                    )
                }
            }

            else -> executeBikeLockFlow(serial, false, fragment, isSuccess)
        }
        return isSuccess
    }

    /**
     * The work runs on the main dispatcher, so the dialogs can be shown directly from the result.
     * The fragment must still be attached when the result arrives, or requireActivity throws.
     */
    internal fun executeBikeLockFlow(
        serial: String,
        isLocking: Boolean,
        fragment: Fragment,
        isSuccess: MutableLiveData<Boolean>
    ) {
        // Set lock bike progress state to true -> start loading
        GlobalScope.launch(Dispatchers.Main) {
            // isLoading stays true for the whole remote and handler sequence, covering every
            // result path.
            _isLoading.value = true

            val lockResult: BikeLockResult = lockBike(serial, isLocking)

            // Set lock bike progress state to false -> stop loading
            _isLoading.value = false

            // Every result posts exactly one value: true for both success kinds and false for all
            // the others.
            when (lockResult) {
                BikeLockResult.Success -> {
                    if (isLocking) BikeLockDialogsHelper.showLockedDialog(fragment.requireActivity())
                    else BikeLockDialogsHelper.showUnlockedDialog(fragment.requireActivity())
                    isSuccess.postValue(true)
                }

                BikeLockResult.SuccessOffline -> {
                    BikeLockDialogsHelper.showUnlockedOfflineDialog(fragment.requireActivity())
                    isSuccess.postValue(true)
                }

                BikeLockResult.Failure -> {
                    BikeLockDialogsHelper.showFailureDialog(fragment.requireActivity())
                    isSuccess.postValue(false)
                }

                BikeLockResult.Forbidden -> {
                    // Unlike the other dialogs, this one receives the fragment itself rather than
                    // its activity.
                    BikeLockDialogsHelper.showUnlockForbiddenDialog(fragment)
                    isSuccess.postValue(false)
                }

                BikeLockResult.NoInternet -> {
                    BikeLockDialogsHelper.showNoInternetConnectionDialog(fragment.requireActivity())
                    isSuccess.postValue(false)
                }
            }
        }
    }

    companion object {
        /**
         * Volatile makes the published instance visible to threads that take the unlocked first
         * check in getInstance.
         */
        @Volatile
        private var instance: DefaultBikeLockManager? = null

        fun getInstance(): BikeLockManager {
            if (instance == null) {
                synchronized(DefaultBikeLockManager::class.java) {
                    if (instance == null) {
                        // Both repositories are looked up in ServiceLocator by the string form of
                        // their interface class.
                        val updateObjectInstanceLockInteract = UpdateObjectInstanceLockInteract(
                            ServiceLocator.get(IUserObjectRepo::class.toString()),
                            ServiceLocator.get(IUserRepo::class.toString())
                        )
                        val offlineUnlockManager = DefaultOfflineUnlockManager.getInstance(DalrarelOneApp.INSTANCE)
                        instance = DefaultBikeLockManager(
                            networkManager = NetworkConnectivityManager,
                            myObjectsManager = MyObjectsManager,
                            updateObjectLockInteract = updateObjectInstanceLockInteract,
                            offlineUnlockManager = offlineUnlockManager
                        )
                    }
                }
            }
            // The second null check inside the synchronized block ensures only one instance is
            // ever built, so this non-null assertion cannot fail after it.
            return instance!!
        }
    }
}
