/*
 * Shows a blocking progress dialog for a firmware update and later turns it into a success or
 * failure result screen. The constructor inflates the layout, styles the buttons, starts a pulsing
 * title animation and wraps the view in a non-cancelable CustomDialog. Callers are expected to
 * call start to show it, then text and progress as the update runs, then stop to hide the progress
 * views and show the close button. On failure, stop also shows a help button and locks the close
 * button behind a five-second countdown.
 */
package com.dalrarel.sbs.ui.features.main.home.indicators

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
import com.dalrarel.common.ui.core.extension.getPrimaryColor
import com.dalrarel.common.ui.core.extension.getPrimaryColorText
import com.dalrarel.common.ui.core.extension.isNightMode
import com.dalrarel.common.ui.core.extension.setDrawableWithTint
import com.dalrarel.sbs.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope

class FotaProgressDialog(context: Context) {

    /**
     * Created at the end of init, after every view field has been set up, so it is ready once the
     * constructor returns.
     */
    var dialog: CustomDialog

    private var anim: Animation
    private var cpTitle: TextView
    private var cpSubTitle: TextView
    private var cpPercent: TextView
    private var cpCardView: CardView
    private var progressBar: ProgressBar

    /**
     * Stays hidden until stop makes it visible. Its label and click listener are set there.
     */
    internal var closeButton: Button
    private var helpButton: Button
    private var fotaImageView: ImageView

    private fun dismiss() {
        dialog.dismiss()
    }

    /**
     * Shows the recommendations subtitle again in case an earlier stop hid it.
     */
    fun start(title: String = "") {
        cpTitle.text = title
        cpSubTitle.visibility = View.VISIBLE
        dialog.show()
    }

    fun text(title: String = "") {
        cpTitle.text = title
    }

    /**
     * The value is written to both the bar and the label with no clamping. For example, 42 sets
     * the bar to 42 and the label to "42%". Values outside the bar's range are limited by the
     * ProgressBar itself, but the label still shows them as given.
     */
    fun progress(percent: Int = 0) {
        progressBar.progress = percent
        cpPercent.text = "$percent%"
    }

    /**
     * Each call replaces the click listeners set by earlier calls. The success path leaves the
     * close button in whatever enabled state it already had.
     */
    fun stop(title: String, message: String, isFinishedOk: Boolean, closeButtonClickListener: View.OnClickListener? = null, helpButtonClickListener: View.OnClickListener? = null) {
        closeButton.text = message
        if (isFinishedOk) {
            fotaImageView.setDrawableWithTint(
                drawable =  R.drawable.ic_bike_option_error_ok,
                colorId = com.dalrarel.common.ui.R.color.colorAppSuccess
            )

            helpButton.visibility = View.GONE
        } else {
            fotaImageView.setDrawableWithTint(
                drawable =  R.drawable.ic_error,
                colorId = com.dalrarel.common.ui.R.color.colorAppRedCoral
            )
            helpButton.visibility = View.VISIBLE
            helpButton.setOnClickListener{ _ ->
                dismiss()
                helpButtonClickListener?.onClick(helpButton)
            }

            // Countdown: the label shows "(5)" at once, then the loop shows 5, 4, 3, 2, 1, each
            // for one second. After the last delay, when i is 4, it restores the plain message and
            // enables the button, so the button is locked for about five seconds.
            closeButton.isEnabled = false
            closeButton.text = "$message(5)"
            MainScope().launch {
                for (i in 0..4) {
                    closeButton.text = "$message(${5-i})"
                    delay(1000)
                    if (i == 4) {
                        closeButton.text = message
                        closeButton.isEnabled = true
                    }
                }
            }
        }

        // Dismisses the dialog before running the caller's listener, so the listener runs after
        // the dialog has been dismissed.
        closeButton.setOnClickListener{
            dismiss()
            closeButtonClickListener?.onClick(closeButton)
        }

        progressBar.visibility = View.GONE
        cpPercent.visibility = View.GONE
        closeButton.visibility = View.VISIBLE

        // Stops the endless fade started in init, so the result title stays steady.
        anim.cancel()
        cpTitle.text = title
        cpSubTitle.visibility = View.GONE
    }

    private fun setColorFilter(objDrawableImage: Drawable, colorFilter: Int) {
        // BlendModeColorFilter is only available from API 29 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            objDrawableImage.colorFilter = BlendModeColorFilter(colorFilter, BlendMode.SRC_ATOP)
        } else {
            objDrawableImage.setColorFilter(colorFilter, PorterDuff.Mode.SRC_ATOP)
        }
    }

    init {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        val layoutInflater = (context as Activity).layoutInflater
        val dialogView = layoutInflater.inflate(R.layout.fota_progress_dialog_view, null)

        cpTitle = dialogView.findViewById(R.id.cp_title)
        cpSubTitle = dialogView.findViewById(R.id.cp_subtitle)
        cpSubTitle.text = context.getTranslation(R.id.firmware_update_recommendations_label_text)

        cpPercent = dialogView.findViewById(R.id.cp_percent)
        cpCardView = dialogView.findViewById(R.id.cp_cardview)
        progressBar = dialogView.findViewById(R.id.cp_pbar)

        closeButton = dialogView.findViewById(R.id.closeButton)
        helpButton = dialogView.findViewById(R.id.helpButton)

        fotaImageView = dialogView.findViewById(R.id.fotaImageView)

        closeButton.setBackgroundColor(context.getPrimaryColor())
        closeButton.setTextColor(context.getPrimaryColorText())

        helpButton.setBackgroundColor(context.getPrimaryColor())
        helpButton.setTextColor(context.getPrimaryColorText())
        helpButton.text = context.getTranslation(R.id.firmware_update_help_button_text)

        fotaImageView.setImageDrawable(fotaImageView.context.getDrawable(
            if (fotaImageView.context.isNightMode()) R.drawable.ic_firmware_update_dark else R.drawable.ic_firmware_update_light
        ))

        // Fades the title from transparent to opaque over 800 ms, reversing and repeating forever,
        // until stop cancels it.
        anim = AlphaAnimation(0.0f, 1.0f)
        anim!!.setDuration(800)
        anim!!.setStartOffset(20)
        anim!!.setRepeatMode(Animation.REVERSE)
        anim!!.setRepeatCount(Animation.INFINITE)
        cpTitle.startAnimation(anim)

        dialog = CustomDialog(context)
        // The dialog cannot be cancelled, so back presses and outside touches do not close it;
        // only the close and help buttons do.
        dialog.setCancelable(false)
        dialog.setContentView(dialogView)
    }

    class CustomDialog(context: Context) : Dialog(context, R.style.CustomDialogTheme) {
        init {
            window?.
                decorView?.
                rootView?.
                setBackgroundResource(com.dalrarel.common.ui.R.color.dialogFotaBackground)

            // Consumes the system window insets so the decor view does not add padding for the
            // status and navigation bars.
            window?.decorView?.setOnApplyWindowInsetsListener { _, insets ->
                insets.consumeSystemWindowInsets()
            }
        }
    }
}
