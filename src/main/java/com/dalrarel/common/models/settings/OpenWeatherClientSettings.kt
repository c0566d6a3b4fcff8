/*
 * Settings holding only a Context, with no user agent or cache fields.
 */
package com.dalrarel.common.models.settings

import android.content.Context

data class OpenWeatherClientSettings(
        override val appContext: Context
): IClientSettings
