/*
 * Builds a search form for choosing a from/to language pair, a purpose and one field, then opens
 * DirectTranslatorResultListFragment with those choices. initView inflates the layout, binds the
 * widgets and fills their labels. onViewCreated then preselects languages from the user's profile
 * and stored preferences, starts with an empty Field and wires the click handling. The field
 * button opens a single-select FieldsFragment whose callback replaces selectField, and the search
 * button checks verification and both languages before navigating. The options menu opens
 * DirectTranslatorFollowFragment.
 */
package com.torberex.app.ui.direct.translator;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torberex.app.BaseApplication;
import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.model.Field;
import com.torberex.app.model.Language;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.ui.mypage.FieldAdapter;
import com.torberex.app.ui.mypage.FieldsFragment;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.widgets.CigarButton;
import com.torberex.app.widgets.LanguageSelectView;

import java.util.ArrayList;

public class FindTranslatorFragment extends AbsFragment implements View.OnClickListener {
    private static final String TAG = FindTranslatorFragment.class.getSimpleName();

    private TextView langTitleTxt;
    private LanguageSelectView langSelectView;

    private TextView useTitleTxt;
    private TextView useTransTxt;
    private TextView useCorrectTxt;
    private TextView useInterpretTxt;

    private TextView fieldTitleTxt;
    private TextView fieldSubTitleTxt;
    private LinearLayout fieldSelectPan;
    private CigarButton fieldSelectView;

    private TextView searchBtn;

    /**
     * Holds the field whose id is sent on search; it starts as a fresh Field in onViewCreated and
     * changes only when the picker returns a non-null field.
     */
    private Field selectField;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView has to run here because onViewCreated uses every widget it assigns.
        return initView(inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The user's own language is set as the target first. The stored preference below replaces
        // it only with a positive id, and 0, the default when the key is absent, keeps the profile
        // language.
        langSelectView.setToLangItem(UserProfileModel.getMyLanguage());

        // The source language has no profile default; it is preselected only when a positive id is
        // stored.
        int fromLangId = BaseApplication.oriPref.getInt("request_from_lang_id", 0);

        if (fromLangId > 0) {
            langSelectView.setFromLangItem(new Language(fromLangId));
        }

        int toLangId = BaseApplication.oriPref.getInt("request_to_lang_id", 0);

        if (toLangId > 0) {
            langSelectView.setToLangItem(new Language(toLangId));
        }

        selectField = new Field();

        // These clicks are handled by this fragment's onClick; the field button gets its own
        // listener below.
        useTransTxt.setOnClickListener(this);
        useCorrectTxt.setOnClickListener(this);
        useInterpretTxt.setOnClickListener(this);

        searchBtn.setOnClickListener(this);

        fieldSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new single-select picker is created on each tap, with an empty list of
                // preselected fields.
                FieldsFragment fragment = FieldsFragment.newInstance(
                        FieldAdapter.TYPE.ONE_SELECT, new ArrayList<Field>());

                fragment.setOnDataChangeListener(new OnDataChangeListener<Field>() {
                    @Override
                    public void onChanged(Field data) {
                        // A null result leaves the previous selection and the button title as they
                        // were.
                        if (data != null) {
                            selectField = data;
                            fieldSelectView.setTitleTxt(selectField.getFieldName());
                        }
                    }
                });

                NaviUtil.addFragment(getActivity(), fragment);
            }
        });
    }

    private View initView(LayoutInflater inflater) {
        // Enables onCreateOptionsMenu, so the menu holding the follow-list item is shown.
        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.fragment_find_translator, null);

        langTitleTxt = (TextView) view.findViewById(R.id.find_lang_title_txt);
        langSelectView = (LanguageSelectView) view.findViewById(R.id.find_lang_pan);
        langSelectView.setColor(getResources().getColor(R.color.black_level2));

        useTitleTxt = (TextView) view.findViewById(R.id.find_use_title_txt);
        useTransTxt = (TextView) view.findViewById(R.id.find_use_trans_txt);
        useCorrectTxt = (TextView) view.findViewById(R.id.find_use_correct_txt);
        useInterpretTxt = (TextView) view.findViewById(R.id.find_use_interpret_txt);

        fieldTitleTxt = (TextView) view.findViewById(R.id.find_field_title_txt);
        fieldSubTitleTxt = (TextView) view.findViewById(R.id.find_field_subtitle_txt);
        fieldSelectPan = (LinearLayout) view.findViewById(R.id.find_field_pan);
        // The field button starts with the "all" label text and a plus icon; its title changes
        // once a field is picked.
        fieldSelectView = new CigarButton(getActivity().getApplicationContext(),
                AppGlobalContainer.getLangSet("all"),
                R.drawable.ic_plus);
        fieldSelectPan.addView(fieldSelectView);

        searchBtn = (TextView) view.findViewById(R.id.find_search_txt);
        searchBtn.setBackgroundColor(getResources().getColor(R.color.torberex));

        useTitleTxt.setText(AppGlobalContainer.getLangSet("purpose"));
        useTransTxt.setText(AppGlobalContainer.getLangSet("translation"));
        useCorrectTxt.setText(AppGlobalContainer.getLangSet("correct"));
        useInterpretTxt.setText(AppGlobalContainer.getLangSet("interpret"));

        langTitleTxt.setText(AppGlobalContainer.getLangSet("language"));
        fieldTitleTxt.setText(AppGlobalContainer.getLangSet("related_field"));

        // In China mode the subtitle leaves out the "req_1to1_on_web" text; otherwise both strings
        // are joined with a space.
        if (BaseApplication.isChinaMode)
            fieldSubTitleTxt.setText(AppGlobalContainer.getLangSet("plz_sel_spcls"));
        else
            fieldSubTitleTxt.setText(AppGlobalContainer.getLangSet("plz_sel_spcls") +
                    " " + AppGlobalContainer.getLangSet("req_1to1_on_web"));

        searchBtn.setText(AppGlobalContainer.getLangSet("search"));

        return view;
    }

    @Override
    public void onClick(View v) {
        // Taps on the translation option reach this switch but match no case, so nothing happens;
        // correction and interpretation only show a notice.
        switch (v.getId()) {
            case R.id.find_use_correct_txt:
            case R.id.find_use_interpret_txt:
                Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("ready_soon"), Toast.LENGTH_SHORT).show();
                break;
            case R.id.find_search_txt:
                // Verification is checked before the languages, so an unverified user sees the
                // verification message even with no languages chosen.
                if (UserProfileModel.isVerified()) {
                    if (langSelectView.getFromLangItem() == null || langSelectView.getToLangItem() == null) {
                        Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("plz_sel_lang"), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Currency is fixed to "USD". The field id comes from selectField, which is
                    // still the fresh Field unless a field was picked.
                    NaviUtil.addFragment(getActivity(),
                            DirectTranslatorResultListFragment.newInstance(
                                    langSelectView.getFromLangItem().getId(),
                                    langSelectView.getToLangItem().getId(),
                                    "USD",
                                    selectField.getFieldId()));

                } else {
                    Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("req_email_val"), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.find_translator_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The follow list is opened for its menu item, and the superclass result is returned for
        // every item, handled or not.
        switch (item.getItemId()) {
            case R.id.menu_translator:
                NaviUtil.addFragment(getActivity(), new DirectTranslatorFollowFragment());
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("1to1");
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    public void reqUpdateModel() {

    }

    @Override
    public void updateModelViews(BaseFeedItem model) {

    }
}
