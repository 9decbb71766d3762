/*
 * Renders a card listing a profile's 1:1 translation language pairs, each with its unit price, or
 * a message when there are none. The constructor runs initView once to build the styled title, an
 * empty row container and a hidden message label. Each updateViews call with a UserDetail clears
 * the container and adds one row per DirectLangPair through makeDirectInfoPan. If no row was
 * added, it picks one of two messages depending on whether the viewer is the profile owner and can
 * register. The settings button is hidden after every accepted update.
 */
package com.torberex.app.ui.mypage;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.DirectLangPair;
import com.torberex.app.model.DirectTranslator;
import com.torberex.app.model.Language;
import com.torberex.app.model.UserDetail;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;

public class UserDirectView extends AbsOverView {

    private static final String TAG = UserDirectView.class.getSimpleName();
    private TextView emptyTxt;
    private LinearLayout[] directInfoPan;
    private LinearLayout infoPan;
    private DirectTranslator directTranslatorItem;
    private UserDetail userDetailItem;

    public UserDirectView(Context context, long userId) {
        super(context, userId);
        initView(context);
    }

    private void initView(Context context) {
        // Starts non-null so the field holds an object before the first updateViews replaces it.
        directTranslatorItem = new DirectTranslator();

        String title = AppGlobalContainer.getLangSet("1to1");
        SpannableString sps = new SpannableString(title + " | " + AppGlobalContainer.getLangSet("1to1_base_price"));
        // Both spans start at title.length(), so only the " | " separator and the base price label
        // turn grey and shrink; with a 5-character title, styling begins at index 5 and runs to
        // the end.
        sps.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black_level4)), title.length(), sps.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sps.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.font_micro)), title.length(), sps.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setTitleText(sps);

        // The container is created once and reused; updateViews empties it and refills it each
        // time.
        infoPan = UIUtil.makeLinearLayout(context);
        infoPan.setGravity(Gravity.CENTER);
        setView(infoPan);


        // The message label is added after the row container and stays GONE until an update finds
        // no rows.
        emptyTxt = makeInfoTxt(context);
        emptyTxt.setVisibility(View.GONE);
        setView(emptyTxt);
    }

    private LinearLayout makeDirectInfoPan(Context context, String from, String to, int price) {
        LinearLayout rootPan = UIUtil.makeLinearLayout(context, LinearLayout.HORIZONTAL);
        // Only top padding is set, a quarter of INNER_PADDING-half-based spacing
        // (INNER_HALF_PADDING / 2), so rows stack with a small gap.
        rootPan.setPadding(0, INNER_HALF_PADDING / 2, 0, 0);
        rootPan.setGravity(Gravity.CENTER_VERTICAL);

        TextView langTxt = makeTextView(context);
        // Overrides the padding makeTextView applies, so the language text sits flush at the row's
        // left edge.
        langTxt.setPadding(0, 0, 0, 0);
        langTxt.setTextColor(getResources().getColor(R.color.black_level3));
        langTxt.setEllipsize(TextUtils.TruncateAt.END);
        langTxt.setMaxLines(2);
        // On API 11 and above the line is prefixed with the bullet-operator character, otherwise
        // with an asterisk; the two names are joined by the lang_arrow string.
        langTxt.setText((Build.VERSION.SDK_INT >= 11 ? "\u2219 " : "* ") + from + "  " + getResources().getString(R.string.lang_arrow) + "  " + to);
        rootPan.addView(langTxt);

        // flexible spacer pushes the price label to the right edge
        View emptyView = new View(context);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        rootPan.addView(emptyView);

        TextView pointTxt = makeTextView(context);
        pointTxt.setTextColor(getResources().getColor(R.color.white));
        pointTxt.setBackgroundResource(R.drawable.price);
        pointTxt.setTypeface(null, Typeface.BOLD);
        // The price is formatted by Util.getFormattedNumberString and prefixed with "$ ".
        pointTxt.setText("$ " + Util.getFormattedNumberString(price));
        rootPan.addView(pointTxt);

        return rootPan;

    }

    private TextView makeTextView(Context context) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Shared by both row labels: half padding on the sides and a quarter padding above and
        // below.
        textView.setPadding(INNER_HALF_PADDING, INNER_HALF_PADDING / 2, INNER_HALF_PADDING, INNER_HALF_PADDING / 2);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    @Override
    public void updateViews(Object model) {
        // Any model that is not a UserDetail leaves the card unchanged and skips the
        // settings-button step at the end.
        if (model == null || !(model instanceof UserDetail))
            return;
        userDetailItem = (UserDetail) model;
        directTranslatorItem = userDetailItem.getDirectTranslatorItem();
        // A profile without translator data gets a fresh DirectTranslator, so the pair-list calls
        // below run against an object.
        if (directTranslatorItem == null) {
            directTranslatorItem = new DirectTranslator();
        }
        // The array is sized to the pair count, and its length serves as the loop bound.
        directInfoPan = new LinearLayout[directTranslatorItem.getLangPairListItems().size()];
        // Clearing first keeps repeated updates from stacking duplicate rows.
        infoPan.removeAllViews();

        for (int i = 0; i < directInfoPan.length; i++) {
            // For each pair, the from and to language ids are wrapped in Language to get their
            // origin names, and the pair's unit price becomes the price label.
            infoPan.addView(makeDirectInfoPan(getContext(), new Language(((DirectLangPair) directTranslatorItem.getLangPairListItems().get(i)).getFromLangId()).getOrigin(),
                    new Language(((DirectLangPair) directTranslatorItem.getLangPairListItems().get(i)).getToLangId()).getOrigin(), ((DirectLangPair) directTranslatorItem.getLangPairListItems().get(i)).getUnitPrice()));

        }
        if (infoPan.getChildCount() <= 0) {
            // "Can't register" is shown only when all three conditions hold: no direct user id
            // (zero or less), the profile is not directable, and the profile belongs to the
            // signed-in user; in that branch super.updateViews is not called.
            if (directTranslatorItem.getDirectUserId() <= 0 && !userDetailItem.isDirectable() && userDetailItem.getUser().getId() == UserProfileModel.userId) {
                emptyTxt.setText(AppGlobalContainer.getLangSet("cant_regi_translator"));
            } else {
                super.updateViews(model);
                emptyTxt.setText(AppGlobalContainer.getLangSet("not_yet_translator"));
            }
            emptyTxt.setVisibility(View.VISIBLE);
        } else {
            emptyTxt.setVisibility(View.GONE);
            super.updateViews(model);
        }
        // Runs after every accepted update, whichever branch above was taken.
        settingBtn.setVisibility(View.GONE);
    }

    @Override
    protected View.OnClickListener getSettingListener() {

        // Returns a listener whose click does nothing.
        return new OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        };
    }


}
