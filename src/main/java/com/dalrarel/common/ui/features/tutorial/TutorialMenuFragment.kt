/*
 * Shows the tutorial menu screen and fills it from TutorialContentsViewModel. onCreate subscribes
 * to the view model's contents state, and onLoad asks the view model to fetch the contents. A
 * successful state places a TutorialMenuOptionsFragment in the child container, while an empty or
 * failed state shows an error snackbar. liveDataLoadOperation gives the base class the view
 * model's load-result live data.
 */
package com.dalrarel.common.ui.features.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.contents.TutorialContent
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.mapToMessage
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefaultWithTitle
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.common.ui.core.platform.SupportLCEFragment
import com.dalrarel.common.ui.databinding.TutorialMenuFragmentBinding
import com.dalrarel.common.ui.features.tutorial.TutorialContentsViewModel.TutorialContentsState.OnTutorialContentsEmptyState
import com.dalrarel.common.ui.features.tutorial.TutorialContentsViewModel.TutorialContentsState.OnTutorialContentsFailedState
import com.dalrarel.common.ui.features.tutorial.TutorialContentsViewModel.TutorialContentsState.OnTutorialContentsSuccessfullyState

class TutorialMenuFragment : SupportLCEFragment<TutorialMenuFragmentBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> TutorialMenuFragmentBinding
        get() = TutorialMenuFragmentBinding::inflate

    /**
     * The view model is scoped to this fragment and is created lazily on first access, which is
     * the observe call in onCreate.
     */
    private val tutorialViewModel by lazy {
        ViewModelProvider(this)[TutorialContentsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is bound to the fragment's own lifecycle, so it is registered once per
        // fragment instance rather than once per created view.
        this.tutorialViewModel.tContentsState.observe(this) { state ->
            when (state) {
                is OnTutorialContentsSuccessfullyState -> {
                    this.onContentLoaded(state.tutorialContent)
                }
                is OnTutorialContentsEmptyState -> {
                    // An empty result has no exception of its own, so the generic unknown-error
                    // text is shown.
                    this.requireView().snackError(this.requireContext().getTranslation(R.id.generic_error_textview_unknown))
                }
                is OnTutorialContentsFailedState -> {
                    // The failure's exception is turned into a localized message with this
                    // context.
                    this.requireView().snackError(state.ex.mapToMessage(this.requireContext()))
                }
            }
        }
    }

    override fun liveDataLoadOperation(): MutableLiveData<LoadOperationResultEnum> =
        this.tutorialViewModel.loadOperationResult

    /**
     * requestCode is ignored, so every load request fetches the whole contents list again.
     */
    override fun onLoad(requestCode: Int?) {
        this.tutorialViewModel.getContents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's back action pops the back stack, and its title is the translated tutorial
        // label.
        this.binding.appToolbar.root.setDefaultWithTitle({ this.popBackStack() }, this.requireContext().getTranslation(R.id.settings_button_tutorial_text))
    }

    private fun onContentLoaded(contentList: List<TutorialContent>) {
        // An empty list leaves the container and its children unchanged.
        if (contentList.isNotEmpty()) {
            this.binding.menuFragmentContainer.visibility = View.VISIBLE
            // The list is copied into an ArrayList because the bundle stores a parcelable
            // ArrayList. Replacing under a fixed tag means a repeated load swaps out the previous
            // options fragment instead of stacking another one. commitAllowingStateLoss keeps a
            // result that arrives after the state is saved from throwing.
            this.childFragmentManager.beginTransaction()
                .replace(com.dalrarel.common.ui.R.id.menuFragmentContainer, TutorialMenuOptionsFragment.newInstance(ArrayList(contentList)), TutorialMenuOptionsFragment.TAG)
                .commitAllowingStateLoss()
        }
    }

}
