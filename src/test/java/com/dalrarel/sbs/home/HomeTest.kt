package com.dalrarel.sbs.home

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.dalrarel.common.models.brand.BrandsUrlConfigure
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.ui.R as CommonR
import com.dalrarel.common.ui.core.extension.getPrimaryColor
import com.dalrarel.common.ui.core.extension.navController
import com.dalrarel.common.ui.core.platform.component.material.MaterialEditText
import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.AppDriver
import com.dalrarel.sbs.R
import com.dalrarel.sbs.host.AppTestRunner
import com.dalrarel.sbs.managers.myobjects.MyObjectsManager
import com.dalrarel.sbs.models.activity.Activity as Ride
import com.dalrarel.sbs.models.activity.ActivityInstant
import com.dalrarel.sbs.models.activity.ActivitySynced
import com.dalrarel.sbs.persistence.network.DalrarelOneFactoryAPI
import com.dalrarel.sbs.receivers.ScreenOnOffBroadcastReceiver
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.features.main.MainActivity
import com.dalrarel.sbs.ui.features.main.home.outdatedBtAlert.UpgradeAlertActivity
import com.dalrarel.sbs.ui.features.main.menu.BottomOneNavigationView
import com.dalrarel.sbs.ui.viewmodels.ebike.MyObjectsViewModel
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import stubs.ebike.EbikeStandIn

@RunWith(AppTestRunner::class)
class HomeTest {

    /**
     * The Application of the running test, used for its package manager, colours, permissions and
     * registered receivers.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The id of the screen the main nav host shows. Both !! throw if the current activity has no
     * such controller or no destination yet, so read it only while MainActivity is showing.
     */
    private val AppDriver.destination get() =
        (current as AppCompatActivity).navController(R.id.mainNavHostContainer)!!.currentDestination!!.id

