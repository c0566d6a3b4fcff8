/*
 * A singleton function object that supplies a MeasuresManager by wiring the app's user and
 * preferences repositories into a GetPreferencesInteract and passing it to
 * MeasuresManager.getInstance. It reads DalrarelOneApp.INSTANCE, so that instance must be set
 * before the first call. Whether repeated calls share instances depends on the two getInstance
 * factories.
 */
package com.dalrarel.sbs.ui.features.main.monitor.navigation.mapboxActivity

import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp

object MeasuresManagerProvider : () -> MeasuresManager {
    /**
     * Each call builds the interactor from the app's user and preferences repositories.
     */
    override operator fun invoke() : MeasuresManager {
        val getPreferencesInteract = GetPreferencesInteract.getInstance(
            DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
            DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE),
        )
        return MeasuresManager.getInstance(getPreferencesInteract)
    }
}
