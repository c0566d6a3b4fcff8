/*
 * Checks the ride monitor's navigation page, reached by signing in, opening the monitor and moving
 * its pager to the second-to-last page. The page hosts its maps as embedded activities, so @Before
 * switches off one Android 15 feature flag through androidHostsEmbeddedActivities, which the
 * routes tests also call. Ebike.connection is process-wide state: its connection state is saved
 * when each test instance is created, set per test, and restored in @After. The tests cover the
 * free-ride map following a simulated fix, the search being refused without a connected bike, and
 * a searched place leading to a started and then stopped navigation.
 */
package com.dalrarel.sbs.routes

import android.Manifest
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.android.sdksandbox.flags.CustomFeatureFlags
import com.android.sdksandbox.flags.FeatureFlags
import com.android.sdksandbox.flags.Flags
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.sbs.AppDriver
import com.dalrarel.sbs.R
import com.dalrarel.sbs.host.AppTestRunner
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.features.main.MainActivity
import com.dalrarel.sbs.ui.features.main.monitor.navigation.mapboxActivity.NavigationPageActivity
import com.dalrarel.sbs.ui.features.main.monitor.navigation.mapboxActivity.NavigationSearchActivity
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** The ride monitor's navigation page: the free-ride map, the place search and the navigation to a place. */
@RunWith(AppTestRunner::class)
class NavigationTest {

    private val app = RuntimeEnvironment.getApplication()
    private val bikeState = Ebike.connection.connectionData.connectionState

    @Before
    fun hostEmbeddedActivities() = androidHostsEmbeddedActivities()

    @After
    fun putTheBikeBack() {
        Ebike.connection.connectionData.connectionState = bikeState
    }

    @Test
    fun theFreeRideMapIsCentredOnMyPosition() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val driver = navigationPage()
        // The page's frame holds the hosted map activity's window, whose views findViewById doesn't enter
        val map = driver.view<FrameLayout>(R.id.frameLayout).getChildAt(0).findViewById<MapView>(R.id.mapView)

        // A single GPS fix at 41.37 N, 2.15 E, which the map is expected to centre on.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.37; longitude = 2.15 })
        driver.settle()

        // A map centred on the fix draws that point at half its width and half its height.
        assertEquals(ScreenCoordinate(map.width / 2.0, map.height / 2.0),
            map.getMapboxMap().pixelForCoordinate(Point.fromLngLat(2.15, 41.37)))
    }

    @Test
    fun searchingForAPlaceNeedsTheBikeConnected() {
        Ebike.connection.connectionData.connectionState = ConnectionState.DISCONNECTED
        // With the bike disconnected, a click on the search card opens a dialog instead of the
        // search screen, so the main screen stays current.
        val driver = navigationPage().click(R.id.searchCV)

        assertTrue(driver.current is MainActivity)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // android.R.id.message is the platform AlertDialog's message view; the !! fails if the
        // dialog has no message.
        assertEquals("Connect your e-bike to search for a destination.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun aSearchedPlaceIsWhereTheNavigationGoes() {
        Ebike.connection.connectionData.connectionState = ConnectionState.CONNECTED_VALIDATED
        val driver = navigationPage()
        // The main activity is kept so that the search's result can be handed back to it, and so
        // it can be compared once the navigation stops.
        val main = driver.current!!

        // This cast holds only if the click opened the search activity, which requires the
        // connected state set above.
        val search = driver.click(R.id.searchCV).current as NavigationSearchActivity
        // The query is set directly on the field; settle() then runs the search against the
        // backend.
        driver.view<EditText>(R.id.querySearchEt).setText("Madrid")
        driver.settle()
        val places = driver.view<RecyclerView>(R.id.searchResultsRV)
        // The backend answers "Madrid" with two places; the first one is chosen.
        assertEquals(2, places.adapter!!.itemCount)
        places.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        driver.settle()
        assertTrue(search.isFinishing)
        // Robolectric does not return a finishing activity's result to its caller, so the search's
        // result code and intent are handed to the main activity here.
        shadowOf(main).receiveResult(search.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        driver.settle()

        val page = NavigationPageActivity.instance
        val point = DalrarelOneApp.navigationConstants.point!!
        // Compared as (longitude, latitude) pairs, the order in which the Point stores them:
        // -3.7035, 40.4169.
        assertEquals(-3.7035 to 40.4169, point.longitude() to point.latitude())
        page.findViewById<View>(R.id.startNavigationButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        driver.settle()
        assertTrue(DalrarelOneApp.navigationConstants.isPlaying)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tripProgressCard).visibility)

        // Stopping leaves the destination for the free-ride map, the page torn down once by its host
        page.findViewById<View>(R.id.stopCl).performClick()
        driver.settle()
        // Stopping destroys the hosted page, while the main activity stays current and is not
        // finishing.
        assertTrue(page.isDestroyed)
        assertTrue(driver.current === main && !main.isFinishing)
    }

    /** Signs in, opens the ride monitor and swipes to its navigation page. */
    private fun navigationPage(): AppDriver {
        // The monitor is the bottom navigation's monitorFragment item.
        val driver = AppDriver().signIn().click(R.id.monitorFragment)
        val pager = driver.view<ViewPager>(R.id.pager)
        // count - 2 selects the second-to-last page; with four pages, that is index 2.
        pager.currentItem = pager.adapter!!.count - 2
        return driver.settle()
    }
}

/**
 * The navigation page hosts its maps as activities of a LocalActivityManager. Android 15 asks its
 * package manager whether such a launch is one of the SDK sandbox's; Robolectric's can't answer, and
 * this host runs no SDK sandbox: that check is off here.
 */
fun androidHostsEmbeddedActivities() {
    // Keeps the flag set in force so far, so that every other flag can still be answered from it.
    val flags = ReflectionHelpers.getStaticField<FeatureFlags>(Flags::class.java, "FEATURE_FLAGS")
    ReflectionHelpers.setStaticField(Flags::class.java, "FEATURE_FLAGS", CustomFeatureFlags { name, value ->
        name != "com.android.sdksandbox.flags.sandbox_activity_sdk_based_context" && value.test(flags)
    })
}
