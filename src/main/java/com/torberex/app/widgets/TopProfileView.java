/*
 * Builds a horizontal profile header in code: a square writer image on the left, and beside it a
 * column holding a name row (badge icon, then name) over an info row (level layout, subtitle,
 * date). The constructor builds the whole view tree once; setCurator, setParticipant and
 * bindProfile then only fill or hide those existing views. Participants get a click listener that
 * shows a dialog to guests and otherwise opens the user profile unless it is hidden. Curators get
 * no listener.
 */
package com.torberex.app.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.navigation.k0_2;

import com.torberex.app.R;
import com.torberex.app.data.remote.model.Curator;
import com.torberex.app.data.remote.model.UserCache;
import com.torberex.app.ext.ContextExtKt;
import com.torberex.app.ext.model.ParticipantExt;
import com.torberex.app.util.ColorResolver;
import com.torberex.app.util.DateFormatter;
import com.torberex.app.util.DensityUtil;
import com.torberex.app.util.ImageUrlUtil;
import com.torberex.core.data.remote.model.CrowdParticipant;

import java.util.Date;

public class TopProfileView extends LinearLayout {
    /**
     * Kept because every create method builds its views from this.context, not from getContext().
     */
    private Context context;
    private LinearLayout levelLayout, infoLayout;
    private ImageView writerImage, badgeIcon;
    private TextView nameText, subTitleText, dateText;

    public TopProfileView(Context context) {
        this(context, null);
    }

