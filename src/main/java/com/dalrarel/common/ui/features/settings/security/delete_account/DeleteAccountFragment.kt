/*
 * Deletes the signed-in account after the user confirms in a two-option dialog, sending the
 * current password field's text to DeleteAccountViewModel. The toolbar menu item starts the flow,
 * and a loading dialog stays in currentProgressDialog until the view model's result emits. On
 * success, the activity-scoped UserSessionGlobalViewModel closes the session. On failure, the
 * error appears under the password field or in a snackbar. The result observer is registered in
 * onCreate with the fragment as owner, so it is tied to the fragment rather than to its view.
 */
package com.dalrarel.common.ui.features.settings.security.delete_account

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.APIFieldError
import com.dalrarel.common.models.user.User
import com.dalrarel.common.persistence.commons.exception.network.NetworkBadRequestException
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefault
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.databinding.DeleteAccountLayoutBinding
import com.dalrarel.common.ui.viewmodels.user.UserSessionGlobalViewModel

class DeleteAccountFragment : SupportFragment<DeleteAccountLayoutBinding>() {

    private val TAG = "DELETE_ACC"
    private var prefsMenu: Menu? = null

    /**
     * Set when the user confirms, then dismissed when a result arrives or the view is destroyed;
     * it is never reset to null.
     */
    private var currentProgressDialog: AlertDialog? = null

    companion object {
        /**
         * Matched against the param of each backend field error to decide which message belongs
         * under the password input.
         */
        const val PASSWORD_FIELD_NAME = "password"
    }

    private val viewModel : DeleteAccountViewModel by lazy { ViewModelProvider(this)[DeleteAccountViewModel::class.java] }
    /**
     * Scoped to the activity, so closing the session here affects the session seen by other
     * screens of that activity.
     */
    private val userSessionViewModel : UserSessionGlobalViewModel by lazy { ViewModelProvider(requireActivity())[UserSessionGlobalViewModel::class.java] }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DeleteAccountLayoutBinding
            = { layoutInflater, root, toRoot -> DeleteAccountLayoutBinding.inflate(layoutInflater, root, toRoot) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel
            .result
            .observe(this) { daore ->
                //  hide loading dialog if exists
                if(currentProgressDialog != null) {
                    currentProgressDialog!!.dismiss()
                }

                //  check operation successfully or error
                when(daore){
                    // The !! means the view model must set data before it posts SUCCESS; a null
                    // value here throws.
                    DeleteAccountOperationResultEnum.SUCCESS-> viewModel.data.value!!.let { this.onDeleteAccountSuccess(it) }
                    // Likewise, error must be set before ERROR is posted.
                    DeleteAccountOperationResultEnum.ERROR-> viewModel.error.value!!.let { onDeleteAccountFailed(it) }
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //  set toolbar
        view.findViewById<Toolbar>(R.id.appToolbar)?.let { toolbar ->
            (activity as AppCompatActivity?)?.setSupportActionBar(toolbar)
            // Needed so onCreateOptionsMenu runs and the delete item appears in this toolbar.
            setHasOptionsMenu(true)
            toolbar.setDefault {
                this@DeleteAccountFragment.popBackStack()
            }
        }


        binding.currentPasswordInputField.visibility = View.VISIBLE

    }

    override fun onDestroyView() {
        super.onDestroyView()

        //  hide any dialog
        if (currentProgressDialog != null){
            // Dismissing here keeps the loading dialog from staying on screen after the view is
            // gone while the request is still running.
            currentProgressDialog!!.dismiss()
        }

    }

    /**
     * Every item is reported as consumed, but only saveData triggers any work.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.saveData->{
                onDeleteAccount()
                return true
            }

        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        prefsMenu = menu
        inflater.inflate(R.menu.settings_menu, prefsMenu)

        menu.findItem(R.id.saveData)?.let {
            // The shared settings menu's save item is retitled as the delete action and explicitly
            // enabled.
            it.title = requireContext().getTranslation(R.id.delete_account_button_title_text);
            //      set menu enabled
            it.isEnabled = true
        }

    }

    /**
     * Old field errors are cleared before the dialog opens; the backend call happens only inside
     * the confirm lambda.
     */
    private fun onDeleteAccount(){
        resetErrors()
        //  ask user if really want to delete account ?
        Dialogs.showDialogTwoOptions(requireContext(),
            null,
            requireContext().getTranslation(R.id.delete_account_button_confirm_message_text),
            requireContext().getTranslation(R.id.delete_account_button_confirm_text),
            requireContext().getTranslation(R.id.delete_account_button_cancel_text),

            //  Confirm delete account and do the call to backend
            {
                // show dialog loading
                currentProgressDialog = Dialogs.showDialogLoading(requireContext())
                // The raw text of the password field is sent unchanged.
                viewModel.deleteAccount(
                    binding.currentPasswordInputField.getValueText()
                )
            })



    }

    private fun onDeleteAccountSuccess(userDeleted : User){
        Log.d(TAG, "Account Deleted with id -> ${userDeleted.id}")
        userSessionViewModel.close()
    }

    private fun resetErrors(){
        binding.currentPasswordInputField.setErrorText(null)
    }


    /**
     * The message goes to the password field only for a bad-request cause with a field error whose
     * param equals "password"; everything else falls through to the snackbar. For example, fields
     * [{param "email"}, {param "password", msg "Wrong"}] put "Wrong" under the input and show no
     * snackbar, while an exception with no cause shows the snackbar.
     */
    private fun onDeleteAccountFailed(ex : Exception){
        //  backend error
        var exShowed = false
        ex.cause?.let { exCause ->
            when(exCause){
                is NetworkBadRequestException ->{

                    //  find current password field and write error
                    (exCause.fields.find { it.param?.isNotEmpty() == true && it.param!! == PASSWORD_FIELD_NAME } as APIFieldError?)?.let {
                        binding.currentPasswordInputField.setErrorText(it.msg)
                        exShowed = true
                    }

                }
            }
        }

        //  exception was not showed yet on any control, show in snack bar
        if (!exShowed){
            requireView().snackError(ex)
        }
    }


}
