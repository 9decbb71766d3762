/*
 * Binds the news list item layout to typed fields. inflate builds holder_news and hands the root
 * to bind, which casts it to a CardView and then looks up the content image, content layout,
 * description layout, description text and title text by id. The root doubles as the container
 * field. If any lookup finds nothing, bind throws a NullPointerException naming the first absent
 * id.
 */
package com.torberex.presentation.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.home.R;

public final class HolderNewsBinding implements ViewBinding {
    /**
     * This is the same CardView object as rootView, because bind passes the root for both.
     */
    public final CardView container;
    public final ImageView ivContent;
    public final ConstraintLayout layoutContent;
    public final LinearLayout layoutDescription;
    private final CardView rootView;
    public final TextView tvContentDescription;
    public final TextView tvContentTitle;

    private HolderNewsBinding(CardView rootView, CardView container, ImageView ivContent, ConstraintLayout layoutContent, LinearLayout layoutDescription, TextView tvContentDescription, TextView tvContentTitle) {
        this.rootView = rootView;
        this.container = container;
        this.ivContent = ivContent;
        this.layoutContent = layoutContent;
        this.layoutDescription = layoutDescription;
        this.tvContentDescription = tvContentDescription;
        this.tvContentTitle = tvContentTitle;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static HolderNewsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static HolderNewsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup is passed without attaching, so the inflater can apply the parent's layout
        // params. Attaching happens only through addView when attachToParent is true, and
        // viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.holder_news, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static HolderNewsBinding bind(View view) {
        // The cast runs before any lookup, so a root that is not a CardView fails with a
        // ClassCastException rather than the missing-view message.
        CardView cardView = (CardView) view;
        // missingId starts at iv_content and is replaced at the branch that fails. For example, if
        // iv_content and layout_content exist but layout_description is absent, the exception
        // names layout_description.
        int missingId = R.id.iv_content;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, missingId);
        if (imageView != null) {
            int layoutContentId = R.id.layout_content;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, layoutContentId);
            if (constraintLayout != null) {
                int layoutDescriptionId = R.id.layout_description;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, layoutDescriptionId);
                if (linearLayout != null) {
                    int tvContentDescriptionId = R.id.tv_content_description;
                    TextView descriptionView = (TextView) ViewBindings.findChildViewById(view, tvContentDescriptionId);
                    if (descriptionView != null) {
                        int tvContentTitleId = R.id.tv_content_title;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, tvContentTitleId);
                        if (titleView != null) {
                            return new HolderNewsBinding(cardView, cardView, imageView, constraintLayout, linearLayout, descriptionView, titleView);
                        }
                        missingId = tvContentTitleId;
                    } else {
                        missingId = tvContentDescriptionId;
                    }
                } else {
                    missingId = layoutDescriptionId;
                }
            } else {
                missingId = layoutContentId;
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