    public TopProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Weight 1 lets this header share spare width inside a horizontal parent.
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
        initLayout(context);
    }

    private void initLayout(Context context) {
        // Must run before any create call below, because they all read this.context and would get
        // null otherwise.
        this.context = context;
        setOrientation(HORIZONTAL);

        writerImage = createWriterImage();
        // Outer vertical column: the name row on top, the info row below it.
        LinearLayout profileI = createTextColumn();

        LinearLayout profileBI = createRowLayout();
        badgeIcon = createBadgeIcon();
        nameText = createNameText(true);
        profileBI.addView(badgeIcon);
        profileBI.addView(nameText);

        infoLayout = createInfoLayout();
        // Starts with level 0. bindProfile later counts this layout's children to decide whether
        // the date needs a separator.
        levelLayout = DensityUtil.createLevelLayout(getContext(), 0);
        subTitleText = createSubTitleText();
        dateText = createDateText();
        infoLayout.addView(levelLayout);
        infoLayout.addView(subTitleText);
        infoLayout.addView(dateText);

        profileI.addView(profileBI);
        profileI.addView(infoLayout);

        addView(writerImage);
        addView(profileI);
    }

    /**
     * Checked at click time rather than bind time, so a guest who signs in later gets navigation.
     * For guests it returns early. A hidden profile makes the click do nothing.
     */
    private void onProfileClick(CrowdParticipant participant, View view) {
        if (UserCache.INSTANCE.isGuest()) {
            DialogBuilder.from(this.context).show();
            return;
        }

        if (!ParticipantExt.isProfileHidden(participant)) {
            ContextExtKt.navigateToUserProfile(k0_2.a(view), participant.getId(), false);
        }
    }

    private void bindClickListener(View view, @Nullable View.OnClickListener listener) {
        // A null listener leaves any listener set by an earlier bind in place; it does not clear
        // it.
        if (listener == null) return;

        view.setOnClickListener(listener);
    }

    @NonNull
    public View.OnClickListener createClickListener(CrowdParticipant participant) {
        // The lambda captures the participant bound at this moment. Rebinding creates a new
        // listener, which replaces the old one.
        return view -> {
            TopProfileView.this.onProfileClick(participant, view);
        };
    }

    public TextView createDateText() {
        TextView tv = new TextView(this.context);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        // getDimension already returns pixels, so the unit is PX to avoid scaling the size a
        // second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_10));
        tv.setTextColor(ColorResolver.getColor(this.context, R.color.label_on_bg_secondary));
        return tv;
    }

    public ImageView createBadgeIcon() {
        ImageView iv = new ImageView(this.context);
        LayoutParams params = new LinearLayout.LayoutParams(
                DensityUtil.INSTANCE.dpToPx(this.context, 15.0),
                DensityUtil.INSTANCE.dpToPx(this.context, 15.0));
        // Bottom gravity and the 2dp bottom margin line the 15dp badge up with the baseline area
        // of the bottom-aligned name text.
        params.gravity = Gravity.BOTTOM;
        params.setMargins(
                0,
                0,
                DensityUtil.INSTANCE.dpToPx(this.context, 3.0),
                DensityUtil.INSTANCE.dpToPx(this.context, 2.0));
        iv.setLayoutParams(params);
        return iv;
    }

    public LinearLayout createInfoLayout() {
        LinearLayout layout = new LinearLayout(this.context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Inside the vertical text column this weight shares the column's height with the name
        // row.
        params.weight = 0.5f;
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.space_4);
        layout.setLayoutParams(params);
        layout.setOrientation(HORIZONTAL);
        return layout;
    }

    public LinearLayout createRowLayout() {
        LinearLayout layout = new LinearLayout(this.context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        layout.setOrientation(HORIZONTAL);
        return layout;
    }

    public TextView createNameText(boolean isSingleLine) {
        TextView tv = new TextView(this.context);
        LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        if (isSingleLine) {
            tv.setSingleLine(true);
        }
        tv.setLayoutParams(params);
        tv.setTextColor(ColorResolver.getColor(this.context, R.color.label_on_bg_primary));
        tv.setTypeface(null, Typeface.BOLD);
        // Marquee scrolling only runs on a selected or focused TextView, hence setSelected(true)
        // on the next line.
        tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv.setSelected(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_30));
        return tv;
    }

    public TextView createSubTitleText() {
        TextView tv = new TextView(this.context);
        LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(params);
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_10));
        tv.setTextColor(ColorResolver.getColor(this.context, R.color.label_on_bg_secondary));
        return tv;
    }

    public ImageView createWriterImage() {
        // The float pixel dimension is truncated to int; the same value is used for width and
        // height, keeping the image square.
        int size = (int) getResources().getDimension(R.dimen.profile_medium);
        ImageView iv = new ImageView(this.context);
        LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER;
        params.setMargins(0, 0, (int) getResources().getDimension(R.dimen.space_16), 0);
        iv.setLayoutParams(params);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return iv;
    }

    public LinearLayout createTextColumn() {
        LinearLayout layout = new LinearLayout(this.context);
        layout.setOrientation(VERTICAL);
        // Zero width plus weight 1 makes the column take all width left after the writer image and
        // its 16-unit right margin.
        LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
        lp.gravity = Gravity.CENTER_VERTICAL;
        layout.setLayoutParams(lp);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        return layout;
    }

    /**
     * Only overrides the colours set by the create methods. bindProfile never touches colours, so
     * this can be called before or after binding.
     */
    public void applyDarkTheme() {
        this.nameText.setTextColor(ColorResolver.getColor(this.context, R.color.system_white));
        this.subTitleText.setTextColor(ColorResolver.getColor(this.context, R.color.system_gray1));
        this.dateText.setTextColor(ColorResolver.getColor(this.context, R.color.system_gray1));
    }

    /**
     * Level 0 hides the badge, and a null subtitle clears any earlier subtitle. No listener is
     * passed, so clicks on a curator do nothing unless a listener from an earlier bind remains.
     * getProfileImgItem() must not return null.
     */
    public void setCurator(Curator curator, Date date){
        bindProfile(
                curator.getProfileImgItem().getMediaUrl(),
                curator.getName(),
                0,
                null,
                date,
                null
        );
    }

    public void setParticipant(CrowdParticipant participant, Date date) {
        bindProfile(
                ParticipantExt.getProfileImageUrl(participant),
                participant.getName(),
                0,
                null,
                date,
                createClickListener(participant)
        );
    }

    /**
     * Binds the profile image, name, badge, subtitle and date.
     * A null image url shows the default profile picture; a null date hides the date text.
     */
    public void bindProfile(String profileImgUrl, String userName, int level, String subTitle, Date createdDate,
                            @Nullable View.OnClickListener onClickListener) {
        // Non-null URLs are resolved and handed to the loader. Null falls back to a bundled
        // default image with rounded corners.
        if (profileImgUrl != null) {
            ImageLoader.loadImage(
                    this.context,
                    this.writerImage,
                    ImageUrlUtil.INSTANCE.resolveUrl(profileImgUrl));
        } else {
            Bitmap bm = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.default_profile_square);
            RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(this.context.getResources(), bm);
            // The radius is four times the profile_big dimension in pixels.
            dr.setCornerRadius(this.context.getResources().getDimensionPixelSize(R.dimen.profile_big) * 4);
            dr.e(true);
            this.writerImage.setImageDrawable(dr);
        }
        // level is used directly as a drawable resource id, with 0 meaning no badge. The name
        // becomes clickable only when a badge is shown, but the image gets the listener in both
        // cases.
        if (level != 0) {
            this.badgeIcon.setImageResource(level);
            this.badgeIcon.setVisibility(VISIBLE);
            bindClickListener(this.nameText, onClickListener);
        } else {
            this.badgeIcon.setVisibility(GONE);
        }
        bindClickListener(this.writerImage, onClickListener);

        this.nameText.setText(userName);
        this.subTitleText.setText(subTitle);

        if (createdDate != null) {
            this.dateText.setVisibility(VISIBLE);
            String gap = "";
            // A separator goes before the date only if something may precede it. For example,
            // subtitle "Editor" with a date gives "  ∙  " followed by the formatted date, while a
            // null subtitle and an empty level layout give the bare date. An empty, non-null
            // subtitle still adds the separator.
            if (this.levelLayout.getChildCount() > 0 || subTitle != null) {
                gap = "  ∙  ";
            }
            this.dateText.setText(gap + DateFormatter.format(createdDate));
        } else {
            this.dateText.setVisibility(GONE);
        }
    }

    public void setSubTitleTxt(String subTitle) {
        this.subTitleText.setText(subTitle);
    }

    public void setVisibleLevel(boolean isVisible) {
        // Hiding the level layout does not change its child count, so bindProfile may still add
        // the date separator.
        this.levelLayout.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setWriterImgSize(int size) {
        // 1 selects the small writer image, anything else the medium one
        int imgSize = (int) getResources().getDimension(size == 1 ? R.dimen.profile_micro : R.dimen.profile_medium);
        // Only width and height change; the right margin from createWriterImage stays.
        // requestLayout is needed for the new size to be measured.
        this.writerImage.getLayoutParams().width = imgSize;
        this.writerImage.getLayoutParams().height = imgSize;
        this.writerImage.requestLayout();
    }
}
