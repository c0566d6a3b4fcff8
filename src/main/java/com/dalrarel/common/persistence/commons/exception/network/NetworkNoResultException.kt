package com.dalrarel.common.persistence.commons.exception.network

/**
 * Eccezione lanciata dall'APIService se la chiamata non ritorna nessun risultato
 */
class NetworkNoResultException(message: String? = null, cause: Throwable? = null) : NetworkException(message, cause)
