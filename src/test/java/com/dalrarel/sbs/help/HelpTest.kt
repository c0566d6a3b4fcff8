/*
 * Signs in, opens Help from the You tab's settings, and checks the help centre, the Tutorials and
 * Manuals lists and the News tab. Each list must show its titles, and tapping one must load a page
 * whose web content holds a known phrase. The first three tests reach Help through help(). The
 * News test clicks its own bottom tab.
 */
package com.dalrarel.sbs.help

import com.dalrarel.sbs.AppDriver
import com.dalrarel.sbs.R
import com.dalrarel.sbs.host.AppTestRunner
import com.dalrarel.sbs.settings.tap
import com.dalrarel.sbs.settings.webContent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Help centre, help articles, tutorials, manuals and news, from the app's start. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "h2000dp")
class HelpTest {

    @Test
    fun helpCentreOpensTheConnectionArticleById() {
        val app = help()
        assertTrue(app.texts().containsAll(listOf("Connecting my e-bike", "E-bike customisation", "Heart-rate sensor",
            "Manuals", "Tutorials", "Firmware update", "Firmware recovery")))
        // The tap returns the driver, so waitFor chains on it. The awaited title is asserted on
        // the next line, so the test still fails if it never appeared.
        app.tap("Connecting my e-bike").waitFor(10000) { app.texts().contains("Connecting your e-bike") }
        assertTrue(app.texts().contains("Connecting your e-bike"))
        // webContent() is force-unwrapped, so a missing page throws before contains is checked.
        assertTrue(app.webContent()!!.contains("Switch on the e-bike"))
    }

    @Test
    fun tutorialsListTheHelpContentsAndOpenOne() {
        val app = help().tap("Tutorials")
        val tutorials = listOf("Connecting your e-bike", "Recording a ride")
        // waitFor hands back the driver, so the same list condition is checked once more by the
        // assertion.
        assertTrue(app.waitFor(10000) { app.texts().containsAll(tutorials) }.texts().containsAll(tutorials))
        app.tap("Recording a ride")
        assertTrue(app.webContent()!!.contains("Press the One button"))
    }

    @Test
    fun manualsListTheTechnicalContentsAndOpenOne() {
        val app = help().tap("Manuals")
        val manuals = listOf("Trail E-20 user manual", "Battery care")
        assertTrue(app.waitFor(10000) { app.texts().containsAll(manuals) }.texts().containsAll(manuals))
        app.tap("Battery care")
        assertTrue(app.webContent()!!.contains("Store the battery"))
    }

    @Test
    fun newsTabListsTheNewsAndOpensOne() {
        val app = AppDriver().signIn().click(R.id.newsFragment)
        val news = listOf("Welcome to the app", "Spring ride tips")
        assertTrue(app.waitFor(10000) { app.texts().containsAll(news) }.texts().containsAll(news))
        app.tap("Welcome to the app")
        assertTrue(app.webContent()!!.contains("Link your e-bike"))
    }

    /**
     * Shared path: sign in, open the You tab, then its settings icon, then the Help entry.
     */
    private fun help() = AppDriver().signIn().click(R.id.youNavGraph).click(R.id.settingsIv).tap("Help")
}
