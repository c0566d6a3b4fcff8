/*
 * Shows a paginated list of routes. Its lifecycle-scoped RoutesViewModel loads the data using
 * filters read from an activity-scoped ActivitiesFiltersViewModel. Results come back through
 * LiveData: success fills the adapter, not-found shows the empty view, and an error clears the
 * list. Adding a filter reloads the list, and the adapter's pagination callback asks for more
 * pages with an offset. Observers are registered in onViewCreated before setLayout creates the
 * adapter; this is fine because LiveData delivers only once the view lifecycle is started, which
 * happens after onViewCreated returns.
 */
package com.dalrarel.sbs.ui.features.main.routes

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.collection.ArraySet
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.core.extension.getPrimaryColor
import com.dalrarel.common.ui.core.extension.getPrimaryColorText
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.common.ui.core.platform.SupportLCEFragment
import com.dalrarel.common.ui.viewmodels.user.UserSessionGlobalViewModel
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.RoutesListFragmentBinding
import com.dalrarel.sbs.ui.features.main.activities.list.OnContentFrontChange
import com.dalrarel.sbs.ui.features.main.activities.list.common.adapter.IPaginationCallBack
import com.dalrarel.sbs.ui.features.main.activities.list.common.adapter.support.SupportRecyclerViewAdapter
import com.dalrarel.sbs.ui.features.main.activities.list.filters.ActivitiesFiltersViewModel
import com.dalrarel.sbs.ui.features.main.activities.list.filters.FilterOperationEnum
import com.dalrarel.sbs.ui.features.main.routes.adapter.RouteDataItem
import com.dalrarel.sbs.ui.features.main.routes.adapter.RoutesAdapter

