/*
 * Lists the states of the health permission update: loading, accepted, declined, or failed with
 * the exception that caused it.
 */
package com.dalrarel.sbs.ui.features.main.monitor.permision

sealed class PermissionHealthStatus {
  object PermissionHealthLoading : PermissionHealthStatus()
  object PermissionHealthSuccessfullyAccepted : PermissionHealthStatus()
  object PermissionHealthSuccessfullyDeclined : PermissionHealthStatus()
  class PermissionHealthFail(val ex: Exception) : PermissionHealthStatus()
}
