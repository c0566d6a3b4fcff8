package com.dalrarel.sbs.heartrate

import com.dalrarel.common.models.autoassist.AutoAssist
import com.dalrarel.sbs.ebike.connectBike
import com.dalrarel.sbs.ebike.ebikeApp
import com.dalrarel.sbs.host.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class AssistanceTest {

    @Test
    fun connectingTheBikeLoadsItsAssistanceLevelRange() {
        AutoAssist.autoAssistData.assistLevels = null
        val (driver, bike) = ebikeApp()
        driver.connectBike().waitFor(5000) { AutoAssist.autoAssistData.assistLevels != null }

        val levels = AutoAssist.autoAssistData.assistLevels!!
        assertEquals(listOf(bike.assistMin, bike.assistMax), listOf(levels.minAssistLevel, levels.maxAssistLevel))
    }
}
