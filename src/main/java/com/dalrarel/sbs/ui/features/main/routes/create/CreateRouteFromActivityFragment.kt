/*
 * Turns an existing activity into a saved route: the user enters a name and picks a route type,
 * and the button sends the activity id from the navigation arguments, the name and the type to the
 * view model. Two LiveData streams drive the screen. The load-state stream shows or hides a
 * loading dialog and leaves the screen on error, while the route-details stream opens the new
 * route's detail screen. Observers are registered before the layout is built, and
 * toggleCreateRouteButton recomputes the button's enabled state whenever the name changes or a
 * type is picked.
 */
package com.dalrarel.sbs.ui.features.main.routes.create

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.getPrimaryColor
import com.dalrarel.common.ui.core.extension.getPrimaryColorText
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefaultWithTitle
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.core.platform.component.material.MaterialEditText
import com.dalrarel.common.ui.core.platform.component.material.MaterialExposedDropdownMenu.ItemDropdown
import com.dalrarel.common.ui.core.platform.component.material.MaterialExposedDropdownMenu.OnItemSelectedDropdownListener
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.CreateRouteFromActivityFragmentBinding
import com.dalrarel.sbs.models.route.RouteType
import com.dalrarel.sbs.ui.features.main.routes.getStringByRouteType

class CreateRouteFromActivityFragment :
    SupportFragment<CreateRouteFromActivityFragmentBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CreateRouteFromActivityFragmentBinding =
        CreateRouteFromActivityFragmentBinding::inflate

    private val viewModel: CreateRouteFromActivityViewModel by lazy {
        ViewModelProvider(this)[CreateRouteFromActivityViewModel::class.java]
    }

    private val args: CreateRouteFromActivityFragmentArgs by navArgs()

    /**
     * Stays null until the user picks from the dropdown, and the button stays disabled while it is
     * null, which is what the non-null assertion in the click handler relies on.
     */
    private var routeTypeSelected: RouteType? = null
    /**
     * Lazy because requireContext needs the fragment attached, so the list is first built inside
     * setLayout. Each item carries the enum constant itself, which later lets its toString be fed
     * back to valueOf.
     */
    private val routeTypeOptionsList by lazy {
        listOf(
            ItemDropdown(RouteType.ROAD, getStringByRouteType(requireContext(), RouteType.ROAD)),
            ItemDropdown(RouteType.GRAVEL, getStringByRouteType(requireContext(), RouteType.GRAVEL)),
            ItemDropdown(RouteType.MTB, getStringByRouteType(requireContext(), RouteType.MTB)),
            ItemDropdown(RouteType.URBAN, getStringByRouteType(requireContext(), RouteType.URBAN)),
            ItemDropdown(RouteType.STRAVA, getStringByRouteType(requireContext(), RouteType.STRAVA))
        )
    }

    /**
     * Holds the dialog currently shown, if any; showLoading replaces it and hideLoading clears it.
     */
    private var loadingDialog: AlertDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        setLayout()
    }

    private fun setObservers() {
        viewModel.loadOperationResult.observe(viewLifecycleOwner) {
            when (it) {
                LoadOperationResultEnum.LOADING -> {
                    showLoading()
                }

                LoadOperationResultEnum.ERROR -> {
                    hideLoading()

                    Toast.makeText(
                        context,
                        requireContext().getTranslation(R.id.route_creation_fail),
                        Toast.LENGTH_LONG
                    ).show()

                    // On failure the user gets a toast and is returned to the previous screen
                    // instead of staying on the form.
                    findNavController().popBackStack()
                }

                else -> {
                    hideLoading()
                }
            }
        }

        // Runs when the view model publishes the created route; the bundle keys must match the
        // argument names the detail destination reads.
        viewModel.routeDetails.observe(viewLifecycleOwner) {
            hideLoading()

            val id = R.id.action_global_routeDetailFragment
            val bundle = Bundle().apply {
                putInt("routeId", it.id)
                putBoolean("isFromCreateRoute", true)
            }
            navigate(id, bundle)
        }
    }

    private fun setLayout() {
        binding.appToolbar.root.setDefaultWithTitle(
            onBack = { popBackStack() },
            appbarTitle = requireContext().getTranslation(R.id.routes_list_create_route_button_text)
        )

        with(binding.routeNameEd) {
            setHelpText(requireContext().getTranslation(R.id.route_create_name_helper_text))
            setInputDataType(MaterialEditText.InputDataType.TEXT)
            setEditable(true)
            setLabelText(requireContext().getTranslation(R.id.route_create_route_label_text))
            // Passing true shows name validation errors live while the user types.
            addTextChangedAction(action = { toggleCreateRouteButton(true) })
        }

        with(binding.routeTypeDropdown) {
            setItems(routeTypeOptionsList)
            setHintText(requireContext().getTranslation(R.id.route_create_type_hint_text))
            setNullable(false)
            setOnItemSelectedDropdownListener(object : OnItemSelectedDropdownListener {
                override fun onItemSelected(itemSelected: ItemDropdown?) {
                    if (itemSelected != null) {
                        // Round-trips through the enum name, e.g. RouteType.GRAVEL gives "GRAVEL",
                        // and valueOf("GRAVEL") gives RouteType.GRAVEL again.
                        routeTypeSelected = RouteType.valueOf(itemSelected.item.toString())
                    } else {
                        this@CreateRouteFromActivityFragment.binding.createRouteFromActivityBtn.isEnabled = false
                    }

                    // False clears the name error, so picking a type does not flag a name the user
                    // has not typed yet, while the enabled state is still recomputed.
                    toggleCreateRouteButton(false)
                }
            })
        }

        with(binding.createRouteFromActivityBtn) {
            setBackgroundColor(requireContext().getPrimaryColor())
            setTextColor(requireContext().getPrimaryColorText())
            iconTint =
                ColorStateList.valueOf(requireContext().getPrimaryColorText())
            text = requireContext().getTranslation(R.id.route_create_button_text)
            // Starts disabled until both a valid name and a type exist.
            isEnabled = false

            // The two !! assertions hold because the button is enabled only with a non-blank name
            // under 100 characters and a selected type.
            setOnClickListener {
                viewModel.createRouteFromActivity(
                    args.activityId,
                    binding.routeNameEd.getValueText()!!,
                    routeTypeSelected!!
                )
            }
        }
    }

    /**
     * A blank name disables the button with the empty-name error, and a length of 100 or more
     * disables it with the max-length error. A 99-character name with a type selected enables it,
     * and 100 characters disables it. Otherwise the button is enabled exactly when a type has been
     * selected, and the error text is shown only when errorTextEnabled is true.
     */
    private fun toggleCreateRouteButton(errorTextEnabled: Boolean) {
        var errorText: String? = null

        if (binding.routeNameEd.getValueText().isNullOrBlank()) {
            errorText =
                requireContext().getTranslation(R.id.route_create_name_error_empty_text)
            binding.createRouteFromActivityBtn.isEnabled = false
        } else {
            if (binding.routeNameEd.getValueText()!!.length >= 100) {
                errorText =
                    requireContext().getTranslation(R.id.route_create_name_error_max_length_text)
                binding.createRouteFromActivityBtn.isEnabled = false
            } else {
                binding.createRouteFromActivityBtn.isEnabled = routeTypeSelected != null
            }
        }

        if (errorTextEnabled) {
            binding.routeNameEd.setErrorText(errorText)
        } else {
            binding.routeNameEd.setErrorText(null)
        }
    }

    private fun showLoading() {
        // Dismissing first keeps repeated LOADING states from stacking several dialogs.
        loadingDialog?.dismiss()
        loadingDialog = Dialogs.showDialogLoading(requireContext(), true)
    }

    private fun hideLoading() {
        // Any exception from dismissing is swallowed, and finally always clears the reference so
        // the next showLoading starts fresh.
        try {
            if (loadingDialog != null) {
                if (loadingDialog!!.isShowing) {
                    loadingDialog!!.dismiss()
                }
            }
        } catch (e: Exception) {
        } finally {
            loadingDialog = null
        }
    }
}
