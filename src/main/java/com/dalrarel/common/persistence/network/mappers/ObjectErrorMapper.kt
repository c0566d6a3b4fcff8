/*
 * Converts ObjectErrorDTO values into ObjectError models, turning the status string into an
 * ObjectErrorStatusEnum constant, and the list overload applies the single-item mapper to each
 * item.
 */
package com.dalrarel.common.persistence.network.mappers

import com.dalrarel.common.models.objects.ObjectError
import com.dalrarel.common.models.objects.ObjectErrorStatusEnum
import com.dalrarel.common.persistence.network.models.response.ObjectErrorDTO

object ObjectErrorMapper {
    fun dtoToModel(dtoModelList: List<ObjectErrorDTO>) = dtoModelList.map {
        dtoToModel(it)
    }.toList()

    fun dtoToModel(dtoModel: ObjectErrorDTO): ObjectError = with(dtoModel) {
        val id = id
        val objectId = objectId
        val code = code
        // A null status, or a string that matches no constant name exactly, becomes UNKNOWN.
        val status = status?.let { ObjectErrorStatusEnum.values().firstOrNull { e -> e.name == it } } ?: ObjectErrorStatusEnum.UNKNOWN
        val date = date
        val lat = lat
        val log = log
        val alias = alias
        val title = title
        val description = description
        // Arguments are passed by position, and date comes before status here, so this order has
        // to match ObjectError's constructor parameters exactly.
        return ObjectError(id, objectId, code, date, status, lat, log, alias, title, description)
    }
}
