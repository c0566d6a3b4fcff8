/*
 * Base fragment that inflates its view binding in onCreateView, hides the keyboard and snackbars
 * when paused, and shows a dialog when BLE permission is granted but the Bluetooth adapter is off.
 * The binding is held in a DefaultViewBinding behind both the binding property and
 * setBindingAndGetView.
 */
package com.dalrarel.common.ui.core.platform

import android.bluetooth.BluetoothAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.dalrarel.common.android.permissions.IPermissionBLEListener
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.hideKeyboard
import com.dalrarel.common.ui.core.extension.removeAllSnackBar
import com.dalrarel.common.ui.utils.DefaultViewBinding
import com.dalrarel.common.ui.utils.HasViewBinding

/**
 * Base class for common fragment functions
 */
abstract class SupportFragment<VB : ViewBinding> : Fragment(), IPermissionBLEListener, HasViewBinding<VB> {

    private val viewBindingDelegate = DefaultViewBinding<VB>()

    abstract val bindingInflater: ((layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> VB)?

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Throws IllegalArgumentException with this message when a subclass leaves bindingInflater
        // null.
        require(bindingInflater != null) {
            "Can't inflate fragment, onCreateView called with NULL \"bindingInflater\""
        }
        // Passes false so the inflated root is returned for the fragment manager to attach, not
        // added to the container here.
        return setBindingAndGetView(bindingInflater!!.invoke(inflater, container, false))
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        // view is null once the view is gone, and then cleanup is skipped.
        view?.let {
            it.hideKeyboard()
            it.removeAllSnackBar()
        }
    }

    @CallSuper
    override fun grantedBLE() {
        // A device without an adapter gets null here and sees no dialog; only an adapter that
        // exists but is off leads to the dialog.
        BluetoothAdapter.getDefaultAdapter()?.let {
            if (!it.isEnabled) {
                Dialogs.showDialogBluetoothAdapterNotEnabled(
                    requireActivity())
            }
        }
    }

    /**
     * A denial has no effect unless a subclass overrides this.
     */
    override fun deniedBLE() {
        // Empty
    }

    override var binding: VB
        get() = viewBindingDelegate.binding
        set(value) {
            viewBindingDelegate.binding = value
        }

    override fun setBindingAndGetView(viewBinding: VB) : View {
        return viewBindingDelegate.setBindingAndGetView(viewBinding)
    }
}
