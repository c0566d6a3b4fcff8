/*
 * On a successful create, records two persisted instants, matching the two numbered instants
 * createActivityInteractTask sends.
 */
package com.dalrarel.sbs.managers.activity

import com.dalrarel.sbs.models.activity.Activity

internal object CreatedActivityCallback : (Activity) -> Unit {
    override fun invoke(it: Activity) {
        ActivityManager.countTotalActivityInstantsPersisted = 2
    }
}
