/*
 * Formats an axis value as hours, minutes and seconds, reading the value as milliseconds. Each
 * call fetches MeasuresManager again, using repositories looked up in ServiceLocator by their
 * class string. Those repositories must be registered before the first label is drawn.
 */
package com.dalrarel.common.ui.core.platform.views.charts

import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.utils.ServiceLocator

class HHmmssAxisFormat : AxisFormat {

    override fun format(value: Float): String {
        val timeLong = value.toLong()
        return MeasuresManager.getInstance(
            GetPreferencesInteract.getInstance(
                ServiceLocator.get<IUserRepo>(IUserRepo::class.toString()),
                ServiceLocator.get<IPreferencesRepo>(IPreferencesRepo::class.toString())
            )
        ).formatTimeHHMMSS((timeLong / 1000).toInt())
    }
}
