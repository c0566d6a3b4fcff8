/*
 * Hosts one map page at a time inside frameLayout by starting an activity through a
 * LocalActivityManager and adding that activity's decor view as a child view. On view creation the
 * page is chosen from the app-wide navigation constants: a stored route GeoJSON opens the route
 * page, a stored point opens navigation, and otherwise the tracked whatIsShowing value decides.
 * Search runs as a separate activity started for a result, and the returned JSON point is passed
 * to setSearchResultPoint, which opens navigation or falls back to the simple map. Only one local
 * manager is held, and each new page destroys the previous manager before starting.
 */
package com.dalrarel.sbs.ui.features.main.monitor.navigation

import android.app.Activity
import android.app.LocalActivityManager
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback

import com.google.gson.Gson
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.NavigationMainFragmentBinding
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.features.main.monitor.navigation.mapboxActivity.MapRoutePageActivity
import com.dalrarel.sbs.ui.features.main.monitor.navigation.mapboxActivity.NavigationPageActivity
import com.dalrarel.sbs.ui.features.main.monitor.navigation.mapboxActivity.NavigationSearchActivity
import com.dalrarel.sbs.ui.features.main.monitor.navigation.mapboxActivity.NavigationSimpleMapActivity
import com.mapbox.geojson.Point

class NavigationMainFragment : SupportFragment<NavigationMainFragmentBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> NavigationMainFragmentBinding =
        NavigationMainFragmentBinding::inflate

    companion object {
        const val INTENT_SEARCH_CODE: Int = 227

        private var instance: NavigationMainFragment? = null

        /**
         * Returns the fragment whose view was created most recently, or creates a new one if none
         * is held. onDestroy clears the reference only when it still points to the fragment being
         * destroyed.
         */
        fun getInstance(): NavigationMainFragment {
            if (instance == null) {
                instance = NavigationMainFragment()
            }
            return instance!!
        }
    }

    /**
     * Starts at SIMPLE_MAP. onViewCreated and onResume read it to rebuild the page when the view
     * or the fragment comes back.
     */
    private var whatIsShowing = NavigationEnum.SIMPLE_MAP
    private var searchResultPoint: Point? = null

    /**
     * A non-null point opens the navigation page, and null restores the controls and shows the
     * simple map. When createNavigationActivity calls back in here, the field has already been
     * set, so that nested call skips its fallback block and the recursion stops after one step.
     */
    private fun setSearchResultPoint(value: Point?) {
        searchResultPoint = value
        if (searchResultPoint != null) {
            createNavigationActivity()
        } else {
            changeVisibility()
            createMapViewActivity()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        instance = this

        setLayout()

        //checks if is any route created on the app life. if not it creates a simple map
        when {
            // A non-empty geoJson takes priority and shows the route page. Without a route, a
            // stored point opens navigation directly. Otherwise whatIsShowing picks the page, and
            // a ROUTE value is ignored in that case.
            DalrarelOneApp.navigationConstants.geoJson.isEmpty() -> {
                if (DalrarelOneApp.navigationConstants.point != null) {
                    createNavigationActivity()
                } else {
                    when (whatIsShowing) {
                        NavigationEnum.SIMPLE_MAP -> createMapViewActivity()
                        NavigationEnum.SEARCH -> createSearchActivity()
                        NavigationEnum.NAVIGATION -> createNavigationActivity()
                        else -> {}
                    }
                }
            }
            else -> createRouteActivity()
        }
    }

    override fun onResume() {
        super.onResume()
        backCallback?.remove()
        // The callback is re-registered on every resume, and the old one is removed first so only
        // one is active. It is also tied to viewLifecycleOwner. While it is enabled it consumes
        // back presses: each press restores the search controls, and the first press after a pause
        // also reloads the simple map.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            changeVisibility()
            if (hasBeenPaused) {
                hasBeenPaused = false
                createMapViewActivity()
            }
        }

        // After a pause, only SEARCH actually reopens anything here, because checkWhatIsShowing
        // ignores NAVIGATION and ROUTE. hasBeenPaused is not reset on this path.
        if (hasBeenPaused && whatIsShowing != NavigationEnum.SIMPLE_MAP) {
            checkWhatIsShowing()
        }
        Log.i("NavigationMainFragment", "On Resume")
    }

    private var hasBeenPaused = false
    private var backCallback: OnBackPressedCallback? = null
    private var localActivityManager: LocalActivityManager? = null

    override fun onPause() {
        super.onPause()
        hasBeenPaused = true
        Log.i("NavigationMainFragment", "On pause")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys the embedded page together with the fragment that hosts it.
        localActivityManager?.dispatchDestroy(true)
        localActivityManager = null
        if (instance === this) instance = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or unparseable search only restores the controls and marks SIMPLE_MAP. The
        // current page is kept.
        if (requestCode == INTENT_SEARCH_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // The extra holds a Gson-serialized Point. If the extra is missing, Gson
                    // returns null, which setSearchResultPoint treats as a reset to the simple
                    // map.
                    setSearchResultPoint(
                        Gson().fromJson(
                            data?.getStringExtra("searchResultPoint"),
                            Point::class.java
                        )
                    )
                } catch (ex: Exception) {
                    Log.e("ERROR::", ex.toString())
                    changeVisibility()
                }
            } else {
                changeVisibility()
            }
        }
    }

    private fun checkWhatIsShowing() {
        when (whatIsShowing) {
            NavigationEnum.SIMPLE_MAP -> createMapViewActivity()
            NavigationEnum.SEARCH -> createSearchActivity()
            else -> {}
        }
    }


    private fun setLayout() {
        changeVisibility()
        setSearchListeners()
    }

    private fun changeVisibility() {
        binding.cardViewCl.visibility = View.VISIBLE
        binding.searchCV.visibility = View.VISIBLE
        whatIsShowing = NavigationEnum.SIMPLE_MAP
    }

    private fun setSearchListeners() {
        binding.searchButton.setOnClickListener { createSearchActivity() }
        binding.searchCV.setOnClickListener { createSearchActivity() }
    }

    private fun createSearchActivity() {
        val ebikeState = Ebike.connection.connectionData.connectionState

        // Search opens only while the ebike is validated or reconnecting. Otherwise a dialog is
        // shown and whatIsShowing stays unchanged.
        if (ebikeState == ConnectionState.CONNECTED_VALIDATED || ebikeState == ConnectionState.RECONNECTING) {
            //Change the state of the components in the main page
            binding.searchCV.visibility = View.GONE
            whatIsShowing = NavigationEnum.SEARCH

            startActivityForResult(
                Intent(context, NavigationSearchActivity::class.java),
                INTENT_SEARCH_CODE
            )
        } else {
            Dialogs.showDialogButtonPositive(
                requireContext(),
                message = requireContext().getTranslation(R.id.navigation_search_dialog_no_ebike_message_text),
                positiveText = requireContext().getTranslation(R.id.navigation_search_dialog_no_ebike_button_text),
            ) {}
        }
    }

    private fun createNavigationActivity() {
        // Falls back to the point stored in the shared constants and returns without changes if
        // neither point exists.
        if (searchResultPoint == null) {
            val point = DalrarelOneApp.navigationConstants.point ?: return
            setSearchResultPoint(point)
        }

        binding.cardViewCl.visibility = View.GONE
        binding.searchCV.visibility = View.GONE

        binding.frameLayout.removeAllViews()
        whatIsShowing = NavigationEnum.NAVIGATION

        // Any exception from tearing down the earlier navigation page is swallowed, so building
        // the new page continues.
        try {
            NavigationPageActivity.getInstance().destroyActivity()
        } catch (ex: Exception) {
        }

        val mLocalActivityManager = newLocalActivityManager()
        // Moves the new manager into the created state before startActivity, so the launched page
        // is brought up to that state.
        mLocalActivityManager.dispatchCreate(null)

        val decorView = mLocalActivityManager
            .startActivity(
                "navigationPageActivity", Intent(context, NavigationPageActivity::class.java)
                    .putExtra("point", Gson().toJson(searchResultPoint))
            )
            .decorView

        binding.frameLayout.addView(decorView)
    }


    /**
     * Destroys the previous manager and finishes its activities, then stores and returns a new
     * single-mode manager bound to the host activity.
     */
    private fun newLocalActivityManager(): LocalActivityManager {
        localActivityManager?.dispatchDestroy(true)
        return LocalActivityManager(requireActivity(), true).also { localActivityManager = it }
    }

    private fun createMapViewActivity() {
        // Replacing the shared constants clears the stored route, point and tracked locations.
        // Because of this, a later onViewCreated will not reopen the navigation or route pages.
        DalrarelOneApp.navigationConstants = NavigationConstants()
        val mLocalActivityManager = newLocalActivityManager()
        mLocalActivityManager.dispatchCreate(null)

        binding.frameLayout.removeAllViews()
        whatIsShowing = NavigationEnum.SIMPLE_MAP

        val decorView = mLocalActivityManager
            .startActivity("foo", Intent(context, NavigationSimpleMapActivity::class.java))
            .decorView

        binding.frameLayout.addView(decorView)
    }

    private fun createRouteActivity() {
        // This repeats the caller's check, so a direct call without a route still falls back to
        // the simple map.
        if (DalrarelOneApp.navigationConstants.geoJson.isNotEmpty()) {
            binding.frameLayout.removeAllViews()
            whatIsShowing = NavigationEnum.ROUTE
            // Unlike the navigation page, the route page leaves the search controls visible.
            binding.cardViewCl.visibility = View.VISIBLE
            binding.searchCV.visibility = View.VISIBLE

            try {
                NavigationPageActivity.getInstance().destroyActivity()
            } catch (ex: Exception) {
            }

            val mLocalActivityManager = newLocalActivityManager()
            mLocalActivityManager.dispatchCreate(null)

            val decorView = mLocalActivityManager
                .startActivity(
                    "navigationPageActivity", Intent(context, MapRoutePageActivity::class.java)
                )
                .decorView

            binding.frameLayout.addView(decorView)
        } else {
            createMapViewActivity()
        }
    }

    /**
     * Public exit from navigation: it stops the hosted activity and restores the controls. It then
     * loads the simple map, which destroys the stopped manager and resets the shared constants.
     */
    fun finishNavigationActivity() {
        val mLocalActivityManager = localActivityManager
        binding.frameLayout.removeAllViews()
        mLocalActivityManager?.dispatchStop()
        changeVisibility()
        createMapViewActivity()
    }

}
