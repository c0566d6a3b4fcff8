/*
 * Declares suspending reads of tutorial content: the full list, or one TutorialContent looked up
 * by id.
 */
package com.dalrarel.common.persistence.api.contents

import com.dalrarel.common.models.contents.TutorialContent

interface ITutorialContentsRepo {
    suspend fun getTutorialContents(): List<TutorialContent>
    suspend fun getTutorialContentsById(id: Int): TutorialContent
}
