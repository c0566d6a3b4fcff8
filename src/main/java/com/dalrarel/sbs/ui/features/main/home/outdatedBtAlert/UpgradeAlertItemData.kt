/*
 * Holds one alert's title, description, image number and optional action label, whose callback
 * defaults to doing nothing.
 */
package com.dalrarel.sbs.ui.features.main.home.outdatedBtAlert

data class UpgradeAlertItemData(
    val title : String,
    val description : String,
    val image : Int,
    var textAction : String? = null,
    var onAction : () -> Unit = {}
)
