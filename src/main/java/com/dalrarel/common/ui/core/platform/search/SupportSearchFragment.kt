/*
 * Base screen that loads a list through a search view model and filters it with the toolbar search
 * field. A subclass supplies the adapter and the view model. The view model is built on first use
 * in onCreate, where its filtered data and error streams are observed. The toolbar, search menu
 * and list are set up in onViewCreated. Each query change is sent to the view model, and each
 * filtered result replaces the adapter contents. The search menu item stays hidden until a load
 * succeeds and is hidden again on a load error.
 */
package com.dalrarel.common.ui.core.platform.search

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.mapToMessage
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefault
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.common.ui.core.platform.SupportLCEFragment
import com.dalrarel.common.ui.core.platform.utils.IOnBackPressed

abstract class SupportSearchFragment<T, E : SupportSearchItemViewHolder<T>, VB : ViewBinding> : SupportLCEFragment<VB>(),
    IOnBackPressed, OnSearchItemClickListener<T> {

    private var searchView: SearchView? = null

    private lateinit var searchAdapter: SupportSearchListAdapter<T, E>

    /**
     * Built lazily, so onCreateViewModel first runs from onCreate and the subclass must be able to
     * build it there.
     */
    private val viewModel: SupportSearchViewModel<T> by lazy {
        onCreateViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observed with the fragment as lifecycle owner, so values arrive only once it is started,
        // which is after onViewCreated has set searchAdapter.
        viewModel.dataFiltered.observe(this, object : Observer<List<T>> {
            override fun onChanged(data: List<T>) {
                onDataFilteredChange(data!!)
            }

        })

        viewModel.error.observe(this, object : Observer<Exception> {
            override fun onChanged(error: Exception) {
                // Each error is turned into a message and shown through the base class error
                // state.
                setError(message = error!!.mapToMessage(requireContext()))
            }
        })
    }

    /**
     * Gives the base class the view model's load result, which drives onLoadSuccessfully and
     * onLoadError.
     */
    override fun liveDataLoadOperation(): MutableLiveData<LoadOperationResultEnum> {
        return viewModel.loadOperationResult
    }

    override fun onLoad(tag: Int?) {
        viewModel.load()
    }

    override fun onLoadSuccessfully() {
        super.onLoadSuccessfully()
        view?.findViewById<Toolbar>(R.id.appToolbar)?.menu?.findItem(R.id.action_search)?.isVisible = true
    }

    /**
     * A failed load hides search and empties the list, so results from an earlier load are not
     * left on screen.
     */
    override fun onLoadError() {
        super.onLoadError()
        view?.findViewById<Toolbar>(R.id.appToolbar)?.menu?.findItem(R.id.action_search)?.isVisible = false
        onErrorOccurred()
    }

    override fun requireForceUpdate(): Boolean = true

    abstract fun onCreateAdapter(): SupportSearchListAdapter<T, E>

    abstract fun onCreateViewModel(): SupportSearchViewModel<T>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before the RecyclerView below is given its adapter; the lateinit field is used by
        // every filtered result and error.
        searchAdapter = onCreateAdapter()

        view.findViewById<Toolbar>(R.id.appToolbar)?.run {
            visibility = View.VISIBLE

            inflateMenu(R.menu.search_menu)

            setDefault {
                this@SupportSearchFragment.popBackStack()
            }

            val searchItem = menu.findItem(R.id.action_search)
            // Hidden until onLoadSuccessfully, so no query can be typed before there is data to
            // filter.
            searchItem.isVisible = false

            searchView = (searchItem.actionView as SearchView).also { searchView ->

                searchView.maxWidth = Integer.MAX_VALUE

                searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String): Boolean {
                        onPerformSearch(query)

                        // Returning false leaves the SearchView's default handling of the event in
                        // place.
                        return false
                    }

                    override fun onQueryTextChange(newText: String): Boolean {
                        // Filtering runs on every text change, so the list follows each keystroke;
                        // an empty string is passed on as is.
                        onPerformSearch(newText)

                        return false
                    }

                })
            }
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView?.let {

            it.layoutManager = LinearLayoutManager(it.context)

            ContextCompat.getDrawable(requireContext(), R.drawable.list_divider)
                ?.let { dividerDrawable ->

                    val itemDecoration = DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL)
                    itemDecoration.setDrawable(dividerDrawable)

                    it.addItemDecoration(itemDecoration)
                }

            // setHasFixedSize tells the RecyclerView that adapter updates do not change its size.
            it.setHasFixedSize(true)
            it.adapter = searchAdapter
        }
    }

    /**
     * When the search field is expanded, the first back press only collapses it and is consumed;
     * otherwise, or with no search view, false lets the caller handle back.
     */
    override fun onBackPressed(): Boolean {
        return searchView?.run {
            if (!isIconified) {
                isIconified = true

                return true
            }

            false
        } ?: false
    }

    private fun onPerformSearch(query: String) {
        Log.d(TAG, "onQueryTextSubmit -> $query")

        viewModel.filter(query)
    }

    private fun onDataFilteredChange(data: List<T>) {
        Log.d(TAG, "onDataFilteredChange -> ${data.size}")

        searchAdapter.replaceAll(data)
    }

    private fun onErrorOccurred() {
        Log.d(TAG, "onErrorOccurred")

        // Clears the list on a load error.
        searchAdapter.removeAll()
    }

    companion object {
        private const val TAG = "SEARCH_FRAG"
    }
}
