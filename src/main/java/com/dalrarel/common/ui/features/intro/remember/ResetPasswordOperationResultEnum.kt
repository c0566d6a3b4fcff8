/*
 * Lists the three outcomes a password reset attempt can report.
 */
package com.dalrarel.common.ui.features.intro.remember

enum class ResetPasswordOperationResultEnum { SUCCESS, ERROR, BAD_REQUEST }
