/*
 * Holds one processed location sample of an activity: a timestamp, optional coordinates, many
 * optional readings and up to three RouteInstantBatt slots. The two methods fold the battery slots
 * into one total. A missing battery or reading adds zero, so both methods return 0 when there is
 * no battery data.
 */
package com.dalrarel.sbs.models.route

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
    var tt: Int? = null,
    var tm: Int? = null,
    var batt1: RouteInstantBatt? = null,
    var batt2: RouteInstantBatt? = null,
    var batt3: RouteInstantBatt? = null,
) {
    // Sum of po * vl over all batteries; a battery lacking either value is skipped
    fun getPowerBattSystemInWatts(): Float {
        // Starts at zero, so a sample with no usable battery readings returns 0 rather than null.
        var total = 0f
        batt1?.let {
            if (it.po != null && it.vl != null) {
                // With po=2 and vl=12, this adds 24 to the total.
                total += it.po!!.toFloat() * it.vl!!.toFloat()
            }
        }
        batt2?.let {
            if (it.po != null && it.vl != null) {
                total += it.po!!.toFloat() * it.vl!!.toFloat()
            }
        }
        batt3?.let {
            if (it.po != null && it.vl != null) {
                total += it.po!!.toFloat() * it.vl!!.toFloat()
            }
        }
        return total
    }

    /**
     * Adds the po of each present battery and ignores vl. A battery with po=3 but no vl adds 3
     * here, yet adds nothing to the watts total.
     */
    fun getPowerBattSystemInAmp(): Float {
        var total = 0f
        batt1?.let {
            if (it.po != null) {
                total += it.po!!.toFloat()
            }
        }
        batt2?.let {
            if (it.po != null) {
                total += it.po!!.toFloat()
            }
        }
        batt3?.let {
            if (it.po != null) {
                total += it.po!!.toFloat()
            }
        }
        return total
    }
}
