/*
 * Extends the shared application contract so implementers also supply OpenWeather API settings.
 */
package com.dalrarel.sbs.models.app

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.settings.ApiSettings

interface IDalrarelOneApplicationAware : IApplicationAware {
    val openWeatherApiSettings: ApiSettings
}
