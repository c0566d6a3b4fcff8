/*
 * Builds the five speed/power points drawn on the engine-map chart, plus its x-axis range, based
 * on the bike model name read from Ebike.objectModel. Names are upper-cased with Locale.ROOT and
 * matched against two fixed groups. A two-name group uses fixed speeds from 5 to 45 and an
 * eight-name group uses 10 to 28; any other name, or a null name, keeps the speeds stored in the
 * EngineMapPoints. When a Preset is passed, its eco, power, boost and custom values replace the
 * first four power percentages, and the fifth power always comes from the map.
 */
package com.dalrarel.common.ui.features.main.enginemap.points

import com.dalrarel.common.models.objects.Preset
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.EngineMapPoint
import com.dalrarel.common.models.objects.ebike.EngineMapPoints

import java.util.Locale

fun getLegendSpeedPointsByMap(
    modelName: String? = Ebike.objectModel.model?.objectModel?.modelName,
    em: EngineMapPoints?,
    preset: Preset? = null
): List<EngineMapPoint> {
    // A null map gives an empty list, so the caller has nothing to plot.
    if (em == null) return mutableListOf()

    // Upper-casing makes the match case-insensitive, and a null name matches no branch, so it
    // falls through to else.
    return when (modelName?.uppercase(Locale.ROOT)) {
        "ETNA 500W TRIO", "ETNA 48V" -> {
            if (preset != null) {
                // The fifth power comes from speedPoints[4] even with a preset, so a preset never
                // changes it, and a map with fewer than five entries makes this indexing throw.
                mutableListOf(
                    EngineMapPoint(5, preset.eco),
                    EngineMapPoint(15, preset.power),
                    EngineMapPoint(25, preset.boost),
                    EngineMapPoint(27, preset.custom),
                    EngineMapPoint(45, em.speedPoints[4].powerPercent)
                )
            } else {
                // For the named groups the speeds are fixed and only the powers are taken from the
                // map by position, so the speeds the map itself stores are ignored.
                mutableListOf(
                    EngineMapPoint(5, em.speedPoints[0].powerPercent),
                    EngineMapPoint(15, em.speedPoints[1].powerPercent),
                    EngineMapPoint(25, em.speedPoints[2].powerPercent),
                    EngineMapPoint(27, em.speedPoints[3].powerPercent),
                    EngineMapPoint(45, em.speedPoints[4].powerPercent)
                )
            }
        }

        "MILANO",
        "MILANO TRIO",
        "SIENA TRIO",
        "SIENA",
        "MONZA",
        "MONZA TRIO",
        "ETNA 36V",
        "ETNA TRIO" -> {
            if (preset != null) {
                mutableListOf(
                    EngineMapPoint(10, preset.eco),
                    EngineMapPoint(15, preset.power),
                    EngineMapPoint(20, preset.boost),
                    EngineMapPoint(25, preset.custom),
                    EngineMapPoint(28, em.speedPoints[4].powerPercent)
                )
            } else {
                mutableListOf(
                    EngineMapPoint(10, em.speedPoints[0].powerPercent),
                    EngineMapPoint(15, em.speedPoints[1].powerPercent),
                    EngineMapPoint(20, em.speedPoints[2].powerPercent),
                    EngineMapPoint(25, em.speedPoints[3].powerPercent),
                    EngineMapPoint(28, em.speedPoints[4].powerPercent)
                )
            }
        }

        else -> {
            // For other models the map's own speeds are kept: each of the first four becomes a new
            // EngineMapPoint pairing speedPoints[i].speedKmH with the matching preset value.
            if (preset != null) {
                mutableListOf(
                    EngineMapPoint(em.speedPoints[0].speedKmH, preset.eco),
                    EngineMapPoint(em.speedPoints[1].speedKmH, preset.power),
                    EngineMapPoint(em.speedPoints[2].speedKmH, preset.boost),
                    EngineMapPoint(em.speedPoints[3].speedKmH, preset.custom),
                    em.speedPoints[4]
                )
            } else {
                // Without a preset these are the map's own EngineMapPoint objects, placed in a new
                // list.
                mutableListOf(
                    em.speedPoints[0],
                    em.speedPoints[1],
                    em.speedPoints[2],
                    em.speedPoints[3],
                    em.speedPoints[4]
                )
            }
        }
    }
}

/**
 * Same shape as getLegendSpeedPointsByMap but used for plotting: the two-name group's fourth speed
 * is 32 instead of 27, and for the named groups a missing power becomes 0.
 */
