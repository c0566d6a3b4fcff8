/*
 * Reports a non-fatal error to Firebase Crashlytics and attaches device and bike context as custom
 * keys. sendError collects the keys with three private helpers for locale, Play services
 * availability and install source. It sets those keys on the Crashlytics instance and then records
 * a RuntimeException whose message is title.
 */
package com.dalrarel.sbs.helpers

import android.content.Context
import android.os.Build
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalrarel.common.models.objects.ebike.Ebike
import java.util.Locale

object CrashlyticsHelper {
  fun sendError(
    context: Context,
    title: String,
    errorMessage: String,
    newFirmwareFileName: String
  ) {
    val customKeysAndValues: CustomKeysAndValues.Builder = CustomKeysAndValues.Builder()
    // Falls back to "-" when no ebike model or serial is loaded.
    val ebikeSerialNumber: String = Ebike.objectModel.model?.serial ?: "-"
    customKeysAndValues.putString("ebikeSerialNumber", ebikeSerialNumber)
    customKeysAndValues.putString("errorMessage", errorMessage)
    customKeysAndValues.putString("newFirmwareFileName", newFirmwareFileName)
    // Index 0 holds the ABI the device prefers most.
    customKeysAndValues.putString("abi", Build.SUPPORTED_ABIS[0])
    customKeysAndValues.putString("locale", getLocale(context).toString())
    customKeysAndValues.putBoolean("isGooglePlayServicesAvailable", isGooglePlayServicesAvailable(context))
    val source: String? = getInstallSource(context)
    // The installSource key is left out entirely below Android 11, or when the initiating package
    // is unknown.
    if (source != null) customKeysAndValues.putString("installSource", source)

    val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    // Keys are set before the exception is recorded so that this report carries them.
    crashlytics.setCustomKeys(customKeysAndValues.build())
    crashlytics.recordException(RuntimeException(title))
  }

  private fun getLocale(context: Context): Locale {
    // From Android 7 the configuration holds a list of locales, and its first entry is the primary
    // locale.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      context.resources.configuration.locales.get(0)
    } else {
      @Suppress("DEPRECATION")
      context.resources.configuration.locale
    }
  }

  private fun isGooglePlayServicesAvailable(context: Context): Boolean {
    return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
  }

  private fun getInstallSource(context: Context): String? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      context.packageManager.getInstallSourceInfo(context.packageName).initiatingPackageName
    } else {
      null
    }
  }
}
