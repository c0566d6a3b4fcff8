/*
 * Shows a paged history of activities in a RecyclerView, loaded through a fragment-scoped view
 * model using filters from an activity-scoped filters view model. Each result posted on the view
 * model's result LiveData either fills the adapter or shows the empty state, and the total count
 * goes to an optional listener. The adapter calls back into this fragment to page further and to
 * open the detail screen for a tapped item.
 */
package com.dalrarel.sbs.ui.features.main.activities.list.history

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.collection.ArraySet
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.common.ui.core.platform.SupportLCEFragment
import com.dalrarel.common.ui.viewmodels.user.UserSessionGlobalViewModel
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.ActivitiesHistoryFragmentLayoutBinding
import com.dalrarel.sbs.ui.features.main.activities.list.OnContentFrontChange
import com.dalrarel.sbs.ui.features.main.activities.list.common.ActivityDataItem
import com.dalrarel.sbs.ui.features.main.activities.list.common.adapter.ActivitiesAdapter
import com.dalrarel.sbs.ui.features.main.activities.list.common.adapter.IPaginationCallBack
import com.dalrarel.sbs.ui.features.main.activities.list.common.adapter.support.SupportRecyclerViewAdapter
import com.dalrarel.sbs.ui.features.main.activities.list.filters.ActivitiesFiltersViewModel
import com.dalrarel.sbs.ui.features.main.activities.list.filters.FilterOperationEnum
import com.dalrarel.sbs.ui.features.main.activities.list.map.ActivitiesMapFragmentDirections

