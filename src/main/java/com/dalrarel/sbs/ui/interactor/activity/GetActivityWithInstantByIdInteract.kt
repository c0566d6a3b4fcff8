/*
 * Fetches one activity together with its instants by a string id and hands it to callbacks. The
 * factory wires in the activity repository from the application. Any Exception is printed and then
 * given to onError.
 */
package com.dalrarel.sbs.ui.interactor.activity

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.activity.Activity
import com.dalrarel.sbs.persistence.api.activity.IActivityRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryActivityRepo
import kotlin.jvm.JvmStatic

class GetActivityWithInstantByIdInteract private constructor(private val activityRepo: IActivityRepo){

    companion object{

        @JvmStatic
        fun getInstance(application: IApplicationAware): GetActivityWithInstantByIdInteract {
            val activityRepo = DalrarelOneFactoryActivityRepo.getActivityRepo(application)

            return GetActivityWithInstantByIdInteract(
                activityRepo
            )
        }

    }

    suspend fun execute(uuidActivity: String, onSuccess: (Activity) -> Unit, onError: (Exception) -> Unit){
        try{
            // Because onSuccess runs inside the try, an exception thrown by the callback also
            // reaches onError.
            onSuccess(activityRepo.findWithInstantsById(uuidActivity))
        }catch(e : Exception){
            e.printStackTrace()
            onError(e)
        }

    }
}
