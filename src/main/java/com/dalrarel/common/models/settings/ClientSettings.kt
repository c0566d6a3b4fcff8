/*
 * Defines the shared default cache size, 10L*1024*1024 = 10485760.
 */
package com.dalrarel.common.models.settings

const val DEFAULT_CACHE_SIZE = 10L*1024*1024
