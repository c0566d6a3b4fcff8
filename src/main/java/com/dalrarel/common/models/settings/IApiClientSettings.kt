/*
 * Extends the context-only settings with a user agent, cache limits and app identity.
 */
package com.dalrarel.common.models.settings

interface IApiClientSettings : IClientSettings {
    val userAgent: String
    val cacheMaxSize: Long
    val cacheDirLocation: String
    val appName: String
    val appVersionName: String
}
