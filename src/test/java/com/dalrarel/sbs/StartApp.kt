package com.dalrarel.sbs

import com.dalrarel.sbs.host.AppTestRunner
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: the app started from its launcher under Robolectric, against the
 * backend stand-in; saves the screen it reaches as target/start.png and prints that screen's texts.
 * Not part of the test run (see pom.xml).
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val driver = AppDriver().launch()
        driver.picture(File("target/start.png"))
        println("Screen: ${driver.current!!.javaClass.name}")
        driver.texts().forEach { println("  $it") }
    }
}
