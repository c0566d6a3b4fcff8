/*
 * Base view model for a settings screen whose subclasses supply the loading, list-building,
 * change-detection and update steps. load runs onLoad and then onConfigureSettingList. It reports
 * progress through loadOperationResult and the outcome through operationState. saveData sends only
 * the items that the subclass reports as changed to onUpdate, then rebuilds the list. All methods
 * read and mutate the shared settingsList, whose items may be null until a subclass fills it.
 */
package com.dalrarel.common.ui.features.settings.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class SupportPreferenceViewModel : ViewModel(), ISupportPreferenceViewModel {

    private val _operationState by lazy { MutableLiveData<PreferenceOperationState>() }
    override val operationState: LiveData<PreferenceOperationState>
        get() = _operationState

    override val loadOperationResult: MutableLiveData<LoadOperationResultEnum> by lazy { MutableLiveData<LoadOperationResultEnum>() }

    override val settingsList: ListLiveData<PreferenceItem> by lazy { ListLiveData() }

    /**
     * The same list as [settingsList], for the subclasses that ask for it by its getter.
     */
    @JvmName("settingsListOf") fun getSettingsList(): ListLiveData<PreferenceItem> = settingsList

    override fun load() : Job {
        return viewModelScope.launch {
            try {
                loadOperationResult.postValue(LoadOperationResultEnum.LOADING)
                //On Load
                onLoad()
            }
            catch (ex: Exception) {
                // A failure in onLoad posts ERROR and returns, so onConfigureSettingList is never
                // reached and the list is not built.
                _operationState.postValue(PreferenceOperationState.OnLoadError(ex))
                loadOperationResult.postValue(LoadOperationResultEnum.ERROR)
                return@launch
            }
            // OnLoadSuccess is posted before the list is configured, so if onConfigureSettingList
            // throws, observers can receive OnLoadSuccess followed by OnLoadError.
            try {
                //On Load Success
                _operationState.postValue(PreferenceOperationState.OnLoadSuccess)
                //On Configure Preferences List
                onConfigureSettingList()
                loadOperationResult.postValue(LoadOperationResultEnum.SUCCESS_DATA)
            }
            catch (ex: Exception) {
                _operationState.postValue(PreferenceOperationState.OnLoadError(ex))
                loadOperationResult.postValue(LoadOperationResultEnum.ERROR)
            }
        }
    }

    override fun saveData() : Job {
        return viewModelScope.launch {
            // A null list or no changed items ends the job without posting any state, so observers
            // see neither LOADING nor a save result.
            val itemsList = settingsList.items ?: return@launch

            // Each item's key and current value are passed to the subclass, which alone decides
            // what counts as a change.
            val itemsToUpdate = itemsList.filter { item -> hasPendingChanges(key = item.key, value = item.value) }
            if(itemsToUpdate.isEmpty()) return@launch
            try {
                loadOperationResult.postValue(LoadOperationResultEnum.LOADING)
                onUpdate(itemsToUpdate)
                //On Configure Preferences List
                onConfigureSettingList()
                _operationState.postValue(PreferenceOperationState.OnUpdateSuccess)
            }
            catch (ex: Exception) {
                _operationState.postValue(PreferenceOperationState.OnUpdateError(ex))
            }
            finally {
                // SUCCESS_DATA is posted even after a failed update, so a save failure shows only
                // as OnUpdateError in operationState.
                loadOperationResult.postValue(LoadOperationResultEnum.SUCCESS_DATA)
            }
        }
    }

    override fun hasPendingChanges() : Boolean {
        // Returns true at the first changed item, and false for a null or empty list.
        val preferencesList = settingsList.items ?: return false
        for (item in preferencesList) {
            if (hasPendingChanges(item.key, item.value)) return true
        }
        return false
    }

    override fun addError(key: String, error: String) {
        val preferencesList = settingsList.items ?: return
        for ((index, item) in preferencesList.withIndex()) {
            // Only the first item with a matching key gets the error, and an unknown key changes
            // nothing.
            if (item.key != key) continue
            item.error = error
            // The item is mutated in place and then passed back through setItem so that observers
            // of the list are notified.
            settingsList.setItem(index, item)
            break
        }
    }

    override fun resetErrors() {
        val preferencesList = settingsList.items ?: return
        for ((index, item) in preferencesList.withIndex()) {
            // Items with a null or empty error are skipped, so only items that really change are
            // pushed back to the list.
            if(item.error.isNullOrEmpty()) continue
            item.error = null
            settingsList.setItem(index, item)
        }
    }


    /**
     * Exceptions thrown here or in onUpdate are caught by load and saveData and turned into error
     * states, not rethrown.
     */
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    protected abstract suspend fun onLoad()
    protected abstract fun onConfigureSettingList()
    protected abstract fun hasPendingChanges(key: String, value: Any?) : Boolean
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    protected abstract suspend fun onUpdate(itemsToUpdate: List<PreferenceItem>)
}
