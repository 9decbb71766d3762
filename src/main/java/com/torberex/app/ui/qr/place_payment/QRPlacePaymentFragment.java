/*
 * Shows the payment list for a QR place and serves as the view for PaymentPresenter. onCreate
 * reads the place from the host intent and builds the adapter. createModel hands that adapter, the
 * place and a PaymentApiService to the presenter, and onCreateView binds the views and attaches
 * the same adapter to the list. The presenter reads OK taps through okClicks and payment results
 * through paymentSuccesses, and calls back into the fragment to toggle loading, show toasts or
 * open other screens.
 */
package com.torberex.app.ui.qr.place_payment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torberex.app.R;
import com.torberex.app.constants.RequestCodeSet;
import com.torberex.app.mvp.presenter.PaymentModel;
import com.torberex.app.mvp.presenter.PaymentPresenter;
import com.torberex.app.network.api.PaymentApiService;
import com.torberex.app.network.client.ApiServiceProvider;
import com.torberex.app.network.model.QRPlace;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.repository.PaymentRepository;
import com.torberex.app.ui.base.BaseFragment;
import com.torberex.app.ui.payment.PurchasePointActivity;
import com.torberex.app.ui.qr.place_list.QRPlaceListActivity;
import com.torberex.app.viewstate.PaymentViewState;

import rx.Observable;

public class QRPlacePaymentFragment extends BaseFragment implements PaymentPresenter.PaymentView, PaymentAdapter.PaymentAdapterListener {
    public static final String TAG = QRPlacePaymentFragment.class.getSimpleName();
    private ApiServiceProvider apiServiceProvider;
    private PaymentRepository paymentRepository;
    private PaymentAdapter adapter;

    private QRPlace place;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ok_btn)
    TextView okBtn;
    @BindView(R.id.loading)
    RelativeLayout loading;

    /**
     * Created in onCreate; onPaymentSuccess calls its a method with null, and paymentSuccesses
     * returns this same object.
     */
    private rx.h.b_2 paymentSubject;
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The place must arrive as a parcelable "qr_place" extra on the host activity's intent;
        // without it the host activity is finished.
        if (getActivity().getIntent() != null && getActivity().getIntent().getParcelableExtra("qr_place") != null) {
            place = getActivity().getIntent().getParcelableExtra("qr_place");
        } else {
            getActivity().finish();
        }
        apiServiceProvider = com.torberex.app.AppComponent.getInstance().getApiServiceProvider();
        paymentRepository = com.torberex.app.AppComponent.getInstance().getRepositoryComponent().getPaymentRepository();
        // Made once per fragment instance, so it outlives view recreation, and the presenter and
        // the RecyclerView share it.
        adapter = new PaymentAdapter(this, paymentRepository);
        paymentSubject = rx.h.b_2.m();
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_qr_place_payment, container, false);
        unbinder = ButterKnife.bind(this, v);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        setOkButtonText();
        return v;
    }

    protected PaymentPresenter createPresenter() {
        // The presenter gets the payment API service, the selected place and the same adapter that
        // the list displays.
        return new PaymentPresenter(this.apiServiceProvider.create(PaymentApiService.class), place, adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views so the fragment keeps no view references after its view is gone;
        // they stay null until the next onCreateView.
        unbinder.unbind();
    }

    private void setOkButtonText() {
        okBtn.setText(LangSet.getInstance().get("ok"));
    }

    @Override
    public void openPurchasePoint() {
        // The request starts on the host activity, so the BUY_POINTS result reaches the activity's
        // onActivityResult rather than this fragment's; the context must be an AppCompatActivity
        // or the cast throws.
        Intent intent = new Intent(getContext(), PurchasePointActivity.class);
        ((AppCompatActivity) getContext()).startActivityForResult(intent, RequestCodeSet.RequestCode.BUY_POINTS.getCode());
    }

    @Override
    public void openPlaceList() {
        Intent intent = new Intent(getActivity(), QRPlaceListActivity.class);
        // If the list activity is already in the back stack, the activities above it are closed
        // and that instance receives the intent instead of a new one being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        getActivity().startActivity(intent);
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Observable<Void> paymentSuccesses() {
        return paymentSubject;
    }

    @Override
    public Observable<Void> okClicks() {
        return com.jakewharton.a.b.a_2.a(okBtn);
    }

    @Override
    public void onPaymentSuccess() {
        paymentSubject.a((Object) null);
    }

    @Override
    public void setLoading(boolean active) {
        loading.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        // Errors only hide the loading overlay; the throwable is not shown to the user here.
        setLoading(false);
    }

    protected PaymentPresenter.PaymentView paymentView() {
        return this;
    }

    @Override
    protected PaymentModel createModel() {
        return createPresenter();
    }

    @Override
    protected PaymentViewState createViewState() {
        // The fragment itself serves as the view state.
        return paymentView();
    }
}
