/*
 * Identity-verification form that collects a name, a phone number and a role. The role is picked
 * from a two-entry wheel shown in a SelectDialog. initScroll builds the dialog around a vertical
 * RecyclerView with a snap helper. A scroll listener stores the entry that snapped into place in
 * textState, and confirm writes that entry, or the first entry if none was stored, into the
 * TextView it was given. Submit proceeds to UpdateActivity only when both fields are filled and
 * the role label no longer shows its placeholder.
 */
package com.dortenix.apps.shopping.UI.Main.Home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dortenix.apps.shopping.Adapter.SelectAdapter;
import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.UI.Basic.BasicActivity;
import com.dortenix.apps.shopping.UI.View.CenterLayoutManager;
import com.dortenix.apps.shopping.UI.View.SelectDialog;

import java.util.ArrayList;

public class ShenFenActivity extends BasicActivity {

    private TextView tv_title,tv_name;
    private EditText ed_name,ed_phone;
    /**
     * The wheel entry picked in the open dialog; it is set to "" each time initScroll runs and
     * written by the scroll listener.
     */
    private String textState;
    private RecyclerView rv_state;
    private SelectDialog selectDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shen_fen);
        
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_down).setOnClickListener(this);
        findViewById(R.id.ll_name).setOnClickListener(this);

        setBarHeight();
        setBlackTextStatusBar(false);

        tv_title = findViewById(R.id.tv_title);
        tv_name = findViewById(R.id.tv_name);
        ed_name = findViewById(R.id.ed_name);
        ed_phone = findViewById(R.id.ed_phone);

        tv_title.setText("身份认证");
    }

    public void initScroll(ArrayList<String> list, TextView tv){
        // Resetting means a pick from an earlier dialog does not carry over; confirming without
        // scrolling then falls back to list.get(0).
        textState = "";
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_choose_addr, null);
        rv_state = view.findViewById(R.id.rv_state);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: opening the role dialog and tapping confirm straight away sets the
                // label to "经销商".
                tv.setText(!TextUtils.isEmpty(textState) ? textState : list.get(0));
                selectDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDialog.dismiss();
            }
        });
        selectDialog = new SelectDialog(this,view);
        SelectAdapter adapter = new SelectAdapter(this,list);
        final LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        // attachToRecyclerView throws IllegalStateException when the RecyclerView already has a
        // fling listener, so any existing one is cleared first.
        rv_state.setOnFlingListener(null);
        linearSnapHelper.attachToRecyclerView(rv_state);
        CenterLayoutManager centerLayoutManager = new CenterLayoutManager(this);
        centerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_state.setLayoutManager(centerLayoutManager);
        rv_state.setAdapter(adapter);
        // when scrolling stops, remember the entry that snapped into place
        rv_state.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set only when onScrolled reports real movement, so an idle event with no scroll in
            // between, such as from a tap, does not change textState.
            boolean mScrolled = false;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mScrolled) {
                    mScrolled = false;
                    // findSnapView returns the child the snap helper has aligned; it is null when
                    // the list has no laid-out children.
                    View runningView = linearSnapHelper.findSnapView(rv_state.getLayoutManager());
                    if (runningView == null) {
                        return;
                    }
                    RecyclerView.LayoutManager layoutManager = rv_state.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int first = linearLayoutManager.findFirstVisibleItemPosition();
                        int end = linearLayoutManager.findLastVisibleItemPosition();
                        // Walks the visible positions to turn the snapped view back into an
                        // adapter position, since the snap helper returns a view and not an index.
                        for (int i = first; i <= end; i++) {
                            if (runningView.equals(linearLayoutManager.findViewByPosition(i))) {
                                textState = list.get(i-1);
                                return;
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dx != 0 || dy != 0) {
                    mScrolled = true;
                }
            }
        });
        selectDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_down:
                String name = ed_name.getText().toString();
                String phone = ed_phone.getText().toString();
                // The role label still showing "请选择" means no role has been confirmed yet.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || tv_name.getText().toString().equals("请选择")) {
                    showToast("请将资料填写完整");
                } else {
                    startActivity(new Intent(this, UpdateActivity.class));
                    finish();
                }
                break;
            case R.id.ll_name:
                // The role list is built again on each tap, and initScroll creates a new dialog
                // and adapter around it.
                ArrayList<String> roles = new ArrayList<>();
                roles.add("经销商");
                roles.add("供货商");
                initScroll(roles,tv_name);
                break;
        }
    }
}
