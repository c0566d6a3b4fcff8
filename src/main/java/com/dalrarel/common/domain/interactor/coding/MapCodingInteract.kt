/*
 * Converts a given CodingDomain with mapToCoding on the protocol-specific coding from
 * FactoryCoding, but only when the current e-bike diagnosis exists, is valid and has a protocol;
 * otherwise it returns null. The suspend overload reports that result through callbacks.
 */
package com.dalrarel.common.domain.interactor.coding

import android.util.Log
import com.dalrarel.common.coding.CodingDomain
import com.dalrarel.common.coding.FactoryCoding
import com.dalrarel.common.models.objects.ebike.Ebike

class MapCodingInteract {
    private val TAG = "MAP_CODING"

    fun execute(params: Params): CodingDomain? {
        Ebike.diagnosis.diagnosisData?.let {
            Log.d(TAG, "Diagnosis: $it")
            if (it.isValid && it.protocol != null)
                return FactoryCoding.getCodingByProtocol(it.protocol!!).mapToCoding(params.coding)
        }

        return null
    }

    suspend fun execute(
            params: Params,
            onSuccess: (CodingDomain?) -> Unit = {},
            onError: (Exception) -> Unit = {},
            onComplete: () -> Unit = {}
    ) {
        // Exceptions from execute or from onSuccess go to onError, and onComplete runs last in
        // every case, even when onError throws.
        try {
            onSuccess(execute(params))
        } catch (error: Exception) {
            error.printStackTrace()
            onError(error)
        } finally {
            onComplete()
        }
    }

    companion object {
        @JvmStatic
        fun getInstance() = MapCodingInteract()
    }

    data class Params(val coding: CodingDomain)
}
