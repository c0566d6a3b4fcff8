/*
 * A predicate that is true only for OBJECT_MODEL_UPDATED and false for every other connectable
 * object model event.
 */
package com.dalrarel.sbs.ui.features.main.home.bike

import com.dalrarel.common.models.objects.ConnectableObjectModel

/**
 * Filters for object model updated events.
 */
object ObjectModelUpdatedFilter : (ConnectableObjectModel.Events) -> Boolean {
    override fun invoke(event: ConnectableObjectModel.Events): Boolean {
        return event == ConnectableObjectModel.Events.OBJECT_MODEL_UPDATED
    }
}
