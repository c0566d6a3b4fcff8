/*
 * Configures a tutorial page whose layout is inflated into the base view's content holder. The
 * page sets its title and button texts, an image, and a decimal number picker limited to 1.0 to
 * 9.5 minutes. Units and the decimal separator come from a lazily built MeasuresManager. Each
 * picker change is converted from minutes to milliseconds and kept as the selection.
 * getCurrentValueOrDefaultInMillis then hands that value, or a one-minute default, to the dialog
 * that hosts the page.
 */
package com.dalrarel.sbs.ui.features.main.monitor.bike_with_pace.targetpace.pages

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.ui.core.platform.component.material.MaterialNumberPickerText
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.TrainingTargetPaceConfigureValueTutorialPageLayoutBinding
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.features.main.monitor.common.tutorial.SupportTutorialPageView

class TrainingTargetPaceConfigureValueTutorialPageView :
    SupportTutorialPageView<TrainingTargetPaceConfigureValueTutorialPageLayoutBinding> {

    companion object {
        /**
         * Limits are in minutes; 9.5 becomes 9.5 * 60 * 1000 = 570000 ms once selected.
         */
        const val MIN_TARGET_PACE_VALUE_IN_MINUTES = 1.0f
        const val MAX_TARGET_PACE_VALUE_IN_MINUTES = 9.5f
    }

    /**
     * The third argument true attaches the page layout straight to contentHolderFrameLayout; the
     * binding is kept in tutorialPageBinding.
     */
    override fun bindInParentLayout() {
        tutorialPageBinding = TrainingTargetPaceConfigureValueTutorialPageLayoutBinding.inflate(
            LayoutInflater.from(context), binding.contentHolderFrameLayout, true
        )
    }

    /**
     * Built on first use from app-wide repositories reached through DalrarelOneApp.INSTANCE.
     */
    private val measuresManager: MeasuresManager by lazy {
        MeasuresManager.getInstance(GetPreferencesInteract.getInstance(DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE), DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)))
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * This stays null until the picker reports a value.
     */
    private var targetPaceInMillisSelected: Long? = null

    fun getCurrentValueOrDefaultInMillis(): Long {
        // The fallback is 60 * 1000 = 60000 ms, one minute, which lies inside the picker's range.
        return targetPaceInMillisSelected ?: 60.toLong() * 1000.toLong()
    }

    override fun onConfigureView() {
        super.onConfigureView()

        pageTitle = getTranslation(context, R.id.training_target_pace_configure_value_textview_title_text).format(measuresManager.getUnitDistance())
        pageButtonText = getTranslation(context, R.id.training_target_pace_configure_value_button_accept_text)
        pageBackButtonText = getTranslation(context, R.id.training_target_pace_configure_value_button_back_text)
        pageImage = R.drawable.health_tutorial_gender_image

        // The button starts enabled so accepting without touching the picker uses the default.
        pageButtonEnabled = true

        findViewById<MaterialNumberPickerText>(R.id.targetPaceNumberPickerView).apply {
            setLabelText(getTranslation(context, R.id.training_target_pace_configure_value_textview_minutes_text))
            setUnitText(measuresManager.getUnitMinutes())

            setCurrentMinValue(MIN_TARGET_PACE_VALUE_IN_MINUTES)
            setCurrentMaxValue(MAX_TARGET_PACE_VALUE_IN_MINUTES)

            isDecimal = true
            setDecimalSeparator(measuresManager.decimalSeparator)

            addChangedAction {
                // A null picker value only disables the button; any earlier selection stays in
                // targetPaceInMillisSelected.
                this.findViewById<MaterialNumberPickerText>(R.id.targetPaceNumberPickerView).currentValue?.let {
                    // For example, 4.5 minutes gives 4.5 * 60 * 1000 = 270000 ms; toLong drops any
                    // fractional part.
                    targetPaceInMillisSelected = (it.toFloat() * 60 * 1000).toLong()
                    pageButtonEnabled = true
                } ?: run {
                    pageButtonEnabled = false
                }
            }
        }
    }
}
