@file:JvmName("AppCompatActivityExtKt")

package com.dalrarel.common.ui.core.extension

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.dalrarel.common.domain.core.extension.lazyUnsychronized

fun AppCompatActivity.navController(@IdRes navHostId: Int): NavController? {
    val fragment = supportFragmentManager.findFragmentById(navHostId);
    // This returns null when the id is not found or holds a fragment that is not a
    // NavHostFragment.
    return if (fragment != null && fragment is NavHostFragment) fragment.navController else null
}

// The same lookup for a nav host that is a child of a fragment
fun Fragment.navController(@IdRes navHostId: Int): NavController? =
    (childFragmentManager.findFragmentById(navHostId) as? NavHostFragment)?.navController

/**
 * Returns a [Lazy] delegate to access a Activity's view type [ViewT] given by
 * its id [idRes].
 *
 * The ids **has to be unique** in the Activity xml layout.
 *
 * See [lazyUnsychronized].
 */
fun <ViewT : View> AppCompatActivity.bindView(
    @IdRes idRes: Int
) : Lazy<ViewT> = lazyUnsychronized {
    // The lookup runs once on first access and the result is cached, so read it only after
    // setContentView.
    this.findViewById(idRes)
}

fun AppCompatActivity.hideKeyboard() {
    baseContext.getSystemService(Activity.INPUT_METHOD_SERVICE)
    val inputMethodManager = baseContext.getSystemService(Activity.INPUT_METHOD_SERVICE)
            as InputMethodManager

    // When nothing has focus, a new unattached View stands in so there is a view to take a window
    // token from.
    val view = currentFocus ?: View(this)

    inputMethodManager.hideSoftInputFromWindow(
        view.windowToken, 0
    )
    window.decorView
}
