/*
 * Runs a profile-completion tutorial as a dialog whose view flipper holds an intro page, then
 * pages only for the gender, birthdate and weight that the heart-rate view model's health data
 * lacks, then a final ready page. Each data page shows a loading dialog and sends its choice to
 * the tutorial view model. That model's success state hides loading, moves one page forward and
 * reloads health data, while its error state shows field messages or a snackbar. The ready page
 * reloads the user session and, on success, dismisses the dialog and calls findOrConnectFirst.
 */
package com.dalrarel.sbs.ui.features.main.monitor.heartrate.tutorial

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.dalrarel.common.domain.core.extension.observeOnce
import com.dalrarel.common.persistence.commons.exception.network.NetworkBadRequestException
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.utils.DefaultViewBinding
import com.dalrarel.common.ui.utils.HasViewBinding
import com.dalrarel.common.ui.viewmodels.user.UserSessionGlobalViewModel
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.HealthTutorialFragmentLayoutBinding
import com.dalrarel.sbs.ui.features.main.monitor.common.tutorial.SupportTutorialPageView
import com.dalrarel.sbs.ui.features.main.monitor.heartrate.tutorial.pages.HealthTutorialReadyTutorialPageView
import com.dalrarel.sbs.ui.features.main.monitor.heartrate.tutorial.pages.HealthTutorialSelectAgeTutorialPageView
import com.dalrarel.sbs.ui.features.main.monitor.heartrate.tutorial.pages.HealthTutorialSelectGenderTutorialPageView
import com.dalrarel.sbs.ui.features.main.monitor.heartrate.tutorial.pages.HealthTutorialSelectWeightTutorialPageView
import com.dalrarel.sbs.ui.viewmodels.hr.HrViewModel
import com.dalrarel.common.ui.R as DalrarelR

class HealthTutorialDialogFragment : DialogFragment(), HasViewBinding<HealthTutorialFragmentLayoutBinding> by DefaultViewBinding() {

