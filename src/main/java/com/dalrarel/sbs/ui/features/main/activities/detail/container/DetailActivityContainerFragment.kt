/*
 * Shows one recorded activity: onLoad asks DetailActivityViewModel to load it from the navigation
 * args, and the loaded activity arrives through activityDetail LiveData. Each emission fills the
 * date header, toolbar title and favourite checkbox, and rebuilds the pager tabs and their icons.
 * The favourite checkbox runs a round trip: a user toggle disables it and sends an add or remove
 * request, and the answer on favouriteState re-enables it, or reverts it on error. Observers must
 * be registered in onViewCreated before any data arrives, because the cached activity and every
 * binding update are driven only by them.
 */
package com.dalrarel.sbs.ui.features.main.activities.detail.container

import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.core.extension.isSilentCheckedMode
import com.dalrarel.common.domain.core.extension.setChecked
import com.dalrarel.common.domain.core.extension.toStringFormat
import com.dalrarel.common.domain.core.extension.toStringFormatLong
import com.dalrarel.common.ui.core.extension.getPrimaryColor
import com.dalrarel.common.ui.core.extension.getPrimaryColorText
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefaultWithTitle
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.core.extension.toStringOrEmpty
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.common.ui.core.platform.SupportLCEFragment
import com.dalrarel.common.ui.viewmodels.user.UserSessionGlobalViewModel
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.ContainerDetailActivityFragmentBinding
import com.dalrarel.sbs.models.activity.ActivityProcessed
import com.dalrarel.sbs.ui.features.main.activities.detail.DetailActivityEbikeFragment
import com.dalrarel.sbs.ui.features.main.activities.detail.DetailActivityMetricsFragment
import com.dalrarel.sbs.ui.features.main.activities.detail.DetailActivityViewModel
import com.dalrarel.sbs.ui.features.main.activities.detail.DetailActivityViewModel.FavouriteState.AddedInFavoritesState
import com.dalrarel.sbs.ui.features.main.activities.detail.DetailActivityViewModel.FavouriteState.ErrorState
import com.dalrarel.sbs.ui.features.main.activities.detail.DetailActivityViewModel.FavouriteState.NotInFavoritesState
import com.dalrarel.sbs.ui.features.main.activities.detail.health.HealthDetailFragment
import com.dalrarel.sbs.ui.features.main.activities.detail.main.MainDetailFragment

/**
 * Load, error and success states come from the SupportLCEFragment base class. This subclass
 * supplies the load call and toggles the toolbar's visibility.
 */
