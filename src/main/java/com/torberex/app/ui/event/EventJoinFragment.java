/*
 * Shows one event's detail screen and lets the user join it or enter it. onViewCreated uses an
 * Event from DataCache when a cached one has a positive id; otherwise it fetches the event by the
 * id given to newInstance, and both paths end in updateViews. updateModelViews fills the banner,
 * notice, prize and precautions sections, and sets the join button's label and visibility from the
 * event's status and join state. A button tap opens the text or voice event screen at once if the
 * user has already joined. Otherwise it validates the optional gender and age choice, sends a join
 * request, and opens the screen when the request succeeds.
 */
package com.torberex.app.ui.event;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.api.EventController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.model.Event;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.ui.common.media.MediaFactory;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.TimeUtils;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.ImageProgressView;

import org.json.JSONObject;

public class EventJoinFragment extends AbsFragment<Event>{
    private static final String TAG = EventJoinFragment.class.getSimpleName();

    private ImageView bannerImg;
    private TextView bannerTitleTxt, bannerSubtitleTxt;

    private LinearLayout noticePan;
    private TextView noticeHeaderTxt, noticeContentTxt;

    private LinearLayout userInfoPan;
    private LinearLayout userInfoGenderPan;
    private RadioGroup genderRadio;
    /**
     * Set only by isVaildUserInfo, to "M" or "F"; it stays null until a visible gender choice
     * passes validation, and it keeps its last value between taps.
     */
    private String gender;
    private LinearLayout userInfoAgePan;
    private RadioGroup ageRadio;
    /**
     * Set only by isVaildUserInfo, to one of "10", "20", "30", "40" or "50"; it stays null until a
     * visible age choice passes validation.
     */
    private String ageGroup;

    private LinearLayout prizePan;
    private TextView prizeHeaderTxt;
    private ImageProgressView prizeContentImg;

    private LinearLayout warningContentPan;
    private TextView warningContentTxt;

    private View bottomEmptyView;
    private TextView joinBtn;

    /**
     * The event id goes under the "id" argument key, which onViewCreated reads whenever the cache
     * holds no usable event.
     */
    public static EventJoinFragment newInstance(long eventId) {
        EventJoinFragment fragment = new EventJoinFragment();

        Bundle args = new Bundle();
        args.putLong("id", eventId);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_event_detail, null);

        bannerImg = (ImageView) rootView.findViewById(R.id.event_banner_img);
        bannerTitleTxt = (TextView) rootView.findViewById(R.id.event_title_txt);
        bannerSubtitleTxt = (TextView) rootView.findViewById(R.id.event_subtitle_txt);

        noticePan = (LinearLayout) rootView.findViewById(R.id.event_notice_pan);
        noticeHeaderTxt = (TextView) rootView.findViewById(R.id.event_notice_header_txt);
        noticeContentTxt = (TextView) rootView.findViewById(R.id.event_notice_header_content);

        userInfoPan = (LinearLayout) rootView.findViewById(R.id.event_user_info_pan);
        userInfoGenderPan = (LinearLayout) rootView.findViewById(R.id.event_user_info_gender_pan);
        genderRadio = (RadioGroup) rootView.findViewById(R.id.event_user_info_gender_radio_group);
        userInfoAgePan = (LinearLayout) rootView.findViewById(R.id.event_user_info_age_pan);
        ageRadio = (RadioGroup) rootView.findViewById(R.id.event_user_info_age_radio_group);

        prizePan = (LinearLayout) rootView.findViewById(R.id.event_prize_pan);
        prizeHeaderTxt = (TextView) rootView.findViewById(R.id.prize_header_txt);
        prizeContentImg = (ImageProgressView) rootView.findViewById(R.id.prize_content_img);

        warningContentPan = (LinearLayout) rootView.findViewById(R.id.event_warning_content_pan);
        warningContentTxt = (TextView) rootView.findViewById(R.id.event_warning_content);

        bottomEmptyView = rootView.findViewById(R.id.event_bottom_empty);
        joinBtn = (TextView) rootView.findViewById(R.id.event_join_btn);

