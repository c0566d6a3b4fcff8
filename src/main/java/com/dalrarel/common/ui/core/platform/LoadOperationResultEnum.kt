/*
 * Lists the four states a data load can be in: failed, loaded with data, loaded empty, or in
 * progress.
 */
package com.dalrarel.common.ui.core.platform

enum class LoadOperationResultEnum {
    ERROR,
    SUCCESS_DATA,
    SUCCESS_EMPTY,
    LOADING
}
