/*
 * Shows a three-page guide card in the feed, with welcome, translator and request pages. Tapping a
 * page tab stores that page on the Guide model and redraws through updateViews. updateViews swaps
 * the images, texts, indicator and detail click targets. On the translator and request pages,
 * tapping the image or bottom panel moves to the request tab and applies a matching tab and filter
 * there. The close icon saves a preference flag and notifies the close listener.
 */
package com.torberex.app.ui.newsfeed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torberex.app.TorberexApplication;
import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.main.BaseActivity;
import com.torberex.app.model.Guide;
import com.torberex.app.ui.common.AbsFeedView;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.ui.request.TrRequestFragment;
import com.torberex.app.ui.request.TrRequestType;
import com.torberex.app.util.TabUtil;
import com.torberex.app.widgets.CustomRoundedImageView;

public class GuideView extends AbsFeedView implements iViewUpdate{
    private static final String TAG = GuideView.class.getSimpleName();

    public interface OnCloseListener {
        void onClose();
    }
    /**
     * Called by the close icon's handler without a null check, so a null listener would fail when
     * the icon is tapped.
     */
    private OnCloseListener onCloseListener;

    private ImageView guideIconImg;
    private ImageView guideCloseImg;
    private CustomRoundedImageView mainImg;
    private TextView titleTxt, subTitleTxt, goTxt;

    /**
     * Shared with the tab click handlers, which change its current type and then re-render from
     * it.
     */
    private Guide guideItem;

    public GuideView(Context context, Guide guideItem, OnCloseListener onCloseListener){
        super(context, false);
        this.guideItem = guideItem;
        this.onCloseListener = onCloseListener;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.guide_layout, this);

        final int radius = getResources().getDimensionPixelSize(R.dimen.btn_radius);

        mainImg = (CustomRoundedImageView)findViewById(R.id.guide_main_img);
        mainImg.setCornerRadius(radius, radius, 0, 0);
        guideIconImg = (ImageView)findViewById(R.id.guide_icon);
        guideCloseImg = (ImageView)findViewById(R.id.guide_close_img);
        titleTxt = (TextView)findViewById(R.id.guide_title);
        subTitleTxt = (TextView)findViewById(R.id.guide_subtitle);
        goTxt = (TextView)findViewById(R.id.guide_go_txt);

        findViewById(R.id.guide_welcome).setOnClickListener(getClickListener(Guide.GUIDE_TYPE.WELCOME));
        findViewById(R.id.guide_translator).setOnClickListener(getClickListener(Guide.GUIDE_TYPE.TRANSLATOR));
        findViewById(R.id.guide_request).setOnClickListener(getClickListener(Guide.GUIDE_TYPE.REQUEST));
        setOnClickListener(null);   //뉴스피드 이동 안되도록 막음

