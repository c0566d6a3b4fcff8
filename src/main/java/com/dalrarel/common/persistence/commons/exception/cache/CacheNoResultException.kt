/*
 * Has no message or cause, so callers can distinguish it only by its type.
 */
package com.dalrarel.common.persistence.commons.exception.cache

class CacheNoResultException : Exception()
