/*
 * Reads the primary brand color string from an object's model, giving null when the model or the
 * brand is absent.
 */
package com.dalrarel.common.domain.core.extension

import com.dalrarel.common.models.objects.ObjectInstance

fun ObjectInstance.getBrandColor(): String? {
    return this.objectModel?.brand?.brandColorPrimary
}
