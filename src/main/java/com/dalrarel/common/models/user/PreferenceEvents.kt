package com.dalrarel.common.models.user

/**
 * The possible values for preference events
 */
enum class PreferenceEvents {
    /**
     * This is the only constant, so a when over this enum needs one branch.
     */
    NEW_VALUE
}
