/*
 * Tutorial page where the user enters body weight with a decimal number picker whose unit, range
 * and decimal separator come from a MeasuresManager. onConfigureView reads the user's weight unit,
 * labels the picker with it and picks the metric or imperial bounds. It also registers a change
 * action that copies the picker's value into weightSelected, clears the page error and enables the
 * next button only for a non-null value. updatePageErrorMessage mirrors the page error onto the
 * picker.
 */
package com.dalrarel.sbs.ui.features.main.monitor.heartrate.tutorial.pages

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.models.user.UnitWeightEnum
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.HealthTutorialWeightLayoutBinding
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.features.main.monitor.common.tutorial.SupportTutorialPageView

import java.util.Locale

class HealthTutorialSelectWeightTutorialPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SupportTutorialPageView<HealthTutorialWeightLayoutBinding>(context, attrs) {

    // Constants
    companion object {
        /**
         * These bounds are in kilograms. The imperial pair, 88.0 and 396.8, is the same range
         * scaled by about 2.2, so both units accept roughly the same body weights.
         */
        private const val MIN_WEIGHT_VALUE_METRIC = 40.0f
        private const val MAX_WEIGHT_VALUE_METRIC = 180.0f
        private const val MIN_WEIGHT_VALUE_IMPERIAL = 88.0f
        private const val MAX_WEIGHT_VALUE_IMPERIAL = 396.8f
    }

    /**
     * Built on the app-wide DalrarelOneApp.INSTANCE rather than this view's context. It supplies the
     * weight unit and decimal separator used below.
     */
    private val measureManager: MeasuresManager by lazy {
        MeasuresManager.getInstance(
            GetPreferencesInteract.getInstance(
                DalrarelOneFactoryUserRepo.getUserRepo(
                    DalrarelOneApp.INSTANCE
                ),
                DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(
                    DalrarelOneApp.INSTANCE
                )
            )
        )
    }

    // Fields or properties
    var weightSelected: Float? = null

    // Override Methods
    override fun bindInParentLayout() {
        val innerBinding =
            HealthTutorialWeightLayoutBinding.inflate(
                LayoutInflater.from(context),
                binding.contentHolderFrameLayout,
                true
            )
        tutorialPageBinding = innerBinding
    }

    override fun onConfigureView() {
        super.onConfigureView()

        // Config views
        pageTitle = context.getTranslation(R.id.health_tutorial_weight_textview_title_text)
        pageButtonText = context.getTranslation(R.id.health_tutorial_weight_button_next_text)
        pageBackButtonText = context.getTranslation(R.id.health_tutorial_weight_button_back_text)
        pageImage = R.drawable.health_tutorial_weight_image

        // This is the first read of measureManager in this class, so the lazy instance is built
        // here.
        val unitWeight: UnitWeightEnum = measureManager.getUnitForWeight()
        tutorialPageBinding.weightNumberPickerView.apply {
            setLabelText(context.getTranslation(R.id.health_tutorial_weight_textview_title_text))
            // The lower-cased enum name serves as the unit label, so KG is shown as kg.
            setUnitText(unitWeight.name.lowercase(Locale.getDefault()))
            // KG gives a range of 40 to 180; any other unit falls back to 88 to 396.8.
            setCurrentMinValue(if (unitWeight == UnitWeightEnum.KG) MIN_WEIGHT_VALUE_METRIC else MIN_WEIGHT_VALUE_IMPERIAL)
            setCurrentMaxValue(if (unitWeight == UnitWeightEnum.KG) MAX_WEIGHT_VALUE_METRIC else MAX_WEIGHT_VALUE_IMPERIAL)
            isDecimal = true
            setDecimalSeparator(measureManager.decimalSeparator)
            addChangedAction {
                // When currentValue is null, weightSelected is cleared as well and the button
                // turns off.
                weightSelected = currentValue
                pageErrorMessage = null
                pageButtonEnabled = currentValue != null
            }
        }
    }

    override fun updatePageErrorMessage() {
        super.updatePageErrorMessage()

        // Same hookup as the other selection pages: super runs first, then the picker's error text
        // follows pageErrorMessage.
        tutorialPageBinding.weightNumberPickerView.setErrorText(pageErrorMessage)
    }
}
