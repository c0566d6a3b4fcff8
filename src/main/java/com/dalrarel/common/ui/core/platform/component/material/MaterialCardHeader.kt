/*
 * A card header view that shows an optional image, a title and an optional subtitle, inflated from
 * its own binding into this FrameLayout. Each property setter writes the new value straight into
 * the bound views, so state lives both in backing fields and in the views. The init block reads
 * styled XML attributes and pushes them through those same setters, so XML and code give the same
 * result. Image size takes its margins and dimensions from dimension resources. The rounded corner
 * radius depends on the current size, so size must be set before appearance.
 */
package com.dalrarel.common.ui.core.platform.component.material

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.databinding.MaterialCardHeaderViewBinding
import com.dalrarel.common.ui.utils.CustomViewBinding

class MaterialCardHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CustomViewBinding<MaterialCardHeaderViewBinding> {

    companion object {
        /**
         * Sentinel passed as the default to getInt and getResourceId; an attribute that reads back
         * as -1 is treated as absent.
         */
        const val DEFAULT_NO_RESOURCE_ID = -1
    }

    /**
     * Inflated and attached during construction. It is declared before the init block, so it
     * already exists when setAttributes runs the property setters.
     */
    override val binding: MaterialCardHeaderViewBinding =
        MaterialCardHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The initial null goes into the backing field without running the setter, so the image view
     * is left as inflated until a value is assigned.
     */
    var imageDrawable: Drawable? = null
        set(value) {
            field = value
            binding.imageView.setImageDrawable(imageDrawable)
            // A null drawable hides the image view entirely rather than leaving an empty slot.
            binding.imageView.isVisible = imageDrawable != null
        }

    /**
     * The property setter already takes the JVM name setImageDrawable, so this function is
     * exported to Java as changeImageDrawable while Kotlin callers still write
     * setImageDrawable(...).
     */
    @JvmName("changeImageDrawable") fun setImageDrawable(imageDrawable: Drawable?) { this.imageDrawable = imageDrawable }

    var title: String? = null
        set(value) {
            field = value
            // Unlike the subtitle, the title view stays visible when the value is null and just
            // shows no text.
            binding.titleTextView.text = field
        }

    @JvmName("changeTitle") fun setTitle(title: String?) { this.title = title }

    /**
     * Reads come from the text view, not the backing field, so the getter reports whatever colors
     * the view currently has.
     */
    var titleColor: ColorStateList? = null
        get() = binding.titleTextView.textColors
        set(value) {
            field = value
            // Assigning null leaves the current text colors untouched rather than resetting them.
            value?.let {
                binding.titleTextView.setTextColor(field)
            }
        }

    var subtitle: String? = null
        set(value) {
            field = value
            binding.subtitleTextView.text = field
            // Only null hides the subtitle; an empty string keeps the view visible.
            binding.subtitleTextView.isVisible = field != null
        }

    @JvmName("changeSubtitle") fun setSubtitle(subtitle: String?) { this.subtitle = subtitle }

    var subtitleColor: ColorStateList? = null
        get() = binding.subtitleTextView.textColors
        set(value) {
            field = value
            value?.let {
                binding.subtitleTextView.setTextColor(field)
            }
        }

    @JvmName("changeSubtitleColor") fun setSubtitleColor(subtitleColor: ColorStateList?) { this.subtitleColor = subtitleColor }

    /**
     * Changing size reapplies margins and dimensions but does not recompute the rounded corner
     * radius; assign imageAppearance again afterwards to match the new size.
     */
    var imageSize: ImageSize = ImageSize.SMALL
        set(value) {
            field = value
            updateImageSize(field)
        }

    @JvmName("changeImageSize") fun setImageSize(imageSize: ImageSize) { this.imageSize = imageSize }

    var imageAppearance: ImageAppearance = ImageAppearance.SQUARE
        set(value) {
            field = value
            updateImageAppearance(field)
        }

