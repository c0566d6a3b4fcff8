/*
 * Describes the outcome of a routes load: a success with items and a total, a not-found case, or
 * an error that wraps the exception.
 */
package com.dalrarel.sbs.ui.features.main.routes

import com.dalrarel.sbs.ui.features.main.routes.adapter.RouteDataItem

sealed class RoutesOperationResult {
  /**
   * routes is a Set, so equal items are stored once, and isNextPage can still be changed after
   * creation.
   */
  data class LoadingRoutesSuccess(
    val routes: Set<RouteDataItem>,
    val total: Int,
    var isNextPage: Boolean = false,
  ) : RoutesOperationResult()

  data class LoadingRoutesNotFound(var isNextPage: Boolean = false) : RoutesOperationResult()

  data class LoadingRoutesError(val ex: Exception) : RoutesOperationResult()
}
