/*
 * Holds two mutable, nullable float percentages that stay null until assigned.
 */
package com.dalrarel.common.models.objects.output_assist

class OutputAssistInstance(
    var activePercentage: Float? = null,
    var inactivePercentage: Float? = null
)
