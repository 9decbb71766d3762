/*
 * Supplies a base fragment with helpers that build guide-page views in code instead of from XML
 * layouts. Each helper reads its spacing from the standard_padding dimension and returns a view
 * whose layout params are already set, ready for the caller to add to a parent. makeTopDescription
 * stacks an icon over two white texts from makeWhiteText, and makeSubmitController wraps a button
 * from makeButton. The helpers keep no state between calls.
 */
package com.torberex.app.ui.guide;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.util.UIUtil;

/**
 * Subclasses call these protected builders from their own view-creation code, so every guide page
 * shares the same spacing and colors.
 */
public class AbsGuideFragment extends Fragment {
    private static final String TAG = AbsGuideFragment.class.getSimpleName();

    /**
     * Builds a vertical header panel that fills the parent's width: a square icon, a title in
     * font_large and a subtitle in font_normal. Both texts are white and left-aligned. The caller
     * supplies the background and icon as resource ids.
     */
    protected LinearLayout makeTopDescription(Context context, int bgRes, int iconRes, String title, String subTitle) {
        int INNER_PADDING = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);
        int iconSize = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.profile_medium);

        LinearLayout topPan = UIUtil.makeLinearLayout(context);
        topPan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The top padding is three times the standard padding and there is none at the bottom. If
        // standard_padding resolves to 16px, the padding is 16 left, 48 top, 16 right and 0
        // bottom.
        topPan.setPadding(INNER_PADDING, INNER_PADDING * 3, INNER_PADDING, 0);
        topPan.setBackgroundResource(bgRes);
        topPan.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        iconParams.bottomMargin = INNER_PADDING * 2;
        ImageView iconImg = new ImageView(context);
        iconImg.setLayoutParams(iconParams);
        iconImg.setImageResource(iconRes);

        topPan.addView(iconImg);
        // The font dimensions are passed as pixel sizes, which matches makeText applying the size
        // in COMPLEX_UNIT_PX.
        topPan.addView(makeWhiteText(context, context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.font_large), Gravity.LEFT, title));
        topPan.addView(makeWhiteText(context, context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.font_normal), Gravity.LEFT, subTitle));

        return topPan;
    }

    /**
     * Defaults the gravity to Gravity.CENTER.
     */
    protected TextView makeText(Context context, int color, float textSize, String text) {
        return makeText(context, color, textSize, Gravity.CENTER, text);
    }

    /**
     * The size is applied in raw pixels, so callers must pass a resolved pixel dimension rather
     * than an sp value. The text wraps its content and gets one standard padding below it.
     */
    protected TextView makeText(Context context, int color, float textSize, int gravity, String text) {
        int INNER_PADDING = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = INNER_PADDING;

        TextView textView = new TextView(context);
        textView.setLayoutParams(params);
        textView.setTextColor(color);
        textView.setGravity(gravity);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setText(text);

        return textView;
    }

    protected TextView makeWhiteText(Context context, float textSize, String text) {
        return makeText(context, Color.WHITE, textSize, Gravity.CENTER, text);
    }

    protected TextView makeWhiteText(Context context, float textSize, int gravity, String text) {
        return makeText(context, Color.WHITE, textSize, gravity, text);
    }

    protected View makeLine(Context context, int color) {
        int INNER_PADDING = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);

        // The line's width comes from the action_default_height dimension. Its thickness is
        // whatever UIUtil.getDpToPix returns for 1.0, and it has a bottom margin of twice the
        // standard padding.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.action_default_height)
                , UIUtil.getDpToPix(context, 1.0));
        params.bottomMargin = INNER_PADDING * 2;

        View view = new View(context);
        view.setLayoutParams(params);
        view.setBackgroundColor(color);

        return view;
    }

    protected Button makeButton(Context context, String text, boolean isWhite) {
        // Same button with no top margin.
        return makeButton(context, text, isWhite, 0);
    }

    protected Button makeButton(Context context, String text, boolean isWhite, int topMargin) {
        int INNER_PADDING = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        params.gravity = Gravity.CENTER;

        Button button = new Button(context);
        button.setLayoutParams(params);
        // getDimension keeps the fractional pixel value, unlike getDimensionPixelSize used by the
        // other helpers.
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getApplicationContext().getResources().getDimension(R.dimen.font_large));
        // The white style gets wider sides. With 16px padding, a white button is padded
        // 48/16/48/16 and a non-white one 32/16/32/16.
        button.setPadding(INNER_PADDING * (isWhite ? 3 : 2), INNER_PADDING, INNER_PADDING * (isWhite ? 3 : 2), INNER_PADDING);

        // The non-white color is read through the fragment's context, not the application context
        // the rest of the method uses.
        button.setTextColor(isWhite ? Color.WHITE : context.getResources().getColor(R.color.torberex));
        button.setBackgroundResource(isWhite ? R.drawable.torberex_btn_white_circle_low_trans : R.drawable.torberex_btn_guide_circle);
        button.setGravity(Gravity.CENTER);
        button.setText(text);

        return button;
    }

    protected LinearLayout makeSubmitController(Context context, String text, boolean isWhite, View.OnClickListener clickListener) {
        int INNER_PADDING = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);

        // These are FrameLayout params with bottom gravity, so the panel is laid out for a
        // FrameLayout parent. There it sits at the bottom, twice the standard padding above the
        // edge.
        FrameLayout.LayoutParams submitPanParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        submitPanParams.gravity = Gravity.BOTTOM;
        submitPanParams.bottomMargin = INNER_PADDING * 2;

        LinearLayout submitPan = new LinearLayout(context);
        submitPan.setLayoutParams(submitPanParams);
        submitPan.setGravity(Gravity.CENTER);
        submitPan.setOrientation(LinearLayout.VERTICAL);

        Button submitBtn = makeButton(context, text, isWhite);
        submitPan.addView(submitBtn);
        // The listener goes on the button, not the panel, so taps on the empty panel area around
        // the button do nothing.
        submitBtn.setOnClickListener(clickListener);

        return submitPan;
    }

    protected TextView makeSubjectText(Context context, String text) {
        int INNER_PADDING = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = INNER_PADDING;

        TextView textView = new TextView(context);
        textView.setLayoutParams(params);
        // The vertical padding uses integer division, so a 15px standard padding gives 7px top and
        // bottom.
        textView.setPadding(INNER_PADDING, INNER_PADDING / 2, INNER_PADDING, INNER_PADDING / 2);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.torberex_btn_guide_circle);
        textView.setTextColor(context.getApplicationContext().getResources().getColor(R.color.font_guide));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.font_small));
        textView.setText(text);

        return textView;
    }

}
