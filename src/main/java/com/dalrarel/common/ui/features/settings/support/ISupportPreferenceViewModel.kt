package com.dalrarel.common.ui.features.settings.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum

import kotlinx.coroutines.Job

/**
 * The interface used to join the fragment and the view model
 */
interface ISupportPreferenceViewModel {
	/**
	 * For the specified preference adds an error message ready to be displayed in the underlying UI
	 *
	 * @param key The preferenceInfo.key value to be used to map the error to a certain setting
	 * @param error The message to be shown to the user
	 */
	fun addError(key: String, error: String)

	/**
	 * The result of the loading operation
	 */
	val loadOperationResult : MutableLiveData<LoadOperationResultEnum>

	/**
	 * An updater for the state of the ongoing operations from the view perspective
	 */
	val operationState : LiveData<PreferenceOperationState>

	/**
	 * The current list of preferences used to fill the view
	 */
	val settingsList : ListLiveData<PreferenceItem>

	/**
	 * Whether or not the changed performed to the preferences were taken into account
	 * by validating the data and storing them in the underlying storage.
	 */
	fun hasPendingChanges() : Boolean

	/**
	 * Request to load/reload the data for the preferences. This is async and
	 * the result will be notified using the LiveData LoadOperationResult.
	 */
	fun load() : Job

	/**
	 * Reset the the operation state errors so that further operations know there aren't any.
	 */
	fun resetErrors()

	/**
	 * Request to store the data for the preferences. This is async and
	 * the result will be notified using the LiveData LoadOperationResult.
	 */
	fun saveData() : Job
}