    /**
     * The newest dialog Robolectric recorded; the cast throws if that dialog is not an
     * AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun signingInOpensTheMainShellWhoseTabsLeadToTheirScreens() {
        val driver = AppDriver().signIn()

        val main = driver.current as MainActivity
        assertEquals("dalrarel.app.HOME_ACTION", main.intent.action)
        // The screen on/off receiver must already be registered on the Application when signIn
        // returns.
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is ScreenOnOffBroadcastReceiver })
        val tabs = driver.view<BottomOneNavigationView>(R.id.bottomNavigation)
        assertEquals(5, tabs.menu.size())
        // Maps each tab's item id to the screen it should reach. The You and Home tabs open graphs
        // whose start screens have other ids; News is its own destination.
        mapOf(R.id.newsFragment to R.id.newsFragment, R.id.youNavGraph to R.id.youFragment, R.id.homeFragment to R.id.homeBikesFragment)
            .forEach { (tab, screen) ->
                tabs.selectedItemId = tab
                // The awaited destination is asserted next, so a tab that never reaches its screen
                // fails there.
                driver.settle().waitFor(10000) { driver.destination == screen }
                assertEquals(screen, driver.destination)
            }
    }

    @Test
    fun aNotificationsActionOpensTheMonitorAndAFileTheNewRoute() {
        val driver = AppDriver().signIn()

        // Launching with the home action plus a notification action id routes to the monitor. The
        // next intent carries a file name instead and routes to route creation.
        driver.launch(Intent("dalrarel.app.HOME_ACTION").putExtra(MainActivity.NOTIFICATION_ACTION_ID_KEY, 1))
        assertEquals(R.id.monitorFragment, driver.destination)
        driver.launch(Intent("dalrarel.app.HOME_ACTION").putExtra("fileName", "ride.gpx"))
        assertEquals(R.id.createRouteFragment, driver.destination)
    }

    @Test
    fun myEbikePageShowsTheBikeItsIndicatorsNewsAndBrand() {
        val driver = AppDriver().signIn()
        // Waits for every text of the seeded bike page, then asserts the pieces one by one.
        driver.waitFor(10000) { driver.texts().containsAll(listOf("My Trail", "2 km", "-- %", "New firmware for the Trail E-20", "Connect with Strava")) }

        assertEquals(R.id.homeBikesFragment, driver.destination)
        // One pager page here, against two for the two-bike account in
        // theBikesPagerHoldsOnePagePerEbike.
        assertEquals(1, driver.view<ViewPager>(R.id.pager).adapter!!.count)
        assertEquals("My Trail", driver.view<TextView>(R.id.textBikeBrand).text.toString())
        assertEquals("2 km", driver.view<TextView>(R.id.tvActivitiesMillageValueLabel).text.toString())
        assertTrue(driver.texts().containsAll(listOf("-- %", "New firmware for the Trail E-20", "Connect with Strava")))
        assertEquals(View.VISIBLE, driver.view<View>(CommonR.id.brandLogoImageView).visibility)
        // The brand's colour theme (ElectricBlue in the seed) is kept and laid over the app's
        assertEquals(app.getColor(CommonR.color.electricBlue), driver.current!!.getPrimaryColor())
    }

    @Test
    fun aRiderWithNoEbikeIsSentToLinkOne() {
        // The wait checks for MainActivity first, so destination is never read while the intro
        // screen is current.
        val driver = AppDriver().signIn("newrider@example.com", "Newrider1234")
        driver.waitFor(10000) { driver.current is MainActivity && driver.destination == R.id.homeAddBikeFragment }

        assertEquals(R.id.homeAddBikeFragment, driver.destination)
    }

    @Test
    fun theBikesPagerHoldsOnePagePerEbike() {
        val driver = AppDriver().signIn("support@example.com", "Support1234")
        driver.waitFor(10000) { driver.texts().containsAll(listOf("My Trail", "City Runner")) }

        // Two bikes give two pages, and the dot indicator shows only for more than one.
        assertEquals(2, driver.view<ViewPager>(R.id.pager).adapter!!.count)
        assertEquals(View.VISIBLE, driver.view<View>(R.id.tabDots).visibility)
        assertTrue(driver.texts().containsAll(listOf("My Trail", "City Runner")))
    }

    @Test
    fun theStatusBarTakesItsColourFromTheBikeOnThePage() {
        val driver = AppDriver().signIn().apply { waitFor(10000) { "My Trail" in texts() } }
        val window = driver.current!!.window
        // My Trail's brand gradient, half transparent
        assertEquals(Color.argb(128, 0xDC, 0xEB, 0xFF), window.statusBarColor)

        // A connected bike that isn't among the saved ones, with no brand, comes first in the pager
        try {
            // Ebike.objectModel outlives the test, so the finally block sets its model back to
            // null whatever the assertions do.
            Ebike.objectModel.model = ObjectInstance(serial = "WDLR1EB2024000009")
            val bikes = ViewModelProvider(driver.current as MainActivity)[MyObjectsViewModel::class.java].myObjectsLiveData
            // Setting the same list again makes the LiveData notify its observers, so the pager
            // rebuilds with the connected bike.
            bikes.value = bikes.value
            driver.settle()
            assertEquals(Color.argb(128, 255, 255, 255), window.statusBarColor)
        } finally {
            Ebike.objectModel.model = null
        }
    }

    @Test
    fun renamingTheEbikeSavesItsNewName() {
        // Tapping the bike's name opens the rename dialog, whose edit text and positive button are
        // used next.
        val driver = AppDriver().signIn().apply { waitFor(10000) { "My Trail" in texts() } }.click(R.id.textBikeBrand)

        dialog().findViewById<MaterialEditText>(CommonR.id.descriptionEditText)!!.valueText = "Commuter"
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        driver.settle().waitFor(10000) { driver.view<TextView>(R.id.textBikeBrand).text.toString() == "Commuter" }

        // The toast is checked only after the new name shows, so the save has finished.
        assertEquals("The e-bike's name has been changed", ShadowToast.getTextOfLatestToast())
        assertEquals("Commuter", driver.view<TextView>(R.id.textBikeBrand).text.toString())

        // An empty name gives the bike back its model's name, also after the app is started again
        driver.click(R.id.textBikeBrand)
        dialog().findViewById<MaterialEditText>(CommonR.id.descriptionEditText)!!.valueText = ""
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The relaunch below reads the bikes that the app reloads once the new name is saved
        driver.settle().waitFor(10000) { MyObjectsManager.myObjects.value?.all { it.alias == null } == true && driver.view<TextView>(R.id.textBikeBrand).text.toString() == "Trail E-20" }
        assertEquals("Trail E-20", driver.view<TextView>(R.id.textBikeBrand).text.toString())
        // A new AppDriver launches without signing in. With ?. a missing view gives null, and
        // null.toString() is "null", so the wait keeps polling instead of throwing.
        val relaunched = AppDriver().launch().apply { waitFor(10000) { current!!.findViewById<TextView>(R.id.textBikeBrand)?.text.toString() == "Trail E-20" } }
        assertEquals("Trail E-20", relaunched.view<TextView>(R.id.textBikeBrand).text.toString())
    }

    @Test
    fun afterThreeSyncedRidesTheAppAsksForARatingThenOffersTheSurvey() {
        val driver = AppDriver().signIn()

        // Publishes ActivitySynced 1, 2 and 3, settling after each so the app handles one before
        // the next. The third brings the rating prompt.
        repeat(3) { RxBus.publish(ActivitySynced(it + 1)); driver.settle() }
        assertTrue(driver.dialogTexts().contains("Enjoying the app?"))
        // Declining the rating leads to the survey offer; accepting that opens the survey screen.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        driver.settle()
        assertTrue(driver.dialogTexts().contains("Help us improve"))
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        driver.settle()

        assertEquals(R.id.surveyFragment, driver.destination)
        // The survey page is loaded with loadDataWithBaseURL, and the web view's shadow keeps the
        // last data it got.
        val page = shadowOf(driver.view<android.webkit.WebView>(CommonR.id.webView)).lastLoadDataWithBaseURL
        assertTrue(page.data.contains("Satisfaction survey"))
    }

    @Test
    fun onceRatedTheAppAsksNoMore() {
        val driver = AppDriver().signIn()

        repeat(3) { RxBus.publish(ActivitySynced(it + 1)); driver.settle() }
        // Accepting the rating this time, and then syncs 4, 5 and 6 must raise no dialog at all.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        driver.settle()
        repeat(3) { RxBus.publish(ActivitySynced(it + 4)); driver.settle() }

        assertTrue(driver.current is MainActivity)
        assertTrue(driver.dialogTexts().isEmpty())
    }

    @Test
    fun theYouTabShowsMyProfileAndMyRidesOfTheLastYear() {
        val driver = AppDriver().signIn()
        // A 2 km ride that starts now, uploaded the way the app uploads a recorded one: it falls in the current month
        val now = Date()
        // Two instants 600 000 ms apart, so the ride runs ten minutes from now.
        val ride = Ride(startDate = now, stopDate = Date(now.time + 600_000L)).apply {
            // Latitude steps 0.018 degrees at a fixed longitude: at about 111 km per degree that
            // is about 2 km, which the You tab shows as "2".
            allActivityInstants = (0..1).map { ActivityInstant(counter = it, ts = now.time + it * 600_000L,
                la = 40.4 + it * 0.018, lo = -3.7, gd = 0, ge = null, accuracyH = null) }.toMutableList() }
        // Uploaded through the app's own network API on the IO dispatcher, blocking until done, so
        // the backend holds the ride before the You tab loads.
        runBlocking(Dispatchers.IO) { DalrarelOneFactoryAPI(DalrarelOneApp.INSTANCE.apiSettings).activityNetwork.create(ride) }

        driver.view<BottomOneNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.youNavGraph
        driver.settle().waitFor(10000) { driver.view<TextView>(R.id.rideDistanceValueTv).text.toString() == "2" }

        assertEquals("Alex Rider", driver.view<TextView>(R.id.textView).text.toString())
        assertEquals("2", driver.view<TextView>(R.id.rideDistanceValueTv).text.toString())
        assertEquals(View.VISIBLE, driver.view<View>(R.id.statsBarChart).visibility)
    }

    @Test
    fun linkingStravaFromThePromoCardHidesIt() {
        val driver = AppDriver().signIn()
        val main = driver.current as Activity

        // A browser on the phone, for the Strava sign-in page
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        // A browser package with an activity taking VIEW for http and https, so the Strava sign-in
        // intent has somewhere to resolve.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = browser.packageName
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("00"))
        })
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })
        driver.waitFor(10000) { "Connect with Strava" in driver.texts() }.view<View>(R.id.stravaHomeButton).performClick()
        // AppAuth's activity is started for a result, and its intent carries the serialized
        // request under authRequest.
        val started = shadowOf(main).nextStartedActivityForResult
        // Pops the browser start recorded on the Application; it is not inspected.
        shadowOf(app).nextStartedActivity
        val request = AuthorizationRequest.jsonDeserialize(started.intent.getStringExtra("authRequest")!!)
        assertEquals("www.strava.com", request.configuration.authorizationEndpoint.host)
        // Reusing request.state makes the response match the request it answers.
        val response = AuthorizationResponse.Builder(request).setState(request.state)
            .setAuthorizationCode("strava-code").build()
        // Delivered as RESULT_OK to the pending result; the card is then awaited until it is gone.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, response.toIntent())
        driver.settle().waitFor(10000) { driver.view<View>(R.id.stravaIntegrationCardView).visibility == View.GONE }

        assertEquals(View.GONE, driver.view<View>(R.id.stravaIntegrationCardView).visibility)
    }

    private var bike: EbikeStandIn? = null

    private fun poweredOnEbike() = EbikeStandIn.install().also {
        bike = it
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /** The app's link to the e-bike lives in its singletons: the e-bike goes out of reach after the test. */
    @After
    fun ebikeOutOfReach() {
        bike?.powerOff()
        // Advances the main looper two seconds, so the app handles the power-off before the test
        // ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun myConnectedEbikeShowsItsBatteryOnItsPage() {
        // Set before connecting, so "64 %" is what the page must show once connected.
        poweredOnEbike().batteryPercent = 64
        val driver = AppDriver().signIn().apply { waitFor(10000) { "My Trail" in texts() } }.click(R.id.connectionButton)
        val battery = driver.view<TextView>(R.id.infoEbikeTvBattery)

        // No limit is passed, so waitFor uses its default.
        driver.waitFor { battery.text.toString() == "64 %" }
        assertEquals("64 %", battery.text.toString())
    }

    @Test
    fun aProtocol100EbikeLeadsToTheUpgradeAlertAndItsBrandsHost() {
        // Cleared first, so the non-null check in the wait proves that this connection set it.
        BrandsUrlConfigure.baseUrl = null
        val bike = poweredOnEbike().apply { protocol = "100" }
        val driver = AppDriver().signIn().apply { waitFor(10000) { "My Trail" in texts() } }.click(R.id.connectionButton)
            .settle(quietMs = 5000).waitFor(10000) { bike.isConnected && BrandsUrlConfigure.baseUrl != null }

        assertTrue(bike.isConnected)
        // The host set by the connection to the protocol 100 bike.
        assertEquals("app-backend.example", BrandsUrlConfigure.baseUrl)
        driver.click(R.id.presettingsCardView)
        assertTrue(driver.current is UpgradeAlertActivity)
        assertTrue(driver.texts().contains("Upgrade available"))
        assertEquals("Remind me later", driver.view<Toolbar>(CommonR.id.appToolbar).menu.findItem(R.id.action_skip).title.toString())
    }
}
