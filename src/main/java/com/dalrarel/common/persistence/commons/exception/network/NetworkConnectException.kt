package com.dalrarel.common.persistence.commons.exception.network

/**
 * Eccezione lanciata dall'APIService se non ho raggiunto il back end
 */
class NetworkConnectException(message: String? = null, cause: Throwable? = null) :
    NetworkException(message, cause)
