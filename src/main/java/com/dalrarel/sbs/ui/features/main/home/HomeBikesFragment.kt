/*
 * Shows the user's saved bikes as swipeable pages and tints the status bar to match the bike on
 * screen. The observers registered in onCreate keep myObjectsInstance and the pager's serial list
 * in the same order, with the connected bike first. The selected page index then picks an entry
 * from myObjectsInstance to choose the bar color. The bar appearance is saved in onViewCreated and
 * restored in onPause. Connection updates drop unsaved bikes after a disconnect and set the shared
 * upgrade-alert flags on MainActivity.
 */
package com.dalrarel.sbs.ui.features.main.home

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.dalrarel.common.domain.core.extension.notDeepEqualTo
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.protocol.ProtocolVersions
import com.dalrarel.common.ui.core.extension.createDestination
import com.dalrarel.common.ui.core.extension.isContrastingGradient
import com.dalrarel.common.ui.core.extension.isNightMode
import com.dalrarel.common.ui.core.extension.mapToMessage
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.core.helpers.ThemeHelper
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.features.splash.SplashFragment
import com.dalrarel.common.ui.viewmodels.ebike.EbikeConnectionViewModel
import com.dalrarel.common.ui.viewmodels.ebike.EbikeDataViewModel
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.HomeBikesFragmentBinding
import com.dalrarel.sbs.ui.core.animations.ZoomOutPageTransformer
import com.dalrarel.sbs.ui.features.main.MainActivity
import com.dalrarel.sbs.ui.features.main.home.bike.HomeBikeFragment
import com.dalrarel.sbs.ui.viewmodels.ebike.MyObjectsViewModel

