/*
 * Holds one optional TotalsInstance per level, 0 through 5; every slot defaults to null, and only
 * levels 2 to 5 can be reassigned.
 */
package com.dalrarel.common.models.objects.millage

import java.io.Serializable

data class LevelTotalsInstance(
        val level0 : TotalsInstance? = null,
        val level1 : TotalsInstance? = null,
        var level2 : TotalsInstance? = null,
        var level3 : TotalsInstance? = null,
        var level4 : TotalsInstance? = null,
        var level5 : TotalsInstance? = null ) : Serializable
