package com.dalrarel.sbs.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dalrarel.common.models.app.ScreenState
import com.dalrarel.common.utils.RxBus

/*
*  Receives the screen on/off broadcasts and publishes them as ScreenState, which the location
*  service listens to
*/
class ScreenOnOffBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_SCREEN_ON -> RxBus.publish(ScreenState.SCREEN_ON)
            Intent.ACTION_SCREEN_OFF -> RxBus.publish(ScreenState.SCREEN_OFF)
            else -> {}
        }
    }
}
