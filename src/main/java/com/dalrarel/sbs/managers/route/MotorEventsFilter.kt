/*
 * Lets only NEW_VALUES motor events through, rejecting every other event value.
 */
package com.dalrarel.sbs.managers.route

import com.dalrarel.common.models.objects.ebike.Motor
import io.reactivex.functions.Predicate

object MotorEventsFilter : Predicate<Motor.Events> {

    override fun test(it: Motor.Events): Boolean {
        return it == Motor.Events.NEW_VALUES
    }
}
