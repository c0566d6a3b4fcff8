/*
 * Starts and stops the background LocationService from anywhere in the app, and keeps the last
 * context and service intent in this singleton. restartService links the two calls: a start sets
 * it true and a stop sets it false. On Android 8 and later the start is posted to the main looper,
 * and it is skipped if a stop has cleared the flag before the post runs. Every failure is caught
 * and printed, never thrown.
 */
package com.dalrarel.sbs.managers

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import com.dalrarel.sbs.services.LocationService

object LocationServiceManager {

    private var appContext: Context? = null
    private var mServiceIntent: Intent? = null

    var restartService: Boolean = true

    fun startServiceIfNotAlreadyRunning(appContext: Context) {
        try {
            Log.i("LOG640", "LocationServiceManager CHECK startServiceIfNotAlreadyRunning()")
            this.appContext = appContext
            restartService = true
            mServiceIntent = Intent(appContext, LocationService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The flag and the intent are read again when the posted block runs, not when it
                // is queued.
                Handler(Looper.getMainLooper()).post {
                    if (restartService && mServiceIntent != null) {
                        try {
                            ContextCompat.startForegroundService(appContext, mServiceIntent!!)
                            appContext.startService(mServiceIntent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } else {
                if (mServiceIntent != null) {
                    try {
                        ContextCompat.startForegroundService(appContext, mServiceIntent!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopService(appContext: Context) {
        try {
            Log.i("LOG640", "LocationServiceManager.stopService()")
            this.appContext = appContext
            restartService = false
            // mServiceIntent is set only by a start call, so this stops the intent from the latest
            // start.
            appContext.stopService(mServiceIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
