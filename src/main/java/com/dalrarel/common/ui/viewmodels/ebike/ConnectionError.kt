/*
 * Enumerates the error outcomes of e-bike connection strategies, plus NO_ERROR.
 */
package com.dalrarel.common.ui.viewmodels.ebike

enum class ConnectionError {
    NO_ERROR,

    NO_SCAN_RESULTS_MAC_STRATEGY,
    ERROR_DURING_SCAN_MAC_STRATEGY,

    ERROR_TO_FIRST_STRATEGY,

    NO_SCAN_RESULT,
    ERROR_DURING_SCAN,

    ERROR_VIN_INVALID
}
