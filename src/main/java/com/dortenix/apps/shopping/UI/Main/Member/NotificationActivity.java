/*
 * Screen titled by the "type" string extra of its starting intent, with a back button that
 * finishes it; MemberFragment opens it with two different type values.
 */
package com.dortenix.apps.shopping.UI.Main.Member;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.UI.Basic.BasicActivity;

public class NotificationActivity extends BasicActivity {

    private TextView tv_title;
    private TextView tv_hint;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_notification);

        findViewById(R.id.iv_back).setOnClickListener(this);

        setBarHeight();
        setBlackTextStatusBar(false);
        tv_title = findViewById(R.id.tv_title);

        // If the caller sets no "type" extra, getStringExtra returns null, and that null goes to
        // setText.
        String type = getIntent().getStringExtra("type");
        tv_title.setText(type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
