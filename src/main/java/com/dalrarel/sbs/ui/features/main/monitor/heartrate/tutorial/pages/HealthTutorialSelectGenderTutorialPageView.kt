/*
 * Tutorial page where the user picks a gender from a dropdown of three options. Each option pairs
 * a fixed code with a translated label, and the code, not the label, becomes genderSelected.
 * onConfigureView fills the dropdown and registers a listener that stores the selection, clears
 * the page error and enables the next button only while a value is chosen. updatePageErrorMessage
 * copies the page error onto the dropdown field.
 */
package com.dalrarel.sbs.ui.features.main.monitor.heartrate.tutorial.pages

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.core.platform.component.material.MaterialExposedDropdownMenu
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.HealthTutorialGenderLayoutBinding
import com.dalrarel.sbs.ui.features.main.monitor.common.tutorial.SupportTutorialPageView

class HealthTutorialSelectGenderTutorialPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SupportTutorialPageView<HealthTutorialGenderLayoutBinding>(context, attrs) {

    // Constants
    companion object {
        /**
         * These codes are what genderSelected holds; they are not translated, so they stay the
         * same whatever language the labels appear in.
         */
        private const val USER_GENDER_MALE = "MALE"
        private const val USER_GENDER_FEMALE = "FEMALE"
        private const val USER_GENDER_OTHER = "OTHER"
    }

    // Fields or properties
    var genderSelected: String? = null
    /**
     * Lazy, so the labels are resolved through the context on first use, which is the setItems
     * call in onConfigureView; the options reach setItems in this order.
     */
    private val genderOptions: List<MaterialExposedDropdownMenu.ItemDropdown> by lazy {
        listOf(
            MaterialExposedDropdownMenu.ItemDropdown(
                USER_GENDER_MALE,
                context.getTranslation(com.dalrarel.common.ui.R.id.male)
            ),
            MaterialExposedDropdownMenu.ItemDropdown(
                USER_GENDER_FEMALE,
                context.getTranslation(com.dalrarel.common.ui.R.id.female)
            ),
            MaterialExposedDropdownMenu.ItemDropdown(
                USER_GENDER_OTHER,
                context.getTranslation(com.dalrarel.common.ui.R.id.other)
            )
        )
    }

    // Override Methods
    override fun bindInParentLayout() {
        val innerBinding =
            HealthTutorialGenderLayoutBinding.inflate(
                LayoutInflater.from(context),
                binding.contentHolderFrameLayout,
                true
            )
        tutorialPageBinding = innerBinding
    }

    override fun onConfigureView() {
        super.onConfigureView()

        // Config views
        pageTitle = context.getTranslation(R.id.health_tutorial_gender_textview_title_text)
        pageButtonText = context.getTranslation(R.id.health_tutorial_gender_button_next_text)
        pageBackButtonText = context.getTranslation(R.id.health_tutorial_gender_button_back_text)
        pageImage = R.drawable.health_tutorial_gender_image
        tutorialPageBinding.genderDialogFieldView.apply {
            setItems(genderOptions)
            setHintText(
                context.getTranslation(R.id.health_tutorial_gender_textview_title_text)
            )
            setOnItemSelectedDropdownListener(object :
                    MaterialExposedDropdownMenu.OnItemSelectedDropdownListener {
                    override fun onItemSelected(itemSelected: MaterialExposedDropdownMenu.ItemDropdown?) {
                        // A null item clears genderSelected and so disables the button. Otherwise
                        // item holds one of the three codes; for example, choosing the female
                        // entry stores "FEMALE".
                        genderSelected = itemSelected?.item as String?
                        pageErrorMessage = null
                        pageButtonEnabled = genderSelected != null
                    }
                }
            )
        }
    }

    override fun updatePageErrorMessage() {
        super.updatePageErrorMessage()

        // Called after super so the dropdown field shows the same error as pageErrorMessage.
        tutorialPageBinding.genderDialogFieldView.setErrorText(pageErrorMessage)
    }
}
