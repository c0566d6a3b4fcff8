/*
 * Shows a non-cancelable dialog that reports firmware update progress: a blinking title, a percent
 * label and bar, then a finished or failed state with a close button and, on failure, a help
 * button. The constructor inflates the layout and builds the dialog once. Start resets the views
 * and shows the dialog, text and progress update it while the update runs, and stop switches it to
 * the result state. The views and the blink animation are reused across calls, so start is needed
 * again to bring back the progress views after stop.
 */
package com.dalrarel.common.ui.features.fota

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.isNightMode
import com.dalrarel.common.ui.core.extension.setDrawableWithTint

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FotaProgressDialog(private val context: Context) {


    private var cpTitle: TextView
    private var cpSubTitle: TextView
    private var cpPercent: TextView
    private var cpCardView: CardView
    private var progressBar: ProgressBar
    /**
     * Unlike the other views it is public and lateinit, but init assigns it like them, so it is
     * set before any method can run.
     */
    lateinit var closeButton: Button
    private var helpButton: Button
    private var fotaImageView:ImageView
    private var anim: Animation
    private var dialog: CustomDialog

    init {

        // Throws ClassCastException if the context is not an Activity, because the Activity's
        // layout inflater is required.
        val inflater = (context as Activity).layoutInflater
        val view: View = inflater.inflate(R.layout.fota_progress_dialog_view, null)

         cpTitle = view.findViewById<TextView>(R.id.cp_title)
         cpSubTitle = view.findViewById<TextView>(R.id.cp_subtitle)
        // resetToInitUI sets this translated text again on every start.
        cpSubTitle.text = context.getTranslation(R.id.firmware_update_recommendations_label_text)
         cpPercent = view.findViewById<TextView>(R.id.cp_percent)
         cpCardView = view.findViewById<CardView>(R.id.cp_cardview)
         progressBar = view.findViewById<ProgressBar>(R.id.cp_pbar)
         closeButton = view.findViewById<Button>(R.id.closeButton)
         helpButton = view.findViewById<Button>(R.id.helpButton)
         helpButton.text = context.getTranslation(R.id.firmware_update_help_button_text)
        fotaImageView = view.findViewById<ImageView>(R.id.fotaImageView)
        // The icon is picked by night mode here without a tint, while resetToInitUI sets the same
        // icons with a tint.
        fotaImageView.setImageDrawable(fotaImageView.context.getDrawable(
            if (fotaImageView.context.isNightMode()) R.drawable.ic_firmware_update_dark else R.drawable.ic_firmware_update_light))
        // The title fades from 0 to 1 alpha in 800 ms and then back, forever, so one full blink
        // takes 1.6 s after a 20 ms offset.
        anim = AlphaAnimation(0f, 1f)
        anim.duration = 800 //You can manage the blinking time with this parameter
        anim.startOffset = 20
        anim.repeatMode = Animation.REVERSE
        anim.repeatCount = Animation.INFINITE
        cpTitle.startAnimation(anim)
        dialog = CustomDialog(context)
        // Back presses cannot cancel the dialog, so it closes only through the button listeners
        // set in stop, which call dismiss.
        dialog.setCancelable(false)
        dialog!!.setContentView(view)

    }

    /**
     * Reset to init state
     * Show the progress dialog
     */
    fun start(title: String = "") {
        cpTitle.text = title
        cpSubTitle.visibility = (View.VISIBLE)
        // Undoes what stop changed: the buttons are hidden, the bar and percent are shown again,
        // both restart at 0, and the icon goes back to the update picture.
        resetToInitUI()
        // Restarted here because stop cancels the animation.
        cpTitle.startAnimation(anim)
        dialog?.show()
    }

    /**
     * Change the title of progress
     */
    fun text(title: String = "") {
        cpTitle.text = title
    }

    /**
     * Update the progress percent and progress bar
     */
    fun progress(percent: Int = 0) {
        progressBar.progress = percent
        // The label shows the number as passed, so 42 gives "42%".
        cpPercent.text = "$percent%"
    }

    /**
     * Finished or canceled the progress
     * @param title Update finished title
     * @param message close button display text
     * @param isFinishedOk finished update status
     * @param closeButtonClickListener close button click listener
     * @param helpButtonClickListener help button click listener
     */
    fun stop(
        title: String,
        message: String,
        isFinishedOk: Boolean,
        closeButtonClickListener: View.OnClickListener? = null,
        helpButtonClickListener: View.OnClickListener? = null
    ) {
        closeButton.text = message
        // On success the icon becomes a green-tinted check and no help is offered.
        if(isFinishedOk){
            fotaImageView.setDrawableWithTint(R.drawable.ic_bike_option_error_ok,R.color.colorAppSuccess)
            helpButton.visibility = View.GONE

        }
        else{
            fotaImageView.setDrawableWithTint(R.drawable.ic_error,R.color.colorAppRedCoral)
            helpButton.visibility = View.VISIBLE
            // Dismisses first, then calls the caller's listener with the help button as its view.
            helpButton.setOnClickListener {
                dismiss()
                helpButtonClickListener?.onClick(helpButton)
            }
            // On failure the close button stays disabled while a 5-second countdown runs.
            closeButton.isEnabled =false
            closeButton.text = "$message(5)"

            // Count down on the close button and enable it once the countdown ends
            MainScope().launch {
                // Trace: i=0 shows "(5)" and waits 1 s, and so on down to i=4, which shows "(1)",
                // waits 1 s, and then restores the plain message and enables the button.
                for( i in 0 until 5){

                    closeButton.text ="$message(${5-i})"
                    delay(1000)
                    if (i == 4) {
                        closeButton.text = message
                        closeButton.isEnabled =true
                    }

                }

            }

        }

        // Set in both branches, so it replaces any listener left from an earlier stop.
        closeButton.setOnClickListener {
            dismiss()
            closeButtonClickListener?.onClick(closeButton)
        }
        progressBar.visibility = (View.GONE)
        cpPercent.visibility = (View.GONE)
        closeButton.visibility = (View.VISIBLE)
        // Stops the blinking so that the result title stays fully visible.
        anim.cancel()
        cpTitle.text = title
        cpSubTitle.visibility = (View.GONE)
    }

    /**
     * Dismiss progress
     */
    private fun dismiss() {
        dialog?.dismiss()
    }

    private fun resetToInitUI() {

        helpButton.visibility = View.GONE
        closeButton.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        cpPercent.visibility = View.VISIBLE
        progressBar.progress = 0
        cpPercent.text = "0%"
        cpSubTitle.text = context.getTranslation(R.id.firmware_update_recommendations_label_text)
        helpButton.text = context.getTranslation(R.id.firmware_update_help_button_text)

        if (fotaImageView.context.isNightMode())
            fotaImageView.setDrawableWithTint(R.drawable.ic_firmware_update_dark, R.color.iconFotaProgressDialog)
        else
            fotaImageView.setDrawableWithTint(R.drawable.ic_firmware_update_light, R.color.iconFotaProgressDialog)
    }

    /**
     * Applies the same SRC_ATOP tint through BlendModeColorFilter on API 29 and later, or through
     * the deprecated PorterDuff call on older versions.
     */
    private fun setColorFilter(drawable: Drawable, color: Int) {
        if (Build.VERSION.SDK_INT >= 29) {
            drawable.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
        } else {
            @Suppress("DEPRECATION")
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }


    /**
     * Applies the dialog theme and a background color to the window's decor view. The insets
     * listener returns the insets with the system window part consumed, taking the place of the
     * decor view's own inset handling.
     */
    class CustomDialog(context: Context): Dialog(context, R.style.CustomDialogTheme) {

        init {
            window?.decorView?.rootView?.setBackgroundResource(R.color.dialogFotaBackground)
            window?.decorView?.setOnApplyWindowInsetsListener { _, insets ->
                insets.consumeSystemWindowInsets()
            }
        }
    }


}
