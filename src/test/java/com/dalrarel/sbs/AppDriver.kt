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
import com.dalrarel.common.ui.R as CommonR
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

    init {
        // The device's id, which Android always gives an app
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e7a1c0d2b3f4a69")
        // The host's network: on line, with Internet
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): AppDriver {
        start(intent)
        return settle()
    }

    /** Signs in through the app's own landing and sign-in screens. */
    fun signIn(email: String = "rider@example.com", password: String = "Rider1234"): AppDriver {
        launch().click(CommonR.id.goToSignIn)
        view<MaterialEditText>(CommonR.id.ifEmailSignIn).valueText = email
        view<MaterialEditText>(CommonR.id.ifPasswordSignIn).valueText = password
        return click(CommonR.id.bSignIn)
    }

    fun <V : View> view(id: Int): V = current!!.findViewById(id)

    /** Taps a view of the current screen and lets the app run. */
    fun click(id: Int): AppDriver {
        view<View>(id).performClick()
        return settle()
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
        val running = started.lastOrNull { it.second.get().javaClass == type && !it.second.get().isFinishing }
        if (running != null && intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) {
            current = running.second.pause().newIntent(intent).resume().get()
            return
        }
        val controller = Robolectric.buildActivity(type, intent.setComponent(component)).setup()
        started += intent to controller
        current = controller.get()
    }

    /** The app's screens that the driver started, each with its intent, oldest first. */
    private val started = mutableListOf<Pair<Intent, ActivityController<Activity>>>()

    /** The screen that sent each intent, to which its result goes back. */
    private val callers = IdentityHashMap<Intent, Activity>()

    /** Intents the app sent to the host's other apps (a browser, the camera, the gallery), oldest first. */
    val sentOut = mutableListOf<Intent>()

    /** A screen of the app that finished with a result hands it to the screen that started it. */
    private fun returnResults() {
        started.filter { it.second.get().isFinishing }.forEach { (intent, controller) ->
            val finished = shadowOf(controller.get())
            if (finished.resultIntent != null || finished.resultCode != Activity.RESULT_CANCELED) {
                callers[intent]?.let { shadowOf(it).receiveResult(intent, finished.resultCode, finished.resultIntent) }
            }
            started.remove(intent to controller)
        }
        started.lastOrNull()?.let { current = it.second.get() }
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
