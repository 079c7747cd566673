/*
 * Loads the page named by the url intent extra into a WebView, and shows an optional title extra
 * in the toolbar. JavaScript is turned on, zoom is turned off and long clicks are consumed.
 * MyWebViewClient only logs load, HTTP and SSL errors through LogUtil and leaves URL loading to
 * the default WebViewClient behaviour. The back key first walks back through the WebView's history
 * and reaches the activity only when there is no earlier page. The toolbar back button always
 * finishes at once.
 */
package com.bravofen.dunmi.activity

import android.app.Activity
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import com.bravofen.dunmi.R
import com.bravofen.dunmi.utils.LogUtil

class WebViewActivity : BaseActivity(), View.OnClickListener {

    /**
     * Two entries are paths with no scheme or host and two are full https URLs; onCreate does not
     * read them and loads only what arrives in the url extra.
     */
    companion object{
        const val PRIVACY_URL = "v1/instruction/privacy"
        const val AGREEMENT_URL = "v1/instruction/agreement"
        const val COMMON_QUESTIONS_URL = "https://static.provider.example/x301/qa.html"
        const val SETUP_URL = "https://static.provider.example/x301/345.mp4"
    }

    class MyWebViewClient(val activity: Activity) : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }


        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            LogUtil.e("WebViewActivity", "onReceivedError")
        }


        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            // statusCode is read through a safe call, so a null response logs the text null where
            // the code would be.
            LogUtil.e("WebViewActivity", "onReceivedHttpError ${errorResponse?.statusCode}")
        }


        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            LogUtil.e("WebViewActivity", "onReceivedSslError")
        }


        /**
         * The four-argument overload is the older error callback; its message ends in old to tell
         * it apart from the request-based overload above.
         */
        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            LogUtil.e("WebViewActivity", "onReceivedError old")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        val title = intent.getStringExtra("title")
        // The title is set only when the extra is non-empty; otherwise tvTitle keeps the text the
        // layout supplies.
        if (!TextUtils.isEmpty(title))findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<ImageView>(R.id.btBack).setOnClickListener(this)
        val url = intent.getStringExtra("url")


        // The settings and the client are applied before loadUrl, so the first page load already
        // runs with them.
        setWebViewSettings()

        findViewById<WebView>(R.id.webView).webViewClient = MyWebViewClient(this)
        findViewById<WebView>(R.id.webView).loadUrl(url)

    }

    override fun onClick(v: View) {
        if (v === findViewById<ImageView>(R.id.btBack)) {
            finish()
        }

    }

    private fun setWebViewSettings() {
        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView).settings.builtInZoomControls = false
        findViewById<WebView>(R.id.webView).settings.setSupportZoom(false)
        findViewById<WebView>(R.id.webView).settings.displayZoomControls = false
        // Consume long clicks so the page shows no selection or context menu
        findViewById<WebView>(R.id.webView).setOnLongClickListener(View.OnLongClickListener { true })
    }


    /**
     * Consumes the back key only while the WebView has history to go back to; on the first page it
     * returns super's result and the activity handles back as usual.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && findViewById<WebView>(R.id.webView).canGoBack()) {
            findViewById<WebView>(R.id.webView).goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
