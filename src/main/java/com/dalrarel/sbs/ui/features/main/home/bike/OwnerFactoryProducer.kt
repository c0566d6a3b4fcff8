package com.dalrarel.sbs.ui.features.main.home.bike

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Producer of the [ViewModelProvider.Factory] which is used by default in [viewModels]: the
 * owner's default factory, or the fragment's one if the owner has none.
 */
internal fun Fragment.ViewModelFactoryProducer(
    ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> ViewModelProvider.Factory {
    // The safe cast falls back to the receiver fragment's default factory when the owner provides
    // none.
    val factory = {
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: defaultViewModelProviderFactory
    }
    return factory
}
