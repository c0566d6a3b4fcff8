/*
 * Shows the battery charge and range of one e-bike, picked by a serial passed in the fragment
 * arguments. When that serial equals the VIN in the current diagnosis data, it observes live data
 * from activity-scoped view models. Otherwise it draws the stored object instance once and
 * disables the texts. Each connection change and each resume reruns this choice. A shared
 * InfoEbikeIndicatorDataView keeps the last range, charge and range-extender flag, so values that
 * have not changed are not drawn again.
 */
package com.dalrarel.sbs.ui.features.main.home.indicators

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.viewmodels.ebike.EbikeConnectionViewModel
import com.dalrarel.common.ui.viewmodels.ebike.EbikeDataViewModel
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.InfoEbikeBatteryIndicatorBinding
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.viewmodels.ebike.MyObjectsViewModel

/**
 * ebike info indicator fragment
 *
 */
class InfoEbikeIndicatorFragment : SupportFragment<InfoEbikeBatteryIndicatorBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> InfoEbikeBatteryIndicatorBinding =
        InfoEbikeBatteryIndicatorBinding::inflate

    companion object {
        @JvmStatic
        val TAG = "INFO_EBIKE_INDICATOR_FRAG"
        /**
         * Matched against the object type alias of each entry in the object tree to find the
         * battery component.
         */
        private const val BATTERY_TYPE_ALIAS = "battery"
        @JvmStatic
        val OBJECT_SERIAL_ARG_KEY = "OBJECT_SERIAL_ARG"

        /**
         * Puts the serial in the arguments bundle so it is still there when the fragment is
         * recreated; onViewCreated reads it back.
         */
        @JvmStatic
        fun newInstance(objectSerial: String) =
            InfoEbikeIndicatorFragment().apply {
                arguments = Bundle().apply {
                    putString(OBJECT_SERIAL_ARG_KEY, objectSerial)
                }
            }
    } // companion object

    /**
     * Stays null until onViewCreated reads the argument; while it is null, getObjectInstance hides
     * the whole content.
     */
    private var objectSerialArg: String? = null

    /**
     * Scoped to the activity, so other fragments of the same activity share these instances;
     * requireActivity throws if first accessed while detached.
     */
    private val ebikeConnViewModel by lazy {
        ViewModelProvider(this.requireActivity()).get(EbikeConnectionViewModel::class.java)
    }

    private val ebikeDataViewModel by lazy {
        ViewModelProvider(this.requireActivity()).get(EbikeDataViewModel::class.java)
    }

    private val myObjectsViewModel by lazy {
        ViewModelProvider(this.requireActivity()).get(MyObjectsViewModel::class.java)
    }

    /**
     * Its format methods return pairs; everywhere below, second is printed before first.
     */
    private val measuresManager by lazy {
        MeasuresManager.getInstance(
            GetPreferencesInteract.getInstance(
                DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
            )
        )
    }

    /**
     * Starts with null range and charge, so the first value that arrives always counts as a
     * change.
     */
    private var infoEbikeIndicatorDataView =
        InfoEbikeIndicatorDataView(null, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to the view lifecycle, and LiveData delivers only once that
        // lifecycle is started, which is after the serial below has been read.
        observeLiveData()
        arguments?.getString(OBJECT_SERIAL_ARG_KEY)?.let {
            objectSerialArg = it
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecks on every resume, so a bike that connected while the screen was away switches to
        // live data.
        checkObjectConnected()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        with(ebikeDataViewModel) {
            battSecondaryData.removeObservers(viewLifecycleOwner)
        }
    }

    private fun observeLiveData() {
        with(ebikeConnViewModel) {
            ebikeConnectionData.observe(viewLifecycleOwner, { data ->
                val isConnected = data.connectionState == ConnectionState.CONNECTED_VALIDATED
                if (isConnected) {
                    binding.batteryBarView.isConnected = true
                    binding.rangeExtenderBarView.isConnected = true
                } else {
                    binding.batteryBarView.isConnected = false
                    binding.rangeExtenderBarView.isConnected = false

                }
                // Reruns the choice between live and stored data after every connection event.
                checkObjectConnected()
            })
        }
    }

    /**
     * Example: the serial "X" equals the diagnosis VIN, so the live path is taken. A different
     * serial drops the live observers and draws the stored values. A null serial goes to
     * getObjectInstance, which hides the content.
     */
    private fun checkObjectConnected() {
        objectSerialArg?.let {
            if (it == Ebike.diagnosis.diagnosisData?.vinNumber)
                onConnected()
            else {
                // Drops the live observers first so a late live update cannot overwrite the stored
                // values drawn next.
                removeLiveObservers()
                getObjectInstance()
            }
        } ?: kotlin.run {
            getObjectInstance()
        }
    }

    private fun removeLiveObservers() {
        with(ebikeDataViewModel) {
            ebmData.removeObservers(viewLifecycleOwner)
            battPrimaryData.removeObservers(viewLifecycleOwner)
            battSecondaryData.removeObservers(viewLifecycleOwner)
        }
    }

    private fun getObjectInstance() {
        objectSerialArg?.also {
            // If the view model finds no object for the serial, nothing is redrawn and the view
            // keeps its previous state.
            myObjectsViewModel.getObjectBySerial(it)?.let { c ->
                updateInfoObject(c)
            }
        } ?: kotlin.run {
            binding.infoEbikeContent.visibility = View.GONE
        }
    }

    private fun updateInfoObject(objectInstance: ObjectInstance) {
        // Resets the cache so stored values are always drawn. With isRangeExtender now false, the
        // range check below always passes.
        infoEbikeIndicatorDataView.isRangeExtender = false
        infoEbikeIndicatorDataView.currentRange = null
        infoEbikeIndicatorDataView.currentBatteryPrimaryCharge = null

        objectInstance.objectTree?.let { objTree ->
            objTree.find {
                // find returns the first entry whose type alias matches; any later battery entries
                // are ignored.
                it.objectModel?.objectType?.alias == BATTERY_TYPE_ALIAS
            }?.also { battery ->
                battery.range?.let {
                    if (!infoEbikeIndicatorDataView.isRangeExtender) {
                        // The integer range is compared as a float because the cache also holds
                        // the live autonomy value.
                        if (it.toFloat() != infoEbikeIndicatorDataView.currentRange) {
                            infoEbikeIndicatorDataView.currentRange = it.toFloat()
                            measuresManager.formatRangeFromMeters(it).apply {
                                setRangeVisibilityAndText(this.second, this.first)
                            }
                        }
                    }
                }
                battery.stateOfCharge?.let {
                    if (it != infoEbikeIndicatorDataView.currentBatteryPrimaryCharge) {
                        infoEbikeIndicatorDataView.currentBatteryPrimaryCharge = it
                        // The text uses the truncated integer while the bar gets the exact float;
                        // for example, 87.6 shows text built from 87 and a bar at 87.6.
                        measuresManager.formatPercentage(it.toInt()).apply {
                            binding.infoEbikeTvBattery.text = String.format(
                                "%s %s",
                                this.second,
                                this.first
                            )
                            binding.batteryBarView.percentage = it
                        }
                    }
                } ?: measuresManager.formatPercentageWhenNoValue().apply {
                    binding.infoEbikeTvBattery.text = String.format("%s %s", this.second, this.first)
                    binding.batteryBarView.percentage = 0f
                }
            } ?: kotlin.run {
                // No battery in the tree, so it falls back to the instance's own charge; the range
                // text is left as it was.
                objectInstance.stateOfCharge?.let { primaryCharge ->
                    measuresManager.formatPercentage(primaryCharge.toInt()).apply {
                        binding.infoEbikeTvBattery.text =
                            String.format("%s %s", this.second, this.first)
                        binding.batteryBarView.percentage = objectInstance.stateOfCharge!!
                    }
                } ?: kotlin.run {
                    // Neither a battery nor a charge exists, so placeholders replace both the
                    // range and the charge.
                    measuresManager.formatRangeWhenNoValue().apply {
                        setRangeVisibilityAndText(this.second, this.first)
                    }
                    hideRangeExtenderView()

                    measuresManager.formatPercentageWhenNoValue().apply {
                        binding.infoEbikeTvBattery.text =
                            String.format("%s %s", this.second, this.first)
                        binding.batteryBarView.percentage = 0f
                    }
                }
            }
        } ?: kotlin.run {
            // With no object tree at all, the same fallback as the no-battery case runs.
            objectInstance.stateOfCharge?.let { soc ->
                measuresManager.formatPercentage(soc.toInt()).apply {
                    binding.infoEbikeTvBattery.text =
                        String.format("%s %s", this.second, this.first)
                    binding.batteryBarView.percentage = objectInstance.stateOfCharge!!
                }
            } ?: kotlin.run {
                measuresManager.formatRangeWhenNoValue().apply {
                    setRangeVisibilityAndText(this.second, this.first)
                }
                hideRangeExtenderView()

                measuresManager.formatPercentageWhenNoValue().apply {
                    binding.infoEbikeTvBattery.text =
                        String.format("%s %s", this.second, this.first)
                    binding.batteryBarView.percentage = 0f
                }
            }
        }
        // In every branch, stored data never shows the range extender and leaves the texts
        // disabled.
        hideRangeExtenderView()
        binding.infoEbikeTvBattery.isEnabled = false
        binding.infoEbikeTvRangeExtender.isEnabled = false
        binding.infoEbikeTvRangeKm.isEnabled = false
    }

    /**
     * The unit is printed before the value, in the order the caller passes them, and the range
     * label is set at the same time.
     */
    private fun setRangeVisibilityAndText(rangeMeasureUnit: String, rangeValue: String) {
        binding.infoEbikeTvRangeKm.apply {
            text = String.format(
                "%s %s",
                rangeMeasureUnit,
                rangeValue
            )
            binding.tvRangeLabel.text =
                requireContext().getTranslation(
                    R.id.my_ebike_label_range_text
                )
            visibility = View.VISIBLE
        }
    }

    private fun setRangeExtender(rangeMeasureUnit: String, rangeValue: String) {
        // Shown only while Ebike.connection reports connected and the live secondary battery has
        // set the extender flag.
        binding.rangeExtenderCL.visibility =
            if (Ebike.connection.isConnected && infoEbikeIndicatorDataView.isRangeExtender)
                View.VISIBLE
            else
                View.GONE
        binding.infoEbikeTvRangeExtender.apply {
            text = String.format(
                "%s %s",
                rangeMeasureUnit,
                rangeValue
            )
            binding.tvRangeExtenderLabel.text =
                requireContext().getTranslation(
                    R.id.my_ebike_label_range_extender_text
                )
        }
    }

    private fun hideRangeExtenderView() {
        binding.rangeExtenderBarView.percentage = 0f
        binding.rangeExtenderCL.visibility = View.GONE
    }

    /**
     * The live path: it enables the texts, shows the content and then starts the live observers.
     */
    private fun onConnected() {
        binding.infoEbikeTvBattery.isEnabled = true
        binding.infoEbikeTvRangeKm.isEnabled = true
        binding.infoEbikeTvRangeExtender.isEnabled = true
        binding.infoEbikeContent.visibility = View.VISIBLE

        observerOnConnected()
    }

    private fun observerOnConnected() {
        // Clearing first stops repeated calls, made on each resume and each connection event, from
        // stacking duplicate observers.
        removeLiveObservers()
        with(ebikeDataViewModel) {
            ebmData.observe(viewLifecycleOwner, { data ->
                if (data.autonomy != infoEbikeIndicatorDataView.currentRange) {
                    infoEbikeIndicatorDataView.currentRange = data.autonomy
                    measuresManager.formatRangeFromMeters(data.autonomy.toInt()).apply {
                        setRangeVisibilityAndText(this.second, this.first)
                    }
                }
            })

            battPrimaryData.observe(viewLifecycleOwner, { data ->
                if (data.chargePercentage != infoEbikeIndicatorDataView.currentBatteryPrimaryCharge) {
                    infoEbikeIndicatorDataView.currentBatteryPrimaryCharge = data.chargePercentage
                    measuresManager.formatPercentage(data.chargePercentage.toInt()).apply {
                        binding.infoEbikeTvBattery.text =
                            String.format("%s %s", this.second, this.first)
                        binding.batteryBarView.percentage = data.chargePercentage
                    }
                }
            })

            battSecondaryData.observe(viewLifecycleOwner, { data ->
                if (data.turnOn) {
                    infoEbikeIndicatorDataView.isRangeExtender = true
                    updateRangeExtenderIcon(data.chargePercentage)
                } else {
                    // set range extender to false
                    infoEbikeIndicatorDataView.isRangeExtender = false
                    // Turning off the secondary battery empties the extender bar and hides its
                    // container.
                    hideRangeExtenderView()
                }
            })
        }
    }

    /**
     * Does nothing when the flag is false or the charge is null; otherwise the text is built from
     * the truncated charge and the bar gets the exact value.
     */
    private fun updateRangeExtenderIcon(chargePercentage: Float? = null) {
        if (infoEbikeIndicatorDataView.isRangeExtender && chargePercentage != null) {
            measuresManager.formatPercentage(chargePercentage.toInt()).apply {
                setRangeExtender(this.second, this.first)
                binding.rangeExtenderBarView.percentage = chargePercentage
            }
        }
    }
} // InfoEbikeIndicatorFragment
