/*
 * Declares a suspending fetch of CContent lists, with the object model id defaulting to null.
 */
package com.dalrarel.common.persistence.api.contents

import com.dalrarel.common.models.contents.CContent

interface ICContentsRepo {
    suspend fun getContents(objectModelId: Int? = null): List<CContent>
}
