package com.dalrarel.common.persistence.commons.exception.network

/**
 * Eccezione lanciata dall'APIService se l'utente cerca di fare una chiamata non autorizzata
 */
class NetworkForbiddenException(message: String? = null, cause: Throwable? = null) : NetworkException(message, cause)
