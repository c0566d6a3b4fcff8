/*
 * Holds the current ObjectInstance, or null when there is none; setting, invalidating or resetting
 * it always publishes OBJECT_MODEL_UPDATED on RxBus.
 */
package com.dalrarel.common.models.objects

import com.dalrarel.common.utils.RxBus

class ConnectableObjectModel {

    enum class Events { OBJECT_MODEL_UPDATED }

    var model: ObjectInstance? = null

    fun update(model: ObjectInstance) {
        this.model = model
        RxBus.publish(Events.OBJECT_MODEL_UPDATED)
    }

    /**
     * Has the same effect as reset, so listeners cannot tell the two apart from the event.
     */
    fun notifyVinInvalid() {
        model = null
        RxBus.publish(Events.OBJECT_MODEL_UPDATED)
    }

    fun reset() {
        model = null
        RxBus.publish(Events.OBJECT_MODEL_UPDATED)
    }
}
