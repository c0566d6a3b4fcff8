/*
 * Lets the user ask for a password reset by email. The fragment creates its view model in onCreate
 * and observes its result; the continue button sends the typed email to the view model. A SUCCESS
 * result opens a success dialog, BAD_REQUEST puts server field messages under the email input, and
 * any other result shows a snackbar. The observer reads the view model's error value, so that
 * value has to be set before a non-SUCCESS result is published.
 */
package com.dalrarel.common.ui.features.intro.remember

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.persistence.commons.exception.network.NetworkBadRequestException
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefault
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.databinding.RememberPasswordLayoutBinding
import java.util.Locale

/**
 * Matched against the param of each bad-request field; only a field with this param is shown.
 */
const val EMAIL_FIELD_NAME = "email"

class RememberPasswordFragment : SupportFragment<RememberPasswordLayoutBinding>() {

  private lateinit var viewModel: RememberPasswordViewModel

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RememberPasswordLayoutBinding =
    RememberPasswordLayoutBinding::inflate

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel = ViewModelProvider(this).get(RememberPasswordViewModel::class.java)
    // Uses the fragment itself as lifecycle owner, so it is registered once per fragment instance,
    // before any view exists.
    viewModel.result.observe(this) { result ->
      when (result) {
        ResetPasswordOperationResultEnum.SUCCESS -> onPasswordReset()
        ResetPasswordOperationResultEnum.BAD_REQUEST -> {
          // Nothing is shown if the error or its cause is null; the cause is taken to be a
          // NetworkBadRequestException.
          viewModel.error.value?.cause?.let { throwable ->
            onValidationError(throwable as NetworkBadRequestException)
          }
        }
        else -> onErrorOccurred(viewModel.error.value!!)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.appToolbar.toolBar.setDefault {
      popBackStack()
    }
    binding.continueBtn.apply {
      // The translated label is lowercased, then its first letter is capitalized with Locale.ROOT,
      // so "CONTINUE" becomes "Continue".
      text = getTranslation(
        requireContext(),
        R.id.forgot_password_button_continue_text
      ).lowercase().capitalize(Locale.ROOT)
      setOnClickListener {
        resetPassword()
      }
    }

  }

  private fun resetPassword() {
    // A null field value is sent as an empty string, so the view model always gets a String.
    viewModel.resetPassword(binding.userEmailInputField.valueText ?: "")
  }

  private fun showError(message: String?) {
    binding.userEmailInputField.setErrorText(message)
  }

  private fun resetErrors() {
    binding.userEmailInputField.setErrorText(null)
  }

  private fun onPasswordReset() {
    navigate(
      RememberPasswordFragmentDirections.actionGlobalCommonSuccessfullyDialog(
        getTranslation(
          requireContext(),
          R.id.check_email_textview_title_forgot_password_text
        ),
        getTranslation(
          requireContext(),
          R.id.check_email_textview_subtitle_forgot_password_text
        ),
        getTranslation(
          requireContext(),
          R.id.check_email_button_check_email_text
        )
      )
    )
  }

  private fun onValidationError(exception: NetworkBadRequestException) {
    // Fields with a null or empty param are skipped, and params other than "email" are ignored.
    // Earlier inline errors are not cleared here, so an old email message stays if the new
    // response has none.
    exception.fields.filter { !it.param.isNullOrEmpty() }.forEach {
      when (it.param) {
        EMAIL_FIELD_NAME -> showError(it.msg)
      }
    }
  }

  private fun onErrorOccurred(exception: Exception) {
    // Clears the inline email error so that only the snackbar reports the failure.
    resetErrors()
    requireView().snackError(exception)
  }
}
