/*
 * Shows legal contents as web view pages in a pager with dot indicators, and can require the user
 * to accept them. onCreate reads the mode, an optional content list and the acceptance flag from
 * the arguments, and subscribes to the view model's state. onLoad then asks the view model to load
 * contents for that mode, and a success state installs a new pager adapter while a failure state
 * shows an error. When acceptance is required, the toolbar is hidden, the accept button is shown
 * and onBackPressed returns true.
 */
package com.dalrarel.common.ui.features.legal

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.dalrarel.common.ui.core.extension.mapToMessage
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefault
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.common.ui.core.platform.SupportLCEFragment
import com.dalrarel.common.ui.core.platform.component.SupportWebView
import com.dalrarel.common.ui.core.platform.utils.IOnBackPressed
import com.dalrarel.common.ui.databinding.LegalContentViewerFragmentBinding

import kotlin.Pair

class LegalContentViewerFragment : SupportLCEFragment<LegalContentViewerFragmentBinding>(),
    SupportWebView.OnWebViewListener, IOnBackPressed {

    private val TAG = "LEGCONVIEW"

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> LegalContentViewerFragmentBinding =
        LegalContentViewerFragmentBinding::inflate

    /**
     * The view model is scoped to the activity, so its state and load result are shared with other
     * fragments of the same activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(LegalContentViewerViewModel::class.java)
    }

    override fun liveDataLoadOperation(): MutableLiveData<LoadOperationResultEnum> = viewModel.loadOperationResult

    private lateinit var viewerMode: LegalContentViewerModeEnum
    private var legalContentList: Array<ParcelableLegalContent>? = null
    private var requireAccept = false

    private lateinit var adapterViewPager: LegalContentTypesFragmentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = requireArguments()

        // The mode argument must be present, because a missing value makes this non-null cast
        // throw.
        viewerMode = bundle.getSerializable(VIEWER_MODE_ARG) as LegalContentViewerModeEnum
        legalContentList = bundle.getParcelableArray(LEGAL_CONTENT_LIST_ARG) as Array<ParcelableLegalContent>?
        requireAccept = bundle.getBoolean(REQUIRE_ACCEPT_ARG)

        // The observer is tied to the fragment's lifecycle. States other than success and failure
        // are ignored.
        viewModel.state.observe(this, Observer {
            when (it) {
                is LegalContentViewerViewModel.LegalContentViewerState.LoadLegalContentSuccessState -> onLoadLegalContentSuccess(it.legalContent)
                is LegalContentViewerViewModel.LegalContentViewerState.LoadLegalContentFailState -> onLoadLegalContentFail(it.ex)
                else -> {}
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getToolbar().setDefault { popBackStack() }
        // INVISIBLE hides the toolbar but keeps its space in the layout, unlike the GONE used for
        // the button.
        getToolbar().visibility = if (!requireAccept) View.VISIBLE else View.INVISIBLE
        binding.buttonAcceptLicence.visibility = if (requireAccept) View.VISIBLE else View.GONE
        binding.buttonAcceptLicence.setOnClickListener {

            // Ids are sent for acceptance only when acceptance is required and a list was passed.
            // The screen is popped in every case.
            if (requireAccept) legalContentList?.let {
                viewModel.accept(it.map { content ->
                    content.id
                })
            }
            popBackStack()
        }
    }

    override fun onLoad(requestCode: Int?) {

        when (viewerMode) {
            LegalContentViewerModeEnum.USER -> viewModel.getUserLegalContents()
            LegalContentViewerModeEnum.DEFAULT -> viewModel.getDefaultLegalContent()
            // Manual mode shows the (title, description) pairs passed in the arguments. A missing
            // list gives an empty list, so the pager has no pages.
            LegalContentViewerModeEnum.MANUAL -> {
                viewModel.configureLegalContents(legalContentList?.map {
                    Pair(it.title, it.description)
                }?.toList() ?: emptyList())
            }
            else -> {}
        }
    }

    override fun requireForceUpdate(): Boolean {
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun onLoadLegalContentSuccess(result: List<Pair<String, String>>) {
        // Each success state replaces the pager's adapter with a new one, and the tab dots are
        // rebound to that pager.
        adapterViewPager =
            LegalContentTypesFragmentAdapter(childFragmentManager, result, this)

        binding.vpPager.adapter = adapterViewPager
        binding.tabDots.setupWithViewPager(binding.vpPager)

    }

    /**
     * Paging is disabled while the web view handles a touch and enabled again once it overscrolls.
     */
    override fun onActionDown() {
        binding.vpPager.isPagingEnabled = false
    }

    override fun onOverScrolled() {
        binding.vpPager.isPagingEnabled = true
    }

    private fun onLoadLegalContentFail(ex: Exception) {
        // The exception is turned into a readable message using the fragment's context.
        setError(message = ex.mapToMessage(requireContext()))
    }

    override fun onBackPressed(): Boolean {
        return requireAccept
    }

    companion object {
        /**
         * These keys name the argument bundle entries that onCreate reads.
         */
        const val VIEWER_MODE_ARG = "mode"
        const val LEGAL_CONTENT_LIST_ARG = "legal_content_list"
        const val REQUIRE_ACCEPT_ARG = "require_accept"
    }
}
