/*
 * Profile section that lays out the user's badges in a GridLayout, with one inflated icon view per
 * badge, or shows a localized empty message when there are none. Each bind rebuilds the grid from
 * scratch and switches visibility between the grid and the message. The section's action does
 * nothing and it reports no action icon.
 */
package com.torberex.app.ui.profile;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.R;
import com.torberex.app.network.model.Badge;
import com.torberex.app.network.model.Profile;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.util.DisplayUtils;

import java.util.List;

public class BadgeViewHolder extends ProfileSectionViewHolder {
    @BindView(R.id.badge_root_pan)
    GridLayout badgeRootPan;
    @BindView(R.id.empty_txt)
    TextView emptyTxt;

    public BadgeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        emptyTxt.setText(LangSet.getInstance().get("no_history"));
    }

    @Override
    public void bind(Profile profile) {
        super.bind(profile);
        List<Badge> badges = profile.getBadges();

        // A null or empty list returns before the grid is cleared, so views from an earlier bind
        // stay in it, hidden.
        if (badges == null || badges.isEmpty()) {
            badgeRootPan.setVisibility(View.GONE);
            emptyTxt.setVisibility(View.VISIBLE);
            return;
        }

        // Old badge views are removed first, so binding again does not duplicate badges.
        badgeRootPan.removeAllViews();
        for (int i = 0; i < badges.size(); i++) {
            Context context = itemView.getContext();
            Badge badge = badges.get(i);
            View view = createBadgeView(context, badge);
            badgeRootPan.addView(view);
        }

        emptyTxt.setVisibility(View.GONE);
        badgeRootPan.setVisibility(View.VISIBLE);
    }

    private View createBadgeView(Context context, Badge badge) {
        View badgeView = LayoutInflater.from(context).inflate(R.layout.view_badge_icon, null);

        int deviceWidth = DisplayUtils.getDeviceWidth(context);
        int margin = DisplayUtils.dpToPx(context, 32.0);
        int parentHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
        // Each cell is half the device width left after subtracting 32dp; for example, a
        // 1080px-wide screen at 3x density gives (1080 - 96) / 2 = 492px.
        int parentWidth = (deviceWidth - margin) / 2;

        LinearLayout.LayoutParams parentLp = new LinearLayout.LayoutParams(parentWidth
                , parentHeight
                , 1.0f);
        parentLp.gravity = Gravity.CENTER_HORIZONTAL;

        // Only the width, height and margins of the LinearLayout params carry into
        // GridLayout.LayoutParams, which is why the gravity is set again on badgeLp.
        GridLayout.LayoutParams badgeLp = new GridLayout.LayoutParams(parentLp);
        badgeLp.setGravity(Gravity.CENTER_HORIZONTAL);
        badgeView.setLayoutParams(badgeLp);

        ImageView badgeImg = (ImageView) badgeView.findViewById(R.id.badge_img);
        TextView badgeName = (TextView) badgeView.findViewById(R.id.badge_name_txt);
        badgeImg.setImageResource(badge.getImageRes());
        // SRC_IN tints the icon's opaque pixels with the badge color and keeps its shape.
        badgeImg.setColorFilter(badge.getBadgeColor(context)
                , PorterDuff.Mode.SRC_IN);
        badgeName.setText(badge.getName());
        return badgeView;
    }

    @Override
    public void onActionClick() {

    }

    @Override
    public String getTitle() {
        return LangSet.getInstance().get("my_badge");
    }

    @Override
    public int getActionIcon() {
        // Returns 0 where other sections return a drawable id.
        return 0;
    }
}
