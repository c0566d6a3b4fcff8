/*
 * Holds one timestamped route sample with coordinates, optional readings and up to three
 * RouteInstantBatt entries, and sums those batteries' po values, alone or multiplied by vl, into
 * system totals.
 */
package com.dalrarel.sbs.models.route

data class RouteInstant(
    var tsFromBikeMeasure: Long? = null,
    var accRideTimeInMillis: Long = 0,
    var counter: Int,
    val ts: Long,
    val la: Double,
    val lo: Double,
    var sp: Float? = null,
    var gd: Int,
    val ge: Float?,
    var aw: WayPointEnum? = null,
    var ab: String? = null,
    var mb: Int? = null,
    val accuracyH: Int?,
    val qa: String? = null,
    var hh: Int? = null,
    var ho: Int? = null,
    var ht: Int? = null,
    var hb: Int? = null,
    var hr: Int? = null,
    var hv: Int? = null,
    var or: Int? = null,
    var oe: String? = null,
    var vinNumber: String? = null,
    var odometryM: Long? = null,
    var al: Int? = null,
    var wp: Int? = null,
    var cp: Int? = null,
    var mh: Float? = null,
    var mm: Float? = null,
    var mt: Int? = null,
    var tt: Int? = null,
    var tm: Int? = null,
    var mw: Int? = null,
    var batt1: RouteInstantBatt? = null,
    var batt2: RouteInstantBatt? = null,
    var batt3: RouteInstantBatt? = null
) {
    /**
     * Adds po times vl for each battery that has both values; a battery missing either is skipped,
     * so with none the result is 0, e.g. po 2 and vl 48 on batt1 alone gives 96.
     */
    fun getPowerBattSystemInWatts(): Float {
        var sum = 0f

        batt1?.po?.let { n1 ->
            batt1?.vl?.let { n2 -> sum += (n1 * n2) }
        }
        batt2?.po?.let { n1 ->
            batt2?.vl?.let { n2 -> sum += (n1 * n2) }
        }
        batt3?.po?.let { n1 ->
            batt3?.vl?.let { n2 -> sum += (n1 * n2) }
        }
        return sum
    }

    /**
     * Sums po alone across the batteries, ignoring vl; a null battery or null po adds nothing.
     */
    fun getPowerBattSystemInAmp(): Float {
        var sum = 0f

        batt1?.po?.let { n1 -> sum += n1 }
        batt2?.po?.let { n1 -> sum += n1 }
        batt3?.po?.let { n1 -> sum += n1 }
        return sum
    }
}
