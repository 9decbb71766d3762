/*
 * Red button that opens a dialog listing the report messages filed against a feed item, identified
 * by feedCode and one or more ids. Each click builds a fresh HistoryDialog, whose constructor
 * sends the request straight away. When the reply arrives, the messages are parsed into Report
 * objects and added as text rows to the dialog's container.
 */
package com.torberex.app.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.api.TrController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.Report;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ReportHistoryBtn extends AbsCustomBtn {
    public static final String TAG = ReportHistoryBtn.class.getSimpleName();

    public ReportHistoryBtn(Context context, final String feedCode, final long ... ids) {
        super(context);

        setBtnName(AppGlobalContainer.getLangSet("view_report"));
        setTxtColor(R.color.red);
        setBackgroundResId(R.drawable.custom_btn_white_round);
        setVisibility(VISIBLE);
        setTextSize(getResources().getDimensionPixelSize(R.dimen.font_micro));

        // The cast requires this button's existing layout params to be LinearLayout params; the
        // right margin is set before build runs.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)getLayoutParams();
        params.rightMargin = getResources().getDimensionPixelSize(R.dimen.padding_size);

        build();

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on every click, so the history is fetched again each time.
                HistoryDialog dialog = new HistoryDialog(context, feedCode, ids);
                dialog.show();
            }
        });
    }

    /**
     * This is an AlertDialog.Builder, not a dialog. The view and button are set up in the
     * constructor, and the rows arrive later through updateViews, possibly after the dialog is
     * shown.
     */
    private class HistoryDialog extends AlertDialog.Builder implements iViewUpdate<ArrayList<Report>> {
        private LinearLayout containerView;

        public HistoryDialog(Context context, final String feedCode, final long ... ids) {
            super(context);
            setTitle(AppGlobalContainer.getLangSet("view_report"));

            containerView = new LinearLayout(getContext());
            containerView.setOrientation(LinearLayout.VERTICAL);

            // The positive button carries the cancel label and only dismisses the dialog.
            setView(containerView)
                    .setPositiveButton(AppGlobalContainer.getLangSet("cancel"), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

            // The request starts before show is called, and the rows are filled in from the
            // response callback.
            TrController.getReportItems(
                    getContext(),
                    new FLNetwork.ResponseListener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {
                            ArrayList<Report> reportItems = new ArrayList<>();

                            // A parse error stops the loop, but the reports read before it are
                            // still shown.
                            try {
                                for(int i = 0, li = response.length(); i < li; i++) {
                                    reportItems.add(new Report(response.getJSONObject(i)));
                                }
                            } catch (JSONException e) {
                                LogUtil.e(TAG, e);
                            }

                            updateViews(reportItems);
                        }
                    },
                    new FLNetwork.ErrorListener() {
                        @Override
                        public void onError(TorberexException exception) {
                            // On error the exception reports itself, and the container stays
                            // empty.
                            exception.printError(getContext(), exception.getMessage());
                        }
                    },
                    feedCode, ids
            );
        }

        @Override
        public void reqUpdateModel() {

        }

        @Override
        public void updateViews(ArrayList<Report> model) {
            // With three reports, each row gets left, right and top margins and only the last also
            // gets a bottom margin, so rows sit one PADDING apart with PADDING below the last. An
            // empty list adds no rows.
            for(int i = 0, li = model.size(); i < li; i++) {
                final int PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);

                TextView reportTxt = new TextView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = PADDING;
                params.rightMargin = PADDING;
                params.topMargin = PADDING;
                if(i == (li - 1)) {
                    params.bottomMargin = PADDING;
                }
                reportTxt.setLayoutParams(params);
                reportTxt.setText(model.get(i).getMessage());
                // The size is given in pixels because getDimensionPixelSize already returns
                // pixels.
                reportTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_normal));
                reportTxt.setTextColor(getResources().getColor(R.color.black_level2));

                containerView.addView(reportTxt);
            }
        }
    }
}
