/*
 * Fills the e-bike section of an activity detail screen from the processed activity held in a view
 * model shared with the parent fragment. When the view is created, the current activity is read
 * once, and loadMetrics passes it to helpers for consumption and motor figures, per-battery
 * consumed capacity, the assist-level time split, the bike model header, and two line charts over
 * the ride's location samples. Each numeric value goes through MeasuresManager, which returns a
 * unit/value pair that is written into a MeasureView. The helpers run in a fixed order because
 * later steps overwrite visibility and read values that earlier steps set.
 */
package com.dalrarel.sbs.ui.features.main.activities.detail

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.models.objects.ObjectInstanceDriveSystemEnum
import com.dalrarel.common.models.objects.ObjectModel
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.ui.core.extension.getColorResourceAssistLevel
import com.dalrarel.common.ui.core.extension.getColorResourceIdFromAttr
import com.dalrarel.common.ui.core.extension.loadFromCacheIfExists
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.core.platform.component.metrics.MeasureView
import com.dalrarel.common.ui.core.platform.views.charts.ConfigAxis
import com.dalrarel.common.ui.core.platform.views.charts.HHmmssAxisFormat
import com.dalrarel.common.ui.core.platform.views.charts.LineChartView
import com.dalrarel.common.ui.core.platform.views.charts.NumberAxisFormat
import com.dalrarel.common.ui.core.platform.views.charts.Point
import com.dalrarel.common.ui.core.platform.views.charts.Serie
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.DetailActivityEbikeFragmentBinding
import com.dalrarel.sbs.models.activity.ActivityBattConsumed
import com.dalrarel.sbs.models.activity.ActivityProcessed
import com.dalrarel.sbs.models.activity.ActivityProcessedLocation
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp
import kotlinx.coroutines.runBlocking

/**
 * Has no state of its own beyond the binding and the lazily fetched view model; everything shown
 * is derived from one ActivityProcessed when the view is created.
 */
