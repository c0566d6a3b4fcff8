/*
 * Enumerates the diagnosis states ObjectInstance.diagnosisStatus can hold besides null.
 */
package com.dalrarel.common.models.objects

enum class ObjectInstanceDiagnosisStatus{
    ACTIVE,
    MISSING,
    RETIRED,
}
