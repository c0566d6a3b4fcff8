/*
 * Shows the e-bike's error status: onViewCreated reads a serialized object and its error list from
 * the fragment arguments and picks one of three display modes. With an object and at least one
 * error, the errors go into a RecyclerView, and tapping one opens a web-view dialog or shows a
 * toast. With no object, the global Ebike state (connection, ebm status, diagnosis VIN) decides
 * between an error title and the all-ok view. setLayout must run before any mode is chosen,
 * because renderList uses the adapter it creates.
 */
package com.dalrarel.common.ui.features.main.ebike_status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.objects.ObjectError
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.isVisible
import com.dalrarel.common.ui.core.extension.setDrawableWithTint
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.databinding.EbikeStatusObserverFragmentBinding
import com.dalrarel.common.ui.features.main.ebike_status.error.EbikeStatusErrorAdapter
import java.util.ArrayList

class EbikeStatusViewFragment: SupportFragment<EbikeStatusObserverFragmentBinding>() {

    /**
     * Argument keys shared by newInstance, which writes them, and onViewCreated, which reads them;
     * both sides must use the same strings.
     */
    companion object {
        @JvmStatic
        val OBJECT_ARG = "OBJECT_ARG"
        val OBJECT_ERROR_ARG = "OBJECT_ERROR_ARG"

        @JvmStatic
        fun newInstance(myObject: ObjectInstance?, myErrors: List<ObjectError>?) =
            EbikeStatusViewFragment().apply {
                arguments = Bundle().apply {
                    // A null object is stored as null, which makes onViewCreated fall back to the
                    // no-object mode.
                    putSerializable(OBJECT_ARG, myObject)
                    // Errors are stored as a serializable ArrayList, or null when there are none.
                    putSerializable(OBJECT_ERROR_ARG, if (myErrors.isNullOrEmpty()) null else (ArrayList(myErrors)))
                }
            }
    }

    // ***************
    // Class variables
    // ***************
    // region vars

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> EbikeStatusObserverFragmentBinding = EbikeStatusObserverFragmentBinding::inflate
    /**
     * Error list read back from the arguments; stays null when the argument is missing or is not a
     * List.
     */
    private var objectErrors: List<ObjectError>? = null

    private lateinit var adapter: EbikeStatusErrorAdapter
    /**
     * Same handler is given to the adapter at creation and again on each addData call in
     * renderList.
     */
    private val onAdapterItemClick: (ObjectError) -> Unit = { objectError ->
        // Method to handler user selection.
        if (objectError.description.isNullOrEmpty()) {
            // A null or empty description shows a translated toast instead of a dialog.
            val message = requireActivity().getTranslation(R.id.unknow_ebike_error_description_error_button_text)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        } else { // Open Dialog
            // The non-null assertion holds because the isNullOrEmpty check above failed.
            Dialogs.showWebViewDialog(requireActivity(), requireContext(), objectError.description!!)
        }
    }
    // endregion vars

    // ***************
    // Fragment events
    // ***************
    // region Fragment events

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set Layout
        this.setLayout()

