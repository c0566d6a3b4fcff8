package com.dalrarel.sbs.host

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox
import stubs.backend.BackendStandIn

/**
 * Robolectric, the app's Android host here, with the backend stand-in (stubs/backend) started
 * anew, from its seed, before each test's Application is created; this JVM reaches it through
 * its proxy settings. This package and the stand-in's stay out of the sandbox, so a test and the
 * runner share the one stand-in.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    init {
        // The stand-in's class is loaded before any sandbox exists (its TLS set-up comes first)
        Class.forName(BackendStandIn::class.java.name)
        // An uncaught exception on one of the app's background threads is logged, as the host's
        // crash log would show it, and fails no other test: this JVM holds every test's app.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in $thread"); e.printStackTrace() }
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("com.dalrarel.sbs.host")
            .doNotAcquirePackage("stubs.backend")
            .build()

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        backend?.stop()
        backend = BackendStandIn.start().also { it.useInThisJvm() }
        freshInstall = true
        // As Android does, the manifest's content providers (Firebase's, WorkManager's start-up)
        // are created before the Application's onCreate.
        (sandbox as AndroidSandbox).testEnvironment.let {
            it.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(it, true)
        }
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    companion object {
        @JvmStatic
        var backend: BackendStandIn? = null
            private set

        /** Set for each test; its first [com.dalrarel.sbs.AppDriver] clears what the app stored in an earlier one. */
        @JvmStatic
        var freshInstall = false
    }
}
