/*
 * A screen where the user types a place query and picks a destination from Mapbox search
 * suggestions. Each text change cancels the running request and starts a new search limited to six
 * suggestions. The suggestions fill the RecyclerView, or the no-results text shows when there are
 * none. Tapping a suggestion selects it through the same callback, whose onResult returns the
 * coordinate as JSON with RESULT_OK and closes the screen. searchRequestTask always holds the
 * latest search or selection, and the text watcher and onDestroy cancel it through that field.
 */
package com.dalrarel.sbs.ui.features.main.monitor.navigation.mapboxActivity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.core.languages.LanguageResourcesManager
import com.dalrarel.common.persistence.api.languagestring.ILanguageStringRepo
import com.dalrarel.common.ui.core.extension.setDefault
import com.dalrarel.common.ui.utils.DefaultViewBinding
import com.dalrarel.common.ui.utils.HasViewBinding
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.NavigationSearchFragmentBinding
import com.dalrarel.sbs.ui.features.main.monitor.navigation.searchAdapter.SearchAdapter
import com.mapbox.search.MapboxSearchSdk
import com.mapbox.search.ResponseInfo
import com.mapbox.search.SearchEngine
import com.mapbox.search.SearchEngineSettings
import com.mapbox.search.SearchOptions
import com.mapbox.search.SearchRequestTask
import com.mapbox.search.SearchSelectionCallback
import com.mapbox.search.SearchSuggestionsCallback
import com.mapbox.search.result.SearchResult
import com.mapbox.search.result.SearchSuggestion
import java.util.ArrayList

class NavigationSearchActivity : AppCompatActivity(),
    HasViewBinding<NavigationSearchFragmentBinding> by DefaultViewBinding()  {

    private lateinit var adapter: SearchAdapter
    /**
     * Holds the most recent batch of suggestions, replaced on each onSuggestions call.
     */
    private var searchSuggestionList: List<SearchSuggestion>? = null
    /**
     * Selecting replaces searchRequestTask, so a later keystroke or onDestroy cancels this
     * selection rather than the earlier search.
     */
    private val onAdapterItemClick = { item: SearchSuggestion ->
        searchRequestTask =
            searchEngine.select(item, searchCallback)
    }
    private lateinit var searchEngine: SearchEngine
    /**
     * Remains uninitialized until the first keystroke or suggestion tap, which is why reads check
     * isInitialized or catch the access error.
     */
    private lateinit var searchRequestTask: SearchRequestTask

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayout()
    }

    /**
     * Wrapping the base context here, before onCreate, makes getTranslation and resource lookups
     * use the language chosen through the language string repository.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageResourcesManager.getInstance(
            ServiceLocator.get<ILanguageStringRepo>()
        ).wrapContext(newBase))
    }

    override fun onDestroy() {
        try {
            searchRequestTask.cancel()
        } catch (e: Exception) {
            // no search may have been started yet
        }
        super.onDestroy()
    }

    private fun setLayout() {
        // The binding must be stored before setContentView and before any later access to binding.
        setBindingAndGetView(NavigationSearchFragmentBinding.inflate(layoutInflater))
        setContentView(binding.root)
        val thisActivity = this

        binding.appToolbar.root.setDefault {
            thisActivity.finish()
        }
        val context: Context = this
        binding.navigationDirectionsTv.text = context.getTranslation(R.id.navigation_directions_label_text)
        binding.querySearchEt.hint = context.getTranslation(R.id.navigation_directions_textview_to_value_text)
        binding.noSearchResultsTv.text = context.getTranslation(R.id.navigation_no_directions_label_text)
        setRecyclerView()
        // The engine is created before setQueryListeners so that the first text change already
        // finds searchEngine initialized.
        searchEngine = MapboxSearchSdk.createSearchEngineWithBuiltInDataProviders(
            SearchEngineSettings(getString(R.string.mapbox_access_token))
        )
        setQueryListeners()
    }

    private fun setQueryListeners() {
        binding.querySearchEt.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, after: Int) {
                // Only the newest query's request stays active, so the callback is not handed
                // results for text the user has already changed.
                if (::searchRequestTask.isInitialized) searchRequestTask.cancel()
                // Every change, including clearing the field, starts a search; typing "abc" fires
                // three, and the first two are cancelled by the next keystrokes.
                searchRequestTask = searchEngine.search(
                    s.toString(),
                    SearchOptions(limit = 6),
                    searchCallback
                )
            }

            override fun afterTextChanged(s: Editable) { }

        })
    }

    private fun setRecyclerView() {
        // The adapter starts empty and gets the same click handler that renderList passes again
        // with each batch.
        adapter = SearchAdapter(ArrayList(), onAdapterItemClick)
        with(binding.searchResultsRV) {
            layoutManager = LinearLayoutManager(applicationContext)
            // The divider follows the layout manager's orientation, which is vertical by default.
            addItemDecoration(DividerItemDecoration(this.context, (layoutManager as LinearLayoutManager).orientation))
            adapter = this@NavigationSearchActivity.adapter
        }
    }

    private fun renderList(itemList: List<SearchSuggestion>) {
        // Detaching and reattaching the adapter makes the RecyclerView drop its current rows and
        // bind them again from the updated data.
        binding.searchResultsRV.adapter = null
        adapter.addData(itemList, onAdapterItemClick)
        adapter.notifyItemRangeChanged(adapter.itemCount, itemList.size)
        binding.searchResultsRV.adapter = adapter
    }

    /**
     * Shared by text searches and suggestion selections, so one object handles both suggestion
     * lists and final results.
     */
    private val searchCallback: SearchSelectionCallback = object : SearchSelectionCallback {

        override fun onSuggestions(suggestions: List<SearchSuggestion>, responseInfo: ResponseInfo) {
            // An empty list hides the RecyclerView and shows the no-results text; a non-empty list
            // does the reverse.
            binding.searchResultsRV.visibility = if (suggestions.isNotEmpty()) View.VISIBLE else View.GONE
            binding.noSearchResultsTv.visibility = if (suggestions.isNotEmpty()) View.GONE else View.VISIBLE
            searchSuggestionList = suggestions
            renderList(suggestions)
        }

        override fun onResult(suggestion: SearchSuggestion, result: SearchResult, responseInfo: ResponseInfo) {
            Log.e(
                "SearchApiExample",
                "Search result:" + result
            )
            // The coordinate is serialized with Gson under the key "searchResultPoint", so the
            // caller must parse that JSON back into a matching point type.
            setResult(Activity.RESULT_OK,Intent().putExtra("searchResultPoint",Gson().toJson(result.coordinate)))

            finish()
        }

        // Category results are only logged, and the screen stays open.
        override fun onCategoryResult(suggestion: SearchSuggestion, results: List<SearchResult>, responseInfo: ResponseInfo) {
            Log.i(
                "SearchApiExample",
                "Category search results: $results"
            )
        }

        // Errors are only logged, so the list and the no-results text keep their previous state.
        override fun onError(e: Exception) {
            Log.i(
                "SearchApiExample",
                "Search error", e
            )
        }
    }
}
