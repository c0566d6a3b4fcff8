/*
 * Copies the brand dns of an ObjectInstance's model into the global BrandsUrlConfigure.baseUrl and
 * logs the value first. The callback overload runs the same assignment inside a try and prints the
 * stack trace on failure.
 */
package com.dalrarel.common.domain.interactor.brand

import android.util.Log

import com.dalrarel.common.models.brand.BrandsUrlConfigure
import com.dalrarel.common.models.objects.ObjectInstance

class ConfigureActiveBrandDnsInteract {
    companion object {
        const val TAG: String = "ACTIVE_BRAND_DNS"

        @JvmStatic
        fun getInstance(): ConfigureActiveBrandDnsInteract =
            ConfigureActiveBrandDnsInteract()
    }

    data class Params(val objectInstance: ObjectInstance)

    fun execute(params: Params) {
        Log.d("ACTIVE_BRAND", "Configure DNS -> ".plus(params.objectInstance.objectModel?.brand?.dns ?: "DEFAULT_DNS"))
        /**
         * When objectModel or brand is null, baseUrl becomes null; the "DEFAULT_DNS" text appears
         * only in the log line above.
         */
        BrandsUrlConfigure.baseUrl = params.objectInstance.objectModel?.brand?.dns
    }

    fun execute(
        params: Params,
        onSuccess: () -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            execute(params)
            onSuccess.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
            onError.invoke(e)
        }
    }
}
