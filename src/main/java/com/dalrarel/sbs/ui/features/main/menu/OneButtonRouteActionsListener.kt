/*
 * Callback contract for play, pause and resume actions on a route.
 */
package com.dalrarel.sbs.ui.features.main.menu

interface OneButtonRouteActionsListener {
    fun onPlayAction()
    fun onPauseAction()
    fun onResumeAction()
}
