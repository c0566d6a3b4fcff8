/*
 * Immutable description of a notification's content and behaviour; NotificationManagerImpl
 * compares successive instances field by field to decide which builder settings to re-apply.
 * Defaults give a dismissable, non-vibrating notification that alerts only once.
 */
package com.dalrarel.common.domain.managers.notification.helper

import android.app.PendingIntent
import android.text.SpannableString

data class RequestNotificationTemplate (
    val title: SpannableString,
    val smallIcon: Int? = null,
    val body: String? = null,
    val vibrate: Boolean = false,
    val onlyAlertOnce: Boolean = true,
    val discard: Boolean = true,
    val contentIntent: PendingIntent? = null,
    val channel: INotificationManager.NotificationChannels = INotificationManager.NotificationChannels.COMMON_CHANNEL,
    val actions: List<RequestNotificationAction>? = null
)
