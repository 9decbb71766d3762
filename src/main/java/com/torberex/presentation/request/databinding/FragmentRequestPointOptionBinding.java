/*
 * Gives typed access to the views of the point-option request layout, including its scroll
 * container, point list, checkboxes, guidelines and an included separator. The inflate overloads
 * create the view tree and then call bind; bind can also be given an existing root. bind resolves
 * each required view in a fixed order and returns a holder only when all of them exist. On the
 * first missing view it throws a NullPointerException carrying that view's resource name. The
 * divider is not stored as a plain view: it is wrapped in its own SeparatorBinding, so callers
 * reach the separator's views through that nested binding.
 */
package com.torberex.presentation.request.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.databinding.SeparatorBinding;
import com.torberex.presentation.request.R;

/**
 * Each public field is final and assigned once in the private constructor, so a holder always
 * reflects the single view tree it was bound to.
 */
public final class FragmentRequestPointOptionBinding implements ViewBinding {
    public final Barrier brPoint;
    public final TextView btnNext;
    public final TextView btnPointCharge;
    public final LinearLayout btnRecommendPoint;
    public final CheckBox cbHideRequest;
    public final CheckBox cbReRequest;
    /**
     * Refers to the same object as rootView, because bind passes the cast root for both
     * parameters.
     */
    public final CoordinatorLayout container;
    public final ConstraintLayout content;
    /**
     * A nested binding rather than a View: bind finds the divider's view and hands it to
     * SeparatorBinding.bind, so the separator's own children are reached through this field.
     */
    public final SeparatorBinding divider;
    /**
     * The four guidelines and the group are layout helpers, but bind still requires them, so
     * removing any of them from the layout makes bind throw.
     */
    public final Guideline glBottom;
    public final Guideline glEnd;
    public final Guideline glStart;
    public final Guideline glTop;
    public final Group groupOption;
    public final ImageView ivPointCircle;
    /**
     * Private; getRoot exposes it for the ViewBinding contract.
     */
    private final CoordinatorLayout rootView;
    public final RecyclerView rvPoint;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;
    public final TextView tvErrorPointDescription;
    public final TextView tvLackPoint;
    public final TextView tvMyPoint;
    public final TextView tvOption;
    public final TextView tvPoint;
    public final TextView tvPointDescription;
    public final TextView tvPointSubDescription;
    public final TextView tvRecommend;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument is null.
     */
    private FragmentRequestPointOptionBinding(CoordinatorLayout rootView, Barrier brPoint, TextView btnNext, TextView btnPointCharge, LinearLayout btnRecommendPoint, CheckBox cbHideRequest, CheckBox cbReRequest, CoordinatorLayout container, ConstraintLayout content, SeparatorBinding divider, Guideline glBottom, Guideline glEnd, Guideline glStart, Guideline glTop, Group groupOption, ImageView ivPointCircle, RecyclerView rvPoint, NestedScrollView scrollView, Toolbar toolbar, TextView tvErrorPointDescription, TextView tvLackPoint, TextView tvMyPoint, TextView tvOption, TextView tvPoint, TextView tvPointDescription, TextView tvPointSubDescription, TextView tvRecommend) {
        this.rootView = rootView;
        this.brPoint = brPoint;
        this.btnNext = btnNext;
        this.btnPointCharge = btnPointCharge;
        this.btnRecommendPoint = btnRecommendPoint;
        this.cbHideRequest = cbHideRequest;
        this.cbReRequest = cbReRequest;
        this.container = container;
        this.content = content;
        this.divider = divider;
        this.glBottom = glBottom;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.glTop = glTop;
        this.groupOption = groupOption;
        this.ivPointCircle = ivPointCircle;
        this.rvPoint = rvPoint;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.tvErrorPointDescription = tvErrorPointDescription;
        this.tvLackPoint = tvLackPoint;
        this.tvMyPoint = tvMyPoint;
        this.tvOption = tvOption;
        this.tvPoint = tvPoint;
        this.tvPointDescription = tvPointDescription;
        this.tvPointSubDescription = tvPointSubDescription;
        this.tvRecommend = tvRecommend;
    }

