/*
 * A vertical, horizontally centred LinearLayout that inflates the empty-state guide layout into
 * itself and exposes setters for its header image, title, description and action text. The
 * constructor inflates before ButterKnife.bind because binding looks up the four child views by
 * id, and they exist only after inflation.
 */
package com.torberex.app.ui;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.R;

public class EmptyGuideView extends LinearLayout {
    @BindView(R.id.guide_header_iv)
    ImageView headerImageView;

    @BindView(R.id.guide_title_tv)
    TextView titleTextView;

    @BindView(R.id.guide_desc_txt)
    TextView descriptionTextView;

    @BindView(R.id.guide_action_tv)
    TextView actionTextView;

    public EmptyGuideView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_guide_empty, this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        // Full width with wrap-content height, so the guide takes one band of its parent rather
        // than filling it.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setHeaderImageResource(@DrawableRes int resId) {
        headerImageView.setImageResource(resId);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setDescription(String desc) {
        descriptionTextView.setText(desc);
    }

    public void setActionName(String action) {
        actionTextView.setText(action);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden action takes no space and the rest of the guide
     * closes up.
     */
    public void setActionVisible(boolean visible) {
        actionTextView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The listener goes on the action text alone, not on the whole view.
     */
    public void setActionClickListener(View.OnClickListener listener) {
        actionTextView.setOnClickListener(listener);
    }
}
