/*
 * A LinearLayout that inflates R.layout.profile_sub_title into itself and shows a title text above
 * or beside a coloured bar view. The constructor reads the title and bar colour from styled
 * attributes and applies them to the inflated children. The setters later replace the stored value
 * and update the matching child, so they depend on the constructor having found both children.
 */
package com.torberex.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.AppIds;
import com.torberex.app.R;
import com.torberex.app.util.ColorResolver;

public class ProfileSubTitle extends LinearLayout {

    private TextView titleView;
    private View bar;

    private String title;
    private int barColor;

    public ProfileSubTitle(Context context) {
        this(context, null);
    }

    public ProfileSubTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileSubTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        /**
         * Attribute set
         */
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                AppIds.Styleable.ProfileSubTitle,
                defStyleAttr,
                0
        );
        // Styleable index 1 holds the title and index 0 the bar colour, which falls back to
        // R.color.torberex when the attribute is absent.
        this.title = a.getString(1);
        this.barColor = a.getColor(0, ColorResolver.getColor(context, R.color.torberex));
        // Recycling must come after every read, because the TypedArray cannot be used once it is
        // returned to the pool.
        a.recycle();

        /**
         * Inflate layout
         */
        View profileSubTitleView = LayoutInflater.from(context).inflate(R.layout.profile_sub_title, this, true);
        titleView = (TextView) profileSubTitleView.findViewById(R.id.title_txt);
        // A null title leaves whatever text the inflated layout already defines.
        if (title != null) titleView.setText(title);

        bar = profileSubTitleView.findViewById(R.id.bar);
        bar.setBackgroundColor(barColor);


    }

    public void setTitle(String title) {
        this.title = title;
        titleView.setText(this.title);
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
        bar.setBackgroundColor(this.barColor);
    }
}
