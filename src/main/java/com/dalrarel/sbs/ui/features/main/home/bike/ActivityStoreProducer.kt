package com.dalrarel.sbs.ui.features.main.home.bike

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Producer of the [ViewModelStore] of the hosting activity, as used by [activityViewModels].
 */
@MainThread
internal fun Fragment.ActivityViewModelStoreProducer(): () -> ViewModelStore {
    // requireActivity() runs only when the lambda is invoked, so it throws if the fragment is
    // detached at that point.
    return { requireActivity().viewModelStore }
}