        // 언어셋 적용
        ((TextView) rootView.findViewById(R.id.event_user_info_title_txt)).setText(AppGlobalContainer.getLangSet("plz_sel_sex_and_age"));
        ((TextView) rootView.findViewById(R.id.event_user_info_gender_title)).setText(AppGlobalContainer.getLangSet("sex"));
        ((RadioButton) rootView.findViewById(R.id.event_user_info_male_radio)).setText(AppGlobalContainer.getLangSet("male"));
        ((RadioButton) rootView.findViewById(R.id.event_user_info_female_radio)).setText(AppGlobalContainer.getLangSet("female"));
        ((TextView) rootView.findViewById(R.id.event_user_info_age_title)).setText(AppGlobalContainer.getLangSet("age"));
        ((RadioButton) rootView.findViewById(R.id.event_user_info_age_10_radio)).setText(AppGlobalContainer.getLangSet("age_10s"));
        ((RadioButton) rootView.findViewById(R.id.event_user_info_age_20_radio)).setText(AppGlobalContainer.getLangSet("age_20s"));
        ((RadioButton) rootView.findViewById(R.id.event_user_info_age_30_radio)).setText(AppGlobalContainer.getLangSet("age_30s"));
        ((RadioButton) rootView.findViewById(R.id.event_user_info_age_40_radio)).setText(AppGlobalContainer.getLangSet("age_40s"));
        ((RadioButton) rootView.findViewById(R.id.event_user_info_age_50_radio)).setText(AppGlobalContainer.getLangSet("age_50s"));

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stored under the same "id" key that newInstance uses for the arguments.
        outState.putLong("id", id);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cache lookup is keyed by class, so this returns whichever Event was last put there,
        // for example by the join button of this fragment.
        feedItem = (Event) DataCache.getInstance().get(Event.class);