        // Get Arguments
        arguments?.getSerializable(OBJECT_ARG)?.let {
            // If OBJECT_ARG holds something other than an ObjectInstance, this let returns Unit
            // rather than null, so the run branch is skipped and no mode is configured.
            if (it is ObjectInstance) {
                val errors = arguments?.getSerializable(OBJECT_ERROR_ARG)
                // Only the List shape is checked; the elements are taken as ObjectError as they
                // are.
                objectErrors = if (errors != null && errors is List<*>) { errors as List<ObjectError> } else { null }
                // Configure Screen Mode
                onConfigureErrorMode(it, objectErrors)
            } // if ...
        } ?: run { // else ...
            // Configure Screen Mode
            onConfigureErrorMode()
        } // arguments...
    } // onViewCreated(...)
    // endregion Fragment events

    // **********************
    // Fragment self Methods.
    // **********************
    // region Fragment self Methods

    private fun setLayout() {
        // Adapter starts empty; items only arrive through renderList.
        adapter = EbikeStatusErrorAdapter(arrayListOf(), this.onAdapterItemClick)
        binding.recyclerView.apply {
            // layout of adapter
            layoutManager = LinearLayoutManager(requireContext())
            // Divider direction follows the layout manager's orientation, which is vertical by
            // default.
            addItemDecoration(DividerItemDecoration(context, (layoutManager as LinearLayoutManager).orientation))
            this.adapter = this@EbikeStatusViewFragment.adapter
        } // binding
    } // setLayout(...)

    private fun renderList(objectError: List<ObjectError>) {
        // Only the appended range is announced. Example: 2 items already shown and 3 errors added
        // gives start 2, then notifyItemRangeInserted(2, 3).
        val start = adapter.itemCount
        adapter.addData(objectError, this.onAdapterItemClick)
        adapter.notifyItemRangeInserted(start, adapter.itemCount - start)
    } // renderList(...)

    /**
     * No object leads to the connection-based mode. An object with null or empty errors shows
     * all-ok, and one with errors shows the list. newInstance already stores an empty list as
     * null, so both cases arrive here as null.
     */
    private fun onConfigureErrorMode(myObject: ObjectInstance? = null, objectErrors: List<ObjectError>? = null) {
        if (myObject == null) {
            this.onNoActiveErrorFoundMode()
        } else {
            if (objectErrors.isNullOrEmpty()) {
                // All Ok
                onAllOkMode()
            } else {
                // Active error mode.
                this.onActiveErrorFoundMode(objectErrors)
            }
        } // if(...)else{...}
    } // onConfigureErrorMode(...)

    private fun onActiveErrorFoundMode(objectErrors: List<ObjectError>) {
        binding.apply {
            // Only this mode touches the list's visibility and hides the image and texts; the
            // other modes leave those views as they are.
            recyclerView.visibility = View.VISIBLE // Show View (Hide in other part).
            ebikeStatusImageView.visibility = View.GONE
            ebikeStatusTitleTextView.visibility = View.GONE
            ebikeStatusDescriptionTextView.visibility = View.GONE
            this@EbikeStatusViewFragment.renderList(objectErrors)
        } // binding
    } // onActiveErrorFoundMode(...)

    private fun onNoActiveErrorFoundMode(serial: String? = null) {
        // Without an object, an error is shown only when the bike is connected and the ebm status
        // is visible; otherwise the all-ok view is used.
        if (Ebike.connection.isConnected && Ebike.ebm.ebmStatus.isVisible) {
            binding.apply {
                ebikeStatusImageView.setDrawableWithTint(R.drawable.ic_error, R.color.colorAppRedCoral)
                ebikeStatusTitleTextView.text = requireContext().getTranslation(R.id.ebike_status_textview_error_text)
                if (Ebike.diagnosis.diagnosisData?.vinNumber != null) {
                    // onNotData runs only when both the VIN and serial are non-null and differ; a
                    // null serial or a null VIN always leads to onErrorConnected.
                    if ((Ebike.diagnosis.diagnosisData?.vinNumber != serial) && (serial != null)) {
                        onNotData()
                    } else {
                        onErrorConnected()
                    }
                } else {
                    onErrorConnected()
                }
                // INVISIBLE hides the description but keeps its space in the layout.
                ebikeStatusDescriptionTextView.visibility = View.INVISIBLE
            } // binding
        } else {
            onAllOkMode()
        } // if(...)else{...}
    } // onNoActiveErrorFoundMode(...)

    private fun onAllOkMode() {
        binding.apply {
            ebikeStatusImageView.setDrawableWithTint(R.drawable.ic_bike_option_error_ok, R.color.colorAppSuccess)
            ebikeStatusTitleTextView.text = requireContext().getTranslation(R.id.ebike_status_textview_title_ok_text)
            ebikeStatusDescriptionTextView.visibility = View.INVISIBLE
        } // binding
    } // onAllOkMode(...)

    /**
     * Replaces the icon and title with the no-data state; the description visibility is still set
     * afterwards by the caller.
     */
    private fun onNotData()
    {
        binding.apply {
            ebikeStatusImageView.setDrawableWithTint(
                R.drawable.ic_support_lce_no_data,
                R.color.colorAppOnBackground
            )
            ebikeStatusTitleTextView.text = requireContext().getTranslation(R.id.no_data_title_text)
        }
    }
    private fun onErrorConnected()
    {
        // When the last code is null, the title keeps the plain error text that
        // onNoActiveErrorFoundMode set just before.
        val errorCode = Ebike.ebm.ebmStatus.last
        if (errorCode != null) {
            // Appends the code to the translated error text, so a code of 12 gives "<text> #12".
            binding.ebikeStatusTitleTextView.text = String.format(
                "%s #%d", requireContext().getTranslation(R.id.ebike_status_textview_error_text),
                errorCode
            )
        }
    }
    // endregion Fragment self Methods
}
