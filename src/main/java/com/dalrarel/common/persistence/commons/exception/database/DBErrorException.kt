/*
 * Carries no message or cause, so callers can tell it apart only by its type.
 */
package com.dalrarel.common.persistence.commons.exception.database

class DBErrorException : Exception()
