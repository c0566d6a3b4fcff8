package com.dalrarel.common.persistence.network.deserializers

import com.dalrarel.common.persistence.api.ApiCancellableValues
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Adapter for null values that the backend defined them as cancellable
 *
 * Class to provide adaptation of String and Float values that in the API were defined to be cancellable but when
 * not been used, dont be added to the payload than can turn some models prop null that shouldn't be be null
 */
class CancellableValueJsonAdapter {

    @ToJson
    fun toJson(value: String?): String? =
        value?.let {
            // Both cancel markers, the string one and the float one in its toString form, are
            // written as an empty string. Null stays null and other values pass through.
            if (value == ApiCancellableValues.STRING_CANCELLABLE_IN_API ||
                value == ApiCancellableValues.FLOAT_CANCELLABLE_IN_API.toString())
                ""
            else
                value
        }

    @FromJson
    fun fromJson(value: String?): String? {
        // Reading is left unchanged, because the markers are only mapped on the way out.
        return value
    }
}
