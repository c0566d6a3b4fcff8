/*
 * Checks that a launch with no stored session ends on IntroActivity, with its sign-in and sign-up
 * buttons visible and exactly these three texts shown, in this order.
 */
package com.dalrarel.sbs

import android.view.View
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.features.intro.IntroActivity
import com.dalrarel.sbs.host.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class AppStartTest {

    @Test
    fun withNoStoredSessionTheLauncherEndsOnTheLandingScreen() {
        // waitFor allows the splash up to 10 s to hand over; if IntroActivity never comes, the
        // assertTrue below fails on whatever screen is current.
        val screen = AppDriver().launch().run { waitFor(10000) { current is IntroActivity } }.current!!

        assertTrue(screen is IntroActivity)
        listOf(R.id.goToSignIn, R.id.goToSignup).forEach {
            assertEquals(View.VISIBLE, screen.findViewById<View>(it).visibility)
        }
        assertEquals(listOf("Sign in with email", "Create an account", "Ride further with your e-bike"), AppDriver.textsOf(screen))
    }
}
