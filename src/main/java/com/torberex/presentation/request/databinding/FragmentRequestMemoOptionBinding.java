/*
 * Gives typed access to the views of the memo-option request layout. Callers either inflate the
 * layout through an inflate overload or pass an already inflated root to bind, and both paths end
 * in bind. bind looks up each required child by resource ID in a fixed order and builds a holder
 * whose public final fields point at those views. If a lookup fails, bind stops at that view and
 * throws a NullPointerException naming its resource, so no holder is ever built with a missing
 * view. The root is not looked up: it is cast and stored both as the private root and as the
 * public container field.
 */
package com.torberex.presentation.request.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.request.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds one reference per required view; every field is final and set only by the private
 * constructor, so instances come only from bind.
 */
public final class FragmentRequestMemoOptionBinding implements ViewBinding {
    public final Barrier brLanguage;
    public final TextView btnConfirm;
    public final TextView btnRelatedField;
    /**
     * Same CoordinatorLayout object as rootView: bind passes the cast root for both parameters
     * instead of searching for it.
     */
    public final CoordinatorLayout container;
    public final ConstraintLayout content;
    public final TextInputEditText edtMemo;
    public final ImageView ivArrowLanguage;
    public final TextInputLayout layoutMemo;
    public final TorberexProgress pbLoading;
    /**
     * Kept private so callers reach the root through getRoot, the accessor the ViewBinding
     * interface requires.
     */
    private final CoordinatorLayout rootView;
    public final Toolbar toolbar;
    public final TextView tvLanguageFrom;
    public final TextView tvLanguageTo;
    public final TextView tvMemoTitle;
    public final TextView tvOption;
    public final TextView tvOptionTitle;
    public final TextView tvPoint;
    public final TextView tvPointTitle;
    public final TextView tvRelatedFieldTitle;
    public final TextView tvTitleLanguage;

    /**
     * Called only from bind after every lookup succeeded, so no argument is null.
     */
    private FragmentRequestMemoOptionBinding(CoordinatorLayout rootView, Barrier brLanguage, TextView btnConfirm, TextView btnRelatedField, CoordinatorLayout container, ConstraintLayout content, TextInputEditText edtMemo, ImageView ivArrowLanguage, TextInputLayout layoutMemo, TorberexProgress pbLoading, Toolbar toolbar, TextView tvLanguageFrom, TextView tvLanguageTo, TextView tvMemoTitle, TextView tvOption, TextView tvOptionTitle, TextView tvPoint, TextView tvPointTitle, TextView tvRelatedFieldTitle, TextView tvTitleLanguage) {
        this.rootView = rootView;
        this.brLanguage = brLanguage;
        this.btnConfirm = btnConfirm;
        this.btnRelatedField = btnRelatedField;
        this.container = container;
        this.content = content;
        this.edtMemo = edtMemo;
        this.ivArrowLanguage = ivArrowLanguage;
        this.layoutMemo = layoutMemo;
        this.pbLoading = pbLoading;
        this.toolbar = toolbar;
        this.tvLanguageFrom = tvLanguageFrom;
        this.tvLanguageTo = tvLanguageTo;
        this.tvMemoTitle = tvMemoTitle;
        this.tvOption = tvOption;
        this.tvOptionTitle = tvOptionTitle;
        this.tvPoint = tvPoint;
        this.tvPointTitle = tvPointTitle;
        this.tvRelatedFieldTitle = tvRelatedFieldTitle;
        this.tvTitleLanguage = tvTitleLanguage;
    }

    /**
     * The narrowed return type lets callers use the root as a CoordinatorLayout without casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root is attached nowhere and the inflater has no parent from
     * which to build its layout parameters.
     */
    public static FragmentRequestMemoOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because
     * parent.addView is called on it.
     */
    public static FragmentRequestMemoOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false so that it returns the inflated root and not the parent;
        // attaching, when asked for, happens on the next lines. Passing parent still lets the
        // root's layout parameters be generated from it.
        View root = inflater.inflate(R.layout.fragment_request_memo_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each required view is looked up with ViewBindings.findChildViewById, which searches the
     * root's descendants and returns null when an ID is absent. Each success nests one level
     * deeper, the innermost level builds the binding, and any null falls through to the throw at
     * the end.
     */
    public static FragmentRequestMemoOptionBinding bind(View rootView) {
        // id always holds the ID of the last lookup tried, so after a failure it names exactly the
        // missing view. For example, if edt_memo is absent, id was last set to R.ViewId.edt_memo,
        // and the message carries that resource's name.
        int id = R.ViewId.br_language;
        Barrier brLanguage = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (brLanguage != null) {
            id = R.ViewId.btn_confirm;
            TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm != null) {
                id = R.ViewId.btn_related_field;
                TextView btnRelatedField = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (btnRelatedField != null) {
                    // The root is cast rather than searched for, because the descendant search
                    // does not match the root itself. A root of any other type fails here with a
                    // ClassCastException, not with the missing-view message.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                    id = R.ViewId.content;
                    ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (content != null) {
                        id = R.ViewId.edt_memo;
                        TextInputEditText edtMemo = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                        if (edtMemo != null) {
                            id = R.ViewId.iv_arrow_language;
                            ImageView ivArrowLanguage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivArrowLanguage != null) {
                                id = R.ViewId.layout_memo;
                                TextInputLayout layoutMemo = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                if (layoutMemo != null) {
                                    id = R.ViewId.pb_loading;
                                    TorberexProgress pbLoading = (TorberexProgress) ViewBindings.findChildViewById(rootView, id);
                                    if (pbLoading != null) {
                                        id = R.ViewId.toolbar;
                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                        if (toolbar != null) {
                                            id = R.ViewId.tv_language_from;
                                            TextView tvLanguageFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvLanguageFrom != null) {
                                                id = R.ViewId.tv_language_to;
                                                TextView tvLanguageTo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvLanguageTo != null) {
                                                    id = R.ViewId.tv_memo_title;
                                                    TextView tvMemoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvMemoTitle != null) {
                                                        id = R.ViewId.tv_option;
                                                        TextView tvOption = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvOption != null) {
                                                            id = R.ViewId.tv_option_title;
                                                            TextView tvOptionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvOptionTitle != null) {
                                                                id = R.ViewId.tv_point;
                                                                TextView tvPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvPoint != null) {
                                                                    id = R.ViewId.tv_point_title;
                                                                    TextView tvPointTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvPointTitle != null) {
                                                                        id = R.ViewId.tv_related_field_title;
                                                                        TextView tvRelatedFieldTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvRelatedFieldTitle != null) {
                                                                            id = R.ViewId.tv_title_language;
                                                                            TextView tvTitleLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvTitleLanguage != null) {
                                                                                // coordinatorLayout is passed twice, filling both
                                                                                // rootView and container.
                                                                                return new FragmentRequestMemoOptionBinding(coordinatorLayout, brLanguage, btnConfirm, btnRelatedField, coordinatorLayout, content, edtMemo, ivArrowLanguage, layoutMemo, pbLoading, toolbar, tvLanguageFrom, tvLanguageTo, tvMemoTitle, tvOption, tvOptionTitle, tvPoint, tvPointTitle, tvRelatedFieldTitle, tvTitleLanguage);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the int ID into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
