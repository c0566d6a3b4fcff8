package com.dalrarel.common.persistence.api

import java.util.Date

// Sentinel values sent to the API to mark a field's value as cancelled.
class ApiCancellableValues {

    companion object {
        @JvmStatic
        val STRING_CANCELLABLE_IN_API = "##CANCELLABLE##"
        @JvmStatic
        val FLOAT_CANCELLABLE_IN_API = Float.MIN_VALUE
        @JvmStatic
        val DATE_CANCELLABLE_IN_API = Date(0)
    }
}
