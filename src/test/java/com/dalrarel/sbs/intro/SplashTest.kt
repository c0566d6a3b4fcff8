/*
 * Checks what the app's launch does before it reaches a screen, with one scenario per test. Each
 * test starts the app through AppDriver against the runner's backend. The tests cover the
 * configuration load, the forced-update dialog, the maintenance screen with its Retry, the
 * biometric check of a stored session, pending legal contents, the one-time changelog, files
 * opened with the app, and strings downloaded after a locale change. Scenarios prepare state
 * either on the backend, through setForceUpdate, setMaintenance and requireLegalAcceptance, or on
 * the device. Two top-level helpers, enableBiometry and a 15 s waitFor, are shared with other test
 * classes of the package.
 */
package com.dalrarel.sbs.intro

import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import androidx.core.content.FileProvider
import androidx.viewpager2.widget.ViewPager2
import com.dalrarel.common.domain.core.languages.LanguageResourcesManager
import com.dalrarel.common.domain.interactor.preferences.UpdatePreferencesInteract
import com.dalrarel.common.domain.managers.configuration.AppConfigurationManager
import com.dalrarel.common.models.user.UpdateUserPreferences
import com.dalrarel.common.persistence.api.languagestring.ILanguageStringRepo
import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.ui.R as CommonR
import com.dalrarel.common.ui.features.intro.IntroActivity
import com.dalrarel.common.ui.features.splash.SplashScreenActivity
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.AppDriver
import com.dalrarel.sbs.R
import com.dalrarel.sbs.host.AppTestRunner
import com.dalrarel.sbs.ui.features.changelog.ChangelogActivity
import com.dalrarel.sbs.ui.features.main.MainActivity
import java.io.File
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog

