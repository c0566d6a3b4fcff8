/*
 * Limits and rejected values for the VIN format check.
 */
@file:JvmName("DiagnosisDataKt")

package com.dalrarel.common.models.objects.ebike

const val VIN_NUMBER_LENGTH = 17

const val VIN_NUMBER_NO_VALID_V1 = "00000000000000000"

const val VIN_NUMBER_NO_VALID_V2 = "FFFFFFFFFFFFFFFFF"
