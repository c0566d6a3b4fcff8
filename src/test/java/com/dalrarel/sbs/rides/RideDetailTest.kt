/*
 * Checks a recorded ride's detail screen and the tools around it, on the support account's ride
 * from the backend's seed. Most tests go through openRide: it signs in, goes to the You tab's
 * activity list, opens the ride by its title, and waits until the detail pager has its four tabs.
 * The tests cover the tabs and summary, the favourite box's round trip, saving the ride as a route
 * under miles and feet, and a tap on the route map's elevation chart. A final test builds the
 * calendar adapter directly, with no app launch, to check how a Monday-first week lays out a
 * month.
 */
package com.dalrarel.sbs.rides

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.ListView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dalrarel.common.ui.core.platform.component.material.MaterialEditText
import com.dalrarel.common.ui.core.platform.component.material.MaterialExposedDropdownMenu
import com.dalrarel.common.ui.R as CommonR
import com.dalrarel.sbs.AppDriver
import com.dalrarel.sbs.R
import com.dalrarel.sbs.ebike.destination
import com.dalrarel.sbs.host.AppTestRunner
import com.dalrarel.sbs.settings.back
import com.dalrarel.sbs.settings.choose
import com.dalrarel.sbs.settings.tap
import com.dalrarel.sbs.ui.features.main.activities.list.calendar.activitycalendar.adapter.CalendarAdapter
import com.dalrarel.sbs.ui.features.main.activities.list.calendar.activitycalendar.model.Day
import com.dalrarel.sbs.ui.features.main.menu.BottomOneNavigationView
import com.github.mikephil.charting.charts.LineChart
import java.util.Calendar
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The support user's ride of the backend's seed, with heart rate and an e-bike, from the You tab. */
@RunWith(AppTestRunner::class)
class RideDetailTest {

    @Test
    fun myRideOpensFromTheListWithItsSummaryMetricsHealthAndEbikeTabs() {
        val driver = openRide()

        // Four pages: summary, metrics, health and e-bike, as the test name lists them.
        assertEquals(4, driver.view<ViewPager>(R.id.activityDetailPager).adapter!!.count)
        // The first argument dumps every text on screen, so a failure shows what was shown
        // instead; either phrase is accepted.
        assertTrue(driver.texts().toString(), "Nice and easy" in driver.texts() || "Low" in driver.texts())
    }

    @Test
    fun theFavouriteBoxAddsAndRemovesTheRideFromTheFavourites() {
        val driver = openRide()
        val favourite = driver.view<CompoundButton>(R.id.activityFavouriteCheckBox)

        favourite.performClick()
        // The wait also requires isEnabled, so the second click comes only once the box accepts
        // clicks again after the first one's round trip.
        driver.settle().waitFor(10000) { favourite.isChecked && favourite.isEnabled }
        assertTrue(favourite.isChecked && favourite.isEnabled)
        favourite.performClick()
        driver.settle().waitFor(10000) { !favourite.isChecked && favourite.isEnabled }
        assertTrue(!favourite.isChecked && favourite.isEnabled)
    }

    @Test
    fun aRideSavedAsARouteOpensTheNewRoute() {
        // The rider counts in miles and feet
        val settings = AppDriver().signIn("support@example.com", "Support1234").click(R.id.youNavGraph).click(R.id.settingsIv)
        // The wait for "Kilometres" ensures the Units screen has loaded before the two rows are
        // changed. The chain then waits until the backend's stored account carries FT as its
        // elevation unit.
        settings.tap("Units").waitFor(10000) { "Kilometres" in settings.texts() }
            .choose("Distance", "Miles").choose("Elevation", "Feet").click(CommonR.id.saveData)
            .waitFor(10000) { (AppTestRunner.backend!!.account("support@example.com")!!["preferences"] as Map<*, *>)["unit_elevation"] == "FT" }
        // The two back() calls return from Units and settings to the You tab, where openRide goes
        // on with this same driver.
        val driver = openRide(settings.back().back()).click(R.id.createRouteBtn)
        driver.view<MaterialEditText>(R.id.routeNameEd).valueText = "Retiro loop"
        driver.view<MaterialExposedDropdownMenu>(R.id.routeTypeDropdown).binding.filledExposedDropdown.apply {
            // Calls the dropdown's own listener with position 0, on a ListView carrying its
            // adapter, just as a tap on the first route type does.
            onItemClickListener.onItemClick(ListView(context).also { it.adapter = adapter }, null, 0, 0)
        }
        // settle() lets the picked type take effect before the create button is clicked.
        driver.settle().click(R.id.createRouteFromActivityBtn).waitFor(10000) { driver.destination() == R.id.routeDetailFragment }

        assertEquals(R.id.routeDetailFragment, driver.destination())
        assertTrue(driver.texts().toString(), "Retiro loop" in driver.texts())

        // A tap at the end of the route map's chart shows the ride's last point: 1723 m out, at 665 m
        val map = driver.click(R.id.thumbnailMapActivity).let { ShadowDialog.getLatestDialog() }
        val chart = map.findViewById<LineChart>(R.id.elevationChart)
        // This host lays out and draws no dialog window by itself: the chart gets the dialog's width and a chart's
        // height, and is drawn as the phone's screen draws it
        chart.layout(0, 0, map.window!!.decorView.width, 200)
        // Drawing once lets the chart compute its content area, which the touch below is mapped
        // against.
        chart.draw(Canvas())
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // x = width - 1 is the chart's last pixel column, so the highlight falls on the final
            // point; y at half height stays inside the plot.
            chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, chart.width - 1f, chart.height / 2f, 0))
        }
        // The last point is 1723 m out; 1723 / 1609.344 ≈ 1.07, so it shows in miles to two
        // decimals.
        assertEquals("1.07 mi", map.findViewById<TextView>(R.id.tvDistanceValue).text.toString())
        // The last point is 665 m up; 665 × 3.28084 ≈ 2181.8, rounded to 2182 ft.
        assertEquals("2182 ft", map.findViewById<TextView>(R.id.tvAltitudeValue).text.toString())
    }

    @Test
    fun theRidesCalendarWithMondayFirstShowsTheFirstOfAMonthStartingOnSunday() {
        // 1 June 2025 is a Sunday, so it ends the first week row after 26-31 May.
        val june = GregorianCalendar(2025, Calendar.JUNE, 15).apply { firstDayOfWeek = Calendar.MONDAY }
        val adapter = CalendarAdapter(RuntimeEnvironment.getApplication(), june)

        // Cell 0 is the Monday that opens the row holding 1 June: 26 May.
        assertEquals(Day(2025, Calendar.MAY, 26), adapter.getItem(0))
        // Cell 6 is the row's seventh column, the Sunday, 1 June.
        assertEquals(Day(2025, Calendar.JUNE, 1), adapter.getItem(6))
    }

    /**
     * The default argument signs in as the support user. A caller that has already navigated
     * elsewhere passes its own driver instead.
     */
    private fun openRide(driver: AppDriver = AppDriver().signIn("support@example.com", "Support1234")): AppDriver {
        // The tab is clicked through the bottom navigation view's own child, finding the item by
        // its menu id.
        driver.view<BottomOneNavigationView>(R.id.bottomNavigation).findViewById<View>(R.id.youNavGraph).performClick()
        driver.settle().clickText("Activities").waitFor(10000) { driver.viewWithText("Morning ride to Retiro") != null }
        // A detail counts as ready only once its pager adapter holds all four pages.
        return driver.clickText("Morning ride to Retiro").waitFor(10000) { driver.view<ViewPager>(R.id.activityDetailPager).adapter!!.count == 4 }
    }
}
