/*
 * Shows the user's activities in a list that grows page by page and reloads with the current
 * filters whenever a filter is added. Results arrive through the history view model's result
 * LiveData, observed from onCreate. Each result is drawn either into the adapter or into the
 * empty-state view. The adapter asks for more pages through IPaginationCallBack. Filters and the
 * user session come from activity-scoped view models shared with other screens, while the history
 * view model belongs to this fragment alone.
 */
package com.dalrarel.sbs.ui.features.main.you

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.collection.ArraySet
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.common.ui.core.platform.SupportLCEFragment
import com.dalrarel.common.ui.viewmodels.user.UserSessionGlobalViewModel
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.YouActivitiesFragmentBinding
import com.dalrarel.sbs.ui.features.main.activities.list.OnContentFrontChange
import com.dalrarel.sbs.ui.features.main.activities.list.common.ActivityDataItem
import com.dalrarel.sbs.ui.features.main.activities.list.common.adapter.ActivitiesAdapter
import com.dalrarel.sbs.ui.features.main.activities.list.common.adapter.IPaginationCallBack
import com.dalrarel.sbs.ui.features.main.activities.list.common.adapter.support.SupportRecyclerViewAdapter
import com.dalrarel.sbs.ui.features.main.activities.list.filters.ActivitiesFiltersViewModel
import com.dalrarel.sbs.ui.features.main.activities.list.filters.FilterOperationEnum
import com.dalrarel.sbs.ui.features.main.activities.list.history.ActivitiesHistoryViewModel
import com.dalrarel.sbs.ui.features.main.activities.list.history.ActivityOperationResult

/**
 * Paginated list of the user's activities, reloaded whenever a filter is added.
 *
 */
