/*
 * Declares the contract through which shared code reads app and device identity, API settings,
 * language, night-mode state and help content IDs without depending on a concrete application
 * class. Implementations supply every value, and enableStethoForQA is a side-effecting hook rather
 * than a getter.
 */
package com.dalrarel.common.models.app

import android.content.Context

import com.dalrarel.common.models.settings.ApiSettings

interface IApplicationAware {

    val appVersionName: String

    val versionCode: String

    val applicationId: String

    val platformName: String

    val defaultLanguage: String

    val deviceUuid: String

    val appPushId: String

    val appLanguageCategory: String

    val deviceModel: String

    val deviceManufacturer: String

    val deviceCarrierName: String

    val webViewAssetsBaseUrl: String

    val appContext: Context

    val apiSettings: ApiSettings

    val appName: String

    val appAlias: String

    val isNightMode: Boolean

    /**
     * T is inferred from defaultValue, so the caller picks the result type by the default it
     * passes; for example, a Boolean default yields a Boolean.
     */
    fun <T> getMetaDataByKey(key: String, defaultValue: T): T

    fun enableStethoForQA()

    val ebikeConnectionContentId: String

    val heartRateHelpContentId: String

    val assistanceHelpContentId: String

    val ebikeFirmwareUpdateHelpContentId: String

    val ebikeLockingHelpContentId: String
}
