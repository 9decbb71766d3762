/*
 * Shows the translate tab's list with up to two guide headers above it and an event entry in the
 * options menu. When the view is created, it first adds a translator-guide header. That guide
 * either asks for a second language (type 0) or offers training (type 1). It then adds a one-time
 * header inviting direct-translator registration. Later, onResume, the training result and the
 * guide's own change listener hide or switch the first guide as the user's languages and training
 * state change. Shared state lives in static UserProfileModel fields and PrefHelper flags.
 */
package com.torberex.app.ui.request;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.manager.PrefHelper;
import com.torberex.app.manager.UserGuideManager;
import com.torberex.app.ui.common.AbsTrFragment;
import com.torberex.app.ui.common.InfoView;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.ui.event.EventListFragment;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;

/**
 * Translate List Fragment
 */
public class TranslateListFragment extends AbsTrFragment {
    private static final String ARG_POSITION = "position";

    private TranslatorGuideView guideView;
    private InfoView registerDtGuideView;

    /**
     * The position, tab and filter codes travel in the argument bundle, which Android keeps across
     * fragment recreation.
     */
    public static TranslateListFragment newInstance(int position, int tabCode, int filterCode) {
        TranslateListFragment fragment = new TranslateListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putInt("tab_code", tabCode);
        args.putInt("filter_code", filterCode);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = TranslateListFragment.class.getSimpleName();

        // Menu 추가
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 번역 자격 획득 정보가 있을 경우 리스트 상단에서 사라지도록 설정
        if(UserProfileModel.isTrained && guideView != null
                && guideView.getGuideType() == 1) {
            // Once the user is trained, the type 1 guide is hidden and detached on any resume that
            // finds it.
            guideView.setVisibility(View.GONE);
            listView.removeHeaderView(guideView);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 번역자 가이드 표시 ( 번역 자격 추가 및 자격 획득 여부 )
        showTranslatorGuide();
        // Call order sets header order: the translator-guide container sits above the
        // direct-translator guide.
        showDirectTranslatorGuide();
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        /** 번역자 인증 시험을 마치고 왔을 때 기존 TranslatorGuideView 제거 */
        if(reqCode == CodeBook.REQUEST_CODE.TRAINING.getCode()) {
            // Only a successful training result is checked. The guide is removed only when
            // canTraining now reports that no further training is possible.
            if(resultCode == Activity.RESULT_OK) {
                if(guideView != null) {
                    if(!UserProfileModel.canTraining()) {
                        guideView.setVisibility(View.GONE);
                        listView.removeHeaderView(guideView);
                    }
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.translate_menu, menu);

        // Event
        MenuItem eventMenuItem = menu.findItem(R.id.menu_event);
        if(eventMenuItem != null) {
            // 참여 가능한 이벤트가 있을 경우 아이템 변경
            if (UserProfileModel.eventIds.size() > 0) {
                eventMenuItem.setIcon(R.drawable.ic_menu_event_new);
            } else {
                eventMenuItem.setIcon(R.drawable.ic_menu_event);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_event) {
            NaviUtil.addFragment(getActivity(), new EventListFragment());
        }
        // False is returned even after opening the event list, so the selection is not reported as
        // consumed.
        return false;
    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("translate");
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    /**
     * 번역자 가이드 표시 및 결과 Listener 설정
     */
    private void showTranslatorGuide() {
        try {
            LinearLayout headerView = makeHeaderContainer();
            // The container becomes a header even when no guide is placed in it. For example, with
            // two or more languages and canTraining false, guideView stays null, and the null
            // checks elsewhere rely on that.
            listView.addHeaderView(headerView);
            if (UserProfileModel.langItems.size() < 2) {
                guideView = new TranslatorGuideView(getActivity(), 0);
                guideView.setOnDataChangeListener(new OnDataChangeListener<Boolean>() {
                    @Override
                    //번역 자격 추가 가이드에서 자격 추가 시 자격 획득 가능하다면 번역 자격 획득 가이드로 에뷰를 교체해준다.
                    public void onChanged(Boolean data) {
                        // After the user adds languages, reaching two switches the guide to type 1
                        // if training is possible, or removes it otherwise. With one language it
                        // stays as it is. initAdapter runs on every change either way.
                        if (UserProfileModel.langItems.size() >= 2) {
                            if (UserProfileModel.canTraining()) {
                                guideView.changeGuideType(1);
                            } else {
                                guideView.setVisibility(View.GONE);
                                listView.removeHeaderView(guideView);
                            }
                        }
                        initAdapter();
                    }
                });
                headerView.addView(guideView);
            } else {
                if (UserProfileModel.canTraining()) {
                    guideView = new TranslatorGuideView(getActivity(), 1);
                    headerView.addView(guideView);
                }
            }

        } catch (Exception e) {
            // Any failure while building the header is only logged, leaving the list without that
            // guide.
            LogUtil.e(TAG, e);
        }
    }

    public void showDirectTranslatorGuide() {
        try {
            // Shown only while the preference flag is set. Tapping the guide hides it, clears the
            // flag so later screens skip it, and opens the direct-translator guide.
            if (PrefHelper.getInstance().shudShowRegisterDTGuide()) {
                LinearLayout headerView = makeHeaderContainer();

                registerDtGuideView = makeGuideView(getActivity(), R.drawable.ic_circle_translate,
                        AppGlobalContainer.getLangSet("1to1_regist_offer"), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                registerDtGuideView.setVisibility(View.GONE);
                                PrefHelper.getInstance().setShowRegisterDTGuide(false);
                                //번역자 등록 가이드 호출
                                UserGuideManager.getInstance().showDirectTranslatorGuide(getContext());
                            }
                        }, false);

                headerView.addView(registerDtGuideView);
                // Unlike showTranslatorGuide, the container is added as a header only after it is
                // filled.
                listView.addHeaderView(headerView);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

}
