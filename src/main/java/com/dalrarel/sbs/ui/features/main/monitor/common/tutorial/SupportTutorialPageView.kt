/*
 * Base frame for a tutorial page that inflates a shared layout with a title, an animated image and
 * action and back buttons, then lets each subclass add its own content through bindInParentLayout
 * during construction. The title, image and button texts may come from XML attributes or be set
 * later in code. In both cases the property setters push the value straight into the bound views.
 * Click handlers are attached when the view joins a window and call whichever callback is set at
 * click time.
 */
package com.dalrarel.sbs.ui.features.main.monitor.common.tutorial

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.core.extension.setTextNullOrEmpty
import com.dalrarel.common.ui.core.platform.utils.OneClickListener
import com.dalrarel.common.ui.utils.CustomViewBinding
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.SupportTutorialPageViewLayoutBinding

abstract class SupportTutorialPageView<VB : ViewBinding> @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs), CustomViewBinding<SupportTutorialPageViewLayoutBinding> {

    // Types Definition
    //
    companion object {
        /**
         * Sentinel for an absent resource: the default for getResourceId lookups and the resting
         * value of pageImage.
         */
        const val DEFAULT_NO_RESOURCE_ID = -1
    }


    //
    // Attributes
    //
    protected lateinit var tutorialPageBinding: VB
    /**
     * Property initializers run before the init block, so the shared layout is inflated and
     * attached to this frame before bindInParentLayout and the attribute setters touch it.
     */
    override val binding: SupportTutorialPageViewLayoutBinding =
            SupportTutorialPageViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)


    // Properties
    var onPageBackButtonClicked: (() -> Unit)? = null
    /**
     * Given a different JVM name because the property's generated setter would otherwise have the
     * same signature.
     */
    @JvmName("changeOnPageBackButtonClicked") fun setOnPageBackButtonClicked(action: () -> Unit) { onPageBackButtonClicked = action }
    var onPageButtonClicked: (() -> Unit)? = null
    @JvmName("changeOnPageButtonClicked") fun setOnPageButtonClicked(action: () -> Unit) { onPageButtonClicked = action }
    var pageTitle: String? = null
            set(value) {
                field = value
                updatePageTitle()
            }

    /**
     * The setter loads an image only for a real resource id; assigning the sentinel leaves
     * whatever image is already shown.
     */
    var pageImage: Int = DEFAULT_NO_RESOURCE_ID
            set(value) {
                field = value
                if (value != DEFAULT_NO_RESOURCE_ID) {
                    updatePageImage()
                }
            }
    var pageButtonText: String? = null
            set(value) {
                field = value
                updatePageButtonText()
            }
    var pageBackButtonText: String? = null
            set(value) {
                field = value
                updatePageBackButtonText()
            }
    /**
     * The setter runs only on assignment, so the button keeps its layout's enabled state until
     * this is set.
     */
    var pageButtonEnabled: Boolean = false
            set(value) {
                field = value
                updatePageButtonStatus()
            }
    var pageErrorMessage: String? = null
            set(value) {
                field = value
                updatePageErrorMessage()
            }


    //
    // Init invocations
    //
    init {
        // Runs inside the base constructor, before any subclass property initializers, so an
        // override cannot rely on its own class's fields being initialized yet.
        bindInParentLayout()

        // Associate the styled attributes
        val ta: TypedArray =
                context.theme.obtainStyledAttributes(
                        attrs, R.styleable.SupportTutorialPageView,
                        defStyleAttr, 0)

        setAttributes(ta)
        // The TypedArray must be recycled once read, and it is only read by setAttributes above.
        ta.recycle()

        pageImage = DEFAULT_NO_RESOURCE_ID
    }


    //
    // Lifecycle
    //
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Listeners are reattached on every attach to a window; a subclass that overrides
        // onConfigureView must call super to keep both buttons working.
        onConfigureView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }


    // Create abstract method
    //
    abstract fun bindInParentLayout()


    //
    // Public methods
    //
    open fun onConfigureView() {
        // Associate the interactor method to the action button clicked
        findViewById<Button>(R.id.pageButton)?.setOnClickListener(object : OneClickListener() {
            override fun oneClick(v: View) {
                // Reads the callback at click time, so one assigned after attach still applies; if
                // it is null, the click does nothing.
                onPageButtonClicked?.invoke()
            }
        })

        // Associate the interactor method to the back button clicked
        findViewById<Button>(R.id.pageBackButton)?.setOnClickListener(object : OneClickListener() {
            override fun oneClick(v: View) {
                onPageBackButtonClicked?.invoke()
            }
        })

    }


    //
    // Public Methods
    //
    open fun updatePageErrorMessage() {
    }


    //
    // Private methods
    //
    private fun updatePageTitle() {
        this.binding.pageTitleTextView.setTextNullOrEmpty(pageTitle)
    }

    private fun updatePageImage() {
        // Loads the resource id as an animated GIF into the page image view, so the resource must
        // be a GIF.
        Glide.with(this.context).asGif().load(pageImage).into(this.binding.pageImageView)
    }

    private fun updatePageButtonText() {
        this.binding.pageButton.text = pageButtonText
    }

    private fun updatePageBackButtonText() {
        this.binding.pageBackButton.text = pageBackButtonText
    }

    private fun updatePageButtonStatus() {
        this.binding.pageButton.isEnabled = pageButtonEnabled
    }

    private fun setAttributes(ta: TypedArray) {
        // Each attribute is applied only when present in XML; assigning through the property
        // setters updates the matching view immediately.
        ta.getResourceId(R.styleable.SupportTutorialPageView_pageTitle, DEFAULT_NO_RESOURCE_ID).let {
            if (it != DEFAULT_NO_RESOURCE_ID) {
                // Associate the attribute in the XML
                pageTitle = context.getTranslation(it)
            }
        }

        // An image id found here goes through the pageImage setter and is loaded at once.
        ta.getResourceId(R.styleable.SupportTutorialPageView_pageImage, DEFAULT_NO_RESOURCE_ID).let {
            if (it != DEFAULT_NO_RESOURCE_ID) {
                // Associate the attribute in the XML
                pageImage = it
            }
        }

        ta.getResourceId(R.styleable.SupportTutorialPageView_pageButtonText, DEFAULT_NO_RESOURCE_ID).let {
            if (it != DEFAULT_NO_RESOURCE_ID) {
                // Associate the attribute in the XML
                pageButtonText = context.getTranslation(it)
            }
        }

        ta.getResourceId(R.styleable.SupportTutorialPageView_pageBackButtonText, DEFAULT_NO_RESOURCE_ID).let {
            if (it != DEFAULT_NO_RESOURCE_ID) {
                // Associate the attribute in the XML
                pageBackButtonText = context.getTranslation(it)
            }
        }
    }

}
