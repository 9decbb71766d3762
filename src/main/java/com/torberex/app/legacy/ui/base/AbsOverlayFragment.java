/*
 * Turns a pull-to-refresh list into a page that can sit under a shared overlay. onViewCreated
 * computes fillHeight from the display height, adds an empty LinearLayout as the list header and
 * adds a zero-height View as the footer. updateFillView then grows the footer so short content
 * still reaches fillHeight. adjustFillHeight either resizes the header or scrolls the first row to
 * a given offset. Scroll callbacks go to an optional ScrollSyncListener together with topOffset,
 * so the owner sets the listener and the offset, and the header and footer methods only act once
 * onViewCreated has run.
 */
package com.torberex.app.legacy.ui.base;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.torberex.app.R;
import com.torberex.app.util.ColorUtil;
import com.torberex.app.util.KeyboardUtil;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class AbsOverlayFragment extends AbsPullToRefreshFragment implements ScrollSyncListener, KodeinAware {
    final private Lazy kodeinDelegate2 = org.kodein.di.android.x.a.a(this).a(this, delegatedProperties[0]);
    /**
     * Property reference used by the kodein delegate; it is static, so it is already built when
     * the instance field above reads its first entry.
     */
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AbsOverlayFragment.class), "kodein", "getKodein()Lorg/kodein/di/Kodein;"))};

    private LinearLayout headerLayout;
    private View fillView;
    private ScrollSyncListener scrollListener;
    private int fillHeight;
    private int topOffset;

    private HashMap pageCache;

    // Sizes the footer so that the list content always fills the visible height.
    protected final void updateFillView(boolean useDefaultHeight) {
        // Returns quietly until the adapter, the empty view and the footer all exist, so calling
        // it before onViewCreated does nothing.
        if (getDisposables() == null || getEmptyView() == null || fillView == null)
            return;

        // Rows are measured when forced or when the empty view is hidden; otherwise the footer
        // collapses to zero height.
        if (useDefaultHeight || getEmptyView().getVisibility() != View.VISIBLE) {
            ListAdapter a = getDisposables();

            int totalHeight = 0;

            int itemCount = a.getCount();
            for (int i = 0; i < itemCount; i++) {
                // Stops once the summed height reaches fillHeight and clamps it, so rows are
                // inflated only until the screen is full; e.g. fillHeight 1000 with 300 px rows
                // reaches i 4 with a total of 1200, which is clamped to 1000 and leaves 0 for the
                // footer.
                if (fillHeight <= totalHeight) {
                    totalHeight = fillHeight;
                    break;
                }
                View mView = a.getView(i, null, getContentList());
                // Both specs are UNSPECIFIED, so each row reports its natural height whatever the
                // list width.
                mView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                totalHeight += mView.getMeasuredHeight();
            }

            // Example: two 300 px rows with fillHeight 1000 give a 400 px footer; max keeps the
            // height from going negative.
            int remain = Math.max(0, fillHeight - totalHeight);
            fillView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, remain));
        } else
            fillView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanLoadMore(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setItem(null);
        clearCache();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        if (scrollListener != null)
            scrollListener.onListScrolled(view, firstVisibleItem, visibleItemCount, totalItemCount, topOffset);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == 0 && scrollListener != null) // set remain fill height to matched expected
            scrollListener.adjustFillHeight(false, topOffset);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int verticalMargin = getActivity().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
        int displayHeight = KeyboardUtil.INSTANCE.getDisplayHeight(getActivity().getApplicationContext());
        // Screen height minus two action-bar heights and two vertical margins; e.g. 1920 - 2*112 -
        // 2*32 = 1632 px.
        fillHeight = displayHeight
                - (getActivity().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.action_default_height) * 2)
                - (verticalMargin * 2);

        setHeaderLayout(new LinearLayout(getActivity().getApplicationContext()));
        // The header is added first, so it is list position 0 and the first adapter row is
        // position 1, which adjustFillHeight relies on.
        getContentList().addHeaderView(getHeaderLayout());

        fillView = new View(getActivity());
        // Starts at zero height until updateFillView sizes it.
        fillView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        getContentList().addFooterView(fillView);
        getContentList().setBackgroundColor(ColorUtil.getColor(getContext(), R.color.transparent));
        getContentList().setVerticalScrollBarEnabled(false);
    }

    @Override
    public void clearCache() {
        if (pageCache != null) {
            pageCache.clear();
        }
    }

    @Override
    public Kodein getKodein() {
        return (Kodein) kodeinDelegate2.getValue();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public void adjustFillHeight(boolean update, int top) {
        if (update) {
            // With update true the header height becomes top, pushing every row down by that many
            // pixels.
            getHeaderLayout().setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, top));
        } else if (getContentList() != null) {
            // A zero offset is ignored once the first visible position is 1 or more, leaving a
            // list scrolled past its header where it is.
            if (top == 0 && getContentList().getFirstVisiblePosition() >= 1)
                return;

            // Places position 1, the first row after the header, top pixels below the list's top
            // edge, then lets syncFillHeight react if the list is empty.
            getContentList().setSelectionFromTop(1, top);

            syncFillHeight();
        }
    }

    protected final void syncFillHeight() {
        // Only while the empty view shows does it ask the listener to resize the header to
        // topOffset; getEmptyView must be non-null here.
        if (getEmptyView().getVisibility() == View.VISIBLE && scrollListener != null)
            scrollListener.adjustFillHeight(true, topOffset);
    }

    @Override
    public void onListScrolled(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int top) {
    }

    protected final void setTopOffset(int top) {
        // The stored value is sent to the listener with every scroll and idle event.
        this.topOffset = top;
    }

    public LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    public void setHeaderLayout(LinearLayout headerLayout) {
        this.headerLayout = headerLayout;
    }

    public final void setScrollListener(ScrollSyncListener scrollListener) {
        // May be null; each forwarding call checks for it first.
        this.scrollListener = scrollListener;
    }
}
