/*
 * Shows a scrollable list of notices fetched from the server. The view starts as a ScrollView
 * holding one vertical LinearLayout that contains only a loading panel. Once the view exists, a
 * request is sent. Its success callback removes the panel and appends one expandable
 * NoticeItemView for each entry of the response's "list" array; its error callback only removes
 * the panel. The context field is set while the view is built and is reused by the callbacks, so
 * the view must be built before the request goes out.
 */
package com.torberex.app.ui.mypage;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.torberex.app.R;
import com.torberex.app.api.CommonController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.model.Notice;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LoadingFactory;
import com.torberex.app.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticeDetailFragment extends AbsFragment {
    private static final String TAG = NoticeDetailFragment.class.getSimpleName();

    /**
     * Captured in initView and later used by the response callback to create the notice rows.
     */
    private Context context;
    private LinearLayout progressView;

    /**
     * Holds the loading panel at first and the notice rows after a response; centred gravity keeps
     * the lone panel in the middle.
     */
    private LinearLayout rootView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The request is sent only here, after initView has set rootView and progressView, which
        // both callbacks touch.
        reqUpdateModel();
    }

    private View initView() {
        context = getActivity();

        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.setBackgroundResource(R.color.tab_bg);

        rootView = new LinearLayout(context);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setGravity(Gravity.CENTER);

        progressView = LoadingFactory.makeLoadingPanOfList(getActivity());
        rootView.addView(progressView);

        scrollView.addView(rootView);

        return scrollView;
    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("notices");
    }

    @Override
    protected String getScreenName() {
        return "Notice";
    }

    @Override
    public void updateModelViews(BaseFeedItem model) {
    }

    @Override
    public void reqUpdateModel() {
        FLNetwork.ResponseListener<JSONObject> resLis = new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The panel is removed before parsing, so it is gone even when the JSON below
                // fails.
                rootView.removeView(progressView);

                try {
                    // getJSONArray throws if "list" is missing; the catch below then logs it, and
                    // rows added before a bad entry stay on screen.
                    JSONArray noticesJA = response.getJSONArray("list");

                    int noticeCount = noticesJA.length();
                    for (int i = 0; i < noticeCount; i++) {
                        JSONObject noticeJO = noticesJA.getJSONObject(i);
                        Notice noticeItem = new Notice();
                        noticeItem.setModel(noticeJO);

                        // The four-argument constructor is used so each row shows its create date,
                        // or hides the date label when that date is null.
                        NoticeItemView nv = new NoticeItemView(context, noticeItem.getNotice_tr().getTitle(), noticeItem.getNotice_tr().getContent(), noticeItem.getCreate_date());
                        rootView.addView(nv);
                    }
                } catch (JSONException e) {
                    LogUtil.e(TAG, e);
                }
            }
        };

        FLNetwork.ErrorListener errLis = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException exception) {
                // On error the panel is removed and no rows are added, leaving the list empty.
                rootView.removeView(progressView);
            }
        };

        CommonController.getNoticeItems(context, resLis, errLis);

    }
}
