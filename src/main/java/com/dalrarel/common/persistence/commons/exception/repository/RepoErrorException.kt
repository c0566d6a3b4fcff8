package com.dalrarel.common.persistence.commons.exception.repository

/**
 * Eccezione a livello di Repo module
 */
class RepoErrorException(cause: Throwable) : java.lang.Exception(cause)
