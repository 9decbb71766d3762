/*
 * Report button that shows a count and, when clicked, opens the report-reason dialog for its
 * content type. It then replaces the count with the server's figure and notifies the caller's
 * listener. updateViews sets the displayed number and, when a listener is given, wires the click
 * handler. Reports of the RESPONSE type are blocked with a toast for users below level 3.
 */
package com.torberex.app.widgets;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;

import org.json.JSONObject;

public class ReportButton extends AbsCustomBtn {
    /**
     * Responses return the count under different keys; report_count is read first, and report_cnt
     * only when report_count is absent or null.
     */
    private static final String PAST_REPORT_COUNT_KEY = "report_count";
    private static final String CUR_REPORT_COUNT_KEY = "report_cnt";
    private static final String TAG = ReportButton.class.getSimpleName();

    private ReportManager.ReportType type;

    public ReportButton(Context context, ReportManager.ReportType type) {
        super(context);
        this.type = type;

        // The icon depends on the user's language id; build runs only after the background and
        // icon are set.
        setBackgroundResId(R.drawable.custom_btn_white_round);
        if(UserProfileModel.getMyLangId() == 33)
            setIconResId(R.drawable.ic_siren);
        else
            setIconResId(R.drawable.ic_flag);

        build();
    }

    /**
     * The shorter overloads pass -1 for any sub ids they lack, matching ReportManager's own
     * defaults.
     */
    public void updateViews(String feedCode, long id, int number, ReportListener listener) {
        updateViews(feedCode, id, -1, -1, number, listener);
    }

    public void updateViews(String feedCode, long id, long subId, int number, ReportListener listener) {
        updateViews(feedCode, id, subId, -1, number, listener);
    }

    public void updateViews(String feedCode, long id, long subId, long thirdId, int number, ReportListener listener) {
        update(number);

        // With a null listener the click handler is left unchanged, so only the displayed count
        // changes.
        if(listener != null)
            setOnClickListener(getTrReportClickListener(type, feedCode, id, subId, thirdId, listener));
    }

    public interface ReportListener {
        public void onReported(int reportCnt, boolean isBlinded);
    }

    private View.OnClickListener getTrReportClickListener(final ReportManager.ReportType type, final String feedCode, final long id, final long subId, final long thirdId, final ReportListener reportListener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // check level limit for reporting response
                if(type == ReportManager.ReportType.RESPONSE && UserProfileModel.level < 3) {
                    // Level-limit message with its %%1 placeholder replaced by the required level
                    // 3; no dialog opens in this case.
                    Toast.makeText(getContext(), AppGlobalContainer.getLangSet("level_limit").replace("%%1", String.valueOf(3)), Toast.LENGTH_LONG).show();
                } else {
                    FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // update # of reports
                            // requests & responses respond report count differently.
                            int reportCount = 0;
                            // isNull is also true for a missing key, so {"report_cnt":5} yields 5,
                            // and a response with neither key yields 0.
                            if(!response.isNull(PAST_REPORT_COUNT_KEY)) {
                                reportCount = response.optInt(PAST_REPORT_COUNT_KEY, 0);
                            } else if(!response.isNull(CUR_REPORT_COUNT_KEY)) {
                                reportCount = response.optInt(CUR_REPORT_COUNT_KEY, 0);
                            }

                            // A missing blinded flag reads as false.
                            boolean isBlinded = response.optBoolean("blinded");

                            // The caller is told first, then the button's own number is replaced
                            // with the server count.
                            reportListener.onReported(reportCount, isBlinded);
                            update(reportCount);

                            Toast.makeText(
                                    getContext(),
                                    AppGlobalContainer.getLangSet("reported"),
                                    Toast.LENGTH_LONG
                            ).show();
                        }
                    };

                    ReportManager.getInstance()
                            .showReportReasonDialog(getContext(), type, feedCode, id, subId, thirdId, listener);
                }
            }
        };
    }
}