class RoutesListFragment : SupportLCEFragment<RoutesListFragmentBinding>(),
    SupportRecyclerViewAdapter.OnSupportRecyclerViewListener<RouteDataItem>, IPaginationCallBack {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RoutesListFragmentBinding =
        RoutesListFragmentBinding::inflate

    /**
     * Scoped to this fragment, so the loaded routes and their status last only as long as this
     * fragment's ViewModelStore.
     */
    private val viewModel: RoutesViewModel by lazy {
        ViewModelProvider(this).get(RoutesViewModel::class.java)
    }

    /**
     * Activity-scoped, so filters set on other screens of the same activity are the ones used
     * here.
     */
    private val filtersViewModel: ActivitiesFiltersViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ActivitiesFiltersViewModel::class.java)
    }

    private val userSessionViewModel: UserSessionGlobalViewModel by lazy {
        ViewModelProvider(requireActivity()).get(UserSessionGlobalViewModel::class.java)
    }

    private var resultListener: OnContentFrontChange? = null

    /**
     * Created in setLayout; onLoadError and the observers use it and must not run before then.
     */
    private lateinit var routesAdapter: RoutesAdapter

    /**
     * The base class observes this status, and setLayout reads its current value to decide whether
     * to reuse cached results.
     */
    override fun liveDataLoadOperation() = viewModel.loadOperationResult

    /**
     * Reloads with only the current filters; unlike onLoadNextPage, no offset or next-page flag is
     * passed.
     */
    override fun onLoad(requestCode: Int?) {
        viewModel.load(filtersViewModel.getFilters())
    }

    override fun onLoadError() {
        routesAdapter.removeAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        userSessionViewModel.load()
        setLayout()
    }

    private fun setObservers() {
        viewModel.result.observe(viewLifecycleOwner) {
            when (it) {
                is RoutesOperationResult.LoadingRoutesSuccess -> {
                    // isNextPage decides whether the adapter gets replaceData or setData.
                    onRoutesLoaded(it.routes, it.total, it.isNextPage)
                }
                is RoutesOperationResult.LoadingRoutesNotFound -> {
                    onNotActivitiesFound(it.isNextPage)
                }
                is RoutesOperationResult.LoadingRoutesError -> {
                    onLoadError()
                }
            }
        }
        // Only AddFilter triggers a reload with the updated filters; the else branch ignores every
        // other filter operation.
        filtersViewModel.filterOperation.observe(viewLifecycleOwner) {
            when (it) {
                is FilterOperationEnum.AddFilter -> {
                    viewModel.load(filtersViewModel.getFilters())
                }
                else -> {}
            }
        }
    }

    private fun setLayout() = with(binding) {
        binding.appToolbarRoutes.routesListTitle.setText(requireContext().getTranslation(R.id.menu_routes_title))
        createRouteFAB.setOnClickListener {
            // A null file name is passed, so route creation opens without a file.
            navigate(RoutesListFragmentDirections.actionRoutesListFragmentToCreateRouteFragment(null))
        }

        createRouteFAB.apply {
            setBackgroundColor(requireContext().getPrimaryColor())
            setTextColor(requireContext().getPrimaryColorText())
            iconTint = ColorStateList.valueOf(requireContext().getPrimaryColorText())
            setText(requireContext().getTranslation(R.id.routes_list_create_route_button_text))
        }

        routesAdapter = RoutesAdapter(requireContext(), this@RoutesListFragment, userSessionViewModel.userLocale).apply {
            userLocale = userSessionViewModel.userLocale
            setOnSupportRecyclerViewListener(this@RoutesListFragment)
        }

        recyclerView.apply {
            setHasFixedSize(true)
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                this.context,
                R.anim.activities_layout_animation
            )
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
            adapter = routesAdapter
            scheduleLayoutAnimation()
        }

        // When the view is recreated and the last load succeeded, the cached routes are shown
        // again with isNextPage false, so setData is used. If the cached result is not a success,
        // or there is none, load() runs. Any other load status does nothing here.
        when (liveDataLoadOperation().value) {
            LoadOperationResultEnum.SUCCESS_DATA -> {
                viewModel.result.value?.let {
                    if (it is RoutesOperationResult.LoadingRoutesSuccess) {
                        onRoutesLoaded(it.routes, it.total, false)
                    } else {
                        load()
                    }
                } ?: load()
            }
            else -> {}
        }
    }

    /**
     * Example: a next-page result calls replaceData and a first-page result calls setData. Either
     * way the total goes to the listener and the list view is shown in place of the empty view.
     */
    private fun onRoutesLoaded(routes: Set<RouteDataItem>, total: Int, isNextPage: Boolean = false) {
        if (isNextPage) {
            routesAdapter.replaceData(routes)
        } else {
            routesAdapter.setData(routes)
        }
        resultListener?.onResultsChange(total)
        binding.recyclerView.visibility = View.VISIBLE
        binding.noRoutesFound.root.visibility = View.GONE
    }

    /**
     * The result count is always reported as 0. On a next page, the empty view appears only if the
     * adapter holds nothing yet; otherwise the routes already shown stay as they are. On a first
     * page, the adapter is reset with an empty set and the empty view is shown.
     */
    private fun onNotActivitiesFound(isNextPage: Boolean) = with(binding) {
        resultListener?.onResultsChange(0)
        if (routesAdapter.data.isEmpty() && isNextPage) {
            recyclerView.visibility = View.GONE
            noRoutesFound.root.visibility = View.VISIBLE
        } else if (!isNextPage) {
            routesAdapter.replaceData(ArraySet())
            recyclerView.visibility = View.GONE
            noRoutesFound.root.visibility = View.VISIBLE
        }
    }

    override fun onItemClick(item: RouteDataItem) {
        // Opens the route detail using only the item's id.
        navigate(RoutesListFragmentDirections.actionRoutesListFragmentToRouteDetailFragment(item.id))
    }

    /**
     * The offset comes from the adapter's pagination callback. The true flag marks the request as
     * a next page, which returns through the result's isNextPage.
     */
    override fun onLoadNextPage(offset: Int) {
        viewModel.load(filtersViewModel.getFilters(), offset, true)
    }

    /**
     * The adapter keeps asking for pages only while the view model reports that routes were found.
     */
    override fun isPaginationEnabled(): Boolean = viewModel.activitiesFound()
}
