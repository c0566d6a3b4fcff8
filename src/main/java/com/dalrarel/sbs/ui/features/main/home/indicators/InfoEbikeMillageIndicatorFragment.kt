/*
 * Shows one e-bike's total ride distance and one bar per assist level, with each bar sized against
 * the longest level. The serial comes from the fragment arguments. getObjectInstance looks that
 * serial up in the activity-scoped view model, stores the drive system, draws the zero state and
 * asks for stats. The stats come back through the millageStats LiveData and go to
 * updateInfoObject, which fills the total and the bars. An RxBus subscription repeats the lookup
 * when the object model changes; it is disposed in onPause and created again in onResume.
 * driveSystem, areLevelsInitialized and objectSerialArg are shared by all of these paths.
 */
package com.dalrarel.sbs.ui.features.main.home.indicators

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.core.extension.showTextWithUnit
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.models.objects.ConnectableObjectModel
import com.dalrarel.common.models.objects.ObjectInstanceDriveSystemEnum
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.millage.LevelTotalsInstance
import com.dalrarel.common.models.objects.millage.StatsInstance
import com.dalrarel.common.models.objects.millage.StatsZone
import com.dalrarel.common.models.objects.millage.TotalsInstance
import com.dalrarel.common.models.onError
import com.dalrarel.common.models.onSuccess
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.ui.core.extension.getColorResourceAssistLevel
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.InfoEbikeStatsBinding
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.features.main.home.indicators.activity_mileage.ActivityMileageBarView
import com.dalrarel.sbs.ui.viewmodels.ebike.MyObjectsViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.math.ceil
import kotlin.math.roundToInt

