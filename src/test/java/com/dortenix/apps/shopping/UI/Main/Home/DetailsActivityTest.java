/*
 * Opens DetailsActivity with url and title extras and checks the title text and the URL the
 * WebView loaded. It then asks the WebView client about two links: a tel: link must become a dial
 * intent, and an https link must load in the same WebView. Signing up with only a name toasts and
 * starts nothing; once a phone is added, the same tap starts UpdateActivity.
 */
package com.dortenix.apps.shopping.UI.Main.Home;

import static com.dortenix.apps.shopping.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dortenix.apps.shopping.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {
    @Test
    public void articleDialsStaysInsideAndSignsUp() {
        DetailsActivity a = Robolectric.buildActivity(DetailsActivity.class, new Intent()
                .putExtra("url", "https://a.example/1").putExtra("title", "新品")).setup().get();
        assertEquals("新品", text(a, R.id.tv_title));
        WebView web = a.findViewById(R.id.web);
        assertEquals("https://a.example/1", shadowOf(web).getLastLoadedUrl());
        // True means the client handled the link itself instead of letting the WebView load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:123"));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:123", dial.getDataString());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://a.example/2");
        assertEquals("https://a.example/2", shadowOf(web).getLastLoadedUrl());

        type(a, R.id.ed_name, "张三");
        tap(a, R.id.tv_down);
        assertEquals("请将资料填写完整", ShadowToast.getTextOfLatestToast());
        assertNull(next(a));
        type(a, R.id.ed_phone, "13800000000");
        tap(a, R.id.tv_down);
        assertEquals(UpdateActivity.class.getName(), next(a));
    }
}
