/*
 * Fragment base that nests the subclass binding inside a SupportLceFragmentBinding with content,
 * error and no-data views plus a toolbar, and switches among them by a LoadOperationResultEnum
 * LiveData the subclass supplies. onCreate subscribes to that LiveData. Each value goes to a
 * private handler that sets view visibility, shows or dismisses a wait dialog, then calls the
 * matching open hook. onViewCreated either starts a load or reuses a SUCCESS_DATA value already
 * held. load only forwards to onLoad, so views change only when new values reach the LiveData.
 */
package com.dalrarel.common.ui.core.platform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding

import com.dalrarel.common.domain.core.extension.setTextNullOrEmpty
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.setImageResourceOrNull
import com.dalrarel.common.ui.databinding.SupportLceFragmentBinding

/**
 * Base fragment that switches between loading, content, empty and error states
 */
abstract class SupportLCEFragment<VB : ViewBinding> : SupportFragment<VB>() {

    /**
     * Non-null only while the loading dialog is shown; only dialogWaitVisibility sets it.
     */
    private var dialogWait: AlertDialog? = null

    /**
     * Outer layout; any view-switching call before onCreateView throws because this is not yet
     * initialized.
     */
    private lateinit var _binding: SupportLceFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribed with the fragment itself as lifecycle owner, once per fragment instance.
        observerLiveData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        require(bindingInflater != null) {
            "Can't inflate fragment, onCreateView called with NULL \"bindingInflater\""
        }

        SupportLceFragmentBinding.inflate(inflater, container, false).let {
            // The subclass layout is attached into contentView (true), and the outer root is
            // returned; SupportFragment.onCreateView is bypassed.
            binding = bindingInflater!!.invoke(inflater, it.contentView, true)
            _binding = it
            return it.root
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (requireInitialView()) {
            showContent()
        }
        if(requireForceUpdate()) {
            load()
        }
        else {
            // For example, with no forced update, a held SUCCESS_DATA shows content without
            // loading, while ERROR, LOADING, SUCCESS_EMPTY or no value call load().
            liveDataLoadOperation().value?.let {
                when {
                    it != LoadOperationResultEnum.SUCCESS_DATA -> load()
                    else -> loadSuccessfully()
                }
            } ?: load()
        }
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        // The wait dialog is dismissed so it does not stay shown while paused.
        dialogWaitVisibility(false)
    }

    open fun requireInitialView() : Boolean {
        return false
    }

    open fun requireForceUpdate() : Boolean {
        return false
    }

    open fun onLoading() {
        // Empty
    }

    open fun onLoadSuccessfully() {
        // Empty
    }

    open fun onLoadSuccessfullyEmpty() {
        // Empty
    }

    open fun onLoadError() {
        // Empty
    }

    abstract fun liveDataLoadOperation() : MutableLiveData<LoadOperationResultEnum>
    /**
     * requestCode defaults to null; load passes it through unchanged.
     */
    abstract fun onLoad(requestCode: Int? = null)

    protected fun load(requestCode: Int? = null) {
        onLoad(requestCode)
    }

    protected fun getToolbar() : Toolbar {
        return _binding.appToolbar.root
    }

    /**
     * Only fills the error view; it becomes visible when an ERROR state arrives.
     */
    @CallSuper
    protected fun setError(title: String? = null, message: String? = null, iconRes: Int? = null) {
        _binding.errorView.let {
            it.title.setTextNullOrEmpty(title)
            it.message.setTextNullOrEmpty(message)
            it.image.setImageResourceOrNull(iconRes)
        }
    }

    private fun observerLiveData() {
        liveDataLoadOperation().observe(this) {
            // A null value matches no case and changes nothing.
            when(it) {
                LoadOperationResultEnum.ERROR -> loadError()
                LoadOperationResultEnum.LOADING -> loading()
                LoadOperationResultEnum.SUCCESS_DATA -> loadSuccessfully()
                LoadOperationResultEnum.SUCCESS_EMPTY -> loadSuccessfullyEmpty()
                else -> {}
            }
        }
    }

    private fun loading() {
        dialogWaitVisibility(true)
        // Retry is hidden during loading; loadError shows it again.
        _binding.errorView.retry.visibility = View.INVISIBLE
        onLoading()
    }

    private fun loadSuccessfully() {
        showContent()
        onLoadSuccessfully()
    }

    private fun loadSuccessfullyEmpty() {
        dialogWaitVisibility(false)
        _binding.errorView.root.visibility = View.GONE
        _binding.contentView.visibility = View.GONE
        _binding.noDataView.root.visibility = View.VISIBLE
        onLoadSuccessfullyEmpty()
    }

    private fun loadError() {
        dialogWaitVisibility(false)
        _binding.contentView.visibility = View.GONE
        _binding.noDataView.root.visibility = View.GONE
        _binding.errorView.retry.also {
            it.visibility = View.VISIBLE
            // Retry re-runs load with no requestCode.
            it.setOnClickListener { load() }
        }
        _binding.errorView.root.visibility = View.VISIBLE
        onLoadError()
    }

    /**
     * A dialog is created only when none exists, and dismissed only if one exists. Two LOADING
     * values in a row therefore show a single dialog.
     */
    private fun dialogWaitVisibility(isVisible: Boolean) {
        dialogWait?.let {
            if (!isVisible) {
                it.dismiss()
                dialogWait = null
            }
        } ?: run {
            if (isVisible) {
                dialogWait = Dialogs.showDialogLoading(requireContext())
            }
        }
    }

    /**
     * Also called from onViewCreated when requireInitialView returns true.
     */
    private fun showContent() {
        dialogWaitVisibility(false)
        _binding.errorView.root.visibility = View.GONE
        _binding.noDataView.root.visibility = View.GONE
        _binding.contentView.visibility = View.VISIBLE
    }

}
