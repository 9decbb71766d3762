/*
 * Lists the user's QR places in a swipe-refreshable RecyclerView, with a floating button to add
 * one and a centered guide for the empty state. Refresh pulls, add clicks and row taps (reported
 * by the adapter through onItemSelected) are exposed as Observables to QRPlaceListPresenter, which
 * calls back setEmptyState, stopRefresh and the open methods. The add and detail screens both
 * start with request code 8822, and any result with that code sets reloadNeeded, which is read
 * with isReloadNeeded and reset with setReloadNeeded.
 */
package com.torberex.app.ui.qr.place_list;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torberex.app.AppComponent;
import com.torberex.app.R;
import com.torberex.app.network.api.PaymentApiService;
import com.torberex.app.network.factory.ApiServiceProvider;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.presentation.presenter.BasePresenter;
import com.torberex.app.presentation.presenter.QRPlaceListPresenter;
import com.torberex.app.ui.EmptyGuideView;
import com.torberex.app.ui.base.BaseFragment;
import com.torberex.app.ui.base.LoadingView;
import com.torberex.app.ui.common.RefreshableView;
import com.torberex.app.ui.qr.place_detail.QRPlaceDetailActivity;
import com.torberex.app.ui.qr.place_edit.QRPlaceEditActivity;
import com.torberex.app.util.AppLogger;
import com.torberex.app.view.BaseView;
import com.torberex.app.view.list.PlaceListView;
import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;
import rx.subjects.PublishSubject;

public class QRPlaceListFragment extends BaseFragment
        implements QRPlaceListPresenter.QRPlaceListView, PlaceListView, LoadingView, RefreshableView {

    public static final String FRAGMENT_TAG = "QRPlaceListFragment";

    private Unbinder unbinder;
    QRPlaceListAdapter adapter;
    ApiServiceProvider apiFactory;

    /**
     * Set true by markReloadNeeded after an 8822 result; otherwise changed only through
     * setReloadNeeded.
     */
    private boolean reloadNeeded = false;

    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    EmptyGuideView emptyGuide;

    // subjects
    private PublishSubject<Void> refreshSubject;
    private PublishSubject<Void> fabSubject;
    /**
     * Carries adapter row positions, boxed, to positionClicks subscribers.
     */
    private PublishSubject<Integer> positionSubject;

    @Override
    protected BasePresenter createPresenter() {
        return createListPresenter();
    }

    @Override
    protected BaseView createView() {
        return getListView();
    }

    protected QRPlaceListPresenter.QRPlaceListView getListView() {
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        apiFactory = AppComponent.getInstance().getApiServiceProvider();

        refreshSubject = PublishSubject.create();
        fabSubject = PublishSubject.create();
        positionSubject = PublishSubject.create();

        // Built with this fragment as its PlaceListView, so row taps come back through
        // onItemSelected.
        adapter = new QRPlaceListAdapter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qr_place_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before any call to setEmptyState, which dereferences emptyGuide.
        initEmptyGuide();

        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_scheme_1, R.color.swipe_scheme_2,
                R.color.swipe_scheme_3, R.color.swipe_scheme_4);
        // A pull-to-refresh calls onRefresh, which feeds refreshSubject.
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    protected QRPlaceListPresenter createListPresenter() {
        return new QRPlaceListPresenter(
                apiFactory.create(PaymentApiService.class),
                adapter,
                this
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public Observable<Void> refreshClicks() {
        return refreshSubject;
    }

    // fab clicks together with add requests pushed through fabSubject
    @Override
    public Observable<Void> addClicks() {
        return Observable.merge(RxView.clicks(fab), fabSubject);
    }

    @Override
    public Observable<Integer> positionClicks() {
        return positionSubject;
    }

    @Override
    public void onRefresh() {
        refreshSubject.onNext(null);
    }

    @Override
    public void setEmptyState(boolean isEmpty){
        // The recycler and the guide always swap visibility: empty shows only the guide, non-empty
        // only the list.
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyGuide.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    private void initEmptyGuide(){
        emptyGuide = new EmptyGuideView(getContext());

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Centered in root, with its action button hidden below, leaving the fab as the visible
        // way to add.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        emptyGuide.setLayoutParams(params);

        emptyGuide.setHeaderImageResource(R.drawable.img_guide_qrplace1);
        emptyGuide.setTitle(LangSet.getInstance().get("qrp_desc"));
        emptyGuide.setDescription(LangSet.getInstance().get("qrp_guide_1"));
        emptyGuide.setActionVisible(false);

        // Starts hidden until setEmptyState decides.
        emptyGuide.setVisibility(View.GONE);

        root.addView(emptyGuide);
    }

    @Override
    public void onItemSelected(int position) {
        positionSubject.onNext(Integer.valueOf(position));
    }

    @Override
    public void openAddPlace() {
        Intent intent = new Intent(getActivity(), QRPlaceEditActivity.class);
        // 101 is sent as "edit_type"; request code 8822 is shared with openPlaceDetail.
        intent.putExtra("edit_type", 101);
        getActivity().startActivityForResult(intent, 8822);
    }

    @Override
    public void openPlaceDetail(Bundle placeBundle) {
        Intent intent = new Intent(getActivity(), QRPlaceDetailActivity.class);
        // All entries of placeBundle become the detail screen's extras.
        intent.putExtras(placeBundle);
        getActivity().startActivityForResult(intent, 8822);
    }

    @Override
    public void stopRefresh() {
        // Unbinding in onDestroyView leaves this null, so a late call does nothing.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public boolean isReloadNeeded() {
        return reloadNeeded;
    }

    @Override
    public void setReloadNeeded(boolean isReloadNeeded) {
        this.reloadNeeded = isReloadNeeded;
    }

    /**
     * Sets the flag without resetting it; only setReloadNeeded can clear it.
     */
    public void markReloadNeeded() {
        reloadNeeded = true;
    }

    @Override
    public void showError(Throwable e) {
        // Errors are only logged under FRAGMENT_TAG; nothing is shown to the user.
        AppLogger.error(FRAGMENT_TAG, e);
    }

    @Override
    public void onBackPressed() {
        // Back leaves the whole activity rather than popping fragments.
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // resultCode is not checked, so even a cancelled add or detail screen marks the list for
        // reload.
        if (requestCode == 8822) {
            markReloadNeeded();
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
    }
}
