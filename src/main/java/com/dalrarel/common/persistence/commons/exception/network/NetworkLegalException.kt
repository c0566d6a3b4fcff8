package com.dalrarel.common.persistence.commons.exception.network

import com.dalrarel.common.models.LegalContent

/**
 * Eccezione lanciata dall'APIService se il back end ritorna un errore legale
 * Metto come attributo la lista dei contenuti legali
 */
class NetworkLegalException(
    message: String? = null,
    val contents: List<LegalContent>,
    cause: Throwable? = null
) :
    NetworkException(message, cause)
