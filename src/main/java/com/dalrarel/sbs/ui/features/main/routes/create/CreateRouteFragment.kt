/*
 * Lets the user build a route from a name, a route type picked from a dropdown and a GPX file, and
 * passes all three to CreateRouteViewModel.createUserRoute. The GPX file comes either from the
 * navigation argument fileName, resolved inside the app's private files directory, or from the
 * system content picker, where it is checked and copied into that directory. The fields
 * routeTypeSelected and gpxFile hold the user's picks, and toggleGpx and toggleCreateRouteButton
 * recompute the GPX row and the create button's enabled state after each change. The view model's
 * loadOperationResult and routeDetails LiveData drive the loading dialog, the failure toast with
 * pop back, and navigation to the new route's detail screen.
 */
package com.dalrarel.sbs.ui.features.main.routes.create

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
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
import com.dalrarel.common.ui.core.platform.component.material.MaterialExposedDropdownMenu
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.CreateRouteFragmentBinding
import com.dalrarel.sbs.models.route.RouteType
import com.dalrarel.sbs.ui.features.main.routes.getStringByRouteType
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import kotlin.text.Charsets

class CreateRouteFragment : SupportFragment<CreateRouteFragmentBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CreateRouteFragmentBinding =
        CreateRouteFragmentBinding::inflate

    /**
     * fileName may be null or empty, in which case generateFile returns null and the screen starts
     * with no GPX file.
     */
    private val args: CreateRouteFragmentArgs by navArgs()

    /**
     * Scoped to this fragment via ViewModelProvider(this), so the same instance is returned for
     * the fragment's lifetime.
     */
    private val viewModel: CreateRouteViewModel by lazy {
        ViewModelProvider(this)[CreateRouteViewModel::class.java]
    }

    /**
     * Lazy because requireContext() needs the fragment attached; it is first read in setLayout.
     * Each item stores the RouteType constant itself, which onItemSelected turns back into a
     * RouteType through its toString().
     */
    private val routeTypeOptionsList: List<MaterialExposedDropdownMenu.ItemDropdown> by lazy {
        listOf(
            MaterialExposedDropdownMenu.ItemDropdown(
                RouteType.ROAD,
                getStringByRouteType(requireContext(), RouteType.ROAD)
            ),
            MaterialExposedDropdownMenu.ItemDropdown(
                RouteType.GRAVEL,
                getStringByRouteType(requireContext(), RouteType.GRAVEL)
            ),
            MaterialExposedDropdownMenu.ItemDropdown(
                RouteType.MTB,
                getStringByRouteType(requireContext(), RouteType.MTB)
            ),
            MaterialExposedDropdownMenu.ItemDropdown(
                RouteType.URBAN,
                getStringByRouteType(requireContext(), RouteType.URBAN)
            ),
            MaterialExposedDropdownMenu.ItemDropdown(
                RouteType.STRAVA,
                getStringByRouteType(requireContext(), RouteType.STRAVA)
            )
        )
    }

    /**
     * Stays null until the dropdown reports a non-null selection; no shown code sets it back to
     * null.
     */
    private var routeTypeSelected: RouteType? = null
    /**
     * Set from the navigation argument, replaced by a picked file, and cleared by the remove
     * button; it is only a reference, and whether the file exists is never checked here.
     */
    private var gpxFile: File? = null

    /**
     * At most one loading dialog is tracked at a time.
     */
    private var loadingDialog: AlertDialog? = null

    /*
     * OVERRIDES
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setObservers()
        // setLayout disables the create button and sets up the fields, so toggleGpx must run after
        // it to apply the GPX row and the real button state.
        setLayout()

        // No content is passed, so nothing is written; this only points at a file of that name
        // already in filesDir.
        gpxFile = generateFile(args.fileName)
        toggleGpx()

    }

    override fun onResume() {
        super.onResume()
        // Recomputes the GPX row and button state each time the fragment resumes.
        toggleGpx()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 54 is the request code used in getGpxIntent; a cancelled pick or a result without a URI
        // leaves everything unchanged.
        if (requestCode == 54) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                data?.data?.let {
                    // FILE INPUT STREAM AND READ FILE
                    requireContext().contentResolver.openInputStream(it)?.use { inputStream ->
                        val content = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
                            .use(BufferedReader::readText)

                        // COLUMN NAME IN RETURN OBJECT CURSOR
                        data.data?.let { uri ->
                            requireContext().contentResolver.query(uri, null, null, null, null)
                                ?.use { cursor ->
                                    val nameIndex =
                                        cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                                    cursor.moveToFirst()
                                    // The display name comes from the first row of the query; a
                                    // null name becomes "" and so fails the .gpx check below.
                                    val fileName = cursor.getString(nameIndex) ?: ""

                                    // FILE SAVE
                                    if (fileName.endsWith(".gpx") && content.contains("<gpx")) {
                                        // Copies the content into private storage under the
                                        // display name, so a later pick with the same name
                                        // overwrites it.
                                        gpxFile = generateFile(fileName, content)
                                        toggleGpx()
                                    } else {
                                        val context = requireContext()

                                        // Shows an error dialog whose button does nothing extra;
                                        // gpxFile keeps its previous value.
                                        Dialogs.showDialogButtonPositive(
                                            context = context,
                                            title = getTranslation(
                                                context,
                                                R.id.dialog_error_gpx_file_title
                                            ),
                                            message = getTranslation(
                                                context,
                                                R.id.dialog_error_gpx_file_message
                                            ),
                                            positiveText = getTranslation(
                                                context,
                                                com.dalrarel.common.ui.R.id.generic_error_button_close_title
                                            )
                                        ) { }
                                    }
                                }
                        }
                    } // .use
                } // data.data
            }
        }
    }

    /**
     * Returns null for a null or empty name and writes bytes only when content is non-empty, so
     * generateFile("a.gpx") just returns filesDir/a.gpx without touching disk. MODE_PRIVATE
     * replaces any existing file of that name.
     */
    private fun generateFile(fileName: String?, fileContent: String? = null): File? {
        if (fileName.isNullOrEmpty()) {
            return null
        }
        if (!fileContent.isNullOrEmpty()) {
            val bytes = fileContent.toByteArray()
            // When the fragment is detached getContext() is null, so nothing is written.
            getContext()?.openFileOutput(fileName, Context.MODE_PRIVATE).use {
                it?.write(bytes)
            }
        }
        // With a null parent, File(parent, child) behaves like File(child), giving a bare relative
        // name.
        return File(getContext()?.filesDir, fileName)
    }

    /*
     * PRIVATE METHODS
     */

    private fun setObservers() {
        // LOAD OPERATION RESULT
        viewModel.loadOperationResult.observe(viewLifecycleOwner) { lore ->
            when (lore) {
                // On failure the dialog is closed, a toast is shown and the screen is left.
                LoadOperationResultEnum.ERROR -> {
                    hideLoading()
                    Toast.makeText(
                        getContext(),
                        getTranslation(requireContext(), R.id.route_creation_fail),
                        Toast.LENGTH_LONG
                    ).show()
                    findNavController().popBackStack()
                }
                // LOADING shows the dialog; every other result value hides it.
                LoadOperationResultEnum.LOADING -> {
                    showLoading()
                }
                else -> {
                    hideLoading()
                }
            }
        }

        // ROUTE DETAILS
        viewModel.routeDetails.observe(viewLifecycleOwner) {
            // A route detail emission means creation succeeded; the new route's id and true are
            // passed to the detail screen.
            hideLoading()
            navigate(
                CreateRouteFragmentDirections.actionCreateRouteFragmentToRouteDetailFragment(it.id, true)
            )
        }
    }

    private fun setLayout() {
        binding.apply {
            // APP TOOLBAR
            (appToolbar.root as Toolbar).setDefaultWithTitle(
                onBack = { popBackStack() },
                appbarTitle = getTranslation(
                    requireContext(),
                    R.id.routes_list_create_route_button_text
                )
            )

            // INPUT ROUTE NAME FIELD
            inputRouteName.apply {
                setHelpText(
                    helpText = getTranslation(
                        requireContext(),
                        R.id.route_create_name_helper_text
                    )
                )

                setInputDataType(MaterialEditText.InputDataType.TEXT)
                setEditable(true)
                setLabelText(
                    labelText = getTranslation(
                        requireContext(),
                        R.id.route_create_route_label_text
                    )
                )
                // Only typing in the name field passes true, so the name error text appears once
                // the user has edited it, while other recomputations clear it.
                addTextChangedAction {
                    toggleCreateRouteButton(true)
                }
            }

            // INPUT ROUTE TYPE DROPDOWN FIELD
            inputRouteType.apply {
                setItems(routeTypeOptionsList)
                setHintText(getTranslation(
                    requireContext(),
                    R.id.route_create_type_hint_text
                ))
                setNullable(false)
                setOnItemSelectedDropdownListener(object : MaterialExposedDropdownMenu.OnItemSelectedDropdownListener {
                    override fun onItemSelected(itemSelected: MaterialExposedDropdownMenu.ItemDropdown?) {
                        if (itemSelected != null) {
                            // Relies on toString() of the stored RouteType returning the
                            // constant's name, as enum toString does by default.
                            routeTypeSelected = RouteType.valueOf(itemSelected.item.toString())
                        } else {
                            createRouteBtn.isEnabled = false
                        }
                        // Recomputes the button with the name error hidden.
                        toggleCreateRouteButton(false)
                    }
                })
            }

            // GPX INPUT SELECTOR
            gpxTextFile.apply {
                setLabelText(getTranslation(requireContext(), R.id.route_create_gpx_label_text))
                setKeyInputToNull()
            }
            addGpxButton.setOnClickListener {
                getGpxIntent()
            }
            // Clears only the reference and the label; a copy already saved in filesDir stays on
            // disk.
            removeGpxButton.setOnClickListener {
                gpxTextFile.setValueText("")
                gpxFile = null
                createRouteBtn.isEnabled = false
                toggleGpx()
            }

            // CREATE ROUTE BUTTON
            createRouteBtn.apply {
                setBackgroundColor(requireContext().getPrimaryColor())
                setTextColor(requireContext().getPrimaryColorText())
                iconTint = ColorStateList.valueOf(requireContext().getPrimaryColorText())

                text = getTranslation(requireContext(), R.id.route_create_button_text)
                // Starts disabled until toggleCreateRouteButton finds a valid name, a type and a
                // file.
                isEnabled = false

                setOnClickListener {
                    // The non-null assertions rely on the button being enabled only when the name
                    // is valid and both routeTypeSelected and gpxFile are set.
                    viewModel.createUserRoute(
                        routeName = inputRouteName.getValueText()!!,
                        routeType = routeTypeSelected!!,
                        routeGpxFile = gpxFile!!
                    )
                }
            }
        }
    }

    private fun getGpxIntent() {
        // Any MIME type is allowed here, and CATEGORY_OPENABLE asks for URIs that openInputStream
        // can read; filtering happens in onActivityResult.
        Intent(Intent.ACTION_GET_CONTENT).also {
            it.addCategory(Intent.CATEGORY_OPENABLE)
            it.type = "*/*"
            try {
                startActivityForResult(it, 54)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    requireContext(), "There are no file explorer clients installed.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Shows the file name with the remove button, or an empty label with the add button, then
     * recomputes the create button without the name error.
     */
    private fun toggleGpx() {
        binding.apply {
            if (gpxFile != null) {
                // absoluteFile.name is the last path segment, e.g. "track.gpx" for
                // filesDir/track.gpx.
                gpxTextFile.setValueText(gpxFile!!.absoluteFile.name)
                removeGpxButton.visibility = View.VISIBLE
                addGpxButton.visibility = View.GONE
            } else {
                gpxTextFile.setValueText("")
                removeGpxButton.visibility = View.GONE
                addGpxButton.visibility = View.VISIBLE
            }

            toggleCreateRouteButton(false)
        }
    }

    /**
     * A blank name or one of 100 or more characters disables the button, so names may have at most
     * 99 characters; otherwise the button is enabled only when a type and a GPX file are both set.
     */
    private fun toggleCreateRouteButton(errorTextEnabled: Boolean) {
        binding.apply {

            var errorStringFormatted: String? = null

            // NAME FIELD VALIDATOR
            if (inputRouteName.getValueText().isNullOrBlank()) {
                errorStringFormatted = getTranslation(
                    requireContext(),
                    R.id.route_create_name_error_empty_text
                )
                createRouteBtn.isEnabled = false
            } else if (inputRouteName.getValueText()?.length!! >= 100) {
                errorStringFormatted = getTranslation(
                    requireContext(),
                    R.id.route_create_name_error_max_length_text
                )
                createRouteBtn.isEnabled = false
            } else {
                createRouteBtn.isEnabled = (routeTypeSelected != null && gpxFile != null)
            }

            // The error message is shown only when errorTextEnabled is true; otherwise it is
            // cleared even if the name is invalid.
            errorStringFormatted.also { msg ->
                if (errorTextEnabled) {
                    inputRouteName.setErrorText(errorText = msg)
                } else {
                    inputRouteName.setErrorText(errorText = null)
                }
            }
        }
    }

    private fun showLoading() {
        // The previous dialog is dismissed first so that no untracked dialog stays on screen.
        loadingDialog?.dismiss()
        loadingDialog = Dialogs.showDialogLoading(requireContext(), true)
    }

    private fun hideLoading() {
        // Any exception from dismiss is swallowed, and the reference is always cleared in finally
        // so the next showLoading starts fresh.
        try {
            loadingDialog?.let {
                if (it.isShowing)
                    loadingDialog?.dismiss()
            }
        } catch (e: Exception) {
        } finally {
            loadingDialog = null
        }
    }
}
