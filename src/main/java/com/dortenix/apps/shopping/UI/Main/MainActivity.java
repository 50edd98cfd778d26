/*
 * Hosts five tabs whose labels sit in tabs and whose fragments sit in fragments, both indexed 0 to
 * 4 in the same order. showTab adds a tab's fragment on first use under the tag "tab" plus its
 * index, hides every other added fragment, colours the chosen label and records it as current.
 * Tapping the tab already shown calls that fragment's reShow instead of switching. onCreate looks
 * fragments up by those tags first, so fragments kept by the manager are reused rather than added
 * twice.
 */
package com.dortenix.apps.shopping.UI.Main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.UI.Basic.BasicActivity;
import com.dortenix.apps.shopping.UI.Basic.BasicFragment;
import com.dortenix.apps.shopping.UI.Main.Home.HomeFragment;
import com.dortenix.apps.shopping.UI.Main.Member.MemberFragment;
import com.dortenix.apps.shopping.UI.Main.Publication.PublicationFragment;
import com.dortenix.apps.shopping.UI.Main.RegProgramme.RegProgrammeFragment;
import com.dortenix.apps.shopping.UI.Main.Shopping.ShoppingFragment;

/**
 * The five tabs. Each tab's fragment is added on its first use and hidden, not removed, when
 * another tab is shown.
 */
public class MainActivity extends BasicActivity {

    private TextView[] tabs;
    private final BasicFragment[] fragments = new BasicFragment[5];
    /**
     * -1 means no tab shown yet, so the first showTab(0) is never taken for a repeat tap.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setBarHeight();
        setBlackTextStatusBar(false);

        // The order here sets each tab's index and must match onClick and newFragment: 0 home, 1
        // shopping, 2 brand, 3 news, 4 member.
        tabs = new TextView[]{findViewById(R.id.tv_home), findViewById(R.id.tv_shopping),
                findViewById(R.id.tv_brand), findViewById(R.id.tv_news), findViewById(R.id.tv_member)};
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setOnClickListener(this);
            // After a recreation the manager already holds the fragments added before.
            fragments[i] = (BasicFragment) fm.findFragmentByTag("tab" + i);
        }
        // Hides any other restored fragments and shows the home tab.
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_home:
                showTab(0);
                break;
            case R.id.tv_shopping:
                showTab(1);
                break;
            case R.id.tv_brand:
                showTab(2);
                break;
            case R.id.tv_news:
                showTab(3);
                break;
            case R.id.tv_member:
                showTab(4);
                break;
        }
    }

    private void showTab(int index) {
        if (index == current) {
            // A repeat tap refreshes the visible tab without a transaction.
            fragments[index].reShow();
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (fragments[index] == null) {
            fragments[index] = newFragment(index);
            // The tag must match the one onCreate searches for, or a recreated activity would add
            // a second copy.
            ft.add(R.id.fl_content, fragments[index], "tab" + index);
        }
        for (int i = 0; i < fragments.length; i++) {
            // Hidden fragments keep their views and state, so returning to a tab shows it as it
            // was left.
            if (i != index && fragments[i] != null) ft.hide(fragments[i]);
            // Colours every label on each switch, so exactly one is accent-coloured; for index 2
            // only the brand label gets colorAccent.
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.colorAccent : R.color.gray));
        }
        // commit runs asynchronously, while current is updated at once, so a second tap on the
        // same tab counts as a repeat straight away.
        ft.show(fragments[index]).commit();
        current = index;
    }

    private BasicFragment newFragment(int index) {
        switch (index) {
            case 1:
                return new ShoppingFragment();
            case 2:
                return new RegProgrammeFragment();
            case 3:
                return new PublicationFragment();
            case 4:
                return new MemberFragment();
            default:
                // Index 0 and any index outside 1 to 4 both give the home fragment.
                return new HomeFragment();
        }
    }
}
