/*
 * Selects which of the two row layouts MenuAdapter uses for all its rows.
 */
package com.dalrarel.common.ui.core.menu

enum class MenuItemSizeEnum {
    LARGE,
    SMALL
}
