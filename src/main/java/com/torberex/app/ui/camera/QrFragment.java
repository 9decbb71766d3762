/*
 * Shows a live camera scanner that decodes only QR codes and hands each decoded result to the view
 * model's trigger. It also reacts to two view model events: one finishes the host activity with a
 * result, and the other opens a web address. The order of setup matters. onCreateView stores the
 * trigger, onStart then calls trigger.onStart (which throws if no trigger was stored), and
 * onViewCreated wires the scanner. After that, onPause and onResume pause and resume the scanner
 * and the view finder together.
 */
package com.torberex.app.ui.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torberex.app.R;
import com.torberex.app.databinding.FragmentQrBinding;
import com.torberex.app.event.EventObserver;
import com.torberex.app.network.model.TrRequest;
import com.torberex.app.ui.camera.viewmodels.QrViewModel;
import com.torberex.app.util.DialogUtils;
import com.torberex.app.util.NavigationUtils;
import com.torberex.base.mvvm.MVVMFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class QrFragment extends MVVMFragment<FragmentQrBinding> {

    /**
     * Null until assigned; the clear method checks for null before clearing, and onDestroyView
     * calls it after the view is torn down.
     */
    private HashMap viewCache;
    /**
     * Set inside the inflate callback in onCreateView and read by onStart and getTrigger, both of
     * which throw the uninitialized-property exception while it is still null, so onCreateView
     * must run before either.
     */
    private QrViewModel.Trigger trigger;

    /**
     * Read from the binding on every call, so it works only while a binding exists; a null view
     * throws with the message "binding.qrScanner".
     */
    private final BarcodeView getQrScanner() {
        BarcodeView barcodeView = ((FragmentQrBinding) getBinding()).qrScanner;
        Intrinsics.checkNotNullExpressionValue(barcodeView, "binding.qrScanner");
        return barcodeView;
    }

    private final CustomViewFinder getViewFinder() {
        CustomViewFinder customViewFinder = ((FragmentQrBinding) getBinding()).viewFinder;
        Intrinsics.checkNotNullExpressionValue(customViewFinder, "binding.viewFinder");
        return customViewFinder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The callback gets the fresh binding, resolves a ViewModelProvider.Factory through
        // dependency injection, and gets a QrViewModel scoped to this fragment, so the same
        // instance is returned on later view recreations.
        return inflate(inflater, container, R.layout.fragment_qr, binding -> {
            ViewModelProvider.Factory factory = n.a.a.p_2.e(this).d().b(n.a.a.j0.b(new QrFactoryTypeReference()), null);
            ViewModel model = new ViewModelProvider(this, factory).get(QrViewModel.class);
            QrViewModel viewModel = (QrViewModel) model;
            // Stored before any event can fire or onStart can run, because both paths read the
            // trigger and fail without it.
            setTrigger(this, viewModel.getTrigger());
            QrViewModel.Events events = viewModel.getEvents();
            LifecycleOwner requestOwner = this;
            LiveData openRequestDetailEvent = events.getOpenRequestDetailEvent();
            Function1<TrRequest, Unit> openRequestDetail = request -> {
                openRequestDetailOf(this, request);
                return Unit.INSTANCE;
            };
            // This fragment is itself an MVVMFragment, so the view lifecycle owner is chosen; the
            // observer is tied to this view and ends when the view is destroyed.
            openRequestDetailEvent.observe(requestOwner instanceof MVVMFragment ? getViewLifecycleOwner() : requestOwner,
                    new EventObserver<>(openRequestDetail));
            LifecycleOwner browserOwner = this;
            LiveData openBrowserEvent = events.getOpenBrowserEvent();
            Function1<String, Unit> openBrowser = url -> {
                openBrowserOf(this, url);
                return Unit.INSTANCE;
            };
            openBrowserEvent.observe(browserOwner instanceof MVVMFragment ? getViewLifecycleOwner() : browserOwner,
                    new EventObserver<>(openBrowser));
            binding.setVm(viewModel);
            return Unit.INSTANCE;
        });
    }

    private final void openBrowser(String url) {
        if (!StringsKt.startsWith$default(url, "http://", false, 2, null) && !StringsKt.startsWith$default(url, "https://", false, 2, null)) {
            url = "http://" + url;
        }
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The null plus mask 2 makes the third parameter of openUrl take its default value.
        NavigationUtils.openUrl$default(context, url, null, 2, null);
    }

    private final void openRequestDetail(TrRequest trRequest) {
        // The caller receives RESULT_OK (-1) with the boolean extra "qr_tr_req" set to true, then
        // the host activity finishes.
        Intent intent = new Intent().putExtra("qr_tr_req", true);
        Activity activity = requireActivity();
        activity.setResult(-1, intent);
        activity.finish();
    }

    private final void setupScanner() {
        BarcodeView qrScanner = getQrScanner();
        // Restricting the decoder to QR_CODE means other barcode formats seen by the camera
        // produce no result.
        qrScanner.setDecoderFactory(new DefaultDecoderFactory(CollectionsKt.listOf(BarcodeFormat.QR_CODE)));
        qrScanner.I(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                // Null results are dropped; each non-null result reaches the trigger, which throws
                // if onCreateView has not stored one yet.
                if (result != null) {
                    getTrigger(QrFragment.this).onScanned(result);
                }
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {
            }
        });
        // The view finder draws over the scanner's preview, so it needs the scanner before the
        // first resume.
        getViewFinder().setCameraPreview(getQrScanner());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume; the scanner and the view finder are always paused or resumed
        // together.
        getQrScanner().u();
        DialogUtils.pauseView(getViewFinder());
    }

    @Override
    public void onResume() {
        super.onResume();
        getQrScanner().y();
        DialogUtils.resumeView(getViewFinder());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Forwards the start to the view model each time the fragment becomes visible, including
        // after returning from another screen.
        QrViewModel.Trigger currentTrigger = this.trigger;
        if (currentTrigger != null) {
            currentTrigger.onStart();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("trigger");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned the bound view, so both binding lookups inside
        // setupScanner succeed.
        setupScanner();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * Static bridges let the lambdas and the scanner callback reach the private members;
     * getTrigger fails the same way as onStart when no trigger is set.
     */
    public static final QrViewModel.Trigger getTrigger(QrFragment fragment) {
        QrViewModel.Trigger currentTrigger = fragment.trigger;
        if (currentTrigger != null) {
            return currentTrigger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("trigger");
        throw null;
    }

    public static final void setTrigger(QrFragment fragment, QrViewModel.Trigger trigger) {
        fragment.trigger = trigger;
    }

    public static final void openBrowserOf(QrFragment fragment, String url) {
        fragment.openBrowser(url);
    }

    public static final void openRequestDetailOf(QrFragment fragment, TrRequest trRequest) {
        fragment.openRequestDetail(trRequest);
    }
}
