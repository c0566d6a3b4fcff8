/*
 * Unlike DBErrorException, this exception requires a message, which it passes straight to
 * Exception.
 */
package com.dalrarel.common.persistence.commons.exception.database

class DBNoResultException(message: String) : Exception(message)
