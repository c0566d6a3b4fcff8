package com.dalrarel.sbs.managers.alerts.types

import android.content.res.Resources
import com.dalrarel.common.domain.core.languages.LanguageResourcesManager
import com.dalrarel.sbs.managers.alerts.IAlertSchedulerDelegate
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryLanguageStringsRepo
import com.dalrarel.sbs.ui.DalrarelOneApp

abstract class SupportAlertScheduled : IAlertScheduled {

    // region OVERRIDES

    override fun compareTo(other: IAlertScheduled): Int {
        // Orders by the enum's declaration position. Two different alerts with the same priority
        // compare as 0 even though equals tells them apart by id.
        return if (priority.ordinal > other.priority.ordinal) 1
        else if (priority.ordinal < other.priority.ordinal) -1
        else 0
    }

    /**
     * Equality is by id alone, so any two instances of the same alert class are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is IAlertScheduled) {
            return false
        }
        if (other === this) {
            return true
        }
        return id == other.id
    }

    /**
     * 3000 ms, i.e. 3 seconds.
     */
    override val durationInMillis = DEFAULT_NOTIFICATION_DURATION_IN_MILLIS

    override val requireSystemNotification: Boolean = true

    // endregion

    // region FIELDS

    protected var alertSchedulerDelegate: IAlertSchedulerDelegate? = null

    // endregion

    // region COMPANION OBJECT

    companion object {
        private const val DEFAULT_NOTIFICATION_DURATION_IN_MILLIS: Long = 3000
    }

    // endregion

    // region OVERRIDES

    override var isActive: Boolean = false

    override fun onAttach(alertSchedulerDelegate: IAlertSchedulerDelegate) {
        this.alertSchedulerDelegate = alertSchedulerDelegate
    }

    // endregion

    // region METHODS

    /**
     * Find the translation in the current language
     */
    protected fun findTranslation(id: Int): String {
        // Looked up on every call, so title and message follow the current language. This needs
        // DalrarelOneApp.INSTANCE to be set.
        val resources: Resources = DalrarelOneApp.INSTANCE.resources
        return LanguageResourcesManager.getInstance(DalrarelOneFactoryLanguageStringsRepo.getLanguageStringRepo(DalrarelOneApp.INSTANCE))
            .getTranslation(resources, id)
    }

    //endregion
}
