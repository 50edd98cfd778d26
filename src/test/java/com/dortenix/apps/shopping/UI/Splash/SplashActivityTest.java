package com.dortenix.apps.shopping.UI.Splash;

import static org.junit.Assert.assertNotNull;

import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        StandIn.start();
    }

    @Test
    public void launchShowsSplashImage() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.iv_splash));
    }
}
