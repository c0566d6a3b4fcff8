/*
 * Contract for posting, updating and cancelling notifications by integer id, plus the channel
 * names used.
 */
package com.dalrarel.common.domain.managers.notification.helper

interface INotificationManager {
    enum class NotificationChannels {
        ALERTS_CHANNEL,
        COMMON_CHANNEL
    }

    fun createOrUpdateNotification(id: Int, requestTemplate: RequestNotificationTemplate)
    fun removeNotification(id: Int)
}
