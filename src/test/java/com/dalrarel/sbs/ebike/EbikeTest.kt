package com.dalrarel.sbs.ebike

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.brand.BrandsUrlConfigure
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.ui.R as CommonR
import com.dalrarel.sbs.R
import com.dalrarel.sbs.host.AppTestRunner
import com.dalrarel.sbs.ui.features.main.monitor.rangeextender.RangeExtenderMonitorFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.ebike.EbikeStandIn

@RunWith(AppTestRunner::class)
class EbikeTest {

    private fun connected() = Ebike.connection.connectionData.connectionState == ConnectionState.CONNECTED_VALIDATED

    @Test
    fun connectsIdentifiesAndSyncsTheBike() {
        val (app, bike) = ebikeApp()
        app.connectBike().waitFor(10000) { bike.received.contains("\$M\$A#2#@") && BrandsUrlConfigure.baseUrl != null }
        assertTrue(connected())
        // The handshake: VIN, protocol, diagnosis of every unit, assist levels (read by setting the level the bike has)
        assertTrue(bike.received.containsAll(listOf("\$S\$V#@", "\$S\$P#@", "\$D\$I#@", "\$D\$R#0#@", "\$M\$A#2#@")))
        val tree = Ebike.diagnosis.diagnosisData!!.devicesTree!!
        assertEquals("M31V0312", tree[DeviceTypeEnum.MOTOR]!!["FIRMWARE"])
        assertEquals("102", Ebike.diagnosis.diagnosisData!!.protocol)
        // Synced to the backend, whose brand now serves the API
        assertEquals("app-backend.example", BrandsUrlConfigure.baseUrl?.substringAfter("://")?.substringBefore("/"))
    }

    @Test
    fun calibratesInformsAndShowsEngineeringDataFromTheOptions() {
        val (app, bike) = ebikeApp()
        app.connectBike().click(R.id.ebikeOptionsImageButton)
        app.clickText("Calibrate the gyroscope").clickText("Calibrate").waitFor(10000) { app.dialogTexts().contains("The e-bike has been calibrated.") }
        assertTrue(bike.received.contains("\$I\$C#S#@"))
        assertTrue(app.dialogTexts().contains("The e-bike has been calibrated."))
        app.clickText("OK")
        app.clickText("Information").waitFor(10000) { app.viewWithText("B13V0300") != null && app.viewWithText("My Trail") != null }
        assertTrue(app.viewWithText("B13V0300") != null && app.viewWithText("My Trail") != null)
        app.back()
        // One menu, however often the screen is returned to: no text of it shows twice
        assertEquals(app.texts().toString(), app.texts().distinct(), app.texts())
        app.clickText("Engineering mode").waitFor(10000) { app.viewWithText(EbikeStandIn.VIN) != null }
        assertTrue(app.texts().toString(), app.viewWithText(EbikeStandIn.VIN) != null)
        // A cadence above 127 rpm shows as it is, not as a negative byte
        bike.cadenceRpm = 130
        app.waitFor(5000) { "130" in app.texts() && "-126" !in app.texts() }
        assertTrue(app.texts().toString(), "130" in app.texts() && "-126" !in app.texts())
    }

    @Test
    fun showsTheRangeExtenderOnItsMonitorPage() {
        val (app, bike) = ebikeApp()
        bike.rangeExtenderPercent = 65
        app.connectBike()
        app.view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.monitorFragment
        app.waitFor(3000)
        val monitor = (app.current as FragmentActivity).supportFragmentManager.fragments[0].childFragmentManager.fragments[0]
        val page = monitor.childFragmentManager.fragments.first { it is RangeExtenderMonitorFragment }
        fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else listOfNotNull((view as? android.widget.TextView)?.text?.toString())
        assertTrue(texts(page.requireView()).toString(), texts(page.requireView()).contains("65 %"))
        // It drains while it stays on, and the page follows it
        bike.rangeExtenderPercent = 60
        app.waitFor(3000) { texts(page.requireView()).contains("60 %") }
        assertTrue(texts(page.requireView()).toString(), texts(page.requireView()).contains("60 %"))
    }

    @Test
    fun addsTheBikeThatTheRiderPicksFromTheScan() {
        val (app, bike) = ebikeApp { EbikeStandIn.install("WDLR1EB2024000002", "C0:FF:EE:00:00:02"); EbikeStandIn.install() }
        app.view<View>(R.id.addNewBikeButton).performClick()
        app.waitFor(8000) { app.viewWithText(bike.name) != null }.clickText(bike.name)
        app.waitFor { connected() && app.viewWithText(bike.name) == null }.settle()
        assertTrue(bike.isConnected)
        assertEquals(EbikeStandIn.VIN, Ebike.diagnosis.diagnosisData?.vinNumber)
    }

