/*
 * Settings screen with rows for cache size, update, about, privacy, account settings and logout.
 * onCreate wires each of those rows and the back icon to this activity's onClick and shows the
 * current cache size. onClick dispatches on the view id: it opens other screens, shows toasts, or
 * asks for confirmation through MyCancelDialog before clearing the cache or logging out.
 * TotalCacheSize fills the size label both at startup and after a cache clear.
 */
package com.dortenix.apps.shopping.UI.Main.Member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.UI.Basic.BasicActivity;
import com.dortenix.apps.shopping.UI.Login.LoginActivity;
import com.dortenix.apps.shopping.UI.View.MyCancelDialog;
import com.dortenix.apps.shopping.utils.DataCleanManager;
import com.dortenix.apps.shopping.utils.PreferencesUtil;

public class SeetingActivity extends BasicActivity {
    private TextView tv_title;
    private TextView tv_cache_size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seeting);
        findViewById(R.id.iv_back).setOnClickListener(this);

        setSystemBarHeight();
        setSystemBarColor(getDrawable(R.drawable.bg_star_end));
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(getResourcesString(R.string.about_us));
        // The label must be looked up before TotalCacheSize runs, since that method writes into
        // tv_cache_size and would hit a null field otherwise.
        tv_cache_size = findViewById(R.id.tv_cache_size);
        TotalCacheSize();
        setBlackTextStatusBar(false);

        findViewById(R.id.ll_cache_size).setOnClickListener(this);
        findViewById(R.id.ll_update).setOnClickListener(this);
        findViewById(R.id.ll_guanyu).setOnClickListener(this);
        findViewById(R.id.ll_privacy).setOnClickListener(this);
        findViewById(R.id.ll_account_setting).setOnClickListener(this);
        findViewById(R.id.ll_logout).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_account_setting:
                // The account-setting row opens UserAgreementActivity rather than a separate
                // account screen.
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;
            case R.id.ll_cache_size:
                new MyCancelDialog(this).builder().setTitle("提示").setMsg("是否清楚缓存").
                        setNegativeButton(getString(R.string.cancel), R.color.black, null).setPositiveButton(getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After clearing, the size is recomputed so the label shows what remains
                        // instead of the old figure.
                        DataCleanManager.clearAllCache(SeetingActivity.this);
                        TotalCacheSize();
                    }
                }).show();
                break;
            case R.id.ll_guanyu:
                // The version shown is a fixed string, not read from the package, so it has to be
                // edited by hand whenever the version changes.
                showToast(getResourcesString(R.string.app_name) + "版本: V1.0.5");
                break;
            case R.id.ll_logout:
                new MyCancelDialog(this).builder().setTitle(getString(R.string.logout)).setMsg(getString(R.string.logout_msg)).
                        setNegativeButton(getString(R.string.cancel), R.color.black, null).setPositiveButton(getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PreferencesUtil.logout(SeetingActivity.this);
                        startActivity(new Intent(SeetingActivity.this, LoginActivity.class));
                        // Finishing removes the settings screen, so Back from the login screen
                        // does not return to a settings page after logout.
                        finish();
                    }
                }).show();
                break;
            case R.id.ll_privacy:
                startActivity(new Intent(this, PrivacyActivity.class));
                break;
            case R.id.ll_update:
                // No update check is made; this row always shows the same toast.
                showToast("已经是最新版本了");
                break;
            default:
                break;
        }
    }

    private void TotalCacheSize() {
        try {
            tv_cache_size.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
