/*
 * These tests start each flow from a signed-in app, open the You tab and then either the settings
 * gear or the profile editor, act through the screen helpers (tap, choose, type, back,
 * webContent), and then read the result from the backend that AppTestRunner holds. Each action is
 * followed by a wait on the backend's account, its preferences or the screen's texts, because the
 * change reaches them only after the app's request has finished. Tests that need a second session,
 * such as the restart, the logout and the root reset, build a new AppDriver and pass it in.
 */
package com.dalrarel.sbs.settings

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import android.net.Uri
import android.os.Process
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.dalrarel.common.ui.R as CommonR
import com.dalrarel.common.ui.core.platform.component.material.MaterialEditText
import com.dalrarel.common.ui.core.platform.component.material.date_picker.DatePickerFragment
import com.dalrarel.common.ui.core.platform.component.material.date_picker.MaterialDatePickerText
import com.dalrarel.common.ui.features.intro.IntroActivity
import com.dalrarel.sbs.AppDriver
import com.dalrarel.sbs.R
import com.dalrarel.sbs.host.AppTestRunner
import com.dalrarel.sbs.persistence.db.room.DalrarelOneRoomDatabase
import com.dalrarel.sbs.ui.features.main.MainActivity
import com.dalrarel.sbs.ui.features.main.settings.activity_options.strava.StravaButton
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.StravaSignInStandIn

