package com.dalrarel.sbs.ui.features.main.home.bike

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Producer of the default [ViewModelProvider.Factory] of the hosting activity, as used by
 * [activityViewModels].
 */
@MainThread
internal fun Fragment.ActivityViewModelProviderFactoryProducer(): () -> ViewModelProvider.Factory {
    // The activity's factory is read on each call, so the fragment must be attached then.
    return { requireActivity().defaultViewModelProviderFactory }
}
