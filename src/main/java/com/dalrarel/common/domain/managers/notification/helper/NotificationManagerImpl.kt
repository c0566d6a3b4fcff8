/*
 * Posts and updates Android notifications, caching per id the builder and the template last
 * applied, so repeated calls re-set only the fields that changed. On Android O and later the
 * constructor registers one high-importance channel per enum value before any notification is
 * built. createOrUpdateNotification patches the cached builder, may vibrate, stores the new pair,
 * then builds and posts it under the same id. removeNotification drops the cache entry and cancels
 * the posted notification.
 */
package com.dalrarel.common.domain.managers.notification.helper

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dalrarel.common.domain.R
import com.dalrarel.common.domain.core.extension.notDeepEqualTo

class NotificationManagerImpl(
    private val context: Context
) : INotificationManager {
    /**
     * Keyed by notification id; the second element is the template last applied and is what the
     * next call diffs against.
     */
    private val notifications: MutableMap<Int, Pair<NotificationCompat.Builder, RequestNotificationTemplate>>

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            INotificationManager.NotificationChannels.values().forEach {
                createNotificationChannel(it)
            }
        }
        notifications = mutableMapOf()
    }

    override fun createOrUpdateNotification(id: Int, requestTemplate: RequestNotificationTemplate) {
        val currentPairValue = notifications[id]
        val builder =
            currentPairValue?.first ?: NotificationCompat.Builder(context, "ALERTS_CHANNEL")
        val currentBuilderArguments = currentPairValue?.second
        // Each setting is applied when there is no previous template or the value differs from it;
        // a null smallIcon falls back to the launcher icon.
        if (currentBuilderArguments == null || currentBuilderArguments.smallIcon != requestTemplate.smallIcon)
            builder.setSmallIcon(requestTemplate.smallIcon ?: R.mipmap.ic_launcher)
        if (currentBuilderArguments == null || currentBuilderArguments.title != requestTemplate.title)
            builder.setContentTitle(requestTemplate.title)
        if (currentBuilderArguments == null || currentBuilderArguments.body != requestTemplate.body)
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(requestTemplate.body))
        if (currentBuilderArguments == null || currentBuilderArguments.discard != requestTemplate.discard)
            // discard true makes the notification not ongoing, so the user can swipe it away.
            builder.setOngoing(!requestTemplate.discard)
        if (currentBuilderArguments == null || currentBuilderArguments.onlyAlertOnce != requestTemplate.onlyAlertOnce)
            builder.setOnlyAlertOnce(requestTemplate.onlyAlertOnce)
        val actions = requestTemplate.actions
        val currentActions = currentBuilderArguments?.actions
        // Null actions leave whatever actions the builder already has; otherwise they are replaced
        // only when the list differs, and clearing first is needed because addAction appends.
        if (actions != null && (currentActions == null || currentActions.notDeepEqualTo(actions)))
        {
            clearActionsForBuilder(builder)
            actions.forEach {
                // An action without an icon is given -1 as its icon id.
                builder.addAction(NotificationCompat.Action(it.icon ?: -1, it.text, it.pendingIntent))
            }
        }
        // These are applied on every call, so the timestamp is refreshed on each update.
        builder
            .setWhen(System.currentTimeMillis())
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setLights(Color.BLUE, 3000, 3000)
            .setCategory(NotificationCompat.CATEGORY_REMINDER)
        requestTemplate.contentIntent?.let { builder.setContentIntent(it) }

        if (requestTemplate.vibrate) {
            // Values are milliseconds, starting with a delay and then alternating on and off, 1000
            // ms in total; the -1 repeat index plays the pattern once.
            val pattern = longArrayOf(100, 100, 100, 100, 100, 500)
            val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createWaveform(pattern, -1))
            } else {
                v.vibrate(pattern, -1)
            }
        }
        // Stored before posting so the next call for this id compares against this template.
        notifications[id] = Pair(builder, requestTemplate)
        val n = builder.build()
        showNotification(id, n)
    }

    override fun removeNotification(id: Int) {
        // The cancel runs even when the id was never cached here.
        notifications.remove(id)
        NotificationManagerCompat.from(context).cancel(id)
    }

    // NotificationCompat.Builder has no API to remove actions, so its private list is replaced via reflection
    @SuppressLint("DiscouragedPrivateApi")
    private fun clearActionsForBuilder(notificationBuilder:NotificationCompat.Builder) {
        // If the field is missing or inaccessible the exception is swallowed, the old actions
        // remain and the new ones are appended after them.
        try {
            val f = notificationBuilder.javaClass.getDeclaredField("mActions")
            f.isAccessible = true
            f.set(notificationBuilder, ArrayList<Any>())
        } catch (e: NoSuchFieldException) {
            // Ignore
        } catch (e: IllegalAccessException) {
            // Ignore
        }
    }

    private fun showNotification(notificationId: Int, notification: Notification) {
        NotificationManagerCompat.from(context).notify(notificationId, notification)
    }

    @SuppressLint("WrongConstant")
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(notificationChannels: INotificationManager.NotificationChannels) {
        // The enum name serves as both channel id and visible name, which is why the
        // ALERTS_CHANNEL string above matches a registered channel.
        val channel =  NotificationChannel(notificationChannels.name, notificationChannels.name, NotificationManager.IMPORTANCE_HIGH)
        NotificationManagerCompat.from(context).createNotificationChannel(channel)
    }
}
