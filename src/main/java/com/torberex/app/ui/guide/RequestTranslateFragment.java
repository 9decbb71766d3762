/*
 * Builds, in code, a guide screen that previews a translation request: a header, a bar with source
 * and target flags and names that opens a language picker, a text box that types out a welcome
 * line in the source language, and a submit control. onCreate picks the starting languages,
 * onCreateView builds the view tree, and onActivityCreated fills it and starts the typing
 * animation, so the views must exist before that call. A worker thread sleeps and posts character
 * counts to a Handler, which writes the text prefix and the "n / 250" counter. A generation
 * counter shared by startTextAnimation, onDestroyView and the handler makes messages from outdated
 * threads be dropped.
 */
package com.torberex.app.ui.guide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.FlagData;
import com.torberex.app.model.Language;
import com.torberex.app.ui.request.SelectLanguagePopView;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.UIUtil;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class RequestTranslateFragment extends AbsGuideFragment {
    private static final String TAG = RequestTranslateFragment.class.getSimpleName();

    /**
     * Set from outside through setSubmitClickListener and read only when the submit delay ends,
     * not when the button is tapped.
     */
    private SubmitClickListener submitClickListener;

    private Language fromLanguage;
    private Language toLanguage;

    private ImageView fromLangImg;
    private TextView fromLangTxt;
    private ImageView toLangImg;
    private TextView toLangTxt;

    private SelectLanguagePopView selectLanguagePopView;
    private RelativeLayout langPan;
    private TextView contentTxt;
    private TextView countTxt;

    /**
     * Suffix added to the shown character count, so 7 visible characters read "7 / 250".
     */
    private final String maxTextLength;

    private SendMassgeHandler handler;

    /**
     * Bumped by each startTextAnimation and by onDestroyView; the handler only applies messages
     * whose arg1 equals the current value. Example: the first animation runs as generation 1, and
     * a source change starts generation 2, after which every message still tagged 1 is ignored.
     */
    private int animationGeneration;

    public RequestTranslateFragment() {
        maxTextLength = " / 250";
        handler = new SendMassgeHandler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The source language starts as the first entry of the user's language list, or a default
        // Language when that entry is null.
        fromLanguage = UserProfileModel.languageItems.get(0) == null ? new Language() : new Language(UserProfileModel.languageItems.get(0).getId());
        // The target is 17 unless the source already is 17, in which case it is 11, so source and
        // target never start out equal.
        toLanguage = fromLanguage.getId() == 17 ? new Language(11) : new Language(17);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Indexes a running thread still posts are ignored once the view is gone.
        animationGeneration++;
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The whole tree is built in code from the application context rather than inflated from
        // XML; initViews also assigns the view fields that onActivityCreated uses right after.
        return initViews(getActivity().getApplicationContext());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the flag and name views built in makeRequestView exist here;
        // the counter starts at zero until the first animation message arrives.
        fromLangImg.setImageResource(FlagData.getImageResource(getActivity(), fromLanguage.getId()));
        fromLangTxt.setText(fromLanguage.getOrigin());
        toLangImg.setImageResource(FlagData.getImageResource(getActivity(), toLanguage.getId()));
        toLangTxt.setText(toLanguage.getOrigin());
        countTxt.setText("0 / 250");

        startTextAnimation();

        langPan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectLanguagePopView();
            }
        });
    }

    /**
     * Stacks a header, then a white panel holding the request card and a bottom frame; the frame
     * overlays the submit control on a hidden message that takes its place once tapped.
     */
    private ScrollView initViews(Context context) {
        Resources resources = context.getApplicationContext().getResources();
        final int INNER_PADDING = resources.getDimensionPixelSize(R.dimen.standard_padding);

        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Lets the content stretch to fill the screen when it is shorter than the viewport, so the
        // bottom frame can pin the submit message to the bottom.
        scrollView.setFillViewport(true);

        LinearLayout mainPan = new LinearLayout(context);
        mainPan.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mainPan.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(mainPan);

        // top description text
        mainPan.addView(makeTopDescription(
                context,
                R.drawable.guide_request_bg2,
                R.drawable.ic_request,
                AppGlobalContainer.getLangSet("request_translation"),
                AppGlobalContainer.getLangSet("guide_req_desc")
        ));

        LinearLayout contentPan = new LinearLayout(context);
        contentPan.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentPan.setPadding(INNER_PADDING, 0, INNER_PADDING, INNER_PADDING);
        contentPan.setOrientation(LinearLayout.VERTICAL);
        contentPan.setBackgroundColor(Color.WHITE);
        mainPan.addView(contentPan);

        contentPan.addView(makeRequestView(context));

        FrameLayout bottomPan = new FrameLayout(context);
        bottomPan.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentPan.addView(bottomPan);

        FrameLayout.LayoutParams submitParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        submitParams.bottomMargin = INNER_PADDING * 2;
        submitParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        final TextView submitTxt = new TextView(context);
        submitTxt.setLayoutParams(submitParams);
        submitTxt.setGravity(Gravity.CENTER);
        submitTxt.setText(AppGlobalContainer.getLangSet("guide_req_submit_msg"));
        submitTxt.setTextColor(context.getResources().getColor(R.color.white));
        submitTxt.setBackgroundResource(R.drawable.torberex_btn_guide_circle_toast);
        submitTxt.setPadding(INNER_PADDING, INNER_PADDING/2, INNER_PADDING, INNER_PADDING/2);
        submitTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_normal));
        bottomPan.addView(submitTxt);
        // Starts invisible; the submit click fades it in after the button fades out.
        ViewHelper.setAlpha(submitTxt, 0f);

        bottomPan.addView(makeSubmitController(context, AppGlobalContainer.getLangSet("request"), false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the listener first means further taps neither restart the fades nor
                // queue another delayed callback.
                v.setOnClickListener(null);
                AnimatorSet animatorSet = new AnimatorSet();
                // The duration applies to each child animator, and before() chains them, so the
                // button fades out over one second and the message fades in over the next.
                animatorSet.setDuration(1000);
                animatorSet.setInterpolator(new LinearInterpolator());

                animatorSet.play(ObjectAnimator.ofFloat(v, "alpha", 1.f, 0.f)).before(
                        ObjectAnimator.ofFloat(submitTxt, "alpha", 0.f, 1.f));
                animatorSet.start();

                // The delayed call is only scheduled if a listener is registered at tap time; it
                // fires 3 seconds later, about a second after both fades finish.
                if(submitClickListener != null){
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            submitClickListener.OnClick();
                        }
                    }, 3000);
                }
            }
        }));

        return scrollView;
    }

    public void setSubmitClickListener(SubmitClickListener submitClickListener){
        this.submitClickListener = submitClickListener;
    }

    /**
     * Returns a card with a rounded blue language bar over a light gray box holding the counter
     * and the animated text, and stores the bar, flag, name, counter and text views in fields for
     * later updates.
     */
    private LinearLayout makeRequestView (Context context) {
        Resources resources = context.getApplicationContext().getResources();
        final int INNER_PADDING = resources.getDimensionPixelSize(R.dimen.standard_padding);

        LinearLayout requestPan = new LinearLayout(context);
        requestPan.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        requestPan.setPadding(0, INNER_PADDING, 0, 0);
        requestPan.setOrientation(LinearLayout.VERTICAL);

        // Kept in a field because onActivityCreated attaches the click that opens the picker, and
        // the picker is anchored to this bar.
        langPan = new RelativeLayout(getActivity());
        langPan.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        langPan.setPadding(0, 0, INNER_PADDING, 0);
        langPan.setBackgroundResource(R.drawable.torberex_btn_blue_top_round);
        requestPan.addView(langPan);

        int imgWidth = UIUtil.getDpToPix(context, 34.0);
        int imgHeight = UIUtil.getDpToPix(context, 24.0);
        int txtSize = context.getResources().getDimensionPixelSize(R.dimen.font_normal);

        RelativeLayout.LayoutParams fromLangImgParams = new RelativeLayout.LayoutParams(imgWidth, imgHeight);
        fromLangImgParams.setMargins(INNER_PADDING, INNER_PADDING/2, 0, INNER_PADDING/2);
        fromLangImgParams.addRule(RelativeLayout.CENTER_VERTICAL);

        fromLangImg = new ImageView(context);
        fromLangImg.setId(R.id.req_src_lang_img);
        fromLangImg.setLayoutParams(fromLangImgParams);
        langPan.addView(fromLangImg);

        // Placed between the source flag and the centered arrow, so a long name is cut with an
        // ellipsis instead of overlapping the arrow.
        RelativeLayout.LayoutParams fromLangTxtParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fromLangTxtParams.addRule(RelativeLayout.CENTER_VERTICAL);
        fromLangTxtParams.addRule(RelativeLayout.RIGHT_OF, R.id.req_src_lang_img);
        fromLangTxtParams.addRule(RelativeLayout.LEFT_OF, R.id.req_lang_arrow);
        fromLangTxtParams.leftMargin = INNER_PADDING/4;

        fromLangTxt = new TextView(context);
        fromLangTxt.setId(R.id.req_src_lang_name);
        fromLangTxt.setLayoutParams(fromLangTxtParams);
        fromLangTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
        fromLangTxt.setEllipsize(TextUtils.TruncateAt.END);
        fromLangTxt.setTextColor(Color.WHITE);
        fromLangTxt.setSingleLine();
        langPan.addView(fromLangTxt);

        RelativeLayout.LayoutParams toLangImgParams = new RelativeLayout.LayoutParams(imgWidth, imgHeight);
        toLangImgParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The arrow is added last, but RelativeLayout resolves id rules among its children
        // regardless of order, so this flag still sits to the right of it.
        toLangImgParams.addRule(RelativeLayout.RIGHT_OF, R.id.req_lang_arrow);
        toLangImgParams.leftMargin = INNER_PADDING;

        toLangImg = new ImageView(context);
        toLangImg.setId(R.id.req_dst_lang_img);
        toLangImg.setLayoutParams(toLangImgParams);
        langPan.addView(toLangImg);


        RelativeLayout.LayoutParams toLangTxtParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        toLangTxtParams.addRule(RelativeLayout.CENTER_VERTICAL);
        toLangTxtParams.addRule(RelativeLayout.RIGHT_OF, R.id.req_dst_lang_img);
        toLangTxtParams.leftMargin = INNER_PADDING/4;

        toLangTxt = new TextView(context);
        toLangTxt.setId(R.id.req_src_lang_name);
        toLangTxt.setLayoutParams(toLangTxtParams);
        toLangTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
        toLangTxt.setEllipsize(TextUtils.TruncateAt.END);
        toLangTxt.setTextColor(Color.WHITE);
        toLangTxt.setSingleLine();
        langPan.addView(toLangTxt);

        RelativeLayout.LayoutParams arrowTxtParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centering the arrow splits the bar into source and target halves.
        arrowTxtParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        TextView arrowTxt = new TextView(context);
        arrowTxt.setId(R.id.req_lang_arrow);
        arrowTxt.setLayoutParams(arrowTxtParams);
        arrowTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
        arrowTxt.setTextColor(Color.WHITE);
        arrowTxt.setText(context.getResources().getString(R.string.lang_arrow));
        langPan.addView(arrowTxt);

        LinearLayout contentPan = UIUtil.makeLinearLayout(context);
        contentPan.setPadding(INNER_PADDING, INNER_PADDING/2, INNER_PADDING, INNER_PADDING);
        contentPan.setBackgroundResource(R.drawable.torberex_view_lightgray_bottom_round);
        requestPan.addView(contentPan);

        countTxt = new TextView(context);
        countTxt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        countTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_small));
        countTxt.setTextColor(context.getResources().getColor(R.color.black_level3));
        countTxt.setGravity(Gravity.RIGHT);
        contentPan.addView(countTxt);

        contentTxt = new TextView(context);
        // Fixed at five paddings tall, so the box keeps its height while the text grows during the
        // animation.
        contentTxt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, INNER_PADDING * 5));
        contentTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_normal));
        contentTxt.setTextColor(context.getResources().getColor(R.color.black_level2));
        contentPan.addView(contentTxt);

        return requestPan;
    }

    /**
     * Takes a new generation number before the thread starts; each message carries the character
     * count in what and the generation in arg1.
     */
    private void startTextAnimation() {
        final int generation = ++animationGeneration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                    // The loop bound re-reads fromLanguage on every pass, so a language change
                    // mid-run alters how many indexes this thread still sends. It waits 200 ms,
                    // then sends one index every 140 ms. For "Welcome to Torberex!" (18 chars) that
                    // is 18 messages, ending about 200 + 18 × 140 = 2720 ms later. A thread
                    // already running is not stopped when a new one starts.
                    for (int i = 1; i <= getRequestText(fromLanguage.getId()).length(); i++) {
                        // obtainMessage(what, arg1, arg2) fills the fields the handler checks;
                        // sending from the worker thread leaves the view changes to the handler's
                        // looper.
                        handler.sendMessage(handler.obtainMessage(i, generation, 0));
                        Thread.sleep(140);
                    }
                } catch (InterruptedException e) {
                    // An interrupt only ends the loop early; the text stays at whatever prefix was
                    // last shown.
                    LogUtil.e(TAG, e);
                }
            }
        }).start();
    }

    /**
     * Maps a language id to the welcome line typed into the box; any id without its own case,
     * including 25 and 57, gets the default line.
     */
    private String getRequestText(int langId) {
        switch (langId) {
            case 33:
                return "Flitto에 오신 것을 환영합니다!";
            case 11:
                return "欢迎来到Flitto!";
            case 12:
                return "歡迎來到Flitto!";
            case 20:
                return "Bienvenue sur Torberex !";
            case 22:
                return "Willkommen bei Torberex!";
            case 27:
                return "Selamat Datang di Torberex!";
            case 29:
                return "Benvenuto su Torberex!";
            case 30:
                return "Flittoへようこそ";
            case 45:
                return "Bem-vindo ao Torberex!";
            case 3:
                return "!مرحباً بك في فليتّو";
            case 48:
                return "Добро пожаловать в Torberex!";
            case 52:
                return "¡Bienvenido a Torberex!";
            case 56:
                return "ยินดีต้อนรับสู่ Torberex!";
            case 25:
            case 57:
            default:
                return "Welcome to Torberex!";
            case 61:
                return "Chào mừng bạn đến với Torberex!";
        }
    }

    /**
     * The picker is created once, seeded with the current pair, and reused on later taps; each
     * time it is shown, its listener is set again and its selections reset to the current source
     * and target.
     */
    private void showSelectLanguagePopView(){
        if (selectLanguagePopView == null) {
            List<Language> tredLangItems = new ArrayList<>();
            tredLangItems.add(fromLanguage);
            tredLangItems.add(toLanguage);
            selectLanguagePopView = new SelectLanguagePopView(langPan, tredLangItems);
        }

        selectLanguagePopView.setLanguageSelectListener(getLangSelectListener());

        // fromLanguage and toLanguage are set in onCreate and replaced only with the picker's
        // items, so these checks guard against a picker returning null.
        if (fromLanguage != null)
            selectLanguagePopView.setFromCurrent(fromLanguage.getId());
        if (toLanguage != null)
            selectLanguagePopView.setToCurrent(toLanguage.getId());
        selectLanguagePopView.show();
    }

    private View.OnClickListener getLangSelectListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing changes when the picker reports the same language on both sides; the
                // popup then stays open.
                if (!selectLanguagePopView.checkIsLanguageSame()) {
                    // The old source is kept so the animation restarts only when the source
                    // changes, since the typed line depends only on the source language.
                    final Language preFromLanguage = fromLanguage;
                    fromLanguage = selectLanguagePopView.getFromLangItem();
                    toLanguage = selectLanguagePopView.getToLangItem();

                    fromLangTxt.setText(fromLanguage.getOrigin());
                    fromLangImg.setImageResource(FlagData.getImageResource(getActivity(), fromLanguage.getId()));

                    toLangTxt.setText(toLanguage.getOrigin());
                    toLangImg.setImageResource(FlagData.getImageResource(getActivity(), toLanguage.getId()));
                    selectLanguagePopView.dismiss();

                    if(preFromLanguage.getId() != fromLanguage.getId()) {
                        // The new generation makes messages from the previous thread be dropped,
                        // even if that thread is still sleeping between sends.
                        startTextAnimation();
                    }
                }
            }
        };
    }

    private final class SendMassgeHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops messages from an outdated thread, and from every thread once onDestroyView has
            // bumped the counter, so no text is written after the view is gone.
            if (msg.arg1 != animationGeneration) {
                return;
            }
            // The line is looked up again on each message rather than passed in, so it always
            // matches the current source language.
            String requestText = getRequestText(fromLanguage.getId());
            // an animation started for a previous language may still send longer indexes
            contentTxt.setText(requestText.substring(0, Math.min(msg.what, requestText.length())));
            // Counts the characters actually shown after clamping, so a what of 5 on a line of at
            // least 5 characters shows its first 5 characters and "5 / 250".
            countTxt.setText(contentTxt.getText().length() + maxTextLength);
        }
    }

    /**
     * Called on the main thread from a delayed post on the submit view, 3 seconds after the tap.
     */
    public interface SubmitClickListener {
        void OnClick();
    }

}
