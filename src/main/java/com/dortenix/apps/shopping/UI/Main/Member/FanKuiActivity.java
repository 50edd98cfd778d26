/*
 * Feedback screen whose submit button shows a toast when the text box is empty and a confirmation
 * dialog otherwise.
 */
package com.dortenix.apps.shopping.UI.Main.Member;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.UI.Basic.BasicActivity;
import com.dortenix.apps.shopping.UI.View.MyDialog;

public class FanKuiActivity extends BasicActivity {

    private EditText editText;
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fan_kui);

        setBarHeight();
        setBlackTextStatusBar(false);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_tijiao).setOnClickListener(this);
        editText = findViewById(R.id.editText);

        tv_title= findViewById(R.id.tv_title);
        tv_title.setText("问题反馈");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tijiao:
                // Only emptiness is checked; the text is not trimmed, so spaces alone count as
                // filled in.
                if (TextUtils.isEmpty(editText.getText()
                        .toString())) {
                    showToast("请填写资料");
                }else{
                    // Unlike UpdateActivity, nothing here finishes the activity on confirm, so the
                    // screen and the entered text remain after the dialog.
                    new MyDialog(FanKuiActivity.this).builder()
                            .setTitle("提示")
                            .setMsg("已提交", R.color.black)
                            .setPositiveButton(getResources().getString(R.string.confirm), R.color.white, null)
                            .setCancelable(false).show();
                }
                break;
        }
    }

}
