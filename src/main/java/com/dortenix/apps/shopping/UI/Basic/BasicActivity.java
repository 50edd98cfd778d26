/*
 * Base for the app's activities, bundling status-bar styling, toasts and one shared loading
 * dialog. setBarHeight clears translucency and turns on system-bar background drawing before it
 * colours the bar, since the colour only takes effect under those flags. showToast, showLoading
 * and dismissLoading post their work with runOnUiThread, so they can be called from background
 * threads. The loading dialog is built lazily on first use, reused afterwards, and dismissed in
 * onDestroy if still showing.
 */
package com.dortenix.apps.shopping.UI.Basic;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dortenix.apps.shopping.R;

public abstract class BasicActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * One dialog per activity, built on the first showLoading and kept for later calls.
     */
    private Dialog loadingDialog;

    /** Content below the status bar, which is drawn in colorAccent. */
    public void setBarHeight() {
        // Must run before setStatusBarColor: the colour is ignored while FLAG_TRANSLUCENT_STATUS
        // is set or FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is off.
        setSystemBarHeight();
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorAccent));
    }

    /** Keeps the content laid out below the status bar, whose background the window draws. */
    public void setSystemBarHeight() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // Clears only the fullscreen-layout bit and keeps the rest; for example, flags that hold
        // both that bit and the light-status-bar bit keep just the light bit.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /** A plain colour tints the status bar; any other drawable shows through a transparent bar. */
    public void setSystemBarColor(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            getWindow().setStatusBarColor(((ColorDrawable) drawable).getColor());
        } else {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            // The window background spans the area behind the transparent status bar, so the
            // drawable shows there too.
            getWindow().setBackgroundDrawable(drawable);
        }
    }

    /** Dark status bar icons when black is true, light ones otherwise. */
    public void setBlackTextStatusBar(boolean black) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // OR sets the light-status-bar bit, giving dark icons; AND with its complement clears it,
        // giving light icons, and all other bits stay as they were.
        decor.setSystemUiVisibility(black ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public String getResourcesString(int id) {
        return getResources().getString(id);
    }

    public void showToast(final String msg) {
        // Posted to the UI thread because a Toast must be created on a thread with a Looper.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BasicActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Showing a dialog on a finishing activity can fail because its window is going
                // away, so that case is skipped.
                if (isFinishing()) return;
                if (loadingDialog == null) {
                    loadingDialog = new Dialog(BasicActivity.this);
                    loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    loadingDialog.setContentView(new ProgressBar(BasicActivity.this));
                    loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The back key cannot close it; only dismissLoading or onDestroy does.
                    loadingDialog.setCancelable(false);
                }
                // Repeated calls show the one dialog once, with no count kept, so a single
                // dismissLoading hides it after any number of showLoading calls.
                if (!loadingDialog.isShowing()) loadingDialog.show();
            }
        });
    }

    public void dismissLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Safe to call before any showLoading, since the dialog may still be null.
                if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity is destroyed so its window does not outlive the activity.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        super.onDestroy();
    }
}
