/*
 * Reads the phone and password fields, checks only that both are non-empty, then saves the phone
 * with a new random UUID token through PreferencesUtil, opens MainActivity and finishes itself.
 * Each missing field is reported with a toast and the login stops there.
 */
package com.dortenix.apps.shopping.UI.Login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.UI.Basic.BasicActivity;
import com.dortenix.apps.shopping.UI.Main.MainActivity;
import com.dortenix.apps.shopping.utils.PreferencesUtil;

import java.util.UUID;

/**
 * Local login: no server checks the password. The phone and a new token are stored, which is
 * what the rest of the app treats as being logged in.
 */
public class LoginActivity extends BasicActivity {

    private EditText ed_phone, ed_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Colours the status bar; light icons are chosen next.
        setBarHeight();
        setBlackTextStatusBar(false);
        ed_phone = findViewById(R.id.ed_phone);
        ed_password = findViewById(R.id.ed_password);
        findViewById(R.id.tv_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                // The phone is trimmed, so only spaces counts as empty; the password is not
                // trimmed, so a password of spaces passes the check.
                String phone = ed_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else if (TextUtils.isEmpty(ed_password.getText().toString())) {
                    showToast("请输入密码");
                } else {
                    // Every login stores a fresh token, so a second login with the same phone
                    // replaces the earlier token.
                    PreferencesUtil.saveUser(this, phone, UUID.randomUUID().toString());
                    startActivity(new Intent(this, MainActivity.class));
                    // Finishing removes the login screen from the back stack, so back from
                    // MainActivity does not return here.
                    finish();
                }
                break;
        }
    }
}
