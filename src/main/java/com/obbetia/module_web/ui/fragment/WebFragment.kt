/*
 * Shows a web page in a WebView that the fragment builds in code and adds to clWebRoot. The page
 * address is RetrofitClient's base URL plus the "web_url" argument. The WebView's client callbacks
 * push back and forward availability and the page title into WebFmViewModel's observable fields.
 * The view model's events come back here to move forward, swap the title and address, and open or
 * close the popup menu. onDestroyView dismisses the menu and then detaches and destroys the
 * WebView.
 */
package com.obbetia.module_web.ui.fragment

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.lib_base.data.net.RetrofitClient
import com.obbetia.module_web.BR
import com.obbetia.module_web.R
import com.obbetia.module_web.databinding.WebFragmentWebBinding
import com.obbetia.module_web.databinding.WebPopMenuBinding
import com.obbetia.module_web.viewmodel.WebFmViewModel
import com.obbetia.lib_base.R as BaseR

/**
 * @description 网页：打开 bundle 中 web_url 指向的页面，地址相对于服务地址
 **/
class WebFragment : BaseFragment<WebFragmentWebBinding, WebFmViewModel>() {

    /**
     * Set in initData. Any observer or back press that runs before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webView: WebView
    /**
     * Holds only the latest popup, so the dismiss event and onDestroyView can close it.
     */
    private var menuWindow: PopupWindow? = null

    override fun initContentView(): Int {
        return R.layout.web_fragment_web
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun useBaseLayout(): Boolean {
        return false
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initData() {
        // The pages pick their section from the part after "#", which needs JavaScript.
        webView = WebView(requireContext())
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Re-reads canGoBack and canGoForward on every history update, including updates after
            // goBack and goForward, so the toolbar flags follow the history list.
            override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                viewModel.canGoBackFlag.set(view.canGoBack())
                viewModel.canForwardFlag.set(view.canGoForward())
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                // Skips a title that arrives while the address field has focus, because that field
                // is showing the URL. Null and blank titles are ignored as well.
                if (!binding.etWeb.hasFocus() && !title.isNullOrBlank()) {
                    viewModel.tvTitle.set(title)
                }
            }
        }
        // The WebView sits under the app bar and scrolls with it.
        val params = CoordinatorLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.behavior = AppBarLayout.ScrollingViewBehavior()
        // Index 1 makes the WebView the second child of clWebRoot.
        binding.clWebRoot.addView(webView, 1, params)

        // A missing argument becomes an empty string, so only the base URL loads. No separator is
        // inserted between the two parts.
        val url = RetrofitClient.getBaseUrl() + (arguments?.getString("web_url") ?: "")
        // The title shows the URL until onReceivedTitle supplies a non-blank title.
        viewModel.tvTitle.set(url)
        webView.loadUrl(url)
    }

    override fun initViewObservable() {
        viewModel.uc.goForwardEvent.observe(this) { _: Void? ->
            if (webView.canGoForward()) {
                webView.goForward()
            }
        }

        // While the address field has focus it shows the page address, otherwise the page title.
        viewModel.uc.webLinkFocusEvent.observe(this) { hasFocus: Boolean? ->
            if (hasFocus == true) {
                viewModel.tvTitle.set(webView.url)
            } else {
                // Falls back to the URL when the title is null or blank.
                viewModel.tvTitle.set(webView.title?.takeIf { t -> t.isNotBlank() } ?: webView.url)
            }
        }

        viewModel.uc.menuClickEvent.observe(this) { _: Void? ->
            showMenu()
        }

        viewModel.uc.menuDismissEvent.observe(this) { _: Void? ->
            menuWindow?.dismiss()
        }
    }

    /**
     * Bottom menu with the page address: reload the page or close it.
     */
    private fun showMenu() {
        // Each call inflates a new binding and window. menuWindow is then pointed at the newest
        // one.
        val menuBinding = WebPopMenuBinding.inflate(layoutInflater)
        menuBinding.viewModel = viewModel
        // Ties the menu binding to the fragment's view lifecycle, so it stops observing once the
        // view is destroyed.
        menuBinding.lifecycleOwner = viewLifecycleOwner
        menuBinding.tvTitle.text = webView.url
        // The last argument makes the window focusable, so it takes key events such as back while
        // it shows.
        val window = PopupWindow(
            menuBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        // Gives the popup a transparent background.
        window.setBackgroundDrawable(ColorDrawable(0))
        menuBinding.glMenu.addView(menuItem(BaseR.drawable.ic_menu_refresh) {
            // Closes the menu before reloading, so the refreshed page is not covered.
            window.dismiss()
            webView.reload()
        })
        menuBinding.glMenu.addView(menuItem(BaseR.drawable.ic_menu_exit) {
            window.dismiss()
            viewModel.finish()
        })
        // Anchors the window to the fragment's root and places it at the bottom edge, at zero
        // offset.
        window.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
        menuWindow = window
    }

    private fun menuItem(icon: Int, onClick: () -> Unit): ImageView {
        // Each item is a square of this size with equal padding on all sides.
        val size = resources.getDimensionPixelSize(BaseR.dimen.common_48dp)
        val padding = resources.getDimensionPixelSize(BaseR.dimen.common_12dp)
        return ImageView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(size, size)
            setPadding(padding, padding, padding, padding)
            setImageResource(icon)
            setOnClickListener { onClick() }
        }
    }

    /**
     * The back key goes back in the page history first; the toolbar's back button always closes
     * the page.
     */
    override fun onBackPressedSupport(): Boolean {
        // Returns true when the back press was used for history, and false when the caller should
        // handle it.
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    override fun onDestroyView() {
        // Closes a popup that is still showing before its anchor view goes away.
        menuWindow?.dismiss()
        // Detaches the WebView from the view tree before destroy, which WebView requires.
        binding.clWebRoot.removeView(webView)
        webView.destroy()
        super.onDestroyView()
    }
}
