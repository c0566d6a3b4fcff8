/*
 * Extension functions that run biometric authentication from an activity or fragment and report
 * the outcome through caller-supplied lambdas. fingerprintValidation picks one of three paths: it
 * shows the system prompt, offers enrollment through a two-option dialog when only the hardware is
 * detected, or calls onNotAvailable. showBiometricPrompt wraps BiometricPrompt and turns its
 * callback events into those lambdas. The Fragment overloads forward to the host activity or
 * context.
 */
package com.dalrarel.common.ui.core.extension

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.dialog.Dialogs

/**
 * The enrollment intent is started with this request code so the activity's result handler can
 * tell when the user returns from settings.
 */
const val REQUESTCODE_FINGERPRINT_ENROLLMENT = 2345

fun FragmentActivity.startFingerprintEnrollment() {
    startActivityForResult(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Intent(Settings.ACTION_FINGERPRINT_ENROLL)
        } else {
            Intent(Settings.ACTION_SECURITY_SETTINGS)
        },
        REQUESTCODE_FINGERPRINT_ENROLLMENT
    )
}

fun FragmentActivity.showBiometricPrompt(
    title: String,
    description: String,
    cancel: String,
    onSuccess: () -> Unit = { },
    onFailed: () -> Unit = { },
    onCancel: () -> Unit = { },
    onError: (Int, CharSequence) -> Unit = { _, _ -> }
) {
    // The main executor makes every callback below run on the UI thread.
    val executor = ContextCompat.getMainExecutor(this)
    val biometricPrompt =
        BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(
                errorCode: Int,
                errString: CharSequence
            ) {
                super.onAuthenticationError(errorCode, errString)
                // The negative button, a system cancel and a user cancel all map to onCancel. Any
                // other code, such as a lockout, goes to onError with the system's message.
                when (errorCode) {
                    BiometricPrompt.ERROR_NEGATIVE_BUTTON,
                    BiometricPrompt.ERROR_CANCELED,
                    BiometricPrompt.ERROR_USER_CANCELED -> onCancel()
                    else -> onError(errorCode, errString)
                }
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                onSuccess()
            }

            // This fires when a biometric is read but not recognised while the prompt stays open,
            // so onFailed can run several times before a success or an error.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                onFailed()
            }
        })
    // The negative button text must be non-empty, because the builder rejects an empty one when
    // device credentials are not allowed.
    val promptInfo = BiometricPrompt.PromptInfo.Builder()
        .setTitle(title)
        .setDescription(description)
        .setConfirmationRequired(false)
        .setNegativeButtonText(cancel)
        .build()
    biometricPrompt.authenticate(promptInfo)
}

fun FragmentActivity.fingerprintValidation(
    onSuccess: () -> Unit = { },
    onFailed: () -> Unit = { },
    onNotAvailable: () -> Unit = { },
    onCancel: () -> Unit = { },
    onError: (Int, CharSequence) -> Unit = { _, _ -> },
) {
    if (isBiometricsAvailable()) {
        showBiometricPrompt(
            getTranslation(R.id.login_dialog_biometric_title_text),
            getTranslation(R.id.login_dialog_biometric_title_description),
            getTranslation(R.id.login_button_biometric_cancel_text),
            { onSuccess() },
            { onFailed() },
            { onCancel() },
            { code, string -> onError(code, string) }
        )
    } else if (isBiometricHardwareDetected()) { // Biometrics hardware detected, but biometrics not available or no biometrics enrolled
        // The positive option launches enrollment and the negative option counts as a cancel.
        // Neither option calls onNotAvailable.
        Dialogs.showDialogTwoOptions(
            this,
            message = getTranslation(R.id.login_dialog_biometric_title_description),
            positiveText = getTranslation(R.id.login_button_biometric_accept_text),
            negativeText = getTranslation(R.id.login_button_biometric_cancel_text),
            onPositive = { startFingerprintEnrollment() },
            onNegative = { onCancel() }
        )
    } else {
        onNotAvailable()
    }
}

fun Fragment.fingerprintValidation(
    onSuccess: () -> Unit = { },
    onFailed: () -> Unit = { },
    onNotAvailable: () -> Unit = { },
    onCancel: () -> Unit = { },
    onError: (Int, CharSequence) -> Unit = { _, _ -> }
) {
    // The nullable check is also true when activity is null. The safe call then yields null and
    // the elvis operator calls onFailed. A host activity that is not an AppCompatActivity takes
    // the else branch.
    if (activity is AppCompatActivity?) {
        (activity as AppCompatActivity?)?.fingerprintValidation(
            onSuccess = onSuccess,
            onFailed = onFailed,
            onNotAvailable = onNotAvailable,
            onCancel = onCancel,
            onError = onError
        ) ?: onFailed()
    } else {
        onFailed()
    }
}

/**
 * A fragment with no context, for example one that is not attached, reports false instead of
 * throwing.
 */
fun Fragment.isBiometricsAvailable(): Boolean = if (context != null) {
    context!!.isBiometricsAvailable()
} else {
    false
}
