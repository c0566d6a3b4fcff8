/*
 * Extends the API client settings fields with a host name and a list of pins.
 */
package com.dalrarel.common.models.settings

import android.content.Context

data class ProductionClientSettings @JvmOverloads constructor(
        override val appContext: Context,
        override val userAgent: String,
        override val appName: String,
        override val appVersionName: String,
        override val cacheMaxSize: Long = DEFAULT_CACHE_SIZE,
        override val cacheDirLocation: String,
        val hostName: String,
        val pin: List<String>
): IApiClientSettings
