/*
 * Binds the news dialog layout to typed fields. inflate builds the dialog_news layout and passes
 * its root to bind, which looks up the close icon, news list, not-show text and title text by id
 * and stores them with the ConstraintLayout root. Lookups stop at the first absent view, and bind
 * then throws a NullPointerException naming that view's resource.
 */
package com.torberex.presentation.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.home.R;

public final class DialogNewsBinding implements ViewBinding {
    public final ImageView ivClose;
    private final ConstraintLayout rootView;
    public final RecyclerView rvNews;
    public final TextView tvNotShow;
    public final TextView tvTitle;

    private DialogNewsBinding(ConstraintLayout rootView, ImageView ivClose, RecyclerView rvNews, TextView tvNotShow, TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvNews = rvNews;
        this.tvNotShow = tvNotShow;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogNewsBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the inflated view gets no parent layout params and is not attached
        // anywhere.
        return inflate(layoutInflater, null, false);
    }

    public static DialogNewsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is never told to attach, so adding happens only below when requested; a
        // null viewGroup with attachToParent true fails at addView.
        View inflate = layoutInflater.inflate(R.layout.dialog_news, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogNewsBinding bind(View view) {
        // missingId is overwritten at whichever check fails, so the throw names the first view not
        // found; for example, if rv_news is absent, missingId becomes rv_news's id.
        int missingId = R.id.iv_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, missingId);
        if (imageView != null) {
            int rvNewsId = R.id.rv_news;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, rvNewsId);
            if (recyclerView != null) {
                int tvNotShowId = R.id.tv_not_show;
                TextView notShowView = (TextView) ViewBindings.findChildViewById(view, tvNotShowId);
                if (notShowView != null) {
                    int tvTitleId = R.id.tv_title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, tvTitleId);
                    if (titleView != null) {
                        // The cast requires the root passed to bind to be a ConstraintLayout.
                        return new DialogNewsBinding((ConstraintLayout) view, imageView, recyclerView, notShowView, titleView);
                    }
                    missingId = tvTitleId;
                } else {
                    missingId = tvNotShowId;
                }
            } else {
                missingId = rvNewsId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
