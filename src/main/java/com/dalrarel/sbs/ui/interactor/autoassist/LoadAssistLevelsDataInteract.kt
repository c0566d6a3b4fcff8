/*
 * Requests the e-bike's assist level range for the given current level and reports only whether
 * the call completed: the read's return value is dropped, onSuccess means nothing threw, and
 * onError gets no cause.
 */
package com.dalrarel.sbs.ui.interactor.autoassist

import com.dalrarel.common.domain.core.extension.command
import com.dalrarel.common.models.objects.ebike.Ebike

import kotlin.jvm.JvmStatic

class LoadAssistLevelsDataInteract private constructor() {

    fun execute(params: Params, onSuccess: () -> Unit = {}, onError: () -> Unit = {}) {
        try {
            Ebike.command().readAssistLevelRange(params.currentAssistLevel).also {
                onSuccess()
            }
        } catch (ex: Exception) {
            onError()
        }
    }

    data class Params(val currentAssistLevel: Int)

    companion object {
        @JvmStatic
        fun getInstance(): LoadAssistLevelsDataInteract {
            return LoadAssistLevelsDataInteract()
        }
    }
}
