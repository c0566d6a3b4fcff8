/*
 * Holds a user's gender, weight, birthdate and health-permission flag; each field starts null or
 * false.
 */
package com.dalrarel.sbs.ui.viewmodels.hr

import com.dalrarel.common.models.user.UserGenderEnum

import java.util.Date

data class HealthData (
    var gender : UserGenderEnum? = null,
    var weight : Float? = null,
    var birthdate:Date? = null,
    var permission_health:Boolean = false
)
