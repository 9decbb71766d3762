/*
 * Shows one language as a circular tile with three layers stacked to fill the frame: a rounded
 * image, a selection-ring overlay and a centred white name label. Later children draw on top of
 * earlier ones.
 */
package com.torberex.app.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torberex.app.R;

public class SelectLanguageView extends FrameLayout {

    private static final String TAG = LanguageSelectView.class.getSimpleName();

    private TextView langName;
    private CustomRoundImageView langImg;
    private View selectBtn;

    public SelectLanguageView(Context context) {
        super(context);
        initView(context.getApplicationContext());
    }

    private void initView(Context context){

        int INNER_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_padding);

        // The tile is 5 paddings wide and 6 tall, with one padding on top; with a 16 px padding it
        // is 80 x 96 px, and the content area is an 80 px square.
        int size = INNER_PADDING * 5;

        // AbsListView.LayoutParams means a list or grid is expected to be the parent.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(size, size + INNER_PADDING);
        setLayoutParams(params);
        setPadding(0, INNER_PADDING, 0, 0);

        langImg = new CustomRoundImageView(context);
        langImg.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        langImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        langImg.setCornerRadiusDP(size);
        addView(langImg);

        selectBtn = new View(context);
        selectBtn.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        selectBtn.setBackgroundResource(R.drawable.torberex_btn_guide_selected_circle);
        addView(selectBtn);

        langName = new TextView(context);
        langName.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        langName.setGravity(Gravity.CENTER);
        langName.setTextColor(Color.WHITE);
        langName.setTextColor(context.getResources().getColor(R.color.white));
        addView(langName);

    }

    public void setLanguageImage(int res){
        langImg.setImageResource(res);
    }

    public void setLanguageName(String name){
        langName.setText(name);
    }

    /**
     * Also re-enables the overlay, but the gray text colour set by disalbeLanguage stays in place.
     */
    public void selectLanguage(boolean isSelected){
        selectBtn.setSelected(isSelected);
        selectBtn.setEnabled(true);
    }

    /**
     * Disables the overlay so it shows its disabled state, and grays out the name.
     */
    public void disalbeLanguage(){
        selectBtn.setEnabled(false);
        langName.setTextColor(getContext().getResources().getColor(R.color.gray_light));
    }
}