fun getFakeLegendSpeedPointsByMap(
    modelName: String? = Ebike.objectModel.model?.objectModel?.modelName,
    em: EngineMapPoints?,
    preset: Preset? = null
): List<EngineMapPoint> {
    if (em == null) return mutableListOf()

    // Missing points fall back to 0
    val point0 = try {
        em.speedPoints[0].powerPercent
    } catch (e: Exception) {
        0
    }
    val point1 = try {
        em.speedPoints[1].powerPercent
    } catch (e: Exception) {
        0
    }
    val point2 = try {
        em.speedPoints[2].powerPercent
    } catch (e: Exception) {
        0
    }
    val point3 = try {
        em.speedPoints[3].powerPercent
    } catch (e: Exception) {
        0
    }
    val point4 = try {
        em.speedPoints[4].powerPercent
    } catch (e: Exception) {
        0
    }

    return when (modelName?.uppercase(Locale.ROOT)) {
        "ETNA 500W TRIO", "ETNA 48V" -> {
            // EngineMapPointsView plots these speeds, then pairs the chart values back to the
            // legend speeds by position, so the 32 here is reported as 27.
            if (preset != null) {
                mutableListOf(
                    EngineMapPoint(5, preset.eco),
                    EngineMapPoint(15, preset.power),
                    EngineMapPoint(25, preset.boost),
                    EngineMapPoint(32, preset.custom),
                    EngineMapPoint(45, point4)
                )
            } else {
                mutableListOf(
                    EngineMapPoint(5, point0),
                    EngineMapPoint(15, point1),
                    EngineMapPoint(25, point2),
                    EngineMapPoint(32, point3),
                    EngineMapPoint(45, point4)
                )
            }
        }

        "MILANO",
        "MILANO TRIO",
        "SIENA TRIO",
        "SIENA",
        "MONZA",
        "MONZA TRIO",
        "ETNA 36V",
        "ETNA TRIO" -> {
            if (preset != null) {
                mutableListOf(
                    EngineMapPoint(10, preset.eco),
                    EngineMapPoint(15, preset.power),
                    EngineMapPoint(20, preset.boost),
                    EngineMapPoint(25, preset.custom),
                    EngineMapPoint(28, point4)
                )
            } else {
                mutableListOf(
                    EngineMapPoint(10, point0),
                    EngineMapPoint(15, point1),
                    EngineMapPoint(20, point2),
                    EngineMapPoint(25, point3),
                    EngineMapPoint(28, point4)
                )
            }
        }

        else -> {
            // This branch indexes speedPoints directly, so the zero fallbacks above do not apply,
            // and a map with fewer than five entries throws here.
            if (preset != null) {
                mutableListOf(
                    EngineMapPoint(em.speedPoints[0].speedKmH, preset.eco),
                    EngineMapPoint(em.speedPoints[1].speedKmH, preset.power),
                    EngineMapPoint(em.speedPoints[2].speedKmH, preset.boost),
                    EngineMapPoint(em.speedPoints[3].speedKmH, preset.custom),
                    em.speedPoints[4]
                )
            } else {
                mutableListOf(
                    em.speedPoints[0],
                    em.speedPoints[1],
                    em.speedPoints[2],
                    em.speedPoints[3],
                    em.speedPoints[4]
                )
            }
        }
    }
}

/**
 * Returns the x-axis range as the first and last speeds of the lists above: (5, 45), (10, 28), or
 * the map's speedPoints[0] and speedPoints[4] speeds as floats, in which case em must hold five
 * entries.
 */
fun getPairByModel(em: EngineMapPoints): Pair<Float, Float> {
    val modelName = Ebike.objectModel.model?.objectModel?.modelName

    return when (modelName?.uppercase(Locale.ROOT)) {
        "ETNA 500W TRIO", "ETNA 48V" -> {
            Pair(5f, 45f)
        }

        "MILANO",
        "MILANO TRIO",
        "SIENA TRIO",
        "SIENA",
        "MONZA",
        "MONZA TRIO",
        "ETNA 36V",
        "ETNA TRIO" -> {
            Pair(10f, 28f)
        }

        else -> {
            Pair(em.speedPoints[0].speedKmH.toFloat(), em.speedPoints[4].speedKmH.toFloat())
        }
    }
}

/**
 * True only for the two-name group, whose plotted speeds (5, 15, 25, 32, 45) differ from the ones
 * it reports; EngineMapPointsView passes this as forcePoints.
 */
fun hasToForcePoints(): Boolean {
    val modelName = Ebike.objectModel.model?.objectModel?.modelName

    return when (modelName?.uppercase(Locale.ROOT)) {
        "ETNA 500W TRIO", "ETNA 48V" -> {
            true
        }
        else -> {
            false
        }
    }
}
