package com.dalrarel.common.persistence.commons.exception.network

/**
 * Eccezione a livello di Network Module
 */
open class NetworkException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
