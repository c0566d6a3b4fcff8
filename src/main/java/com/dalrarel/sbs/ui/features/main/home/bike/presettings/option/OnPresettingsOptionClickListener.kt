/*
 * Callback through which an option view reports the type of a tapped option.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.presettings.option

interface OnPresettingsOptionClickListener {

    fun onClickOptionListener(type: PresettingsOptionTypeEnum)
}
