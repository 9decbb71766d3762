/*
 * Lets the user change their country and native language. The current values come from the
 * MyProfile singleton once the view exists. Tapping either card opens a picker. A choice shows a
 * progress dialog and passes the chosen id to EditInfoPresenter. The presenter answers through
 * setCountryName or setLanguage, hideProgress and onRestartRequired. setCountryName and
 * setLanguage set RESULT_OK on the activity so the caller can tell the profile changed. The
 * restart dialog relaunches IntroActivity in a fresh task.
 */
package com.torberex.app.ui.profile.detail;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.AppComponent;
import com.torberex.app.R;
import com.torberex.app.common.RequestCodes.LanguageSupportType;
import com.torberex.app.mvp.presenter.BaseOverviewPresenter;
import com.torberex.app.mvp.presenter.EditInfoPresenter;
import com.torberex.app.util.AppConfig;
import com.torberex.app.util.PermissionUtils;
import com.torberex.app.view.BaseCallback;
import com.torberex.app.view.EditInfoView;
import com.torberex.app.main.IntroActivity;
import com.torberex.app.network.model.Country;
import com.torberex.app.network.model.FlagData;
import com.torberex.app.network.model.Language;
import com.torberex.app.network.model.MyProfile;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.base.BaseFragment;
import com.torberex.app.ui.base.BaseView;
import com.torberex.app.widgets.AppLanguages;
import com.torberex.app.widgets.ConfirmDialog;
import com.torberex.app.widgets.CountryPickerDialog;
import com.torberex.app.widgets.LanguagePickerDialog;

import java.util.List;

public class EditInfoFragment extends BaseFragment implements EditInfoView, BaseView {

    private final static String TAG = EditInfoFragment.class.getSimpleName();

    @BindView(R.id.info_country_title_txt)
    TextView countryTitleTxt;
    @BindView(R.id.info_country_txt)
    TextView countryTxt;
    @BindView(R.id.info_country_pan)
    CardView countryPan;
    @BindView(R.id.info_language_title_txt)
    TextView languageTitleTxt;
    @BindView(R.id.info_language_txt)
    TextView languageTxt;
    @BindView(R.id.info_language_flag_img)
    ImageView languageFlagImg;
    @BindView(R.id.info_language_pan)
    CardView languagePan;

    /**
     * Holds the most recent progress dialog from either picker, and hideProgress dismisses only
     * that one.
     */
    ProgressDialog progressDialog;

    /**
     * Each call builds a new EditInfoPresenter. The casts of the inherited presenter field below
     * assume it holds one.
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
        View view = inflater.inflate(R.layout.fragment_edit_info, container, false);
        ButterKnife.bind(this, view);

        countryTitleTxt.setText(LangSet.getInstance().get("country"));
        languageTitleTxt.setText(LangSet.getInstance().get("native_language"));

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has bound the views, so the fields are non-null here.
        countryTxt.setText(MyProfile.getInstance().getCountryName());
        // setLanguage also sets RESULT_OK, so just opening this screen already marks the activity
        // result OK.
        setLanguage(MyProfile.getInstance().getNativeLanguage());
        countryPan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountryPicker(getActivity());
            }
        });
        languagePan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLanguagePicker();
            }
        });
    }

    protected EditInfoPresenter createPresenter(){
        // This presenter gets only the API. The view side is what getCallback returns.
        return new EditInfoPresenter(AppComponent.getInstance().getApi());
    }

    // COUNTRY
    private void showCountryPicker(final Context context) {
        final CountryPickerDialog picker = new CountryPickerDialog(context);
        // The country is looked up by the clicked position. The picker is dismissed after the
        // update request is issued.
        picker.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Country country = picker.getCountry(position);
                // Stays visible until the presenter calls hideProgress.
                progressDialog = ConfirmDialog.showProgressDialog(context, LangSet.getInstance().get("msg_wait"));
                progressDialog.show();
                ((EditInfoPresenter)presenter).updateCountry(country.getId());
                picker.dismiss();
            }
        });
        picker.show();
    }

    @Override
    public void setCountryName(String name) {
        countryTxt.setText(name);
        // RESULT_OK is set without data, so the caller only learns that something changed.
        getActivity().setResult(Activity.RESULT_OK);
    }

    // LANGUAGE
    public void showLanguagePicker(){
        // Only languages at LANGUAGE_SET_SUPPORTED level are offered. The same langList is given
        // to the dialog and indexed by which, so their order must match.
        LanguageSupportType defaultLanguageLevel = LanguageSupportType.LANGUAGE_SET_SUPPORTED;
        final List<Language> langList = AppLanguages.getInstance().getLanguageSet().getLanguages(defaultLanguageLevel);
        final LanguagePickerDialog languagePickerDialog = new LanguagePickerDialog(getActivity(), langList, false, false, defaultLanguageLevel);
        languagePickerDialog.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Language sl = langList.get(which);
                progressDialog = ConfirmDialog.showProgressDialog(getActivity(), LangSet.getInstance().get("msg_wait"));
                progressDialog.show();
                ((EditInfoPresenter)presenter).updateLanguage(sl.getId());
            }
        });
        languagePickerDialog.show();
    }

    @Override
    public void setLanguage(Language language) {
        languageTxt.setText(language.getOrigin());
        // The flag image comes from the language id through FlagData, and the view is made visible
        // once a language is set.
        languageFlagImg.setImageResource(FlagData.getImageResource(language.getId()));
        languageFlagImg.setVisibility(View.VISIBLE);
        getActivity().setResult(Activity.RESULT_OK);
    }

    @Override
    public void onRestartRequired() {
        // Called by the presenter when the change needs a restart to take effect.
        showRestartDialog(getActivity());
    }

    private void showRestartDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(LangSet.getInstance().get("primary_lang"))
                .setMessage(PermissionUtils.formatMessage(context, LangSet.getInstance().get("noti_change_lang")))
                .setPositiveButton(LangSet.getInstance().get("restart"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getActivity(), IntroActivity.class);
                        // NEW_TASK with CLEAR_TASK drops every activity in the task, so the app
                        // starts again from IntroActivity. Finishing the current activity closes
                        // this screen as well.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        getActivity().startActivity(intent);
                        getActivity().finish();
                    }
                })
                .setNegativeButton(LangSet.getInstance().get("later"), null);

        builder.show();
    }

    @Override
    public void hideProgress() {
        // Dismisses whichever progress dialog was assigned last.
        progressDialog.dismiss();
    }

    @Override
    public String getTitle() {
        return LangSet.getInstance().get("edit");
    }

    @Override
    public void setLoading(boolean show) {
        // Throws on every call, so the presenter must not request a loading view here.
        throw new IllegalStateException("TermsFragment Should not use loading view");
    }

    @Override
    public void showError(Throwable err) {
        // Outside debug builds the error is dropped with no message to the user.
        if(AppConfig.getInstance().isDebug()) {
            err.printStackTrace();
        }
    }

    /**
     * Returns this fragment typed as EditInfoView, and getCallback hands it on.
     */
    protected EditInfoView getPresenterView() {
        return this;
    }
}
