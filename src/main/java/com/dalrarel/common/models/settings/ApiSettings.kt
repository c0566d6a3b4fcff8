/*
 * Pairs a base URL with the client settings used to reach it.
 */
package com.dalrarel.common.models.settings

data class ApiSettings(
        val baseUrl: String,
        val clientSettings: IClientSettings
)
