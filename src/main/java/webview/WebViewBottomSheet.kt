/*
 * A bottom sheet whose content is a WebView built in code. newInstance puts the address into the
 * arguments, and onViewCreated reads it back and loads it, adding https when no scheme is given.
 * onDestroyView drops the reference, so the WebView is not held past the sheet's view.
 */
package webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.base.BaseBottomSheet

/**
 * A bottom sheet that shows a web page in the app: the terms, the privacy policy, a campaign's
 * link. The page comes in the arguments ("extra.webview.url"); an address without a scheme is
 * opened over https.
 */
class WebViewBottomSheet : BaseBottomSheet() {

    var webView: WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = WebView(requireContext())
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to a
        // browser.
        view.webViewClient = WebViewClient()
        view.settings.javaScriptEnabled = true
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Kept in a field so onViewCreated can load into it; it is null before onCreateView and
        // after onDestroyView.
        webView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an address in the arguments, the sheet stays blank.
        val url = arguments?.getString(EXTRA_URL) ?: return
        webView?.loadUrl(withScheme(url))
    }

    override fun onDestroyView() {
        webView = null
        super.onDestroyView()
    }

    companion object {
        const val EXTRA_URL = "extra.webview.url"
        const val EXTRA_TYPE = "extra.webview.type"

        @JvmStatic
        fun withScheme(url: String): String =
            if (url.startsWith("http://") || url.startsWith("https://")) url else "https://$url"

        @JvmStatic
        fun newInstance(url: String): WebViewBottomSheet {
            val sheet = WebViewBottomSheet()
            val bundle = Bundle()
            bundle.putString(EXTRA_URL, url)
            bundle.putString(EXTRA_TYPE, "default")
            sheet.arguments = bundle
            return sheet
        }
    }
}
