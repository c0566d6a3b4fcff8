/*
 * Receives the play, pause and resume taps from the navigation bar's monitor button.
 */
package com.dalrarel.sbs.ui.features.main.menu

interface OneButtonActivityActionsListener {
    fun onPlayAction()
    fun onPauseAction()
    fun onResumeAction()
}
