/*
 * Lists a QR place's items in a RecyclerView and hands user actions to a QRPlaceItemListPresenter
 * as Observables. onCreate takes the place from the host activity's intent and builds the adapter,
 * which createBasePresenter needs along with a QRPlaceAPI looked up from this fragment;
 * onCreateView then binds the views and hides the payment button. Taps from the adapter, the empty
 * view and the delete dialog are passed to four lazily built b objects that the ItemListView
 * getters return, while payment taps come straight from RxView. The other callbacks open the
 * editor or payment screens, toggle views and show a snackbar, and onActivityResult stores a place
 * returned by the editor.
 */
package com.torberex.app.viewv2.qr.place.item.list;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torberex.app.R;
import com.torberex.app.ViewIds;
import com.torberex.app.base.BaseModel;
import com.torberex.app.db.Database;
import com.torberex.app.legacy.ui.base.MVPFragment;
import com.torberex.app.navigation.NavigationUtils;
import com.torberex.app.network.api.QRPlaceAPI;
import com.torberex.app.network.model.QRPlace;
import com.torberex.app.network.model.QRPlaceItem;
import com.torberex.app.network.model.QRPlaceItems;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.util.ColorUtil;
import com.torberex.app.viewv2.qr.place.common.QRPlaceExtras;
import com.torberex.app.viewv2.qr.place.item.edit.QRPlaceItemEditActivity;
import com.torberex.app.viewv2.qr.place.item.list.adapter.QRPlaceItemAdapter;
import com.torberex.app.viewv2.qr.place.item.list.presenter.QRPlaceItemListPresenter;
import com.torberex.app.viewv2.qr.place.payment.QRPlacePaymentActivity;
import com.torberex.app.widgets.DialogUtil;
import com.torberex.app.widgets.EmptyView;
import com.google.android.material.snackbar.Snackbar;
import com.jakewharton.rxbinding2.view.RxView;

import h.b.e0.b;
import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;

import n.a.a.j0;
import n.a.a.p_2;

/**
 * Serves as both the presenter's ItemListView and the adapter's Listener: adapter callbacks arrive
 * in the notify methods and leave through the Observable getters.
 */
