/*
 * Builds and shows the app's Material alert dialogs from a stateless object, each function
 * configuring a MaterialAlertDialogBuilder and ending in show(). The GPS, Bluetooth,
 * permission-denied and navigation-warning helpers pass translated strings into the generic
 * showDialogButtonPositive or showDialogTwoOptions, so changing those two changes all of them.
 * Several builders turn literal backslash-n sequences in the message into real line breaks. They
 * also block dismissal with setCancelable(false) and an OnKeyListener that consumes the back key.
 * Button handlers dismiss the dialog before running the caller's callback.
 */
package com.dalrarel.common.ui.core.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.Settings
import android.view.KeyEvent
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.R

object Dialogs {

    fun showDialogLocationGPSNotEnabled(activity: Activity) {
        // runOnUiThread runs the block at once on the main thread or posts it from any other
        // thread, so background callbacks can call this. Because of that the function returns Unit
        // and gives the caller no dialog handle.
        activity.runOnUiThread {
            showDialogButtonPositive(
                context = activity,
                message = activity.getTranslation(R.id.alert_gps_enable_message),
                positiveText = activity.getTranslation(R.id.alert_gps_enable_dialog_accept_text),
                onPositive = {
                    activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                },
            )
        }
    }

    fun showDialogBluetoothAdapterNotEnabled(activity: Activity) {
        activity.runOnUiThread {
            showDialogButtonPositive(
                context = activity,
                message = activity.getTranslation(R.id.alert_ble_enable_dialog_message),
                positiveText = activity.getTranslation(R.id.alert_ble_enable_dialog_accept_text),
                onPositive = {
                    activity.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
                },
            )
        }
    }

    /**
     * The positive button opens this app's page in system settings through a package-scheme Uri of
     * the form "package:" plus packageName, where the user can grant the permission. The negative
     * button runs onClose, and the shown AlertDialog is returned.
     */
    fun showDialogAfterPermissionFineLocationDenied(
        activity: Activity,
        onClose: () -> Unit = {},
    ) =
        showDialogTwoOptions(
            context = activity,
            message = activity.getTranslation(R.id.alert_gps_denied_message),
            positiveText = activity.getTranslation(R.id.alert_gps_denied_dialog_settings_text),
            negativeText = activity.getTranslation(R.id.alert_gps_denied_dialog_close_text),
            onPositive = {
                val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                i.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(i)
            },
            onNegative = { onClose() },
        )

    /**
     * This uses the same settings and close labels as the location-denied dialog; only the message
     * key differs.
     */
    fun showDialogAfterPermissionBluetoothDenied(activity: Activity, onClose: () -> Unit = {}) =
        showDialogTwoOptions(
            context = activity,
            message = activity.getTranslation(R.id.alert_bt_denied_message),
            positiveText = activity.getTranslation(R.id.alert_gps_denied_dialog_settings_text),
            negativeText = activity.getTranslation(R.id.alert_gps_denied_dialog_close_text),
            onPositive = {
                val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                i.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(i)
            },
            onNegative = { onClose() },
        )

    /**
     * No setCancelable(false) or key listener is set here, so the builder's default lets back and
     * outside taps close it. The caller can also dismiss the returned AlertDialog.
     */
    fun showDialogNoButtons(
        context: Context,
        message: String,
    ) = MaterialAlertDialogBuilder(context, R.style.AppAlertDialogTheme)
        .setMessage(message.replace("\\n", "\n"))
        .show()

    /**
     * An empty title, the default, means no title is set. Returning true for KEYCODE_BACK consumes
     * that key so back cannot close the dialog; other keys return false and pass on.
     */
    fun showDialogButtonPositive(
        context: Context,
        title: String = "",
        message: String,
        positiveText: String,
        onPositive: () -> Unit = {},
    ) = MaterialAlertDialogBuilder(context, R.style.AppAlertDialogTheme)
        .setMessage(message.replace("\\n", "\n"))
        .setCancelable(false)
        .setOnKeyListener { dialog, keyCode, event ->
            return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
        }
        .setPositiveButton(positiveText) { dialog, which ->
            dialog.dismiss()
            // Dismissing first means a callback that starts an activity or opens another dialog
            // does not leave this one on screen.
            onPositive()
        }.apply {
            if (title.isNotEmpty()) {
                setTitle(title)
            }
        }
        .show()

    /**
     * Here a null title means no title. Unlike showDialogButtonPositive, an empty string would set
     * an empty title.
     */
    fun showDialogTwoOptions(
        context: Context,
        title: String? = null,
        message: String,
        positiveText: String,
        negativeText: String,
        onPositive: () -> Unit = {},
        onNegative: () -> Unit = {},
    ) = MaterialAlertDialogBuilder(context, R.style.AppAlertDialogTheme)
        .apply {
            title?.let {
                setTitle(it)
            }
            setMessage(message.replace("\\n", "\n"))
            setPositiveButton(positiveText) { dialog, _ ->
                dialog.dismiss()
                onPositive()
            }
            setNegativeButton(negativeText) { dialog, _ ->
                dialog.dismiss()
                onNegative()
            }
            setCancelable(false)
            setOnKeyListener { dialog, keyCode, event ->
                return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
            }
        }
        .show()

