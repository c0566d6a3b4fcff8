/*
 * Describes one field-level error: a required message, plus an optional location, param and value.
 */
package com.dalrarel.common.models

data class APIFieldError(
    val location: String? = null,
    val param: String? = null,
    val value: Any? = null,
    val msg: String
)
