/*
 * Fetches a tutorial help entry by id on the view model's coroutine scope and publishes the
 * outcome through helpContents. A repository looked up in the service locator feeds the
 * interactor, whose success callback splits on whether the content has a description and whose
 * failure callback wraps the exception.
 */
package com.dalrarel.common.ui.viewmodels.ebike

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.domain.interactor.contents.GetTutorialContentsByIdInteract
import com.dalrarel.common.models.contents.TutorialContent
import com.dalrarel.common.persistence.api.contents.ITutorialContentsRepo
import com.dalrarel.common.ui.core.livedata.SingleLiveEvent
import com.dalrarel.common.utils.ServiceLocator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeAddBikeViewModel : ViewModel() {

    private val _helpContents by lazy { SingleLiveEvent<HelpContentStatus>() }
    val helpContents: SingleLiveEvent<HelpContentStatus> = _helpContents

    /**
     * Each call launches a separate fetch and returns its Job so the caller can cancel or join it.
     */
    fun getHelpContent(idContent: Int): Job {
        return viewModelScope.launch {
            // The lookup key is the string form of the interface's KClass, so registration must
            // use that same string.
            GetTutorialContentsByIdInteract.getInstance(ServiceLocator.get(ITutorialContentsRepo::class.toString()) as ITutorialContentsRepo)
                .execute(GetTutorialContentsByIdInteract.Params(idContent),
                    { tutorialContents ->
                        if (tutorialContents.description != null) {
                            _helpContents.value = HelpContentStatus.HelpContentSuccess(tutorialContents)
                        } else runCatching {
                            _helpContents.value = HelpContentStatus.HelpContentEmpty
                        }
                    },
                    { ex ->
                        _helpContents.value = HelpContentStatus.HelpContentFail(ex)
                    })
        }
    }

    /**
     * Sealed, so a when over these three cases can be exhaustive.
     */
    sealed class HelpContentStatus {
        class HelpContentSuccess(val tutorialContents: TutorialContent) : HelpContentStatus()
        class HelpContentFail(val ex: Exception) : HelpContentStatus()
        object HelpContentEmpty : HelpContentStatus()
    }
}
