/*
 * Looks up a route activity by id, from the user's own activities or from other users' by a flag,
 * returning it directly or through success and error callbacks.
 */
package com.dalrarel.sbs.ui.interactor.route

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.route.ActivityProcessed
import com.dalrarel.sbs.persistence.api.route.IRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryRouteRepo

class GetActivitiesByIdInteract private constructor(
  private val routeRepo: IRouteRepo
) {

  suspend fun execute(routeId: Int, isMine: Boolean = false): ActivityProcessed? =
    if (isMine) routeRepo.getUserActivityById(routeId) else routeRepo.getActivityOfOtherUsersById(routeId)

  suspend fun execute(
    routeId: Int,
    isMine: Boolean = false,
    onSuccess: (ActivityProcessed?) -> Unit,
    onError: (Exception) -> Unit
  ) {
    val result: ActivityProcessed? = try {
      execute(routeId, isMine)
    } catch (e: Exception) {
      e.printStackTrace()
      onError(e)
      // Returning here keeps onSuccess from running after a failed fetch.
      return
    }
    // Exceptions thrown inside onSuccess also go to onError, so onError can run after onSuccess
    // has begun.
    try {
      onSuccess(result)
    } catch (e: Exception) {
      e.printStackTrace()
      onError(e)
    }
  }

  companion object {
    @JvmStatic
    fun getInstance(application: IApplicationAware) = GetActivitiesByIdInteract(
      DalrarelOneFactoryRouteRepo.getRouteRepo(application)
    )
  }
}
