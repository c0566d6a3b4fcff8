/*
 * Loads the app configuration on an IO coroutine and publishes the outcome through LiveData as one
 * of three states. loadAppConfiguration builds GetAppConfigurationInteract from ServiceLocator
 * lookups, with session language sync as a dependency, and passes it the platform name and app
 * alias. Success becomes LoadSuccessfullyState, a failure caused by maintenance becomes
 * LoadMaintenanceState, and any other failure becomes LoadErrorState. Observers read
 * loadConfigurationState, and each load is tied to viewModelScope, so it is cancelled when the
 * ViewModel is cleared.
 */
package com.dalrarel.common.ui.viewmodels.configuration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalrarel.common.domain.core.languages.LanguageResourcesManager
import com.dalrarel.common.domain.interactor.configuration.GetAppConfigurationInteract
import com.dalrarel.common.domain.interactor.languages.SyncLanguagesStringInteract
import com.dalrarel.common.domain.interactor.user.session.SyncCurrentSessionLanguageInteract
import com.dalrarel.common.models.app.AppConfiguration
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.configuration.IAppConfigurationRepo
import com.dalrarel.common.persistence.api.languagestring.ILanguageStringRepo
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.persistence.commons.exception.network.NetworkMaintenanceException
import com.dalrarel.common.utils.ServiceLocator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppConfigurationViewModel : ViewModel() {

    /**
     * The mutable holder stays private so only this class can post states.
     */
    private val  _loadConfigurationState : MutableLiveData<LoadConfigurationState> by lazy {
        MutableLiveData<LoadConfigurationState>()
    }
    /**
     * Reading the lazy delegate here initialises it during construction.
     */
    val loadConfigurationState : LiveData<LoadConfigurationState> = _loadConfigurationState

    /**
     * Returns the launched Job. Repeated calls start concurrent loads, and each one posts its own
     * result.
     */
    fun loadAppConfiguration() =
        viewModelScope.launch (Dispatchers.IO) {

            val appAware = ServiceLocator[IApplicationAware::class.toString()] as IApplicationAware

            val useCase: GetAppConfigurationInteract = GetAppConfigurationInteract.getInstance(
                ServiceLocator[IAppConfigurationRepo::class.toString()] as IAppConfigurationRepo,
                SyncCurrentSessionLanguageInteract.getInstance(
                    appAware,
                    ServiceLocator[IUserRepo::class.toString()] as IUserRepo,
                    SyncLanguagesStringInteract.getInstance(
                        LanguageResourcesManager.getInstance(
                            ServiceLocator[ILanguageStringRepo::class.toString()] as ILanguageStringRepo,
                        )
                    ),
                    LanguageResourcesManager.getInstance(
                        ServiceLocator[ILanguageStringRepo::class.toString()] as ILanguageStringRepo
                    )
                )
            )

            val params = GetAppConfigurationInteract.Params(
                appAware.platformName,
                appAware.appAlias
            )

            // Results arrive off the main thread, so postValue is used, because setValue would
            // throw there.
            useCase.execute(
                params,
                { appConfiguration ->
                    _loadConfigurationState.postValue(LoadConfigurationState.LoadSuccessfullyState(appConfiguration))
                },
                { ex ->
                    if (ex.cause is NetworkMaintenanceException){
                        _loadConfigurationState.postValue(LoadConfigurationState.LoadMaintenanceState)
                    }else{
                        _loadConfigurationState.postValue(LoadConfigurationState.LoadErrorState(ex))
                    }

                }
            )
        }

    /**
     * Being sealed lets when expressions over the three states be exhaustive.
     */
    sealed class LoadConfigurationState {

        data class LoadErrorState(val ex: Exception) : LoadConfigurationState()
        data class LoadSuccessfullyState(val appConfiguration: AppConfiguration) :
            LoadConfigurationState()

        /**
         * A singleton, because the maintenance outcome carries no data.
         */
        object LoadMaintenanceState : LoadConfigurationState()

    }

}
