/*
 * Shows a web page full screen, loading the address from the launching intent's "url" extra once
 * in onCreate, with JavaScript and DOM storage turned on.
 */
package com.dortenix.apps.shopping.UI.Splash;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.UI.Basic.BasicActivity;

/** Shows the "url" extra full screen; links open inside. */
public class WebViewActivity extends BasicActivity {

    private WebView web;

    /**
     * The layout must be set before findViewById, or the WebView lookup returns null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        setBarHeight();
        web = findViewById(R.id.web);
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Setting any WebViewClient keeps navigation inside this WebView.
        web.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        web.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
    }
}
