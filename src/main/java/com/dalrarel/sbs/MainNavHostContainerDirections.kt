/*
 * Builds navigation requests for the app's global actions, such as route detail, news, route
 * creation, monitor, e-bike errors, tutorials, a health-permission dialog and adding a bike. The
 * class has a private constructor, so it is never instantiated, and callers go only through its
 * companion factories. Actions without arguments become ActionOnlyNavDirections. Actions with
 * arguments are wrapped in private data classes that pair a fixed action id with a Bundle built on
 * demand. Each Bundle key has to match the argument name the target destination reads, because the
 * Navigation component passes this Bundle on unchanged.
 */
package com.dalrarel.sbs

import android.bluetooth.le.ScanResult
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MainNavHostContainerDirections private constructor() {
  private data class ActionGlobalRouteDetailFragment(
    public val routeId: Int,
    public val isFromCreateRoute: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_routeDetailFragment

    /**
     * A new Bundle is built on every read. isFromCreateRoute is always written, so the destination
     * sees false when the caller omits it.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("routeId", this.routeId)
        result.putBoolean("isFromCreateRoute", this.isFromCreateRoute)
        return result
      }
  }

  private data class ActionGlobalNewsDetailsFragment(
    public val contentId: Int,
    public val title: String,
    public val content: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_newsDetailsFragment

    /**
     * All three values are required and non-null, so every key is present with a real value.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("contentId", this.contentId)
        result.putString("title", this.title)
        result.putString("content", this.content)
        return result
      }
  }

  private data class ActionGlobalCreateRouteFragment(
    public val fileName: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_createRouteFragment

    /**
     * fileName may be null. putString still stores the key with a null value, so the destination
     * finds the key even when no file was given.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fileName", this.fileName)
        return result
      }
  }

  /**
   * When the caller passes nothing, the default -1 is written into the Bundle as is. No other
   * value is substituted.
   */
  private data class ActionGlobalToMonitorFragment(
    public val action: Int = -1
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_monitorFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("action", this.action)
        return result
      }
  }

  private data class
      ActionGlobalErrorOptionsEbikeFragment(
    public val serial: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_ErrorOptionsEbikeFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("serial", this.serial)
        return result
      }
  }

  /**
   * title defaults to an empty string rather than null, so the title key always holds a non-null
   * string.
   */
  private data class
      ActionGlobalTutorialDetailFragment(
    public val content: String,
    public val title: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_tutorialDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("content", this.content)
        result.putString("title", this.title)
        return result
      }
  }

  /**
   * isFinish is always written and is false unless the caller asks otherwise.
   */
  private data class ActionGlobalPermissionHealthDialog(
    public val isFinish: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_permissionHealthDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFinish", this.isFinish)
        return result
      }
  }

  /**
   * scanResults may be null, and null is the default.
   */
  private data class ActionGlobalAddBikeFragment(
    public val scanResults: Array<ScanResult>? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_addBikeFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is scan_results, not the property name, so the receiving side must read that
        // exact string. A null array is stored under the key as a null entry.
        result.putParcelableArray("scan_results", this.scanResults)
        return result
      }
  }

  /**
   * Factories for argument-free actions return ActionOnlyNavDirections, whose Bundle is empty. The
   * others return the private data classes above, so two requests built from equal values compare
   * equal.
   */
  public companion object {
    public fun actionGlobalAddBikeFragment(scanResults: Array<ScanResult>? = null): NavDirections =
        ActionGlobalAddBikeFragment(scanResults)

    public fun actionGlobalHrOptionsSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_hrOptionsSettingsFragment)

    public fun actionGlobalEngineMapFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_engineMapFragment)

    public fun actionGlobalRouteDetailFragment(routeId: Int, isFromCreateRoute: Boolean = false):
        NavDirections = ActionGlobalRouteDetailFragment(routeId, isFromCreateRoute)

    public fun actionGlobalNewsDetailsFragment(
      contentId: Int,
      title: String,
      content: String
    ): NavDirections = ActionGlobalNewsDetailsFragment(contentId, title, content)

    public fun actionGlobalCreateRouteFragment(fileName: String?): NavDirections =
        ActionGlobalCreateRouteFragment(fileName)

    public fun actionGlobalToContainerDetailActivityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_containerDetailActivityFragment)

    public fun actionGlobalPermissionHealthDialog(isFinish: Boolean = false): NavDirections =
        ActionGlobalPermissionHealthDialog(isFinish)

    /**
     * The default of -1 matches the data class default, so omitting the argument at either level
     * gives the same Bundle.
     */
    public fun actionGlobalToMonitorFragment(action: Int = -1): NavDirections =
        ActionGlobalToMonitorFragment(action)

    public fun actionGlobalToHelpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_helpFragment)

    public fun actionGlobalErrorOptionsEbikeFragment(serial: String): NavDirections =
        ActionGlobalErrorOptionsEbikeFragment(serial)

    public fun actionGlobalTutorialDetailFragment(content: String, title: String = ""): NavDirections
        = ActionGlobalTutorialDetailFragment(content, title)
  }
}
