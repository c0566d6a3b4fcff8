/*
 * Shows a form for saving or discarding a stopped activity, identified by the routeId navigation
 * argument, and reacts to status changes from a view model scoped to the hosting activity. The
 * error and status LiveData are observed before the load is requested, so the status that load
 * produces reaches the observer. On LOAD, the fragment requests a health-permission check and
 * prefills the three dropdowns from the loaded activity. Save and discard each show a loading
 * dialog and call the view model, and the resulting SAVE, DISCARD or NO_FOUND status navigates to
 * the monitor screen. The single progress field holds whichever dialog showDialog opened last.
 */
package com.dalrarel.sbs.ui.features.main.activities.finish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum
import com.dalrarel.common.models.enums.ActivityVisibilityEnum
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.hideKeyboard
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.core.platform.component.material.MaterialExposedDropdownMenu
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.SaveActivityFragmentBinding
import com.dalrarel.sbs.ui.features.main.activities.finish.SaveActivityViewModel.ActivityStoppedStatus

class SaveActivityFragment : SupportFragment<SaveActivityFragmentBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SaveActivityFragmentBinding =
        SaveActivityFragmentBinding::inflate

    private val args: SaveActivityFragmentArgs by navArgs()
    /**
     * Scoped to the activity rather than the fragment, so the same instance and its LiveData
     * values are kept when this view is recreated.
     */
    private val viewModel: SaveActivityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SaveActivityViewModel::class.java)
    }
    /**
     * The dialog opened last by showDialog: the loading dialog or the discard confirmation. It is
     * null before the first one is shown.
     */
    private var progress: AlertDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resize mode makes the window shrink when the keyboard opens, so the form fields and
        // buttons below it can still be reached.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        observerLiveData()

        loadActivity(args.routeId)

        // Back press asks for discard confirmation instead of leaving the screen. Tying the
        // callback to viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            showDialogDiscard()
        }

        binding.apply {
            visibilitySaveActivity.apply {
                setItems(visibilityOptions)
                setHintText(requireContext().getTranslation(R.id.save_activity_textview_visibility_title_text))
                setNullable(false)
            }

            difficultySaveActivity.apply {
                setItems(difficultyOptions)
                setHintText(requireContext().getTranslation(R.id.save_activity_textview_difficult_text))
                setNullable(false)
            }

            terrainTypeSaveActivity.apply {
                setItems(terrainTypeOptions)
                setHintText(requireContext().getTranslation(R.id.save_activity_textview_terrain_type_text))
                setNullable(false)
            }

            btDiscard.setOnClickListener {
                showDialogDiscard()
            }
            btSave.setOnClickListener {
                save()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        view?.hideKeyboard()
    }

    private fun observerLiveData() {
        // Called before observe because LiveData hands its current value to a new observer at
        // once, so any change resetStatus makes comes before that delivery.
        viewModel.resetStatus()
        viewModel.error.observe(viewLifecycleOwner) {
            // Closes the loading dialog so it does not stay open behind the error snackbar after a
            // failed load, save or discard.
            progress?.dismiss()
            requireView().snackError(it, cancellable = true)
        }
        viewModel.activityStatus.observe(viewLifecycleOwner) {
            // Every status first closes the dialog in progress. LOADING then opens a fresh one
            // through showDialog, so the field points at the new dialog.
            progress?.dismiss()
            when (it) {
                ActivityStoppedStatus.LOADING -> {
                    showDialog {
                        Dialogs.showDialogLoading(requireContext())
                    }
                }
                ActivityStoppedStatus.LOAD -> {
                    // Runs the permission check for the same route id. A
                    // PERMISSION_HEALTH_DECLINED status later opens the permission dialog with the
                    // flag true.
                    viewModel.loadPermissionHealth(args.routeId)
                    updatePreferencesOptions()
                }
                ActivityStoppedStatus.PERMISSION_HEALTH_DECLINED -> {
                    navigate(SaveActivityFragmentDirections.actionGlobalPermissionHealthDialog(true))
                }
                // NOT_FOUND, SAVE and DISCARD all leave the form for the monitor screen, so a
                // missing activity ends the flow the same way a finished one does.
                ActivityStoppedStatus.NO_FOUND -> {
                    navigate(SaveActivityFragmentDirections.actionFinishFragmentToMonitorFragment())
                }
                ActivityStoppedStatus.SAVE -> {
                    navigate(SaveActivityFragmentDirections.actionFinishFragmentToMonitorFragment())
                }
                ActivityStoppedStatus.DISCARD -> {
                    navigate(SaveActivityFragmentDirections.actionFinishFragmentToMonitorFragment())
                }
                else -> {}
            }
        }
    }

    private fun loadActivity(activityId: String) {
        viewModel.loadActivityStopped(activityId)
    }

    private fun save() {
        // Closes the keyboard and shows a loading dialog. The result comes back only through the
        // activityStatus or error observers, which close that dialog.
        view?.hideKeyboard()
        showDialog {
            Dialogs.showDialogLoading(requireContext())
        }
        binding.apply {
            // Each selectedItem?.item is cast to its nullable enum, so an empty selection gives
            // null. The casts hold because each dropdown gets only its own enum's options.
            viewModel.finishActivity(
                name = nameSaveActivity.valueText,
                description = descriptionSaveActivity.valueText,
                visibility = visibilitySaveActivity.selectedItem?.item as ActivityVisibilityEnum?,
                difficulty = difficultySaveActivity.selectedItem?.item as ActivityDifficultyEnum?,
                terrain = terrainTypeSaveActivity.selectedItem?.item as ActivityTerrainTypeEnum?,
                stars = ratingSaveActivity.stars,
                starsComment = ratingSaveActivity.comment
            )
        }
    }

    private fun showDialogDiscard() {
        view?.hideKeyboard()
        // The confirmation goes through showDialog, so it becomes progress. Choosing discard
        // replaces it with the loading dialog, and cancel leaves it to close on its own.
        showDialog {
            Dialogs.showDialogTwoOptions(
                requireContext(),
                title = requireContext().getTranslation(R.id.save_activity_dialog_discard_title_text),
                message = requireContext().getTranslation(R.id.save_activity_dialog_discard_body_text),
                positiveText = requireContext().getTranslation(R.id.save_activity_dialog_discard_button_text_discard),
                negativeText = requireContext().getTranslation(R.id.save_activity_dialog_discard_button_text_cancel),
                onPositive = {
                    discard()
                },
                onNegative = {}
            )
        }
    }

    /**
     * Reached only from the confirmation's positive button here. The DISCARD status it leads to
     * navigates away.
     */
    fun discard() {
        view?.hideKeyboard()
        showDialog {
            Dialogs.showDialogLoading(requireContext())
        }
        viewModel.discardActivity()
    }

    /**
     * For each of the three dropdowns, when the loaded activity has a value, the option whose item
     * equals it is selected. For example, activityDifficulty MEDIUM selects the second
     * difficultyOptions entry. Fields that are null keep their current selection.
     */
    private fun updatePreferencesOptions() {
        viewModel.activityStopped.value?.let {
            it.activityVisibility?.let {
                binding.visibilitySaveActivity.updateSelectedItem(visibilityOptions.find { o -> o.item == it })
            }
        }

        viewModel.activityStopped.value?.let {
            it.activityDifficulty?.let {
                binding.difficultySaveActivity.updateSelectedItem(difficultyOptions.find { o -> o.item == it })
            }
        }

        viewModel.activityStopped.value?.let {
            it.terrainType?.let {
                binding.terrainTypeSaveActivity.updateSelectedItem(terrainTypeOptions.find { o -> o.item == it })
            }
        }
    }

    /**
     * These lists are built when the fragment is constructed, so they exist before onViewCreated
     * uses them. List order is the order shown in the dropdown, and each item is the enum value
     * that save reads back.
     */
    private val visibilityOptions = listOf(
        MaterialExposedDropdownMenu.ItemDropdown(
            item = ActivityVisibilityEnum.PRIVATE,
            resourceId = R.id.save_activity_option_visibility_private_text
        ),
        MaterialExposedDropdownMenu.ItemDropdown(
            item = ActivityVisibilityEnum.PUBLIC,
            resourceId = R.id.save_activity_option_visibility_public_text
        )
    )

    private val difficultyOptions = listOf(
        MaterialExposedDropdownMenu.ItemDropdown(
            item = ActivityDifficultyEnum.LOW,
            resourceId = R.id.save_activity_textview_difficult_low
        ),
        MaterialExposedDropdownMenu.ItemDropdown(
            item = ActivityDifficultyEnum.MEDIUM,
            resourceId = R.id.save_activity_textview_difficult_medium
        ),
        MaterialExposedDropdownMenu.ItemDropdown(
            item = ActivityDifficultyEnum.HIGH,
            resourceId = R.id.save_activity_textview_difficult_high
        )
    )

    private val terrainTypeOptions = listOf(
        MaterialExposedDropdownMenu.ItemDropdown(
            item = ActivityTerrainTypeEnum.HIGH_QUALITY_ROAD,
            resourceId = R.id.save_activity_textview_high_quality_road
        ),
        MaterialExposedDropdownMenu.ItemDropdown(
            item = ActivityTerrainTypeEnum.HIGH_QUALITY_TRAIL,
            resourceId = R.id.save_activity_textview_high_quality_trail
        ),
        MaterialExposedDropdownMenu.ItemDropdown(
            item = ActivityTerrainTypeEnum.MOUNTAIN_TRAIL,
            resourceId = R.id.save_activity_textview_mountain_trail
        ),
        MaterialExposedDropdownMenu.ItemDropdown(
            item = ActivityTerrainTypeEnum.POOR_QUALITY_ROAD,
            resourceId = R.id.save_activity_textview_poor_quality_road
        ),
        MaterialExposedDropdownMenu.ItemDropdown(
            item = ActivityTerrainTypeEnum.POOR_QUALITY_TRAIL,
            resourceId = R.id.save_activity_textview_poor_quality_trail
        )
    )

    /**
     * Closes and clears the previous dialog before opening the new one, so only the latest dialog
     * is kept in progress for the observers to dismiss. For example, confirming a discard closes
     * the confirmation and stores the loading dialog.
     */
    private fun showDialog(show: () -> AlertDialog) {
        progress?.let {
            it.dismiss()
            progress = null
        }
        progress = show()
    }

}
