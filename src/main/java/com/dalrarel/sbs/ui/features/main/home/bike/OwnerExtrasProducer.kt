package com.dalrarel.sbs.ui.features.main.home.bike

import androidx.annotation.MainThread
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Producer of the [CreationExtras]: the given [extrasProducer] if it is set, otherwise the
 * owner's default extras, or empty extras if the owner has no default factory.
 */
@MainThread
internal fun OwnerExtrasProducer(
    extrasProducer: (() -> CreationExtras)?,
    ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> CreationExtras {
    // Order: the given producer, then the owner's default extras, then Empty. The safe cast lets
    // owners without a default factory fall through.
    val extras = {
        extrasProducer?.let { it() }
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
    return extras
}
