/*
 * Shows the unit settings on the shared preference screen. The fragment hands the base class its
 * UnitSettingsViewModel along with resource ids for the title and the save button text. Once the
 * view exists, it pushes the list down by the common margin.
 */
package com.dalrarel.common.ui.features.settings.units

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.databinding.PreferenceScreenLayoutBinding
import com.dalrarel.common.ui.features.settings.support.ISupportPreferenceViewModel
import com.dalrarel.common.ui.features.settings.support.SupportPreferenceScreenFragment

class UnitsSettingsFragment: SupportPreferenceScreenFragment() {

    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this), so the
     * same instance survives configuration changes.
     */
    private val unitsSettingsViewModel: UnitSettingsViewModel by lazy {
        ViewModelProvider(this).get(UnitSettingsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, since addTopPadding reads the base class's binding.
        addTopPadding()
    }

    override fun onCreateViewModel(): ISupportPreferenceViewModel {
        return unitsSettingsViewModel
    }

    override fun getTitleRes(): Int {
        return R.id.measure_settings_textview_title_text
    }

    override fun getSaveButtonTextRes(): Int {
        return R.id.measure_settings_button_save_text
    }

    /**
     * Sets the common margin as top padding of the list
     */
    private fun addTopPadding() {
        val marginTop = resources.getDimensionPixelSize(R.dimen.common_margin)
        // The cast throws ClassCastException if the base class inflates any layout other than
        // PreferenceScreenLayoutBinding.
        val recyclerView = (binding as PreferenceScreenLayoutBinding).recyclerView
        // Only the top padding is replaced. Left, right and bottom keep their current values.
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            marginTop,
            recyclerView.paddingRight,
            recyclerView.paddingBottom
        )
    }
}
