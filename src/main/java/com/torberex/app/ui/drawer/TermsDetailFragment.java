/*
 * Shows one terms document, chosen by a TermsContent.TermsType, as styled text inside a single
 * TextView. newInstance packs the type's ordinal into the fragment arguments, onCreate turns it
 * back into the termsType field, and both getTermsText and getTitle read that field. The presenter
 * pulls the text through getTermsText and pushes it back through showTerms, so showTerms relies on
 * the view being bound between onCreateView and onDestroyView.
 */
package com.torberex.app.ui.drawer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torberex.app.R;
import com.torberex.app.mvp.presenter.BaseOverviewPresenter;
import com.torberex.app.mvp.presenter.TermsDetailPresenter;
import com.torberex.app.util.AppConfig;
import com.torberex.app.util.ColorResolver;
import com.torberex.app.util.TermsContent;
import com.torberex.app.views.MvpView;
import com.torberex.app.views.TermsDetailView;
import com.torberex.app.network.model.MyProfile;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.base.BaseView;
import com.torberex.app.ui.base.BaseFragment;

import rx.Observable;

public class TermsDetailFragment extends BaseFragment<TermsDetailView, TermsDetailPresenter> implements TermsDetailView, BaseView {

    public static final String TAG = "TermsDetailFragment";

    private static final String PARAM_TYPE = "type";

    @BindView(R.id.terms_detail_txt)
    TextView termsDetailTxt;

    /**
     * Null until onCreate runs, and stays null if the stored ordinal is not 0, 1 or 2.
     */
    TermsContent.TermsType termsType;

    private Unbinder unbinder;

    @Override
    protected MvpView createView() {
        return asView();
    }

    @Override
    protected BaseOverviewPresenter newPresenter() {
        return createPresenter();
    }

    /**
     * Stores the ordinal rather than the enum itself, so onCreate has to map the number back to a
     * type.
     */
    public static BaseFragment newInstance(TermsContent.TermsType termsType) {
        BaseFragment fragment = new TermsDetailFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_TYPE, termsType.ordinal());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int position = getArguments().getInt(PARAM_TYPE);
        // This switch and newInstance agree only while SERVICE, PRIVACY and LOCATION have ordinals
        // 0, 1 and 2; for example SERVICE.ordinal() is stored as 0 and comes back here as SERVICE.
        switch (position) {
            case 0:
                termsType = TermsContent.TermsType.SERVICE;
                break;
            case 1:
                termsType = TermsContent.TermsType.PRIVACY;
                break;
            case 2:
                termsType = TermsContent.TermsType.LOCATION;
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_terms_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference keeps a repeated onDestroyView from unbinding the same bindings
        // twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    @Override
    public void showTerms(Spanned content) {
        // termsDetailTxt is null once the view is unbound, so this must only run while the view
        // exists.
        termsDetailTxt.setText(content);
    }

    protected TermsDetailPresenter createPresenter() {
        return new TermsDetailPresenter();
    }

    @Override
    public Observable<Spanned> getTermsText() {
        // The text is built when this method is called, from the profile's native language and
        // termsType, and Observable.just then emits that one ready value to each subscriber.
        String language = MyProfile.getInstance().getNativeLanguage();
        String content = TermsContent.getContent(language, termsType);
        return Observable.just(ColorResolver.toSpanned(getContext(), content));
    }

    @Override
    public void showLoading(boolean show) {
        // The presenter must never ask this screen for a loading state; any call throws.
        throw new IllegalStateException("TermsDetailFragment Should not use loading view");
    }

    @Override
    public void showError(Throwable throwable) {
        // Errors are dropped silently unless AppConfig reports debug mode.
        if (!AppConfig.getInstance().isDebug()) {
            return;
        }

        throwable.printStackTrace();
    }

    @Override
    public String getTitle() {
        // Uses the same LangSet keys as the list labels in TermsFragment, so the title matches the
        // tapped entry; a null termsType falls through to the empty string.
        if (termsType == TermsContent.TermsType.SERVICE) {
            return LangSet.getInstance().get("terms_service");
        } else if (termsType == TermsContent.TermsType.PRIVACY) {
            return LangSet.getInstance().get("privacy");

        } else if (termsType == TermsContent.TermsType.LOCATION) {
            return LangSet.getInstance().get("terms_location");
        }
        return "";
    }

    protected TermsDetailView asView() {
        return this;
    }
}
