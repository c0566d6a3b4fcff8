/*
 * Runs a GPS quality check and shows its outcome as retry/cancel dialogs, reporting progress on
 * RxBus. Starting a check sets isChecking, starts GpsQaChecker with a new GpsQaConf, makes sure
 * the location service is running and publishes START. The timeout and bad-accuracy handlers show
 * a prompt whose retry button starts a new check and whose cancel button stops it. success and
 * cancel clear isChecking and publish FINISH_SUCCESS or FINISH_CANCEL. Only one dialog is tracked,
 * so each method first dismisses the one already open.
 */
package com.dalrarel.sbs.ui.features.main.monitor

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.R
import com.dalrarel.sbs.managers.LocationServiceManager
import com.dalrarel.sbs.managers.gps.GpsQaChecker
import com.dalrarel.sbs.managers.gps.GpsQaConf
import com.dalrarel.sbs.ui.DalrarelOneApp

class DialogCheckingGpsQa {
    /**
     * The single dialog now on screen; each new prompt is stored here after the old one is
     * dismissed.
     */
    private var dialogCheckingGps: AlertDialog? = null

    /**
     * Set when a check starts and cleared on success or cancel; timeout and bad-accuracy prompts
     * leave it unchanged.
     */
    var isChecking = false

    /**
     * Published on RxBus so other components can follow the check's lifecycle.
     */
    enum class Event {
        START,
        FINISH_CANCEL,
        FINISH_SUCCESS
    }

    fun startChecking() {
        dialogCheckingGps?.dismiss()
        onStartCheck()
    }

    fun timeOut(context: Context) {
        dialogCheckingGps?.dismiss()
        val msg = context.getTranslation(R.id.alert_check_gps_qa_timeout_message)
        val retry = context.getTranslation(R.id.alert_check_gps_qa_checking_retry_button_text)
        val cancel = context.getTranslation(R.id.alert_check_gps_qa_checking_cancel_button_text)
        dialogCheckingGps = Dialogs.showDialogTwoOptions(
            context, null, msg, retry, cancel, this::onStartCheck, this::onCancelCheck
        )
    }

    /**
     * Same retry/cancel prompt as timeOut, with the message for power save mode being on.
     */
    fun badAccuracySaveModeOn(context: Context) {
        dialogCheckingGps?.dismiss()
        val msg = context.getTranslation(R.id.alert_check_gps_qa_bad_accu_power_save_mode_on_message)
        val retry = context.getTranslation(R.id.alert_check_gps_qa_checking_retry_button_text)
        val cancel = context.getTranslation(R.id.alert_check_gps_qa_checking_cancel_button_text)
        dialogCheckingGps = Dialogs.showDialogTwoOptions(
            context, null, msg, retry, cancel, this::onStartCheck, this::onCancelCheck
        )
    }

    fun badAccuracySaveModeOff(context: Context) {
        dialogCheckingGps?.dismiss()
        val msg = context.getTranslation(R.id.alert_check_gps_qa_bad_accu_power_save_mode_off_message)
        val retry = context.getTranslation(R.id.alert_check_gps_qa_checking_retry_button_text)
        val cancel = context.getTranslation(R.id.alert_check_gps_qa_checking_cancel_button_text)
        dialogCheckingGps = Dialogs.showDialogTwoOptions(
            context, null, msg, retry, cancel, this::onStartCheck, this::onCancelCheck
        )
    }

    fun success() {
        isChecking = false
        RxBus.publish(Event.FINISH_SUCCESS)
        dialogCheckingGps?.dismiss()
        // Set to null so later dismiss calls do nothing.
        dialogCheckingGps = null
    }

    private fun onStartCheck() {
        isChecking = true
        GpsQaChecker.startChecking(GpsQaConf())
        // Uses the application context, since this method gets no Context when called from a
        // dialog button.
        LocationServiceManager.startServiceIfNotAlreadyRunning(DalrarelOneApp.INSTANCE.appContext)
        RxBus.publish(Event.START)
    }

    private fun onCancelCheck() {
        isChecking = false
        RxBus.publish(Event.FINISH_CANCEL)
        GpsQaChecker.cancelChecking()
    }
}