/** Settings, account and profile, each from the app's start: sign in, the You tab, its gear. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "h2000dp")
class SettingsTest {

    /**
     * Read on each access and asserted non-null, so a runner that set no backend fails here with a
     * NullPointerException.
     */
    private val backend get() = AppTestRunner.backend!!

    /**
     * Backend.account returns the map it stores for the first account whose email matches,
     * ignoring case, so later reads see later changes; no match makes the !! throw.
     */
    private fun account(email: String = RIDER) = backend.account(email)!!

    /**
     * Backend seeds every account's preferences from default_preferences, and its preference
     * update replaces only keys that are already present, so a key the seed lacks never shows up
     * here.
     */
    private fun preferences() = account()["preferences"] as Map<*, *>

    @Test
    fun unitsChangedInSettingsReachTheBackendAndAreReadBackAfterTheAppRestarts() {
        val app = settings()
        assertTrue(app.texts().containsAll(listOf("Settings", "Units", "Heart rate", "Integrations", "Screen and battery",
            "Alerts and notifications", "Security and privacy", "Language", "Help")))

        // The backend accepts only KM or MI for unit_distance and answers 400 for any other value,
        // so the wait ends once the app has sent MI and saved it.
        app.tap("Units").waitFor(10000) { "Kilometres" in app.texts() }.choose("Distance", "Miles").click(CommonR.id.saveData)
            .waitFor(10000) { preferences()["unit_distance"] == "MI" }
        assertEquals("MI", preferences()["unit_distance"])

        // The restart: the app's screens end, then start again from the launcher, with the session it keeps
        app.current!!.finishAffinity()
        // The old driver is settled and dropped; the new AppDriver shows what a fresh launch finds
        // with the kept session, and the assertion requires MainActivity rather than the landing
        // screen.
        val restarted = app.settle().let { AppDriver().launch() }
        assertTrue("${restarted.current} ${restarted.texts()}", restarted.current is MainActivity)
        val again = settings(restarted).tap("Units").waitFor(10000) { "Miles" in restarted.texts() }
        assertTrue(again.texts().toString(), again.texts().contains("Miles"))
        // The stored row, read back through the preferences DAO's findAll and count
        val dao = DalrarelOneRoomDatabase.getDatabase(RuntimeEnvironment.getApplication(), false).userPreferenceDao()
        var stored: Pair<List<String>, Int>? = null
        // The DAO calls run on their own thread, and join makes the assertion wait until stored is
        // set.
        kotlin.concurrent.thread { stored = dao.findAll().map { it.unitDistance } to dao.count() }.join()
        // The row list must hold MI and its size must equal count(); for example, a single row of
        // ["MI"] with a count of 1 passes.
        assertTrue(stored.toString(), stored?.first?.contains("MI") == true && stored?.second == stored?.first?.size)
    }

    @Test
    fun languageChangedInSettingsReachesTheBackendAndRenamesTheBottomBar() {
        val app = settings().tap("Language").tap("Español").click(CommonR.id.saveData)
        // The wait covers both sides, the backend's languages_id and the screen's texts, so the
        // assertions below do not read a screen that has not yet changed language.
        app.waitFor(10000) { account()["languages_id"] == "es_ES" && app.texts().contains("Idioma") }
        assertEquals("es_ES", account()["languages_id"])
        assertTrue(app.texts().toString(), app.texts().contains("Idioma"))
        // Item index 4 is the fifth entry of the bottom bar; the check depends on that position as
        // well as on the Spanish title.
        val bar = app.back().view<BottomNavigationView>(R.id.bottomNavigation).menu
        app.waitFor(10000) { bar.getItem(4).title == "Tú" }
        assertEquals("Tú", bar.getItem(4).title)
    }

    @Test
    fun alertAndHeartRatePreferencesReachTheBackend() {
        // The dialog condition also holds when no dialog was ever shown, because a null latest
        // dialog gives null, which is not true.
        val app = settings().tap("Alerts and notifications").tap("Point of no return").click(CommonR.id.saveData)
            .waitFor(10000) { preferences()["alert_activity_noReturn_enabled"] == true && ShadowDialog.getLatestDialog()?.isShowing != true }
        assertEquals(true, preferences()["alert_activity_noReturn_enabled"])
        // back returns to the settings list so that the next tap finds Heart rate there.
        app.back().tap("Heart rate").tap("Automatic assistance").click(CommonR.id.saveData)
            .waitFor(10000) { preferences()["health_enableAutoAssist"] == true }
        assertEquals(true, preferences()["health_enableAutoAssist"])
    }

    @Test
    fun screenSavingAsksForTheWriteSettingsPermissionThenKeepsAutoBrightness() {
        // MODE_ERRORED makes the system report that the app may not write settings, so saving
        // should lead to the Open settings prompt, whose intent is checked below.
        writeSettings(AppOpsManager.MODE_ERRORED)
        val app = settings().tap("Screen and battery")
        app.tap("Lowers the screen brightness while riding to save battery.").click(CommonR.id.saveData).tap("Open settings")
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, app.sentOut.last().action)

        writeSettings(AppOpsManager.MODE_ALLOWED)
        // With MODE_ALLOWED the same tap and save must store the flag without asking again.
        app.tap("Lowers the screen brightness while riding to save battery.").click(CommonR.id.saveData)
        val saved = RuntimeEnvironment.getApplication().getSharedPreferences("APP", Context.MODE_PRIVATE)
        // The default false means only a stored true passes.
        assertEquals(true, saved.getBoolean("accept_auto_brightness", false))
    }

    @Test
    fun stravaIsLinkedThroughItsSignInPageAndUnlinked() {
        val app = settings().tap("Integrations").tap("Strava")
        // With no browser on the phone the sign-in page can't open: the error shows and the button takes a new tap
        app.click(R.id.stravaButton).clickText("Close")
        // The button must be enabled again, or the second tap below would do nothing.
        assertTrue(app.view<android.view.View>(R.id.stravaButton).isEnabled)
        // The installed app handles browsable VIEW intents for http and https, so this time the
        // sign-in page's intent can resolve; sentOut.last() is the intent the app sent.
        app.installApp("org.host.browser", browsing()).click(R.id.stravaButton)
        val signIn = app.sentOut.last()
        // The app is launched with a VIEW intent for the URI that StravaSignInStandIn.allow
        // returns for the sign-in URI; the backend's Strava callback sets strava_linked only when
        // the request carries a non-blank code.
        app.launch(Intent(Intent.ACTION_VIEW, Uri.parse(StravaSignInStandIn.allow(signIn.data.toString()))))
            .waitFor(10000) { account()["strava_linked"] == true }
        assertEquals(true, account()["strava_linked"])

        // An unlink that the backend fails leaves the account linked, and the button says so
        backend.setMaintenance(true)
        // In maintenance the backend answers every API request with 503; the button becoming
        // enabled again marks the end of the failed request.
        app.click(R.id.stravaButton).waitFor(10000) { app.view<StravaButton>(R.id.stravaButton).isEnabled }
        assertTrue(app.view<StravaButton>(R.id.stravaButton).isLinked)
        // Maintenance is turned off before the next tap, or the unlink below would fail too.
        backend.setMaintenance(false)

        app.click(R.id.stravaButton).waitFor(10000) { account()["strava_linked"] == false }
        assertEquals(false, account()["strava_linked"])
    }

    @Test
    fun securityMenuShowsAboutAndLibrariesAndChangesTheEmail() {
        val app = settings().tap("Security and privacy")
        assertTrue(app.texts().containsAll(listOf("Activity visibility", "Change email", "Change password",
            "Terms and conditions", "About", "Libraries", "Delete account")))
        // Both strings must appear somewhere in the joined texts of the About screen, not
        // necessarily in the same view.
        assertTrue(app.tap("About").texts().joinToString().let { it.contains("2.3.3") && it.contains("517") })
        assertTrue(app.back().tap("Libraries").texts().containsAll(listOf("Retrofit", "AppAuth")))
        app.back().tap("Change email")
        // The values are set on the fields directly instead of being typed key by key.
        app.view<MaterialEditText>(CommonR.id.currentPasswordInputField).valueText = "Rider1234"
        app.view<MaterialEditText>(CommonR.id.newEmailInputField).valueText = "new.rider@example.com"
        // The backend changes the email only if the password matches and the new address is well
        // formed and not used by another account.
        app.click(CommonR.id.saveData).waitFor(10000) { backend.account("new.rider@example.com") != null }
        // The password is still the old one, which shows that the same account map took the new
        // email and that no new account was made.
        assertEquals("Rider1234", account("new.rider@example.com")["password"])
    }

    @Test
    fun passwordIsChanged() {
        val app = settings().tap("Security and privacy").tap("Change password")
        app.view<MaterialEditText>(CommonR.id.oldPasswordInputField).valueText = "Rider1234"
        app.view<MaterialEditText>(CommonR.id.newPasswordInputField).valueText = "Bicycle2025"
        app.view<MaterialEditText>(CommonR.id.repeatPasswordInputField).valueText = "Bicycle2025"
        // The backend requires the old password, at least 8 characters with letters and digits,
        // and a matching repeat; Bicycle2025 has 11 characters and meets all three.
        app.click(CommonR.id.saveData).waitFor(10000) { account()["password"] == "Bicycle2025" }
        assertEquals("Bicycle2025", account()["password"])
    }

    @Test
    fun deletingTheAccountEndsOnTheLandingScreen() {
        val app = settings().tap("Security and privacy").tap("Delete account")
        app.view<MaterialEditText>(CommonR.id.currentPasswordInputField).valueText = "Rider1234"
        // The tap on Delete confirms in the dialog that the save opens; the backend removes the
        // account only if the password matches.
        app.click(CommonR.id.saveData).tap("Delete").waitFor(10000) { backend.account(RIDER) == null && app.current is IntroActivity }
        assertEquals(null, backend.account(RIDER))
        assertTrue(app.current is IntroActivity)
    }

    @Test
    fun rideVisibilityAndMailConsentReachTheBackendAndLegalDocumentsOpen() {
        val app = settings().tap("Security and privacy").tap("Activity visibility")
        // PRIVATE and PUBLIC are the only values the backend accepts for activity_visibility.
        app.waitFor(10000) { "Private" in app.texts() }.choose("Visibility of my activities", "Public").click(CommonR.id.saveData)
            .waitFor(10000) { preferences()["activity_visibility"] == "PUBLIC" && ShadowDialog.getLatestDialog()?.isShowing != true }
        assertEquals("PUBLIC", preferences()["activity_visibility"])
        app.back().tap("Terms and conditions").tap("Receive news by email").click(CommonR.id.saveData)
            .waitFor(10000) { account()["accept_mail"] == true }
        assertEquals(true, account()["accept_mail"])
        app.tap("Privacy policy")
        // webContent gives the data of the last loadDataWithBaseURL call, or else the last loaded
        // URL; the !! fails when no web view is shown.
        assertTrue(app.webContent()!!.contains("We keep your profile"))
    }

    @Test
    fun profileEditsAndTheAvatarFromTheGalleryReachTheBackend() {
        // The wait lets the profile load first, since type looks for the field that already shows
        // Alex.
        val app = profile().run { waitFor(10000) { "Alex" in texts() } }.type("Alex", "Alexa").click(CommonR.id.editImageBtn).tap("Choose from library")
        val pick = app.sentOut.last()
        assertEquals(Intent.ACTION_PICK, pick.action)
        // The host's gallery hands back one of its pictures
        val picture = Uri.parse("content://media/external/images/media/7")
        // A small 8 by 8 bitmap compressed as JPEG at quality 90 gives non-empty bytes, which the
        // backend's avatar upload requires.
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Each time the URI is opened, the supplier returns a new stream over the same bytes.
        shadowOf(app.current!!.contentResolver).registerInputStreamSupplier(picture) { ByteArrayInputStream(jpeg.toByteArray()) }
        // The pick intent is answered with RESULT_OK and the picture URI as its data, as a
        // gallery's result would be.
        app.answer(pick, Activity.RESULT_OK, Intent().setData(picture)).click(CommonR.id.saveData)
            .waitFor(10000) { account().containsKey("avatar_file") && account()["firstname"] == "Alexa" }
        assertTrue(account().containsKey("avatar_file"))
        assertEquals("Alexa", account()["firstname"])
    }

    @Test
    fun theBirthDatePickerIsStillOpenAfterThePhoneIsTurned() {
        val app = profile().run { waitFor(10000) { "Alex" in texts() } }
        // The click goes to the picker's inner text field, which is expected to open the
        // DatePickerFragment.
        app.view<MaterialDatePickerText>(CommonR.id.inputDatePickerView).binding.textInputEditText.performClick()
        RuntimeEnvironment.setQualifiers("+land")
        // The landscape qualifier takes effect only once the controller applies the configuration
        // change; the assertion then reads the activity the controller holds afterwards.
        app.controller!!.configurationChange()
        assertTrue((app.controller!!.get() as FragmentActivity).supportFragmentManager.fragments.any { it is DatePickerFragment })
    }

    @Test
    fun loggingOutClearsTheSessionAndReturnsToTheLandingScreen() {
        val app = profile().tap("Log out")
        assertTrue(app.current is IntroActivity)
        // A new driver that also lands on IntroActivity shows that logging out kept no session for
        // the next launch.
        assertTrue(AppDriver().launch().current is IntroActivity)
    }

    @Test
    fun theRootProfileResetsToAnotherUser() {
        // The backend lets only an account with a ROOT profile change to another user; the empty
        // Reset User field gets the user id 1.
        val app = profile(AppDriver().signIn("support@example.com", "Support1234")).tap("Reset User").type("", "1").tap("OK")
        assertTrue(app.current is MainActivity)
        val rider = app.click(R.id.youNavGraph).click(R.id.editProfileButton).texts()
        // The profile must show the rider's email and no longer offer Reset User, which shows that
        // the session now belongs to the other account.
        assertTrue(rider.toString(), rider.contains(RIDER) && !rider.contains("Reset User"))
    }

    @Test
    fun anExpiredSessionForcesALogout() {
        val app = settings()
        // Every session token is dropped, so the next authenticated request gets 401
        // SESSION_EXPIRED.
        backend.expireSessions()
        app.tap("Units").waitFor(10000) { app.current is IntroActivity }
        assertTrue(app.current is IntroActivity)
    }

    /** The host's answer to whether the app may write the system settings. */
    private fun writeSettings(mode: Int) = RuntimeEnvironment.getApplication().let {
        // Sets the write-settings app op for this process's uid and the app's package on the
        // shadow AppOpsManager.
        shadowOf(it.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), it.packageName, mode)
    }

    /**
     * By default a fresh driver signs in; the restart test passes its relaunched driver so that
     * the session it kept is reused.
     */
    private fun settings(app: AppDriver = AppDriver().signIn()) = app.click(R.id.youNavGraph).click(R.id.settingsIv)

    private fun profile(app: AppDriver = AppDriver().signIn()) = app.click(R.id.youNavGraph).click(R.id.editProfileButton)

    /**
     * Matches what a browser declares, so that the intent for the sign-in page resolves once an
     * app with this filter is installed.
     */
    private fun browsing() = android.content.IntentFilter(Intent.ACTION_VIEW).apply {
        addCategory(Intent.CATEGORY_BROWSABLE)
        addDataScheme("http")
        addDataScheme("https")
    }

    companion object {
        /**
         * The seeded account that signIn is expected to use by default and that account() reads.
         */
        const val RIDER = "rider@example.com"
    }
}