        // An Event that is cached but has an id of 0 or less counts as missing, so the event is
        // fetched from the server instead.
        if (feedItem == null || feedItem.getId() <= 0l) {
            // With no arguments, id keeps its inherited value; a missing key yields -1, which
            // fails the check below.
            if (getArguments() != null) id = getArguments().getLong("id", -1);
            if (id <= 0) {
                Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("request_fail"), Toast.LENGTH_SHORT).show();
                // Without a valid id nothing can be loaded, so the user sees a failure toast and
                // this fragment leaves the back stack.
                getActivity().getSupportFragmentManager().popBackStack();
            } else {
                reqUpdateModel();
            }
        } else {
            // id is copied from the cached item so that the save-state step and the join request
            // use the same event.
            id = feedItem.getId();
            updateViews(feedItem);
        }
    }

    @Override
    public void updateModelViews(Event model) {
        // Every value below comes from the feedItem field, not from the model argument. On a
        // screen 1080 pixels wide, the banner becomes 1080 by 648 (1080 * 3 / 5).
        final int BANNER_IMAGE_WIDTH = UIUtil.getScreenWidth(getActivity());
        // 배너 이미지 높이는 너비의 3/5로 유지
        bannerImg.setLayoutParams(new FrameLayout.LayoutParams(BANNER_IMAGE_WIDTH, BANNER_IMAGE_WIDTH * 3 / 5));
        MediaFactory.loadImage(getActivity(), bannerImg, feedItem.getThumbImage().getMediaUrl(), false);
        bannerTitleTxt.setText(feedItem.getTitle());
        bannerSubtitleTxt.setText(TimeUtils.getPeriodString(feedItem.getStartDate(), feedItem.getEndDate()));

        // The notice section appears only when CharUtil.isValidString accepts the notice text;
        // otherwise GONE removes it from the layout entirely.
        if (CharUtil.isValidString(feedItem.getNotice())) {
            noticeHeaderTxt.setText(AppGlobalContainer.getLangSet("notices"));
            noticeContentTxt.setText(feedItem.getNotice());
            noticePan.setVisibility(View.VISIBLE);
        } else {
            noticePan.setVisibility(View.GONE);
        }

        if (CharUtil.isValidString(feedItem.getPrizeImage().getMediaUrl())) {
            prizeHeaderTxt.setText(AppGlobalContainer.getLangSet("reward"));

            // Both dimensions must be positive, which also keeps the division below from dividing
            // by zero.
            if (feedItem.getPrizeImage().getHeight() > 0 && feedItem.getPrizeImage().getWidth() > 0) {
                // The height scales the image to the full screen width while keeping its aspect
                // ratio; for example, a 600x400 image on a 1080-wide screen gives 1080 * 400 / 600
                // = 720.
                final int CONTENT_HEIGHT = UIUtil.getScreenWidth(getContext()) * feedItem.getPrizeImage().getHeight() / feedItem.getPrizeImage().getWidth();
                prizeContentImg.loadImage(feedItem.getPrizeImage(), false, CONTENT_HEIGHT);
            } else {
                // Without usable dimensions, the single-argument overload is used and no target
                // height is passed.
                prizeContentImg.loadImage(feedItem.getPrizeImage());
            }

            // Tapping the prize opens a confirmation dialog instead of leaving the screen straight
            // away.
            prizeContentImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder msgBox = new AlertDialog.Builder(getContext());
                    msgBox.setTitle(AppGlobalContainer.getLangSet("go_to_store"));
                    msgBox.setMessage(AppGlobalContainer.getLangSet("check_reword_product"));
                    msgBox.setPositiveButton(AppGlobalContainer.getLangSet("confirm"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Removing all fragments first means the store tab is shown on its
                            // own, not on top of this event stack.
                            NaviUtil.removeAllFragment(getActivity());
                            NaviUtil.moveTab(getActivity(), CodeBook.MAIN_TAB_TRANSLATE.STORE.getSeqCode());
                        }
                    });
                    // A null listener leaves Cancel with the default dialog behaviour: it only
                    // dismisses the dialog.
                    msgBox.setNegativeButton(AppGlobalContainer.getLangSet("cancel"), null);
                    msgBox.create().show();
                }
            });

            prizePan.setVisibility(View.VISIBLE);
        } else {
            prizePan.setVisibility(View.GONE);
        }

        if (CharUtil.isValidString(feedItem.getPrecautions())) {
            // The localized header and the precautions text are joined by a blank line inside the
            // same TextView.
            warningContentTxt.setText(AppGlobalContainer.getLangSet("precautions") + "\n\n" + feedItem.getPrecautions());
            warningContentPan.setVisibility(View.VISIBLE);
        } else {
            warningContentPan.setVisibility(View.GONE);
        }

		// Every view is reset to the default joinable state before the switch, so views kept from
		// an earlier call never carry a stale hidden or visible state into the new one.
		userInfoPan.setVisibility(View.GONE);
        bottomEmptyView.setVisibility(View.VISIBLE);
        joinBtn.setVisibility(View.VISIBLE);
        joinBtn.setOnClickListener(getJoinListener());
        // A CLOSE status hides the button whatever the join state; for every other status, the
        // join state decides.
        switch (feedItem.getStatus()) {
            case CLOSE:
                bottomEmptyView.setVisibility(View.GONE);
                joinBtn.setVisibility(View.GONE);
                joinBtn.setOnClickListener(null);
                break;
            default:
                // YES labels the button for entering the event, with the text depending on event
                // type; DENY hides it; any other state offers registration.
                switch (feedItem.getJoined()) {
                    case YES:
                        if (feedItem.getType() == Event.TYPE.VOICE) {
                            joinBtn.setText(AppGlobalContainer.getLangSet("voice_record"));
                        } else {
                            joinBtn.setText(AppGlobalContainer.getLangSet("translate"));
                        }
                        break;
                    case DENY:
                        bottomEmptyView.setVisibility(View.GONE);
                        joinBtn.setVisibility(View.GONE);
                        joinBtn.setOnClickListener(null);
                        break;
                    default:
                        joinBtn.setText(AppGlobalContainer.getLangSet("register"));

                        // The gender and age panel appears only for registration, and its
                        // visibility is what tells isVaildUserInfo whether to require a choice.
                        if (feedItem.isUserInfo()) {
                            userInfoPan.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void reqUpdateModel() {
        EventController.getEventItem(getActivity(), new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject result) {
                // feedItem is null here when the cache had no item, so a fresh Event is created
                // before it is filled from the JSON.
                if (feedItem == null) {
                    feedItem = new Event();
                }

                feedItem.setModel(result);
                updateViews(feedItem);
            }
        }, new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException e) {
                // On failure only an error message is shown, and the views stay unfilled.
                e.printError(getContext(), e.getMessage());
            }
        }, id);
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("event");
    }

    /**
     * A new listener is built on each updateModelViews call, and it reads feedItem only when
     * tapped, so it always sees the current item.
     */
    private View.OnClickListener getJoinListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DENY is also handled here, even though updateModelViews already hides the button
                // for that state.
                if (feedItem == null || feedItem.getJoined() == Event.JOIN.DENY) {
                    return;
                }

                // The item is cached before either branch, so it is in DataCache both when the
                // event opens directly and after a successful join.
                DataCache.getInstance().put(feedItem);

                if (feedItem.getJoined() == Event.JOIN.YES) {
                    openEvent();
                } else {
                    FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject json) {
                            // The server's "joined" value replaces the local join state, and
                            // EventHelper records the id as joined, so the list screen and this
                            // screen agree.
                            feedItem.setJoined(json.optString("joined"));
                            EventHelper.getInstance().setJoinEvent(feedItem.getId(), true);
                            openEvent();
                        }
                    };

                    FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
                        @Override
                        public void onError(TorberexException e) {
                            e.printError(getActivity(), e.getMessage());
                        }
                    };

                    // If validation fails, a toast has already been shown and no request is sent.
                    // When the user panel is hidden, gender and ageGroup are sent as they stand,
                    // which is null unless an earlier tap set them.
                    if (isVaildUserInfo()) {
                        EventController.joinEvent(getActivity(), listener, errorListener, id, gender, ageGroup);
                    }
                }
            }
        };
    }

    /**
     * An event type other than TEXT or VOICE opens nothing. The new fragment gets no arguments.
     */
    private void openEvent() {
        if (feedItem.getType() == Event.TYPE.TEXT) {
            NaviUtil.addFragment(getActivity(), new EventTextFragment());
        } else if (feedItem.getType() == Event.TYPE.VOICE) {
            NaviUtil.addFragment(getActivity(), new EventVoiceFragment());
        }
    }

	/**
	 * This checks only the sub-panels that are visible. This class never changes the visibility of
	 * the gender or age sub-panel, so the layout decides it.
	 */
	private boolean isVaildUserInfo() {
        if (userInfoPan.getVisibility() == View.VISIBLE) {
            if (userInfoGenderPan.getVisibility() == View.VISIBLE) {
                // For example, choosing female and 30s gives gender "F" and ageGroup "30". With no
                // button checked, the id matches no case, so the default branch prompts the user.
                switch (genderRadio.getCheckedRadioButtonId()) {
                    case R.id.event_user_info_male_radio:
                        gender = "M";
                        break;
                    case R.id.event_user_info_female_radio:
                        gender = "F";
                        break;
                    default:
                        Toast.makeText(getContext(), AppGlobalContainer.getLangSet("plz_sel_sex"), Toast.LENGTH_SHORT).show();
                        return false;
                }
            }

            // The age check runs after gender, so when age is missing, gender may already have
            // been updated before false is returned.
            if (userInfoAgePan.getVisibility() == View.VISIBLE) {
                switch (ageRadio.getCheckedRadioButtonId()) {
                    case R.id.event_user_info_age_10_radio:
                        ageGroup = "10";
                        break;
                    case R.id.event_user_info_age_20_radio:
                        ageGroup = "20";
                        break;
                    case R.id.event_user_info_age_30_radio:
                        ageGroup = "30";
                        break;
                    case R.id.event_user_info_age_40_radio:
                        ageGroup = "40";
                        break;
                    case R.id.event_user_info_age_50_radio:
                        ageGroup = "50";
                        break;
                    default:
                        Toast.makeText(getContext(), AppGlobalContainer.getLangSet("plz_sel_age"), Toast.LENGTH_SHORT).show();
                        return false;
                }
            }
        }

        // Also reached when the user panel is hidden, in which case neither field is changed.
        return true;
    }
}
