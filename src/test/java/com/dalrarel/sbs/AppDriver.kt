package com.dalrarel.sbs

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.util.IdentityHashMap
import com.dalrarel.common.domain.interactor.user.session.UserSessionAwareImpl
import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.persistence.sharedpreferences.SharedPreferencesHelper
import com.dalrarel.common.ui.R as CommonR
import com.dalrarel.common.ui.features.intro.IntroActivity
import com.dalrarel.common.ui.features.splash.SplashFragment
import com.dalrarel.common.ui.features.splash.SplashScreenActivity
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.host.AppTestRunner
import com.dalrarel.sbs.managers.activity.ActivityManager
import com.dalrarel.sbs.managers.myobjects.MyObjectsManager
import com.dalrarel.sbs.persistence.db.room.DalrarelOneRoomDatabase
import kotlinx.coroutines.runBlocking
import java.io.File
import java.time.Duration
import com.dalrarel.common.ui.core.platform.component.material.MaterialEditText
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Starts the app as its launcher does and follows it from screen to screen: each activity that
 * the app starts is created from the app's own intent (explicit, or resolved through the
 * manifest's filters), while the main looper and the app's background work run.
 */
class AppDriver {

    private val app = RuntimeEnvironment.getApplication()
    var current: Activity? = null
        private set
    /** The current screen's lifecycle, as Android drives it (to the background, closed). */
    var controller: ActivityController<out Activity>? = null
        private set

