package com.dalrarel.sbs.managers.activity

import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.interactor.activity.GetLastActivityInterruptedWithInstantInteract

/**
 * At application level: checks whether there exists any previous activity interrupted into the data store
 * or new activity starts
 * */
internal suspend fun checkInterruptedActivity(){
    // A found activity is restored only if none is loaded; on error the interrupted one is
    // cleared.
    GetLastActivityInterruptedWithInstantInteract.getInstance(DalrarelOneApp.INSTANCE)
        .execute (
            onSuccess = InterruptedActivityFoundCallback,
            onError = InterruptedActivityErrorCallback,
        )
}
