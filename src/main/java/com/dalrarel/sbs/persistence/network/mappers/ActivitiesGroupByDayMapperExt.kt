package com.dalrarel.sbs.persistence.network.mappers

import com.dalrarel.sbs.models.activity.ActivitiesGroupByDay
import com.dalrarel.sbs.persistence.network.models.response.ActivitiesGroupByDayDTO

/**
 * Plain field rename: day becomes date, total becomes count.
 */
fun ActivitiesGroupByDayDTO.toActivitiesGroupByDay() =
    ActivitiesGroupByDay(date = day, count = total)

fun List<ActivitiesGroupByDayDTO>.toListActivitiesGroupByDay() = this.map { it.toActivitiesGroupByDay() }.toList()
