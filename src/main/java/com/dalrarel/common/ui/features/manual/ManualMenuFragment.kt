/*
 * Shows the manuals screen. When the base class calls onLoad, it asks ManualContentsViewModel for
 * the manual contents and observes the resulting state. On success it places a
 * ManualMenuOptionsFragment listing them in a child container, while an empty result or a failure
 * only shows an error snackbar. The view model's loading status goes to SupportLCEFragment through
 * liveDataLoadOperation, so the base class and this fragment each watch their own LiveData from
 * the same view model.
 */
package com.dalrarel.common.ui.features.manual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.contents.ManualContent
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.mapToMessage
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefaultWithTitle
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.common.ui.core.platform.SupportLCEFragment
import com.dalrarel.common.ui.databinding.TutorialMenuFragmentBinding

class ManualMenuFragment : SupportLCEFragment<TutorialMenuFragmentBinding>() {

    /**
     * The view model is scoped to this fragment and created on first access, so the loaded state
     * outlives view recreation.
     */
    private val manualViewModel: ManualContentsViewModel by lazy {
        ViewModelProvider(this)[ManualContentsViewModel::class.java]
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> TutorialMenuFragmentBinding =
        TutorialMenuFragmentBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment, not its view, is the lifecycle owner here, so this single observer is
        // registered once per fragment instance in onCreate. The handlers reach the view through
        // requireView and binding.
        manualViewModel.tContentsState.observe(this) { state ->
            when (state) {
                is ManualContentsViewModel.ManualContentsState.OnManualContentsSuccessfullyState -> {
                    onContentLoaded(state.manualContent)
                }

                is ManualContentsViewModel.ManualContentsState.OnManualContentsEmptyState -> {
                    requireView().snackError(
                        requireContext().getTranslation(R.id.generic_error_textview_unknown)
                    )
                }

                is ManualContentsViewModel.ManualContentsState.OnManualContentsFailedState -> {
                    requireView().snackError(
                        state.ex.mapToMessage(requireContext())
                    )
                }

            }

        }
    }

    override fun liveDataLoadOperation(): MutableLiveData<LoadOperationResultEnum> {
        return manualViewModel.loadOperationResult
    }

    override fun onLoad(requestCode: Int?) {
        manualViewModel.getContents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.appToolbar.root as Toolbar).setDefaultWithTitle(
            { popBackStack() },
            requireContext().getTranslation(R.id.manuals_screen_title)
        )
    }


    private fun onContentLoaded(contentList: List<ManualContent>) {
        // An empty list changes nothing, and the container keeps whatever visibility it already
        // had.
        if (contentList.isNotEmpty()) {
            binding.menuFragmentContainer.isVisible = true
            // Replacing under a fixed tag swaps out any earlier options fragment instead of
            // stacking one per load. The list is copied into an ArrayList because newInstance
            // stores it as a parcelable array list, and commitAllowingStateLoss stops a result
            // that arrives after state save from throwing.
            childFragmentManager
                .beginTransaction()
                .replace(
                    R.id.menuFragmentContainer,
                    ManualMenuOptionsFragment.newInstance(ArrayList(contentList)),
                    ManualMenuOptionsFragment.TAG
                )
                .commitAllowingStateLoss()

        }
    }
}