class YouActivitiesFragment : SupportLCEFragment<YouActivitiesFragmentBinding>(), SupportRecyclerViewAdapter.OnSupportRecyclerViewListener<ActivityDataItem>,
    IPaginationCallBack {

    /**
     * Scoped to this fragment, so its loaded result outlives view recreation and can be redrawn in
     * onViewCreated.
     */
    private val viewModel: ActivitiesHistoryViewModel by lazy {
        ViewModelProvider(this).get(ActivitiesHistoryViewModel::class.java)
    }

    /**
     * Activity scope lets filter edits made elsewhere in the activity reach the observer
     * registered in onCreate.
     */
    private val filtersViewModel: ActivitiesFiltersViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ActivitiesFiltersViewModel::class.java)
    }

    private val userSessionViewModel: UserSessionGlobalViewModel by lazy {
        ViewModelProvider(requireActivity()).get(UserSessionGlobalViewModel::class.java)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> YouActivitiesFragmentBinding
        get() = YouActivitiesFragmentBinding::inflate

    /**
     * Only one listener is kept; a later addOnResultChange replaces the earlier one.
     */
    private var resultListener: OnContentFrontChange? = null

    private lateinit var commonActivitiesAdapter: ActivitiesAdapter

    override fun liveDataLoadOperation(): MutableLiveData<LoadOperationResultEnum> {
        return viewModel.loadOperationResult
    }

    override fun onLoad(requestCode: Int?) {
        viewModel.load(filtersView = filtersViewModel.getFilters())
    }

    /**
     * Empties the list so no rows from an earlier query stay on screen after a failed load.
     */
    override fun onLoadError() {
        commonActivitiesAdapter.removeAll()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userSessionViewModel.load()
        // These observers use the fragment as lifecycle owner, so they are registered once per
        // fragment instance rather than once per view.
        viewModel.result.observe(this) { result ->
            when (result) {
                is ActivityOperationResult.LoadingActivitiesSuccess -> {
                    // For a result that came from a following page, isNextPage is passed as
                    // isAppending, which selects replaceData instead of setData.
                    onActivitiesLoaded(result.activities, result.total, result.isNextPage)
                }
                is ActivityOperationResult.LoadingActivitiesNotFound -> {
                    onNotActivitiesFound(result.isNextPage)
                }
                is ActivityOperationResult.LoadingActivitiesError -> {
                    onLoadError()
                }
            }
        }
        // Only AddFilter triggers a reload here, and it uses the full filter set read at that
        // moment; other filter operations are ignored.
        filtersViewModel.filterOperation.observe(this) {
            if (it is FilterOperationEnum.AddFilter) {
                viewModel.load(filtersView = filtersViewModel.getFilters())

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is rebuilt with each new view and takes the user locale from the session
        // view model loaded in onCreate.
        commonActivitiesAdapter = ActivitiesAdapter(requireContext(),this,userSessionViewModel.getUserLocale())
        commonActivitiesAdapter.setOnSupportRecyclerViewListener(this)
                binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutAnimation =
                AnimationUtils.loadLayoutAnimation(
                    context,
                    R.anim.activities_layout_animation
                )
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
            adapter = commonActivitiesAdapter
            scheduleLayoutAnimation()
        }
        // If the view model already holds loaded data, a cached success result is redrawn with
        // setData instead of being fetched again; any other cached result, or none at all, falls
        // back to load().
        if (liveDataLoadOperation().value == LoadOperationResultEnum.SUCCESS_DATA) {
            viewModel.result.value?.let { result ->
                if (result is ActivityOperationResult.LoadingActivitiesSuccess) {
                    onActivitiesLoaded(
                        result.activities,
                        result.total,
                        isAppending = false
                    )
                } else {
                    load()
                }
            } ?: run {
                load()
            }
        }
    }

    fun addOnResultChange(listener: OnContentFrontChange) {
        this.resultListener = listener
    }


    /**
     * isAppending selects replaceData, used for pagination results, over setData, used for a first
     * page or a restore; in both cases the listener gets the total and the list becomes visible.
     */
    private fun onActivitiesLoaded(
        activities: Set<ActivityDataItem>,
        total: Int,
        isAppending: Boolean = false
    ) {
        if (isAppending) {
            commonActivitiesAdapter.data.size
            commonActivitiesAdapter.replaceData(activities)
        } else {
            commonActivitiesAdapter.setData(activities)
        }

        this.resultListener?.onResultsChange(total)
        binding.recyclerView.visibility = View.VISIBLE
        binding.noActivitiesFound.root.visibility = View.GONE

    }

    /**
     * force carries isNextPage. An empty first page clears the adapter and shows the empty view.
     * An empty next page shows the empty view only if the list is still empty, and otherwise keeps
     * the current rows. The listener is told zero in every case.
     */
    private fun onNotActivitiesFound(force: Boolean) {
        this.resultListener?.onResultsChange(0)
        if (commonActivitiesAdapter.data.isEmpty() && force) {
            binding.recyclerView.visibility = View.GONE
            binding.noActivitiesFound.root.visibility = View.VISIBLE
        } else if (force.not()) {
            commonActivitiesAdapter.replaceData(ArraySet())
            binding.recyclerView.visibility = View.GONE
            binding.noActivitiesFound.root.visibility = View.VISIBLE
        }
    }

    /**
     * Uses the global action, passing the item id with isMine set to true.
     */
    override fun onItemClick(data: ActivityDataItem) {
        navigate(YouActivitiesFragmentDirections.actionGlobalToContainerDetailActivityFragment(data.id, true))
    }

    /**
     * The trailing true is load's third positional argument, which the first-page calls in this
     * fragment leave out.
     */
    override fun onLoadNextPage(offset: Int) {
        viewModel.load(filtersView = filtersViewModel.getFilters(), offset = offset, true)
    }

    /**
     * Paging permission is decided entirely by the view model's activitiesFound answer.
     */
    override fun isPaginationEnabled(): Boolean {
        return viewModel.activitiesFound()
    }

}
