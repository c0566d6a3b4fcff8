/*
 * Extension functions convert a NewContentDTO, or a list of them, into NewsContent models.
 */
package com.dalrarel.common.persistence.network.mappers

import com.dalrarel.common.models.contents.NewsContent
import com.dalrarel.common.persistence.network.models.response.NewContentDTO

/**
 * createdAt is copied without conversion.
 */
fun NewContentDTO.toModel() = NewsContent(
    id = id,
    title = title,
    description = description,
    shortDescription = short_description,
    resource = resource,
    createdAt = createdAt
)

/**
 * The same name also exists for ManualContentDTO lists, and the receiver type selects this one.
 */
fun List<NewContentDTO>.toModelList() = this.map { it.toModel() }