class InfoEbikeMillageIndicatorFragment : SupportFragment<InfoEbikeStatsBinding>() {
    /**
     * Stays null if the arguments hold no serial, and then every lookup and stats update in this
     * class does nothing.
     */
    private var objectSerialArg: String? = null
    /**
     * Scoped to the activity, so other fragments there share millageStats, which is why incoming
     * stats are checked against this serial.
     */
    private val myObjectsViewModel: MyObjectsViewModel by lazy { ViewModelProvider(this.requireActivity()).get(
        MyObjectsViewModel::class.java) }
    /**
     * formatRangeFromKm returns a pair, and every call here passes its second element before its
     * first to showTextWithUnit and setKm.
     */
    private val measuresManager: MeasuresManager by lazy { MeasuresManager.getInstance(GetPreferencesInteract.getInstance(
        DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE))) }
    /**
     * Set by initLevelsViewInfo and cleared in onViewCreated.
     */
    private var areLevelsInitialized: Boolean = false
    /**
     * Null until the first subscription.
     */
    private var observeDisposable: Disposable? = null
    /**
     * Taken from the last successful object lookup and used for bar colours and the level 4 title.
     * It is also copied onto incoming stats.
     */
    private var driveSystem : ObjectInstanceDriveSystemEnum? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> InfoEbikeStatsBinding =
        InfoEbikeStatsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The LiveData observer only receives values once the view lifecycle has started, after
        // this method returns, so it sees the serial read below.
        observeLiveData()
        this.arguments?.getString(OBJECT_SERIAL_ARG_KEY)?.let {
            objectSerialArg = it
        }
        // The fragment instance can outlive its view and keep its fields, so a new view needs the
        // reset for its zero state to be drawn.
        areLevelsInitialized = false
        getObjectInstance()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume the subscription made in onViewCreated is still live, so only a
        // subscription disposed by onPause is created again.
        if (observeDisposable?.isDisposed == true) listenObjectModelUpdates()
        // Reloads stats on every resume.
        getObjectInstance()

    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "InfoEbikeMillageIndicatorFragment $objectSerialArg -> onPause")
        // This disposes the bus subscription, which onResume creates again.
        observeDisposable?.let {
            if(!it.isDisposed) it.dispose()
        }
    }

    private fun observeLiveData() {
        listenObjectModelUpdates()


        // Tied to viewLifecycleOwner, so the observer goes away with the view.
        myObjectsViewModel.millageStats.observe(viewLifecycleOwner) {
            it.onSuccess { stats ->
                stats?.let { statsIt ->
                    objectSerialArg?.let { serial ->
                        if(serial == statsIt.serial)  {
                            // Stats that arrive before any object lookup succeeds get a null drive
                            // system here.
                            statsIt.driveSystem = driveSystem
                            updateInfoObject(statsIt)
                        }
                        else Log.d(TAG, "Stats retrieved are not from current selected ebike: $serial --- ${statsIt.serial}")
                    }
                }
            }
            // Errors are only logged, and the view keeps what it already shows.
            it.onError { error ->
                Log.d(TAG, "Error retrieving stats millage: ${error?.message}")
            }
        }
    }

    private fun listenObjectModelUpdates() {
        // Every Events value reaches this stream, and the filter keeps only OBJECT_MODEL_UPDATED.
        // The model is read from the global Ebike.objectModel, not from the event.
        observeDisposable = RxBus.listen(ConnectableObjectModel.Events::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it == ConnectableObjectModel.Events.OBJECT_MODEL_UPDATED }
            .subscribe {
                Ebike.objectModel.model?.let {
                    // The isAdded check keeps getObjectInstance from reaching requireContext,
                    // which throws when the fragment is detached.
                    if(it.serial == objectSerialArg && isAdded)
                        getObjectInstance()
                }
            }
    }

    /**
     * If the view model has no object for the serial, neither the drive system nor the stats are
     * loaded.
     */
    private fun getObjectInstance() {
        objectSerialArg?.let {objSerial ->
            myObjectsViewModel.getObjectBySerial(objSerial)?.let { objInstance ->
                driveSystem = objInstance.objectModel?.driveSystem
                initLevelsViewInfo(driveSystem)
                myObjectsViewModel.loadStats(objSerial)
            }
        }
    }

    private fun updateInfoObject(statsInstance: StatsInstance) {
        var levelsDistanceTotal = 0.0
        val levelTotalsInst = statsInstance.levelTotals
        // The levels are summed in metres and the total is rounded to whole km once, so six
        // levels of 400 m each give 2 km.
        levelsDistanceTotal += levelTotalsInst?.level0?.rideDistance ?: 0.0
        levelsDistanceTotal += levelTotalsInst?.level1?.rideDistance ?: 0.0
        levelsDistanceTotal += levelTotalsInst?.level2?.rideDistance ?: 0.0
        levelsDistanceTotal += levelTotalsInst?.level3?.rideDistance ?: 0.0
        levelsDistanceTotal += levelTotalsInst?.level4?.rideDistance ?: 0.0
        levelsDistanceTotal += levelTotalsInst?.level5?.rideDistance ?: 0.0
        val levelsKmTotals = (levelsDistanceTotal/1000).roundToInt()
        // When this is positive, at least one level has a distance above zero, so
        // getGreaterDistance, which rounds up, returns 1 or more and the bar-size division in
        // updateLevelView never divides by zero.
        if(levelsKmTotals > 0){
            measuresManager.formatRangeFromKm(levelsKmTotals).let {
                try {
                    binding.tvActivitiesMillageValueLabel.showTextWithUnit(it.second, it.first, R.style.MonitorUnit)
                } catch (e: Exception) {
                }
            }
            // Example: levels of 1200 m and 3400 m give a total of 4.6, rounded to 5 km, and a
            // greatest distance of 4 km.
            updateLevelsViewInfo(statsInstance, getGreaterDistance(levelTotalsInst))
        } else{
            // A total under 0.5 km, such as two levels of 200 m, rounds to 0 and comes here.
            initLevelsViewInfo(driveSystem)
        }
    }

    private fun initLevelsViewInfo(driveSystem : ObjectInstanceDriveSystemEnum?) {
        // The flag is reset for each new view, so the zero state is drawn once per view. Later
        // calls from onResume, the bus or a zero total leave the current labels as they are.
        if(!areLevelsInitialized) {
            val infoConsumption = measuresManager.formatRangeFromKm(0)
            try {
                binding.tvActivitiesMillageValueLabel.showTextWithUnit(
                    infoConsumption.second,
                    infoConsumption.first,
                    R.style.MonitorUnit
                )
            } catch (e: Exception) {
            }
            // Levels 0 to 3 always get a title, a colour and a 0 km label in the zero state.
            initLevelView(binding.barViewL0, getColorResourceAssistLevel(0, driveSystem), getTranslation(
                requireContext(), R.id.activity_detail_ebike_textview_assist_level_auto_text
            ))
            initLevelView(binding.barViewL1, getColorResourceAssistLevel(1, driveSystem), getTranslation(
                requireContext(), R.id.activity_detail_ebike_textview_assist_level_1_text
            ))
            initLevelView(binding.barViewL2, getColorResourceAssistLevel(2, driveSystem), getTranslation(
                requireContext(), R.id.activity_detail_ebike_textview_assist_level_2_text
            ))
            initLevelView(binding.barViewL3, getColorResourceAssistLevel(3, driveSystem), getTranslation(
                requireContext(), R.id.activity_detail_ebike_textview_assist_level_3_text
            ))
            // Levels 4 and 5 start hidden. updateLevelView shows them only once they have a
            // distance.
            binding.barViewL4.visibility = View.GONE
            binding.barViewL5.visibility = View.GONE
            areLevelsInitialized = true
        }
    }

    private fun initLevelView(
        barView: ActivityMileageBarView,
        colorRes: Int,
        title: String
    ) {
        // The bar size is not set here, so the bar keeps its current size.
        barView.setLevel(title, colorRes)
        val infoLevel = measuresManager.formatRangeFromKm(0)
        barView.setKm(infoLevel.second, infoLevel.first)
    }

    /**
     * greaterDistance is at least 1 here, because the caller only comes here with a positive
     * total.
     */
    private fun updateLevelsViewInfo(statsInstance: StatsInstance, greaterDistance: Int) {
        val levelTotalsInst = statsInstance.levelTotals
        updateLevelView(StatsZone.LEVEL_0, levelTotalsInst?.level0, greaterDistance, getTranslation(
            requireContext(), R.id.activity_detail_ebike_textview_assist_level_auto_text
        ), binding.barViewL0, getColorResourceAssistLevel(0, driveSystem))
        updateLevelView(StatsZone.LEVEL_1, levelTotalsInst?.level1, greaterDistance, getTranslation(
            requireContext(), R.id.activity_detail_ebike_textview_assist_level_1_text
        ), binding.barViewL1, getColorResourceAssistLevel(1, driveSystem))
        updateLevelView(StatsZone.LEVEL_2, levelTotalsInst?.level2, greaterDistance, getTranslation(
            requireContext(), R.id.activity_detail_ebike_textview_assist_level_2_text
        ), binding.barViewL2, getColorResourceAssistLevel(2, driveSystem))
        updateLevelView(StatsZone.LEVEL_3, levelTotalsInst?.level3, greaterDistance, getTranslation(
            requireContext(), R.id.activity_detail_ebike_textview_assist_level_3_text
        ), binding.barViewL3, getColorResourceAssistLevel(3, driveSystem))
        // The level 4 title depends on the drive system, through getLevel4Name.
        updateLevelView(StatsZone.LEVEL_4, levelTotalsInst?.level4, greaterDistance, getLevel4Name(driveSystem), binding.barViewL4, getColorResourceAssistLevel(4, driveSystem))
        updateLevelView(StatsZone.LEVEL_5, levelTotalsInst?.level5, greaterDistance, getTranslation(
            requireContext(), R.id.activity_detail_ebike_textview_assist_level_5_text
        ), binding.barViewL5, getColorResourceAssistLevel(5, driveSystem))
    }

    private fun updateLevelView(
        statsZone: StatsZone,
        levelInstance: TotalsInstance?,
        greaterDistance: Int,
        title: String?,
        barView: ActivityMileageBarView,
        colorRes: Int
    ) {
        // Title and colour are always set. If rideDistance is null, the km label, bar size and
        // visibility stay as they were.
        barView.setLevel(title, colorRes)
        levelInstance?.rideDistance?.let {
            // Rounded to the nearest km on its own, so 1500 m shows 2 km even though the total was
            // rounded from the sum.
            val levelDistance =  (it/1000).roundToInt()
            // Bar size as a percentage of the longest level distance
            val levelBarSize = ((it / 1000) / greaterDistance * 100).roundToInt()
            when(statsZone) {
                // Levels 0 to 3 are updated even at 0 m, so they show 0 km and a zero bar.
                StatsZone.LEVEL_0, StatsZone.LEVEL_1, StatsZone.LEVEL_2, StatsZone.LEVEL_3 -> {
                    val infoLevel = measuresManager.formatRangeFromKm(levelDistance)
                    barView.setKm(infoLevel.second, infoLevel.first)
                    barView.setBarSize(levelBarSize)
                }
                else -> {
                    // Higher levels are only shown when they have distance
                    if(it > 0) {
                        val infoLevel = measuresManager.formatRangeFromKm(levelDistance)
                        barView.setKm(infoLevel.second, infoLevel.first)
                        barView.setBarSize(levelBarSize)
                    }
                    // Visibility is set on every update, so a level whose distance falls back to 0
                    // is hidden again.
                    barView.visibility = (
                            if(it > 0) View.VISIBLE
                            else View.GONE
                    )
                }
            }


        }
    }

    /**
     * Missing levels count as 0 km. The result is the largest level distance rounded up to whole
     * km and is the 100 % reference for the bars.
     */
    private fun getGreaterDistance(levelTotalsInst: LevelTotalsInstance?): Int {
        // The list always has six entries, so maxOf never gets an empty list. Example: 3.4 km
        // rounds up to 4, while 3.0 km stays 3.
        return listOf(
            levelTotalsInst?.level0,
            levelTotalsInst?.level1,
            levelTotalsInst?.level2,
            levelTotalsInst?.level3,
            levelTotalsInst?.level4,
            levelTotalsInst?.level5
        ).maxOf {
            (it?.rideDistance ?:0.0)/1000
        }.let { ceil(it) }.toInt()
    }

    /**
     * X20, X30, M20 and M40 get the smart title. Any other drive system, and null, get the level 4
     * title.
     */
    private fun getLevel4Name(driveSystem: ObjectInstanceDriveSystemEnum?) : String {
        return when(driveSystem) {
            ObjectInstanceDriveSystemEnum.X20,
            ObjectInstanceDriveSystemEnum.X30,
            ObjectInstanceDriveSystemEnum.M20,
            ObjectInstanceDriveSystemEnum.M40 ->
                getTranslation(requireContext(), R.id.activity_detail_ebike_textview_assist_smart_text)
            else -> getTranslation(requireContext(), R.id.activity_detail_ebike_textview_assist_level_4_text)
        }
    }

    companion object {
        /**
         * Log tag used by this fragment.
         */
        @JvmStatic
        val TAG = "INFO_EBIKE_MILLAGE_INDICATOR_FRAG"
        @JvmStatic
        val OBJECT_SERIAL_ARG_KEY = "OBJECT_SERIAL_ARG"
        @JvmStatic
        val HAS_VERTICAL_MODE_ARG_KEY = "HAS_VERTICAL_MODE_ARG"

        /**
         * onViewCreated reads the serial from the arguments set here, so an instance made with the
         * bare constructor has no serial and shows nothing.
         */
        @JvmStatic
        fun newInstance(objectSerial: String, hasVerticalMode: Boolean = false) =
            InfoEbikeMillageIndicatorFragment().apply {
                arguments = Bundle().apply {
                    putString(OBJECT_SERIAL_ARG_KEY, objectSerial)
                    putBoolean((HAS_VERTICAL_MODE_ARG_KEY), hasVerticalMode)
                }
            }
    }
}
