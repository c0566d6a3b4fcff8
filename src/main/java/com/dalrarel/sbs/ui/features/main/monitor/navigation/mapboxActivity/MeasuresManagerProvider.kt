package com.dalrarel.sbs.ui.features.main.monitor.navigation.mapboxActivity

import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp

object MeasuresManagerProvider : () -> MeasuresManager {
    /**
     * Each call builds the interactor from the app's user and preferences repositories;
     * DalrarelOneApp.INSTANCE must implement IApplicationAware or the casts throw.
     */
    override operator fun invoke() : MeasuresManager {
        val getPreferencesInteract = GetPreferencesInteract.getInstance(
            DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE as IApplicationAware),
            DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE as IApplicationAware),
        )
        return MeasuresManager.getInstance(getPreferencesInteract)
    }
}
