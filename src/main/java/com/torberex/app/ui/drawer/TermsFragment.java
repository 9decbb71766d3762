/*
 * Lists the three terms documents as tappable panes with localized labels and opens a
 * TermsDetailFragment for the chosen one. The presenter subscribes to the three pane observables
 * and calls showTermsDetail with a TermsType. Labels are filled in onViewCreated, after
 * onCreateView has bound the fields, and every bound view is only reachable between onCreateView
 * and onDestroyView.
 */
package com.torberex.app.ui.drawer;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torberex.app.R;
import com.torberex.app.mvp.presenter.BaseOverviewPresenter;
import com.torberex.app.mvp.presenter.TermsPresenter;
import com.torberex.app.util.AppConfig;
import com.torberex.app.util.LoginNavigator;
import com.torberex.app.util.TermsContent;
import com.torberex.app.views.MvpView;
import com.torberex.app.views.TermsView;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.base.BaseView;
import com.torberex.app.ui.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;

public class TermsFragment extends BaseFragment<TermsView, TermsPresenter> implements TermsView, BaseView {

    public static final String TAG = "TermsFragment";

    @BindView(R.id.service_terms_pan)
    LinearLayout servicePan;
    @BindView(R.id.service_terms_txt)
    TextView serviceTermsTxt;

    @BindView(R.id.privacy_terms_pan)
    LinearLayout privacyPan;
    @BindView(R.id.privacy_terms_txt)
    TextView privacyTermsTxt;

    @BindView(R.id.location_terms_pan)
    LinearLayout locationPan;
    @BindView(R.id.location_terms_txt)
    TextView locationTermsTxt;

    private Unbinder unbinder;

    @Override
    protected MvpView createView() {
        return asView();
    }

    @Override
    protected BaseOverviewPresenter newPresenter() {
        return createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_terms, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Nulling the reference keeps a repeated onDestroyView from unbinding twice.
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same LangSet keys as TermsDetailFragment.getTitle, so each label equals the title of the
        // screen it opens.
        serviceTermsTxt.setText(LangSet.getInstance().get("terms_service"));
        privacyTermsTxt.setText(LangSet.getInstance().get("privacy"));
        locationTermsTxt.setText(LangSet.getInstance().get("terms_location"));
    }

    protected TermsPresenter createPresenter() {
        // Gives a fresh presenter on every call; newPresenter relays to this.
        return new TermsPresenter();
    }

    @Override
    public Observable<Void> servicePanClicks() {
        // Reads servicePan, which is null before binding and after onDestroyView, so subscribe
        // only while the view exists; the same holds for the other two panes.
        return RxView.a(servicePan);
    }

    @Override
    public Observable<Void> privacyPanClicks() {
        return RxView.a(privacyPan);
    }

    @Override
    public Observable<Void> locationPanClicks() {
        return RxView.a(locationPan);
    }

    @Override
    public void showTermsDetail(TermsContent.TermsType termsType) {
        Context context = getContext();
        new TermsDetailFragment();
        // The type travels as an ordinal in the new fragment's arguments and is read back in that
        // fragment's onCreate.
        LoginNavigator.showFragment(context, TermsDetailFragment.newInstance(termsType));
    }

    @Override
    public void showLoading(boolean show) {
        // The presenter must not drive a loading state here; any call throws.
        throw new IllegalStateException("TermsFragment Should not use loading view");
    }

    @Override
    public void showError(Throwable throwable) {
        // Without AppConfig debug mode the throwable is ignored entirely.
        if (!AppConfig.getInstance().isDebug()) {
            return;
        }
        throwable.printStackTrace();
    }

    @Override
    public String getTitle() {
        // Titles this list screen with the LangSet value for the key terms.
        return LangSet.getInstance().get("terms");
    }

    protected TermsView asView() {
        return this;
    }
}
