/*
 * Lets the user edit up to four languages: row 0 is the primary language and rows 1–3 are
 * additional ones. setContent binds the profile model's language list, keeps a copy in
 * savedLangItems for rollback, draws the rows and attaches click handlers. Every pick or delete
 * changes langItems in place and then sends the whole list through requestSaveMyLanguages. On
 * success the copy is replaced and the primary language is stored. On error langItems is refilled
 * from the copy and the rows are redrawn. Only a change made through the primary-language dialog
 * offers to restart the app.
 */
package com.torberex.app.ui.mypage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.UserController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.AppIntroActivity;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.model.FlagData;
import com.torberex.app.model.Language;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.util.LangUtil;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.DialogFactory;
import com.torberex.app.widgets.LanguageFlagDialog;

import java.util.ArrayList;
import java.util.List;

public class LanguageSettingFragment extends AbsFragment {

    private static final String TAG = LanguageSettingFragment.class.getSimpleName();

    /**
     * Sizes every per-row view array, and refreshLangPan loops over this many rows, so the layout
     * must provide that many rows.
     */
    private static final int MAX_LANG_SIZE = 4;

    private TextView primaryLangLabel, additionalLangLabel;
    private ArrayList<Language> langItems;
    private ArrayList<Language> savedLangItems;
    private TextView[] langNameTxts;
    private ImageView[] langDeleteImgs;
    private List<String> langNameList;
    private ImageView[] langFlagImgs;
    private LinearLayout[] langPans;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_language_setting, container, false);
        initViews(view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setContent();
    }

    /**
     * Index 0 is the primary row and indexes 1–3 are the additional rows; every other method's row
     * index refers to this mapping.
     */
    private void initViews(View view) {
        langNameTxts = new TextView[MAX_LANG_SIZE];
        langDeleteImgs = new ImageView[MAX_LANG_SIZE];
        langFlagImgs = new ImageView[MAX_LANG_SIZE];
        langPans = new LinearLayout[MAX_LANG_SIZE];

        primaryLangLabel = (TextView) view.findViewById(R.id.label_primary_lang);
        langNameTxts[0] = (TextView) view.findViewById(R.id.langSetLang1);
        langDeleteImgs[0] = (ImageView) view.findViewById(R.id.langArr1);
        langFlagImgs[0] = (ImageView) view.findViewById(R.id.lang1stFlag);

        additionalLangLabel = (TextView) view.findViewById(R.id.label_additional_langs);
        langNameTxts[1] = (TextView) view.findViewById(R.id.langSetLang2);
        langNameTxts[2] = (TextView) view.findViewById(R.id.langSetLang3);
        langNameTxts[3] = (TextView) view.findViewById(R.id.langSetLang4);
        langDeleteImgs[1] = (ImageView) view.findViewById(R.id.langArr2);
        langDeleteImgs[2] = (ImageView) view.findViewById(R.id.langArr3);
        langDeleteImgs[3] = (ImageView) view.findViewById(R.id.langArr4);
        langFlagImgs[1] = (ImageView) view.findViewById(R.id.lang2ndFlag);
        langFlagImgs[2] = (ImageView) view.findViewById(R.id.lang3rdFlag);
        langFlagImgs[3] = (ImageView) view.findViewById(R.id.lang4thFlag);

        langPans[0] = (LinearLayout) view.findViewById(R.id.langSet1st);
        langPans[1] = (LinearLayout) view.findViewById(R.id.langSet2nd);
        langPans[2] = (LinearLayout) view.findViewById(R.id.langSet3nd);
        langPans[3] = (LinearLayout) view.findViewById(R.id.langSet4th);

        ((TextView) view.findViewById(R.id.label_help_language)).setText(AppGlobalContainer.getLangSet("help_language"));
        primaryLangLabel.setText(AppGlobalContainer.getLangSet("primary_lang"));
        additionalLangLabel.setText(AppGlobalContainer.getLangSet("add_lang"));
    }

    private void setContent() {
        langNameList = new ArrayList<>();
        // Takes the model's list object itself rather than a copy, so every edit below changes
        // UserProfileModel.langItems at once; savedLangItems is the only copy and is used for
        // rollback.
        langItems = UserProfileModel.langItems;

        // Makes sure index 0 exists, because refreshLangPan and the primary dialog read it without
        // checking.
        if (langItems.size() <= 0) {
            langItems.add(UserProfileModel.getMyLanguage());
        }
        savedLangItems = new ArrayList<>(langItems);

        refreshLangPan();

        for (Language lang : AppGlobalContainer.getLangItems()) {
            langNameList.add(lang.getName());
        }

        langDeleteImgs[1].setOnClickListener(getDeleteClickListener(1));
        langDeleteImgs[2].setOnClickListener(getDeleteClickListener(2));
        langDeleteImgs[3].setOnClickListener(getDeleteClickListener(3));

        // Every row opens a picker, but only rows 1–3 get delete handlers, so the primary language
        // can't be removed by tapping its icon.
        for (int i = 0; i < MAX_LANG_SIZE; i++) {
            langPans[i].setOnClickListener(getLangClickListener(i));

            if (i != 0) {
                langDeleteImgs[i].setOnClickListener(getDeleteClickListener(i));
            }
        }
    }


    /**
     * 언어 구역을 새로 고친다.
     */
    private void refreshLangPan() {
        // Row 0 shows the language's origin name, and filled additional rows show getName with an
        // enabled clear icon. Rows at or beyond the list size show placeholder text, a right arrow
        // and a disabled icon with the flag hidden. With two items, rows 0–1 are filled and rows
        // 2–3 show the lang3 and lang4 placeholders.
        int li = MAX_LANG_SIZE;
        for (int i = 0; i < li; i++) {
            if (i == 0) {
                langNameTxts[i].setText(langItems.get(i).getOrigin());
                langFlagImgs[i].setBackgroundResource(FlagData.getImageResource(getActivity(), langItems.get(i).getId()));
                langFlagImgs[i].setVisibility(View.VISIBLE);
            } else {
                if (i < langItems.size()) {
                    langNameTxts[i].setText(langItems.get(i).getName());
                    langDeleteImgs[i].setImageResource(R.drawable.ic_clear_gray);
                    langDeleteImgs[i].setEnabled(true);
                    langFlagImgs[i].setBackgroundResource(FlagData.getImageResource(getActivity(), langItems.get(i).getId()));
                    langFlagImgs[i].setVisibility(View.VISIBLE);
                } else {
                    // 비어있는 부분
                    langNameTxts[i].setText(getDefualtLangTxt(i));
                    langDeleteImgs[i].setImageResource(R.drawable.ic_rightarrow_gray);
                    langDeleteImgs[i].setEnabled(false);
                    langFlagImgs[i].setVisibility(View.INVISIBLE);
                }
            }
        }
    }


    /**
     * 삭제 클릭.
     */
    private View.OnClickListener getDeleteClickListener(final int index) {
        // Saves even when deleteLangItemByIndex removed nothing, for example after a tap on an
        // empty row. The false flag means no restart prompt follows.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                deleteLangItemByIndex(index);
                requestSaveMyLanguages(false);
            }
        };
    }

    /**
     * 선택 클릭.
     */
    private View.OnClickListener getLangClickListener(final int index) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setLangSelectDialog(index);
            }
        };
    }


    /**
     * 언어선택 다이얼로그<br>
     * 위치에 따라서 다이얼로그 기능을 구분한다.<br>
     * 일반, 국기 매핑되어있는 국가 : 모국어
     */
    public void setLangSelectDialog(final int myLangIndex) {

        // Row 0 opens the flag dialog built from cloneLangItems(true); any other row opens a plain
        // list built from cloneLangItems(false).
        switch (myLangIndex) {
            case 0:
                final List<Language> supportLangList = AppGlobalContainer.cloneLangItems(true);

                LanguageFlagDialog flagDialog = new LanguageFlagDialog(getActivity(), supportLangList, false, false);
                flagDialog.setOnClickListener(new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int index) {

                        Language selLangItem = supportLangList.get(index);
                        int selLangIndex = AppGlobalContainer.getSelIndex(langItems, selLangItem);

                        // When getSelIndex reports the chosen language in an additional row, the
                        // two entries swap places. For example, [ko, en, ja] with ja chosen (index
                        // 2) becomes [ja, en, ko], and row 2 is redrawn with ko. Otherwise the
                        // current primary is removed (unless its id is -1) and the choice is
                        // inserted at index 0.
                        if (langItems.size() >= 2 && selLangIndex > 0) {
                            Language priorLanguageItem = langItems.get(0);
                            langItems.set(0, selLangItem);
                            langItems.set(selLangIndex, priorLanguageItem);

                            setPriorLangItem(selLangIndex, priorLanguageItem);

                        } else {
                            deleteLangItemByIndex(0);
                            langItems.add(0, selLangItem);
                        }

                        // Only row 0 and a swapped row are redrawn here; the full redraw happens
                        // in the success callback of the save.
                        langNameTxts[0].setText(selLangItem.getOrigin());
                        langFlagImgs[0].setBackgroundResource(FlagData.getImageResource(getActivity(), selLangItem.getId()));
                        langFlagImgs[0].setVisibility(View.VISIBLE);

                        requestSaveMyLanguages(true);
                    }

                    private void setPriorLangItem(int selLangIndex, Language priorLanguageItem) {
                        langNameTxts[selLangIndex].setText(priorLanguageItem.getName());
                        langDeleteImgs[selLangIndex].setImageResource(R.drawable.ic_clear_gray);
                        langFlagImgs[selLangIndex].setBackgroundResource(FlagData.getImageResource(getActivity(), priorLanguageItem.getId()));
                        langFlagImgs[selLangIndex].setVisibility(View.VISIBLE);
                    }
                });

                flagDialog.show();
                break;

            default:
                // 언어선택
                String[] supLang = null;
                // A dialog position i is looked up in allLangList, so both cloneLangItems(false)
                // calls must list languages in the same order.
                supLang = LangUtil.convert(AppGlobalContainer.cloneLangItems(false));

                final List<Language> allLangList = AppGlobalContainer.cloneLangItems(false);
                AlertDialog.Builder dialog = new AlertDialog.Builder(getContext())
                        .setTitle(AppGlobalContainer.getLangSet("sel_lang"))
                        .setItems(supLang, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int i) {
                                Language selLangItem = allLangList.get(i);

                                // Checks the model's list, which is the same object as langItems.
                                // A duplicate shows an alert, and the list stays unchanged and
                                // unsaved.
                                if (isSelectedLanguage(selLangItem)) {
                                    AlertDialog.Builder alertDialog =
                                            DialogFactory.makeAlertDialog(getActivity(),
                                                    "",
                                                    AppGlobalContainer.getLangSet("already_registered"),
                                                    AppGlobalContainer.getLangSet("ok"),
                                                    null);
                                    alertDialog.show();

                                } else {
                                    int slot = myLangIndex;
                                    // A tap on an empty row appends the language instead of
                                    // writing into that row, so the list has no gaps. With two
                                    // items, tapping row 3 puts the language at index 2 and draws
                                    // it in row 2.
                                    if (myLangIndex >= langItems.size()) {
                                        slot = langItems.size();
                                        langItems.add(selLangItem);

                                    } else {
                                        // Replaces a filled row in place, so the order of the
                                        // other languages is kept.
                                        langItems.remove(myLangIndex);
                                        langItems.add(myLangIndex, selLangItem);
                                    }

                                    langNameTxts[slot].setText(selLangItem.getName());
                                    langDeleteImgs[slot].setImageResource(R.drawable.ic_clear_gray);
                                    langDeleteImgs[slot].setEnabled(true);
                                    langFlagImgs[slot].setBackgroundResource(FlagData.getImageResource(getActivity(), selLangItem.getId()));
                                    langFlagImgs[slot].setVisibility(View.VISIBLE);

                                    requestSaveMyLanguages(false);
                                }
                            }
                        });

                dialog.show();
        }
    }

    /**
     * Matches by id only.
     */
    private boolean isSelectedLanguage(Language selectedLanguage) {
        boolean isSelected = false;
        List<Language> userLanguages = UserProfileModel.langItems;
        for (Language language : userLanguages) {
            if (language.getId() == selectedLanguage.getId()) {
                isSelected = true;
                break;
            }
        }

        return isSelected;
    }

    /**
     * 사용자 모국어 변경시 리스타트 확인 메시지
     */
    private void askRestartApp(final Context context) {
        // Restart launches the intro activity with "restart" set to true and finishes the current
        // one. The cast means context must be an Activity.
        AlertDialog.Builder restartDialog =
                DialogFactory.makeAlertDialog(context,
                        AppGlobalContainer.getLangSet("primary_lang"),
                        Util.getTextByTZ(context,
                                AppGlobalContainer.getLangSet("noti_change_lang")),
                        AppGlobalContainer.getLangSet("restart"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(context, AppIntroActivity.class);
                                intent.putExtra("restart", true);
                                context.startActivity(intent);
                                ((Activity) context).finish();
                            }
                        },
                        AppGlobalContainer.getLangSet("later")
                );

        restartDialog.show();
    }


    /**
     * 내부 언어 제거
     */
    private void deleteLangItemByIndex(int index) {
        // Out-of-range indexes and any entry whose id is -1 are left in place.
        if (index >= langItems.size() || langItems.get(index).getId() == -1) {
            return;
        }

        langItems.remove(index);
    }

    /**
     * 모국어 변경시 앱 변경을 위함.
     */
    private void setPrimaryLanguage(Language language) {
        UserProfileModel.saveMyLangInfo(language.getId());
    }

    /**
     * Refills the same list object, so the profile model sees the rollback too; the redraw is
     * skipped when the fragment is detached.
     */
    private void restoreSavedLangItems() {
        langItems.clear();
        langItems.addAll(savedLangItems);
        if (getActivity() != null) {
            refreshLangPan();
        }
    }

    /**
     * n번째 언어 버튼의 기본 텍스트 값.
     */
    private String getDefualtLangTxt(int index) {
        // Returns null for indexes outside 0–3; refreshLangPan only asks for 1–3.
        String defualtLang = null;

        switch (index) {
            case 0:
                defualtLang = AppGlobalContainer.getLangSet("lang1");
                break;
            case 1:
                defualtLang = AppGlobalContainer.getLangSet("lang2");
                break;
            case 2:
                defualtLang = AppGlobalContainer.getLangSet("lang3");
                break;
            case 3:
                defualtLang = AppGlobalContainer.getLangSet("lang4");
                break;
        }

        return defualtLang;
    }

    /**
     * 서버에 언어 정보 저장 요청
     */
    private void requestSaveMyLanguages(final boolean isDeviceLanguage) {
        // The loading dialog is shown before the request and closed in each of the three outcomes:
        // success, error response and thrown exception.
        final ProgressDialog progressDialog = DialogFactory.makeLoadingDialog(getActivity(), AppGlobalContainer.getLangSet("msg_wait"));
        progressDialog.show();

        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();


                // Runs only on success. On error, the dialog is closed, the error logged and
                // langItems restored to the last saved list.
                UserProfileModel.langItems = langItems;
                // A new snapshot, so a later failure rolls back only to this successful save.
                savedLangItems = new ArrayList<>(langItems);

                // 디바이스 언어 변경시
                setPrimaryLanguage(langItems.get(0));

                // 화면 언어 reload
                if (getActivity() != null) {
                    refreshLangPan();
                }

                // The primary language is stored twice, by id through setPrimaryLanguage and here
                // by code. Both run even when the fragment has been detached.
                UserProfileModel.saveMyLangInfo(langItems.get(0).getCode());
                // When the fragment is detached, the restart prompt, the result to the main page
                // and the change listener are all skipped.
                if (getActivity() == null) {
                    return;
                }
                if (isDeviceLanguage) {
                    askRestartApp(getActivity());
                }

                // 메인 페이지에 결과 전송
                NaviUtil.onAcivityResult(getActivity(), CodeBook.REQUEST_CODE.LANGUAGE_SETTING.getCode(), Activity.RESULT_OK, null);
                // onDataChangeListener is an inherited field and may be null.
                if (onDataChangeListener != null) {
                    onDataChangeListener.onChanged(langItems);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                LogUtil.e(TAG, error);
                // Rolls back to the last successful list; the server is not told.
                restoreSavedLangItems();
            }
        };

        try {
            UserController.updateMyLanguages(getActivity(), listener, errorListener, langItems);
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
            restoreSavedLangItems();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("lang_settings");
    }

    @Override
    public void updateModelViews(BaseFeedItem model) {
    }

    @Override
    public void reqUpdateModel() {
    }

    @Override
    protected String getScreenName() {
        return "Setting_Language";
    }
}
