/*
 * Shows a swipe-to-refresh list of QR places for a presenter, exposing user input as Rx streams
 * and carrying out the presenter's display commands. onCreate makes the adapter, onCreateView
 * binds the views, and onViewCreated wires the refresh layout and recycler view, so the view
 * fields can be used only after onCreateView. requestRefresh feeds getRefreshRequests,
 * onPositionSelected feeds getPositionClicks, and FAB taps feed getNewPlaceClicks. The detail and
 * new-place screens are started with one shared request code, and a matching result in
 * onActivityResult calls reload.
 */
package com.torberex.app.viewv2.qr.place.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torberex.app.R;
import com.torberex.app.ViewIds;
import com.torberex.app.legacy.ui.base.MVPFragment;
import com.torberex.app.legacy.ui.listener.FragmentListener;
import com.torberex.app.mvp.BaseModel;
import com.torberex.app.mvp.list.ListEventSource;
import com.torberex.app.network.api.QRPlaceAPI;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.util.ErrorLogger;
import com.torberex.app.viewv2.qr.place.detail.QRPlaceDetailActivity;
import com.torberex.app.viewv2.qr.place.edit.QRPlaceEditActivity;
import com.torberex.app.viewv2.qr.place.list.adapter.QRPlaceListAdapter;
import com.torberex.app.viewv2.qr.place.list.presenter.QRPlaceListPresenter;
import com.torberex.app.widgets.EmptyView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;

public final class QRPlaceListFragment extends MVPFragment implements QRPlaceListPresenter.QRPlaceListView, ListEventSource, FragmentListener {
    public static final Companion Companion = new Companion();

    private static final String TAG;

    /**
     * Shared by openPlaceDetail and startNewPlace; onActivityResult reloads only for results
     * carrying this value, which the static block sets to 8822.
     */
    private static int requestCode;
    private RelativeLayout rootLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private FloatingActionButton fab;
    private EmptyView emptyView;
    /**
     * Read through isLoading and written only by setLoading, which reload also goes through.
     */
    private boolean loading;
    /**
     * Created in onCreate with this fragment passed in; createBasePresenter and onViewCreated both
     * read it, so they must run after onCreate.
     */
    public QRPlaceListAdapter adapter;

    /**
     * Each subject is made on first access and the same instance is returned afterwards, so
     * emitters and subscribers share it; as PublishSubjects they pass on only items emitted after
     * a subscription.
     */
    private final Lazy actionSubject = LazyKt.lazy(ActionSubjectFactory.INSTANCE);
    private final Lazy newPlaceSubject = LazyKt.lazy(NewPlaceSubjectFactory.INSTANCE);
    private final Lazy positionSubject = LazyKt.lazy(PositionSubjectFactory.INSTANCE);
    private HashMap cachedViews;

    static {
        TAG = QRPlaceListFragment.class.getSimpleName();
        requestCode = 8822;
    }

    /**
     * Called from onCreateView; every later method that dereferences these fields depends on it
     * having run.
     */
    private final void bindViews(View view) {
        RelativeLayout viewById = view.findViewById(ViewIds.root);
        rootLayout = viewById;

        SwipeRefreshLayout viewById2 = view.findViewById(ViewIds.refresh);
        swipeRefreshLayout = viewById2;

        RecyclerView view2 = view.findViewById(ViewIds.recyclerView);
        recyclerView = view2;

        FloatingActionButton view5 = view.findViewById(ViewIds.fab);
        fab = view5;

        EmptyView viewById4 = view.findViewById(ViewIds.empty_view);
        emptyView = viewById4;
    }

    /**
     * Fills the placeholder with a guide image and a localized title and description, refreshes
     * it, then hides it (8 is View.GONE) until showEmptyState(true) is called.
     */
    private final void setupEmptyView() {
        EmptyView emptyView = this.emptyView;
        emptyView.setEmptyImageResource(R.drawable.img_guide_qrplace1);

        EmptyView emptyView2 = this.emptyView;
        emptyView2.setTitle(LangSet.INSTANCE.get("qrp_desc"));

        EmptyView emptyView3 = this.emptyView;
        emptyView3.setDescription(LangSet.INSTANCE.get("qrp_guide_1"));

        EmptyView emptyView4 = this.emptyView;
        emptyView4.refresh();

        ViewGroup emptyView5 = this.emptyView;
        emptyView5.setVisibility(8);
    }

    private final PublishSubject<Object> getActionSubject() {
        return (PublishSubject) actionSubject.getValue();
    }

    private final PublishSubject<Object> getNewPlaceSubject() {
        return (PublishSubject) newPlaceSubject.getValue();
    }

    private final PublishSubject<Integer> getPositionSubject() {
        return (PublishSubject) positionSubject.getValue();
    }

