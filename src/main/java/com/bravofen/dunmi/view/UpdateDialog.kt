/*
 * An update prompt dialog. setUpdateData must be called before the dialog is first shown, because
 * onCreate loads updateInfo as HTML into the WebView and the confirm button opens downloadUrl in a
 * Custom Tab. After each page load, MyWebViewClient asks the page's getHeight() script for its
 * content height and grows the root layout to fit, up to MAX_HEIGHT. Load, HTTP and SSL errors
 * dismiss the dialog, and onStop blanks the WebView and clears its history.
 */
package com.bravofen.dunmi.view

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.bravofen.dunmi.ApplicationHolder
import com.bravofen.dunmi.R
import com.bravofen.dunmi.utils.DpUtil
import com.bravofen.dunmi.utils.ToastUtil

class UpdateDialog(cx : Context) : Dialog(cx, R.style.DialogUpdate){

    companion object {
        private const val TAG = "WebViewDialog"

        /**
         * h is compared with this in pixels, not dp, so the cap is 600 px whatever the screen
         * density.
         */
        private const val MAX_HEIGHT = 600
    }

    /**
     * Both stay null until setUpdateData runs, and they are read only in onCreate and in the
     * confirm click.
     */
    private var updateInfo : String? = null
    private var downloadUrl : String? = null

    fun setUpdateData(infoData : String, downloadUrl : String){
        this.updateInfo = infoData
        this.downloadUrl = downloadUrl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_update)

        //支持javascript
        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        // 不使用内置缩放控件
        findViewById<WebView>(R.id.webView).settings.builtInZoomControls = false
        // 不支持缩放
        findViewById<WebView>(R.id.webView).settings.setSupportZoom(false)
        // 不显示缩放控件
        findViewById<WebView>(R.id.webView).settings.displayZoomControls = false

        //屏蔽长按
        findViewById<WebView>(R.id.webView).setOnLongClickListener { v -> true }

        // The client gets the root layout so it can resize it, and the dialog so it can dismiss it
        // on errors.
        findViewById<WebView>(R.id.webView).webViewClient = MyWebViewClient(findViewById<RelativeLayout>(R.id.rootView),this)

        //加载需要显示的网页
        findViewById<WebView>(R.id.webView).loadData(updateInfo,"text/html","utf-8")

        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            this.dismiss()
        }

        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // A failure while parsing or launching, such as a null downloadUrl or no app to open
            // it, shows a retry toast and leaves the dialog open.
            try {
                val customTabsIntent = CustomTabsIntent.Builder()
                    .setToolbarColor(ContextCompat.getColor(context, R.color.custom_green))
                    .build()
                customTabsIntent.launchUrl(context, Uri.parse(downloadUrl))
            }catch (e : Exception){
                e.printStackTrace()
                ToastUtil.send("获取更新失败，请重试")
            }
        }

    }

    override fun onStop() {
        super.onStop()
        //Clear the WebView content and history
        findViewById<WebView>(R.id.webView).loadDataWithBaseURL(null,"","text/html", "utf-8",null);
        // onCreate runs only once per dialog instance, so showing the same instance again after
        // this leaves the WebView blank.
        findViewById<WebView>(R.id.webView).clearHistory()
    }

    class MyWebViewClient(val rootView : RelativeLayout, val dialog: Dialog) : WebViewClient(){
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            Log.e("WebViewDialog","shouldOverrideUrlLoading")
            // Returning the default lets the WebView follow links itself.
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Log.e("WebViewDialog","onPageFinished")
            if (view != null) {
                // The loaded HTML must define getHeight(). The result arrives as a JSON string,
                // which is "null" when the function is missing or returns nothing.
                view.evaluateJavascript("javascript:getHeight()", object : ValueCallback<String> {
                    override fun onReceiveValue(s: String?) {
                        //this is the height of web page
                        Log.e("WebViewDialog","getHeight="+s+" webView.height="+view.measuredHeight)
                        if(!TextUtils.equals(s,"null")) {
                            Log.e("WebViewDialog","DpUtil="+ DpUtil.dpToPx(Integer.valueOf(s)))

                            // Converts the dp height to pixels; for example, 200 at density 3
                            // gives h = 600.
                            val h = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                Integer.valueOf(s) * 1.0f, ApplicationHolder.applicationContext.resources.displayMetrics).toInt()

                            Log.e("WebViewDialog","TypedValue.applyDimension="+ h)

                            //Since the height obtained from js is the web page height,
                            // the actually displayed height cannot be greater than the height of the WebView, that is, the height of the dialog.
                            // In this case, the dialog height needs to be adjusted
                            if (h > view.measuredHeight && h < MAX_HEIGHT) {
                                // Grows the root by the overflow: with a measured height of 400
                                // and h of 500, the root gets 100 px taller. When h is at most the
                                // measured height, nothing changes, so the dialog never shrinks.
                                val layoutParams = rootView.layoutParams
                                layoutParams.height += h - view.measuredHeight
                                rootView.layoutParams = layoutParams
                            } else if (h >= MAX_HEIGHT) {
                                // Above the cap, the growth stops at MAX_HEIGHT: with a measured
                                // height of 400 and h of 900, the root grows by 200 px.
                                val layoutParams = rootView.layoutParams
                                layoutParams.height += MAX_HEIGHT - view.measuredHeight
                                rootView.layoutParams = layoutParams
                            }
                        }
                    }
                })
            }
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
            Log.e("WebViewDialog","onLoadResource")
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // Any SSL error closes the dialog instead of showing the page.
            dialog.dismiss()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            // This is called for subresources as well as the main page, so one failed image is
            // enough to close the dialog.
            dialog.dismiss()
        }

        /**
         * This is the older overload, used on API levels below 23, with the same effect.
         */
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            dialog.dismiss()
        }

        override fun onReceivedHttpError(view: WebView?,request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            // An HTTP status of 400 or more on any resource also closes the dialog.
            dialog.dismiss()
        }
    }

}
