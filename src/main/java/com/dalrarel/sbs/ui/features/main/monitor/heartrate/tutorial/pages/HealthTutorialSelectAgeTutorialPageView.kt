/*
 * Tutorial page where the user picks a birth date. The layout is inflated into the inherited
 * content holder, then onConfigureView sets the page texts and image and hooks the date picker's
 * change action. Each change copies the picker's currentDate into birthdaySelected, clears the
 * page error and enables the next button only for a non-null date.
 */
package com.dalrarel.sbs.ui.features.main.monitor.heartrate.tutorial.pages

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.HealthTutorialAgeLayoutBinding
import com.dalrarel.sbs.ui.features.main.monitor.common.tutorial.SupportTutorialPageView

import java.util.Date

class HealthTutorialSelectAgeTutorialPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SupportTutorialPageView<HealthTutorialAgeLayoutBinding>(context, attrs) {

    // Fields or properties
    var birthdaySelected: Date? = null

    // Override Methods
    override fun bindInParentLayout() {
        val innerBinding =
            HealthTutorialAgeLayoutBinding.inflate(
                LayoutInflater.from(context),
                binding.contentHolderFrameLayout,
                true
            )
        tutorialPageBinding = innerBinding
    }

    override fun onConfigureView() {
        super.onConfigureView()

        // Config views
        pageTitle = context.getTranslation(R.id.health_tutorial_age_textview_title_text)
        pageButtonText = context.getTranslation(R.id.health_tutorial_age_button_next_text)
        pageBackButtonText = context.getTranslation(R.id.health_tutorial_age_button_back_text)
        pageImage = R.drawable.health_tutorial_age_image
        tutorialPageBinding.ageDatePickerView.apply {
            setLabelText(context.getTranslation(R.id.health_tutorial_age_textview_title_text))
            addChangedAction {
                birthdaySelected = currentDate
                pageErrorMessage = null
                pageButtonEnabled = birthdaySelected != null
            }
        }
    }

    override fun updatePageErrorMessage() {
        super.updatePageErrorMessage()

        // Runs after the base handling so the picker shows the same error as pageErrorMessage; a
        // null message is passed through as it is.
        tutorialPageBinding.ageDatePickerView.setErrorText(pageErrorMessage)
    }
}
