package com.dalrarel.sbs.ui.features.main.home.bike.presettings.option

/**
 * Interface for the different Presettings option enums
 * */
interface PresettingsOptionTypeEnum
