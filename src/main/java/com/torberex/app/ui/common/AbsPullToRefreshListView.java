package com.torberex.app.ui.common;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torberex.app.R;
import com.torberex.app.widgets.CustomDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 
 * @description
 * refresh + scrolling 두 가지 컨트롤을 갖는 리스트 뷰.
 *
 */
abstract public class AbsPullToRefreshListView extends PullToRefreshListView {

    /**
     * variables
     */
	protected boolean isLoading = false;
    /**
     * The pull-to-refresh wrapper owns this inner ListView; footer and scroll changes must go
     * through it, not through this outer view.
     */
    protected ListView _listView;
    protected LinearLayout loading;

    /**
     * @description 생성자. loading panel 생성, scroll정지를 위한 처리.
     *
     * @param context
     */
    public AbsPullToRefreshListView(Context context) {
        // The constructor calls getScrollListener() and getRefreshListener() on a subclass before
        // that subclass's own field initializers have run, so implementations must not depend on
        // those fields.
        super(context);

        _listView = getRefreshableView();

        loading = CustomDialog.makeLoadingPanOfList(context);
        // Added here, before any adapter is set, because older ListView versions reject footers
        // added after setAdapter.
        _listView.addFooterView(loading);
        _listView.setDividerHeight(0);
        _listView.setSelector(R.color.transparent);
        _listView.setScrollingCacheEnabled(false);
        // A transparent cache hint keeps the list from flashing a solid color behind rows while
        // scrolling.
        _listView.setCacheColorHint(0);
        this.setOnScrollListener(getScrollListener());
        this.setOnRefreshListener(getRefreshListener());
    }

    protected abstract AbsListView.OnScrollListener getScrollListener();

    /**
     * @description OnRefreshListener 생성. pullToRefresh 이벤트 정의
     *
     * @return OnRefreshListener<ListView>
     */
    protected OnRefreshListener<ListView> getRefreshListener() {
        return new OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                pullToRefresh();
            }
        };
    }

    /**
     * @description refresh
     */
    protected abstract void pullToRefresh();

    /**
     * @description 로딩창이 사라졌는지 여부를 리턴
     * @return true : loading 완료, false : loading 중
     */
    protected boolean isLoadingDone() {
        // isShown() turns false once hideLoading() detaches the footer, so this reports true from
        // then until showLoading() adds it again.
        return !loading.isShown();
    }


    /**
     * @description 로딩창을 안보이게 함.
     */
    protected void hideLoading() {
        getRefreshableView().removeFooterView(loading);
    }


    /**
     * @description 로딩창을 보이게 함.
     */
    protected void showLoading() {
        // Re-adds the panel only while the list holds at most one footer, so repeated calls do not
        // stack it.
        if (getRefreshableView().getFooterViewsCount() <= 1) {
            getRefreshableView().addFooterView(loading);
        }
    }

}
