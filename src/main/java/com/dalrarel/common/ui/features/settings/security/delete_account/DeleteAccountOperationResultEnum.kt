package com.dalrarel.common.ui.features.settings.security.delete_account

/**
 * Enum to define the result types of the delete account.
 *
 * @see DeleteAccountViewModel
 */
enum class DeleteAccountOperationResultEnum {
    /**
     * The operation return with success.
     */
    SUCCESS,

    /**
     * The operation return with error.
     */
    ERROR
}
