/*
 * Outcomes of a change request; the fragment handles each one differently.
 */
package com.dalrarel.common.ui.features.settings.security.changepassword

enum class ChangePasswordOperationResultEnum {
    SUCCESS,
    ERROR,
    BAD_REQUEST
}