    @Test
    fun disablesTheBikesOptionsWhileItIsOutOfReach() {
        val (app, bike) = ebikeApp()
        app.connectBike()
        bike.powerOff()
        app.waitFor(2000).click(R.id.ebikeOptionsImageButton)
        assertFalse(app.viewWithText("Motor maps")!!.isEnabled)
        assertTrue(app.viewWithText("Information")!!.isEnabled)
    }

    @Test
    fun unlinksTheBikeFromTheRider() {
        val (app, bike) = ebikeApp()
        app.connectBike().click(R.id.ebikeOptionsImageButton)
        app.clickText("Unlink e-bike").clickText("Accept").waitFor(10000) { app.destination() == R.id.homeAddBikeFragment }.settle()
        // The bike stays let go: the add-bike screen does not give way to the list of a bike connected again
        assertEquals(R.id.homeAddBikeFragment, app.destination())
        assertFalse(bike.isConnected)
    }

    @Test
    fun showsTheBikesErrorAndWarnsOfItsOutdatedFirmware() {
        val (app, bike) = ebikeApp()
        bike.units[EbikeStandIn.JOYSTICK]!![EbikeStandIn.FIRMWARE] = "iM1EM119"
        app.connectBike()
        bike.errorCode = 193
        app.waitFor(8000) { app.viewWithText("ERROR #193") != null && app.dialogTexts().contains("Your e-bike's firmware needs to be updated.") }
        assertTrue(app.texts().toString(), app.viewWithText("ERROR #193") != null)
        assertTrue(app.dialogTexts().contains("Your e-bike's firmware needs to be updated."))
    }

    @Test
    @Config(qualifiers = "h800dp") // a phone's height: below the brand's logo, room for the status page
    fun loadsTheActiveErrorsForTheStatusScreen() {
        val (app, bike) = ebikeApp()
        bike.errorCode = 21
        app.connectBike().waitFor(8000) { app.viewWithText("ERROR #21") != null }
        app.clickText("ERROR #21").waitFor(10000) { app.texts().containsAll(listOf("Speed sensor", "E21 #21")) }
        // The status screen's error rows, as the backend details them
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Speed sensor", "E21 #21")))
    }

    @Test
    fun reconnectsTheBikeWhenTheMainScreenStartsAgain() {
        val (app, bike) = ebikeApp()
        app.connectBike()
        bike.powerOff()
        app.waitFor(3000)
        assertFalse(connected())
        bike.powerOn()
        // The reconnection stops once a bike is validated: it starts again with the main screen
        RuntimeEnvironment.setQualifiers("+land")
        app.controller!!.configurationChange()
        app.waitFor(40000) { connected() }
        assertTrue(connected())
    }

    @Test
    fun readsAndWritesTheX20MotorMaps() {
        val (app, bike) = ebikeApp()
        app.connectBike().click(R.id.ebikeOptionsImageButton)
        app.clickText("Motor maps").waitFor(8000) { app.viewWithText("Save") != null }
        assertTrue(app.dialogTexts().toString(), app.viewWithText("Save") != null)
        // Three presets saved on one visit, as a rider tries them: each writes the three maps, and the bike keeps the last
        fun writes() = bike.received.filter { it.startsWith("\$M\$M#W") }
        listOf("Efficient", "Urban", "Sport").forEachIndexed { i, preset ->
            app.clickText(preset).clickText("Save").waitFor(5000) { writes().size == 3 * (i + 1) }
        }
        assertEquals(writes().toString(), 9, writes().size)
        assertEquals(writes().takeLast(3).map { it.substring(5, 15) }, bike.maps.values.toList())
        assertFalse(app.dialogTexts().toString(), app.dialogTexts().contains(app.current!!.getTranslation(CommonR.id.motor_maps_textview_error_saving_text)))
    }

    @Test
    fun codesThePreSettingsUnderASecureSession() {
        val (app, bike) = ebikeApp()
        app.connectBike().click(R.id.presettingsCardView)
        app.waitFor(5000) { app.viewWithText("Assistance levels") != null }.clickText("Off").waitFor(10000) { bike.units[EbikeStandIn.JOYSTICK]!![EbikeStandIn.CODING] != "0020030B" }
        assertTrue(bike.received.toString(), bike.received.any { it.startsWith("Z0") })
        assertTrue(bike.units[EbikeStandIn.JOYSTICK]!![EbikeStandIn.CODING] != "0020030B")
        // The system back closes the open info panel and stays on the screen
        app.click(R.id.presettingsInfoBtn)
        (app.current as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        app.settle()
        assertEquals(View.GONE, app.view<View>(R.id.presettingsInfoCL).visibility)
        assertEquals(View.VISIBLE, app.view<View>(R.id.presettingsView).visibility)
    }
}