    /**
     * Passes the enabled state to both text views so their state-based colors apply, and sets the
     * image to 40% opacity when disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.titleTextView.isEnabled = enabled
        binding.subtitleTextView.isEnabled = enabled
        if (enabled) {
            binding.imageView.alpha = 1.0f
        } else {
            binding.imageView.alpha = 0.4f
        }
    }

    /**
     * Each branch reads four margins plus a width and height from dimension resources.
     * getDimension returns pixels as a Float, and toInt truncates, so 12.75 px becomes 12. The
     * cast requires a ConstraintLayout parent.
     */
    private fun updateImageSize(imageSize: ImageSize) {
        when (imageSize) {
            ImageSize.SMALL -> {
                val constraintParams = binding.imageView.layoutParams as ConstraintLayout.LayoutParams
                constraintParams.setMargins(
                    binding.imageView.resources.getDimension(R.dimen.shapeable_image_view_small_margin_start)
                        .toInt(),
                    binding.imageView.resources.getDimension(R.dimen.shapeable_image_view_small_margin_top)
                        .toInt(),
                    binding.imageView.resources.getDimension(R.dimen.shapeable_image_view_small_margin_end)
                        .toInt(),
                    binding.imageView.resources.getDimension(R.dimen.shapeable_image_view_small_margin_bottom)
                        .toInt()
                )
                constraintParams.width =
                    binding.imageView.resources.getDimension(R.dimen.shapeable_image_view_small_width).toInt()
                constraintParams.height =
                    binding.imageView.resources.getDimension(R.dimen.shapeable_image_view_small_height).toInt()
                // Reassigning the params and requesting layout makes the image view remeasure with
                // the new size.
                binding.imageView.layoutParams = constraintParams
                binding.imageView.requestLayout()
            }
            ImageSize.MEDIUM -> {
                val constraintParams = binding.imageView.layoutParams as ConstraintLayout.LayoutParams
                constraintParams.setMargins(
                    binding.imageView.resources.getDimension(R.dimen.shapeable_image_view_medium_margin_start)
                        .toInt(),
                    binding.imageView.resources.getDimension(R.dimen.shapeable_image_view_medium_margin_top)
                        .toInt(),
                    binding.imageView.resources.getDimension(R.dimen.shapeable_image_view_medium_margin_end)
                        .toInt(),
                    binding.imageView.resources.getDimension(R.dimen.shapeable_image_view_medium_margin_bottom)
                        .toInt()
                )
                constraintParams.width =
                    binding.imageView.resources.getDimension(R.dimen.shapeable_image_view_medium_width).toInt()
                constraintParams.height =
                    binding.imageView.resources.getDimension(R.dimen.shapeable_image_view_medium_height).toInt()
                binding.imageView.layoutParams = constraintParams
                binding.imageView.requestLayout()
            }
            ImageSize.LARGE -> {
                val constraintParams = binding.imageView.layoutParams as ConstraintLayout.LayoutParams
                constraintParams.setMargins(
                    binding.imageView.resources.getDimension(R.dimen.shapeable_image_view_large_margin_start)
                        .toInt(),
                    binding.imageView.resources.getDimension(R.dimen.shapeable_image_view_large_margin_top)
                        .toInt(),
                    binding.imageView.resources.getDimension(R.dimen.shapeable_image_view_large_margin_end)
                        .toInt(),
                    binding.imageView.resources.getDimension(R.dimen.shapeable_image_view_large_margin_bottom)
                        .toInt()
                )
                constraintParams.width =
                    binding.imageView.resources.getDimension(R.dimen.shapeable_image_view_large_width).toInt()
                constraintParams.height =
                    binding.imageView.resources.getDimension(R.dimen.shapeable_image_view_large_height).toInt()
                binding.imageView.layoutParams = constraintParams
                binding.imageView.requestLayout()
            }
        }
    }

    /**
     * Square uses one fixed radius. Rounded chooses a radius by reading the imageSize property,
     * not a parameter, so the result depends on the size already set.
     */
    private fun updateImageAppearance(imageAppearance: ImageAppearance) {
        when (imageAppearance) {
            ImageAppearance.SQUARE -> {
                val radius = resources.getDimension(R.dimen.shapeable_image_view_square_radius)
                // toBuilder keeps the model's other settings and replaces only the four corner
                // sizes.
                binding.imageView.shapeAppearanceModel = binding.imageView.shapeAppearanceModel
                    .toBuilder()
                    .setAllCornerSizes(radius)
                    .build()
            }
            ImageAppearance.ROUNDED -> {
                when (imageSize) {
                    ImageSize.SMALL -> {
                        val radius =
                            resources.getDimension(R.dimen.shapeable_image_view_small_rounded_radius)
                        binding.imageView.shapeAppearanceModel = binding.imageView.shapeAppearanceModel
                            .toBuilder()
                            .setAllCornerSizes(radius)
                            .build()
                    }
                    ImageSize.MEDIUM -> {
                        val radius =
                            resources.getDimension(R.dimen.shapeable_image_view_medium_rounded_radius)
                        binding.imageView.shapeAppearanceModel = binding.imageView.shapeAppearanceModel
                            .toBuilder()
                            .setAllCornerSizes(radius)
                            .build()
                    }
                    ImageSize.LARGE -> {
                        // Half of the large width, so a 64 px width gives a 32 px radius on every
                        // corner.
                        val radius =
                            resources.getDimension(R.dimen.shapeable_image_view_large_width) / 2
                        binding.imageView.shapeAppearanceModel = binding.imageView.shapeAppearanceModel
                            .toBuilder()
                            .setAllCornerSizes(radius)
                            .build()
                    }
                }
            }
        }
    }

