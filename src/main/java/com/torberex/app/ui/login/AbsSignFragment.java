/*
 * Builds a sign-in screen entirely in code and supplies factory methods and click listeners for
 * subclasses to fill it. onCreateView creates a full-screen background frame holding a scroll
 * view, which holds the vertical, centered mainPan. The factory methods return views that are not
 * yet attached, so a caller must add them, for example to mainPan. The listeners route clicks to
 * the social sign-in managers, to fragment changes on the host LoadingActivity, or to the forgot
 * and terms dialogs, and isTermsOpen keeps a second terms dialog from opening. hideInputWindow
 * relies on mainPan existing, so it works only after onCreateView has run.
 */
package com.torberex.app.ui.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.CodeBook.SIGN_TYPE;
import com.torberex.app.main.LoadingActivity;
import com.torberex.app.manager.login.SignFacebookManager;
import com.torberex.app.manager.login.SignGooglePlusManager;
import com.torberex.app.manager.login.SignTwitterManager;
import com.torberex.app.ui.commerce.TermsDialog;

/**
 * Base fragment: it owns the container view, and subclasses add their own content through the
 * protected helpers.
 */
public class AbsSignFragment extends Fragment{

    private static final String TAG = AbsSignFragment.class.getSimpleName();

    /**
     * Set to true once a terms dialog is shown and back to false when that dialog closes, so
     * repeated taps while it is open do nothing.
     */
    private boolean isTermsOpen = false;
    /**
     * Vertical content container created in initView; it stays null until onCreateView runs, so
     * any code that adds children or reads its window token depends on that order.
     */
    protected LinearLayout mainPan;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The whole hierarchy is built in code with the application context, and the inflater and
        // container are ignored.
        return initView(getActivity().getApplicationContext());
    }

    private FrameLayout initView(Context context){
        // standard_padding in pixels is the base unit for all spacing here; for example, at 16px
        // mainPan gets 32px left and right padding and 16px top and bottom.
        final int INNER_PADDING = (int)context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);

        FrameLayout.LayoutParams matchParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        FrameLayout parentPan = new FrameLayout(context);
        parentPan.setLayoutParams(matchParams);
        parentPan.setBackgroundResource(R.drawable.bg_sign);

        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(matchParams);
        // Every view in this class reads its resources through the application context.
        scrollView.setBackgroundColor(context.getApplicationContext().getResources().getColor(R.color.black_low_alpha));
        // Fill-viewport stretches mainPan to at least the visible height, so its CENTER gravity
        // centers short content vertically while taller content still scrolls.
        scrollView.setFillViewport(true);
        // Setting a listener, even an empty one, makes the scroll view clickable, so taps on empty
        // space are consumed here instead of reaching views behind this fragment.
        scrollView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        parentPan.addView(scrollView);

        mainPan = new LinearLayout(context);
        mainPan.setLayoutParams(matchParams);
        // Horizontal padding is twice the vertical padding.
        mainPan.setPadding(INNER_PADDING * 2, INNER_PADDING, INNER_PADDING * 2, INNER_PADDING);
        mainPan.setOrientation(LinearLayout.VERTICAL);
        mainPan.setGravity(Gravity.CENTER);
        scrollView.addView(mainPan);
        return parentPan;
    }

    /**
     * Builds a centered white title in the large font; the spacing below it depends on signType.
     */
    protected TextView makeTitleView(final Context context, final int signType, final String titleStr){
        final int INNER_PADDING = (int)context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);

        TextView titleTxt = new TextView(context);
        titleTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // signType 0 gives 1.5 times the padding underneath and any other value gives 2 times; at
        // 16px that is 24px or 32px, and the int cast truncates, so 15px gives 22px.
        titleTxt.setPadding(0, 0, 0, signType != 0 ? INNER_PADDING * 2 : (int)(INNER_PADDING * 1.5));
        titleTxt.setGravity(Gravity.CENTER);
        titleTxt.setTextColor(Color.WHITE);
        // getDimension keeps the fractional pixel size here, while the other text views use the
        // rounded getDimensionPixelSize.
        titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getApplicationContext().getResources().getDimension(R.dimen.font_large));
        titleTxt.setText(titleStr);
        return titleTxt;
    }

    /**
     * Square icon button of size profile_big; the half-padding margin on each side puts one full
     * padding between neighbouring buttons in a row.
     */
    protected ImageView makeSocialImageView(Context context, int res, OnClickListener clickListener){
        final int size = (int)context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.profile_big);
        final int INNER_PADDING = (int)context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.leftMargin = INNER_PADDING / 2;
        params.rightMargin = INNER_PADDING / 2;

        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(params);
        imageView.setBackgroundResource(R.drawable.torberex_btn_white_circle_low_trans);
        // The inner padding shrinks the drawable area, and FIT_XY stretches the image to fill what
        // remains inside the circle background.
        imageView.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
        imageView.setScaleType(ScaleType.FIT_XY);
        imageView.setOnClickListener(clickListener);
        imageView.setImageResource(res);
        return imageView;
    }

    /**
     * Builds an input row from left to right: a fixed icon (res), an EditText, and a second fixed
     * icon (iconRes); the EditText can only be reached through the returned row, as its child at
     * index 1.
     */
    protected LinearLayout makeInputView(Context context, int res, String hintStr, int iconRes){
        final int IMAGE_SIZE = (int)context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.profile_micro);
        final int VALID_ICON_SIZE = (int)context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.btn_icon_size);
        final int INNER_PADDING = (int)context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = INNER_PADDING;

        LinearLayout inputPan = new LinearLayout(context);
        inputPan.setLayoutParams(params);
        inputPan.setPadding(INNER_PADDING, INNER_PADDING / 2, INNER_PADDING, INNER_PADDING / 2);
        inputPan.setBackgroundResource(R.drawable.torberex_btn_white_circle_low_trans);
        inputPan.setOrientation(LinearLayout.HORIZONTAL);
        inputPan.setGravity(Gravity.CENTER);

        ImageView iconImg = new ImageView(context);
        iconImg.setLayoutParams(new LinearLayout.LayoutParams(IMAGE_SIZE, IMAGE_SIZE));
        iconImg.setScaleType(ScaleType.FIT_XY);
        iconImg.setImageResource(res);
        inputPan.addView(iconImg);

        EditText inputEdit = new EditText(context);
        // Weight 1 lets the edit take the width left over by the two fixed-size icons.
        inputEdit.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        inputEdit.setPadding(INNER_PADDING / 4, 0, INNER_PADDING / 4, 0);
        inputEdit.setBackgroundColor(Color.TRANSPARENT);
        inputEdit.setGravity(Gravity.CENTER_VERTICAL);
        // The font size is rounded to whole pixels before being applied as a px value.
        inputEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.font_medium));
        inputEdit.setTextColor(context.getApplicationContext().getResources().getColor(R.color.white));
        inputEdit.setHintTextColor(context.getApplicationContext().getResources().getColor(R.color.white_low_alpha));
        inputEdit.setHint(hintStr);
        inputPan.addView(inputEdit);

        ImageView validImg = new ImageView(context);
        validImg.setLayoutParams(new LinearLayout.LayoutParams(VALID_ICON_SIZE, VALID_ICON_SIZE));
        validImg.setScaleType(ScaleType.FIT_XY);
        validImg.setImageResource(iconRes);
        inputPan.addView(validImg);
        return inputPan;
    }

    /**
     * Row button with an icon followed by single-line text that ends in an ellipsis when too long;
     * no orientation is set, so LinearLayout's default horizontal layout applies.
     */
    protected LinearLayout makeSignUpButton(Context context, int res, String text, OnClickListener clickListener){
        final int IMAGE_SIZE = (int)context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.btn_icon_big_size);
        final int INNER_PADDING = (int)context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = INNER_PADDING;

        LinearLayout signUpPan = new LinearLayout(context);
        signUpPan.setLayoutParams(params);
        signUpPan.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
        signUpPan.setBackgroundResource(R.drawable.torberex_btn_white_circle_low_trans);
        // The listener sits on the whole row, so a tap on the icon or the text triggers it.
        signUpPan.setOnClickListener(clickListener);

        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(IMAGE_SIZE, IMAGE_SIZE);
        imgParams.leftMargin = INNER_PADDING / 2;
        imgParams.rightMargin = INNER_PADDING;

        ImageView iconImg = new ImageView(context);
        iconImg.setLayoutParams(imgParams);
        iconImg.setScaleType(ScaleType.FIT_XY);
        iconImg.setImageResource(res);
        signUpPan.addView(iconImg);

        TextView signUpTxt = new TextView(context);
        signUpTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        signUpTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.font_medium));
        signUpTxt.setTextColor(context.getApplicationContext().getResources().getColor(R.color.white));
        signUpTxt.setEllipsize(TruncateAt.END);
        signUpTxt.setSingleLine(true);
        signUpTxt.setText(text);
        signUpPan.addView(signUpTxt);

        return signUpPan;
    }

    /**
     * Full-width button whose text fills the row width and is centered in it.
     */
    protected LinearLayout makeSignButton(Context context, String text, OnClickListener clickListener){
        final int INNER_PADDING = (int)context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = INNER_PADDING;

        LinearLayout signBtnPan = new LinearLayout(context);
        signBtnPan.setLayoutParams(params);
        signBtnPan.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
        signBtnPan.setBackgroundResource(R.drawable.torberex_btn_white_circle_low_trans);
        signBtnPan.setOrientation(LinearLayout.HORIZONTAL);
        signBtnPan.setOnClickListener(clickListener);

        TextView signBtn = new TextView(context);
        signBtn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        signBtn.setGravity(Gravity.CENTER);
        signBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.font_medium));
        signBtn.setTextColor(context.getApplicationContext().getResources().getColor(R.color.white));
        signBtn.setText(text);
        signBtnPan.addView(signBtn);
        return signBtnPan;
    }

    /**
     * Right-aligned text link; " >>" is appended, so "Sign up" is shown as "Sign up >>".
     */
    protected TextView makeSignChangeButton(Context context, String text, OnClickListener clickListener){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT;

        TextView signChangeBtn = new TextView(context);
        signChangeBtn.setLayoutParams(params);
        signChangeBtn.setGravity(Gravity.CENTER);
        // Resource id 0 removes any background.
        signChangeBtn.setBackgroundResource(0);
        signChangeBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.font_normal));
        signChangeBtn.setTextColor(context.getApplicationContext().getResources().getColor(R.color.white));
        signChangeBtn.setOnClickListener(clickListener);
        signChangeBtn.setText(text + " >>");
        return signChangeBtn;
    }

    /**
     * Small, dimmer left-aligned text link placed one padding below the view above it.
     */
    protected TextView makeBottomButton(Context context, String text, OnClickListener clickListener){
        final int INNER_PADDING = (int)context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = INNER_PADDING;
        params.gravity = Gravity.LEFT;

        TextView passBtn = new TextView(context);
        passBtn.setLayoutParams(params);
        passBtn.setGravity(Gravity.CENTER);
        passBtn.setBackgroundResource(0);
        passBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.font_small));
        passBtn.setTextColor(context.getApplicationContext().getResources().getColor(R.color.white_alpha));
        passBtn.setOnClickListener(clickListener);
        passBtn.setText(text);
        return passBtn;
    }

    /**
     * The three social types open a session on their singleton manager with the context captured
     * here; any other value, including null, adds SignFragment.newInstance(2). The host activity
     * must be a LoadingActivity, or the cast throws.
     */
    protected OnClickListener getSignImgListener(final Context context, final SIGN_TYPE signType){
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(signType == SIGN_TYPE.GOOGLE_PLUS){
                    SignGooglePlusManager.getInstance().openActiveSession(context);
                }
                else if(signType == SIGN_TYPE.FACEBOOK){
                    SignFacebookManager.getInstance().openActiveSession(context);
                }
                else if(signType == SIGN_TYPE.TWITTER){
                    SignTwitterManager.getInstance().openActiveSession(context);
                }
                else{
                    ((LoadingActivity)getActivity()).addFragment(SignFragment.newInstance(2));
                }
            }
        };
    }

    /**
     * true replaces the current fragment with SignFragment.newInstance(1), and false with
     * newInstance(0), on the host LoadingActivity.
     */
    protected OnClickListener changeSignMode(final boolean isSignIn){
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the swap, while mainPan is still attached and has
                // a window token.
                hideInputWindow();

                if (isSignIn) {
                    ((LoadingActivity) getActivity()).replaceFragment(SignFragment.newInstance(1));
                } else {
                    ((LoadingActivity) getActivity()).replaceFragment(SignFragment.newInstance(0));
                }
            }
        };
    }

    /**
     * type 0 opens a ForgotDialog on the host activity; any other value shows the terms dialog.
     */
    protected OnClickListener getTermsBtnListener(final int type){
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    ForgotDialog countryDialog = new ForgotDialog(getActivity());
                    countryDialog.show();
                } else {
                    showTermsDialog();
                }
            }
        };
    }

    /**
     * Does nothing when the fragment has no activity; otherwise it posts the work to the UI
     * thread, and the flag check and update happen there.
     */
    private void showTermsDialog() {
        if(getActivity() != null){
            getActivity().runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    if (!isTermsOpen) {
                        ContextThemeWrapper themeContext;
                        // Holo light dialog theme on API 11 and above, plain light no-title theme
                        // below that.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                            themeContext = new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
                        }
                        else{
                            themeContext = new ContextThemeWrapper(getActivity(), android.R.style.Theme_Light_NoTitleBar);
                        }

                        TermsDialog termsAndConditionsDialog = new TermsDialog(themeContext);
                        // On API 17 and above the dismiss listener clears the flag however the
                        // dialog closes. Below that, the dialog is made non-cancelable, so it can
                        // close only through the click listener, which clears the flag before
                        // dismissing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            termsAndConditionsDialog.setOnDismissListener(new OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    isTermsOpen = false;
                                }
                            });
                        } else {
                            termsAndConditionsDialog.setCancelable(false);
                            termsAndConditionsDialog.setOnClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    isTermsOpen = false;
                                    dialog.dismiss();
                                }
                            });
                        }

                        termsAndConditionsDialog.preShow();

                        // The flag is set only after preShow returns, so if preShow throws, a
                        // later tap can try again.
                        isTermsOpen = true;
                    }
                }
            });
        }
    }

    /**
     * Needs an attached activity and a created mainPan; flag 0 hides the keyboard with no extra
     * conditions.
     */
    protected void hideInputWindow(){
        InputMethodManager mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.hideSoftInputFromWindow(mainPan.getWindowToken(), 0);
    }

    /**
     * Non-static inner frame that records the left, top and right system insets and hands only the
     * bottom inset to the default handling, so it pads itself only at the bottom.
     */
    public final class CustomInsetsFrameLayout extends FrameLayout {

        /**
         * Index 0 holds left, 1 top and 2 right; index 3 is never written here and stays 0.
         */
        private int[] mInsets = new int[4];

        public CustomInsetsFrameLayout(Context context) {
            super(context);
        }

        public CustomInsetsFrameLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public CustomInsetsFrameLayout(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        /**
         * Returns the live array rather than a copy, so callers see later updates and can also
         * change it.
         */
        public final int[] getInsets() {
            return mInsets;
        }

        @Override
        protected final boolean fitSystemWindows(Rect insets) {
            // Below KitKat the insets pass through unchanged and mInsets is not updated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mInsets[0] = insets.left;
                mInsets[1] = insets.top;
                mInsets[2] = insets.right;

                // Consume left, top and right system insets; the bottom inset is passed on.
                insets.left = 0;
                insets.top = 0;
                insets.right = 0;

            }
            // super now sees only the bottom inset; for example, a top status-bar inset of 72 is
            // stored in mInsets[1] and produces no top padding.
            return super.fitSystemWindows(insets);
        }

        @Override
        public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
            // From API 20, super receives a copy with only the bottom inset, and its result is
            // returned; below API 20 the insets are returned untouched.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {

                WindowInsets consumed = super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0,
                        insets.getSystemWindowInsetBottom()));

                // Read from the original insets, which replaceSystemWindowInsets leaves unchanged,
                // so the recorded values are the real ones.
                mInsets[0] = insets.getSystemWindowInsetLeft();
                mInsets[1] = insets.getSystemWindowInsetTop();
                mInsets[2] = insets.getSystemWindowInsetRight();

                insets = consumed;
            }
            return insets;
        }
    }
}
