/*
 * Builds the navigation action that opens the container detail screen: the companion factory wraps
 * a route id and an ownership flag in a NavDirections whose argument Bundle carries them under the
 * keys routeId and isMine.
 */
package com.dalrarel.sbs

import android.os.Bundle
import androidx.navigation.NavDirections

class YouNavGraphDirections private constructor() {
  private data class ActionGlobalToContainerDetailActivityFragment(
    public val routeId: Int,
    public val isMine: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_to_containerDetailActivityFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read, and isMine is always written, as true when the
        // caller leaves it out.
        val result = Bundle()
        result.putInt("routeId", this.routeId)
        result.putBoolean("isMine", this.isMine)
        return result
      }
  }

  companion object {
    public fun actionGlobalToContainerDetailActivityFragment(routeId: Int, isMine: Boolean =
        true): NavDirections = ActionGlobalToContainerDetailActivityFragment(routeId, isMine)
  }
}
