/*
 * Returns a lambda that gives the lazy owner's view model store, resolving the owner on first
 * call.
 */
package com.dalrarel.sbs.ui.features.main.home.bike

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

fun ViewModelLazyProducer(
    ownerDelegate: Lazy<ViewModelStoreOwner>)
: () -> ViewModelStore {
    return { ownerDelegate.value.viewModelStore }
}
