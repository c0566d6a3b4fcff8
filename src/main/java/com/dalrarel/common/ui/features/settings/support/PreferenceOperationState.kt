package com.dalrarel.common.ui.features.settings.support

/**
 * This class represents the different states that the preference operation
 * can be in.
 *
 */
sealed class PreferenceOperationState {
    /**
     * The preference operation was loaded without any problems.
     */
    object OnLoadSuccess : PreferenceOperationState()

    /**
     * The preference operation was updated without any problems.
     */
    object OnUpdateSuccess : PreferenceOperationState()

    /**
     * The preference operation was loaded with errors.
     * @param err : Exception containing the error
     */
    data class OnLoadError(val err: Exception) : PreferenceOperationState()

    /**
     * The preference operation was updated with errors.
     */
    data class OnUpdateError(val err: Exception) : PreferenceOperationState()

}
