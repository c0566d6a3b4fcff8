/*
 * Lazily creates one shared notification manager from the application context and returns that
 * same instance on each later call.
 */
package com.dalrarel.common.domain.managers.notification

import com.dalrarel.common.domain.managers.notification.helper.INotificationManager
import com.dalrarel.common.domain.managers.notification.helper.NotificationManagerImpl
import com.dalrarel.common.models.app.IApplicationAware

object FactoryNotificationManager {
    var notificationManager: INotificationManager? = null

    fun getNotificationManager(app: IApplicationAware): INotificationManager {
        // Only the first call's context is used; later calls ignore their argument.
        if (notificationManager == null) notificationManager = NotificationManagerImpl(app.appContext)
        return notificationManager as INotificationManager
    }
}
