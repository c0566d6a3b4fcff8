/*
 * Lists six zones, LEVEL_0 through LEVEL_5, whose ordinals run 0 to 5.
 */
package com.dalrarel.common.models.objects.millage

enum class StatsZone{
        LEVEL_0,
        LEVEL_1,
        LEVEL_2,
        LEVEL_3,
        LEVEL_4,
        LEVEL_5
}
