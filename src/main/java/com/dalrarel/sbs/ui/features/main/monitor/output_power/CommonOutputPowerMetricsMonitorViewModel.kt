/*
 * Maps a rider's power in watts to a training zone label from "1" to "7", using its percentage of
 * a fixed FTP of 200 W; a null input yields "-".
 */
package com.dalrarel.sbs.ui.features.main.monitor.output_power

import androidx.lifecycle.ViewModel
import kotlin.math.roundToInt

class CommonOutputPowerMetricsMonitorViewModel : ViewModel() {

    companion object{
        private const val FTP_VALUE = 200f
    }

    fun calculatePowerZone(riderWatts : Float?) : String{
        val avgWatts = riderWatts

        avgWatts?.let {
           // For example, 150 W gives 75%, which is zone "2". 241 W gives 120.5%, which roundToInt
           // rounds up to 121, which is zone "6".
           val ftpPercentage = ((avgWatts/FTP_VALUE) * 100).roundToInt()
            when {
                // Branches are checked in order, so 56 falls through zone "1" into the
                // zone "2" range.
                ftpPercentage < 56              -> return "1"
                ftpPercentage in 56..75         -> return "2"
                ftpPercentage in 76..90         -> return "3"
                ftpPercentage in 91..105        -> return "4"
                ftpPercentage in 106..120       -> return "5"
                ftpPercentage in 121..149       -> return "6"
                ftpPercentage >= 150            -> return "7"
            }
        }

        return "-"
    }
}
