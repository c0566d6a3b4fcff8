/*
 * Wraps counts as a list of string-to-integer maps under the JSON key result.
 */
package com.dalrarel.common.persistence.network.models.response

data class CountActivitiesDTO(
        val result: List<Map<String, Int>>
)
