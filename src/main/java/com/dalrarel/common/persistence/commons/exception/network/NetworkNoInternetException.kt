package com.dalrarel.common.persistence.commons.exception.network

/**
 * Eccezione lanciata dall'APIService se non è presente nessuna connessione e viene richiesta una chiamata
 */
open class NetworkNoInternetException(message: String? = null, cause: Throwable? = null) :
    NetworkException(message, cause)
