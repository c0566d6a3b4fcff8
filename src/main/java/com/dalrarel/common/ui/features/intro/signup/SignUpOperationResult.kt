/*
 * Outcomes SignUpViewModel posts to result after a sign-up request finishes.
 */
package com.dalrarel.common.ui.features.intro.signup

enum class SignUpOperationResult {
  SAVE_SUCCESS, SAVE_ERROR, VALIDATION_ERROR
}
