/*
 * Checks that WebViewActivity loads the URL from its url extra into the web view with id web;
 * Robolectric's WebView shadow reports the last URL passed to loadUrl.
 */
package com.dortenix.apps.shopping.UI.Splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dortenix.apps.shopping.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Test
    public void showsTheUrlExtra() {
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", "https://m.example/app")).setup().get();
        // getLastLoadedUrl gives the URL from the most recent loadUrl call on that view.
        assertEquals("https://m.example/app", shadowOf(a.<android.webkit.WebView>findViewById(R.id.web)).getLastLoadedUrl());
    }
}
