/*
 * Builds the 48dp translucent header shown over a content item: a back control on the left that
 * finishes the hosting Activity, a flexible spacer, then a share icon and a language label on the
 * right. updateViews fills the label and the current language id from a Content model, and shows
 * or hides sharing depending on China mode. Tapping the label opens a language dialog. Language
 * choices and share taps are sent through the iContentDetailListener set with
 * setOnContentDetailListener. Without a listener, a choice still updates the label, but no event
 * is sent.
 */
package com.torberex.app.ui.content;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.Content;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.CustomDialog;

public class ContentDetailTopView extends LinearLayout implements iViewUpdate {
    private static final String TAG = ContentDetailTopView.class.getSimpleName();

    private TextView langTxt;
    private ImageView shareBtn;

    private iContentDetailListener listener;
    /**
     * Id of the language shown in langTxt; it is set from the model in updateViews and from dialog
     * choices, and it is sent as the CHANGE_LANG data.
     */
    private int curLangId;

    /**
     * The context must be an Activity, because the back control casts it in order to finish the
     * screen.
     */
    public ContentDetailTopView(final Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.getDpToPix(context, 48)));
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // Fades from gradient_low at the top to transparent at the bottom, so the content under
        // the bar shows through toward its lower edge.
        GradientDrawable topGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{getResources().getColor(R.color.gradient_low), getResources().getColor(R.color.transparent)});
        topGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        topGradient.setGradientCenter(0f, .5f);
        setBackgroundDrawable(topGradient);

        LinearLayout homeLayout = new LinearLayout(context);
        homeLayout.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getDpToPix(context, 40), ViewGroup.LayoutParams.MATCH_PARENT));
        homeLayout.setGravity(Gravity.CENTER_VERTICAL);
        homeLayout.setOrientation(LinearLayout.HORIZONTAL);
        UIUtil.setPressBackgroundColor(homeLayout, getResources().getColor(R.color.transparent), getResources().getColor(R.color.transparent_pressed));
        homeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });

        int iconSize = UIUtil.getDpToPix(context, 25);
        ImageView homeBtn = new ImageView(context);
        homeBtn.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
        ((LayoutParams) homeBtn.getLayoutParams()).setMargins(getResources().getDimensionPixelSize(R.dimen.card_outer_margin), 0, 0, 0);
        homeBtn.setImageResource(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        homeLayout.addView(homeBtn);
        addView(homeLayout);

        // This spacer has weight 1 and takes all spare width, which pushes the share icon and the
        // language label to the right edge.
        LinearLayout empty = new LinearLayout(context);
        empty.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(empty);

        shareBtn = new ImageView(context);
        shareBtn.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
        ((LayoutParams) shareBtn.getLayoutParams()).setMargins(0,
                0,
                UIUtil.getDpToPix(context, 15),
                0);
        shareBtn.setBackgroundResource(R.drawable.ic_white_share);
        // Stays hidden until updateViews decides, based on China mode, whether sharing is offered.
        shareBtn.setVisibility(GONE);
        addView(shareBtn);

        langTxt = new TextView(context);
        langTxt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        langTxt.setPadding(UIUtil.getDpToPix(context, 10), UIUtil.getDpToPix(context, 5), UIUtil.getDpToPix(context, 10), UIUtil.getDpToPix(context, 5));
        ((LinearLayout.LayoutParams) langTxt.getLayoutParams()).setMargins(0, 0, UIUtil.getDpToPix(context, 10), 0);
        langTxt.setGravity(Gravity.CENTER);
        langTxt.setMinWidth(UIUtil.getDpToPix(context, 55));
        langTxt.setBackgroundResource(R.drawable.torberex_btn_white_round_strong_trans);
        langTxt.setTextColor(getResources().getColor(R.color.white_strong));
        langTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
        langTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final DialogInterface.OnClickListener FromDialogOnClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The code uses which as an index into
                        // AppGlobalContainer.supportLangItems, so the dialog's rows must follow
                        // that list's order.
                        langTxt.setText(AppGlobalContainer.supportLangItems.get(which).getOrigin());
                        curLangId = AppGlobalContainer.supportLangItems.get(which).getId();

                        if (listener != null) {
                            LogUtil.d("curLangId:" + curLangId);
                            listener.buttonClick(iContentDetailListener.CLICK_MODE.CHANGE_LANG, curLangId);
                        }
                    }
                };

                AlertDialog.Builder fromLangDialog = CustomDialog.makeSupportDialog(context, FromDialogOnClickListener);
                // If showing the dialog throws, the error is logged and swallowed, so the tap
                // simply does nothing.
                try {
                    fromLangDialog.show();
                } catch (Exception e) {
                    Log.e(TAG, "Error : " + e.getMessage());
                }
            }
        });
        addView(langTxt);
    }

    /**
     * Shows or hides both right-hand controls together, except in China mode, where the share icon
     * is left as it is; updateViews keeps it GONE there.
     */
    public void topButtonVisibility(int visibility){
        if(!Util.isChinaMode(getContext())){
            shareBtn.setVisibility(visibility);
        }
        langTxt.setVisibility(visibility);
    }

    public void setOnContentDetailListener(iContentDetailListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateViews(Object model) {
        // A model that is not a Content, including null, is ignored and leaves the bar unchanged.
        if (model == null || !(model instanceof Content))
            return;
        Content contentItem = (Content) model;

        // Assumes the content always has a language item, because getLangItem() is used without a
        // null check.
        curLangId = contentItem.getLangItem().getId();
        langTxt.setText(contentItem.getLangItem().getOrigin());

        if (Util.isChinaMode(getContext())) {
            shareBtn.setVisibility(GONE);
        } else {
            shareBtn.setVisibility(VISIBLE);
            // A new share listener replaces the old one on each update; it sends SHARE with 0 as
            // its data rather than an id.
            shareBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.buttonClick(iContentDetailListener.CLICK_MODE.SHARE, 0);
                }
            });
        }
    }

    /**
     * Left empty, because the bar only receives data through updateViews and never writes back to
     * a model.
     */
    @Override
    public void reqUpdateModel() {

    }
}
