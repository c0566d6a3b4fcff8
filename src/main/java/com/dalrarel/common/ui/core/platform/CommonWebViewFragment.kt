/*
 * Shows either a remote page or an HTML string in a WebView, with an optional heading above it.
 * newInstance stores the body and title in the arguments. onViewCreated reads them, configures the
 * WebView, then loads the body as a URL when it is http or https, and otherwise as HTML against a
 * brand-specific base URL. Links the user follows are handed to external apps, and main-frame load
 * failures show a bundled error page. MyChrome moves custom views into the activity's decor view
 * full screen, unlocking rotation and hiding the system bars until the view is dismissed.
 */
package com.dalrarel.common.ui.core.platform

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.brand.IBrandsUrlConfigure
import com.dalrarel.common.ui.core.platform.component.SupportWebView
import com.dalrarel.common.ui.databinding.CommonWebViewFragmentLayoutBinding
import com.dalrarel.common.utils.ServiceLocator

class CommonWebViewFragment :
    SupportFragment<CommonWebViewFragmentLayoutBinding>() {

    /**
     * Holds the custom view shown by MyChrome, or null when none is showing. While it is non-null,
     * further show requests are rejected.
     */
    private var fullScreenView: View? = null
    /**
     * Filled from the host activity in onAttach when the activity implements the interface. It is
     * passed to the WebView only once, in configureWebView, so setting it after that does not
     * reach the WebView.
     */
    var listener: SupportWebView.OnWebViewListener? = null
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CommonWebViewFragmentLayoutBinding
        get() = CommonWebViewFragmentLayoutBinding::inflate

    /**
     * Looked up in ServiceLocator by the interface's class string on first use, not when the
     * fragment is built.
     */
    private val applicationAware: IApplicationAware by lazy {
        (ServiceLocator[IApplicationAware::class.toString()] as IApplicationAware)
    }

    private val brandsUrlConfigure: IBrandsUrlConfigure by lazy {
        (ServiceLocator[IBrandsUrlConfigure::class.toString()] as IBrandsUrlConfigure)
    }
    /**
     * Bundled page loaded in place of the content when the main frame fails with a connection or
     * HTTP error.
     */
    private val ERROR_LEGAL_CONTENT = "file:///android_asset/web/error_load_legal_content.html"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SupportWebView.OnWebViewListener) {
            listener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing key gives an empty body, which is neither an http nor an https URL, so it
        // takes the HTML branch.
        val body = requireArguments().getString(ARG_CONTENT_BODY, "")
        val title = requireArguments().getString(ARG_CONTENT_TITLE, "")
        // newInstance stores a null title when none is given. getString then returns the empty
        // default, so the heading is hidden.
        if (title.isNullOrEmpty()) {
            binding.mainTitle.visibility = View.GONE
        } else {
            binding.mainTitle.text = title
        }
        // Settings and clients are installed before anything is loaded, so the first load already
        // uses them.
        configureWebView()
        if (URLUtil.isHttpUrl(body) || URLUtil.isHttpsUrl(body)) {
            binding.webView.loadUrl(body)

        } else {
            // Without a placeholder nothing is loaded and the WebView stays blank. Otherwise the
            // placeholder in the assets base URL is replaced by the brand's baseUrl, falling back
            // to defaultUrlPlaceholder and then localhost. The body is then rendered as UTF-8 HTML
            // with that base, so relative links in it resolve against it.
            brandsUrlConfigure.urlPlaceholder?.let {
                binding.webView.loadDataWithBaseURL(
                    applicationAware.webViewAssetsBaseUrl.replace(
                        it,
                        brandsUrlConfigure.baseUrl
                            ?: brandsUrlConfigure.defaultUrlPlaceholder ?: "localhost"
                    ),
                    body,
                    "text/html",
                    "utf-8",
                    null
                );
            }
        }

    }

    companion object {
        const val ARG_CONTENT_BODY = "CommonWebView:body"
        const val ARG_CONTENT_TITLE = "CommonWebView:title"

        @JvmStatic
        fun newInstance(
            title: String? = null,
            body: String,
        ): CommonWebViewFragment {
            // Arguments survive fragment re-creation, so body and title travel in the Bundle
            // rather than in fields.
            return CommonWebViewFragment().also {
                it.arguments = Bundle().apply {
                    putString(ARG_CONTENT_BODY, body)
                    putString(ARG_CONTENT_TITLE, title)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Sets portrait each time the fragment stops, including when onShowCustomView unlocked
        // rotation and the custom view was never hidden.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    private fun configureWebView() {
        binding.webView.let {
            val settingsWebView = it.settings
            settingsWebView.javaScriptEnabled = true
            settingsWebView.domStorageEnabled = true

            settingsWebView.builtInZoomControls = true
            settingsWebView.setSupportZoom(true)

            settingsWebView.displayZoomControls = false

            // Together with useWideViewPort and an initial scale of 1 percent, the page starts
            // zoomed out so its full width fits the view.
            settingsWebView.loadWithOverviewMode = true;
            settingsWebView.useWideViewPort = true;
            it.setInitialScale(1);
            settingsWebView.allowFileAccessFromFileURLs = false
            settingsWebView.allowFileAccess = true
            settingsWebView.allowUniversalAccessFromFileURLs = false
            it.setPadding(0, 0, 0, 0)
            it.isVerticalScrollBarEnabled = false
            it.isHorizontalScrollBarEnabled = false
            it.isScrollContainer = false
            it.isVerticalScrollBarEnabled = false
            it.isHorizontalScrollBarEnabled = false
            // Created during onViewCreated, so MyChrome records the activity's orientation and
            // system UI flags as they are at this point.
            it.webChromeClient = MyChrome()
            it.webViewClient = object : WebViewClient() {

                // every link is opened outside the app
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // Every navigation goes to an external ACTION_VIEW activity. Returning true
                    // keeps the current page. If no app handles the URI, nothing is opened.
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString()))

                    try {
                        requireActivity().startActivity(i)
                    } catch (e: ActivityNotFoundException) {
                    }
                    return true
                }

                // Same hand-off to an external app, for platforms that call the String form
                // instead of the request form.
                override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        requireActivity().startActivity(i)
                    } catch (e: ActivityNotFoundException) {
                    }
                    return true
                }

                override fun onReceivedError(
                    webView: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    super.onReceivedError(webView, request, error);
                    // Only main-frame failures swap in the error page. A failed image or script
                    // leaves the loaded page in place.
                    if (request.isForMainFrame) {
                        webView.loadUrl(ERROR_LEGAL_CONTENT)
                    }
                }

                override fun onReceivedHttpError(
                    webView: WebView,
                    request: WebResourceRequest,
                    errorResponse: WebResourceResponse
                ) {
                    super.onReceivedHttpError(webView, request, errorResponse);

                    // HTTP error statuses on the main document are handled the same way as
                    // connection failures.
                    if (request.isForMainFrame) {
                        webView.loadUrl(ERROR_LEGAL_CONTENT)
                    }
                }

            }
            binding.webView.listener = listener
        }
    }

    /**
     * Full-screen handler for custom views. It keeps the callback so the WebView can be told when
     * the view goes away, and it restores the saved orientation and system UI flags on hide.
     */
    private inner class MyChrome : WebChromeClient() {
        private var mCustomViewCallback: CustomViewCallback? = null
        private val mOriginalOrientation: Int
        private val mOriginalSystemUiVisibility: Int

        init {
            mOriginalOrientation = requireActivity().requestedOrientation
            mOriginalSystemUiVisibility = requireActivity().window.decorView.systemUiVisibility
        }

        override fun onShowCustomView(view: View?, callback: CustomViewCallback) {
            // if a view already exists then immediately terminate the new one
            if (fullScreenView != null) {
                callback.onCustomViewHidden()
                return
            }
            super.onShowCustomView(view, callback)

            // Stored so onHideCustomView can tell the WebView that the view is gone.
            mCustomViewCallback = callback
            fullScreenView = view
            // Lets the device rotate freely while the view is full screen. Rotation goes back to
            // the saved orientation on hide, and to portrait in onStop.
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            (requireActivity().window.decorView as FrameLayout).addView(
                fullScreenView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            hideSystemUI()
        }

        override fun onHideCustomView() {
            super.onHideCustomView()
            // Removing the view and restoring the orientation happen only when the decor view is a
            // FrameLayout.
            if (requireActivity().window.decorView is FrameLayout) {
                val localFrameLayout: FrameLayout =
                    requireActivity().window.decorView as FrameLayout
                localFrameLayout.removeView(fullScreenView)
                requireActivity().requestedOrientation = mOriginalOrientation
            }
            // Clearing the callback after calling it means a later hide does not report the same
            // view a second time.
            if (mCustomViewCallback != null) {
                mCustomViewCallback!!.onCustomViewHidden()
                mCustomViewCallback = null
            }
            fullScreenView = null
            // On Android R and later, showSystemUI ignores the saved flags and simply shows the
            // bars again.
            showSystemUI(mOriginalSystemUiVisibility)
        }
    }

    //hides the navigation and status bars
    private fun hideSystemUI() {
        // From Android R the insets controller is used. Older releases set the system UI
        // visibility flags directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false);
            WindowInsetsControllerCompat(
                requireActivity().window,
                requireActivity().window.decorView
            ).let { controller ->
                controller.hide(WindowInsetsCompat.Type.systemBars())
                // Hidden bars reappear briefly on a swipe from the screen edge and then hide
                // again.
                controller.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            // IMMERSIVE keeps the bars hidden while the user interacts. The LAYOUT flags lay the
            // content out as if the bars were absent, so it does not jump when they toggle.
            requireActivity().window.decorView.systemUiVisibility =
                ((View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        or View.SYSTEM_UI_FLAG_IMMERSIVE)
                        )
        }
    }

    //shows the navigation and status bars
    private fun showSystemUI(mySystemUiVisibility: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Gives the window back the system-bar insets that hideSystemUI turned off.
            WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true);
            WindowInsetsControllerCompat(
                requireActivity().window,
                requireActivity().window.decorView
            ).show(WindowInsetsCompat.Type.systemBars())
        } else {
            // Restores the flags captured when MyChrome was built, keeping the layout extended
            // under the navigation bar.
            requireActivity().window.decorView.systemUiVisibility =
                mySystemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }
    }
}
