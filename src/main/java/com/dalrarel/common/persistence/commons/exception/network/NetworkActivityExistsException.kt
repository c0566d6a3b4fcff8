package com.dalrarel.common.persistence.commons.exception.network

/**
 * Eccezione lanciata dall'APIService se esiste già un'attività con lo stesso nome
 */
class NetworkActivityExistsException(message: String? = null, cause: Throwable? = null) :
    NetworkException(message, cause)
