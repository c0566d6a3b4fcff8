/*
 * Sorts activities into the user's own, favourites, or others.
 */
package com.dalrarel.common.models.enums

enum class ActivityOwnerEnum {
    MINE,
    FAVOURITES,
    OTHERS
}
