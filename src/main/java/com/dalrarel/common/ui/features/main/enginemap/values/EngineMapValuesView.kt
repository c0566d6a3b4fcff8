/*
 * Contract for engine-map value views; visible and invisible do nothing unless an implementation
 * overrides them.
 */
package com.dalrarel.common.ui.features.main.enginemap.values

import com.dalrarel.common.models.objects.ebike.EngineMapValue

interface EngineMapValuesView {

    fun visible(){

    }

    fun invisible(){

    }

    var isEditable: Boolean

    fun isVisible(): Boolean

    fun getEngineMaps(): List<EngineMapValue>
}
