/*
 * Holds one activity sample: a timestamp, coordinates, counters, many optional sensor readings and
 * up to three battery records. Two getters combine the battery records into totals, recomputed on
 * every read and never stored, so changes to the batt fields show up on the next read. A slot that
 * is null, or lacks a value the getter needs, adds nothing, so with no batteries both totals are
 * 0.
 */
package com.dalrarel.sbs.models.activity

data class ActivityInstant (
    var tsFromBikeMeasure: Long? = null,
    var accRideTimeInMillis: Long = 0,
    var counter: Int,
    val ts: Long,
    val la: Double,
    val lo: Double,
    var sp: Float? = null,
    var gd: Int,
    val ge: Float?,
    var aw: WayPointEnum? =  null,
    var ab: String? = null,
    var mb: Int? = null,
    val accuracyH: Int?,
    val qa: String? = null,
    var hh: Int? = null,
    var ho: Int? =  null,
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
    var rw: Float? = null,
    var tt: Int? = null,
    var tm: Int? = null,
    var mw: Int? = null,

    var batt1: ActivityInstantBatt? = null,
    var batt2: ActivityInstantBatt? = null,
    var batt3: ActivityInstantBatt? = null
) {

    // Sum of po * vl over all batteries that report both values
    val powerBattSystemInWatts: Float
        get() {
            // Starts from zero so that missing batteries leave the total unchanged. Example: batt1
            // po=2, vl=48 and batt2 po=3, vl=null gives 96.
            var totalWatts = 0f

            // The nested lets add a product only when both values are present.
            batt1?.po?.let { po ->
                batt1?.vl?.let { vl ->
                    totalWatts += po * vl
                }
            }

            batt2?.po?.let { po ->
                batt2?.vl?.let { vl ->
                    totalWatts += po * vl
                }
            }

            batt3?.po?.let { po ->
                batt3?.vl?.let { vl ->
                    totalWatts += po * vl
                }
            }

            return totalWatts
        }

    // Sum of po over all batteries that report it
    val powerBattSystemInAmp: Float
        get() {
            // Only po is needed here, so in the example above batt2 now counts as well, giving 5.
            var totalWatts = 0f
            batt1?.po?.let {
                totalWatts += it
            }

            batt2?.po?.let {
                totalWatts += it
            }

            batt3?.po?.let {
                totalWatts += it
            }

            return totalWatts
        }
}
