/*
 * Holds mutable auto-assist runtime state, which AutoAssist.reset replaces with a fresh instance.
 */
package com.dalrarel.common.models.autoassist

import java.util.Collections
import java.util.LinkedList

/**
 * Each instance gets its own synchronized list, which locks single calls but not compound
 * sequences of calls.
 */
data class AutoAssistData(
    var isEnable: Boolean = false,
    val healthSamplesList: MutableList<HealthSample> = Collections.synchronizedList(LinkedList()),
    var lastOperation: LastOperationData? = null,
    var assistLevels: AssistLevelsData? = null,
)
