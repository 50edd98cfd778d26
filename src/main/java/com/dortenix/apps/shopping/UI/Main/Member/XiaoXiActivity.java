/*
 * Message center screen that sends both of its list rows to one shared NotificationActivity.
 * onCreate wires the back icon and the two rows to onClick. Each row starts that activity with a
 * different "type" string extra, and the back icon finishes this screen.
 */
package com.dortenix.apps.shopping.UI.Main.Member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.UI.Basic.BasicActivity;

public class XiaoXiActivity extends BasicActivity {

    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiao_xi);
        setBarHeight();
        setBlackTextStatusBar(false);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.ll_baoxiu).setOnClickListener(this);
        findViewById(R.id.ll_wuye).setOnClickListener(this);
        tv_title= findViewById(R.id.tv_title);
        tv_title.setText("消息中心");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_baoxiu:
                // Both rows launch the same activity and differ only in the "type" extra value, so
                // renaming the key here means changing it wherever it is read.
                startActivity(new Intent(this,NotificationActivity.class).putExtra("type","系统通知"));
                break;
            case R.id.ll_wuye:
                startActivity(new Intent(this,NotificationActivity.class).putExtra("type","用户交流"));
                break;
            case R.id.iv_back:
                finish();
                break;
        }

    }
}