    /**
     * Each of the three buttons dismisses the dialog and then runs only its own callback, and all
     * callbacks default to doing nothing.
     */
    fun showDialogThreeOptions(
        context: Context,
        title: String? = null,
        message: String,
        positiveText: String,
        neutralText: String,
        negativeText: String,
        onPositive: () -> Unit = {},
        onNeutral: () -> Unit = {},
        onNegative: () -> Unit = {},
    ) = MaterialAlertDialogBuilder(context, R.style.AppAlertDialogTheme)
        .apply {
            title?.let {
                setTitle(it)
            }
            setMessage(message.replace("\\n", "\n"))
            setPositiveButton(positiveText) { dialog, _ ->
                dialog.dismiss()
                onPositive()
            }
            setNeutralButton(neutralText) { dialog, _ ->
                dialog.dismiss()
                onNeutral()
            }
            setNegativeButton(negativeText) { dialog, _ ->
                dialog.dismiss()
                onNegative()
            }
            setCancelable(false)
            setOnKeyListener { dialog, keyCode, event ->
                return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
            }
        }
        .show()

    /**
     * Tapping an item calls onOptionSelected with its zero-based index, so with items ["A", "B"] a
     * tap on "B" passes 1. The negative button only dismisses and reports nothing to the caller.
     */
    fun showDialogWithItems(
        context: Context,
        items: Array<String>,
        negativeText: String,
        onOptionSelected: (Int) -> Unit = {},
    ) = MaterialAlertDialogBuilder(context, R.style.AppAlertDialogTheme)
        .setItems(items) { dialogInterface, i -> onOptionSelected(i) }
        .setNegativeButton(negativeText) { dialog, _ -> dialog.dismiss() }
        .setCancelable(false)
        .setOnKeyListener { dialog, keyCode, event ->
            return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
        }
        .show()

    /**
     * This uses the builder's default theme rather than AppAlertDialogTheme. The dialog has no
     * buttons and is not cancelable, so the caller must keep the returned AlertDialog and dismiss
     * it.
     */
    fun showDialogNoButtonsProgress(
        activity: Activity,
        message: String,
    ): AlertDialog {
        val builder = MaterialAlertDialogBuilder(activity)
        val inflater = activity.layoutInflater
        // With a null parent, layout params from the layout's root element are not applied to the
        // inflated view.
        val dialogView = inflater.inflate(R.layout.dialog_progress_custom_layout, null)
        dialogView.findViewById<TextView>(R.id.tvProgressText).text = message
        builder.setView(dialogView)
        builder.setCancelable(false)
        return builder.show()
    }

    fun showDialogLoading(
        context: Context,
        showProgress: Boolean = true,
    ) = MaterialAlertDialogBuilder(context, R.style.AppAlertDialogTheme)
        .apply {
            // The transparent background leaves only the loading layout visible. With showProgress
            // false the dialog shows nothing yet still blocks back and outside taps until the
            // returned dialog is dismissed.
            setBackground(ColorDrawable(Color.TRANSPARENT))

            if (showProgress) {
                setView(R.layout.dialog_loading_layout)
            }
        }.setCancelable(false)
        .show()

    /**
     * The flow matches showDialogButtonPositive without the optional title: back is consumed and
     * the dialog can only be closed by the single button.
     */
    fun showDialogCheckingGpsQa(
        context: Context,
        message: String,
        positiveText: String,
        onPositive: () -> Unit = {},
    ) = MaterialAlertDialogBuilder(context, R.style.AppAlertDialogTheme)
        .setMessage(message.replace("\\n", "\n"))
        .setCancelable(false)
        .setOnKeyListener { dialog, keyCode, event ->
            return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
        }
        .setPositiveButton(positiveText) { dialog, which ->
            dialog.dismiss()
            onPositive()
        }
        .show()

    /**
     * The activity supplies only the translated close label, while context is used to create the
     * WebView and the dialog.
     */
    fun showWebViewDialog(
        activity: Activity,
        context: Context,
        message: String,
    ): AlertDialog {
        val webView = WebView(context)
        // A null MIME type makes WebView treat message as text/html, and a null encoding means the
        // data is not base64.
        webView.loadData(message, null, null)
        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // the URL to another app.
        webView.webViewClient = object : WebViewClient() {}
        webView.settings.javaScriptEnabled = true
        webView.settings.setSupportZoom(true)
        webView.settings.builtInZoomControls = true
        // The scale is a percentage, so content starts at 140 percent zoom.
        webView.setInitialScale(140)
        return MaterialAlertDialogBuilder(context, R.style.AppAlertDialogTheme)
            .apply {
                setView(webView)
                // This dialog is left cancelable, so back or an outside tap also closes it, and
                // the close button just dismisses it.
                setNegativeButton(activity.getTranslation(R.id.generic_error_button_close_title)) { dialog, _ ->
                    dialog.dismiss()
                }
            }
            .show()
    }

    /**
     * setCancelable is not called, so an outside tap can still close this dialog without running
     * onPositive, although back is consumed by the key listener.
     */
    fun showBatterySavingDialogPermission(
        context: Context,
        message: String,
        positiveText: String,
        onPositive: () -> Unit = {},
    ) = MaterialAlertDialogBuilder(context, R.style.AppAlertDialogTheme)
        .setMessage(message.replace("\\n", "\n"))
        .setOnKeyListener { dialog, keyCode, event ->
            return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
        }
        .setPositiveButton(positiveText) { dialog, which ->
            dialog.dismiss()
            onPositive()
        }
        .show()

    /**
     * The title, message and both labels come from translations. Back is blocked and outside taps
     * do nothing, so only the two buttons close the dialog, each then running its callback.
     */
    fun showWarningNavigationDialog(
        context: Context,
        onPositive: () -> Unit,
        onNegative: () -> Unit,
    ) = showDialogTwoOptions(
        context = context,
        title = context.getTranslation(R.id.navigation_warning_dialog_title),
        message = context.getTranslation(R.id.navigation_warning_dialog_message),
        positiveText = context.getTranslation(R.id.navigation_warning_dialog_ok_button_text),
        negativeText = context.getTranslation(R.id.navigation_warning_dialog_cancel_button_text),
        onPositive = { onPositive() },
        onNegative = { onNegative() },
    )
}
