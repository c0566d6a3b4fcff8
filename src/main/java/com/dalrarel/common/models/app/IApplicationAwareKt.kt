/*
 * Defines metadata feature-flag keys, each paired with a Boolean default. JvmName makes Java see
 * them as static fields of IApplicationAwareKt rather than the default IApplicationAwareKtKt.
 */
@file:JvmName("IApplicationAwareKt")

package com.dalrarel.common.models.app

const val ENABLE_FEATURE_USER_SIGN_UP_KEY = "ENABLE_FEATURE_USER_SIGN_UP"
const val ENABLE_FEATURE_USER_SIGN_UP_DEFAULT_VALUE = true

const val ENABLE_FEATURE_ENGINEERING_FULL_MODE_KEY = "ENABLE_FEATURE_ENGINEERING_FULL_MODE"
const val ENABLE_FEATURE_ENGINEERING_FULL_MODE_DEFAULT_VALUE = true

const val ENABLE_FEATURE_VIN_NUMBER_VALIDATION = "ENABLE_FEATURE_VIN_NUMBER_VALIDATION"
const val ENABLE_FEATURE_VIN_NUMBER_VALIDATION_DEFAULT_VALUE = true

const val ENABLE_ONBOARDING_KEY = "ENABLE_ONBOARDING"
const val ENABLE_ONBOARDING_DEFAULT_VALUE = false