    /**
     * The session and heart-rate view models are scoped to the activity, so they are shared with
     * other screens, while the tutorial view model below is scoped to this fragment alone.
     */
    private val userSessionViewModel by lazy {
        ViewModelProvider(requireActivity())[UserSessionGlobalViewModel::class.java]
    }
    private val hrViewModel by lazy {
        ViewModelProvider(requireActivity())[HrViewModel::class.java]
    }
    private val healthTutorialViewModel by lazy {
        ViewModelProvider(this)[HealthTutorialViewModel::class.java]
    }
    /**
     * Holds at most one loading dialog: showLoading dismisses any previous one before replacing
     * it, and hideLoading clears it.
     */
    var loadingDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each success moves exactly one page forward, so every data page must sit directly before
        // the page that should follow it in the flipper.
        healthTutorialViewModel.state.observe(this) { state ->
            when (state) {
                is HealthTutorialViewModel.UpdateProfileOperationState.UpdateProfileSuccessOperationState -> {
                    onUpdateSuccess()
                    // Reloads health data so the heart-rate view model reflects the profile value
                    // just saved.
                    hrViewModel.loadHealthData()
                }
                is HealthTutorialViewModel.UpdateProfileOperationState.UpdateProfileErrorOperationState -> {
                    onErrorOccurred(state.err)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = setBindingAndGetView(
        HealthTutorialFragmentLayoutBinding.inflate(
            inflater,
            container,
            false
        )
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setStyle(STYLE_NO_TITLE, DalrarelR.style.AppAlertDialogTheme)
        }

    /**
     * The base onCreateDialog builds the dialog with the theme returned here.
     */
    override fun getTheme(): Int = DalrarelR.style.AppAlertDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.introView.apply {
            startHealthTutorial.setOnClickListener { showNextView() }
            pageBackButton.setOnClickListener { showPreviousView() }
        }
        // Pages are added in a fixed order after the intro. For example, with gender known but
        // birthdate and weight null, the order is intro, age, weight, ready. When there is no
        // health data at all, only the ready page follows the intro.
        hrViewModel.getUserHealthData()?.also { userHealthData ->
            if (userHealthData.gender == null) addGenderPageView()
            if (userHealthData.birthdate == null) addAgePageView()
            if (userHealthData.weight == null) addWeightPageView()
        }
        addReadyPageView()
    }

    override fun onResume() {
        super.onResume()
        if (dialog != null) {
            // Back key press steps back through the tutorial pages
            dialog!!.setOnKeyListener { _, keyCode, event ->
                return@setOnKeyListener if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    showPreviousView()
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses any loading dialog still open so it does not outlive the fragment's view.
        hideLoading()
    }

    private fun addGenderPageView() = binding.viewFlipper.apply {
        addView(
            HealthTutorialSelectGenderTutorialPageView(requireContext()).apply {
                setOnPageButtonClicked {
                    // With no gender chosen, the click does nothing: no loading is shown and no
                    // request is sent.
                    genderSelected?.let { genderType ->
                        showLoading()
                        healthTutorialViewModel.updateGender(genderType)
                    }
                }
                setOnPageBackButtonClicked {
                    showPreviousView()
                }
            }
        )
    }

    private fun addAgePageView() = binding.viewFlipper.apply {
        addView(
            HealthTutorialSelectAgeTutorialPageView(requireContext()).apply {
                setOnPageButtonClicked {
                    birthdaySelected?.let { birthday ->
                        showLoading()
                        // Loading stays visible until the tutorial view model posts a success or
                        // error state.
                        healthTutorialViewModel.updateBirthday(birthday)
                    }
                }
                setOnPageBackButtonClicked {
                    showPreviousView()
                }
            }
        )
    }

    private fun addWeightPageView() = binding.viewFlipper.apply {
        addView(
            HealthTutorialSelectWeightTutorialPageView(requireContext()).apply {
                setOnPageButtonClicked {
                    weightSelected?.let { weightValue ->
                        val weight = weightValue.toFloat()
                        showLoading()
                        healthTutorialViewModel.updateWeight(weight)
                    }
                }
                setOnPageBackButtonClicked {
                    showPreviousView()
                }
            }
        )
    }

    private fun addReadyPageView() = binding.viewFlipper.apply {
        addView(
            HealthTutorialReadyTutorialPageView(requireContext()).apply {
                setOnPageButtonClicked {
                    showLoading()
                    // The observer is attached before load() is called below. Session states other
                    // than load success or error fall to the empty branch.
                    userSessionViewModel.sessionStateLiveData.observeOnce(this@HealthTutorialDialogFragment) { state ->
                        when (state) {
                            is UserSessionGlobalViewModel.SessionState.LoadSuccessState -> {
                                // The dialog is dismissed before findOrConnectFirst is called on
                                // the activity-scoped heart-rate view model.
                                dismiss()
                                hrViewModel.findOrConnectFirst()
                            }
                            is UserSessionGlobalViewModel.SessionState.LoadErrorState -> {
                                onErrorOccurred(state.ex)
                            }
                            else -> {}
                        }
                    }
                    userSessionViewModel.load()
                }
                setOnPageBackButtonClicked {
                    showPreviousView()
                }
            }
        )
    }

    /**
     * Loading is always hidden first. A NetworkBadRequestException cause puts each field error
     * that has both a param and a message onto the current page, if that page is a
     * SupportTutorialPageView. Any other cause, or no cause at all, shows the exception in a
     * snackbar.
     */
    private fun onErrorOccurred(ex: Exception) {
        hideLoading()
        ex.cause?.also { cause ->
            when (cause) {
                is NetworkBadRequestException -> {
                    cause.fields.filter { apiFieldError ->
                        !apiFieldError.param.isNullOrEmpty() && apiFieldError.msg.isNotEmpty()
                    }.forEach { apiFieldError ->
                        binding.viewFlipper.currentView.also { view ->
                            if (view is SupportTutorialPageView<*>) {
                                // Every matching field error writes to the same page, so with two
                                // field errors the second message is the one left showing.
                                view.pageErrorMessage = apiFieldError.msg
                            }
                        }
                    }
                }
                else -> requireView().snackError(ex)
            }
        } ?: requireView().snackError(ex)
    }

    private fun onUpdateSuccess() {
        hideLoading()
        showNextView()
    }

    private fun showPreviousView() {
        // From any page but the intro, the flipper slides back one page; on the intro, back leaves
        // the tutorial by popping the back stack.
        if (binding.viewFlipper.currentView.id != R.id.introView) {
            binding.viewFlipper.apply {
                // Backward motion enters from the left and exits to the right, mirroring
                // showNextView.
                setInAnimation(context, DalrarelR.anim.left_in_anim)
                setOutAnimation(context, DalrarelR.anim.right_out_anim)
                showPrevious()
            }
        } else {
            popBackStack()
        }
    }

    private fun showNextView() {
        binding.viewFlipper.apply {
            setInAnimation(context, DalrarelR.anim.right_in_anim)
            setOutAnimation(context, DalrarelR.anim.left_out_anim)
            // This is called from the intro's start button and after each successful profile
            // update; the ready page ends the tutorial by dismissing instead.
            showNext()
        }
    }

    private fun showLoading() {
        // Dismissing the old dialog first keeps a repeated click from leaving an earlier loading
        // dialog on screen.
        loadingDialog?.dismiss()
        loadingDialog = Dialogs.showDialogLoading(requireContext(), true)
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
