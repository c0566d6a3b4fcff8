package com.dalrarel.common.persistence.commons.exception.repository

/**
 * Eccezione a livello di Repo module
 * se non viene ritornato nessun risultato
 */
class RepoNoResultException(cause: Throwable) : java.lang.Exception(cause)
