/*
 * Builds a settings screen that shows a list of preferences, which a view model supplied by the
 * subclass loads and saves. onCreate creates the list adapter from the view model's settings list.
 * It also observes the view model's operation state, which it routes to overridable hooks, and the
 * list holder, whose pending changes are applied to the adapter from the recycler view's message
 * queue. onViewCreated sets up the toolbar, the recycler view and optional sub content. A save
 * menu item exists unless the subclass returns DISABLED_MENU. Back presses and the toolbar setup
 * share one close routine, which asks before leaving with pending changes.
 */
package com.dalrarel.common.ui.features.settings.support

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.persistence.commons.exception.network.NetworkBadRequestException
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefaultWithTitle
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.common.ui.core.platform.SupportLCEFragment
import com.dalrarel.common.ui.core.platform.utils.IOnBackPressed
import com.dalrarel.common.ui.databinding.PreferenceScreenLayoutBinding

abstract class SupportPreferenceScreenFragment: SupportLCEFragment<PreferenceScreenLayoutBinding>(), IOnBackPressed {
    /**
     * When set, this replaces the dimension resource as each item's bottom offset; it is read on
     * every getItemOffsets call, so changes affect later layouts.
     */
    protected var separationBetweenItems: Int? = null

    companion object {
        /**
         * Sentinel for getSaveButtonTextRes: no save item is inflated and the options menu is not
         * requested.
         */
        const val DISABLED_MENU = -1
    }

    protected abstract fun getTitleRes(): Int
    protected abstract fun getSaveButtonTextRes(): Int

    private var preferenceListAdapter: PreferenceListAdapter? = null

    /**
     * Stays null until onCreateOptionsMenu runs with the save menu enabled, so until then the save
     * item visibility and title updates do nothing.
     */
    private var prefsMenu: Menu? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> PreferenceScreenLayoutBinding
        get() = PreferenceScreenLayoutBinding::inflate

    override fun liveDataLoadOperation(): MutableLiveData<LoadOperationResultEnum> = viewModel.loadOperationResult


    /**
     * Lazy, so onCreateViewModel first runs on whichever access comes first, liveDataLoadOperation
     * or onCreate; the subclass must be able to build it by then.
     */
    private val viewModel: ISupportPreferenceViewModel by lazy { onCreateViewModel() }
    protected abstract fun onCreateViewModel(): ISupportPreferenceViewModel

    override fun onLoad(requestCode: Int?) {
        viewModel.load()
    }


    /**
     * Hides the save item after a failed load, so data that did not load cannot be submitted.
     */
    override fun onLoadError() {
        super.onLoadError()

        prefsMenu?.findItem(R.id.saveData)?.isVisible = false
    }
    override fun onLoadSuccessfully() {
        super.onLoadSuccessfully()

        prefsMenu?.findItem(R.id.saveData)?.isVisible = true
    }

    open fun onLoadError(ex: Exception) {}

    open fun onLoadSuccess() {}

    open fun onUpdateSuccess() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val repository = viewModel.settingsList

        preferenceListAdapter = PreferenceListAdapter(requireContext(), repository).also {
            onBindListeners(it)
        }

        // Uses the fragment itself as lifecycle owner, so this observer lives from onCreate until
        // the fragment is destroyed, across view recreations.
        viewModel.operationState.observe(this@SupportPreferenceScreenFragment){
            when (it) {
                is PreferenceOperationState.OnLoadError -> {
                    onLoadError(it.err)
                }
                is PreferenceOperationState.OnLoadSuccess -> {
                    onLoadSuccess()
                }
                is PreferenceOperationState.OnUpdateError -> {
                    onUpdateError(it.err)
                }
                is PreferenceOperationState.OnUpdateSuccess -> {
                    onUpdateSuccess()
                }
            }
        }

        // The holder is checked for pending changes when the posted block runs, not when the
        // emission arrives.
        repository.observe(this@SupportPreferenceScreenFragment){ holder ->
            if(holder != null && preferenceListAdapter != null){
                val adapter = preferenceListAdapter!!

                // Pending list changes are applied from the view's message queue
                binding.recyclerView.post {

                    if(holder.isPendingChanges()){

                        Log.d("SUPP_PREF", "ApplyChanges CALLED on Thread -> ${Thread.currentThread().name}")
                        holder.applyChange(adapter)

                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Changes the whole activity window so that it resizes for the keyboard, keeping focused
        // fields in the list visible; the mode is not restored on leaving.
        requireActivity().window.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        configureTextResources()

        val recyclerView = binding.recyclerView

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        if(hasSeparationBetweenItems()){
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Example: with separationBetweenItems = 16, every item gets a 16 px gap below
                    // it; when it is null, the dimension resource is truncated to an int.
                    outRect.bottom = separationBetweenItems ?: recyclerView.resources.getDimension(R.dimen.list_item_separation_height).toInt()
                }
            })
        }

        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false

        recyclerView.adapter = preferenceListAdapter

        // The inflater is passed to onLoadSubContent so subclasses can add views into
        // subContentHolder under the list.
        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        onLoadSubContent(binding.subContentHolder, inflater)
    }

