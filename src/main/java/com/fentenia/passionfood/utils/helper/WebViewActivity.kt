/*
 * Shows a web page inside the app. onCreate reads the title, the zoom flag and the URL from the
 * launching intent's extras, and loads that URL into the layout's WebView. onKeyDown sends the
 * hardware back key through the page history first.
 */
package com.fentenia.passionfood.utils.helper

import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import android.webkit.WebViewClient

import com.fentenia.passionfood.R
import com.fentenia.passionfood.base.BaseActivity
import com.fentenia.passionfood.utils.ActionBarCallback
import com.fentenia.passionfood.utils.customActionBar

class WebViewActivity : BaseActivity() {
    private lateinit var webView: WebView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.webview_tracking_order)
        webView = findViewById(R.id.webView_tracking)
        // The action bar and the page load are set up only when the intent carries extras; without
        // them the WebView stays empty.
        if (intent.extras != null) {
            // If the title extra is missing, the app name is shown instead.
            val title = intent.getStringExtra("TitleWebView") ?: this.getString(R.string.app_name)

            this.customActionBar(
                title,
                true,
                object : ActionBarCallback {
                    override fun onTapBack() {
                        onBackPressed()

                    }

                    override fun onTapOptionMenu() {
                    }
                }
            )
            webView.settings.javaScriptEnabled = true
            // A plain WebViewClient makes link navigation load inside this WebView instead of
            // passing the URL to another app.
            webView.webViewClient = WebViewClient()
            val zoom = intent.getBooleanExtra("IsZoomWebView", false)
            webView.settings.builtInZoomControls = zoom
            val urlTracking = intent.getStringExtra("TrackingOrder")
            webView.loadUrl(urlTracking)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back goes one page back and consumes the key while the WebView has history; with no
        // history the activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack()
                return true
            }
            this.finish()
        }
        return super.onKeyDown(keyCode, event)
    }
}
