// Stands in for Material's TabLayout (com.google.android.material): a row of tabs, one per page of
// a ViewPager, titled by its adapter; a tab click switches the pager to its page.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class TabLayout extends LinearLayout {
    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only a tab click or a call to select moves the highlight here; Material's TabLayout also
     * follows the pager, so swiping there reselects the tab.
     */
    public void setupWithViewPager(ViewPager pager) {
        removeAllViews();
        for (int p = 0; p < pager.adapter.getCount(); p++) {
            final int page = p;
            TextView tab = new TextView(getContext());
            tab.setText(pager.adapter.getPageTitle(p));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> {
                pager.setCurrentItem(page);
                select(page);
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(pager.getCurrentItem());
    }

    public void select(int page) {
        // The selected tab reads white on a solid indigo block; the others dark grey on none.
        for (int p = 0; p < getChildCount(); p++) {
            TextView tab = (TextView) getChildAt(p);
            tab.setSelected(p == page);
            tab.setTextColor(p == page ? Color.WHITE : Color.DKGRAY);
            tab.setBackgroundColor(p == page ? 0xFF3F51B5 : Color.TRANSPARENT);
        }
    }
}