    open fun onLoadSubContent(holderView: ViewGroup, inflater: LayoutInflater) {

    }


    open fun hasSeparationBetweenItems() = true


    /**
     * Returns true for every item, so no selection reaches other handlers, including items that
     * are not saveData.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.saveData -> {
                onSaveData()
            }
        }
        return true
    }
    /**
     * When the cause is NetworkBadRequestException, previous field errors are cleared and only
     * fields with a non-empty param and msg are added. For example, fields (param "name", msg
     * "required") and (param null, msg "x") give a single error for "name". Any other cause, or no
     * cause, shows the exception in a snackbar.
     */
    open fun onUpdateError(ex: Exception) {
        val c = ex.cause

        if(c != null){

            when (c) {
                is NetworkBadRequestException -> {
                    viewModel.resetErrors()

                    val errors = c.fields
                        .filter{!it.param.isNullOrEmpty() && it.msg.isNotEmpty()}

                    for(err in errors){
                        viewModel.addError(err.param!!, err.msg)
                    }
                }
                else -> {
                    requireView().snackError(ex)
                }
            }

        }else{
            requireView().snackError(ex)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Returns before storing the menu, so prefsMenu stays null and the load hooks never touch
        // a save item.
        if(getSaveButtonTextRes() == DISABLED_MENU) return

        prefsMenu = menu

        inflater.inflate(R.menu.settings_menu, menu)

        val mnu = menu.findItem(R.id.saveData)

        mnu?.also { i ->
            val context = requireContext()

            i.title = context.getTranslation(getSaveButtonTextRes())
            // The save item is enabled here, but its visibility follows the load result through
            // onLoadError and onLoadSuccessfully.
            i.isEnabled = true
        }
    }

    private fun onSaveData() {
        viewModel.saveData()
    }

    /**
     * Always consumes the back press; leaving the screen is decided by onRequestCloseScreen.
     */
    override fun onBackPressed(): Boolean {
        onRequestCloseScreen(); return true
    }

    /**
     * With pending changes, a two-option dialog is shown: the positive option discards them by
     * popping the back stack, and the negative option stays on the screen. Without pending
     * changes, the screen closes at once.
     */
    private fun onRequestCloseScreen() {
        if(viewModel.hasPendingChanges()){
            val ctx = requireContext()

            val message = ctx.getTranslation(R.id.settings_dialog_pending_changes_message_text)
            val ok = ctx.getTranslation(R.id.settings_dialog_pending_changes_discard_button_text)
            val cancel = ctx.getTranslation(R.id.settings_dialog_pending_changes_cancel_button_text)

            Dialogs.showDialogTwoOptions(
                ctx,
                message = message,
                positiveText = ok,
                negativeText = cancel,
                onPositive = { popBackStack() },
                onNegative = {}
            )

        }else{
            popBackStack()
        }
    }

    open fun onBindListeners(preferenceListAdapter: PreferenceListAdapter) {

    }

    /**
     * Called from onViewCreated; the menu title part only takes effect once onCreateOptionsMenu
     * has set prefsMenu.
     */
    protected fun configureTextResources() {
        if(getSaveButtonTextRes() != DISABLED_MENU){
            prefsMenu?.findItem(R.id.saveData)?.also { i ->
                val context = requireContext()

                i.title = context.getTranslation(getSaveButtonTextRes())
            }
        }

        // The options menu is requested only when the layout contains the toolbar, so without it
        // no save item is shown.
        view?.findViewById<Toolbar>(R.id.appToolbar)?.also { toolbar ->
            toolbar.visibility = View.VISIBLE

            (activity as AppCompatActivity?)?.also { activity ->
                activity.setSupportActionBar(toolbar)
            }

            val ctx = requireContext()

            toolbar.setDefaultWithTitle(::onRequestCloseScreen, ctx.getTranslation(getTitleRes()))

            setHasOptionsMenu(getSaveButtonTextRes() != DISABLED_MENU)
        }

        // The in-layout title is always hidden because the title is shown on the toolbar instead.
        binding.preferenceScreenTitle.visibility = View.GONE
    }
}
