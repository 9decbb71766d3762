/*
 * Supplies ViewPager pages that each show one ranking entry from the list passed in at
 * construction. getCount reports that list's size. instantiateItem builds a new RankItemView for
 * the requested position, inserts it into the pager container at child index 0, and returns the
 * view as the page's key object. RankItemView reads rankItems at its position directly through the
 * enclosing adapter, so the list must still hold that index when a page is built. Each page is one
 * horizontal row: the rank number, a circular profile image, then the user name stacked above the
 * point total.
 */
package com.torberex.app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.BoardRank;
import com.torberex.app.util.ImageLoader;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.UIUtil;

import java.util.ArrayList;

public class RankAdapter extends AbsPagerAdapter {
    private static final String TAG = RankAdapter.class.getSimpleName();

    private Context context;
    private ArrayList<BoardRank> rankItems;

    public RankAdapter(Context context, ArrayList<BoardRank> rankItems) {
        this.context = context;
        this.rankItems = rankItems;
    }

    @Override
    public int getCount() {
        // The page count follows the list size directly, so a null list throws here and an empty
        // list yields no pages.
        return rankItems.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        int childViewWidth = UIUtil.getScreenWidth(context) / 2;
        int itemHeight = childViewWidth * 4 / 3;

        // No view is reused: every call creates a new row view for the position and adds it to the
        // pager before returning it.
        LinearLayout mainPan = new RankItemView(context, position);
        ((ViewPager) container).addView(mainPan, 0);

        return mainPan;
    }

    /**
     * The outer LinearLayout only wraps one inner row, mainPan, which carries the background,
     * padding and children.
     */
    private class RankItemView extends LinearLayout {

        public RankItemView(Context context, int position) {
            super(context);

            // One pixel-offset padding value is reused for the row's four sides and for the gap
            // after the rank text.
            int PADDING = context.getResources().getDimensionPixelOffset(R.dimen.standard_padding);

            LinearLayout mainPan = new LinearLayout(context);
            mainPan.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mainPan.setOrientation(LinearLayout.HORIZONTAL);
            mainPan.setBackgroundResource(R.drawable.custom_view_lightgray_rect_shadow);
            mainPan.setPadding(PADDING, PADDING, PADDING, PADDING);
            mainPan.setGravity(Gravity.CENTER_VERTICAL);

            /* rank */
            TextView rankTxt = new TextView(context);
            // The rank size is in sp, so it scales with the user's font setting, unlike the name
            // and total, which use fixed pixel sizes.
            rankTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            rankTxt.setPadding(0, 0, PADDING, 0);
            rankTxt.setTextColor(context.getResources().getColor(R.color.black_level1));
            rankTxt.setText(String.valueOf(rankItems.get(position).getRank()));
            rankTxt.setTypeface(null, Typeface.BOLD);
            mainPan.addView(rankTxt);

            /* profile image */
            ImageView writerImg = new ImageView(context);
            // getDimension returns a float, which the cast truncates to whole pixels for the
            // square image size.
            int profileSize = (int) context.getResources().getDimension(R.dimen.profile_medium);
            LayoutParams iparams = new LayoutParams(profileSize, profileSize);
            iparams.gravity = Gravity.CENTER;
            iparams.setMargins(0, 0, (int) context.getResources().getDimension(R.dimen.standard_padding), 0);
            writerImg.setLayoutParams(iparams);
            writerImg.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // The stored photo URL goes through ImageUtil before ImageLoader loads it, cropped to
            // a circle, into writerImg.
            String imgUrl = ImageUtil.getProfilePhotoUrlByType(rankItems.get(position).getUserItem().getPhotoUrl());
            ImageLoader.cropCircle(context, writerImg, imgUrl);
            mainPan.addView(writerImg);

            /* info */
            LinearLayout infoPan = new LinearLayout(context);
            infoPan.setOrientation(LinearLayout.VERTICAL);

            /* name */
            TextView nameTxt = new TextView(context);
            // font_normal is read as a pixel size and applied with COMPLEX_UNIT_PX, so the
            // dimension is not scaled a second time.
            nameTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_normal));
            nameTxt.setTextColor(context.getResources().getColor(R.color.black_level2));
            nameTxt.setText(rankItems.get(position).getUserItem().getName());
            nameTxt.setTypeface(null, Typeface.BOLD);
            // Long names are limited to two lines, with marquee ellipsizing.
            nameTxt.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            nameTxt.setMaxLines(2);
            infoPan.addView(nameTxt);

            /* Total */
            TextView pointTxt = new TextView(context);
            pointTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_normal));
            pointTxt.setTextColor(context.getResources().getColor(R.color.torberex));
            // The label comes from the "total" language entry, then a space and the rank points,
            // e.g. label plus " 120".
            pointTxt.setText(AppGlobalContainer.getLangSet("total") + " " + String.valueOf(rankItems.get(position).getRankPoint()));
            infoPan.addView(pointTxt);

            mainPan.addView(infoPan);

            // The finished row becomes this view's only child.
            this.addView(mainPan);
        }
    }
}
