/*
 * Builds the navigation requests that leave the bike options menu screen, each pairing a
 * destination action id with the arguments that destination expects in a Bundle. Callers use only
 * the companion's factory functions. The private data classes hold the arguments and pack them
 * into a fresh Bundle whenever arguments is read. Argument-free actions use
 * ActionOnlyNavDirections, and the global actions forward to MainNavHostContainerDirections so
 * this screen reaches app-wide destinations with the same defaults.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.options

import android.bluetooth.le.ScanResult
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.sbs.MainNavHostContainerDirections
import com.dalrarel.sbs.R
import java.io.Serializable

/**
 * The private constructor means no instance can be made, so the class serves only as a holder for
 * its companion functions.
 */
public class OptionsBikeFragmentDirections private constructor() {
  /**
   * Holds the serial for the e-bike information screen; as a data class, two instances with the
   * same serial compare equal.
   */
  private data class ActionOptionsBikeMenuFragmentToEbikeInformationOptionsBikeFragment(
    public val serial: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_optionsBikeMenuFragment_to_EbikeInformationOptionsBikeFragment

    /**
     * A new Bundle is built on every read, so editing one returned Bundle does not change later
     * reads; the key "serial" must match the argument name the destination reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("serial", this.serial)
        return result
      }
  }

  private data class ActionOptionsBikeMenuFragmentToEbikeLastLocationFragment(
    public val serial: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_optionsBikeMenuFragment_to_ebikeLastLocationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("serial", this.serial)
        return result
      }
  }

  /**
   * Unlike the serial actions, this one carries a whole ObjectInstance, so how it is stored
   * depends on which interface that type implements.
   */
  private data class ActionOptionsBikeMenuFragmentToEngineeringMode(
    public val objectInstance: ObjectInstance
  ) : NavDirections {
    public override val actionId: Int = R.id.action_optionsBikeMenuFragment_to_EngineeringMode

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check looks at the declared class ObjectInstance, not the runtime object, so every
        // call takes the same branch; Parcelable wins when the type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(ObjectInstance::class.java)) {
          result.putParcelable("objectInstance", this.objectInstance as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ObjectInstance::class.java)) {
          result.putSerializable("objectInstance", this.objectInstance as Serializable)
        } else {
          // Reached only when ObjectInstance implements neither interface; the exception is thrown
          // when arguments is read, not when the directions object is created.
          throw UnsupportedOperationException(ObjectInstance::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionOptionsBikeMenuFragmentToErrorOptionsEbikeFragment(
    public val serial: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_optionsBikeMenuFragment_to_ErrorOptionsEbikeFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("serial", this.serial)
        return result
      }
  }

  public companion object {
    /**
     * This destination takes no arguments, so an action-only object with just the id is enough.
     */
    public fun actionOptionsBikeMenuFragmentToEngineMapFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_optionsBikeMenuFragment_to_engineMapFragment)

    public fun actionOptionsBikeMenuFragmentToEngineeringMode(objectInstance: ObjectInstance):
        NavDirections = ActionOptionsBikeMenuFragmentToEngineeringMode(objectInstance)

    public fun
        actionOptionsBikeMenuFragmentToEbikeInformationOptionsBikeFragment(serial: String):
        NavDirections = ActionOptionsBikeMenuFragmentToEbikeInformationOptionsBikeFragment(serial)

    public fun actionOptionsBikeMenuFragmentToErrorOptionsEbikeFragment(serial: String):
        NavDirections = ActionOptionsBikeMenuFragmentToErrorOptionsEbikeFragment(serial)

    public fun actionOptionsBikeMenuFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_optionsBikeMenuFragment_to_homeFragment)

    public fun actionOptionsBikeMenuFragmentToEbikeLastLocationFragment(serial: String):
        NavDirections = ActionOptionsBikeMenuFragmentToEbikeLastLocationFragment(serial)

    /**
     * scanResults defaults to null, so callers that have no scan results can omit it.
     */
    public fun actionGlobalAddBikeFragment(scanResults: Array<ScanResult>? = null): NavDirections =
        MainNavHostContainerDirections.actionGlobalAddBikeFragment(scanResults)

    public fun actionGlobalHrOptionsSettingsFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalHrOptionsSettingsFragment()

    public fun actionGlobalEngineMapFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalEngineMapFragment()

    /**
     * isFromCreateRoute defaults to false; routeId must always be given.
     */
    public fun actionGlobalRouteDetailFragment(routeId: Int, isFromCreateRoute: Boolean = false):
        NavDirections = MainNavHostContainerDirections.actionGlobalRouteDetailFragment(routeId,
        isFromCreateRoute)

    public fun actionGlobalNewsDetailsFragment(
      contentId: Int,
      title: String,
      content: String,
    ): NavDirections = MainNavHostContainerDirections.actionGlobalNewsDetailsFragment(contentId,
        title, content)

    public fun actionGlobalCreateRouteFragment(fileName: String?): NavDirections =
        MainNavHostContainerDirections.actionGlobalCreateRouteFragment(fileName)

    public fun actionGlobalToContainerDetailActivityFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalToContainerDetailActivityFragment()

    public fun actionGlobalPermissionHealthDialog(isFinish: Boolean = false): NavDirections =
        MainNavHostContainerDirections.actionGlobalPermissionHealthDialog(isFinish)

    /**
     * When omitted, action is passed on as -1.
     */
    public fun actionGlobalToMonitorFragment(action: Int = -1): NavDirections =
        MainNavHostContainerDirections.actionGlobalToMonitorFragment(action)

    public fun actionGlobalToHelpFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalToHelpFragment()

    /**
     * Global counterpart of the local error action above; both take a serial, but this one
     * resolves through the container's global action id rather than this screen's own action.
     */
    public fun actionGlobalErrorOptionsEbikeFragment(serial: String): NavDirections =
        MainNavHostContainerDirections.actionGlobalErrorOptionsEbikeFragment(serial)

    /**
     * title is optional and is passed on as an empty string when omitted, while content is
     * required.
     */
    public fun actionGlobalTutorialDetailFragment(content: String, title: String = ""):
        NavDirections = MainNavHostContainerDirections.actionGlobalTutorialDetailFragment(content,
        title)
  }
}
