/*
 * Base for the tab fragments: subclasses build their view in initView, which onCreateView simply
 * returns, and handle a repeated tap on their tab in reShow. showToast posts to the hosting
 * activity's UI thread, and showLoading and dismissLoading forward to the host's shared dialog
 * when the host is a BasicActivity.
 */
package com.dortenix.apps.shopping.UI.Basic;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public abstract class BasicFragment extends Fragment implements View.OnClickListener {

    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Called when the tab already shown is tapped again. */
    public abstract void reShow();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built entirely by the subclass; this base adds nothing around it.
        return initView(inflater, container, savedInstanceState);
    }

    public void showToast(final String msg) {
        final Activity activity = getActivity();
        // Returns silently when the fragment is detached, so no toast appears instead of failing
        // on a null activity.
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showLoading() {
        // Does nothing when the host is not a BasicActivity, or when the fragment is detached and
        // getActivity returns null.
        if (getActivity() instanceof BasicActivity) ((BasicActivity) getActivity()).showLoading();
    }

    public void dismissLoading() {
        if (getActivity() instanceof BasicActivity) ((BasicActivity) getActivity()).dismissLoading();
    }
}
