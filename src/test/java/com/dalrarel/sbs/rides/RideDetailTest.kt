package com.dalrarel.sbs.rides

import android.view.View
import android.widget.CompoundButton
import android.widget.ListView
import androidx.viewpager.widget.ViewPager
import com.dalrarel.common.ui.core.platform.component.material.MaterialEditText
import com.dalrarel.common.ui.core.platform.component.material.MaterialExposedDropdownMenu
import com.dalrarel.sbs.AppDriver
import com.dalrarel.sbs.R
import com.dalrarel.sbs.ebike.destination
import com.dalrarel.sbs.host.AppTestRunner
import com.dalrarel.sbs.ui.features.main.activities.list.calendar.activitycalendar.adapter.CalendarAdapter
import com.dalrarel.sbs.ui.features.main.activities.list.calendar.activitycalendar.model.Day
import com.dalrarel.sbs.ui.features.main.menu.BottomOneNavigationView
import java.util.Calendar
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The support user's ride of the backend's seed, with heart rate and an e-bike, from the You tab. */
@RunWith(AppTestRunner::class)
class RideDetailTest {

    @Test
    fun myRideOpensFromTheListWithItsSummaryMetricsHealthAndEbikeTabs() {
        val driver = openRide()

        assertEquals(4, driver.view<ViewPager>(R.id.activityDetailPager).adapter!!.count)
        assertTrue(driver.texts().toString(), "Nice and easy" in driver.texts() || "Low" in driver.texts())
    }

    @Test
    fun theFavouriteBoxAddsAndRemovesTheRideFromTheFavourites() {
        val driver = openRide()
        val favourite = driver.view<CompoundButton>(R.id.activityFavouriteCheckBox)

        favourite.performClick()
        driver.settle().waitFor(10000) { favourite.isChecked && favourite.isEnabled }
        assertTrue(favourite.isChecked && favourite.isEnabled)
        favourite.performClick()
        driver.settle().waitFor(10000) { !favourite.isChecked && favourite.isEnabled }
        assertTrue(!favourite.isChecked && favourite.isEnabled)
    }

    @Test
    fun aRideSavedAsARouteOpensTheNewRoute() {
        val driver = openRide().click(R.id.createRouteBtn)
        driver.view<MaterialEditText>(R.id.routeNameEd).valueText = "Retiro loop"
        driver.view<MaterialExposedDropdownMenu>(R.id.routeTypeDropdown).binding.filledExposedDropdown.apply {
            onItemClickListener.onItemClick(ListView(context).also { it.adapter = adapter }, null, 0, 0)
        }
        driver.settle().click(R.id.createRouteFromActivityBtn).waitFor(10000) { driver.destination() == R.id.routeDetailFragment }

        assertEquals(R.id.routeDetailFragment, driver.destination())
        assertTrue(driver.texts().toString(), "Retiro loop" in driver.texts())
    }

    @Test
    fun theRidesCalendarWithMondayFirstShowsTheFirstOfAMonthStartingOnSunday() {
        // 1 June 2025 is a Sunday, so it ends the first week row after 26-31 May.
        val june = GregorianCalendar(2025, Calendar.JUNE, 15).apply { firstDayOfWeek = Calendar.MONDAY }
        val adapter = CalendarAdapter(RuntimeEnvironment.getApplication(), june)

        assertEquals(Day(2025, Calendar.MAY, 26), adapter.getItem(0))
        assertEquals(Day(2025, Calendar.JUNE, 1), adapter.getItem(6))
    }

    private fun openRide(): AppDriver {
        val driver = AppDriver().signIn("support@example.com", "Support1234")
        driver.view<BottomOneNavigationView>(R.id.bottomNavigation).findViewById<View>(R.id.youNavGraph).performClick()
        driver.settle().clickText("Activities").waitFor(10000) { driver.viewWithText("Morning ride to Retiro") != null }
        return driver.clickText("Morning ride to Retiro").waitFor(10000) { driver.view<ViewPager>(R.id.activityDetailPager).adapter!!.count == 4 }
    }
}
