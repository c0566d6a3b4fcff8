/*
 * A labelled rating row that shows the current star count and, when tapped anywhere, opens a
 * Material alert dialog holding a second rating bar and a comment field. Layout attributes are
 * read once during construction to fill the label, dialog title, button texts, comment title and
 * indicator mode. The dialog is seeded from stars and comment. Only its positive button writes the
 * dialog values back into those two properties, while the negative button and cancelling leave
 * them unchanged.
 */
package com.dalrarel.common.ui.core.platform.component.material

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.core.extension.setTextNullOrEmpty
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.databinding.DialogRatingLayoutBinding
import com.dalrarel.common.ui.databinding.MaterialRatingItemLayoutBinding
import com.dalrarel.common.ui.utils.CustomViewBinding

class MaterialRatingItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, CustomViewBinding<MaterialRatingItemLayoutBinding> {

    companion object {
        /**
         * Sentinel passed to getResourceId so that a missing attribute can be told apart from a
         * real resource id.
         */
        const val DEFAULT_NO_RESOURCE_ID = -1
        const val DEFAULT_BOOLEAN_VALUE = false
    }

    /**
     * Declared before init so the inflated layout already exists when setAttributes writes to the
     * label and rating bar during construction.
     */
    override val binding : MaterialRatingItemLayoutBinding = MaterialRatingItemLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Setting any value, null included, makes the label visible again, even after setAttributes
     * has hidden it.
     */
    var labelText : String? = null
        set(value) {
            field = value
            binding.labelTextView.text = value
            binding.labelTextView.visibility = VISIBLE
        }
    var isIndicator : Boolean = false
        set(value) { field = value; setIsIndicator(value) }
    var titleDialog: String? = null
    /**
     * These default to the platform cancel and OK strings unless the matching layout attribute
     * overrides them.
     */
    var negativeTextButtonDialog : String? = context.getString(android.R.string.cancel)
    var positiveTextButtonDialog : String? = context.getString(android.R.string.ok)
    var commentTitle: String? = null
    var comment: String? = null
    /**
     * Reads the bar's rating truncated to an Int and reports anything below 1 as null, so 3.5
     * gives 3 and 0.5 gives null. Writing null leaves the bar untouched, and values below 1 are
     * raised to 1, so writing 0 stores 1.
     */
    var stars: Int?
        get() = if (binding.ratingBar.rating.toInt() < 1) null else binding.ratingBar.rating.toInt()
        set(value) { if (value != null) { if (value < 1) binding.ratingBar.rating = 1f else binding.ratingBar.rating = value.toFloat() } }

    init {
        // The typed array must be recycled after reading, which is why setAttributes runs before
        // recycle.
        val attributes : TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MaterialRatingItem, defStyleAttr, 0)
        setAttributes(attributes)
        attributes.recycle()
        setOnClickListener(this)
    }

    // --- Utils --- //
    fun setIsIndicator(value: Boolean) { binding.ratingBar.apply { setIsIndicator(value); isClickable = value.not(); isFocusable = value.not() } }

    // --- On Click --- //
    override fun onClick(v: View) { showDialogRating() }

    // --- Setup --- //
    private fun showDialogRating() {
        context?.let { it ->
            val dialogRatingLayoutBinding: DialogRatingLayoutBinding = DialogRatingLayoutBinding.inflate(LayoutInflater.from(getContext()))
            dialogRatingLayoutBinding.title.setTextNullOrEmpty(titleDialog)
            dialogRatingLayoutBinding.descriptionEditText.setLabelText(commentTitle)
            dialogRatingLayoutBinding.descriptionEditText.setValueText(comment)
            // With no stars yet, the dialog bar starts at 1.
            stars?.let { rating -> dialogRatingLayoutBinding.rating.rating = rating.toFloat() } ?: run { dialogRatingLayoutBinding.rating.rating = 1f }
            // Only the positive button copies the dialog's rating and comment back. Because the
            // stars setter truncates and clamps, a dialog rating of 0.5 is stored as 1.
            MaterialAlertDialogBuilder(it)
                .setView(dialogRatingLayoutBinding.root)
                .setPositiveButton(positiveTextButtonDialog) { dialog, _ ->
                    stars = dialogRatingLayoutBinding.rating.rating.toInt()
                    comment = dialogRatingLayoutBinding.descriptionEditText.getValueText()
                    dialog.dismiss()
                }
                .setNegativeButton(negativeTextButtonDialog) { dialog, _ -> dialog.dismiss() }
                .setCancelable(true)
                .create()
                .show()
        }
    }

    private fun setAttributes(attributes: TypedArray) {
        val labelTextId : Int = attributes.getResourceId(R.styleable.MaterialRatingItem_labelText, DEFAULT_NO_RESOURCE_ID)
        // Without a label attribute the label view is hidden; with one, the labelText setter shows
        // it.
        if (labelTextId != DEFAULT_NO_RESOURCE_ID) { labelText = getTranslation(context, labelTextId) } else { binding.labelTextView.visibility = GONE }
        val titleDialogId : Int = attributes.getResourceId(R.styleable.MaterialRatingItem_titleDialog, DEFAULT_NO_RESOURCE_ID)
        if (titleDialogId != DEFAULT_NO_RESOURCE_ID) { titleDialog = getTranslation(context, titleDialogId) }
        val textButtonDialogId : Int = attributes.getResourceId(R.styleable.MaterialRatingItem_negativeTextButtonDialog, DEFAULT_NO_RESOURCE_ID)
        if (textButtonDialogId != DEFAULT_NO_RESOURCE_ID) { negativeTextButtonDialog = getTranslation(context, textButtonDialogId) }
        val textButtonSubmitDialogId : Int = attributes.getResourceId(R.styleable.MaterialRatingItem_positiveTextButtonDialog, DEFAULT_NO_RESOURCE_ID)
        if (textButtonSubmitDialogId != DEFAULT_NO_RESOURCE_ID) { positiveTextButtonDialog = getTranslation(context, textButtonSubmitDialogId) }
        val commentTitleId : Int = attributes.getResourceId(R.styleable.MaterialRatingItem_commentTitle, DEFAULT_NO_RESOURCE_ID)
        if (commentTitleId != DEFAULT_NO_RESOURCE_ID) { commentTitle = getTranslation(context, commentTitleId) }
        // Assigned through the property setter, so the rating bar's indicator, clickable and
        // focusable flags are set even when the attribute is absent.
        isIndicator = attributes.getBoolean(R.styleable.MaterialRatingItem_isIndicator, DEFAULT_BOOLEAN_VALUE)
    }
}
