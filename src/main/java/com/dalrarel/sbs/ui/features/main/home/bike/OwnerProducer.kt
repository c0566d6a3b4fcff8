/*
 * Returns a lambda that calls ownerProducer each time it runs, so the owner is only resolved when
 * used.
 */
package com.dalrarel.sbs.ui.features.main.home.bike

import androidx.annotation.MainThread
import androidx.lifecycle.ViewModelStoreOwner

@MainThread
internal fun FragmentViewModelProducer(
    ownerProducer: () -> ViewModelStoreOwner
): () -> ViewModelStoreOwner {
    return { ownerProducer() }
}
