/*
 * Hosts a bottom sheet of activity results on top of a backdrop menu that picks the display mode
 * (list, calendar or map). The toolbar's navigation button switches between two states: open,
 * where the sheet is half-expanded, the menu shows and the icon becomes a close icon; and closed,
 * where the sheet is expanded and the title is the selected mode. The chosen mode is written to an
 * activity-scoped filter view model and restored from it when the view is created. Registered
 * callbacks hear about sheet state changes and mode changes. The options menu opens a filters
 * child fragment that collapses the sheet, and closing it expands the sheet again.
 */
package com.dalrarel.sbs.ui.features.main.activities.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.enums.ActivityModeDisplayEnum
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.ActivitiesContentFragmentBinding
import com.dalrarel.sbs.ui.features.main.activities.list.calendar.ActivitiesByCalendarFragment
import com.dalrarel.sbs.ui.features.main.activities.list.filters.ActivitiesFiltersFragment
import com.dalrarel.sbs.ui.features.main.activities.list.filters.ActivitiesFiltersViewModel
import com.dalrarel.sbs.ui.features.main.activities.list.history.ActivitiesHistoryFragment
import com.dalrarel.sbs.ui.features.main.activities.list.map.ActivitiesMapFragment

class ActivitiesContentFragment :
    SupportFragment<ActivitiesContentFragmentBinding>() {
    
    /**
     * Listeners told about sheet state and mode changes; addActivityContentCallbacks keeps each
     * instance at most once.
     */
    private val callbacks: ArrayList<ActivityContentCallback> = arrayListOf()
    private val badgeDrawable: BadgeDrawable by lazy { BadgeDrawable.create(requireContext()) }
    
    /**
     * Scoped to the host activity, so the saved mode outlives this fragment's view and is shared
     * with fragments using the same activity store.
     */
    private val filterViewModel: ActivitiesFiltersViewModel by lazy {
        ViewModelProvider(
            requireActivity())[ActivitiesFiltersViewModel::class.java]
    }
    
    private lateinit var behavior: BottomSheetBehavior<*>
    lateinit var activitiesContentMenuAdapter: ActivitiesContentMenuAdapter
    
    /**
     * Position 0, the list mode, is the fallback selection when the view model holds no saved
     * mode.
     */
    private val menuItemsBackDrop: List<ActivitiesContentMenuItemData> = mutableListOf(
        ActivitiesContentMenuItemData(
            id = ActivityModeDisplayEnum.DEFAULT,
            icon = com.dalrarel.common.ui.R.drawable.ic_list,
            title = R.id.activities_menu_title_list,
            fragment = ActivitiesHistoryFragment::class.java
        ),
        ActivitiesContentMenuItemData(
            id = ActivityModeDisplayEnum.CALENDAR,
            icon = com.dalrarel.common.ui.R.drawable.ic_calendar,
            title = R.id.activities_menu_title_calendar,
            ActivitiesByCalendarFragment::class.java
        ),
        ActivitiesContentMenuItemData(
            id = ActivityModeDisplayEnum.MAP,
            icon = com.dalrarel.common.ui.R.drawable.ic_marker_map,
            title = R.id.activities_menu_title_map,
            ActivitiesMapFragment::class.java
        )
    )
    
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ActivitiesContentFragmentBinding
        get() = ActivitiesContentFragmentBinding::inflate
    
    /**
     * Order matters: setupToolbar reads the lateinit behavior and adapter, so setupBehavior and
     * setupMenu must run first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBehavior()
        setupMenu()
        setupToolbar()
    }
    
    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the colour comes back after another screen has changed it.
        setStatusBarColor()
    }
    
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The vector is inflated with a theme built from IcFilterBagde_Active, so theme attributes
        // it references resolve from that style.
        menu.findItem(R.id.menu_activities_item_filters).icon =
            VectorDrawableCompat.create(
                this.requireContext().resources,
                com.dalrarel.common.ui.R.drawable.ic_filters,
                ContextThemeWrapper(context, R.style.IcFilterBagde_Active).theme
            )
    }
    
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // Only reached while setHasOptionsMenu is true, which is set for every mode except
        // CALENDAR.
        menuInflater.inflate(R.menu.activities_content_menu, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any selected item opens the filter panel before the default handling runs.
        onFiltersOpen()
        return super.onOptionsItemSelected(item)
    }
    
    fun addActivityContentCallbacks(newCallback: ActivityContentCallback) {
        if (!callbacks.contains(newCallback)) {
            callbacks.add(newCallback)
        }
    }
    
    fun removeBottomSheetCallback(callback: ActivityContentCallback) {
        callbacks.remove(callback)
    }
    
    /**
     * Setup bottom sheet behavior, define the default status and all callbacks for this behavior
     */
    private fun setupBehavior() {
        behavior = BottomSheetBehavior.from(binding.results).apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                // Callbacks are notified first; reaching STATE_EXPANDED, for example by dragging
                // the sheet up while the backdrop is open, then restores the closed-backdrop title
                // and icon.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    callbacks.forEach { it.onBehaviorStateChange(newState) }
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        onMenuBackdropClose()
                    }
                }
                
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
            
            // Turning off fit-to-contents is what makes the STATE_HALF_EXPANDED used by
            // onMenuBackdropOpen available.
            isFitToContents = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
    
    /**
     * Setup menu with available modes to look at filtered activities
     */
    private fun setupMenu() {
        activitiesContentMenuAdapter = ActivitiesContentMenuAdapter(requireContext(), menuItemsBackDrop).apply {
            setOnMenuItemClickListener(object :
                ActivitiesContentMenuAdapter.OnMenuAdapterBackdropItemListener<ActivitiesContentMenuItemData> {
                override fun onItemClick(itemActivitiesContent: ActivitiesContentMenuItemData) {
                    onMenuBackdropClose()
                }
                
                // A null item skips the options-menu and view model update but is still forwarded
                // to every callback.
                override fun onChangeSelectedItem(itemActivitiesContent: ActivitiesContentMenuItemData?) {
                    // Save filterViewModel selected mode display
                    itemActivitiesContent?.let {
                        setHasOptionsMenu(itemActivitiesContent.id != ActivityModeDisplayEnum.CALENDAR)
                        filterViewModel.updateModeDisplay(itemActivitiesContent.id)
                    }
                    callbacks.forEach { callback -> callback.onItemMenuSelectedChange(itemActivitiesContent) }
                }
            })
            
            // Restores the saved mode if there is one, otherwise selects position 0.
            filterViewModel.getFilters().modeDisplay?.let {
                setItemSelected(getItem(it))
            } ?: run { setItemSelected(0) }
        }
        
        with(binding.menu) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = activitiesContentMenuAdapter
        }
    }
    
    private fun setupToolbar() {
        with(binding.appBar) {
            // Sets the initial expanded state, title and menu icon; this needs behavior and the
            // adapter to be initialised already.
            onMenuBackdropClose()
            
            (activity as AppCompatActivity?)?.setSupportActionBar(this)
            setNavigationOnClickListener {
                // An expanded sheet means the backdrop is closed, so a click opens it; any other
                // state closes it.
                if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    onMenuBackdropOpen()
                } else {
                    onMenuBackdropClose()
                }
            }
            
            // Reapplies the calendar rule to the restored selection, because setupMenu may have
            // selected it before a listener change took effect.
            activitiesContentMenuAdapter.getItemSelected()?.apply {
                setHasOptionsMenu(this.id != ActivityModeDisplayEnum.CALENDAR)
            }
        }
    }
    
    /**
     * Callback to be executed when the menu navigation is opened
     */
    private fun onMenuBackdropOpen() {
        // Half-expanding the sheet reveals the menu behind it; the title is cleared so it does not
        // duplicate the menu.
        binding.menu.visibility = View.VISIBLE
        behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        
        with(binding.appBar) {
            title = ""
            setNavigationIcon(com.dalrarel.common.ui.R.drawable.ic_close_black_24dp)
        }
    }
    
    /**
     * Callback to be executed when the menu navigation is closed
     */
    private fun onMenuBackdropClose() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        
        with(binding.appBar) {
            // Falls back to an empty title when the adapter has no selected item.
            title =
                activitiesContentMenuAdapter.getItemSelected()?.title?.let { requireContext().getTranslation(it) } ?: run { "" }
            setNavigationIcon(com.dalrarel.common.ui.R.drawable.ic_menu)
        }
    }
    
    /**
     * Callback to be executed when filter navigation is opened, this will hide the menu navigation
     */
    private fun onFiltersOpen() {
        // The menu stays GONE after filters close; it becomes visible again only through
        // onMenuBackdropOpen.
        binding.menu.visibility = View.GONE
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        
        // Each opening creates a new filters fragment; its close listener captures that exact
        // instance through this@apply, so onFiltersClose removes the fragment it was given.
        // commitAllowingStateLoss lets the commit run after state is saved, at the cost of the
        // change possibly being lost on restore.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                com.dalrarel.common.ui.R.anim.right_in_anim,
                com.dalrarel.common.ui.R.anim.right_out_anim,
                com.dalrarel.common.ui.R.anim.fade_in_anim,
                com.dalrarel.common.ui.R.anim.fade_in_anim
            )
            .replace(R.id.filtersContent, ActivitiesFiltersFragment().apply {
                setOnCloseListener(object : ActivitiesFiltersFragment.OnCloseFilters {
                    override fun onCloseFiltersListener() {
                        onFiltersClose(this@apply)
                    }
                })
            }, null)
            .commitAllowingStateLoss()
    }
    
    /**
     * Callback to be executed when filter navigation is closed
     */
    private fun onFiltersClose(fragment: ActivitiesFiltersFragment) {
        // Expands the sheet, which also fires the state callback that resets the title and
        // navigation icon.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        
        childFragmentManager.beginTransaction()
            .remove(fragment)
            .commitAllowingStateLoss()
    }
    
    private fun setStatusBarColor() {
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), com.dalrarel.common.ui.R.color.colorAppSurface)
    }
    
    /**
     * Implemented by consumers of the mode and sheet events; newState carries BottomSheetBehavior
     * state constants.
     */
    interface ActivityContentCallback {
        fun onItemMenuSelectedChange(item: ActivitiesContentMenuItemData?)
        fun onBehaviorStateChange(newState: Int)
    }
}
