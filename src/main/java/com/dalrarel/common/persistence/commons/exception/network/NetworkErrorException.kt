package com.dalrarel.common.persistence.commons.exception.network

/**
 * Eccezione generica lanciata dall'APIService in caso di errore
 */
class NetworkErrorException(message: String? = null, cause: Throwable? = null) :
    NetworkException(message, cause)
