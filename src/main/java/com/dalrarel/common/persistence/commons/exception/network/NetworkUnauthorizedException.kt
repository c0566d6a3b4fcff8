package com.dalrarel.common.persistence.commons.exception.network

/**
 * Eccezione lanciata dall'APIService se cerco di fare una chiamata senza essere autenticato o se non ho i privilegi
 */
class NetworkUnauthorizedException(message: String? = null, cause: Throwable? = null) : NetworkException(message, cause)
