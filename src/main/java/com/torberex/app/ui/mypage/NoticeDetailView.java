/*
 * Shows the list of notices. initView builds a scroll view holding a vertical container with a
 * loading indicator, and after the view exists, reqUpdateModel requests the notice list. The
 * response is a JSON array, and each element becomes a Notice drawn as a NoticeItemView, appended
 * in array order. Tapping an item's title calls that item's setClickView. The loading indicator is
 * removed on both the success and the error path, and updateViews does nothing.
 */
package com.torberex.app.ui.mypage;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.CommonController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.Notice;
import com.torberex.app.ui.common.AbsActionBarFragment;
import com.torberex.app.util.LogUtil;
import com.torberex.app.widgets.LoadingProgressView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticeDetailView extends AbsActionBarFragment{
    private static final String TAG = NoticeDetailView.class.getSimpleName();
    /**
     * Set from getActivity() in initView and reused by the response callback to build item views.
     */
    private Context context;

    private LoadingProgressView progressView;
    private LinearLayout rooLL;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The whole view tree is built in code, so the inflater and container are not used.
        return initView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request starts only here because its response appends views to rooLL, which initView
        // has just created.
        reqUpdateModel();
    }

    private View initView(){
        context = getActivity();

        ScrollView scrollView = new ScrollView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(layoutParams);
        scrollView.setBackgroundResource(R.color.tab_bg);

        rooLL = new LinearLayout(context);
        LinearLayout.LayoutParams rooLLLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rooLL.setLayoutParams(rooLLLP);
        rooLL.setOrientation(LinearLayout.VERTICAL);
        // Centering keeps the loading indicator in the middle while the container has no items.
        rooLL.setGravity(Gravity.CENTER);

        progressView = new LoadingProgressView(context);
        progressView.addLoadingView(rooLL);

        scrollView.addView(rooLL);
        return scrollView;
    }

    /**
     * Each listener is bound to one item view, so a title tap acts only on its own notice.
     */
    private View.OnClickListener getTitleClickListener(final NoticeItemView noticeItemView){
        return new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        noticeItemView.setClickView();
            }
        };
    }

    @Override
    public String getPageName() {
        return AppGlobalContainer.getLangSet("notices");
    }

    @Override
    public void updateViews(Object model) {

    }

    @Override
    public void reqUpdateModel() {
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The indicator is removed before parsing; if a later element fails with
                    // JSONException, the items already appended stay and the rest are skipped.
                    progressView.removeLoadingView(rooLL);

                    JSONArray jsonArray = new JSONArray(response);
                    int count = jsonArray.length();
                    // An empty array leaves the container empty once the indicator is gone.
                    for (int i = 0; i < count; i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Notice notice = new Notice();
                        notice.setModel(jsonObject);
                        NoticeItemView noticeItemView = new NoticeItemView(context, notice);
                        noticeItemView.titleRL.setOnClickListener(getTitleClickListener(noticeItemView));
                        rooLL.addView(noticeItemView);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Removing the indicator on error as well keeps it from spinning after a failed
                // request.
                progressView.removeLoadingView(rooLL);
                LogUtil.e(TAG, error);
            }
        };

        // Exceptions thrown while the request is being started are only printed.
        try {
            CommonController.getNoticeList(context, listener, errorListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