    init {
        // Resolves values from the XML attributes, then from the default style attribute, with no
        // default style resource. The TypedArray is recycled right after reading because Android
        // pools these arrays.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MaterialCardHeader,
            defStyleAttr,
            0
        ).apply {
            setAttributes(this)
            recycle()
        }
    }

    private fun setAttributes(typedArray: TypedArray) {
        // Size is read and applied before appearance because the rounded radius depends on it.
        val imageSizeAttribute = typedArray.getInt(
            R.styleable.MaterialCardHeader_shapeableImageSize,
            DEFAULT_NO_RESOURCE_ID
        )
        // Codes outside 0..2 fall back to 0. A missing attribute returns the -1 sentinel, so -1
        // becomes 0 and then SMALL.
        val selectedImageSize = if (imageSizeAttribute in 0..2) {
            imageSizeAttribute
        } else {
            0
        }
        // Assigning through the property runs updateImageSize immediately.
        imageSize = ImageSize.codeOf(selectedImageSize)

        val imageAppearanceAttribute = typedArray.getInt(
            R.styleable.MaterialCardHeader_shapeableImageAppearance,
            DEFAULT_NO_RESOURCE_ID
        )
        // Any value other than 0 or 1, including the absent -1, becomes SQUARE.
        val selectedImageAppearance = if (imageAppearanceAttribute in 0..1) {
            imageAppearanceAttribute
        } else {
            0
        }
        // Runs updateImageAppearance, which uses the imageSize assigned just above.
        imageAppearance = ImageAppearance.codeOf(selectedImageAppearance)

        val imageSourceAttribute = typedArray.getResourceId(
            R.styleable.MaterialCardHeader_shapeableImageSrc,
            DEFAULT_NO_RESOURCE_ID
        )
        imageDrawable = if (imageSourceAttribute != DEFAULT_NO_RESOURCE_ID) {
            // Loaded with a null theme, so theme attributes inside the drawable are not resolved.
            resources.getDrawable(imageSourceAttribute, null)
        } else {
            null
        }

        val cardTitleAttribute = typedArray.getResourceId(
            R.styleable.MaterialCardHeader_titleText,
            DEFAULT_NO_RESOURCE_ID
        )
        title = if (cardTitleAttribute != DEFAULT_NO_RESOURCE_ID) {
            // The text comes from getTranslation given the string resource id, not from the
            // TypedArray's own string value.
            getTranslation(context, cardTitleAttribute)
        } else {
            null
        }

        val cardTitleColorAttribute = typedArray.getResourceId(
            R.styleable.MaterialCardHeader_titleTextColor,
            DEFAULT_NO_RESOURCE_ID
        )
        titleColor = if (cardTitleColorAttribute != DEFAULT_NO_RESOURCE_ID) {
            // A single-color list shows the same color in every state, including disabled.
            ColorStateList.valueOf(ContextCompat.getColor(context, cardTitleColorAttribute))
        } else {
            null
        }

        val cardSubtitleAttribute = typedArray.getResourceId(
            R.styleable.MaterialCardHeader_subtitleText,
            DEFAULT_NO_RESOURCE_ID
        )
        subtitle = if (cardSubtitleAttribute != DEFAULT_NO_RESOURCE_ID) {
            getTranslation(context, cardSubtitleAttribute)
        } else {
            null
        }

        val cardSubtitleColorAttribute = typedArray.getResourceId(
            R.styleable.MaterialCardHeader_subtitleTextColor,
            DEFAULT_NO_RESOURCE_ID
        )
        subtitleColor = if (cardSubtitleColorAttribute != DEFAULT_NO_RESOURCE_ID) {
            ColorStateList.valueOf(ContextCompat.getColor(context, cardSubtitleColorAttribute))
        } else {
            null
        }
    }

    /**
     * The codes match the integer values of the shapeableImageSize attribute, which setAttributes
     * limits to 0..2.
     */
    enum class ImageSize(val code: Int) {
        SMALL(0),
        MEDIUM(1),
        LARGE(2);

        companion object {
            fun codeOf(code: Int): ImageSize {
                // Linear lookup by code; an unknown code returns SMALL instead of throwing.
                return values().find { item -> item.code == code } ?: SMALL
            }
        }
    }

    enum class ImageAppearance(val code: Int) {
        SQUARE(0),
        ROUNDED(1);

        companion object {
            fun codeOf(code: Int): ImageAppearance {
                // Linear lookup by code; an unknown code returns SQUARE instead of throwing.
                return values().find { item -> item.code == code } ?: SQUARE
            }
        }
    }

}
