/*
 * Shows the items of one QRPlace in a RecyclerView with an empty-state guide and a payment button,
 * and turns user actions into Observables that QRPlaceItemPresenter subscribes to. Clicks from the
 * guide, item rows and the delete dialog are pushed into PublishSubjects, while payment clicks
 * come straight from the button. The presenter drives the screen back through the view callbacks
 * (visibility, snackbar, opening the add, edit and payment screens), and add or edit results can
 * replace the held place. All dependencies are set in onCreate before super.onCreate, since
 * createItemPresenter reads them.
 */
package com.torberex.app.ui.qr.place_item_list;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torberex.app.AppComponent;
import com.torberex.app.R;
import com.torberex.app.data.PaymentRepository;
import com.torberex.app.network.api.PaymentApiService;
import com.torberex.app.network.factory.ApiServiceProvider;
import com.torberex.app.network.model.MyProfile;
import com.torberex.app.network.model.QRPlace;
import com.torberex.app.network.model.QRPlaceItem;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.presentation.presenter.BasePresenter;
import com.torberex.app.presentation.presenter.QRPlaceItemPresenter;
import com.torberex.app.ui.EmptyGuideView;
import com.torberex.app.ui.base.BaseFragment;
import com.torberex.app.ui.qr.place_item_edit.QRPlaceItemEditActivity;
import com.torberex.app.ui.qr.place_payment.QRPlacePaymentActivity;
import com.torberex.app.view.BaseView;
import com.torberex.app.widgets.ConfirmDialog;
import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;
import rx.subjects.PublishSubject;

