package com.dalrarel.common.ui.features.intro.signup

/**
 *  It's a data class wrapping *SignUp* request data.
 */
data class SignUpRequestData(
    val email: String,
    val password: String,
    val repeatPassword: String
)
