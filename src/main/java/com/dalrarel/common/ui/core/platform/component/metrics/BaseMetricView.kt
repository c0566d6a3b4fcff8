package com.dalrarel.common.ui.core.platform.component.metrics

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.core.extension.setTextNullOrEmpty
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.databinding.BaseMetricsViewLayoutBinding
import com.dalrarel.common.ui.utils.CustomViewBinding

/**
 * This class is used as a based to all type of content into measurement views.
 * The measurement view has a top and bottom text to inform categories of labels and info.
 */
abstract class BaseMetricView<VB : ViewBinding> @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr),
    CustomViewBinding<BaseMetricsViewLayoutBinding> {

    /**
     * This var holds a viewBinding object related to the metricHolder container.
     * This is facilitate the binding management and bypass the reference binding of another layout.
     */
    protected lateinit var metricHolderBinding: VB

    /**
     * Inflated in declaration order before init, because setAttributes writes to these label views
     * through the property setters.
     */
    final override val binding: BaseMetricsViewLayoutBinding =
        BaseMetricsViewLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    companion object {

        /**
         * Text alignment values.
         */
        const val ALIGN_START = 0
        const val ALIGN_CENTER = 1
        const val ALIGN_END = 2
        const val DEFAULT_ALIGN = ALIGN_START

        /**
         * Tiny text size mode.
         */
        const val SIZE_MODE_TINY = 0

        /**
         * Small text size mode.
         */
        const val SIZE_MODE_SMALL = 1

        /**
         * Medium text size mode.
         */
        const val SIZE_MODE_MEDIUM = 2

        /**
         * Large text size mode.
         */
        const val SIZE_MODE_LARGE = 3

        /**
         * Tiny bold text size mode.
         */
        const val SIZE_MODE_TINY_BOLD = 4
        private const val DEFAULT_METRIC_SIZE_MODE = SIZE_MODE_MEDIUM

        /**
         * The TextView width follows its constraints and its height wraps the content.
         */
        const val ADAPTED_TO_CONTENT = 0

        /**
         * The TextView width and height wrap its own content.
         */
        const val ADAPTED_TO_ITSELF = 1

        /**
         * Default top title values
         */
        private const val DEFAULT_TOP_TITLE_ADAPTED_TO_CONTENT = ADAPTED_TO_CONTENT
        private const val DEFAULT_TOP_TITLE_VISIBLE = true
        private const val DEFAULT_TOP_TITLE_SINGLE_LINE = false

        /**
         * Default bottom title values
         */
        private const val DEFAULT_BOTTOM_TITLE_VISIBLE = false
        private const val DEFAULT_BOTTOM_TITLE_SINGLE_LINE = false

        /**
         * No resource ID value.
         */
        const val DEFAULT_NO_RESOURCE_ID = -1
    }


    /**
     * This var sets or gets the measure text value of the bottom label.
     */
    var bottomTitle: CharSequence? = null
        set(value) {
            field = value
            updateBottomTitle()
        }

    @JvmName("changeBottomTitle") fun setBottomTitle(bottomTitle: CharSequence?) { this.bottomTitle = bottomTitle }

    /**
     * This var sets or gets the measure align value of the bottom label.
     */
    var bottomTitleAlign: Int = DEFAULT_ALIGN
        set(value) {
            field = value
            updateBottomTitleAlign()
        }

    /**
     * This var sets or gets the visibility value of the bottom label.
     */
    var bottomTitleVisible: Boolean = DEFAULT_BOTTOM_TITLE_VISIBLE
        set(value) {
            field = value
            updateBottomTitleVisible()
        }

    /**
     * This var sets or gets a feature of bottom label to add ellipsize effect to view content
     */
    var bottomTitleSingleLine: Boolean = DEFAULT_BOTTOM_TITLE_SINGLE_LINE
        set(value) {
            field = value
            updateBottomTitleSingleLine()
        }

    /**
     * This var sets or gets style appearance
     */
    var bottomTitleAppearanceStyle: Int = DEFAULT_NO_RESOURCE_ID
        set(value) {
            field = value
            updateBottomTitleStyle()
        }


    /**
     * This var sets or gets the measure text value of the top label.
     */
    var topTitle: String? = null
        set(value) {
            field = value
            updateTopTitle()
        }

    /**
     * This var sets or gets the specified size value of a TextView.
     * Adapted to content or to the layout that contains this view.
     */
    var topTitleAdaptedTo: Int = DEFAULT_TOP_TITLE_ADAPTED_TO_CONTENT
        set(value) {
            field = value
            updateTopTitleAdaptedTo()
        }


    /**
     * This var sets or gets the measure align value of the top label.
     * @see ALIGN_START
     * @see ALIGN_CENTER
     * @see ALIGN_END
     *
     */
    var topTitleAlign: Int = DEFAULT_ALIGN
        set(value) {
            field = value
            updateTopTitleAlign()
        }

    /**
     * This var sets or gets a feature of top label to add ellipsize effect to view content
     */
    var topTitleSingleLine: Boolean = DEFAULT_TOP_TITLE_SINGLE_LINE
        set(value) {
            field = value
            updateTopTitleSingleLine()
        }

    /**
     * This var sets or gets the visibility value of the top label.
     */
    var topTitleVisible: Boolean = DEFAULT_TOP_TITLE_VISIBLE
        set(value) {
            field = value
            updateTopTitleVisible()
        }

    /**
     * This var sets or gets style appearance
     */
    var topTitleAppearanceStyle: Int = DEFAULT_NO_RESOURCE_ID
        set(value) {
            field = value
            updateTopTitleStyle()
        }

    /**
     * The mode values are the SIZE_MODE_* constants. Applying them is left to subclasses through
     * onUpdateSizeMode.
     */
    var sizeMode: Int = DEFAULT_METRIC_SIZE_MODE
        set(value) {
            field = value
            onUpdateSizeMode()
        }

    @JvmName("changeSizeMode") fun setSizeMode(sizeMode: Int) { this.sizeMode = sizeMode }


    /**
     * This runs before any subclass property initializer. Fields the subclass sets in
     * bindInParentLayout or onUpdateSizeMode can be overwritten by the subclass's own initializers
     * afterwards.
     */
    init {
        bindInParentLayout()

        // defStyleRes is 0, so defaults come only from the theme attribute defStyleAttr and from
        // the XML attributes.
        val typedArray: TypedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.BaseMetricView,
                defStyleAttr,
                0
            )

        setAttributes(typedArray)

        // The TypedArray must not be read after recycle. Everything is copied into properties by
        // setAttributes first.
        typedArray.recycle()
    }

    /**
    * Initialize the object binding in the layout parent (the parent of the content that
    * extends from this base class).
    */
    abstract fun bindInParentLayout()

    /**
     * The first call happens from init via setAttributes, before the subclass has finished
     * constructing.
     */
    protected open fun onUpdateSizeMode() {
        // leave blank
    }

    /**
     * This function receives an align value and updates the text align inside a view.
     * The align choose a gravity start, center or end.
     * @param typeAlign Sets the text inside the text view with specific align
     */
    protected fun updateViewAlignment(textView: TextView, typeAlign: Int) {
        // Any value other than the three ALIGN_* constants falls back to start alignment.
        val align: Int = when (typeAlign) {
            ALIGN_START -> {
                TEXT_ALIGNMENT_TEXT_START
            }
            ALIGN_CENTER -> {
                TEXT_ALIGNMENT_CENTER
            }
            ALIGN_END -> {
                TEXT_ALIGNMENT_TEXT_END
            }
            else -> {
                TEXT_ALIGNMENT_TEXT_START
            }
        }

        textView.textAlignment = align

    }

    /**
     * This function updates the topLabel attribute and it´s properties
     */
    private fun updateTopTitle() {
        with(binding.measureViewTopLabelTextView) {
            setTextNullOrEmpty(topTitle)
        }
    }

    /**
     * This function updates the topLabel align property
     */
    private fun updateTopTitleAlign() {
        with(binding.measureViewTopLabelTextView) {
            updateViewAlignment(this, topTitleAlign)
        }
    }

    /**
     * This function updates the topTitle visibility property
     */
    private fun updateTopTitleVisible() {
        binding.measureViewTopLabelTextView.apply {
            visibility = if (topTitleVisible)
                View.VISIBLE
            else
                View.GONE
        }
    }

    /**
     * This function updates the topTitle single Line property
     */
    private fun updateTopTitleSingleLine() {
        binding.measureViewTopLabelTextView.apply {
            isSingleLine = topTitleSingleLine
        }
    }

    /**
     * This function updates the topTitle size property
     */
    private fun updateTopTitleAdaptedTo() {
        val parameters = binding.measureViewTopLabelTextView.layoutParams

        // Values other than the two ADAPTED_TO_* constants leave the width and height untouched.
        when (topTitleAdaptedTo) {

            ADAPTED_TO_CONTENT -> {
                // MATCH_CONSTRAINT_SPREAD is a 0dp width, so the label takes the space between its
                // constraints rather than its text width.
                parameters.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_SPREAD
                parameters.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            ADAPTED_TO_ITSELF -> {
                parameters.width = ViewGroup.LayoutParams.WRAP_CONTENT
                parameters.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        // The mutated params are assigned back so the view requests a new layout with them.
        binding.measureViewTopLabelTextView.layoutParams = parameters

    }

    /**
     * This function updates the appearance style property of top title view.
     */
    private fun updateTopTitleStyle() {

        // A style is applied only when one is set. Setting the property back to
        // DEFAULT_NO_RESOURCE_ID does not undo an appearance already applied.
        if (topTitleAppearanceStyle != DEFAULT_NO_RESOURCE_ID) {
            binding.measureViewTopLabelTextView.setTextAppearance(topTitleAppearanceStyle)
        }

    }

    /**
     * Section of bottom labels updates
     */

    private fun updateBottomTitle() {
        binding.measureViewBottomLabelTextView.apply {
            // Unlike the top label, the bottom text is assigned as is, including null.
            this.text = bottomTitle
        }
    }

    private fun updateBottomTitleAlign() {
        with(binding.measureViewBottomLabelTextView) {
            updateViewAlignment(this, bottomTitleAlign)
        }
    }

    private fun updateBottomTitleVisible() {
        binding.measureViewBottomLabelTextView.apply {
            visibility = if (bottomTitleVisible)
                View.VISIBLE
            else
                View.GONE
        }
    }

    private fun updateBottomTitleSingleLine() {
        binding.measureViewBottomLabelTextView.apply {
            isSingleLine = bottomTitleSingleLine
        }
    }

    private fun updateBottomTitleStyle() {

        // A style is applied only when one is set. Resetting to DEFAULT_NO_RESOURCE_ID keeps the
        // current appearance.
        if (bottomTitleAppearanceStyle != DEFAULT_NO_RESOURCE_ID)
            binding.measureViewBottomLabelTextView.setTextAppearance(bottomTitleAppearanceStyle)
    }

    private fun setAttributes(typedArray: TypedArray) {

        val sizeModeResource = typedArray.getInt(
            R.styleable.BaseMetricView_metricSizeMode,
            DEFAULT_METRIC_SIZE_MODE
        )

        // Set first, so onUpdateSizeMode runs before any title property is applied from the
        // attributes.
        sizeMode = sizeModeResource

        /**
         * Set Top labels attributes
         */
        val topTitleResourceId = typedArray.getResourceId(
            R.styleable.BaseMetricView_metricTopTitle,
            DEFAULT_NO_RESOURCE_ID
        )

        // The setter runs only when the attribute is given. Otherwise the label keeps whatever
        // text the layout defines.
        if (topTitleResourceId != DEFAULT_NO_RESOURCE_ID)
            topTitle = context.getTranslation(topTitleResourceId)


        // Visibility is always applied here. The top label is VISIBLE unless the attribute says
        // false.
        topTitleVisible = typedArray.getBoolean(
            R.styleable.BaseMetricView_metricTopTitleVisible,
            DEFAULT_TOP_TITLE_VISIBLE
        )

        topTitleAlign =
            typedArray.getInt(R.styleable.BaseMetricView_metricTopTitleAlign, DEFAULT_ALIGN)

        topTitleSingleLine = typedArray.getBoolean(
            R.styleable.BaseMetricView_metricTopTitleSingleLine,
            DEFAULT_TOP_TITLE_SINGLE_LINE
        )

        // ADAPTED_TO_CONTENT is the default, so the label width follows its constraints unless the
        // attribute changes it.
        topTitleAdaptedTo = typedArray.getInt(
            R.styleable.BaseMetricView_metricTopTitleAdaptedTo,
            DEFAULT_TOP_TITLE_ADAPTED_TO_CONTENT
        )

        val topTitleAppearanceStyleRes = typedArray.getResourceId(
            R.styleable.BaseMetricView_metricTopTitleAppearanceStyle,
            DEFAULT_NO_RESOURCE_ID
        )

        // Guarded so that the setter, and setTextAppearance, run only for a real style resource.
        if (topTitleAppearanceStyleRes != DEFAULT_NO_RESOURCE_ID)
            topTitleAppearanceStyle = topTitleAppearanceStyleRes

        /**
         * Set bottom labels attributes
         */
        val bottomTitleResourceId = typedArray.getResourceId(
            R.styleable.BaseMetricView_metricBottomTitle,
            DEFAULT_NO_RESOURCE_ID
        )

        // The setter runs only when the attribute is given, leaving the layout's text otherwise.
        if (bottomTitleResourceId != DEFAULT_NO_RESOURCE_ID)
            bottomTitle = context.getTranslation(
                bottomTitleResourceId
            )

        // The bottom label is GONE unless the attribute sets it to true.
        bottomTitleVisible = typedArray.getBoolean(
            R.styleable.BaseMetricView_metricBottomTitleVisible,
            DEFAULT_BOTTOM_TITLE_VISIBLE
        )
        bottomTitleAlign =
            typedArray.getInt(R.styleable.BaseMetricView_metricBottomTitleAlign, DEFAULT_ALIGN)

        bottomTitleSingleLine = typedArray.getBoolean(
            R.styleable.BaseMetricView_metricBottomTitleSingleLine,
            DEFAULT_BOTTOM_TITLE_SINGLE_LINE
        )

        val bottomTitleAppearanceStyleRes = typedArray.getResourceId(
            R.styleable.BaseMetricView_metricBottomTitleAppearanceStyle,
            DEFAULT_NO_RESOURCE_ID
        )

        if (bottomTitleAppearanceStyleRes != DEFAULT_NO_RESOURCE_ID)
            bottomTitleAppearanceStyle = bottomTitleAppearanceStyleRes

    }


}
