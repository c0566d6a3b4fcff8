/*
 * Maps tutorial content DTOs to TutorialContent models, copying id, title and description.
 */
package com.dalrarel.common.persistence.network.mappers

import com.dalrarel.common.models.contents.TutorialContent
import com.dalrarel.common.persistence.network.models.response.TutorialContentDTO

fun TutorialContentDTO.toModel(): TutorialContent {
    return TutorialContent(
        id = id,
        title = title,
        description = description
    )
}

/**
 * Input order is kept, and empty input gives an empty list.
 */
fun List<TutorialContentDTO>.toModelList() : List<TutorialContent> {
    return this.map { it.toModel() }
}