class DetailActivityContainerFragment : SupportLCEFragment<ContainerDetailActivityFragmentBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ContainerDetailActivityFragmentBinding =
            ContainerDetailActivityFragmentBinding::inflate

    private val args by navArgs<DetailActivityContainerFragmentArgs>()

    /**
     * Scoped to this fragment, so each detail screen gets its own load state and favourite state.
     */
    private val viewModel by lazy { ViewModelProvider(this)[DetailActivityViewModel::class.java] }

    /**
     * Scoped to the host activity, so the session and its userLocale are shared with other
     * fragments; used here only for date and time formatting.
     */
    private val userSessionViewModel by lazy {
        ViewModelProvider(requireActivity()).get(UserSessionGlobalViewModel::class.java)
    }

    /**
     * With this behaviour only the visible tab's fragment reaches RESUMED; other tabs stay at most
     * STARTED.
     */
    private val adapter by lazy { ActivityPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) }

    /**
     * Last activity received from activityDetail; stays null until the first emission, so earlier
     * taps on the create-route button do nothing.
     */
    private var activity: ActivityProcessed? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.activityDetailPager.adapter = adapter
        observerLiveData()

        binding.createRouteBtn.also {
            it.setOnClickListener {
                // Navigates only when both the activity and its id are non-null.
                activity?.id?.let { id ->
                    navigate(DetailActivityContainerFragmentDirections.actionContainerDetailActivityFragmentToCreateRouteFromActivityFragment(id))
                }
            }
            it.setBackgroundColor(requireContext().getPrimaryColor())
            it.setTextColor(requireContext().getPrimaryColorText())
            it.iconTint = ColorStateList.valueOf(requireContext().getPrimaryColorText())
            it.text = requireContext().getTranslation(R.id.route_create_button_text)
        }

    }

    /**
     * The base class observes this LiveData to decide between loading, error and content, and then
     * calls onLoadError or onLoadSuccessfully.
     */
    override fun liveDataLoadOperation(): MutableLiveData<LoadOperationResultEnum> = viewModel.loadOperationResult

    override fun onLoad(requestCode: Int?) {
        // The nav argument named routeId is passed as the id of the activity to load, together
        // with whether it belongs to the user.
        viewModel.loadActivityComplete(args.routeId, args.isMine)
    }

    override fun onLoadError() {
        super.onLoadError()
        binding.appToolbar.root.visibility = View.GONE
    }

    override fun onLoadSuccessfully() {
        super.onLoadSuccessfully()
        binding.appToolbar.root.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        initializedOnResume()
    }

    private fun initializedOnResume() {
    }

    private fun observerLiveData() {
        // Any exception thrown while registering observers is printed and swallowed, so later
        // observers in this block may stay unregistered.
        try {
            observerError(viewModel)
            observerActivityDetail(viewModel)
            viewModel.favouriteState.observe(viewLifecycleOwner, Observer {
                when (it) {
                    is AddedInFavoritesState -> onAddedInFavorites()
                    is NotInFavoritesState -> onNotInFavorites()
                    is ErrorState -> onFavoritesError(it.ex)
                }
            })

            // Any emission, whatever its value, closes this screen.
            viewModel.activityDeletedLiveData.observe(viewLifecycleOwner, Observer {
                popBackStack()
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onAddedInFavorites() {
        binding.activityFavouriteCheckBox.apply {
            isEnabled = true
            // Written with false as the second argument, so these programmatic updates pass
            // through the checkbox listener without sending another request.
            setChecked(true, false)
        }

    }

    private fun onNotInFavorites() {
        binding.activityFavouriteCheckBox.apply {
            isEnabled = true
            setChecked(false, false)
        }
    }

    private fun onFavoritesError(ex: Exception) {
        binding.activityFavouriteCheckBox.apply {
            isEnabled = true
            // Flips the box back from the state the user set, since the request failed; e.g. a
            // failed add turns a checked box unchecked again.
            setChecked(!isChecked, false)
        }
        requireView().snackError(ex)
    }

    private fun observerError(model: DetailActivityViewModel) {
        model.error.observe(viewLifecycleOwner, Observer {
            // Non-empty errors are only cleared here so they are not handled again; nothing is
            // shown to the user.
            if (!it.isNullOrEmpty()) {
                model.clearError()
            }
        })
    }

    private fun observerActivityDetail(model: DetailActivityViewModel) {
        model.activityDetail.observe(viewLifecycleOwner, Observer { activityDetail ->
            activity = activityDetail
            binding.apply {
                tvDate.text = activityDetail.startDate.toStringFormatLong(userSessionViewModel.userLocale)
                // Day name formatted with the common day_long_date_format pattern in the user's
                // locale and followed by a comma, e.g. a weekday name then ",".
                tvDay.text =
                        String.format(
                                "%s,", activityDetail.startDate.toStringFormat(
                                getString(com.dalrarel.common.ui.R.string.day_long_date_format),
                                userSessionViewModel.userLocale
                        )
                        )
                activityStartTimeView.apply {
                    setTimeLocale(userSessionViewModel.userLocale)
                    setValueDate(activityDetail.startDate)
                }

                // A null name falls back to the translated default label plus the id, e.g. id 17
                // gives "<label> #17".
                val title = activityDetail.activityName?.toStringOrEmpty() ?: String.format(
                        "%s #%s",
                        requireContext().getTranslation(R.id.activity_detail_activity_name_default),
                        activityDetail.id
                )


                appToolbar.root.apply {
                    setDefaultWithTitle({ this@DetailActivityContainerFragment.popBackStack() }, title)
                }

                binding.activityFavouriteCheckBox.apply {
                    isEnabled = true
                    // A null favourite flag is shown as unchecked.
                    setChecked(activityDetail.favourite ?: false, false)
                    setOnCheckedChangeListener { _, isChecked ->
                        if (!this.isSilentCheckedMode) {
                            this.isEnabled = false
                            // With a null id the box stays disabled after a toggle, because no
                            // request is sent and no state comes back.
                            activityDetail.id?.let { activityId ->
                                if (isChecked) {
                                    model.addToFavourite(activityId)
                                } else {
                                    model.removeFromFavourite(activityId)
                                }
                            }
                        }
                    }
                }
                // Main and metrics tabs are always present. The health tab is added when there is
                // heart-rate data and an id, and the e-bike tab when totalConsumption is non-null.
                // For example, an activity with both gives four tabs; one with neither gives two.
                val fragments = mutableListOf(
                        ActivityTabConfiguration(R.drawable.ic_activity_main_detail, MainDetailFragment.newInstance()),
                        ActivityTabConfiguration(R.drawable.ic_activity_metrics_detail, DetailActivityMetricsFragment())
                )
                if (activityDetail.hasHeartRateData() && activityDetail.id != null) {
                    fragments.add(
                            ActivityTabConfiguration(
                                    R.drawable.ic_activity_health_detail,
                                    HealthDetailFragment.newInstance()
                            )
                    )
                }
                activityDetail.totalConsumption?.let { fragments.add(ActivityTabConfiguration(R.drawable.ic_activity_ebike_detail,DetailActivityEbikeFragment())) }
                // The tab list is rebuilt on every emission, so the icons must be applied again
                // afterwards.
                adapter.updateTabConfigurations(fragments)


                updatedTabConfigurationsIcons()
            }
        })
    }

    /**
     * Called every time the adapter changes the configuration to refresh the tab icons
     * of the pager.
     */
    private fun updatedTabConfigurationsIcons() {
        // setupWithViewPager recreates the tabs from the adapter, which discards any icons set
        // earlier; the loop below restores them.
        binding.tabLayout.setupWithViewPager(binding.activityDetailPager)
        // Tabs whose page has no icon, or that have no tab at that index, are left untouched.
        for (i in 0 until binding.tabLayout.tabCount) {
            adapter.getPageIcon(i)?.let { pageIcon ->
                binding.tabLayout.getTabAt(i)?.let {
                    val outValue = TypedValue()
                    // Resolves the theme's selectableItemBackground so each tab shows the standard
                    // touch ripple or highlight.
                    requireContext().theme.resolveAttribute(
                            android.R.attr.selectableItemBackground,
                            outValue,
                            true
                    )
                    it.view.background = ContextCompat.getDrawable(requireContext(), outValue.resourceId)
                    it.setIcon(pageIcon)
                    // The tab view's first child is treated as the icon view and resized to a
                    // square of the tab_layout_icon_size dimension.
                    it.view.getChildAt(0).let { iconView ->
                        val iconSize = resources.getDimension(com.dalrarel.common.ui.R.dimen.tab_layout_icon_size).toInt()
                        iconView.layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun buildDeepLinkForActivity(activityId: Int): Uri =
                Uri.parse("activities://detail/$activityId")
    }
}
