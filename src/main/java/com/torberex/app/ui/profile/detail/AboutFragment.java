/*
 * Shows an editable self-introduction text capped at 250 characters and lets an AboutPresenter
 * drive it. The presenter is built from the API, a String read from EventStore, and this fragment
 * as its view. Each text change goes to the presenter, which answers through setContent,
 * setIndicatorText, returnResult and finish. DetailActivity calls requestSave on back navigation.
 * The presenter's save can then put the text into the activity result under "about_data".
 */
package com.torberex.app.ui.profile.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.AppComponent;
import com.torberex.app.R;
import com.torberex.app.mvp.presenter.AboutPresenter;
import com.torberex.app.mvp.presenter.AboutPresenter.AboutView;
import com.torberex.app.mvp.presenter.BaseOverviewPresenter;
import com.torberex.app.util.AppConfig;
import com.torberex.app.view.BaseCallback;
import com.torberex.app.view.TextEditView;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.base.BaseFragment;
import com.torberex.app.ui.base.BaseView;
import com.torberex.app.widgets.EventStore;

/**
 * Implements AboutView for the presenter's callbacks, TextEditView as the callback handed to the
 * base class, and BaseView so DetailActivity can read the toolbar title.
 */
public class AboutFragment extends BaseFragment implements AboutView, TextEditView, BaseView {

    private final static String TAG = AboutFragment.class.getSimpleName();

    @BindView(R.id.about_title_txt)
    TextView titleTxt;
    @BindView(R.id.about_content_edit)
    EditText contentEdit;
    @BindView(R.id.about_indicator_txt)
    TextView contentIndicatorTxt;

    /**
     * Each call builds a new AboutPresenter through createPresenter. The casts of the inherited
     * presenter field below assume it holds an AboutPresenter.
     */
    @Override
    protected BaseOverviewPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected BaseCallback getCallback() {
        return getPresenterView();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_about_detail, container, false);
        ButterKnife.bind(this, view);

        titleTxt.setText(LangSet.getInstance().get("self_introduction"));
        InputFilter[] filterArray = new InputFilter[1];
        // setFilters replaces any filters from the layout. LengthFilter(250) truncates typed or
        // pasted input, so pasting 300 characters keeps only the first 250.
        filterArray[0] = new InputFilter.LengthFilter(250);
        contentEdit.setFilters(filterArray);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((AboutPresenter)presenter).onContentChanged(contentEdit.getText());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // do nothing
            }
        });
        return view;
    }

    /**
     * The second argument is whatever String EventStore holds for String.class, read once when the
     * presenter is built.
     */
    protected AboutPresenter createPresenter(){
        return new AboutPresenter(AppComponent.getInstance().getApi(),
                (String) EventStore.getInstance().get(String.class), this);
    }

    @Override
    public void setContent(String content){
        // setText also fires the TextWatcher above, so the presenter's onContentChanged runs again
        // with this content.
        contentEdit.setText(content);
    }

    @Override
    public void setIndicatorText(String text){
        contentIndicatorTxt.setText(text);
    }

    /**
     * Back navigation ends up here instead of popping the fragment. The presenter decides what
     * happens next.
     */
    public void requestSave(){
        ((AboutPresenter)presenter).save();
    }

    @Override
    public void returnResult(String data) {
        Intent intent = new Intent();
        intent.putExtra("about_data", data);
        // Only sets the result. Closing the screen happens separately through finish().
        getActivity().setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public String getTitle() {
        return LangSet.getInstance().get("edit");
    }

    @Override
    public void setLoading(boolean show) {
        // Throws on every call, so the presenter must not request a loading view through this
        // fragment.
        throw new IllegalStateException("TermsFragment Should not use loading view");
    }

    @Override
    public void showError(Throwable err) {
        // Outside debug builds the error is dropped and nothing is shown to the user.
        if(AppConfig.getInstance().isDebug()) {
            err.printStackTrace();
        }
    }

    @Override
    public void finish() {
        getActivity().supportFinishAfterTransition();
    }

    protected TextEditView getPresenterView() {
        return this;
    }

}