public class QRPlaceItemListFragment extends BaseFragment
        implements QRPlaceItemPresenter.QRPlaceItemView, QRPlaceItemListPresenter.QRPlaceItemListView {

    public static final String FRAGMENT_TAG = "QRPlaceItemListFragment";

    private Unbinder unbinder;
    /**
     * The place whose items are listed, read from the activity's "qr_place" extra and later
     * replaced by setPlace from the presenter or from an add or edit result.
     */
    private QRPlace place;

    private ApiServiceProvider apiFactory;
    /**
     * Passed both to the presenter and to the RecyclerView as its adapter, and built with this
     * fragment and the payment repository.
     */
    private QRPlaceItemListPresenter adapter;
    private PaymentRepository itemData;

    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.payment_btn)
    TextView paymentBtn;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    // view components
    EmptyGuideView emptyGuideView;

    //intent request codes
    private static final int REQ_ADD_ITEM = 201;
    /**
     * Each request code is also sent as the "edit_type" extra, so one number gives the edit screen
     * its mode and the result its request code.
     */
    private static final int REQ_EDIT_ITEM = 202;

    // subjects
    private PublishSubject<Void> addItemSubject;
    /**
     * Subjects bridge listener callbacks into the Observables returned below; they are created
     * once in onCreate and so survive view recreation.
     */
    private PublishSubject<QRPlaceItem> editItemSubject;
    private PublishSubject<QRPlaceItem> completeItemSubject;
    private PublishSubject<QRPlaceItem> deleteConfirmSubject;

    /**
     * Kept so showSnackbar can skip making a new snackbar while one is still on screen.
     */
    private Snackbar snackbar;

    @Override
    protected BasePresenter createPresenter() {
        return createItemPresenter();
    }

    @Override
    protected BaseView createView() {
        return getItemListView();
    }

    protected QRPlaceItemPresenter.QRPlaceItemView getItemListView() {
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Without a "qr_place" extra the activity is finished, but this method still runs to the
        // end with place left null.
        if (getActivity().getIntent() != null && getActivity().getIntent().getParcelableExtra("qr_place") != null) {
            place = (QRPlace) getActivity().getIntent().getParcelableExtra("qr_place");
        } else {
            getActivity().finish();
        }
        apiFactory = AppComponent.getInstance().getApiServiceProvider();
        itemData = AppComponent.getInstance().getDataComponent().getPaymentRepository();

        // Created before the presenter so createItemPresenter can hand it over.
        adapter = new QRPlaceItemListPresenter(this, itemData);

        addItemSubject = PublishSubject.create();
        editItemSubject = PublishSubject.create();
        completeItemSubject = PublishSubject.create();
        deleteConfirmSubject = PublishSubject.create();

        // Runs last so the fields above are already set if the base class builds the presenter
        // during this call.
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qr_place_item_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter outlives the view, so each new view reattaches the same instance.
        recyclerView.setAdapter(adapter);

        setupPaymentButton();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The guide is hidden when place is null or has at least one item. Example: 2 uncompleted
        // and 0 completed items give 2 > 0, so the guide is GONE; 0 and 0 give false, so it shows.
        addEmptyGuide(place == null || place.getItem().getUnCompletedItems().size() + place.getItem().getCompletedItems().size() > 0);
    }

    protected QRPlaceItemPresenter createItemPresenter() {
        return new QRPlaceItemPresenter(
                apiFactory.create(PaymentApiService.class),
                place,
                adapter,
                MyProfile.getInstance()
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls root, paymentBtn and recyclerView; emptyGuideView still refers to the old guide
        // until onViewCreated builds a new one.
        unbinder.unbind();
    }

    /**
     * Builds a fresh guide on each view creation and adds it to root below a top margin of
     * widget_height; the flag is inverted, so true means hidden.
     */
    private void addEmptyGuide(boolean invisible){
        emptyGuideView = new EmptyGuideView(getContext());

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.widget_height), 0, 0);
        emptyGuideView.setLayoutParams(params);

        emptyGuideView.setHeaderImageResource(R.drawable.img_guide_qrplace2);
        emptyGuideView.setTitle(LangSet.getInstance().get("qrp_add_item"));
        emptyGuideView.setDescription(LangSet.getInstance().get("qrp_guide_2"));
        emptyGuideView.setActionName(LangSet.getInstance().get("add_item"));
        // Tapping the guide action emits the same null Void event as requestAddItem, so both reach
        // addItemClicks subscribers alike.
        emptyGuideView.setActionClickListener(v -> addItemSubject.onNext(null));

        emptyGuideView.setVisibility(invisible ? View.GONE : View.VISIBLE);

        root.addView(emptyGuideView);
    }

    private void setupPaymentButton() {
        paymentBtn.setText(LangSet.getInstance().get("payment"));
        // Stays hidden until the presenter calls setPaymentVisible(true).
        paymentBtn.setVisibility(View.GONE);
    }

    @Override
    public void setLoading(boolean isLoading) {
    }

    @Override
    public void openAddItem(QRPlace place) {
        Intent intent = new Intent(getActivity(), QRPlaceItemEditActivity.class);
        intent.putExtra("edit_type", REQ_ADD_ITEM);
        intent.putExtra("qr_place", place);
        // Started through the hosting activity with request code REQ_ADD_ITEM.
        getActivity().startActivityForResult(intent, REQ_ADD_ITEM);
    }

    @Override
    public void openEditItem(QRPlace place, QRPlaceItem item) {
        Intent intent = new Intent(getActivity(), QRPlaceItemEditActivity.class);
        intent.putExtra("edit_type", REQ_EDIT_ITEM);
        intent.putExtra("qr_place", place);
        intent.putExtra("qr_place_item", item);
        getActivity().startActivityForResult(intent, REQ_EDIT_ITEM);
    }

    @Override
    public void openPayment(QRPlace place) {
        Intent intent = new Intent(getActivity(), QRPlacePaymentActivity.class);
        intent.putExtra("qr_place", place);
        getActivity().startActivity(intent);
    }

    @Override
    public void setEmptyGuideVisible(boolean isVisible) {
        // Relies on onViewCreated having already built emptyGuideView.
        emptyGuideView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPlace(QRPlace place) {
        this.place = place;
    }

    @Override
    public void setPaymentVisible(boolean isVisible) {
        paymentBtn.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestAddItem() {
        addItemSubject.onNext(null);
    }

    @Override
    public void confirmDeleteItem(QRPlaceItem item) {
        // Only the positive "delete" button emits the item to deleteConfirmSubject; cancel emits
        // nothing, so subscribers see confirmed deletions only.
        ConfirmDialog.create(getActivity(),
                LangSet.getInstance().get("delete_confirm"),
                LangSet.getInstance().get("delete"),
                (dialog, which) -> deleteConfirmSubject.onNext(item),
                LangSet.getInstance().get("cancel")).show();
    }

    @Override
    public void showSnackbar(String message, String actionMessage, final String url) {
        // A new snackbar is made only when none exists or the previous one is no longer shown, so
        // calls made while one is visible are dropped rather than queued.
        if (snackbar == null || snackbar.isShown() == false) {
            // LENGTH_INDEFINITE keeps it up until it is dismissed; it attaches to the activity's
            // content view.
            snackbar = Snackbar.make(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE);
            snackbar.setActionTextColor(getResources().getColor(R.color.warning_snackbar_color));
            snackbar.setAction(actionMessage, v -> {
                String inputUrl;
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    inputUrl = url;
                } else {
                    inputUrl = "http://" + url;
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(inputUrl));
                getActivity().startActivity(intent);
            });
            snackbar.show();
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void completeItem(QRPlaceItem item) {
        // Row callbacks from the adapter land here and are re-emitted for the presenter.
        completeItemSubject.onNext(item);
    }

    @Override
    public void editItem(QRPlaceItem item) {
        editItemSubject.onNext(item);
    }

    @Override
    public Observable<Void> addItemClicks() {
        return addItemSubject;
    }

    @Override
    public Observable<Void> paymentClicks() {
        // Payment clicks skip the subject pattern and come straight from the bound button.
        return RxView.clicks(paymentBtn);
    }

    @Override
    public Observable<QRPlaceItem> completeItemClicks() {
        return completeItemSubject;
    }

    @Override
    public Observable<QRPlaceItem> deleteConfirmClicks() {
        return deleteConfirmSubject;
    }

    @Override
    public Observable<QRPlaceItem> editItemClicks() {
        return editItemSubject;
    }

    @Override
    public QRPlace getPlace() {
        return this.place;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK results with a non-null "qr_place" extra replace the place; the intent is
        // read only inside the RESULT_OK branches.
        if (requestCode == REQ_ADD_ITEM && resultCode == Activity.RESULT_OK) {
            if (intent.getParcelableExtra("qr_place") != null) {
                setPlace((QRPlace) intent.getParcelableExtra("qr_place"));
            }
        } else if (requestCode == REQ_EDIT_ITEM && resultCode == Activity.RESULT_OK) {
            if (intent.getParcelableExtra("qr_place") != null) {
                setPlace((QRPlace) intent.getParcelableExtra("qr_place"));
            }
        }
    }
}