    /**
     * Returns the same CoordinatorLayout that was passed to bind or produced by inflate.
     */
    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shortcut with a null parent and no attaching; the root then gets no layout parameters from a
     * parent.
     */
    public static FragmentRequestPointOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at parent.addView, so callers must pass a
     * parent whenever they ask for attaching.
     */
    public static FragmentRequestPointOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the new root itself, which
        // is what bind needs; attaching is done by hand on the next lines.
        View root = inflater.inflate(R.layout.fragment_request_point_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves views one by one, nesting deeper on each non-null result. Any null skips every
     * remaining lookup and falls to the throw, so the message names only the first missing view in
     * this order.
     */
    public static FragmentRequestPointOptionBinding bind(View rootView) {
        // id is updated before each lookup, so its value at the throw is always the ID that was
        // not found.
        int id = R.ViewId.br_point;
        Barrier brPoint = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (brPoint != null) {
            id = R.ViewId.btn_next;
            TextView btnNext = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnNext != null) {
                id = R.ViewId.btn_point_charge;
                TextView btnPointCharge = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (btnPointCharge != null) {
                    id = R.ViewId.btn_recommend_point;
                    LinearLayout btnRecommendPoint = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (btnRecommendPoint != null) {
                        id = R.ViewId.cb_hide_request;
                        CheckBox cbHideRequest = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                        if (cbHideRequest != null) {
                            id = R.ViewId.cb_re_request;
                            CheckBox cbReRequest = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                            if (cbReRequest != null) {
                                // Cast rather than looked up, because findChildViewById searches
                                // only descendants of the root. A root that is not a
                                // CoordinatorLayout throws ClassCastException here, before the
                                // content lookup.
                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                                id = R.ViewId.content;
                                ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                // Declared outside the condition so the assignment inside it can
                                // keep the found view for SeparatorBinding.bind.
                                View dividerView;
                                // Two lookups share one condition. If content is null, the &&
                                // short-circuits, id still holds R.ViewId.content, and the message
                                // names content. Otherwise id is set to R.ViewId.divider in the
                                // same expression before that lookup, so a missing divider is
                                // named correctly.
                                if (content != null && (dividerView = ViewBindings.findChildViewById(rootView, (id = R.ViewId.divider))) != null) {
                                    // Any requirement SeparatorBinding.bind places on the
                                    // divider's own children is enforced inside that call, not by
                                    // the nested checks here.
                                    SeparatorBinding divider = SeparatorBinding.bind(dividerView);
                                    // From here the chain resumes the same one-ID-per-level
                                    // pattern, with id reassigned before each lookup.
                                    id = R.ViewId.gl_bottom;
                                    Guideline glBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                    if (glBottom != null) {
                                        id = R.ViewId.gl_end;
                                        Guideline glEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                        if (glEnd != null) {
                                            id = R.ViewId.gl_start;
                                            Guideline glStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                            if (glStart != null) {
                                                id = R.ViewId.gl_top;
                                                Guideline glTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                if (glTop != null) {
                                                    id = R.ViewId.group_option;
                                                    Group groupOption = (Group) ViewBindings.findChildViewById(rootView, id);
                                                    if (groupOption != null) {
                                                        id = R.ViewId.iv_point_circle;
                                                        ImageView ivPointCircle = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (ivPointCircle != null) {
                                                            id = R.ViewId.rv_point;
                                                            RecyclerView rvPoint = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                            if (rvPoint != null) {
                                                                id = R.ViewId.scrollView;
                                                                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                if (scrollView != null) {
                                                                    id = R.ViewId.toolbar;
                                                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                                                    if (toolbar != null) {
                                                                        id = R.ViewId.tv_error_point_description;
                                                                        TextView tvErrorPointDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvErrorPointDescription != null) {
                                                                            id = R.ViewId.tv_lack_point;
                                                                            TextView tvLackPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvLackPoint != null) {
                                                                                id = R.ViewId.tv_my_point;
                                                                                TextView tvMyPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvMyPoint != null) {
                                                                                    id = R.ViewId.tv_option;
                                                                                    TextView tvOption = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvOption != null) {
                                                                                        id = R.ViewId.tv_point;
                                                                                        TextView tvPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvPoint != null) {
                                                                                            id = R.ViewId.tv_point_description;
                                                                                            TextView tvPointDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvPointDescription != null) {
                                                                                                id = R.ViewId.tv_point_sub_description;
                                                                                                TextView tvPointSubDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvPointSubDescription != null) {
                                                                                                    id = R.ViewId.tv_recommend;
                                                                                                    TextView tvRecommend = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvRecommend != null) {
                                                                                                        // coordinatorLayout fills both the rootView and
                                                                                                        // container parameters; the other arguments follow
                                                                                                        // the constructor's order, which is not the lookup
                                                                                                        // order.
                                                                                                        return new FragmentRequestPointOptionBinding(coordinatorLayout, brPoint, btnNext, btnPointCharge, btnRecommendPoint, cbHideRequest, cbReRequest, coordinatorLayout, content, divider, glBottom, glEnd, glStart, glTop, groupOption, ivPointCircle, rvPoint, scrollView, toolbar, tvErrorPointDescription, tvLackPoint, tvMyPoint, tvOption, tvPoint, tvPointDescription, tvPointSubDescription, tvRecommend);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the int ID in id becomes a readable
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