public final class QRPlaceItemListFragment extends MVPFragment
        implements QRPlaceItemListPresenter.ItemListView, QRPlaceItemAdapter.Listener {
    public static final QRPlaceItemListFragment.Companion Companion = new QRPlaceItemListFragment.Companion(null);
    private static final String TAG;
    /**
     * Read only by clearViewCache, which empties it when non-null and otherwise does nothing.
     */
    private HashMap viewCache38;
    /**
     * Each Lazy gets a shared zero-argument function in the constructor; its value is built on the
     * first getValue and reused for the rest of this fragment instance.
     */
    private final Lazy database$delegate;
    private final Lazy newItemSubject$delegate;
    private final Lazy itemClickSubject$delegate;
    private final Lazy deleteBtnSubject$delegate;
    private final Lazy deleteItemSubject$delegate;
    /**
     * The four view fields are set by bindViews in onCreateView and are null before it, so
     * getPaymentClicks, showEmptyView and the visibility setters must run after onCreateView.
     */
    private RelativeLayout rootLayout;
    private TextView paymentBtn;
    private RecyclerView recyclerView;
    private EmptyView emptyView;
    /**
     * Comes from the activity's intent in onCreate or from the editor's result in
     * onActivityResult; it stays null when the intent carries no place.
     */
    private QRPlace place;
    private QRPlaceItemAdapter adapter;
    /**
     * The last snackbar shown here, kept so showSnackbar can check it before making another.
     */
    private Snackbar snackbar;

    @Override
    public void clearViewCache() {
        if (this.viewCache38 != null) {
            this.viewCache38.clear();
        }

    }

    /**
     * The first call runs DatabaseInit, which asks DatabaseHelper for its database; later calls
     * reuse it.
     */
    private final Database getDatabase() {
        return (Database) this.database$delegate.getValue();
    }

    private final b<Object> getNewSubject() {
        return (b) this.newItemSubject$delegate.getValue();
    }

    /**
     * Returns the object that the empty view's button and notifyNewItemButtonClicked pass
     * Unit.INSTANCE to, typed as an Observable.
     */
    @Override
    public Observable<Object> getNewItemClicks() {
        return this.getNewSubject();
    }

    private final b<QRPlaceItem> getItemClickSubject() {
        return (b) this.itemClickSubject$delegate.getValue();
    }

    @Override
    public Observable<QRPlaceItem> getPlaceItemClicks() {
        return this.getItemClickSubject();
    }

    private final b<QRPlaceItem> getDeleteBtnSubject() {
        return (b) this.deleteBtnSubject$delegate.getValue();
    }

    /**
     * Fed by notifyDeleteButtonClicked straight from the adapter; items reach getDeleteItemClicks
     * only through the listener given to the confirm dialog in confirmDeleteItem.
     */
    @Override
    public Observable<QRPlaceItem> getDeleteButtonClicks() {
        return this.getDeleteBtnSubject();
    }

    /**
     * Unlike the other sources, this wraps paymentBtn directly and makes a new Observable per
     * call, so paymentBtn must already be bound.
     */
    @Override
    public Observable<Object> getPaymentClicks() {
        return RxView.clicks(this.paymentBtn);
    }

    private final b<QRPlaceItem> getDeleteSubject() {
        return (b) this.deleteItemSubject$delegate.getValue();
    }

    @Override
    public Observable<QRPlaceItem> getDeleteItemClicks() {
        return this.getDeleteSubject();
    }

    @Override
    public QRPlace getPlace() {
        return this.place;
    }

    /**
     * Stores the reference only; nothing on screen is updated by this call.
     */
    @Override
    public void setPlace(QRPlace place) {
        this.place = place;
    }

    protected QRPlaceItemListPresenter.ItemListView createBaseView() {
        return this;
    }

    @Override
    public BaseModel provideView() {
        createBaseView();
        return this;
    }

    @Override
    protected QRPlaceItemListPresenter createBasePresenter() {
        // The QRPlaceAPI is looked up through a chain that starts from this fragment, keyed by
        // j0.b applied to a new ApiTypeToken, whose only content is its QRPlaceAPI type argument.
        QRPlaceAPI api = p_2.e(this).d().b(j0.b(new ApiTypeToken()), null);
        // May be null here when the intent had no place, since onCreate goes on after finishing
        // the activity.
        QRPlace place = this.getPlace();
        QRPlaceItemAdapter adapter = this.adapter;
        // The adapter is set in onCreate, so building the presenter before then throws.
        if (adapter == null) {
            throw new NullPointerException();
        }

        return new QRPlaceItemListPresenter(api, place, adapter);
    }

    /**
     * The casts rely on the layout's view types; a wrong type throws ClassCastException, while a
     * missing id leaves the field null.
     */
    private final void bindViews(View view) {
        this.rootLayout = (RelativeLayout) view.findViewById(ViewIds.root);
        this.paymentBtn = (TextView) view.findViewById(ViewIds.payment_btn);
        this.recyclerView = (RecyclerView) view.findViewById(ViewIds.recycler_view);
        this.emptyView = (EmptyView) view.findViewById(ViewIds.empty_view);
    }

    /**
     * The flag means items exist: true hides the empty view and false shows it, the opposite sense
     * of setEmptyViewVisible. Image and texts are reset from LangSet keys on each call.
     */
    private final void showEmptyView(boolean hasItem) {
        this.emptyView.setEmptyImageResource(R.drawable.img_guide_qrplace2);
        this.emptyView.setTitle(LangSet.INSTANCE.get("qrp_add_item"));
        this.emptyView.setDescription(LangSet.INSTANCE.get("qrp_guide_2"));
        this.emptyView.setActionButtonText(LangSet.INSTANCE.get("add_item"));
        // Does the same as notifyNewItemButtonClicked, so both taps reach the object
        // getNewItemClicks returns.
        this.emptyView.setActionButtonClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                b<Object> subject = QRPlaceItemListFragment.this.getNewSubject();
                if (subject == null) {
                    throw new NullPointerException();
                }

                subject.c(Unit.INSTANCE);
            }
        });
        ViewGroup emptyLayout = this.emptyView;
        // 8 is View.GONE and 0 is View.VISIBLE.
        emptyLayout.setVisibility(hasItem ? 8 : 0);
    }

    /**
     * The button starts hidden; only setPaymentButtonVisible(true) shows it again.
     */
    private final void setupPaymentButton() {
        this.paymentBtn.setText(LangSet.INSTANCE.get("payment"));
        this.paymentBtn.setVisibility(8);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Activity activity = this.getActivity();
        if (activity == null) {
            throw new NullPointerException();
        }

        // With no intent or no place extra the activity is finished, yet this method goes on: the
        // adapter is still built and super.onCreate still runs, with place null.
        if (activity.getIntent() != null
                && activity.getIntent().getParcelableExtra(QRPlaceExtras.getPlaceKey()) != null) {
            this.setPlace((QRPlace) activity.getIntent().getParcelableExtra(QRPlaceExtras.getPlaceKey()));
        } else {
            activity.finish();
        }

        Database database = this.getDatabase();
        if (database == null) {
            throw new NullPointerException();
        }

        // Set before super.onCreate, so the adapter already exists if the presenter is created
        // from there.
        this.adapter = new QRPlaceItemAdapter(this, database);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        View view = inflater.inflate(R.layout.fragment_qr_place_item_list, container, false);
        this.bindViews(view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        this.recyclerView.setAdapter(this.adapter);
        this.setupPaymentButton();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        QRPlace place = this.getPlace();
        if (place == null) {
            // onCreate has already finished the activity.
            return;
        }

        QRPlaceItems items = place.getItem();
        if (items == null) {
            throw new NullPointerException();
        }

        ArrayList<QRPlaceItem> unCompletedItems = items.getUnCompletedItems();
        if (unCompletedItems == null) {
            throw new NullPointerException();
        }

        // The item count covers both lists. For example, 2 uncompleted plus 1 completed gives 3,
        // and the empty view is hidden. Any other null along the way throws.
        int unCompletedCount = unCompletedItems.size();
        QRPlace currentPlace = this.getPlace();
        if (currentPlace == null) {
            throw new NullPointerException();
        }

        QRPlaceItems currentItems = currentPlace.getItem();
        if (currentItems == null) {
            throw new NullPointerException();
        }

        ArrayList<QRPlaceItem> completedItems = currentItems.getCompletedItems();
        if (completedItems == null) {
            throw new NullPointerException();
        }

        int itemCount = unCompletedCount + completedItems.size();
        // With both lists empty the count is 0, so showEmptyView(false) shows the empty view and
        // its action button.
        this.showEmptyView(itemCount > 0);
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
    }

    @Override
    public void showSnackbar(String message, String actionName, final String actionUrl) {
        // While the stored snackbar exists and its H() returns true, the call returns at once and
        // this message is dropped.
        Snackbar current = this.snackbar;
        if (current != null && current.H()) {
            return;
        }

        Activity activity = this.requireActivity();
        Window window = activity.getWindow();
        // -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until dismissed; it is anchored to
        // the activity's content view, not this fragment's layout.
        Snackbar snackbar = Snackbar.make(window.getDecorView().findViewById(android.R.id.content), message, -2);
        snackbar.e0(ColorUtil.getColor(this.getContext(), R.color.red_60));
        // The listener captures actionUrl and throws on a null URL only when the action is tapped,
        // not when the bar is built.
        snackbar.setAction(actionName, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String url = actionUrl;
                if (url == null) {
                    throw new NullPointerException();
                }

                // Prefix a scheme when the URL has none
                String fullUrl = !StringsKt.startsWith(url, "http://", false) && !StringsKt.startsWith(url, "https://", false)
                        ? "http://" + url : url;
                Context context = QRPlaceItemListFragment.this.requireContext();
                NavigationUtils.openUrl(context, fullUrl, null, 2, null);
            }
        });
        this.snackbar = snackbar;
        snackbar.R();
    }

    /**
     * Sends the given place to the payment screen under the place key; throws when the fragment
     * has no activity.
     */
    @Override
    public void openPayment(QRPlace place) {
        Intent intent = new Intent(this.getActivity(), QRPlacePaymentActivity.class);
        intent.putExtra(QRPlaceExtras.getPlaceKey(), place);
        Activity activity = this.getActivity();
        if (activity == null) {
            throw new NullPointerException();
        }

        activity.startActivity(intent);
    }

    /**
     * True shows the empty view (0, View.VISIBLE) and false hides it (8, View.GONE).
     */
    @Override
    public void setEmptyViewVisible(boolean isVisible) {
        ViewGroup emptyLayout = this.emptyView;
        emptyLayout.setVisibility(isVisible ? 0 : 8);
    }

    /**
     * Adapter Listener callback; the click carries no item, so Unit.INSTANCE is passed to the
     * Object-typed new-item object.
     */
    @Override
    public void notifyNewItemButtonClicked() {
        b<Object> subject = this.getNewSubject();
        if (subject == null) {
            throw new NullPointerException();
        }

        subject.c(Unit.INSTANCE);
    }

    @Override
    public void notifyItemClicked(QRPlaceItem placeItem) {
        b<QRPlaceItem> subject = this.getItemClickSubject();
        if (subject == null) {
            throw new NullPointerException();
        }

        subject.c(placeItem);
    }

    /**
     * Adapter callback; the item goes to getDeleteButtonClicks, while the confirmed-delete object
     * is fed only from confirmDeleteItem.
     */
    @Override
    public void notifyDeleteButtonClicked(QRPlaceItem placeItem) {
        b<QRPlaceItem> subject = this.getDeleteBtnSubject();
        if (subject == null) {
            throw new NullPointerException();
        }

        subject.c(placeItem);
    }

    @Override
    public void setPaymentButtonVisible(boolean isVisible) {
        this.paymentBtn.setVisibility(isVisible ? 0 : 8);
    }

    /**
     * placeItem is final so the dialog listener passes the same item the dialog was opened for;
     * only the delete label gets a listener, so cancelling passes nothing.
     */
    @Override
    public void confirmDeleteItem(final QRPlaceItem placeItem) {
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            throw new NullPointerException();
        }

        DialogUtil.makeDialog(activity, LangSet.INSTANCE.get("delete_confirm"), LangSet.INSTANCE.get("delete"),
                new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        b<QRPlaceItem> subject = QRPlaceItemListFragment.this.getDeleteSubject();
                        if (subject == null) {
                            throw new NullPointerException();
                        }

                        subject.c(placeItem);
                    }
                }, LangSet.INSTANCE.get("cancel")).x();
    }

    /**
     * The edit-mode value serves both as the mode extra and as the request code, which
     * onActivityResult checks to recognise the editor's reply.
     */
    @Override
    public void openItemEditor(QRPlace place, QRPlaceItem placeItem) {
        Intent intent = new Intent(this.getActivity(), QRPlaceItemEditActivity.class);
        intent.putExtra(QRPlaceItemEditActivity.Companion.getModeKey(), QRPlaceItemEditActivity.Companion.getModeEdit());
        intent.putExtra(QRPlaceExtras.getPlaceKey(), place);
        intent.putExtra(QRPlaceExtras.getPlaceItemKey(), placeItem);
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            throw new NullPointerException();
        }

        activity.startActivityForResult(intent, QRPlaceItemEditActivity.Companion.getModeEdit());
    }

    /**
     * Like openItemEditor but in create mode and without an item extra; the create-mode value is
     * the request code.
     */
    @Override
    public void openCreateItemScreen(QRPlace place) {
        Intent intent = new Intent(this.getActivity(), QRPlaceItemEditActivity.class);
        intent.putExtra(QRPlaceItemEditActivity.Companion.getModeKey(), QRPlaceItemEditActivity.Companion.getModeCreate());
        intent.putExtra(QRPlaceExtras.getPlaceKey(), place);
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            throw new NullPointerException();
        }

        activity.startActivityForResult(intent, QRPlaceItemEditActivity.Companion.getModeCreate());
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; only OK results for the create or edit request codes are
        // handled, and any other result leaves place unchanged.
        if (resultCode == -1
                && (requestCode == QRPlaceItemEditActivity.Companion.getModeCreate()
                || requestCode == QRPlaceItemEditActivity.Companion.getModeEdit())) {
            // An OK result from the editor must carry data, or this throws.
            if (data == null) {
                throw new NullPointerException();
            }

            // A reply without a place extra keeps the current place.
            if (data.getParcelableExtra(QRPlaceExtras.getPlaceKey()) != null) {
                this.setPlace((QRPlace) data.getParcelableExtra(QRPlaceExtras.getPlaceKey()));
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    static {
        TAG = QRPlaceItemListFragment.class.getSimpleName();
    }

    /**
     * Only wraps the shared functions in Lazy; the database and the four b objects are built when
     * their getters first run.
     */
    public QRPlaceItemListFragment() {
        this.database$delegate = LazyKt.lazy(DatabaseInit.INSTANCE);
        this.newItemSubject$delegate = LazyKt.lazy(NewSubjectInit.INSTANCE);
        this.itemClickSubject$delegate = LazyKt.lazy(ItemClickSubjectInit.INSTANCE);
        this.deleteBtnSubject$delegate = LazyKt.lazy(DeleteBtnSubjectInit.INSTANCE);
        this.deleteItemSubject$delegate = LazyKt.lazy(DeleteSubjectInit.INSTANCE);
    }

    /**
     * These two static methods expose the private new-item and confirmed-delete getters; each
     * builds its object on first use.
     */
    public static final b<Object> getNewSubjectOf(QRPlaceItemListFragment fragment) {
        return fragment.getNewSubject();
    }

    public static final b<QRPlaceItem> getDeleteSubjectOf(QRPlaceItemListFragment fragment) {
        return fragment.getDeleteSubject();
    }

    /**
     * Backing accessor read by Companion.getTag.
     */
    public static final String getTAG$cp() {
        return TAG;
    }

    /**
     * Offers getTag; the public constructor ignores its marker argument and delegates to the
     * private one.
     */
    public static final class Companion {
        public final String getTag() {
            return QRPlaceItemListFragment.getTAG$cp();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
