/*
 * Outcomes of an email change request that the fragment's result observer branches on.
 */
package com.dalrarel.common.ui.features.settings.security.changeemail

enum class ChangeEmailOperationResultEnum {
    SUCCESS,
    ERROR,
    BAD_REQUEST
}
