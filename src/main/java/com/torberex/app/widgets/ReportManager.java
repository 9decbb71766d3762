/*
 * Builds report and account-withdrawal dialogs whose rows are the reason options for a ReportType,
 * and sends the chosen option's code to the server. A shared instance is created eagerly and
 * returned by getInstance. Both dialog methods use createDialog for the themed builder, title and
 * cancel button, getReportList for the options, and ReportAdapter to show each option as a row.
 * The report path passes up to three ids, with -1 for any that are not given.
 */
package com.torberex.app.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.Response;
import com.torberex.app.R;
import com.torberex.app.api.TrController;
import com.torberex.app.api.UserController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.LangSet;
import com.torberex.app.model.ReportOption;
import com.torberex.app.util.TorberexException;

import java.util.ArrayList;

import org.json.JSONObject;

public class ReportManager {
    private static String TAG = ReportManager.class.getSimpleName();
    private static ReportManager instance = new ReportManager();

    public static ReportManager getInstance() {
        return instance;
    }

    /**
     * The option list comes from type, so callers pass LEAVE to get the withdrawal reasons and
     * title. Picking a row sends that option's code to leaveUser with the caller's listeners; an
     * exception thrown while starting the request is printed and dropped.
     */
    public void showWithdrawReasonDialog(final Context context, ReportType type, final Response.Listener listener, final Response.ErrorListener errorListener) {
        AlertDialog.Builder builder = createDialog(context, type);
        final ArrayList<ReportOption> list = getReportList(type);

        //adapter
        ReportAdapter adapter = new ReportAdapter(context, list);
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    UserController.leaveUser(context, listener, errorListener, list.get(which).getCode());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.show();
    }

    /**
     * These overloads fill the missing second and third ids with -1.
     */
    public void showReportReasonDialog(final Context context, ReportType type, final String feedCode, final long id1, final FLNetwork.ResponseListener<JSONObject> listener) {
        showReportReasonDialog(context, type, feedCode, id1, -1, -1, listener);
    }

    public void showReportReasonDialog(final Context context, ReportType type, final String feedCode, final long id1, final long id2, final FLNetwork.ResponseListener<JSONObject> listener) {
        showReportReasonDialog(context, type, feedCode, id1, id2, -1, listener);
    }

    /**
     * On a row click, the reason's code is sent with the ids to TrController.report along with the
     * caller's response listener; errors are shown through the exception's own printError with the
     * dialog context.
     */
    public void showReportReasonDialog(final Context context, ReportType type, final String feedCode, final long id1, final long id2, final long id3, final FLNetwork.ResponseListener<JSONObject> listener) {
        AlertDialog.Builder builder = createDialog(context, type);
        final ArrayList<ReportOption> list = getReportList(type);

        ReportAdapter adapter = new ReportAdapter(context, list);
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
                    @Override
                    public void onError(TorberexException exception) {
                        exception.printError(context, exception.getMessage());
                    }
                };

                TrController.report(
                        context, listener, errorListener,
                        feedCode, id1, id2, id3, list.get(which).getCode()
                );
            }
        });

        builder.show();
    }

    /**
     * Uses a Material light dialog theme from Lollipop on, and a plain light theme before it.
     */
    private AlertDialog.Builder createDialog(Context context, ReportType type) {
        Context themeContext;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            themeContext = new ContextThemeWrapper(context, android.R.style.Theme_Material_Light_Dialog);
        } else {
            themeContext = new ContextThemeWrapper(context, android.R.style.Theme_Light_NoTitleBar);
        }

        int INNER_PADDING = (int)context.getResources().getDimension(R.dimen.basic_inner_padding);
        AlertDialog.Builder builder = new AlertDialog.Builder(themeContext);
        // Custom title padded by the inner padding; LEAVE shows the account-deletion text, and
        // every other type shows the report description.
        TextView title = new TextView(context);
        title.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)context.getResources().getDimension(R.dimen.font_medium));
        title.setText(
                !type.equals(ReportType.LEAVE) ?
                        AppGlobalContainer.getLangSet("report_desc")
                        : AppGlobalContainer.getLangSet("del_account")
        );
        builder.setCustomTitle(title);
        builder.setNegativeButton(AppGlobalContainer.getLangSet("cancel"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        return builder;
    }

    /**
     * Each of the four types maps to its option list from LangSet; when none matches, the result
     * is an empty list, leaving a dialog with only its title and cancel button.
     */
    private ArrayList<ReportOption> getReportList(ReportType type) {
        return (type == ReportType.COMMENT) ?
                LangSet.getReportCMList() : (type == ReportType.REQUEST) ?
                LangSet.getReportTQList() : (type == ReportType.RESPONSE) ?
                LangSet.getReportTRList() : (type == ReportType.LEAVE) ?
                LangSet.getReportLeaveList() : new ArrayList<ReportOption>();
    }

    /**
     * Holds the options in order, so the row index from the click handlers is also the index into
     * this list.
     */
    private class ReportAdapter extends BaseAdapter {
        private Context context;
        private int INNER_PADDING = 0;
        private ArrayList<ReportOption> mList = new ArrayList<ReportOption>();

        public ReportAdapter(Context context, ArrayList<ReportOption> list) {
            this.context = context;
            this.mList = list;
            INNER_PADDING = context.getResources().getDimensionPixelSize(R.dimen.basic_inner_padding);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public ReportOption getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The option code doubles as the item id.
            return mList.get(i).getCode();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new padded TextView is built for every row; the view argument is not reused.
            TextView tv = new TextView(context);
            tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            tv.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
            tv.setText(mList.get(i).getMessage());

            return tv;
        }
    }

    /**
     * COMMENT, REQUEST and RESPONSE each select their own reason list, and RESPONSE also triggers
     * the level check in ReportButton. LEAVE selects the withdrawal reasons and the deletion
     * title.
     */
    public enum ReportType {
        COMMENT, REQUEST, RESPONSE, LEAVE
    }
}