    protected QRPlaceListPresenter.QRPlaceListView asPlaceListView() {
        return this;
    }

    /**
     * Returns the fragment itself as the presenter's view; the result of asPlaceListView is
     * discarded.
     */
    @Override
    public BaseModel createBaseView() {
        asPlaceListView();
        return this;
    }

    @Override
    protected QRPlaceListPresenter createBasePresenter() {
        // Resolves the place API from the Kodein container by its type token, then passes it to
        // the presenter together with the adapter made in onCreate and this fragment as the view.
        QRPlaceAPI api = KodeinAwareKt.getDirect(this)
                .getDkodein()
                .Instance(TypesKt.TT(new ApiTypeToken()), null);

        QRPlaceListAdapter adapter = this.adapter;
        return new QRPlaceListPresenter(api, adapter, this);
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public Observable<Object> getNewPlaceClicks() {
        FloatingActionButton floatingActionButton = this.fab;
        // Merges FAB taps with items pushed on the new-place subject, so the presenter sees a
        // single stream of new-place requests.
        Observable<Object> merged = Observable.merge(RxView.clicks(floatingActionButton), getNewPlaceSubject());
        return merged;
    }

    @Override
    public Observable<Integer> getPositionClicks() {
        return getPositionSubject();
    }

    @Override
    public Observable<Object> getRefreshRequests() {
        return getActionSubject();
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void logError(Throwable error) {
        ErrorLogger.d(TAG, error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying the shared request code trigger reload; any other code is left to
        // the superclass alone.
        if (requestCode == QRPlaceListFragment.requestCode) {
            reload();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new QRPlaceListAdapter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qr_place_list, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onPageVisibilityChanged(boolean visible) {
    }

    @Override
    public void onPositionSelected(int position) {
        getPositionSubject().onNext(position);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the bound fields are set. The fragment itself is registered
        // as the refresh listener, and the adapter from onCreate is attached.
        setupEmptyView();

        SwipeRefreshLayout swipeRefreshLayout2 = this.swipeRefreshLayout;
        swipeRefreshLayout2.setColorSchemeResources(R.color.blue_50, R.color.blue_40, R.color.blue_30, R.color.blue_20);

        SwipeRefreshLayout swipeRefreshLayout3 = this.swipeRefreshLayout;
        swipeRefreshLayout3.setOnRefreshListener(this);

        RecyclerView recyclerView = this.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        RecyclerView recyclerView2 = this.recyclerView;
        QRPlaceListAdapter adapter2 = this.adapter;
        recyclerView2.setAdapter(adapter2);
    }

    @Override
    public void openPlaceDetail(Bundle placeBundle) {
        // Copies the presenter-supplied bundle into the intent for the detail screen, which is
        // then started with the shared request code.
        Intent intent = new Intent(getActivity(), QRPlaceDetailActivity.class);
        intent.putExtras(placeBundle);

        FragmentActivity activity = getActivity();
        activity.startActivityForResult(intent, requestCode);
    }

    public final void reload() {
        // Only sets the loading flag; it emits no refresh request on its own.
        setLoading(true);
    }

    @Override
    public void requestRefresh() {
        // Emits Unit on the action subject, which reaches subscribers through getRefreshRequests.
        getActionSubject().onNext(Unit.INSTANCE);
    }

    @Override
    public void setLoading(boolean value) {
        loading = value;
    }

    @Override
    public void showEmptyState(boolean isShow) {
        // Keeps one of the list and the empty view visible. Passing true shows the empty view (0
        // is View.VISIBLE) and hides the list (8 is View.GONE); false does the reverse.
        ViewGroup recyclerView = this.recyclerView;
        recyclerView.setVisibility(isShow ? 8 : 0);

        ViewGroup emptyView = this.emptyView;
        emptyView.setVisibility(isShow ? 0 : 8);
    }

    @Override
    public void startNewPlace() {
        Intent intent = new Intent(getActivity(), QRPlaceEditActivity.class);
        // Opens the edit screen in new mode, using the extra key and value from
        // QRPlaceEditActivity's companion and the shared request code.
        intent.putExtra(QRPlaceEditActivity.Companion.getKeyType(), QRPlaceEditActivity.Companion.getTypeNew());

        FragmentActivity activity = getActivity();
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void stopRefreshing() {
        SwipeRefreshLayout swipeRefreshLayout2 = this.swipeRefreshLayout;
        // Null-checked so the call is harmless if the views were never bound.
        if (swipeRefreshLayout2 != null) {
            swipeRefreshLayout2.setRefreshing(false);
        }
    }

    /**
     * Exposes TAG, the fragment's simple class name, for use by other code.
     */
    public static final class Companion {
        private Companion() {
        }

        public final String getTag() {
            return QRPlaceListFragment.TAG;
        }
    }
}
