package com.dalrarel.common.ui.features.intro.signup

/**
 * It's a data class wrapping result of password format validation.
 */
data class ValidatePasswFormatResult(
  var success: Boolean,
  var msgError: String?
)
