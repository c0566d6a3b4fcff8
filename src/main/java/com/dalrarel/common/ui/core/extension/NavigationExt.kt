package com.dalrarel.common.ui.core.extension

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * Fragment-to-fragment moves go through the NavController of the fragment's nav host; moves to
 * another activity go through an [ActivityNavigator.Destination].
 */
@JvmName("navigateFrom")
fun navigate(from: Fragment, to: NavDirections) = from.findNavController().navigate(to)

fun Fragment.navigate(directions: NavDirections) = navigate(this, directions)

/**
 * A move by action id is made from the screen that offers it: once that screen has been left (a
 * later result arrives after an earlier one moved on), the move is not made. It is made on the
 * main thread, also for a caller on a background thread.
 */
@JvmName("navigateFrom")
fun navigate(source: Fragment, @IdRes destinationId: Int, bundle: Bundle? = null) =
    source.findNavController().let { nav ->
        source.requireActivity().runOnUiThread {
            if (nav.currentDestination?.getAction(destinationId) != null) nav.navigate(destinationId, bundle)
        }
    }

fun Fragment.navigate(@IdRes id: Int, bundle: Bundle? = null) = navigate(this, id, bundle)

fun Fragment.navigate(destination: ActivityNavigator.Destination) {
    ActivityNavigator(requireActivity()).navigate(destination, null, null, null)
}

fun Fragment.popBackStack(fragment: Fragment = this) = fragment.findNavController().popBackStack()

/**
 * Starts the destination's activity and finishes this one.
 */
fun Activity.navigateAndFinish(destination: ActivityNavigator.Destination) {
    ActivityNavigator(this).navigate(destination, null, null, null)
    finish()
}

@JvmName("navigateAndFinishFrom")
fun navigateAndFinish(activity: Activity, destination: ActivityNavigator.Destination) =
    activity.navigateAndFinish(destination)

fun Fragment.navigateAndFinish(destination: ActivityNavigator.Destination) =
    requireActivity().navigateAndFinish(destination)

@JvmName("navigateAndFinishFrom")
fun navigateAndFinish(fragment: Fragment, destination: ActivityNavigator.Destination) =
    fragment.navigateAndFinish(destination)

/**
 * An explicit destination: the given activity class of this app.
 */
fun Activity.createDestination(activityClass: Class<out Activity>): ActivityNavigator.Destination =
    ActivityNavigator(this).createDestination().setComponentName(ComponentName(this, activityClass))

@JvmName("createDestinationFor")
fun createDestination(activity: Activity, activityClass: Class<out Activity>) =
    activity.createDestination(activityClass)

/**
 * An implicit destination: the activity whose intent filter holds [action] (such as
 * "dalrarel.app.HOME_ACTION"). The bundle travels as the intent's extras.
 */
fun Activity.createDestination(action: String, bundle: Bundle? = null): ActivityNavigator.Destination =
    ActivityNavigator(this).createDestination().setIntent(Intent(action).apply {
        bundle?.let { putExtras(it) }
    })
