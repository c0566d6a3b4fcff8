/*
 * Shows a firmware-over-the-air update card for one e-bike, picked by a serial and a FotaFirmware
 * passed in the arguments, and drives the Nordic DFU upload from it. When the view is created, it
 * styles the image and the start button, subscribes to RxBus events and view-model LiveData, reads
 * the arguments, and asks FotaViewModel to check the preconditions. The fotaMessage result then
 * decides whether the button is enabled. A tap goes through an optional charger dialog and a
 * warning dialog before launchFotaUpdate runs. DFU callbacks feed one shared FotaProgressDialog,
 * and a failed upload ends in a help-content request whose result opens a tutorial screen or shows
 * a snackbar.
 */
package com.dalrarel.sbs.ui.features.main.home.indicators

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.core.extension.observeOnce
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.fota.FotaFirmware
import com.dalrarel.common.models.objects.ConnectableObjectModel
import com.dalrarel.common.models.objects.ObjectInstanceDriveSystemEnum
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.onError
import com.dalrarel.common.models.onSuccess
import com.dalrarel.common.ui.R.id.generic_error_textview_unknown
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.getPrimaryColor
import com.dalrarel.common.ui.core.extension.getPrimaryColorText
import com.dalrarel.common.ui.core.extension.isNightMode
import com.dalrarel.common.ui.core.extension.mapToMessage
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.viewmodels.ebike.EbikeDataViewModel
import com.dalrarel.common.utils.RxBus
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.InfoEbikeFotaIndicatorBinding
import com.dalrarel.sbs.helpers.CrashlyticsHelper
import com.dalrarel.sbs.managers.rating.RatingManager
import com.dalrarel.sbs.ui.features.main.common.RatingDialogHelper
import com.dalrarel.sbs.ui.features.main.home.add_bike.HomeAddBikeViewModel
import com.dalrarel.sbs.ui.viewmodels.ebike.FotaViewModel
import com.dalrarel.sbs.ui.viewmodels.ebike.MyObjectsViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import no.nordicsemi.android.dfu.DfuProgressListener
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

class InfoEbikeFotaIndicatorFragment : SupportFragment<InfoEbikeFotaIndicatorBinding>() {

