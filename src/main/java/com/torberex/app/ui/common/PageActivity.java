/*
 * Hosts one of several settings and account screens, chosen by an integer request code in the
 * launching intent's extras. onCreate checks the code against CodeBook.ACTIVITY_REQUEST_CODE
 * values in order, builds the matching fragment (in some cases from extra arguments) and hands it
 * to initFragment; any other code finishes the activity. REQUEST_CODE and RESULT_DATA are shared
 * bundle key names.
 */
package com.torberex.app.ui.common;

import android.os.Bundle;

import com.torberex.app.global.CodeBook;
import com.torberex.app.model.Field;
import com.torberex.app.model.Twitter;
import com.torberex.app.ui.add.SocialProfileFragment;
import com.torberex.app.ui.mypage.FAQDetailView;
import com.torberex.app.ui.mypage.FieldsFragment;
import com.torberex.app.ui.mypage.LanguageSettingFragment;
import com.torberex.app.ui.mypage.MyOrderFragment;
import com.torberex.app.ui.mypage.NoticeDetailView;
import com.torberex.app.ui.mypage.PointListFragment;
import com.torberex.app.ui.mypage.ProfileDetailFragment;
import com.torberex.app.ui.mypage.PushSettingView;
import com.torberex.app.ui.notification.NotificationFragment;

import java.util.ArrayList;

/**
 * Generic Page Activity
 */
public class PageActivity extends AbsActionBarFragmentActivity {

    private static final String TAG = PageActivity.class.getSimpleName();

    /**
     * Bundle 요청 코드
     */
    public static final String REQUEST_CODE = "request_code";

    /**
     * Bundle 결과 코드
     */
    public static final String RESULT_DATA = "result_data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The intent must carry extras: getExtras returns null otherwise, and getInt would throw.
        // A missing request_code key reads as 0 and is then checked like any other code value.
        Bundle bundle = getIntent().getExtras();
        final int request_code = bundle.getInt(REQUEST_CODE);

        // 포인트 목록
        if (request_code == CodeBook.ACTIVITY_REQUEST_CODE.POINT.getCode()) {
            PointListFragment fragment = new PointListFragment();
            initFragment(fragment);
        }
        // 언어 설정
        else if (request_code == CodeBook.ACTIVITY_REQUEST_CODE.LANGUAGE_SETTING.getCode()) {
            LanguageSettingFragment fragment = new LanguageSettingFragment();
            initFragment(fragment);
        }
        // 전문분야
        else if (request_code == CodeBook.ACTIVITY_REQUEST_CODE.FIELDS.getCode()) {

            // The fields screen needs the target user id under "user_id" and a parcelable list of
            // Field under "fields". A missing key yields 0 or null, which is passed unchanged to
            // newInstance.
            final long targetUserId = bundle.getLong("user_id");
            final ArrayList<Field> items = bundle.getParcelableArrayList("fields");

            FieldsFragment fragment = FieldsFragment.newInstance(targetUserId, items);

            initFragment(fragment);
        }
        // 소셜 계정
        else if (request_code == CodeBook.ACTIVITY_REQUEST_CODE.SNS.getCode()) {

            // The social account screen reads a Twitter parcelable under "twitter", which is null
            // when the key is absent.
            final Twitter twitter = (Twitter) bundle.getParcelable("twitter");

            SocialProfileFragment fragment = SocialProfileFragment.newInstance(twitter);

            initFragment(fragment);
        }
        // 알림
        else if (request_code == CodeBook.ACTIVITY_REQUEST_CODE.NOTIFICATION.getCode()) {
            NotificationFragment fragment = new NotificationFragment();
            initFragment(fragment);
        }
        // 나의 계정
        else if (request_code == CodeBook.ACTIVITY_REQUEST_CODE.ACCOUNT.getCode()) {
            ProfileDetailFragment fragment = new ProfileDetailFragment();
            initFragment(fragment);
        }
        // My 거래 목록
        else if (request_code == CodeBook.ACTIVITY_REQUEST_CODE.MY_ORDER.getCode()) {
            MyOrderFragment fragment = new MyOrderFragment();
            initFragment(fragment);
        }

        // Push설정
        else if (request_code == CodeBook.ACTIVITY_REQUEST_CODE.PUSH_SETTING.getCode()) {
            PushSettingView fragment = new PushSettingView();
            initFragment(fragment);
        }

        // Notice
        else if (request_code == CodeBook.ACTIVITY_REQUEST_CODE.NOTICE.getCode()) {
            NoticeDetailView fragment = new NoticeDetailView();
            initFragment(fragment);
        }

        // FAQ
        else if (request_code == CodeBook.ACTIVITY_REQUEST_CODE.FAQ.getCode()) {
            FAQDetailView fragment = new FAQDetailView();
            initFragment(fragment);
        } else {
            // An unrecognised code closes the activity right away, so no empty screen stays open.
            finish();
        }
    }
}