class HomeBikesFragment : SupportFragment<HomeBikesFragmentBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> HomeBikesFragmentBinding
        get() = HomeBikesFragmentBinding::inflate

    /**
     * Pages are child fragments, so they belong to this fragment. With this behavior only the
     * visible page reaches RESUMED.
     */
    private val pagerAdapter by lazy { BikePagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) }
    /**
     * These view models are scoped to the activity, so this fragment shares their state with any
     * other fragment of the same activity.
     */
    private val myObjectsViewModel: MyObjectsViewModel by lazy { ViewModelProvider(requireActivity()).get(MyObjectsViewModel::class.java) }
    private val ebikeConnViewModel: EbikeConnectionViewModel by lazy { ViewModelProvider(requireActivity()).get(EbikeConnectionViewModel::class.java) }
    private val ebikeDataViewModel: EbikeDataViewModel by lazy { ViewModelProvider(requireActivity()).get(EbikeDataViewModel::class.java) }

    /**
     * Index-aligned with the pager pages, so setStatusBarColor can read it by the selected page
     * index. It stays null until the first non-empty list arrives.
     */
    private var myObjectsInstance: List<ObjectInstance>? = null

    /**
     * Holds appearance flags on API 30+ and systemUiVisibility flags on older versions, to match
     * the branch in saveStatusBarInitialColor.
     */
    private var previousSystemBarsAppearance: Int = 0
    private var pagerAdapterPageSelected: Int = 0

    companion object {
        /**
         * The pager shows at most this many serials; createSerialListFor cuts the list with
         * take().
         */
        const val MAX_EBIKE_COUNT = 5

        /**
         * Reassigned in every onCreate, so it points to the most recently created instance.
         * Reading it before any onCreate throws, because it is lateinit.
         */
        @JvmStatic
        lateinit var instance: HomeBikesFragment private set
    }

    /**
     * Log tag shared by the fragment and the inner adapter.
     */
    private val TAG = "HO_CONN"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        ThemeHelper().loadCurrentTheme(requireActivity())
        // Observers use the fragment, not its view, as lifecycle owner, so they are registered
        // once per fragment and not again when the view is rebuilt.
        observeLiveData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The second argument makes the dots follow adapter data changes, so a new bike list
        // redraws them.
        binding.tabDots.setupWithViewPager(binding.pager, true)
        binding.pager.adapter = pagerAdapter
        binding.pager.setPageTransformer(true, ZoomOutPageTransformer())

        saveStatusBarInitialColor()
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                pagerAdapterPageSelected = position
                // With no bikes loaded there is no brand color to read, so the default bar color
                // is used.
                if (myObjectsInstance.isNullOrEmpty().not()) {
                    setStatusBarColor()
                } else setDefaultStatusBarColor()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun saveStatusBarInitialColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Falls back to 0 when the window has no insets controller yet.
            with(requireActivity().window.decorView) { previousSystemBarsAppearance = windowInsetsController?.systemBarsAppearance ?: 0 }
        } else previousSystemBarsAppearance = requireActivity().window.decorView.systemUiVisibility
    }

    override fun onResume() {
        super.onResume()
        if (myObjectsInstance.isNullOrEmpty().not()) {
            setStatusBarColor()
        }
        // The dots are only useful with two or more pages. For example, a count of 1 hides them.
        binding.tabDots.visibility = if (pagerAdapter.count > 1) View.VISIBLE else View.GONE
    }

    override fun onPause() {
        super.onPause()
        returnStatusBarColor()
    }

    private fun observeLiveData() {
        with(myObjectsViewModel) {
            myObjectsLiveData.observe(this@HomeBikesFragment) { myObjects ->
                if (myObjects.isNullOrEmpty()) {
                    // Reached for both a null and an empty list. It leaves the home screen for the
                    // add-bike flow with no scan results passed.
                    navigate(R.id.action_global_addBikeFragment, Bundle().apply { putParcelableArrayList("scan_results", null) })
                } else {
                    // Kept in the pager's order, where the connected bike comes first
                    myObjectsInstance = Ebike.objectModel.model?.let { model -> listOf(myObjects.find { it.serial == model.serial } ?: model) + myObjects.filter { it.serial != model.serial } } ?: myObjects
                    setStatusBarColor()
                    // A mutable copy is passed because createSerialListFor removes the connected
                    // bike from its argument. The LiveData's own list stays unchanged.
                    onRefreshMyObjects(myObjects.toMutableList())
                }
            }
            syncState.observe(this@HomeBikesFragment) { state ->
                when (state) {
                    is MyObjectsViewModel.ObjectSyncState.SyncObjectErrorState -> requireView().snackError(state.ex.mapToMessage(requireContext()))
                    else -> {}
                }
            }
            errorStateLiveData.observe(this@HomeBikesFragment) { state ->
                state?.let {
                    when (state) {
                        is MyObjectsViewModel.ObjectsErrorState.LoadMyObjectsErrorState -> {
                            val message = state.ex.mapToMessage(requireContext())
                            requireView().snackError(message)
                        }
                    }
                    // Called after every non-null error, whatever its subtype.
                    resetErrorState()
                }
            }
        }
        with(ebikeConnViewModel) {
            ebikeConnectionData.observe(this@HomeBikesFragment) { stateData ->

                if (stateData.connectionState == ConnectionState.RECONNECTING || stateData.connectionState == ConnectionState.RECONNECTING_WITH_CANCEL_REQUEST) {
                    // The flag stays true while reconnecting and is cleared only on DISCONNECTED.
                    // So the diagnosis observer below shows the upgrade alert at most once per
                    // connection.
                    MainActivity.hasUpgradeAlertShown = true
                }
                if (stateData.connectionState == ConnectionState.DISCONNECTED) {
                    MainActivity.hasUpgradeAlertShown = false
                }

                // Bikes that were never saved (no id) are dropped once they disconnect
                when {
                    // A deliberate disconnect. Only objects without an id are removed; saved bikes
                    // stay in the list.
                    stateData.previousConnectionState == ConnectionState.DISCONNECTING && stateData.connectionState == ConnectionState.DISCONNECTED -> {
                        val disconnectedBike = myObjectsViewModel.getObjectByMacAddress(stateData.deviceAddress)
                        if (disconnectedBike != null && disconnectedBike.id == null) {
                            myObjectsViewModel.removeObjectBySerial(disconnectedBike.serial)
                        }
                    }

                    (stateData.previousConnectionState == ConnectionState.RECONNECTING || stateData.previousConnectionState == ConnectionState.RECONNECTING_WITH_CANCEL_REQUEST) && stateData.connectionState == ConnectionState.DISCONNECTED -> {

                        // Same clean-up when a reconnect attempt ends in DISCONNECTED.
                        val disconnectedBike = myObjectsViewModel.getObjectByMacAddress(stateData.deviceAddress)
                        if (disconnectedBike != null && disconnectedBike.id == null) {
                            myObjectsViewModel.removeObjectBySerial(disconnectedBike.serial)
                        }
                    }
                }
            }
        }
        with(ebikeDataViewModel) {
            diagnosisData.observe(this@HomeBikesFragment) {
                if (Ebike.connection.isConnected) {
                    val diagnosisData = Ebike.diagnosis.diagnosisData
                    // All four conditions must hold. Setting the flag first stops a second
                    // diagnosis update from opening the alert again.
                    if (diagnosisData?.protocol == ProtocolVersions.DALRAREL_V100.value && SplashFragment.isSOP2UpdateAvailable && MainActivity.isUpgradeAlertShowing.not() && MainActivity.hasUpgradeAlertShown.not()) {
                        MainActivity.hasUpgradeAlertShown = true
                        navigate(requireActivity().createDestination("dalrarel.app.UPGRADE_ALERT_ACTION"))
                    }
                }
            }
        }
    }

    private fun onRefreshMyObjects(myObjects: MutableList<ObjectInstance>) {
        pagerAdapter.setData(createSerialListFor(myObjects))
        // After new data the pager jumps to page 0, the connected bike, with a smooth scroll.
        binding.pager.setCurrentItem(0, true)
        binding.tabDots.visibility = if (pagerAdapter.count > 1) View.VISIBLE else View.GONE
    }

    private fun setStatusBarColor() {

        // Guards the lookup below. For example, page 2 selected with only two objects loaded falls
        // back to the default color.
        if (myObjectsInstance.isNullOrEmpty() || pagerAdapterPageSelected > myObjectsInstance!!.size - 1) {

            setDefaultStatusBarColor()

        } else myObjectsInstance?.get(pagerAdapterPageSelected)?.let { objectInstance ->
            val gradientTopColor: String? = objectInstance.objectModel?.brand?.getGradientTopColor(requireContext().isNightMode())

            // A missing brand color or a gradient that fails the contrast check both fall back to
            // the default color.
            if (gradientTopColor.isNullOrEmpty() || requireContext().isContrastingGradient(gradientTopColor).not()) {

                setDefaultStatusBarColor()

            } else {
                // Only "#RRGGBB" values are used as status bar color
                if (gradientTopColor.length == 7 && gradientTopColor[0] == '#') {

                    requireActivity().window.apply {
                        // Half-transparent version of the brand's top gradient color.
                        statusBarColor = generateTransparentColor(Color.parseColor(gradientTopColor))
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // The mask limits the change to the light-status-bar bit. In night
                            // mode the bit is set; otherwise it is cleared.
                            requireActivity().window.decorView.windowInsetsController?.setSystemBarsAppearance(if (requireContext().isNightMode()) APPEARANCE_LIGHT_STATUS_BARS else 0, APPEARANCE_LIGHT_STATUS_BARS)
                        } else {
                            // Before API 30 the whole flag set is replaced. The layout flags are
                            // always kept, and the light flag is added only in night mode.
                            requireActivity().window.decorView.systemUiVisibility = (if (requireContext().isNightMode()) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0) or (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                        }
                    }
                } else setDefaultStatusBarColor()
            }
        }
    }

    /**
     * Uses the app background color at half alpha. The light-status-bar bit is set in day mode and
     * cleared in night mode.
     */
    private fun setDefaultStatusBarColor() {
        val defaultColor = ContextCompat.getColor(requireContext(), com.dalrarel.common.ui.R.color.colorAppBackground)
        requireActivity().window.apply {
            statusBarColor = generateTransparentColor(defaultColor)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requireActivity().window.decorView.windowInsetsController?.setSystemBarsAppearance(if (requireContext().isNightMode().not()) APPEARANCE_LIGHT_STATUS_BARS else 0, APPEARANCE_LIGHT_STATUS_BARS)
            } else {
                requireActivity().window.decorView.systemUiVisibility = (if (requireContext().isNightMode().not()) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0) or (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
        }
    }

    private fun returnStatusBarColor() {
        requireActivity().window.apply {
            // The color becomes colorAppSurface, not a saved value; only the appearance flags come
            // from previousSystemBarsAppearance.
            statusBarColor = ContextCompat.getColor(requireContext(), com.dalrarel.common.ui.R.color.colorAppSurface)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Only the light-status-bar bit of the saved value is applied, because of the
                // mask.
                requireActivity().window?.decorView?.windowInsetsController?.setSystemBarsAppearance(previousSystemBarsAppearance, APPEARANCE_LIGHT_STATUS_BARS)
            } else {
                requireActivity().window?.decorView?.systemUiVisibility = previousSystemBarsAppearance
            }
        }
    }

    /**
     * Keeps the RGB channels and sets alpha to 128. For example, #3366CC becomes ARGB (128, 0x33,
     * 0x66, 0xCC).
     */
    private fun generateTransparentColor(originalColor: Int): Int {
        val red = Color.red(originalColor)
        val green = Color.green(originalColor)
        val blue = Color.blue(originalColor)
        return Color.argb(128, red, green, blue)
    }

    // The currently connected bike is moved to the front of the list
    private fun createSerialListFor(myObjects: MutableList<ObjectInstance>): List<String> {
        // Example: serials [A, B, C] with B connected gives [B, A, C]. If connected X is not in
        // the list, the model itself leads: [X, A, B, C].
        val list = mutableListOf<String>()
        // removeAt both returns the match and takes it out of myObjects, so it is not added twice
        // below.
        val selectedObject = Ebike.objectModel.model?.let { ebikeModel ->
            myObjects.withIndex().find { it.value.serial == ebikeModel.serial }
                ?.let { foundModel -> myObjects.removeAt(foundModel.index) } ?: ebikeModel
        }

        selectedObject?.let { model ->
            when (model.id != null) {
                true -> {
                    // The theme is reloaded only for a bike that has an id.
                    ThemeHelper().reloadTheme(objectInstance = model, context = requireActivity())
                }
                false -> {}
            }
            list.add(model.serial)
        }
        list.addAll(myObjects.map { myObject -> myObject.serial })

        // Six serials are cut to the first five. The connected bike is first, so it is never
        // dropped.
        return list.take(MAX_EBIKE_COUNT)
    }

    inner class BikePagerAdapter(fm: FragmentManager, behaviour: Int) : FragmentStatePagerAdapter(fm, behaviour) {

        private var objectsList: List<String> = emptyList()

        override fun getCount(): Int = objectsList.size

        /**
         * POSITION_NONE makes the ViewPager discard and recreate every page on
         * notifyDataSetChanged, so pages always match the new serial order.
         */
        override fun getItemPosition(obj: Any): Int {
            Log.d(TAG, "getItemPosition CALLED return POSITION_NONE")
            return POSITION_NONE
        }

        override fun getItem(i: Int): Fragment {
            Log.d(TAG, "Create Fragment at position -> $i with serial -> ${objectsList[i]}")
            // The second argument is true only for the first page, where the connected bike is
            // placed.
            return HomeBikeFragment.newInstance(objectsList[i], i == 0)
        }

        fun setData(newObjectList: List<String>) {
            Log.d(TAG, "BikePagerAdapter setData -> ${newObjectList.size}")
            // The old list is captured before the assignment so it can be compared with the new
            // one. The pager is refreshed only when notDeepEqualTo reports that they differ.
            objectsList.let { oldList ->
                objectsList = newObjectList
                if (oldList.notDeepEqualTo(objectsList)) {
                    Log.d("AEA-955", "Bikes Pager notifyDataSetChanged")
                    Log.d(TAG, "notDeepEqualTo -> notifyDataSetChanged")
                    notifyDataSetChanged()
                }
            }
        }
    }
}