class ActivitiesHistoryFragment :
    SupportLCEFragment<ActivitiesHistoryFragmentLayoutBinding>(),
    SupportRecyclerViewAdapter.OnSupportRecyclerViewListener<ActivityDataItem>,
    IPaginationCallBack {

    /**
     * Scoped to this fragment, so it outlives view recreation and still holds the last result when
     * onViewCreated runs again.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(ActivitiesHistoryViewModel::class.java)
    }

    /**
     * Scoped to the host activity, so filters set on other screens of that activity are read here;
     * lazy so requireActivity is only called after attachment.
     */
    private val filtersViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ActivitiesFiltersViewModel::class.java)
    }

    private val userSessionViewModel by lazy {
        ViewModelProvider(requireActivity()).get(UserSessionGlobalViewModel::class.java)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ActivitiesHistoryFragmentLayoutBinding =
        ActivitiesHistoryFragmentLayoutBinding::inflate

    /**
     * Created in onViewCreated, so any callback that touches it before the view exists would
     * throw.
     */
    lateinit var commonActivitiesAdapter: ActivitiesAdapter

    /**
     * Only one listener is kept; a later addOnResultChange replaces the earlier one, and while it
     * is null totals are not reported.
     */
    private var resultListener: OnContentFrontChange? = null

    override fun liveDataLoadOperation() = viewModel.loadOperationResult

    /**
     * First-page request: no offset is passed, unlike onLoadNextPage.
     */
    override fun onLoad(requestCode: Int?) {
        viewModel.load(filtersViewModel.getFilters())
    }

    override fun onLoadError() {
        commonActivitiesAdapter.removeAll()
    }

    /**
     * Observers are registered here, once per fragment instance, rather than on every view
     * creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userSessionViewModel.load()

        viewModel.result.observe(this) { result ->
            when (result) {
                is ActivityOperationResult.LoadingActivitiesSuccess -> {
                    onActivitiesLoaded(
                        activities = result.activities,
                        total = result.total,
                        isNextPage = result.isNextPage
                    )
                }
                is ActivityOperationResult.LoadingActivitiesNotFound -> {
                    onNotActivitiesFound(isNextPage = result.isNextPage)
                }
                is ActivityOperationResult.LoadingActivitiesError -> {
                    onLoadError()
                }
            }
        }

        // Only AddFilter triggers a reload; every other filter operation is ignored here.
        filtersViewModel.filterOperation.observe(this) { foe ->
            if (foe is FilterOperationEnum.AddFilter) {
                viewModel.load(filtersViewModel.getFilters())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        commonActivitiesAdapter = ActivitiesAdapter(
            context = requireContext(),
            paginationCallBack = this,
            userSessionLocale = userSessionViewModel.userLocale
        )

        commonActivitiesAdapter.setOnSupportRecyclerViewListener(this)

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutAnimation =
                AnimationUtils.loadLayoutAnimation(context, R.anim.activities_layout_animation)
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
            adapter = commonActivitiesAdapter
            scheduleLayoutAnimation()
        }

        // When the retained view model already reports success, the cached list is shown again
        // with isNextPage false, so setData replaces instead of appending; any other cached result
        // falls back to load().
        if (liveDataLoadOperation().value == LoadOperationResultEnum.SUCCESS_DATA) {
            when (val result = viewModel.result.value) {
                is ActivityOperationResult.LoadingActivitiesSuccess -> {
                    onActivitiesLoaded(result.activities, result.total, false)
                }
                else -> load()
            }
        }
    }

    fun addOnResultChange(listener: OnContentFrontChange) {
        this.resultListener = listener
    }

    private fun onActivitiesLoaded(
        activities: Set<ActivityDataItem>,
        total: Int,
        isNextPage: Boolean = false
    ) {
        // A next page goes through replaceData, while a first page goes through setData.
        if (isNextPage) {
            val itemCount = commonActivitiesAdapter.data.size
            commonActivitiesAdapter.replaceData(activities)
        } else {
            commonActivitiesAdapter.setData(activities)
        }
        // The listener gets the server total, not the number of rows in the adapter.
        this.resultListener?.onResultsChange(total)
        binding.recyclerView.visibility = View.VISIBLE
        binding.noActivitiesFound.root.visibility = View.GONE
    }

    /**
     * The listener is told 0 in every case, even when a later page finds nothing and earlier rows
     * stay on screen.
     */
    private fun onNotActivitiesFound(isNextPage: Boolean) {
        this.resultListener?.onResultsChange(0)
        binding.apply {
            when {
                // An empty next page with no rows yet shows the empty state; a non-empty list with
                // an empty next page matches neither branch and stays visible.
                commonActivitiesAdapter.data.isEmpty() && isNextPage -> {
                    recyclerView.visibility = View.GONE
                    noActivitiesFound.root.visibility = View.VISIBLE
                }
                // For a first-page miss, the old rows are cleared before the empty state is shown.
                isNextPage.not() -> {
                    commonActivitiesAdapter.replaceData(ArraySet())
                    recyclerView.visibility = View.GONE
                    noActivitiesFound.root.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Pagination is offered only while the view model reports that activities were found.
     */
    override fun isPaginationEnabled(): Boolean {
        return with(viewModel) {
            return@with this.activitiesFound()
        }
    }

    override fun onItemClick(item: ActivityDataItem) {
        val user = userSessionViewModel.userProfile
        // isMine is true only when a profile is loaded and its id matches the item's owner; with
        // no profile it is always false.
        user?.let {
            navigate(
                from = this,
                to = ActivitiesMapFragmentDirections.actionGlobalContainerDetailActivityFragment(
                    routeId = item.id,
                    isMine = item.userId == user.id
                )
            )
        } ?: kotlin.run {
            navigate(
                from = this,
                to = ActivitiesMapFragmentDirections.actionGlobalContainerDetailActivityFragment(
                    routeId = item.id,
                    isMine = false
                )
            )
        }
    }

    /**
     * Loads from the given offset with the same filters as the first page, passing true as the
     * extra flag.
     */
    override fun onLoadNextPage(offset: Int) {
        Log.d("ACT_HIST", "onLoadNextPage offset ($offset)")
        viewModel.load(filtersViewModel.getFilters(), offset, true)
    }
}
