/*
 * Loads a short list of news contents and exposes it as a read-only state flow. The repository
 * comes from ServiceLocator under its class name string and is wrapped in GetNewContentsInteract.
 * Construction starts the first load, and getHomeNews can be called again to reload.
 */
package com.dalrarel.sbs.ui.features.main.home.bike

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.models.contents.NewsContent
import com.dalrarel.common.persistence.api.contents.INewContentsRepo
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.ui.interactor.contents.GetNewContentsInteract
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HomeNewsViewModel : ViewModel() {
    private val getNewContentsInteract = GetNewContentsInteract.getInstance(
        (ServiceLocator.get(INewContentsRepo::class.toString()) as INewContentsRepo)
    )
    private val newsCount = 3

    /**
     * Null means no load has succeeded yet; a failed load is ignored, so the last value stays in
     * place.
     */
    private val _newsList = MutableStateFlow<List<NewsContent>?>(null)
    val newsList: StateFlow<List<NewsContent>?> = _newsList.asStateFlow()

    // Runs after the properties above, which the loading coroutine reads
    init {
        getHomeNews()
    }

    fun getHomeNews() {
        viewModelScope.launch {
            getNewContentsInteract.invoke(
                0,
                newsCount,
                true,
            ).onSuccess { newsContents ->
                _newsList.value = newsContents
            }
        }
    }
}
