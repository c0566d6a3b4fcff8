package com.dalrarel.sbs.persistence.network.mappers

import com.dalrarel.sbs.models.activity.ActivitiesGroupByDay
import com.dalrarel.sbs.persistence.network.models.response.ActivitiesGroupByDayDTO

/**
 * Plain field copy: day and total keep their names.
 */
fun ActivitiesGroupByDayDTO.toActivitiesGroupByDay() =
    ActivitiesGroupByDay(day = day, total = total)

fun List<ActivitiesGroupByDayDTO>.toListActivitiesGroupByDay() = this.map { it.toActivitiesGroupByDay() }.toList()
