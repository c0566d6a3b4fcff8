package com.dalrarel.sbs.ui.features.main.home.bike

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Producer of the [CreationExtras]: the given [extrasProducer] if it is set, otherwise the
 * default extras of the hosting activity.
 */
@MainThread
internal fun Fragment.ActivityViewModelCreationExtrasProducer(
    extrasProducer: (() -> CreationExtras)? = null
) : () -> CreationExtras  {
    // A given extrasProducer takes precedence, and the activity is then never consulted.
    val extras = {
        extrasProducer?.let { it() } ?: requireActivity().defaultViewModelCreationExtras
    }
    return extras
}
