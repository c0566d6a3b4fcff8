/*
 * Declares one suspending call that returns the technical contents as ManualContent items.
 */
package com.dalrarel.common.persistence.api.contents

import com.dalrarel.common.models.contents.ManualContent

interface IManualContentsRepo {
    suspend fun getTechnicalContents(): List<ManualContent>
}
