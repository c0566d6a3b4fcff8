package com.dalrarel.sbs.ui.interactor.user

import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.models.user.PreferenceEvents
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking

/**
 * Interactor that provide a simple way to subscribe to user preference changes
 * and manage the dispose of the subscription
 */
class UserPreferencesChangedInteract(
    val onUserPreferenceChanged: ((UserPreference) -> Unit)
) {
    var disposable: Disposable? = null

    private val getUserPreferencesInteract  by lazy{
        GetPreferencesInteract.getInstance(
            DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
            DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
        )
    }

    /**
     * If not subscribed we subscribe to preference change events
     * and reload the user preferences on each of them
     */
    fun subscribeToUserPreferences() {
        // A new subscription is made only when none is live, so repeated calls never stack
        // listeners, and a call after unSubscribe subscribes again.
        if (disposable == null || disposable?.isDisposed==true) {

            disposable = RxBus.listen(PreferenceEvents.NEW_VALUE::class.java)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    // execute() suspends, so runBlocking wraps it in a callable. The thread
                    // running it waits until the preferences are reloaded.
                    Observable.fromCallable {
                        runBlocking {
                            getUserPreferencesInteract.execute()
                        }
                    }.onErrorResumeNext(Observable.empty())
                }
                .subscribe {
                    // No observeOn is applied, so the callback is not moved to the main thread.
                    onUserPreferenceChanged.invoke(it!!)
                }
        }
    }


    /**
     * Disposes the current subscription, if any
     */
    fun unSubscribe() {
        // The reference is kept after disposing. The isDisposed check in
        // subscribeToUserPreferences lets a later call subscribe again.
        disposable?.dispose()
    }

}
