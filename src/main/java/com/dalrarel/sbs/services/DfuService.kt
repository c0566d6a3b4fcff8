package com.dalrarel.sbs.services

import android.app.Activity
import com.dalrarel.sbs.BuildConfig
import com.dalrarel.sbs.ui.features.main.home.indicators.NotificationActivity
import no.nordicsemi.android.dfu.DfuBaseService

/**
 * The firmware update service that FotaManager starts. Tapping its notification opens
 * NotificationActivity.
 */
class DfuService : DfuBaseService() {

    override fun getNotificationTarget(): Class<out Activity> = NotificationActivity::class.java

    override fun isDebug(): Boolean = BuildConfig.DEBUG
}
