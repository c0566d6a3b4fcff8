/*
 * Holds one processed location sample: a counter, a timestamp, optional coordinates, many optional
 * readings and up to three battery snapshots. Both methods read only batt1, batt2 and batt3 and
 * add their values into one total for the sample.
 */
package com.dalrarel.sbs.models.activity

data class ActivityProcessedLocation(
        var counter: Int,
        val ts: Long,
        val la: Double?,
        val lo: Double?,
        var sp: Float? = null,
        var gd: Int,
        val ge: Float?,
        var aw: WayPointEnum? = null,
        val accuracyH: Int?,
        var mb: Int? = null,
        var ab: String? = null,
        var hh: Int? = null,
        var ho: Int? = null,
        var ht: Int? = null,
        var hb: Int? = null,
        var hr: Int? = null,
        var hv: Int? = null,
        var or: Int? = null,
        var oe: Int? = null,
        var vinNumber: String? = null,
        var odometryM: Long? = null,
        var al: Int? = null,
        var wp: Int? = null,
        var cp: Int? = null,
        var mh: Float? = null,
        var mm: Float? = null,
        var mt: Int? = null,
        var rw: Float? = null,
        var tt: Int? = null,
        var tm: Int? = null,
        var batt1: ActivityInstantBatt? = null,
        var batt2: ActivityInstantBatt? = null,
        var batt3: ActivityInstantBatt? = null
) {
    fun getPowerBattSystemInWatts(): Float {
        // The total starts at 0, so a sample where no battery has both po and vl set returns 0.0.
        var retWatts = 0.0f
        // A battery counts only when both po and vl are non-null; e.g. po 2.0 and vl 50.0 adds
        // 100.0, while a null vl skips that battery.
        batt1?.po?.let { w ->
            batt1?.vl?.let { v ->
                retWatts += w * v
            }
        }

        batt2?.po?.let { w ->
            batt2?.vl?.let { v ->
                retWatts += w * v
            }
        }
        batt3?.po?.let { w ->
            batt3?.vl?.let { v ->
                retWatts += w * v
            }
        }
        return retWatts
    }

    fun getPowerBattSystemInAmp(): Float {
        // Sums po alone and ignores vl; e.g. batt1 po 1.5 and batt3 po 2.0, with batt2 null, gives
        // 3.5.
        var retAmp = 0.0f
        batt1?.po?.let { w ->
            retAmp += w
        }

        batt2?.po?.let { w ->
            retAmp += w
        }
        batt3?.po?.let { w ->
            retAmp += w
        }
        return retAmp
    }
}