    init {
        // The screens an earlier test started end as the app's do when it closes: the app's
        // singletons outlive a test, and their listeners would go on acting in this one.
        started.forEach { runCatching { it.pause().stop().destroy() } }
        started.clear()
        if (AppTestRunner.freshInstall) startAsANewInstall().also { AppTestRunner.freshInstall = false }
        // The device's id, which Android always gives an app
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e7a1c0d2b3f4a69")
        // The app's process name, which Android gives as its package name (WorkManager runs work only there)
        app.applicationInfo.processName = app.packageName
        // The host's network: on line, with Internet
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
            NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN,
            NetworkCapabilities.NET_CAPABILITY_VALIDATED, NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED).forEach { shadowOf(capabilities).addCapability(it) }
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // Installed from this machine, as adb installs it: no store is its source
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, null, null)
    }

    fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): AppDriver {
        start(intent)
        // the splash moves on once the backend's configuration and strings are in, maybe after settle()
        return settle().apply { if (current is SplashScreenActivity) waitFor(4000) { current !is SplashScreenActivity }.settle() }
    }

    /** Signs in through the app's own landing and sign-in screens. */
    fun signIn(email: String = "rider@example.com", password: String = "Rider1234"): AppDriver {
        launch().click(CommonR.id.goToSignIn)
        view<MaterialEditText>(CommonR.id.ifEmailSignIn).valueText = email
        view<MaterialEditText>(CommonR.id.ifPasswordSignIn).valueText = password
        // the next screen starts once the login's answer, the strings and the stored session are in
        return click(CommonR.id.bSignIn).apply { if (current is IntroActivity) waitFor(6000) { current !is IntroActivity }.settle() }
    }

    fun <V : View> view(id: Int): V = current!!.findViewById(id)

    private val services = mutableMapOf<String, org.robolectric.android.controller.ServiceController<out android.app.Service>>()

    /**
     * As Android does, creates each service that the app started (once), hands it each start
     * command, and destroys each service that the app stopped.
     */
    fun runServices(): AppDriver {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            val name = intent.component!!.className
            @Suppress("UNCHECKED_CAST")
            val controller = services.getOrPut(name) {
                Robolectric.buildService(Class.forName(name) as Class<android.app.Service>, intent).create()
            }
            controller.withIntent(intent).startCommand(0, services.size)
        }
        while (true) {
            val intent = shadowOf(app).nextStoppedService ?: break
            services.remove(intent.component!!.className)?.destroy()
        }
        shadowOf(Looper.getMainLooper()).idle()
        return this
    }

    /** Taps a view of the current screen and lets the app run. */
    fun click(id: Int): AppDriver {
        view<View>(id).performClick()
        return settle()
    }

    /** Taps the shown view that reads [text] (or its clickable parent) and lets the app run. */
    fun clickText(text: String): AppDriver {
        var target: View = viewWithText(text) ?: throw AssertionError("No \"$text\" among ${texts()}")
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        return settle()
    }

    /** The shown view of the current screen, or of a dialog over it, that reads [text]. */
    fun viewWithText(text: String): View? =
        (listOf(current!!.window.decorView) + dialogs()).firstNotNullOfOrNull { find(it) { v -> v is TextView && v.text?.toString() == text } }

    /** The texts the dialogs over the current screen show. */
    fun dialogTexts(): List<String> = mutableListOf<String>().also { texts -> dialogs().forEach { collect(it, texts) } }

    private fun dialogs(): List<View> = org.robolectric.shadows.ShadowDialog.getShownDialogs()
        .filter { it.isShowing }.map { it.window!!.decorView }

    /**
     * Runs the app, its main looper's clock in step with the wall clock (as on a phone, where the
     * app's own timers and its background waits agree), until [done] holds or [timeoutMs] pass.
     */
    fun waitFor(timeoutMs: Long = 20000, done: () -> Boolean = { false }): AppDriver {
        val end = System.currentTimeMillis() + timeoutMs
        var last = System.currentTimeMillis()
        while (System.currentTimeMillis() < end && !done()) {
            Thread.sleep(20)
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
            shadowOf(app).nextStartedActivity?.let { start(it) }
        }
        return this
    }

    /** Runs the app until no new screen starts for [quietMs] of its own work, at most [timeoutMs]. */
    fun settle(quietMs: Long = 1500, timeoutMs: Long = 20000): AppDriver {
        val end = System.currentTimeMillis() + timeoutMs
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            returnResults()
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                start(next)
                quietSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - quietSince > quietMs) {
                break
            } else {
                Thread.sleep(20)
            }
        }
        return this
    }

    private fun start(intent: Intent) {
        current?.let { callers[intent] = it }
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?.let { android.content.ComponentName(it.packageName, it.name) }
        // an intent for another app (a browser, a store, the camera): that app has it, not this one
        if (component == null || component.packageName != app.packageName) {
            sentOut += intent
            return
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Activity>
        // single top: the running screen of that class takes the intent, as Android hands it on
        val running = screens.lastOrNull { it.second.get().javaClass == type && !it.second.get().isFinishing }
        if (running != null && intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) {
            controller = running.second
            current = running.second.pause().newIntent(intent).resume().get()
            return
        }
        controller = Robolectric.buildActivity(type, intent.setComponent(component)).setup().also { started += it }
        screens += intent to controller!!
        current = controller!!.get()
    }

    /** The app's screens that the driver started, each with its intent, oldest first. */
    private val screens = mutableListOf<Pair<Intent, ActivityController<out Activity>>>()

    /** The screen that sent each intent, to which its result goes back. */
    private val callers = IdentityHashMap<Intent, Activity>()

    /** Intents the app sent to the host's other apps (a browser, the camera, the gallery), oldest first. */
    val sentOut = mutableListOf<Intent>()

    /** A screen of the app that finished with a result hands it to the screen that started it. */
    private fun returnResults() {
        screens.filter { it.second.get().isFinishing }.forEach { (intent, controller) ->
            val finished = shadowOf(controller.get())
            if (finished.resultIntent != null || finished.resultCode != Activity.RESULT_CANCELED) {
                callers[intent]?.let { shadowOf(it).receiveResult(intent, finished.resultCode, finished.resultIntent) }
            }
            screens.remove(intent to controller)
        }
        screens.lastOrNull()?.let { current = it.second.get() }
    }

    /** Answers [request], one of [sentOut], as the other app would: its result goes back to the screen that asked. */
    fun answer(request: Intent, resultCode: Int, data: Intent? = null): AppDriver {
        shadowOf(callers.getValue(request)).receiveResult(request, resultCode, data)
        return settle()
    }

    /** Installs another app on the host (a browser, a camera), with one screen that handles [filter]'s intents. */
    fun installApp(packageName: String, filter: IntentFilter): AppDriver {
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().also {
            it.packageName = packageName
            it.signatures = arrayOf(Signature("0a"))
            it.applicationInfo = ApplicationInfo().also { info -> info.packageName = packageName }
        })
        val screen = android.content.ComponentName(packageName, "$packageName.Main")
        packages.addActivityIfNotPresent(screen)
        packages.addIntentFilterForActivity(screen, filter)
        return this
    }

    /** The texts the current screen shows. */
    fun texts(): List<String> = textsOf(current!!)

    companion object {
        /**
         * The app's process-wide state (its database, repositories and session) outlives a test in this JVM: each test
         * starts as a new install, with none stored, as the app's own sign-out leaves it.
         */
        private fun startAsANewInstall() {
            runBlocking {
                (ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo).deleteAllLocally()
                (ServiceLocator.get(IPreferencesRepo::class.toString()) as IPreferencesRepo).deleteAllLocally()
            }
            // The app's database (its rides, e-bikes, strings...) is held open from the first test on: it starts empty
            kotlin.concurrent.thread { DalrarelOneRoomDatabase.getDatabase(RuntimeEnvironment.getApplication(), false).clearAllTables() }.join()
            UserSessionAwareImpl.removeSessionData()
            SplashFragment.isChangelogActive = false
            // The app's preferences helper keeps the "APP" preferences of the install it first met: a new install has none
            SharedPreferencesHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.get(null)?.let {
                org.robolectric.util.ReflectionHelpers.getField<android.content.SharedPreferences>(it, "sharedPreferences").edit().clear().commit()
            }
            ActivityManager.reset()
            // My e-bikes are kept in a singleton: a new process starts with none
            @Suppress("UNCHECKED_CAST")
            (MyObjectsManager::class.java.getDeclaredField("_myObjects").apply { isAccessible = true }
                .get(null) as kotlinx.coroutines.flow.MutableStateFlow<Any?>).value = null
            // The lock manager, a singleton, hears of the bike's connection through the main looper, whose queue
            // was dropped at an earlier test's end with the manager's turn in it: a new process starts with none
            com.dalrarel.sbs.managers.bikelock.DefaultBikeLockManager::class.java
                .getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
            // The last click's time (a static) was read on an earlier test's clock, which starts anew
            com.dalrarel.common.ui.core.platform.utils.OneClickListener::class.java
                .getDeclaredField("lastClickEndTime").apply { isAccessible = true }.setLong(null, 0L)
        }

        private val started = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

        private fun find(view: View, test: (View) -> Boolean): View? {
            if (!view.isShown) return null
            if (test(view)) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
            return null
        }

        fun textsOf(screen: Activity): List<String> =
            mutableListOf<String>().also { collect(screen.window.decorView, it) }

        private fun collect(view: View, into: MutableList<String>) {
            if (!view.isShown) return
            if (view is TextView && !view.text.isNullOrBlank()) into += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
        }
    }

    /** Draws the current screen into a PNG file. */
    fun picture(file: File) {
        val root = current!!.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
