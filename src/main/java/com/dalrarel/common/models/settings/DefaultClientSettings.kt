/*
 * Carries the Android context, user agent, app name and version, and cache size and directory that
 * an API client needs.
 */
package com.dalrarel.common.models.settings

import android.content.Context

data class DefaultClientSettings @JvmOverloads constructor(
        override val appContext: Context,
        override val userAgent: String,
        override val appName: String,
        override val appVersionName: String,
        override val cacheMaxSize: Long = DEFAULT_CACHE_SIZE,
        override val cacheDirLocation: String
): IApiClientSettings
