/*
 * Carries no message or cause, so only its type tells callers what failed.
 */
package com.dalrarel.common.persistence.commons.exception.cache

class CacheErrorException : Exception()
