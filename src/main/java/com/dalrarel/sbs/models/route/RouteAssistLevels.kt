/*
 * Groups route figures for six assist levels, numbered 0 through 5, in nullable slots that each
 * default to null.
 */
package com.dalrarel.sbs.models.route

data class RouteAssistLevels(
    var assistLevel0: RouteAssistLevel? = null,
    var assistLevel1: RouteAssistLevel? = null,
    var assistLevel2: RouteAssistLevel? = null,
    var assistLevel3: RouteAssistLevel? = null,
    var assistLevel4: RouteAssistLevel? = null,
    var assistLevel5: RouteAssistLevel? = null
)
