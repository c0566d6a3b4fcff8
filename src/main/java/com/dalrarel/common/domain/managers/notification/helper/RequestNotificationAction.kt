/*
 * Describes one notification button: its label, optional icon and tap intent.
 */
package com.dalrarel.common.domain.managers.notification.helper

import android.app.PendingIntent

data class RequestNotificationAction(
    val id: Int,
    val text: String,
    val icon: Int? = null,
    val pendingIntent: PendingIntent? = null
)
