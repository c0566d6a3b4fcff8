/*
 * Shows the tutorial menu. The view model loads the tutorial contents and this fragment observes
 * the resulting state. On success with a non-empty list, it hosts a TutorialMenuOptionsFragment in
 * its child container. onLoad starts the request, and liveDataLoadOperation gives the
 * SupportLCEFragment base the load progress. The contents themselves arrive on tContentsState, and
 * an empty or failed result shows an error snackbar instead of the menu.
 */
package com.dalrarel.sbs.ui.features.main.settings.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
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
import com.dalrarel.common.ui.features.tutorial.TutorialContentsViewModel
import com.dalrarel.common.ui.features.tutorial.TutorialContentsViewModel.TutorialContentsState

class TutorialMenuFragment : SupportLCEFragment<TutorialMenuFragmentBinding>() {

    /**
     * The view model is created on first access, which is the observe call in onCreate.
     */
    private val tutorialViewModel by lazy {
        ViewModelProvider(this).get(TutorialContentsViewModel::class.java)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> TutorialMenuFragmentBinding
        get() = TutorialMenuFragmentBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is bound to the fragment's own lifecycle. requireView throws if no view
        // exists yet, so the error branches depend on the state arriving after the view is
        // created.
        tutorialViewModel.tContentsState.observe(this) { state ->
            when (state) {
                is TutorialContentsState.OnTutorialContentsSuccessfullyState -> onContentLoaded(state.tutorialContent)
                is TutorialContentsState.OnTutorialContentsEmptyState -> requireView().snackError(requireContext().getTranslation(R.id.generic_error_textview_unknown))
                is TutorialContentsState.OnTutorialContentsFailedState -> requireView().snackError(state.ex.mapToMessage(requireContext()))
            }
        }
    }

    override fun liveDataLoadOperation(): MutableLiveData<LoadOperationResultEnum> {
        return tutorialViewModel.loadOperationResult
    }

    override fun onLoad(requestCode: Int?) {
        tutorialViewModel.getContents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's navigation action pops the back stack, and its title is the translated
        // tutorial settings label.
        with(binding){
            (appToolbar.root as Toolbar).setDefaultWithTitle({popBackStack()}, requireContext().getTranslation(R.id.settings_button_tutorial_text))
        }
    }

    private fun onContentLoaded(contentList: List<TutorialContent>) {
        // A successful but empty list leaves the container unchanged and shows no error.
        if(contentList.isNotEmpty()) {
            with(binding) {
                menuFragmentContainer.visibility = View.VISIBLE
                // Replacing under TAG swaps out an options fragment from an earlier load instead
                // of stacking a second one. ArrayList(contentList) copies the list into the type
                // that newInstance needs for a parcelable bundle entry. commitAllowingStateLoss
                // runs even after the state was saved, so this change can be lost on restore.
                childFragmentManager.beginTransaction()
                    .replace(
                        com.dalrarel.sbs.R.id.menuFragmentContainer,
                        TutorialMenuOptionsFragment.newInstance(ArrayList(contentList)),
                        TutorialMenuOptionsFragment.TAG
                    )
                    .commitAllowingStateLoss()
            }
        }
    }

}
