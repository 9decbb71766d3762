/*
 * A card that inflates its own content layout into itself and offers setters for an icon, a close
 * button, an action label, a title and a description. The one- and two-argument constructors pass
 * through to the three-argument one, which sets the card's layout params, inflates the content
 * with the card as parent, and then binds the five child views. Every setter relies on that
 * binding having run. Showing or hiding the action label also changes the description's bottom
 * margin, so the spacing follows the action's visibility.
 */
package com.torberex.app.ui;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.R;

public class GuideCardView extends CardView {

    @BindView(R.id.icon_iv) ImageView iconImageView;
    @BindView(R.id.close_iv) ImageView closeImageView;
    @BindView(R.id.action_tv) TextView actionTextView;
    @BindView(R.id.title_txt) TextView titleTextView;
    @BindView(R.id.desc_tv) TextView descriptionTextView;

    public GuideCardView(Context context) {
        this(context, null);
    }

    public GuideCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The card fills its parent's width and is as tall as its inflated content.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The card is passed as the root, so the layout's children are attached to it.
        // ButterKnife.bind on the next line can only find the ids after this, so the two steps
        // must stay in this order.
        LayoutInflater.from(context).inflate(R.layout.view_guide_card, this);
        ButterKnife.bind(this);
    }

    public void setIconImageResource(int id) {
        iconImageView.setImageResource(id);
    }

    public void setCloseImageResource(int id) {
        closeImageView.setImageResource(id);
    }

    public void setCloseVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden close icon takes up no space in the card.
        closeImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setActionName(String name) {
        actionTextView.setText(name);
    }

    public void setActionVisible(boolean visible) {
        actionTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // While the action is shown, the description gets activity_horizontal_margin below it;
        // when the action is hidden it gets activity_half_margin. getDimensionPixelSize turns
        // either dimension into whole pixels for the current screen.
        if (visible) setBottomMarginOfDescription(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
        else setBottomMarginOfDescription(getResources().getDimensionPixelSize(R.dimen.activity_half_margin));
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setTitleVisible(boolean visible) {
        titleTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setDescription(String title) {
        descriptionTextView.setText(title);
    }

    public void setCloseClickListener(View.OnClickListener clickListener) {
        closeImageView.setOnClickListener(clickListener);
    }

    public void setActionClickListener(View.OnClickListener clickListener) {
        actionTextView.setOnClickListener(clickListener);
    }

    /**
     * The cast means the description's parent in view_guide_card must be a LinearLayout, or this
     * throws ClassCastException. The existing params object is changed in place rather than
     * replaced.
     */
    private void setBottomMarginOfDescription(int marginInPx) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) descriptionTextView.getLayoutParams();
        params.bottomMargin = marginInPx;
    }
}
