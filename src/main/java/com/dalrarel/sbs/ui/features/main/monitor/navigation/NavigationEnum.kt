/*
 * Names which embedded map page the navigation fragment is currently hosting.
 */
package com.dalrarel.sbs.ui.features.main.monitor.navigation

enum class NavigationEnum {
    SIMPLE_MAP,
    SEARCH,
    NAVIGATION,
    ROUTE,
}