class DetailActivityEbikeFragment :
    SupportFragment<DetailActivityEbikeFragmentBinding>() {
    /**
     * Supplies the generated inflate function of the layout binding as the factory that
     * SupportFragment uses to produce `binding`.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DetailActivityEbikeFragmentBinding
        get() = DetailActivityEbikeFragmentBinding::inflate

    /**
     * Scoped to the parent fragment, so this fragment gets the same DetailActivityViewModel
     * instance as the parent and any sibling using that owner. requireParentFragment throws if
     * this fragment is not nested in another fragment. The lookup happens on first access, which
     * is in onViewCreated.
     */
    private val viewModelDetailActivity: DetailActivityViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(
            DetailActivityViewModel::class.java
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.i("LOG1082", "onViewCreated intializing components")
        // The LiveData value is read once and not observed, so an activity posted after this point
        // is not rendered; if the value is null, every view keeps its layout defaults.
        viewModelDetailActivity.activityDetail.value?.also {
            loadMetrics(it)
        }
    }

    override fun onResume() {
        super.onResume()
        initializeOnResume()
    }

    /**
     * Each optional metric is written only when non-null; a null metric leaves its MeasureView
     * untouched. The four update calls at the end must come after the maxMotor block, because
     * updateBatteries resets the visibility of maxMotorPower.
     */
    private fun loadMetrics(activity: ActivityProcessed){
        activity.totalConsumption?.also {
           // The formatter returns a pair whose first element goes to the unit and whose second
           // goes to the value; the same pattern is used for every MeasureView in this class.
           MeasuresManager.getInstance(GetPreferencesInteract.getInstance(DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE), DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE))).formatConsumed(it.toFloat()).let {
               binding.totalConsumed.measureUnit = it.first
               binding.totalConsumed.measureValue = it.second
           }
        }

        // Average consumption comes from avgConsumption_2 and is formatted per distance through
        // formatAvgConsumedPerDistance.
        activity.avgConsumption_2?.also {
            MeasuresManager.getInstance(GetPreferencesInteract.getInstance(DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE), DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE))).formatAvgConsumedPerDistance(it.toFloat()).let {
                binding.avgConsumed.measureUnit = it.first
                binding.avgConsumed.measureValue = it.second
            }
        }

        activity.maxMotor?.also {
            MeasuresManager.getInstance(GetPreferencesInteract.getInstance(DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE), DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE))).formatBattCurrentAmp(it.toFloat()).let {
                binding.maxMotorPower.measureUnit = it.first
                binding.maxMotorPower.measureValue = it.second
                // This VISIBLE can be undone right away: updateBatteries, called below, makes
                // maxMotorPower INVISIBLE when more than one battery is present.
                binding.maxMotorPower.visibility = View.VISIBLE
            }
        }




        // Order matters here. updateBatteries decides the final visibility of maxMotorPower, and
        // the assist and chart steps read activity.objectModel and allLocations independently of
        // the earlier steps.
        updateBatteries(activity.batteries)
        updateAssistLevels(activity)
        updateBikeModel(activity.objectModel)
        updateChartViews(activity)

    }


    /**
     * Shows the model group and fills the brand, model name and year, using empty text for missing
     * parts. The bike image is loaded only when the model has a resource, so a model without one
     * keeps whatever image the view already holds.
     */
    private fun updateBikeModel(objectModel: ObjectModel?){
        objectModel?.also {
            binding.groupEbikeModel.visibility = View.VISIBLE
            it.resource?.also {
                binding.bikeImg.loadFromCacheIfExists(it)
            }


            binding.brandName.text = it.brand?.brandName ?: ""
            binding.modelName.text = it.modelName ?: ""
            binding.modelYear.text =  it.modelYear?.toString() ?: ""
            // Because `also` is inline, this return leaves updateBikeModel itself, so the GONE
            // branch below runs only when objectModel is null.
            return
        }

        runBlocking {
            binding.groupEbikeModel.visibility = View.GONE
        }
    }



    /**
     * Batteries whose cycle count is null or outside both ranges are skipped without touching any
     * view. For example, cycles 15000 fill the primary view, 25000 fill the secondary view and
     * 5000 fill neither. When two entries fall in the same range, the later one overwrites the
     * earlier.
     */
    private fun updateBatteries(batteries: List<ActivityBattConsumed>){
        // Cycles in 10000..19999 belong to the primary battery, 20000..29999 to the secondary one
        batteries.forEach { batteryMeasure ->
            batteryMeasure.batteryCycles?.also {
               if(it in 10000..19999){
                   updateBattery(batteryMeasure, binding.consumedCapacityBatteryPrimary)
                   return@forEach
               }

               if(it in 20000..29999){
                  updateBattery(batteryMeasure, binding.consumedCapacityBatterySecondary)
                   return@forEach
               }
           }
        }


        // Visibility depends only on the list size and not on which ranges matched. With two or
        // more entries the secondary slot is shown and maxMotorPower is hidden; INVISIBLE keeps
        // its layout space, so the two views appear to share a position.
        if(batteries.size > 1){
            binding.consumedCapacityBatterySecondaryDivider.visibility = View.VISIBLE
            binding.consumedCapacityBatterySecondary.visibility = View.VISIBLE
            binding.maxMotorPower.visibility = View.INVISIBLE
        }else{
            binding.consumedCapacityBatterySecondaryDivider.visibility = View.INVISIBLE
            binding.consumedCapacityBatterySecondary.visibility = View.INVISIBLE
            binding.maxMotorPower.visibility = View.VISIBLE
        }
    }

    /**
     * Writes the formatted consumed capacity into the given view and makes it visible; a battery
     * with null consumedCapacity leaves the view unchanged.
     */
    private fun updateBattery(battery: ActivityBattConsumed, batteryView: MeasureView){
        battery.consumedCapacity?.also{
            MeasuresManager.getInstance(GetPreferencesInteract.getInstance(DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE), DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE))).formatConsumed(it.toFloat()).let {
                batteryView.measureUnit = it.first
                batteryView.measureValue = it.second
                batteryView.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Labels are always set, and both assist totals are first set to the no-value placeholder, so
     * they stay as placeholders when assistLevels is null. Level percentages are that level's
     * rideTime times 100 divided by the activity rideTime, e.g. 900 of 3600 gives 25f, and a level
     * with null rideTime gets 0f.
     */
    private fun updateAssistLevels(activity: ActivityProcessed){
        binding.level0View.metricLabel = requireContext().getTranslation(R.id.activity_detail_ebike_textview_assist_level_auto_text)
        binding.level1View.metricLabel = requireContext().getTranslation(R.id.activity_detail_ebike_textview_assist_level_1_text)
        binding.level2View.metricLabel = requireContext().getTranslation(R.id.activity_detail_ebike_textview_assist_level_2_text)
        binding.level3View.metricLabel = requireContext().getTranslation(R.id.activity_detail_ebike_textview_assist_level_3_text)
        binding.level4View.metricLabel = requireContext().getTranslation(R.id.activity_detail_ebike_textview_assist_level_4_text)

        MeasuresManager.getInstance(GetPreferencesInteract.getInstance(DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE), DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE))).formatPercentageWhenNoValue().also {
            binding.timeAssist.measureUnit = it.first
            binding.timeAssist.measureValue = it.second

            binding.timeNoAssist.measureUnit = it.first
            binding.timeNoAssist.measureValue = it.second
        }


        // Everything below reads level0View.metricTimePercentage back from the binding, so the
        // level-0 block must run first. If assistLevel0 is null, the view keeps whatever
        // percentage it already held.
        activity.assistLevels?.also { levels ->
            levels.assistLevel0?.also {
                binding.level0View.metricSeconds = it.rideTime
                binding.level0View.metricTimePercentage = it.rideTime?.let { seconds ->
                    ( ( seconds * 100f) / activity.rideTime)
                } ?: 0f
            }


            // Time with assist is the complement of level 0 and time without assist is level 0
            // itself: with level 0 at 25f, timeAssist shows 75 and timeNoAssist shows 25, each
            // formatted through formatPercentage.
            MeasuresManager.getInstance(GetPreferencesInteract.getInstance(DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE), DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE))).formatPercentage(100 - binding.level0View.metricTimePercentage).also {
                binding.timeAssist.measureUnit = it.first
                binding.timeAssist.measureValue = it.second
            }

            MeasuresManager.getInstance(GetPreferencesInteract.getInstance(DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE), DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE))).formatPercentage(binding.level0View.metricTimePercentage).also {
                binding.timeNoAssist.measureUnit = it.first
                binding.timeNoAssist.measureValue = it.second
            }


            binding.assistTimeBarView.apply {
                // toInt applies to the percentage before the subtraction, so the fractional part
                // is dropped: 25.6f becomes 25 and the bar fills 75.
                percentageFill = 100 - this@DetailActivityEbikeFragment.binding.level0View.metricTimePercentage.toInt()
                percentageFillColor = requireContext().getColorResourceIdFromAttr(com.dalrarel.common.ui.R.attr.themePrimaryColor)
                limitColor = com.dalrarel.common.ui.R.color.colorAppGray
                emptiedColor = com.dalrarel.common.ui.R.color.colorAppGray

            }

            // The colours for levels 1 to 4 depend on the drive system of the bike model and are
            // applied to both the label and the percentage of each level view; a null model passes
            // a null drive system.
            val colorLevel1 = getColorResourceAssistLevel(1, activity.objectModel?.driveSystem)
            val colorLevel2 = getColorResourceAssistLevel(2, activity.objectModel?.driveSystem)
            val colorLevel3 = getColorResourceAssistLevel(3, activity.objectModel?.driveSystem)
            val colorLevel4 = getColorResourceAssistLevel(4, activity.objectModel?.driveSystem)

            binding.level1View.metricLabelColor = colorLevel1
            binding.level1View.metricTimePercentageColor = colorLevel1
            levels.assistLevel1?.also {

                binding.level1View.metricSeconds = it.rideTime
                binding.level1View.metricTimePercentage = it.rideTime?.let { seconds ->
                    ( ( seconds * 100f) / activity.rideTime)
                } ?: 0f
            }

            binding.level2View.metricLabelColor = colorLevel2
            binding.level2View.metricTimePercentageColor = colorLevel2
            levels.assistLevel2?.also {
                binding.level2View.metricSeconds = it.rideTime
                binding.level2View.metricTimePercentage = it.rideTime?.let { seconds ->
                    ( ( seconds * 100f) / activity.rideTime)
                } ?: 0f
            }

            binding.level3View.metricLabelColor = colorLevel3
            binding.level3View.metricTimePercentageColor = colorLevel3
            levels.assistLevel3?.also {
                binding.level3View.metricSeconds = it.rideTime
                binding.level3View.metricTimePercentage = it.rideTime?.let { seconds ->
                    ( ( seconds * 100f) / activity.rideTime)
                } ?: 0f
            }

            binding.level4View.metricLabelColor = colorLevel4
            binding.level4View.metricTimePercentageColor = colorLevel4
            // Overwrites the generic level-4 label set at the top of this method with the name
            // chosen by getLevel4Name.
            binding.level4View.metricLabel = getLevel4Name(activity.objectModel?.driveSystem)
            // Level 4 is the only level whose view is hidden when its data is absent; levels 1 to
            // 3 stay visible with their existing values.
            levels.assistLevel4?.also {
                binding.level4View.visibility = View.VISIBLE
                binding.level4View.metricSeconds = it.rideTime
                binding.level4View.metricTimePercentage = it.rideTime?.let { seconds ->
                    ( ( seconds * 100f) / activity.rideTime)
                } ?: 0f
            } ?: run { ->
                binding.level4View.visibility = View.GONE
            }
        }



    }



    /**
     * Builds up to two discharge series, one per battery, each from the samples where that
     * battery's sc value is present. A battery with no such samples adds no series, so the result
     * holds 0, 1 or 2 series, with batt1 always first.
     */
    private fun getSeriesDischargeChart(locations: List<ActivityProcessedLocation>): MutableList<Serie> {
        val dischargeSeries: MutableList<Serie> = mutableListOf()

        locations.filter {
                        it.batt1?.sc != null
                    }
                    .takeIf { it.isNotEmpty() }
                    ?.let { batt1Points ->
                        val points = batt1Points.map {
                            // The x value is measured from the first location of the whole list,
                            // not the first filtered sample, so both series share one time origin:
                            // first ts 1000 and sample ts 1600 give x 600. first() is reached only
                            // when a sample exists, so an empty list does not throw here.
                            Point(xValue = (it.ts - locations.first().ts), yValue = it.batt1?.sc!!.toFloat())
                        }


                        dischargeSeries.add(
                            Serie(
                                listPoints = points,
                                color =
                                ContextCompat.getColor(
                                    DalrarelOneApp.INSTANCE.appContext,
                                    com.dalrarel.common.ui.R.color.colorAppLightGreen
                                ),
                                fillColor =
                                ContextCompat.getColor(
                                    DalrarelOneApp.INSTANCE.appContext,
                                    android.R.color.transparent
                                )
                            )
                        )
                    }


        // Same construction for batt2 in light blue; it starts from the same origin as the batt1
        // series, so the two lines align on the x axis.
        locations.filter {
                        it.batt2?.sc != null
                    }
                    .takeIf { it.isNotEmpty() }
                    ?.let { batt1Points ->
                        val points = batt1Points.map {
                            Point(xValue = (it.ts - locations.first().ts), yValue = it.batt2?.sc!!.toFloat())
                        }


                        dischargeSeries.add(
                            Serie(
                                listPoints = points,
                                color =
                                ContextCompat.getColor(
                                    DalrarelOneApp.INSTANCE.appContext,
                                    com.dalrarel.common.ui.R.color.colorAppLightBlue
                                ),
                                fillColor =
                                ContextCompat.getColor(
                                    DalrarelOneApp.INSTANCE.appContext,
                                    android.R.color.transparent
                                )
                            )
                        )
                    }



        // The list is handed straight to LineChartView; an empty list yields a chart with no
        // lines.
        return dischargeSeries
    }





    /**
     * Both charts are static: touch is disabled, animation and point values are off, and the x
     * axis is formatted as HH:mm:ss with 4 labels. The discharge chart's y axis is fixed from 0 to
     * 100 with a "%" unit.
     */
    private fun updateChartViews(activity: ActivityProcessed) {
        binding.dischargeChart.isTouchEnabled = false
        LineChartView(
            chartLayout = binding.dischargeChart,
            series = getSeriesDischargeChart(activity.allLocations),
            xAxisConf =  ConfigAxis(
                enabled = true,
                numberOfLabels = 4,
                axisFormat = HHmmssAxisFormat()
            ),
            yAxisConf = ConfigAxis(
                enabled = true,
                numberOfLabels = 3,
                axisFormat = NumberAxisFormat(decimalFormat = MeasuresManager.getInstance(GetPreferencesInteract.getInstance(DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE), DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE))).decimalFormat0),
                min = 0f,
                max = 100f,
                unit = "%",
                drawGridLinesEnabled = true
            ),
            isAnimated = false,
            drawValues = false
        )


        // The assist chart's y range tracks the number of levels present: with assistLevel4 the
        // axis runs from 0 to 4 with 5 labels, and without it from 0 to 3 with 4 labels, one label
        // per integer.
        val segments = if (activity.assistLevels?.assistLevel4 != null) {
            4
        } else {
            3
        }

        binding.assistChart.isTouchEnabled = false
        LineChartView(
            chartLayout = binding.assistChart,
            series = activity.allLocations
                .filter {
                    it.al != null
                }
                .map {
                    // Only samples with a non-null al value are plotted, offset from the first
                    // location's timestamp as in the discharge chart. If no sample has al, the map
                    // never calls first() and the chart gets one empty series.
                    Point(xValue = (it.ts - activity.allLocations.first().ts), yValue = it.al!!.toFloat())
                }
                .let { points ->
                    mutableListOf(
                        Serie(
                            listPoints = points,
                            color =  ContextCompat.getColor(
                                DalrarelOneApp.INSTANCE.appContext,
                                com.dalrarel.common.ui.R.color.colorAppLightOrange
                            ),
                            fillColor =  ContextCompat.getColor(
                                DalrarelOneApp.INSTANCE.appContext,
                                android.R.color.transparent
                            )
                        )
                    )
                }
            ,
            xAxisConf =  ConfigAxis(
                enabled = true,
                numberOfLabels = 4,
                axisFormat = HHmmssAxisFormat()
            ),
            yAxisConf = ConfigAxis(
                enabled = true,
                numberOfLabels = segments+1,
                axisFormat = NumberAxisFormat(decimalFormat =  MeasuresManager.getInstance(GetPreferencesInteract.getInstance(DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE), DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE))).decimalFormat0),
                min = 0f,
                max = segments.toFloat(),
                drawGridLinesEnabled = true
            ),
            isAnimated = false,
            drawValues = false
        )
    }

    /**
     * Four drive systems get the smart-assist label for level 4; any other value, including null,
     * gets the ordinary level-4 label.
     */
    private fun getLevel4Name(driveSystem: ObjectInstanceDriveSystemEnum?): String {
        return if(driveSystem == ObjectInstanceDriveSystemEnum.X20 || driveSystem == ObjectInstanceDriveSystemEnum.X30 || driveSystem == ObjectInstanceDriveSystemEnum.M20 || driveSystem == ObjectInstanceDriveSystemEnum.M40){
            requireContext().getTranslation(R.id.activity_detail_ebike_textview_assist_smart_text)
        }else{
            requireContext().getTranslation(R.id.activity_detail_ebike_textview_assist_level_4_text)
        }
    }






    private fun initializeOnResume() {

    }
}
