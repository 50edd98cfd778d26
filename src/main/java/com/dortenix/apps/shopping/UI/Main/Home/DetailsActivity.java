/*
 * Shows a web page whose address and title arrive as intent extras, and gates a name-and-phone
 * form before moving on to UpdateActivity. onCreate configures the WebView and installs a client
 * that decides every navigation itself: tel: links go to the system dialer, http and https links
 * reload in the same view, and any other link is dropped. onClick handles the back button and the
 * submit button, and submit only proceeds when both text fields are non-empty.
 */
package com.dortenix.apps.shopping.UI.Main.Home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.UI.Basic.BasicActivity;

public class DetailsActivity extends BasicActivity {

    private WebView webView;
    private String urls;
    private EditText ed_name,ed_phone;

    private TextView tv_title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_down).setOnClickListener(this);

        setBarHeight();
        setBlackTextStatusBar(false);

        webView = findViewById(R.id.web);
        tv_title = findViewById(R.id.tv_title);
        ed_name = findViewById(R.id.ed_name);
        ed_phone = findViewById(R.id.ed_phone);

        webView.setInitialScale(100);
        // Registers this activity with page script under the name "native"; scripts can only reach
        // it because JavaScript is switched on just below.
        webView.addJavascriptInterface(this, "native");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        // With no cache, every load, including a reload of the same address, goes to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setAllowFileAccess(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");

        String title = getIntent().getStringExtra("title");
        urls = getIntent().getStringExtra("url");
        // DOM storage is enabled before loadUrl so the first page already has localStorage
        // available.
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl(urls);
        tv_title.setText(title);
        //设置Web视图
        webView.setWebViewClient(new WebViewClient() {

            //多页面在同一个WebView中打开，就是不新建activity或者调用系统浏览器打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Example: "tel:4001234567" is cut at index 4 to give "4001234567", which is
                // handed to the dialer.
                if (url.startsWith("tel:")){
                    String phone = url.substring(4);
                    CallPhone(phone);
                }else if (isWebUrl(url)) {
                    view.loadUrl(url);
                }
                // Returning true for every URL means the WebView never navigates on its own, so a
                // scheme that is neither tel nor http(s), such as mailto:, does nothing.
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call.
     */
    private void CallPhone(String phone) {//拨打电话
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_down:
                String name = ed_name.getText().toString();
                String phone = ed_phone.getText().toString();
                // TextUtils.isEmpty only checks for zero length, so a field that holds only spaces
                // passes.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
                    showToast("请将资料填写完整");
                } else {
                    startActivity(new Intent(this, UpdateActivity.class));
                    // Finishing after the start means Back from UpdateActivity does not return to
                    // this form.
                    finish();
                }
                break;
        }
    }
}
