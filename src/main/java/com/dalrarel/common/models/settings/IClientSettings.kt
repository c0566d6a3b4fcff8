/*
 * Sets the smallest settings contract, which exposes only an Android Context.
 */
package com.dalrarel.common.models.settings

import android.content.Context

interface IClientSettings {
    val appContext: Context
}