    companion object {
        @JvmStatic
        val TAG = "INFO_EBIKE_FOTA_INDICATOR_FRAG"
        @JvmStatic
        val OBJECT_SERIAL_ARG_KEY = "OBJECT_SERIAL_ARG"
        @JvmStatic
        val HAS_VERTICAL_MODE_ARG_KEY = "HAS_VERTICAL_MODE_ARG"
        @JvmStatic
        val OBJECT_FOTA_FIRMWARE_ARG_KEY = "OBJECT_FOTA_FIRMWARE_ARG_KEY"

        /**
         * Packs the three values into the argument Bundle; FotaFirmware goes in through
         * putSerializable, so it has to be Serializable to survive fragment recreation.
         */
        @JvmStatic
        fun newInstance(objectSerial: String, fotaFirmware: FotaFirmware, hasVerticalMode: Boolean = false) =
            InfoEbikeFotaIndicatorFragment().apply {
                arguments = Bundle().apply {
                    putString(OBJECT_SERIAL_ARG_KEY, objectSerial)
                    putSerializable(OBJECT_FOTA_FIRMWARE_ARG_KEY, fotaFirmware)
                    putBoolean(HAS_VERTICAL_MODE_ARG_KEY, hasVerticalMode)
                }
            }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> InfoEbikeFotaIndicatorBinding =
        InfoEbikeFotaIndicatorBinding::inflate

    /**
     * Both are filled from the arguments in onViewCreated. A null serial makes getObjectInstance
     * do nothing, and a null firmware makes checkPreconditions and launchFirmwareUpdate skip their
     * work.
     */
    private var objectSerialArg: String? = null
    private var fotaFirmwareArg: FotaFirmware? = null
    private var driveSystem: ObjectInstanceDriveSystemEnum? = null

    /**
     * Holds the RxBus subscription made in observeLiveData; unlike the LiveData observers, it is
     * not bound to viewLifecycleOwner, so onDestroyView disposes it by hand.
     */
    private var observeDisposable: Disposable? = null

    /**
     * Created on first use from the hosting activity, then reused by every DFU callback for the
     * rest of the fragment's life.
     */
    private val fotaProgressDialog by lazy {  FotaProgressDialog(requireActivity()) }

    /**
     * Scoped to the activity, like the FotaViewModel and HomeAddBikeViewModel below, so its state
     * is shared with other fragments of the same activity; only ebikeDataViewModel is scoped to
     * this fragment.
     */
    private val myObjectsViewModel: MyObjectsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MyObjectsViewModel::class.java)
    }

    private val ebikeDataViewModel: EbikeDataViewModel by lazy {
        ViewModelProvider(this).get(EbikeDataViewModel::class.java)
    }

    private val fotaViewModel: FotaViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FotaViewModel::class.java)
    }

    private val addBikeViewModel: HomeAddBikeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HomeAddBikeViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fotaImageView.apply {
            requireContext().run {
                setImageDrawable(
                    if (isNightMode()) {
                        getDrawable(R.drawable.ic_firmware_update_dark)
                    } else {
                        getDrawable(R.drawable.ic_firmware_update_light)
                    }
                )
            }
        }

        // The button starts dimmed at alpha 100 out of 255 and stays that way until a successful
        // fotaMessage with no text raises it to 255.
        binding.updateEbikeButton.apply {
            setBackgroundColor(requireContext().getPrimaryColor())
            setTextColor(requireContext().getPrimaryColorText())
            text = context.getTranslation(id = R.id.firmware_update_start_update_button_title)
            background.alpha = 100
        }

        // Observers are registered before the arguments are read; the explicit checkPreconditions
        // call below is what starts the first check once fotaFirmwareArg is set.
        observeLiveData()

        arguments?.let {
            objectSerialArg = it.getString(OBJECT_SERIAL_ARG_KEY)
            // Casting to the nullable type lets a missing key give null instead of throwing.
            fotaFirmwareArg = it.getSerializable(OBJECT_FOTA_FIRMWARE_ARG_KEY) as FotaFirmware?
        }

        getObjectInstance()
        checkPreconditions()

        // Registered while the view exists and removed in onDestroyView, so DFU results reported
        // while paused still reach the dialog; the fragment stays attached, so every callback can
        // call requireContext safely.
        DfuServiceListenerHelper.registerProgressListener(requireContext(), mDfuProgressListener)

        // Both paths end in the warning dialog, and only that dialog's positive button starts the
        // upload; cancelling either dialog does nothing.
        binding.updateEbikeButton.setOnClickListener {
            if(fotaViewModel.isChargerAlertNeeded()) {
                showChargerDialog()
            } else {
                showWarningDialog()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads driveSystem on every resume, since the object list may have changed while the
        // fragment was in the background.
        getObjectInstance()
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "InfoEbikeMillageIndicatorFragment $objectSerialArg -> onPause")
    }

    override fun onDestroyView() {
        if (observeDisposable != null && !observeDisposable!!.isDisposed) {
            observeDisposable!!.dispose()
        }

        // Unregistered before super.onDestroyView while the fragment is still attached, so
        // requireContext works here.
        DfuServiceListenerHelper.unregisterProgressListener(requireContext(), mDfuProgressListener)
        super.onDestroyView()
    }

    /**
     * The deviceAddress parameter is ignored in every callback, so events are not filtered by
     * device here. Each callback ends by showing, updating or stopping fotaProgressDialog.
     */
    private val mDfuProgressListener: DfuProgressListener = object : DfuProgressListenerAdapter() {
        override fun onDeviceConnecting(deviceAddress: String) {
            Log.d(TAG, "DFU Device Connecting!")
            fotaProgressDialog.text(requireContext().getTranslation(id = R.id.firmware_update_connecting_title_label))
        }

        override fun onDfuProcessStarting(deviceAddress: String) {
            // start switches the dialog into its progress state; onDeviceConnecting before it only
            // changes the label.
            fotaProgressDialog.start(requireContext().getTranslation(id = R.id.firmware_update_starting_title_label))
            Log.d(TAG, "DFU Upload starting!")
        }

        override fun onEnablingDfuMode(deviceAddress: String) {}

        override fun onProgressChanged(
            deviceAddress: String,
            percent: Int,
            speed: Float,
            avgSpeed: Float,
            currentPart: Int,
            partsTotal: Int
        ) {
            Log.d(TAG, "DFU upload progress changed -> currentPart/partsTotal: $currentPart/$partsTotal | percent: $percent%")
            fotaProgressDialog.text(requireContext().getTranslation(id = R.id.firmware_update_uploading_title_label))

            // The reported percentage can exceed 100
            val progress = if (percent > 100) {
                100
            } else {
                percent
            }

            fotaProgressDialog.progress(progress)
        }

        override fun onFirmwareValidating(deviceAddress: String) {}

        override fun onDeviceDisconnecting(deviceAddress: String) {}

        override fun onDfuCompleted(deviceAddress: String) {
            // Closes the dialog in its success state. The close button's listener offers the
            // rating prompt when RatingManager allows it, passing false to its check.
            fotaProgressDialog.stop(
                title = requireContext().getTranslation(id = R.id.firmware_update_success_message_label_text),
                message = requireContext().getTranslation(id = R.id.firmware_update_success_close_button_text),
                isFinishedOk = true,
                closeButtonClickListener = {
                    // Show the rating prompt if it is due
                    if (RatingManager.shouldShowRateUsDialog(false)) {
                        RatingDialogHelper(requireActivity(), findNavController()).showRatingPromptDialog()
                    }
                })

            // The finished state is set first, and a fresh diagnosis is requested after it.
            fotaViewModel.updateProcessFinished()

            fotaViewModel.getDiagnosis()

        }

        override fun onDfuAborted(deviceAddress: String) {
            Log.d(TAG, "DFU Upload aborted...")

            // Crashlytics gets "-" whenever the firmware argument is null or has no zip name, so
            // the report always has a value.
            val newZipFirmware = fotaFirmwareArg?.newZipFirmware ?: "-"

            CrashlyticsHelper.sendError(
                requireContext(),
                "FOTA",
                "DfuProgressListener: onDfuAborted",
                newZipFirmware
            )

            // The trailing lambda is the close-button action: it requests help content, and the
            // helpContents observer turns the answer into navigation or a snackbar.
            fotaProgressDialog.stop(
                title = requireContext().getTranslation(id = R.id.firmware_update_error_message_label_text),
                message = requireContext().getTranslation(id = R.id.firmware_update_error_close_button_text),
                isFinishedOk = false
            ) {
                showHelpContent()
            }

            fotaViewModel.updateProcessFinished()
        }

        // Takes the same reporting and closing path as onDfuAborted, but the Crashlytics message
        // and the log line also carry the library's error code and type.
        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String) {
            Log.d(TAG, "DFU upload error error code $error error type $errorType message $message")
            val newZipFirmware = fotaFirmwareArg?.newZipFirmware ?: "-"

            CrashlyticsHelper.sendError(
                requireContext(),
                "FOTA",
                "DfuProgressListener: onError",
                newZipFirmware)

            fotaProgressDialog.stop(
                title = requireContext().getTranslation(id = R.id.firmware_update_error_message_label_text),
                message = requireContext().getTranslation(id = R.id.firmware_update_error_close_button_text),
                isFinishedOk = false
            ) {
                showHelpContent()
            }

            fotaViewModel.updateProcessFinished()
        }
    }

    private fun observeLiveData() {
        // Events are delivered on the main thread and only OBJECT_MODEL_UPDATED passes the filter.
        // driveSystem is refreshed only when the currently loaded Ebike model has this fragment's
        // serial, so updates for other bikes are ignored.
        observeDisposable =
            RxBus.listen(ConnectableObjectModel.Events::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .filter {
                    it == ConnectableObjectModel.Events.OBJECT_MODEL_UPDATED
                }
                .subscribe {
                    val ebikeModel = Ebike.objectModel.model
                    if (ebikeModel != null &&
                        ebikeModel.serial == objectSerialArg
                    ) {
                        getObjectInstance()
                    }
                }

        // A null or empty message means the preconditions passed: the default body and subtitle
        // are shown and the button is enabled at alpha 255. Any other text, for example a
        // low-battery notice, becomes the body, the invalid-preconditions subtitle is shown, and
        // the button is dimmed to 100.
        fotaViewModel.fotaMessage.observe(viewLifecycleOwner) { result ->
            result.onSuccess { message ->
                binding.fotaBody.text = if (message.isNullOrEmpty()) {
                    requireContext().getTranslation(id = R.id.firmware_update_description_label_text)
                } else {
                    message
                }

                binding.fotaSubTitle.text = requireContext().getTranslation(
                    if (message.isNullOrEmpty()) {
                        R.id.firmware_update_subtitle_label_text
                    }
                    else {
                        R.id.firmware_update_invalid_preconditions_text
                    }
                )

                binding.updateEbikeButton.apply {
                    isEnabled = message.isNullOrEmpty()
                    if (isEnabled) {
                        background.alpha = 255
                    } else {
                        background.alpha = 100
                    }
                }
            }
            // Errors disable the button, as the preconditions could not be confirmed.
            result.onError {
                binding.updateEbikeButton.isEnabled = false
                binding.updateEbikeButton.background.alpha = 100
            }
        }

        // Battery and diagnosis updates re-run the precondition check, so the button follows the
        // live state of the bike.
        ebikeDataViewModel.battPrimaryData.observe(viewLifecycleOwner) {
            checkPreconditions()
        }

        ebikeDataViewModel.diagnosisData.observe(viewLifecycleOwner) {
            checkPreconditions()
        }

        ebikeDataViewModel.ebmStatusData.observe(viewLifecycleOwner) {
            // EBM status changes trigger a check only once the stored diagnosis is valid.
            if (Ebike.diagnosis.diagnosisData?.isValid == true) {
                checkPreconditions()
            }
        }

        // Help Contents
        addBikeViewModel.helpContents.observe(viewLifecycleOwner) { contents ->
            when (contents) {
                is HomeAddBikeViewModel.HelpContentStatus.HelpContentSuccess -> {
                    // The tutorial destination receives the help text under "content" and its
                    // heading under "title".
                    val bundle = Bundle()
                    bundle.putString("content", contents.tutorialContents.description)
                    bundle.putString("title", contents.tutorialContents.title)
                    navigate(R.id.action_global_tutorialDetailFragment, bundle)
                }
                is HomeAddBikeViewModel.HelpContentStatus.HelpContentFail -> {
                    requireView().snackError(contents.ex.mapToMessage(context = requireContext()))
                }
                is HomeAddBikeViewModel.HelpContentStatus.HelpContentEmpty -> {
                    // An empty result has no exception to map, so a generic unknown-error text is
                    // shown.
                    requireView().snackError(requireContext().getTranslation(id = generic_error_textview_unknown))
                }
            }
        }
    }

    /**
     * Looks the object up by serial in the activity-wide list. If the serial is null or the object
     * is not found, driveSystem keeps its previous value.
     */
    private fun getObjectInstance() {
        objectSerialArg?.let { objectSerial ->
            myObjectsViewModel.getObjectBySerial(objectSerial)?.let { objectInstance ->
                driveSystem = objectInstance.objectModel?.driveSystem
            }
        }
    }

    /**
     * Does nothing without a firmware argument; otherwise the check is run in FotaViewModel.
     */
    private fun checkPreconditions() {
        fotaFirmwareArg?.let {
            fotaViewModel.checkPreconditions(requireContext())
        }
    }

    private fun showChargerDialog() {
        // Dialog callbacks can arrive after the fragment is detached, and requireContext would
        // throw then, so the dialog is only shown while the fragment is added.
        if(isAdded) {
            Dialogs.showDialogTwoOptions(
                context = requireContext(),
                title = requireContext().getTranslation(R.id.firmware_update_charger_dialog_title),
                message = requireContext().getTranslation(R.id.firmware_update_charger_dialog_message),
                positiveText = requireContext().getTranslation(R.id.firmware_update_charger_dialog_continue_button_title),
                negativeText = requireContext().getTranslation(R.id.firmware_update_charger_dialog_cancel_button_title),
                onPositive = {
                    showWarningDialog()
                }
            ) {}
        }
    }

    /**
     * The empty trailing lambda is the negative action, so cancelling just closes the dialog.
     */
    private fun showWarningDialog() {
        if(isAdded) {
            Dialogs.showDialogTwoOptions(
                context = requireContext(),
                title = requireContext().getTranslation(R.id.firmware_update_warning_dialog_title),
                message = requireContext().getTranslation(R.id.firmware_update_warning_dialog_message),
                positiveText = requireContext().getTranslation(R.id.firmware_update_warning_dialog_update_button_title),
                negativeText = requireContext().getTranslation(R.id.firmware_update_warning_dialog_cancel_button_title),
                onPositive = {
                    launchFirmwareUpdate()
                }
            ) {}.apply {
                // The update button becomes clickable only after three seconds
                getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = false
                // MainScope uses the main dispatcher, so re-enabling the button after the 3000 ms
                // delay runs on the UI thread.
                MainScope().launch  {
                    delay(3000)
                    getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = true
                }
            }
        }
    }

    private fun launchFirmwareUpdate() {
        // Reached only from the warning dialog's positive button; once the update runs, progress
        // comes back through mDfuProgressListener rather than a return value.
        if(isAdded) {
            fotaFirmwareArg?.also {
                // Only the zip firmware name is passed; the activity and context are handed over
                // so FotaViewModel can start the update itself.
                fotaViewModel.launchFotaUpdate(requireActivity(), requireContext(), it.newZipFirmware)
            }
        }
    }

    private fun showHelpContent() {

        // The IApplicationAware instance is looked up by the string form of its class. Its
        // help-content id is converted to Int, and the request's result arrives through the
        // helpContents observer in observeLiveData.
        val applicationAware: IApplicationAware = ServiceLocator.get(IApplicationAware::class.toString())
        addBikeViewModel.getHelpContent(applicationAware.ebikeFirmwareUpdateHelpContentId.toInt())
    }

}
