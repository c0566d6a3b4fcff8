package com.dalrarel.common.android.permissions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Writing the system settings (screen brightness). The user grants it on a system screen, not in
 * a dialog, so there is no request code.
 */
class PermissionSettings {
    /**
     * True when the app may write the system settings. Otherwise the system screen that grants it
     * is opened and false is returned.
     */
    fun checkPermissionAndRequestIfNotGranted(activity: Activity): Boolean {
        if (Settings.System.canWrite(activity)) return true
        activity.startActivity(
            Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.packageName))
        )
        return false
    }
}
