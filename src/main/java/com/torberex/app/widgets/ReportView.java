/*
 * Round report button that starts with the item's report count. A click is wired only when the
 * button is enabled and the request is not completed. The click opens ReportManager's report list
 * with a reply listener. The listener stores the returned count and blinded flag on the item,
 * redraws the count and shows a toast. updateState later sets visibility and count.
 */
package com.torberex.app.widgets;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.AbsTrRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportView extends CustomRoundBtnView{
    private final static String TAG = "ReportView";

    public ReportView(Context context, ReportManager.ReportType type, final AbsTrRequest trItem, int iconResId, boolean enabled) {
        super(context, iconResId, trItem.getReportCount());
        if(enabled && !trItem.isReqCompleted()) {
            // Passes -1 as resId, since this constructor takes none.
            setOnClickListener(getClickListener(type, trItem, -1));
        }
    }

    public ReportView(Context context, ReportManager.ReportType type, final AbsTrRequest trItem, int iconResId, long resId, boolean enabled) {
        super(context, iconResId, trItem.getReportCount());
        if(enabled && !trItem.isReqCompleted()) {
            setOnClickListener(getClickListener(type, trItem, resId));
        }
    }

    private OnClickListener getClickListener(final ReportManager.ReportType type, final AbsTrRequest trItem, final long resId) {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                Response.Listener<String> listener = new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        boolean isBlinded = false;
                        // Defaults of false and zero apply when parsing fails. The item is still
                        // updated and the toast still shown.
                        int reportCount = 0;
                        try {
                            final JSONObject jsonObj = new JSONObject(response);
                            reportCount = jsonObj.optInt("report_count");
                            isBlinded = jsonObj.optBoolean("blinded");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        trItem.setReportStatus(isBlinded, reportCount);
                        update(reportCount);

                        Toast.makeText(getContext(), AppGlobalContainer.getLangSet("reported"), Toast.LENGTH_LONG).show();
                    }
                };

                ReportManager.getInstance().showReportList(getContext(), type, trItem, resId, listener);
            }
        };
    }

    public void updateState(int number, boolean isMyResponse) {
        // Hidden only for the user's own response with no reports. For example, number 3 on one's
        // own response shows 3 with the button disabled; number 0 on someone else's shows 0.
        if(number <= 0 && isMyResponse) setVisibility(View.GONE);
        else {
            setVisibility(View.VISIBLE);
            if(isMyResponse) setEnabled(false);
            update(number);
        }
    }
}