        // Draws the initial page, chosen by the guide's current type.
        updateViews(guideItem);
    }

    private OnClickListener getClickListener(final Guide.GUIDE_TYPE guideType) {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen page is written into the model itself, so it persists in the Guide
                // object beyond this view.
                guideItem.setCurType(guideType);
                updateViews(guideItem);
            }
        };
    }

    @Override
    public void updateViews(Object model) {
        if (model == null || !(model instanceof Guide))
            return;

        guideItem = (Guide)model;

        // REQUEST reuses the translator icon. Only WELCOME hides the shortcut text, because its
        // detail listener does nothing.
        switch (guideItem.getCurType()) {
            case WELCOME:
                mainImg.setImageResource(R.drawable.guide_social_bg);
                guideIconImg.setBackgroundResource(R.drawable.ic_guide_newsfeed);
                goTxt.setVisibility(View.GONE);
                break;
            case TRANSLATOR:
                mainImg.setImageResource(R.drawable.guide_translator);
                guideIconImg.setBackgroundResource(R.drawable.ic_guide_translator);
                goTxt.setVisibility(View.VISIBLE);
                break;
            case REQUEST:
                mainImg.setImageResource(R.drawable.guide_request_bg);
                guideIconImg.setBackgroundResource(R.drawable.ic_guide_translator);
                goTxt.setVisibility(View.VISIBLE);
                break;
        }

        ((TextView) findViewById(R.id.guide_newsfeed_txt)).setText(AppGlobalContainer.getLangSet("newsfeed"));
        ((TextView) findViewById(R.id.guide_translator_txt)).setText(AppGlobalContainer.getLangSet("translator"));
        ((TextView) findViewById(R.id.guide_reqtr_txt)).setText(AppGlobalContainer.getLangSet("request_translation"));

        titleTxt.setText(guideItem.getTitle());
        subTitleTxt.setText(guideItem.getSubtitle());
        // For example, if short_cut resolves to "Go", this text reads "Go >>".
        goTxt.setText(AppGlobalContainer.getLangSet("short_cut") + " >>");

        onChangeIndicator(guideItem.getCurType());

        // Fresh listeners are made on each render so that they capture the current type. For
        // WELCOME they return without acting.
        mainImg.setOnClickListener(getDetailListener(guideItem.getCurType()));
        findViewById(R.id.guide_bottom_pan).setOnClickListener(getDetailListener(guideItem.getCurType()));

        guideCloseImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit() writes the flag synchronously before the listener runs.
                TorberexApplication.userPref.edit().putBoolean("guide_close", true).commit();
                onCloseListener.onClose();
            }
        });
    }

    @Override
    public void reqUpdateModel() {

    }

    private OnClickListener getDetailListener(final Guide.GUIDE_TYPE guideType) {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guideType == Guide.GUIDE_TYPE.WELCOME)
                    return;

                // The tab is switched before the current fragment is read, so the lookup sees the
                // request tab. If that fragment is not a TrRequestFragment, only the tab move
                // happens. The context is cast to BaseActivity here.
                TabUtil.moveTab(context, CodeBook.MAIN_TAB.REQUEST);
                Fragment curFragment = ((BaseActivity) context).getMainView().getCurTabFragment();
                if (curFragment instanceof TrRequestFragment) {
                    // TRANSLATOR opens the translate tab with the NEW filter. REQUEST opens the
                    // request tab with the ALL filter.
                    if (guideType == Guide.GUIDE_TYPE.TRANSLATOR) {
                        ((TrRequestFragment) curFragment).changeTab(TrRequestType.TAB.TRANSLATE.getCode(), TrRequestType.FILTER.NEW.getCode());
                    } else if (guideType == Guide.GUIDE_TYPE.REQUEST) {
                        ((TrRequestFragment) curFragment).changeTab(TrRequestType.TAB.REQUEST.getCode(), TrRequestType.FILTER.ALL.getCode());
                    }
                }
            }
        };
    }

    /**
     * Exactly one indicator is shown. INVISIBLE keeps the others' space, so the row does not
     * shift. Any type other than WELCOME or TRANSLATOR falls to the request indicator.
     */
    private void onChangeIndicator(Guide.GUIDE_TYPE guideType) {
        if (guideType == Guide.GUIDE_TYPE.WELCOME) {
            findViewById(R.id.indicator_welcome).setVisibility(View.VISIBLE);
            findViewById(R.id.indicator_translator).setVisibility(View.INVISIBLE);
            findViewById(R.id.indicator_request).setVisibility(View.INVISIBLE);
        } else if (guideType == Guide.GUIDE_TYPE.TRANSLATOR){
            findViewById(R.id.indicator_welcome).setVisibility(View.INVISIBLE);
            findViewById(R.id.indicator_translator).setVisibility(View.VISIBLE);
            findViewById(R.id.indicator_request).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.indicator_welcome).setVisibility(View.INVISIBLE);
            findViewById(R.id.indicator_translator).setVisibility(View.INVISIBLE);
            findViewById(R.id.indicator_request).setVisibility(View.VISIBLE);
        }
    }
}
