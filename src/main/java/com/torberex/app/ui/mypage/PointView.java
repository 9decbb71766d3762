/*
 * Builds one row of a points-history list in code: an optional dark header strip, a date line,
 * then a horizontal row with category, signed amount and running total. The constructor runs
 * initView, which creates every child and keeps the TextViews in fields. updateViews later fills
 * those fields from a Point model. The total column is created hidden, and updateViews sets its
 * text without changing its visibility.
 */
package com.torberex.app.ui.mypage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.model.Point;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;

public class PointView extends LinearLayout implements iViewUpdate {
    private static final String TAG = PointView.class.getSimpleName();

    private TextView titleTxt;
    private TextView dateTxt;
    private TextView categoryTxt;
    private TextView pointTxt;
    private TextView totalTxt;

    public PointView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Dimensions are cast to int, so fractional pixel sizes are truncated.
        int cardOuterMargin = (int) getResources().getDimension(R.dimen.card_outer_margin);
        int INNER_PADDING = (int) getResources().getDimension(R.dimen.standard_padding);

        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        titleTxt = new TextView(context);
        titleTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Vertical padding is half the horizontal padding, matching the main row below.
        titleTxt.setPadding(INNER_PADDING, INNER_PADDING / 2, INNER_PADDING, INNER_PADDING / 2);
        titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
        titleTxt.setBackgroundColor(getResources().getColor(R.color.black_level4));
        titleTxt.setTextColor(getResources().getColor(R.color.white));
        // The header stays hidden until updateViews sees a Point whose isTitle is true.
        titleTxt.setVisibility(GONE);

        addView(titleTxt);

        LinearLayout mainRow = UIUtil.makeLinearLayout(context);
        mainRow.setPadding(INNER_PADDING, INNER_PADDING / 2, INNER_PADDING, INNER_PADDING / 2);
        addView(mainRow);

        dateTxt = makeText(context);
        mainRow.addView(dateTxt);

        // The three children are read back by index in the order makeRow adds them (category,
        // amount, total), so reordering makeRow would break these casts.
        LinearLayout rowPan = makeRow(context);
        categoryTxt = (TextView) rowPan.getChildAt(0);
        pointTxt = (TextView) rowPan.getChildAt(1);
        totalTxt = (TextView) rowPan.getChildAt(2);

        mainRow.addView(rowPan);
    }

    private LinearLayout makeRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        row.setOrientation(LinearLayout.HORIZONTAL);

        TextView tv1 = makeText(context);
        // Widths wrap content, and the weights share out leftover row space; a GONE child is
        // skipped in measuring, so while the total is hidden the space splits 5:2 between category
        // and amount.
        tv1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f));
        row.addView(tv1);

        TextView tv2 = makeText(context);
        tv2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.2f));
        tv2.setGravity(Gravity.RIGHT);
        row.addView(tv2);

        TextView tv3 = makeText(context);
        tv3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.2f));
        tv3.setTextColor(getResources().getColor(R.color.black_level2));
        tv3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
        tv3.setTypeface(null, Typeface.BOLD);
        tv3.setGravity(Gravity.RIGHT);
        tv3.setVisibility(View.GONE);
        row.addView(tv3);

        return row;
    }

    private TextView makeText(Context context) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setTextColor(getResources().getColor(R.color.black_level3));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));

        return textView;
    }

    @Override
    public void updateViews(Object model) {
        // A null or non-Point model leaves every view showing its previous content.
        if (model != null && model instanceof Point) {
            Point pointItem = (Point) model;

            if (pointItem.isTitle()) {
                titleTxt.setVisibility(View.VISIBLE);
            } else {
                titleTxt.setVisibility(View.GONE);
            }

            // The year text is set even when the header is hidden, so toggling visibility alone is
            // enough.
            titleTxt.setText(Util.getLocalizedYearFormat(pointItem.getReqDate()));
            dateTxt.setText(Util.getLocalizedDateFormat(pointItem.getReqDate()));
            categoryTxt.setText(pointItem.getCategory());
            // Only positive amounts get a leading plus: 1500 becomes "+" plus the formatted number
            // plus "P", while 0 gets just the formatted number and "P".
            pointTxt.setText((pointItem.getAmount() > 0 ? "+" + Util.getFormattedNumber(pointItem.getAmount()) : Util.getFormattedNumber(pointItem.getAmount())) + "P");
            totalTxt.setText(Util.getFormattedNumber(pointItem.getTotal()) + "P");
        }

    }

    @Override
    public void reqUpdateModel() {

    }
}
