package com.dalrarel.common.ui.core.extension

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Color
import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.ConfigurationCompat
import java.util.Locale
import com.dalrarel.common.domain.core.extension.alphaColor
import com.dalrarel.common.ui.R
import com.google.android.material.R as MaterialR

fun Context.findAppCompatActivity(): AppCompatActivity? {
    fun innerFindAppCompatActivity(ctx: Context?): AppCompatActivity? = when (ctx) {
        is AppCompatActivity -> ctx
        is ContextWrapper -> innerFindAppCompatActivity(ctx.baseContext)
        else -> null
    }
    return innerFindAppCompatActivity(this)
}

/**
 * Handles checking for a hardware module in a backwards compatible way.
 *
 * @return true if a biometric sensor is available
 */
@Suppress("DEPRECATION")
fun Context.isBiometricHardwareDetected(): Boolean {
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        val fingerprintManager = FingerprintManagerCompat.from(this)
        fingerprintManager.isHardwareDetected
    } else {
        val biometricManager = getSystemService(BiometricManager::class.java)
        // A null manager means no hardware. Only the no-hardware and hardware-unavailable codes
        // give false, so a code such as none-enrolled still counts as detected.
        when (biometricManager?.canAuthenticate()) {
            null -> false
            BiometricManager.BIOMETRIC_SUCCESS ->
                true
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE, -> false
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE, -> false
            else -> true
        }
    }
}

@Suppress("DEPRECATION")
fun Context.hasEnrolledFingerprints(): Boolean {
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        val fingerprintManager = FingerprintManagerCompat.from(this)
        fingerprintManager.hasEnrolledFingerprints()
    } else {
        val biometricManager = getSystemService(BiometricManager::class.java)

        // Only a none-enrolled result or a null manager gives false; any other canAuthenticate
        // code counts as enrolled.
        biometricManager != null && biometricManager.canAuthenticate() != BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
    }
}

/**
 * Handles checking for biometric authentication in a backwards compatible way.
 *
 * @return true if biometric auth is available
 */
fun Context.isBiometricsAvailable(): Boolean {
    return isBiometricHardwareDetected() && hasEnrolledFingerprints()
}

fun Context.getMobileLanguage(): String {
    // Reads the system configuration, so a locale set only on this Context is not reflected.
    val locales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)

    return if (!locales.isEmpty) {
        // Turns the BCP 47 tag into underscore form, e.g. "en-US" becomes "en_US".
        locales[0]!!.toLanguageTag().replace("-", "_")
    } else {
        "en_US"
    }
}

/**
 * The locale of the phone's own settings, like [getMobileLanguage]; this locale when the system
 * gives none.
 */
val Locale.mobileLocale: Locale
    get() = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0] ?: this

/**
 * Convert px values to dp values.
 *
 * @param pxValue px values from the outside world
 * @return After the conversion dp value
 */
fun Context.px2dp(pxValue: Float): Int {
    val scale = resources.displayMetrics.density
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pxValue, resources.displayMetrics)
    // For example, 100px at density 3 gives 33.33 + 0.5, which truncates to 33.
    return (pxValue / scale + 0.5f).toInt()
}

/**
 * Convert dp values to px values.
 *
 * @param dipValue dp values from the outside world
 * @return After the conversion px value
 */
fun Context.dp2px(dipValue: Float): Int {
    val scale = resources.displayMetrics.density
    // Adding 0.5 before truncating rounds non-negative values to the nearest int, e.g. 10dp at
    // density 2.75 gives 27.5 + 0.5 = 28.
    return (dipValue * scale + 0.5f).toInt()
}

/**
 * Convert px values to sp values.
 *
 * @param pxValue px values from the outside world
 * @return After the conversion sp value
 */
fun Context.px2sp(pxValue: Float): Int {
    // scaledDensity includes the user's font-size setting, so results change with it.
    val fontScale = resources.displayMetrics.scaledDensity
    return (pxValue / fontScale + 0.5f).toInt()
}

/**
 * Convert sp values  to px values.
 *
 * @param spValue sp values from the outside world
 * @return After the conversion px value
 */
fun Context.sp2px(spValue: Float): Int {
    val fontScale = resources.displayMetrics.scaledDensity
    return (spValue * fontScale + 0.5f).toInt()
}

/**
 * Returns a boolean indicating if the UI Mode is `Night UI Mode`.
 *
 * @return A boolean indicating if the UI Mode is `Night UI Mode`
 */
fun Context.isNightMode(): Boolean {
    // Night mode is the negation of the isLightMode resource, so it follows whichever
    // configuration qualifier supplies that bool.
    return resources.getBoolean(R.bool.isLightMode).not()
}

fun Context.getDisabledColor(@ColorRes idColorRes: Int): Int {
    val outValue = TypedValue()
    this.resources.getValue(
        MaterialR.dimen.material_emphasis_disabled,
        outValue, true
    )
    return ContextCompat.getColor(this, idColorRes).alphaColor(outValue.float)
}

fun Context.getColorFromAttr(
    @AttrRes attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    // The result of resolveAttribute is ignored, so an unresolved attribute returns the existing
    // data, which is 0 for a fresh TypedValue.
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.data
}

fun Context.getColorResourceIdFromAttr(
    @AttrRes attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.resourceId
}

fun Context.getPrimaryColor(): Int = getColorFromAttr(R.attr.themePrimaryColor)

@get:JvmName("primaryColor")
val Context.primaryColor: Int
    get() = getPrimaryColor()

fun Context.getPrimaryColorText(): Int = getColorFromAttr(R.attr.themePrimaryColorText)

/**
 * Alpha is ignored; false only when all three RGB channels match exactly. parseColor throws on an
 * unrecognised string.
 */
fun Context.isContrastingGradient(gradientColor: String): Boolean {
    val backgroundColor = ContextCompat.getColor(this, R.color.colorAppBackground)
    val setColor = Color.parseColor(gradientColor)
    return Color.red(backgroundColor) != Color.red(setColor) ||
            Color.green(backgroundColor) != Color.green(setColor) ||
            Color.blue(backgroundColor) != Color.blue(setColor)
}
