/*
 * Final page of the heart-rate tutorial, and it asks for no input. It inflates its own layout into
 * the content holder inherited from SupportTutorialPageView, then fills the inherited page
 * properties with translated title, button texts, an image and body text. onConfigureView writes
 * through tutorialPageBinding, so it relies on bindInParentLayout having stored that binding
 * first.
 */
package com.dalrarel.sbs.ui.features.main.monitor.heartrate.tutorial.pages

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.HealthTutorialReadyLayoutBinding
import com.dalrarel.sbs.ui.features.main.monitor.common.tutorial.SupportTutorialPageView

class HealthTutorialReadyTutorialPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SupportTutorialPageView<HealthTutorialReadyLayoutBinding>(context, attrs) {

    // Override Methods
    override fun bindInParentLayout() {
        // Passing true as the last argument attaches the inflated layout straight to
        // contentHolderFrameLayout, so the binding needs no separate addView.
        val innerBinding =
            HealthTutorialReadyLayoutBinding.inflate(
                LayoutInflater.from(context),
                binding.contentHolderFrameLayout,
                true
            )
        tutorialPageBinding = innerBinding
    }

    override fun onConfigureView() {
        super.onConfigureView()

        // Config views
        pageTitle = context.getTranslation(R.id.health_tutorial_ready_textview_title_text)
        pageButtonText = context.getTranslation(R.id.health_tutorial_ready_button_next_text)
        pageBackButtonText = context.getTranslation(R.id.health_tutorial_ready_button_back_text)
        pageImage = R.drawable.health_tutorial_ready_image
        tutorialPageBinding.pageContentText.text =
            context.getTranslation(R.id.health_tutorial_ready_textview_content_text)
        // With nothing to fill in, the next button is enabled unconditionally, unlike the
        // selection pages, where it waits for a value.
        pageButtonEnabled = true
    }
}
