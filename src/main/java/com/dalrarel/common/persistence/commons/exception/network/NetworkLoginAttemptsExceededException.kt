package com.dalrarel.common.persistence.commons.exception.network

/**
 * Eccezione lanciata dall'APIService se viene superato il numero di tentativi di login
 */
class NetworkLoginAttemptsExceededException(message: String? = null, cause: Throwable? = null) :
    NetworkException(message, cause)
