package com.dalrarel.common.models.settings

import android.content.Context

data class DefaultClientSettings @JvmOverloads constructor(
        override val appContext: Context,
        override val userAgent: String,
        override val appAlias: String,
        override val clientVersion: String,
        override val cacheMaxSize: Long = DEFAULT_CACHE_SIZE,
        override val cacheDirectoryPath: String
): IApiClientSettings