/** Splash: configuration, forced update, maintenance, session, legal, changelog, files, translations. */
@RunWith(AppTestRunner::class)
class SplashTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads the runner's current backend; the !! throws if the runner has
     * none set.
     */
    private val backend get() = AppTestRunner.backend!!

    @Test
    fun s1_theLauncherLoadsTheAppConfiguration() {
        // Both values are zeroed first so that the wait below can only end once the loaded
        // configuration has written them; otherwise a value left by an earlier test could pass the
        // check.
        AppConfigurationManager.defaultActivityMinDistance = 0f
        AppConfigurationManager.defaultActivityMinSpeed = 0f

        // The wait watches only the distance. The speed assertion relies on both values arriving
        // from the same configuration.
        AppDriver().launch().waitFor(10000) { AppConfigurationManager.defaultActivityMinDistance == 100f }

        assertEquals(100f, AppConfigurationManager.defaultActivityMinDistance)
        assertEquals(3f, AppConfigurationManager.defaultActivityMinSpeed)
    }

    @Test
    fun s2_aForcedUpdateStopsAtTheStoreLink() {
        backend.setForceUpdate(true)

        // No session is looked for: the splash stays
        assertTrue(AppDriver().launch().waitFor(10000) { ShadowDialog.getLatestDialog()?.isShowing == true }.current is SplashScreenActivity)
        // The cast to the AppCompat AlertDialog gives access to getButton; any other dialog kind
        // fails here with a ClassCastException.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs the work the click posted, so the store intent has been
        // started before nextStartedActivity reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.dalrarel.sbs", store.dataString)
    }

    @Test
    fun s3_a503ShowsTheMaintenanceScreen() {
        backend.setMaintenance(true)

        val driver = AppDriver().launch()
        driver.waitFor(10000) { app.getString(CommonR.string.key_not_dynamic_ios_android_maintenance_message) in driver.texts() }

        assertTrue(driver.current is SplashScreenActivity)
        assertTrue(app.getString(CommonR.string.key_not_dynamic_ios_android_maintenance_message) in driver.texts())

        // Back from maintenance, Retry loads the configuration again and the app goes on
        backend.setMaintenance(false)
        // Retry is clicked only after the backend leaves maintenance, so the reload it starts
        // succeeds and the launch goes on to the intro.
        assertTrue(driver.click(CommonR.id.retry).waitFor(10000) { driver.current is IntroActivity }.current is IntroActivity)
    }

    @Test
    fun s4_aStoredSessionOpensTheMainScreenAfterTheBiometricCheck() {
        // Signing in with one driver stores a session; the launch below is a fresh start that
        // finds it.
        AppDriver().signIn()
        enableBiometry()

        // The prompt must be on screen while the splash is still current: the session goes on only
        // after the authentication below succeeds.
        val driver = AppDriver().launch().apply { waitFor(10000) { ShadowBiometricPrompt.getCurrentPrompt() != null } }
        assertTrue(driver.current is SplashScreenActivity)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()

        assertTrue(driver.settle().waitFor(10000) { driver.current is MainActivity }.current is MainActivity)
    }

    @Test
    fun s5_pendingLegalContentsAreAcceptedBeforeTheSessionGoesOn() {
        // From sign-in: the login is sent again with the accepted contents
        backend.requireLegalAcceptance("rider@example.com")
        // Signing in with the account that owes acceptance leaves the app on the intro, where the
        // licence button shows.
        var driver = AppDriver().signIn()
        assertTrue(driver.current is IntroActivity)
        driver.waitFor(10000) { driver.current!!.findViewById<android.view.View>(CommonR.id.buttonAcceptLicence)?.isShown == true }
        assertTrue(driver.view<android.view.View>(CommonR.id.buttonAcceptLicence).isShown)
        assertTrue(driver.click(CommonR.id.buttonAcceptLicence).waitFor(10000) { driver.current is MainActivity }.current is MainActivity)

        // From the splash: the session refresh is sent again with them
        backend.requireLegalAcceptance("rider@example.com")
        driver = AppDriver().launch()
        assertTrue(driver.current is SplashScreenActivity)
        driver.waitFor(10000) { driver.current!!.findViewById<android.view.View>(CommonR.id.buttonAcceptLicence)?.isShown == true }
        assertTrue(driver.view<android.view.View>(CommonR.id.buttonAcceptLicence).isShown)
        assertTrue(driver.click(CommonR.id.buttonAcceptLicence).waitFor(10000) { driver.current is MainActivity }.current is MainActivity)
    }

    @Test
    fun s6_anUpgradeShowsWhatIsNewOnceThenHome() {
        AppDriver().signIn()
        // commit() writes the stored app_version synchronously, so the launch below reads 2.2.0
        // rather than the value from sign-in.
        app.getSharedPreferences("APP", Context.MODE_PRIVATE).edit().putString("app_version", "2.2.0").commit()

        val driver = AppDriver().launch().apply { waitFor(10000) { current is ChangelogActivity } }
        assertTrue(driver.current is ChangelogActivity)
        val pager = driver.view<ViewPager2>(R.id.viewPagerBoard)
        // Jumps without animation to index 2, the third page of the board, whose view holds the
        // action button clicked below.
        pager.setCurrentItem(2, false)
        driver.settle(quietMs = 300)
        pager.findViewById<android.view.View>(R.id.action).performClick()
        assertTrue(driver.settle().current is MainActivity)

        // A second launch goes straight to the main screen, showing that the changelog is shown
        // only once.
        assertTrue(AppDriver().launch().apply { waitFor(10000) { current is MainActivity } }.current is MainActivity)
    }

    @Test
    fun s7_aGpxFileOpenedWithTheAppIsCopiedAndHandedToTheMainScreen() {
        AppDriver().signIn()
        val gpx = "<gpx><trk><name>Morning ride</name></trk></gpx>"
        val shared = File(app.cacheDir, "morning.gpx").apply { writeText(gpx) }
        // The authority must match the FileProvider the app declares, or getUriForFile throws
        // IllegalArgumentException.
        val uri = FileProvider.getUriForFile(app, "com.dalrarel.sbs.fileprovider", shared)
        // The content as the sending app's provider streams it (Robolectric's descriptors need java.io opened)
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { gpx.byteInputStream() }

        // An ACTION_VIEW intent with a GPX type, as another app sends it; the launch must end on
        // the main screen.
        val screen = AppDriver().launch(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/gpx+xml")).apply { waitFor(10000) { current is MainActivity } }.current!!

        assertTrue(screen is MainActivity)
        // The copy keeps the shared file's name, here morning.gpx, both in the extra and in
        // filesDir.
        assertEquals("morning.gpx", screen.intent.getStringExtra("fileName"))
        assertEquals(gpx, File(app.filesDir, "morning.gpx").readText())

        // A shared file named as a file that the app keeps in its folder leaves the app's file as it was
        val kept = File(app.filesDir, "settings.json").apply { writeText("{}") }
        // The shared file carries GPX content under the name settings.json; the check below shows
        // that the app's own settings.json still holds {} afterwards.
        val named = FileProvider.getUriForFile(app, "com.dalrarel.sbs.fileprovider", File(app.cacheDir, "settings.json").apply { writeText(gpx) })
        shadowOf(app.contentResolver).registerInputStreamSupplier(named) { gpx.byteInputStream() }
        AppDriver().launch(Intent(Intent.ACTION_VIEW).setDataAndType(named, "application/octet-stream")).apply { waitFor(10000) { current is MainActivity } }
        assertEquals("{}", kept.readText())
    }

    @Test
    fun s8_aLocaleChangeDownloadsTheStringsOfTheNewLanguage() {
        // The ServiceLocator key is the class's toString(), so the repository is looked up under
        // the same key the app registers it with.
        val languages = LanguageResourcesManager.getInstance(ServiceLocator.get(ILanguageStringRepo::class.toString()) as ILanguageStringRepo)
        // A local function, so each check reads the translation as it is at that moment.
        fun translation() = languages.getTranslation(app.resources, CommonR.id.login_button_login_text)
        AppDriver().launch().waitFor(10000) { translation() == "Sign in" }
        assertEquals("Sign in", translation())

        // With no session, the strings of the device's new language
        changeDeviceLocale(Locale("es", "ES"))
        // The top-level waitFor is used because no driver is needed here: it idles the main looper
        // until the Spanish string arrives, or fails after 15 s.
        waitFor { translation() == "Entrar" }
    }

    private fun changeDeviceLocale(locale: Locale) {
        // For Locale("es", "ES") the qualifiers become "es-rES", the resource-qualifier form of
        // that locale.
        RuntimeEnvironment.setQualifiers("${locale.language}-r${locale.country}")
        Locale.setDefault(locale)
        // The broadcast makes the app's receivers see the change, just as the system's own locale
        // broadcast would.
        app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
    }
}


/** Biometry on in the signed-in user's preferences, as the profile screen sets it, on a device that has it. */
internal fun enableBiometry() {
    // runBlocking holds the test thread until the preference update has executed, so biometry is
    // on before any launch that follows.
    runBlocking {
        UpdatePreferencesInteract.getInstance(ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo,
            ServiceLocator.get(IPreferencesRepo::class.toString()) as IPreferencesRepo,
            UpdatePreferencesInteract.Params(UpdateUserPreferences(biometryEnabled = true))).execute()
    }
    // The system's BiometricManager shadow then reports that the device can authenticate; without
    // this, the app sees no usable biometry, whatever the preference says.
    Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
}

/** Runs the app until [condition] holds, at most 15 s. */
internal fun waitFor(condition: () -> Boolean) {
    // The deadline is wall-clock time, while idling the main looper advances only the looper.
    val end = System.currentTimeMillis() + 15000
    // Each round runs the main looper's pending work, then sleeps 50 ms so that background threads
    // can progress. That makes at most about 300 rounds in 15 s.
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
    // The condition is checked one final time, so a timeout fails the test here instead of
    // returning quietly.
    assertTrue(condition())
}
