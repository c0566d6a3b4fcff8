package com.dalrarel.sbs.ui.features.main.home.bike

import androidx.fragment.app.Fragment

/**
 * Producer of the default owner used by [viewModels]: the fragment itself.
 */
internal fun Fragment.FragmentOwnerProducer(): () -> Fragment {
    // Captures the receiver fragment, so the owner is always that fragment.
    return { this@FragmentOwnerProducer }
}
