/*
 * Loads one tutorial entry by id and reports the outcome to observers through a single-delivery
 * live event. getHelpContent starts a coroutine in viewModelScope, which is cancelled when the
 * ViewModel is cleared. The coroutine looks up the tutorial repository in the ServiceLocator and
 * runs the interactor with the id. The interactor's callbacks then set exactly one status: Success
 * when the content has a description, Empty when it has none, or Fail carrying the exception.
 */
package com.dalrarel.sbs.ui.features.main.home.add_bike

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalrarel.common.models.contents.TutorialContent
import com.dalrarel.common.persistence.api.contents.ITutorialContentsRepo
import com.dalrarel.common.ui.core.livedata.SingleLiveEvent
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.ui.interactor.contents.GetTutorialContentsByIdInteract

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * ViewModel that loads help content for the add bike home screen.
 */
class HomeAddBikeViewModel : ViewModel() {
    /**
     * Because the class is sealed, observers can switch exhaustively over the three outcomes.
     */
    sealed class HelpContentStatus {
        class HelpContentFail(val ex: Exception) : HelpContentStatus()
        class HelpContentSuccess(val tutorialContents: TutorialContent) : HelpContentStatus()
        object HelpContentEmpty : HelpContentStatus()
    }

    /**
     * The lazy delegate creates the event on first access, so it is the same instance whether it
     * is reached through helpContents or the backing field.
     */
    private val _helpContents: SingleLiveEvent<HelpContentStatus> by lazy {
        SingleLiveEvent<HelpContentStatus>()
    }

    val helpContents: SingleLiveEvent<HelpContentStatus>
        get() = _helpContents

    /**
     * Get help content information related with [idContent].
     */
    fun getHelpContent(idContent: Int): Job =
        viewModelScope.launch {
            // The lookup key is the string form of the interface's KClass, and the cast throws if
            // the registered object is not an ITutorialContentsRepo.
            val tutorialContentsRepo = ServiceLocator.get(ITutorialContentsRepo::class.toString()) as ITutorialContentsRepo
            GetTutorialContentsByIdInteract.getInstance(tutorialContentsRepo).execute(
                GetTutorialContentsByIdInteract.Params(idContent),
                onSuccess = {
                    it.let {
                        // A loaded entry whose description is null is reported as Empty instead of
                        // being passed to observers.
                        if (it.description != null) {
                            _helpContents.value = HelpContentStatus.HelpContentSuccess(it)
                        } else {
                            runCatching {
                                _helpContents.value = HelpContentStatus.HelpContentEmpty
                            }
                        }
                    }
                },
                onError = {
                    _helpContents.value = HelpContentStatus.HelpContentFail(it)
                }
            )
        }
}
