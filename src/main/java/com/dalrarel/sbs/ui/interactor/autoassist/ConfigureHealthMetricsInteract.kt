/*
 * Applies a user's health settings to the heart-rate and auto-assist components in one call.
 * execute first passes an age derived from Params.birthdate to Pulsometer, then gives
 * AutoAssistManager a settings object built from the sensitivity and maximum heart rate, and
 * finally sets its status from the enable flag. onSuccess runs only if none of these steps throws;
 * any Exception goes to onError instead, and its cause is not passed on.
 */
package com.dalrarel.sbs.ui.interactor.autoassist

import com.dalrarel.common.domain.core.extension.getAge
import com.dalrarel.common.models.heartrate.Pulsometer
import com.dalrarel.common.models.user.HealthSensitivityEnum
import com.dalrarel.sbs.managers.autoassist.AutoAssistManager
import com.dalrarel.sbs.managers.autoassist.AutoAssistsSettings

import java.util.Date

import kotlin.jvm.JvmStatic

class ConfigureHealthMetricsInteract {

    fun execute(params: Params, onSuccess: () -> Unit = {}, onError: () -> Unit = {}) {
        try {
            run {
                // A missing birthdate still triggers the update, with an age of 0.
                Pulsometer.updateMhr(params.birthdate?.getAge() ?: 0)
                AutoAssistManager.run {
                    configure(
                        AutoAssistsSettings(
                            params.healthSensitivity,
                            params.healthMaximumHeartRate
                        )
                    )
                    setStatus(params.healthEnableAutoAssist)
                }
            }.also {
                onSuccess()
            }
        } catch (ex: Exception) {
            onError()
        }
    }


    data class Params(
        val birthdate: Date?,
        val healthSensitivity: HealthSensitivityEnum,
        val healthMaximumHeartRate: Int,
        val healthEnableAutoAssist: Boolean
    )


    companion object {
        @JvmStatic
        fun getInstance(): ConfigureHealthMetricsInteract {
            return ConfigureHealthMetricsInteract()
        }
    }


}
