/*
 * Shows a titled, vertically scrolling news list that grows page by page. The host passes each
 * loaded page to onNewData, which appends it to the adapter. A scroll listener asks the host for
 * the next page through onGetNextPage. Tapping an item moves the given fragment to the news
 * details destination. The dragging flag is shared by both listener callbacks and limits how often
 * a page is requested.
 */
package com.dalrarel.sbs.ui.features.main.news

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.common.models.contents.NewsContent
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.utils.CustomViewBinding
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.NewsListViewBinding
import java.util.Locale

class NewsListView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr:Int = 0, title : String, subTitle : String, userSessionLocale: Locale, private val fragment: Fragment, private val onGetNextPage:(() -> Unit)? = null) : ConstraintLayout(context, attributeSet,defStyleAttr), CustomViewBinding<NewsListViewBinding> {

    // Binding
    override val binding: NewsListViewBinding = NewsListViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts empty and receives items only through updateListInAdapter; taps are routed to
     * onNewsClick both here and there.
     */
    private val newsAdapter = NewsAdapter(ArrayList(), userSessionLocale){ onClick -> onNewsClick(onClick)}

    private var isLoading = false
    /**
     * Set on each drag and cleared after a page request, so one drag gesture asks for at most one
     * page however many scroll events follow.
     */
    var isScrolling = false

    // Requests the next page once the user has dragged to the end of a list of at least 20 items
    private val paginationScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The cast relies on the LinearLayoutManager installed in init.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firsVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            // The end is reached when the visible rows run to the last item, e.g. 20 items with
            // the first visible at 14 and 6 rows shown gives 20 >= 20; a negative first position
            // means nothing is laid out.
            if (visibleItemCount + firsVisibleItem >= totalItemCount && firsVisibleItem >= 0 && totalItemCount >= 20 && isScrolling ) {
                onGetNextPage?.invoke()
                isScrolling = false
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                isScrolling = true
            }
        }
    }

    init {
        binding.newsTitle.text = title
        binding.newsSubtitle.text = subTitle
        with(binding.recyclerView){
            layoutManager = LinearLayoutManager(context)
            adapter = newsAdapter
            addOnScrollListener(paginationScrollListener)
        }
    }

    /**
     * Any empty list switches to the no-news view, even when earlier pages are already in the
     * adapter; a non-empty list is appended and the list is shown.
     */
    fun onNewData(newsList: List<NewsContent>) {
        if (newsList.isNotEmpty()) {
            updateListInAdapter(newsList)
            with(binding) {
                recyclerView.visibility = View.VISIBLE
                noNewsFound.root.visibility = View.GONE
            }
        } else {
            with(binding) {
                recyclerView.visibility = View.GONE
                noNewsFound.root.visibility = View.VISIBLE
            }
        }
    }

    private fun updateListInAdapter(newsList: List<NewsContent>) {
        val start = newsAdapter.itemCount
        newsAdapter.addData(newsList){onClick -> onNewsClick(onClick)}
        // start is the count before addData, so with 20 items before and 30 after, the call
        // notifies (20, 10).
        newsAdapter.notifyItemRangeInserted(start, newsAdapter.itemCount - start)
    }

    private fun onNewsClick(content: NewsContent) {
        try {
            // A null title or description is sent as an empty string, and any exception from
            // navigation is swallowed so a tap cannot crash the view.
            fragment.navigate(
                R.id.action_global_newsDetailsFragment, Bundle().apply {
                    putInt("contentId", content.id)
                    putString("title", content.title ?: "")
                    putString("content", content.description ?: "")
                }
            )
        } catch (ex: Exception) {
            // nothing to do
        }
    }

    fun updateIsLoading(isLoading: Boolean){
        this.isLoading = isLoading
    }
}
