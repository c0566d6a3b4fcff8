/*
 * Checks planned routes end to end: creating one from a GPX file, its detail with the elevation
 * chart and the map dialog, the list, a GPX opened from outside the app, and "use route" on the
 * ride monitor's map. importRoute drives the shared path: it opens the create form, fills the name
 * and the first route type through fillRouteForm, answers the document picker through pickFile,
 * and waits for the detail's chart. pickFile copies the bytes to the cache, exposes them through
 * the app's FileProvider with a registered input stream, and delivers the picker's result to the
 * current activity. The track is read from a GPX resource on the classpath; its first and last
 * points are the start and finish fields the map assertions compare against.
 */
package com.dalrarel.sbs.routes

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.common.ui.core.platform.component.material.MaterialEditText
import com.dalrarel.common.ui.core.platform.component.material.MaterialExposedDropdownMenu
import com.dalrarel.sbs.AppDriver
import com.dalrarel.sbs.R
import com.dalrarel.sbs.host.AppTestRunner
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.features.main.MainActivity
import com.dalrarel.sbs.ui.features.main.monitor.navigation.mapboxActivity.MapRoutePageActivity
import com.dalrarel.sbs.ui.features.main.routes.details.map.RouteMapDialogFragment
import com.github.mikephil.charting.charts.LineChart
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.geojson.LineString
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Planned routes: the routes tab, the GPX import, the detail with its chart and map, and "use route". */
@RunWith(AppTestRunner::class)
class RoutesTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The track of src/test/resources/routes/montjuic.gpx: its first and last points. */
    private val start = LatLng(41.37, 2.15)
    /**
     * The track's last point, where the Finish flag is placed.
     */
    private val finish = LatLng(41.364, 2.17)

    @Test
    fun anImportedGpxRouteReachesTheBackendAndComesBackInTheDetailAndTheList() {
        val driver = AppDriver().signIn().click(R.id.routesListFragment)
        // A fresh account has no routes, so the empty-state view is showing before the import.
        assertEquals(View.VISIBLE, driver.view<View>(R.id.noRoutesFound).visibility)

        importRoute(driver, "Montjuic")

        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Montjuic", "Road")))
        // The chart's single data set holds one entry per track point: four for this track.
        assertEquals(4, driver.view<LineChart>(R.id.elevationChart).data.dataSets.single().entryCount)

        (driver.current as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        driver.settle()
        val list = driver.view<RecyclerView>(R.id.recyclerView)
        // The list's item count and the route's name may arrive separately, so the wait requires
        // both.
        driver.waitFor(10000) { list.adapter!!.itemCount == 1 && "Montjuic" in driver.texts() }
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(driver.texts().toString(), "Montjuic" in driver.texts())
    }

    @Test
    fun aFileThatIsNotGpxIsRefusedWithADialog() {
        val driver = AppDriver().signIn().click(R.id.routesListFragment).click(R.id.createRouteFAB)
        fillRouteForm(driver, "Notes")

        // The file is named .txt even though its bytes begin with a gpx tag.
        pickFile(driver, "notes.txt", "<gpx>".toByteArray())

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Choose a .gpx file with a track.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // With no accepted file, the create button stays disabled.
        assertFalse(driver.view<View>(R.id.createRouteBtn).isEnabled)
    }

    @Test
    fun aGpxFileOpenedWithTheAppGoesToTheImport() {
        AppDriver().signIn()
        val file = File(app.cacheDir, "montjuic.gpx").apply { writeBytes(gpx()) }
        val uri = FileProvider.getUriForFile(app, "com.dalrarel.sbs.fileprovider", file)
        // The registered supplier makes the content resolver stream the cached file's bytes for
        // this URI.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }

        // The launch alone is expected to reach the import form, with the file already filled in.
        val driver = AppDriver().launch(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/gpx+xml"))

        // The form shows the shared file's name, taken from the URI's last segment.
        assertEquals("montjuic.gpx", driver.view<MaterialEditText>(R.id.gpxTextFile).valueText)
        assertEquals(View.VISIBLE, driver.view<View>(R.id.removeGpxButton).visibility)
    }

    @Test
    fun theRouteMapDrawsTheTrackBetweenItsFlags() {
        val driver = AppDriver().signIn().click(R.id.routesListFragment)
        importRoute(driver, "Montjuic")

        driver.click(R.id.thumbnailMapActivity)
        // The dialog fragment may sit under a child manager, so the search walks the whole
        // fragment tree and single() requires exactly one.
        val dialog = fragments((driver.current as FragmentActivity).supportFragmentManager)
            .filterIsInstance<RouteMapDialogFragment>().single()
        var map: GoogleMap? = null
        (dialog.childFragmentManager.findFragmentById(R.id.mapContainer) as SupportMapFragment).getMapAsync { map = it }
        driver.settle()

        // Markers are compared in order, Start first, each with its title and position.
        assertEquals(listOf("Start" to start, "Finish" to finish), map!!.markers.map { it.title to it.position })
        assertEquals(4, map!!.polylines.single().points.size)
        // The camera aims at the centre of the bounds from 41.363, 2.15 to 41.37, 2.17, which is
        // about 41.3665, 2.16.
        assertEquals(LatLngBounds(LatLng(41.363, 2.15), LatLng(41.37, 2.17)).center, map!!.cameraPosition.target)

        // A tap on the start flag's info window hands the place to the maps app
        driver.installApp("com.google.android.apps.maps", IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("geo") })
        map!!.markers.first().showInfoWindow()
        // Expected URI: geo:41.37,2.15, built from the start point; sentOut is read after the
        // click.
        assertEquals(Uri.parse("geo:${start.latitude},${start.longitude}"), driver.clickText("Start").sentOut.lastOrNull()?.data)
    }

    @Test
    fun useRouteDrawsTheRouteOnTheRideMonitorsMap() {
        // Needed here too: the monitor page this test opens hosts its map as an embedded activity.
        androidHostsEmbeddedActivities()
        val driver = AppDriver().signIn().click(R.id.routesListFragment)
        importRoute(driver, "Montjuic")

        driver.click(R.id.useRouteButton)

        val page = MapRoutePageActivity.instance
        assertTrue(DalrarelOneApp.navigationConstants.geoJson.isNotEmpty())
        val map = page.findViewById<MapView>(R.id.mapView)
        var source: GeoJsonSource? = null
        // The lookup runs when the map is ready; the !! throws if the style is not loaded by then.
        map.getMapAsync { source = it.style!!.sources["LINE_SOURCE_ID"] as GeoJsonSource }
        driver.settle()
        val line = source!!.features.features()!!.single().geometry() as LineString
        // GeoJSON keeps longitude first, so both ends are compared as (longitude, latitude) pairs
        // against start and finish.
        assertEquals(listOf(start.longitude to start.latitude, finish.longitude to finish.latitude),
            listOf(line.coordinates().first(), line.coordinates().last()).map { it.longitude() to it.latitude() })

        // Cancelling leaves the route for the free-ride map, the page torn down once by its host
        page.findViewById<View>(R.id.cancelNavigationButton).performClick()
        driver.settle()
        assertTrue(page.isDestroyed)
        // After the cancel, the main activity is current and not finishing.
        assertTrue(driver.current is MainActivity && !driver.current!!.isFinishing)
    }

    private fun importRoute(driver: AppDriver, name: String) {
        driver.click(R.id.createRouteFAB)
        fillRouteForm(driver, name)
        pickFile(driver, "montjuic.gpx", gpx())
        // On failure, the message lists the screen's texts.
        assertTrue(driver.texts().toString(), driver.view<View>(R.id.createRouteBtn).isEnabled)
        // The wait ends once the detail's chart holds data. findViewById is typed as nullable
        // because the chart can still be missing from the current activity.
        driver.click(R.id.createRouteBtn).waitFor(10000) { driver.current!!.findViewById<LineChart?>(R.id.elevationChart)?.data != null }
    }

    private fun fillRouteForm(driver: AppDriver, name: String) {
        driver.view<MaterialEditText>(R.id.inputRouteName).valueText = name
        // A tap on the first route type of the dropdown's list
        driver.view<MaterialExposedDropdownMenu>(R.id.inputRouteType).binding.filledExposedDropdown.apply {
            // Calls the dropdown's listener with position 0, on a ListView that carries its
            // adapter, as a tap on the first route type does.
            onItemClickListener.onItemClick(ListView(context).also { it.adapter = adapter }, null, 0, 0)
        }
        driver.settle()
    }

    /** The document picker's answer: a file of the device, offered through a content URI. */
    private fun pickFile(driver: AppDriver, name: String, content: ByteArray) {
        // The add button must start an ACTION_GET_CONTENT picker, which the assertion below
        // checks.
        driver.view<View>(R.id.addGpxButton).performClick()
        val picker = shadowOf(app).nextStartedActivity
        // The picker intent is captured here, so that the result below answers the same request.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        val file = File(app.cacheDir, name).apply { writeBytes(content) }
        val uri = FileProvider.getUriForFile(app, "com.dalrarel.sbs.fileprovider", file)
        // The content resolver is given a stream of the cached file for this URI.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        // RESULT_OK with the file's URI, delivered to the activity that asked for it.
        shadowOf(driver.current!!).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri))
        driver.settle()
    }

    /**
     * Read from the test classpath; the !! fails at once if the resource is missing.
     */
    private fun gpx() = RoutesTest::class.java.getResourceAsStream("/routes/montjuic.gpx")!!.readBytes()

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
