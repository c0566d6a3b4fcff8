/*
 * Shows a paged news list inside the layout inflated by the LCE base class, with data and loading
 * state supplied by NewsViewModel. onCreateView builds a NewsListView in code, giving it
 * translated texts, the locale from an activity-scoped session view model and getNextPage as its
 * paging callback. onViewCreated then starts collectors that push each item list and page-loading
 * flag into that view. Because onCreateView runs before onViewCreated, newsListView is set before
 * any collector touches it.
 */
package com.dalrarel.sbs.ui.features.main.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.common.ui.core.platform.SupportLCEFragment
import com.dalrarel.common.ui.viewmodels.user.UserSessionGlobalViewModel
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.NewsFragmentBinding
import kotlinx.coroutines.launch

class NewsFragment : SupportLCEFragment<NewsFragmentBinding>() {

    override val bindingInflater:
            (LayoutInflater, ViewGroup?, Boolean) -> NewsFragmentBinding =
        NewsFragmentBinding::inflate

    /**
     * Gives the base class the view model's load-result LiveData, so load, content and error
     * states follow the view model.
     */
    override fun liveDataLoadOperation(): MutableLiveData<LoadOperationResultEnum> {
        return viewModel.loadOperationResult
    }

    /**
     * The requestCode is ignored; every load request just asks the view model for its next page.
     */
    override fun onLoad(requestCode: Int?) {
        viewModel.getNextPage()
    }

    // region lifecycle methods
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The `!!` turns a null view from the base class into an immediate exception instead of a
        // later failure.
        val returnView = super.onCreateView(inflater, container, savedInstanceState)!!
        // attrs and defStyleAttr keep their defaults
        newsListView = NewsListView(
            context = requireContext(),
            title = requireContext().getTranslation(R.id.news_screen_title),
            subTitle = requireContext().getTranslation(R.id.news_screen_subtitle),
            userSessionLocale = userSessionViewModel.userLocale,
            fragment = this,
            onGetNextPage = viewModel::getNextPage,
        )
        newsListView.layoutParams =
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The list is added only if the root is a ConstraintLayout; otherwise it is built and fed
        // data but never shown.
        returnView.rootView.let { if (it is ConstraintLayout) it.addView(newsListView) }

        return returnView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObserver()
        setAppBar()
    }

    // endregion

    // region private methods
    private fun setObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED; it is cancelled on stop and
            // both flows are collected again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // A null list is shown as empty rather than skipped.
                    viewModel.itemList.collect { itemList ->
                        newsListView.onNewData(itemList ?: emptyList())
                    }
                }
                launch {
                    viewModel.isPageLoading.collect {
                        newsListView.updateIsLoading(it)
                    }
                }
            }
        }
    }

    private fun setAppBar() {
        setHasOptionsMenu(true)
    }

    /**
     * Scoped to this fragment, so the view model and its paging state outlive view recreation but
     * not the fragment.
     */
    val viewModel: NewsViewModel by lazy {
        ViewModelProvider(this)[NewsViewModel::class.java]
    }

    /**
     * Scoped to the activity, so the locale comes from the session state shared by that activity's
     * fragments.
     */
    private val userSessionViewModel: UserSessionGlobalViewModel by lazy {
        ViewModelProvider(requireActivity())[UserSessionGlobalViewModel::class.java]
    }

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var newsListView: NewsListView
// endregion
}
