/*
 * Builds a fixed list of library names for the libraries screen, each shown as a disabled text
 * preference. onConfigureSettingList creates one item per companion constant, sorts them by name
 * and replaces the shared settings list. onLoad and onUpdate do nothing, and hasPendingChanges
 * always reports false, so the list never changes after configuration.
 */
package com.dalrarel.common.ui.features.settings.security.libraries

import com.dalrarel.common.ui.features.settings.support.PreferenceItem
import com.dalrarel.common.ui.features.settings.support.SupportPreferenceViewModel

/**
 * Libraries Fragment's View model class.
 *
 * @see SupportPreferenceViewModel
 */
class LibrariesViewModel : SupportPreferenceViewModel() {

    /**
     * Each name is used as both the item key and the shown value, so the names must stay distinct.
     */
    companion object {
        const val APP_AUTH = "AppAuth"
        const val JUNIT = "JUnit"
        const val MOCK_WEB_SERVER = "MockWebServer"
        const val MOCKITO = "Mockito"
        const val ASSERTJ = "AssertJ"
        const val MOCKK = "MockK"
        const val MAPBOX = "Mapbox"
        const val DFU_LIBRARY = "DFU Library"
        const val RXJava = "RxJava"
        const val RETROFiT = "Retrofit"
        const val STETHO = "Stetho"
        const val MP_ANDROID_CHART = "MPAndroidChart"
        const val GLIDE = "Glide"
    }

    /**
     * @see SupportPreferenceViewModel
     */
    override suspend fun onLoad() {
    }

    /**
     * @see SupportPreferenceViewModel
     */
    override suspend fun onUpdate(itemsToUpdate: List<PreferenceItem>) {
    }

    override fun onConfigureSettingList() {
        // The comparison ignores case, and sortedWith keeps equal items in order. For example,
        // "mockito" < "mockk" < "mockwebserver" gives the order Mockito, MockK, MockWebServer.
        val list = configureList().sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.value.toString() })
        getSettingsList().replaceAll(list)
    }

    /**
     * The order written here does not matter, because onConfigureSettingList re-sorts the list.
     */
    private fun configureList(): List<PreferenceItem> {
        return mutableListOf(
            PreferenceItem.PreferenceTextItem(APP_AUTH, value = APP_AUTH, isEnable = false),
            PreferenceItem.PreferenceTextItem(JUNIT, value = JUNIT, isEnable = false),
            PreferenceItem.PreferenceTextItem(MOCK_WEB_SERVER, value = MOCK_WEB_SERVER, isEnable = false),
            PreferenceItem.PreferenceTextItem(MOCKITO, value = MOCKITO, isEnable = false),
            PreferenceItem.PreferenceTextItem(ASSERTJ, value = ASSERTJ, isEnable = false),
            PreferenceItem.PreferenceTextItem(MOCKK, value = MOCKK, isEnable = false),
            PreferenceItem.PreferenceTextItem(MAPBOX, value = MAPBOX, isEnable = false),
            PreferenceItem.PreferenceTextItem(DFU_LIBRARY, value = DFU_LIBRARY, isEnable = false),
            PreferenceItem.PreferenceTextItem(RXJava, value = RXJava, isEnable = false),
            PreferenceItem.PreferenceTextItem(RETROFiT, value = RETROFiT, isEnable = false),
            PreferenceItem.PreferenceTextItem(STETHO, value = STETHO, isEnable = false),
            PreferenceItem.PreferenceTextItem(MP_ANDROID_CHART, value = MP_ANDROID_CHART, isEnable = false),
            PreferenceItem.PreferenceTextItem(GLIDE, value = GLIDE, isEnable = false),
        )
    }

    /**
     * Always false, since no disabled item can be edited.
     */
    override fun hasPendingChanges(key: String, value: Any?): Boolean {
        return false
    }
}
