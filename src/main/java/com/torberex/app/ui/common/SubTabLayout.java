/*
 * Horizontal row of single-selection text tabs. addTab builds a SubTab whose index is its position
 * in insertion order, adds it to both the view tree and tabList, and routes its clicks so the
 * caller's listener runs only for a tab other than the current one. selectTab then repaints every
 * tab from selectedIndex. The isBackground flag, fixed at construction, chooses between
 * equal-width filled tabs and compact text tabs separated by thin dividers.
 */
package com.torberex.app.ui.common;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.torberex.app.R;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.AutoScaleTextView;

import java.util.ArrayList;

public class SubTabLayout extends LinearLayout {

    private ArrayList<SubTab> tabList;
    /**
     * Index of the highlighted tab. It starts at 0, so the first tab added shows as selected.
     */
    private int selectedIndex;

    private boolean isBackground;

    public SubTabLayout(Context context, boolean isBackground) {
        super(context);

        this.tabList = new ArrayList<SubTab>();
        this.selectedIndex = 0;

        this.isBackground = isBackground;

        this.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

        int HALF_PADDING = getResources().getDimensionPixelOffset(R.dimen.standard_half_padding);
        this.setPadding(HALF_PADDING, HALF_PADDING, HALF_PADDING, HALF_PADDING);
    }

    public void addTab(String tabName, final View.OnClickListener onClickListener) {
        // The index is taken before the tab joins tabList, so tabs are numbered 0, 1, 2 in the
        // order addTab is called.
        final SubTab tv = new SubTab(getContext(), isBackground, tabList.size());

        tv.setText(tabName);

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the tab that is already selected does nothing. Otherwise the caller's
                // listener runs first and then the highlight moves, so onClickListener must not be
                // null.
                if (tv.getIndex() != selectedIndex) {
                    onClickListener.onClick(view);
                    selectTab(tv.getIndex());
                }
            }
        });

        addView(tv);
        tabList.add(tv);

        // Re-applying the stored selection paints the new tab. For example, with selectedIndex 0
        // the first tab added turns selected and later tabs are painted unselected.
        if (tabList.size() > 0) {
            selectTab(selectedIndex);
        }
    }

    /**
     * There is no range check: an index outside 0..size-1 is still stored and leaves every tab
     * unselected.
     */
    public void selectTab(int index) {
        selectedIndex = index;

        int li = tabList.size();

        for (int i = 0; i < li; i++) {
            if(i == index) {
                tabList.get(i).setSelected(true);
            } else {
                tabList.get(i).setSelected(false);
            }
        }
    }

    private class SubTab extends LinearLayout {

        private int index;
        private boolean isBackground;

        private AutoScaleTextView tabTxt;

        public SubTab(Context context, boolean isBackground, int index) {
            super(context);
            this.index = index;
            this.isBackground = isBackground;

            int INNER_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_padding);

            if(isBackground) {
                // Zero width with weight 1 gives each background-style tab an equal share of the
                // row.
                this.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                this.setPadding(INNER_PADDING/2, INNER_PADDING/2, INNER_PADDING/2, INNER_PADDING/2);
                this.setGravity(Gravity.CENTER);
            } else {
                // In divider style, every tab but the first starts with a 0.5dp vertical line on
                // its left, inset by half the padding at top and bottom, so lines appear only
                // between tabs.
                if(index != 0) {
                    LayoutParams dividerParams = new LayoutParams(UIUtil.getDpToPix(context, 0.5), LayoutParams.MATCH_PARENT);
                    dividerParams.setMargins(0, INNER_PADDING/2, 0, INNER_PADDING/2);

                    //구분 레이아웃 설정
                    View divider = new View(context);
                    divider.setLayoutParams(dividerParams);
                    divider.setBackgroundColor(context.getResources().getColor(R.color.black_level4));

                    addView(divider);
                }
            }


            tabTxt = new AutoScaleTextView(context);
            tabTxt.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            if (isBackground) {
                tabTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_normal));
            } else {
                tabTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_small));
            }

            tabTxt.setGravity(Gravity.CENTER);

            if(!isBackground) {
                // The first tab gets half padding on the left and the others get full padding. On
                // the right, addTab passes tabList.size() as the index and adds the tab only after
                // construction, so the two are equal here and full padding is used.
                tabTxt.setPadding((index == 0 ? INNER_PADDING / 2 : INNER_PADDING),
                        INNER_PADDING / 2,
                        (SubTabLayout.this.tabList.size() != index ? INNER_PADDING / 2 : INNER_PADDING),
                        INNER_PADDING / 2);
            }

            addView(tabTxt);
        }

        public void setText(CharSequence text) {

            tabTxt.setText(text);
        }

        @Override
        public void setSelected(boolean isSelected) {
            if(isBackground) {
                tabTxt.setTextColor(getResources().getColor(isSelected ? R.color.white : R.color.color_primary));
                setBackgroundColor(getResources().getColor(isSelected ? R.color.color_primary : R.color.white));
            } else {
                tabTxt.setTextColor(getResources().getColor(isSelected ? R.color.color_primary : R.color.black_level4));
            }
        }

        public int getIndex() {
            return index;
        }
    }

    private enum LOCATION_TYPE {
        START, MIDDLE, END
    }
}
