package com.dalrarel.common.persistence.commons.exception.network

import com.dalrarel.common.models.APIFieldError

/**
 * Eccezione lanciata dall'APIService se vado a fare una chiamata con dei parametri nulli o non validi
 */
class NetworkBadRequestException(
    message: String? = null,
    val fields: List<APIFieldError>,
    cause: Throwable? = null
) : NetworkException(message, cause)
