/*
 * Builds a small tooltip panel. The constructor stores the given text, inflates the tooltip layout
 * into this LinearLayout, starts a scale-up animation and then puts the text into the content
 * view.
 */
package com.torberex.app.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;

public class BeginnerToolTipView extends LinearLayout {

    /**
     * variables
     */
    private Context context;
    private String text;

    /**
     * Public, so outside code can reach the inflated views, for example to set a click listener on
     * okBtn.
     */
    public TextView contentTxt, okBtn;
    
    /**
     * @description 생성자.
     *
     * @param context
     * @param text text menu text
     */
    public BeginnerToolTipView(Context context,String text) {
        super(context);

        this.context = context;
        this.text = text;

        // drawView must run first, because contentTxt is only looked up during inflation and would
        // still be null in setContent.
        drawView();//view를 그린다.
        setContent();//컨텐츠 등록

    }

    /**
     * @description inflate layout
     */
    private void drawView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.tootlip_beginner_layout, this, true);

        contentTxt = (TextView)findViewById(R.id.tooltipBeginText);
        okBtn = (TextView)findViewById(R.id.tooltipBeginBtn);
        
        // Scales both axes from 0 to 1 around a pivot at half the view's own width and height, so
        // the tooltip grows out from its center over 500 ms.
        Animation anim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(500);

        startAnimation(anim);
    }


    /**
     * @description setting content
     */
    private void setContent() {
    	contentTxt.setText(text);
    }
}
