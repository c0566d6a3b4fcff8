package com.dalrarel.common.persistence.commons.exception.network

/**
 * Eccezione lanciata dall'APIService se l'utente che sta tentando di fare login non ha ancora verificato l'account
 */
class NetworkUnverifiedAccountException(message: String? = null, cause: Throwable? = null) : NetworkException(message, cause)
