/*
 * Predicate object that passes only Motor.Events.NEW_VALUES and rejects every other motor event.
 */
package com.dalrarel.sbs.managers.activity

import com.dalrarel.common.models.objects.ebike.Motor

internal object SubscribeToMotorFilter : (Motor.Events) -> Boolean {
    override fun invoke(motorEvent: Motor.Events): Boolean {
        return (motorEvent == Motor.Events.NEW_VALUES)
    }
}
