/*
 * Shows one received direct request, loaded by the id passed to newInstance, and lets the user
 * answer it. Accepting goes through an estimate screen: its send callback stores a price and memo,
 * then answerDirectRequest submits them. Rejecting first loads reasons from the server and submits
 * the chosen reason key. A successful accept sets the status to TR_ING and opens the chat detail;
 * a reject sets CANCEL and pops the back stack. While the fragment is resumed, a DIRECT broadcast
 * sets isChangeChat and refetches the request, and the refetch then also opens the chat detail.
 */
package com.torberex.app.ui.direct;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.torberex.app.R;
import com.torberex.app.api.DirectController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.model.DirectFile;
import com.torberex.app.model.DirectRejectReason;
import com.torberex.app.model.DirectRequest;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.widgets.DialogFactory;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DirectReceiveDetailFragment extends AbsFragment<DirectRequest> {
    private static final String TAG = DirectReceiveDetailFragment.class.getSimpleName();

    private ScrollView scrollView;
    //파일첨부
    private LinearLayout filePan;
    private TextView fileCntTxt;
    private LinearLayout fileListPan;

    /**
     * Pane for TEXT requests. contentTxt shows explanatory text from onCreateView until
     * updateModelViews replaces it with the request content.
     */
    private LinearLayout textPan;
    private TextView contentTxt;
    /**
     * Bottom view that slides off screen while the scroll view is scrolled away from the top, and
     * slides back when it returns to the top.
     */
    private DirectView directView;
    private int preY;

    private TextView rejectBtn;
    private TextView acceptBtn;

    /**
     * Set only by the broadcast receiver. It makes every later successful reqUpdateModel end by
     * opening the chat detail.
     */
    private boolean isChangeChat;
    /**
     * Reset in onCreate and filled only by the estimate send callback. Every answer sends both
     * values, so a reject sends 0 and "" unless an estimate was sent earlier.
     */
    private int estimatePrice;
    private String estimateMemo;

    /**
     * Optional external callback. Accept fires on a successful accept. Reject fires on a
     * successful reject and also on any answer error, whichever answer was sent.
     */
    private AnswerListener answerListener;

    /**
     * Only receives while registered, which is between onResume and onPause. The intent filter
     * already limits it to the DIRECT action, and the check repeats that.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals("com.torberex.broadcastreceiver.DIRECT")) {
                isChangeChat = true;
                reqUpdateModel();
            }
        }
    };

    /**
     * The id goes into the arguments bundle so the framework restores it when the fragment is
     * re-created.
     */
    public static DirectReceiveDetailFragment newInstance(long id) {
        DirectReceiveDetailFragment instance = new DirectReceiveDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on each creation so a new instance starts with no pending chat switch and an empty
        // estimate.
        isChangeChat = false;
        estimatePrice = 0;
        estimateMemo = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_direct_receive, null);

        scrollView = (ScrollView) rootView.findViewById(R.id.dt_receive_scroll_view);
        filePan = (LinearLayout) rootView.findViewById(R.id.dt_receive_flie_pan);
        fileCntTxt = (TextView) rootView.findViewById(R.id.dt_receive_cnt_txt);
        fileListPan = (LinearLayout) rootView.findViewById(R.id.dt_receive_flie_list_pan);

        textPan = (LinearLayout) rootView.findViewById(R.id.dt_receive_text_pan);
        contentTxt = (TextView) rootView.findViewById(R.id.dt_receive_content_txt);

        directView = (DirectView) rootView.findViewById(R.id.dt_receive_direct_view);
        directView.setDetail(true);

        rejectBtn = (TextView) rootView.findViewById(R.id.dt_receive_reject_btn);
        acceptBtn = (TextView) rootView.findViewById(R.id.dt_receive_accept_btn);

        acceptBtn.setText(AppGlobalContainer.getLangSet("dt_estimate_send"));
        rejectBtn.setText(AppGlobalContainer.getLangSet("reject"));

        // Placeholder text shown until the request data arrives.
        contentTxt.setText(String.valueOf(AppGlobalContainer.getLangSet("1to1_definition_1") + "\n\n" + AppGlobalContainer.getLangSet("1to1_way_4")));
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        preY = 0;
        // 스크롤 시 하단 DirectView 숨김/표시 애니메이션
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            private static final int ANIMATION_DURATION = 300;
            private boolean isDirectViewHide;
            private boolean doingAnimation;

            @Override
            public void onScrollChanged() {
                int y = scrollView.getScrollY();
                if (!doingAnimation) {
                    if (y <= 0 && isDirectViewHide) {
                        ObjectAnimator translationAni = ObjectAnimator
                                .ofFloat(directView, "translationY", 0)
                                .setDuration(ANIMATION_DURATION);
                        translationAni.addListener(getAnimationListener());
                        translationAni.start();
                        isDirectViewHide = false;
                    } else if (y > 0 && !isDirectViewHide) {
                        ObjectAnimator translationAni = ObjectAnimator
                                .ofFloat(directView, "translationY", directView.getHeight())
                                .setDuration(ANIMATION_DURATION);
                        translationAni.addListener(getAnimationListener());
                        translationAni.start();
                        isDirectViewHide = true;
                    }
                }

                preY = y;
            }

            @NonNull
            private Animator.AnimatorListener getAnimationListener() {
                return new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        doingAnimation = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        doingAnimation = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        doingAnimation = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                };
            }
        });
    }

    /**
     * Shows a loading dialog, then sends the answer with the request id, the accept flag, the
     * stored estimate and reasonKey, which is null when accepting. Both callbacks dismiss the
     * dialog first. On success the local status is updated, both listeners are notified, then
     * either the chat opens or the screen is popped. On error the message is shown, the screen is
     * popped and Reject is reported.
     */
    private void answerDirectRequest(final boolean isAccept, String reasonKey) {
        final ProgressDialog dialog = DialogFactory.makeLoadingDialog(getActivity(), AppGlobalContainer.getLangSet("msg_wait"));
        Response.Listener<String> callBackListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String resp) {
                try {
                    dialog.dismiss();

                    // Updating the status locally lets onDataChangeListener pass on the new state
                    // without a refetch.
                    feedItem.setStatus(isAccept ? CodeBook.DTR_STATUS.TR_ING : CodeBook.DTR_STATUS.CANCEL);

                    if (onDataChangeListener != null) {
                        onDataChangeListener.onChanged(feedItem);
                    }

                    if (answerListener != null) {
                        if (isAccept) {
                            answerListener.Accept();
                        } else {
                            answerListener.Reject();
                        }
                    }

                    if (isAccept) {
                        goChat();
                    } else {
                        getActivity().getSupportFragmentManager().popBackStack();
                    }

                } catch (Exception e) {
                    LogUtil.e(TAG, e);
                }
            }
        };
        FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException ex) {
                dialog.dismiss();

                ex.printError(getActivity(), ex.getMessage());
                getActivity().getSupportFragmentManager().popBackStack();
                if (answerListener != null) answerListener.Reject();
            }
        };

        dialog.show();
        // The dialog is shown before the request starts, so a fast response can always dismiss it.
        DirectController.setAnswerDirectRequest(getActivity(), callBackListener, errorListener, id, isAccept, estimatePrice, estimateMemo, reasonKey);
    }

    private View.OnClickListener getAcceptBtnListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // File requests need a confirmation before the estimate screen opens. The
                // confirm_file text marks line breaks with "<n>", which become newlines here.
                if (feedItem.getContentType() == DirectRequest.CONTENT_TYPE.FILE) {
                    AlertDialog.Builder msgBox;
                    // Picks the Material light dialog theme on API 21 and above, and a plain light
                    // theme on older versions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        msgBox = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), android.R.style.Theme_Material_Light_Dialog));
                    } else {
                        msgBox = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), android.R.style.Theme_Light_NoTitleBar));
                    }
                    msgBox.setTitle(AppGlobalContainer.getLangSet("notice"));
                    msgBox.setMessage(AppGlobalContainer.getLangSet("confirm_file").replaceAll("<n>", "\n"));
                    msgBox.setPositiveButton(AppGlobalContainer.getLangSet("confirm"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openEstimateFragment();
                        }
                    });
                    // A null listener means Cancel only closes the dialog.
                    msgBox.setNegativeButton(AppGlobalContainer.getLangSet("cancel"), null);
                    msgBox.create().show();

                } else {
                    openEstimateFragment();
                }
            }
        };
    }

    /**
     * Caches the request in DataCache, then pushes an estimate fragment for the same id. The send
     * listener is set after the push, which works because it only fires on a later user tap.
     */
    private void openEstimateFragment() {
        DataCache.getInstance().put(feedItem);
        DirectEstimateFragment estimateFragment = DirectEstimateFragment.newInstance(feedItem.getId());
        NaviUtil.addFragment(getActivity(), estimateFragment);
        estimateFragment.setSendButtonClickListener(new DirectEstimateFragment.OnSendButtonClickListener() {
            @Override
            public void OnClick(int price, String content) {
                estimatePrice = price;
                estimateMemo = content;
                answerDirectRequest(true, null);
            }
        });
    }

    private View.OnClickListener getRejectListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a loading dialog while the reject reasons load. Each array element becomes
                // a DirectRejectReason in a selectable list, and picking row i rejects with that
                // row's key. An empty array gives a dialog with only the title and Cancel.
                final ProgressDialog dialog = DialogFactory.makeLoadingDialog(getActivity(), AppGlobalContainer.getLangSet("msg_wait"));

                dialog.show();
                DirectController.getRejectResons(getActivity(), new FLNetwork.ResponseListener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray resp) {
                        dialog.dismiss();
                        try {
                            ArrayList<DirectRejectReason> rejectReasonItems = new ArrayList<DirectRejectReason>();
                            for (int i = 0; i < resp.length(); i++) {
                                rejectReasonItems.add(new DirectRejectReason(resp.getJSONObject(i)));
                            }

                            AlertDialog.Builder builder = makeDialog(getActivity());
                            final ReportAdapter adapter = new ReportAdapter(rejectReasonItems);
                            builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    answerDirectRequest(false, adapter.getItem(which).getRejectReasonKey());
                                }
                            });
                            builder.show();
                        } catch (Exception e) {
                            LogUtil.e(TAG, e);
                        }
                    }
                }, new FLNetwork.ErrorListener() {
                    @Override
                    public void onError(TorberexException ex) {
                        dialog.dismiss();
                        ex.printError(getActivity(), ex.getMessage());
                    }
                });
            }
        };
    }

    /**
     * Each reject reason is shown as a padded TextView holding its description. Its item id comes
     * from getDtRejId.
     */
    private class ReportAdapter extends BaseAdapter {
        /**
         * Whatever this initializer creates is replaced by the list passed to the constructor.
         */
        private ArrayList<DirectRejectReason> mList = new ArrayList<DirectRejectReason>();

        public ReportAdapter(ArrayList<DirectRejectReason> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public DirectRejectReason getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return mList.get(i).getDtRejId();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled row is reused as it is, and only its text is rewritten.
            if (view == null) {
                int INNER_PADDING = getResources().getDimensionPixelSize(R.dimen.basic_inner_padding);
                TextView tv = new TextView(getActivity());
                tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                tv.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
                view = tv;
            }
            ((TextView) view).setText(mList.get(i).getDescription());

            return view;
        }
    }

    /**
     * Builds a themed dialog whose custom title is a padded "select" TextView, with a Cancel
     * button that dismisses it.
     */
    private AlertDialog.Builder makeDialog(final Context context) {
        AlertDialog.Builder msgBox;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            msgBox = new AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_Material_Light_Dialog));
        } else {
            msgBox = new AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_Light_NoTitleBar));
        }

        int INNER_PADDING = context.getResources().getDimensionPixelSize(R.dimen.basic_inner_padding);
        TextView tv = new TextView(context);
        tv.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);

        // The dimension is already in pixels, so COMPLEX_UNIT_PX stops it being scaled a second
        // time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_medium));
        tv.setText(AppGlobalContainer.getLangSet("select"));
        msgBox.setCustomTitle(tv);

        msgBox.setNegativeButton(AppGlobalContainer.getLangSet("cancel"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        return msgBox;
    }

    @Override
    public void updateModelViews(DirectRequest directRequest) {
        directView.updateViews(feedItem);
        directView.setVisibility(View.VISIBLE);

        if (feedItem.getContentType() == DirectRequest.CONTENT_TYPE.TEXT) {
            filePan.setVisibility(View.INVISIBLE);
            textPan.setVisibility(View.VISIBLE);

            contentTxt.setText(feedItem.getContent());
        } else if (feedItem.getContentType() == DirectRequest.CONTENT_TYPE.FILE) {
            filePan.setVisibility(View.VISIBLE);
            textPan.setVisibility(View.INVISIBLE);
            // "%%1" in the file_cnt text is replaced by the file count, so 3 attachments put "3"
            // in its place.
            fileCntTxt.setText(AppGlobalContainer.getLangSet("file_cnt").replace("%%1", String.valueOf(((DirectRequest) feedItem).getDirectFileItems().size())));

            // Clearing first means a refresh, such as one after a broadcast, rebuilds the file
            // list instead of adding duplicate rows.
            fileListPan.removeAllViews();
            for (int i = 0; i < ((DirectRequest) feedItem).getDirectFileItems().size(); i++) {
                fileListPan.addView(new DirectFlieView(getActivity(), (DirectFile) ((DirectRequest) feedItem).getDirectFileItems().get(i)));
            }
        } else {
            Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("request_fail"), Toast.LENGTH_SHORT).show();
            NaviUtil.removeFragment(getActivity());
        }

        // Both handlers read feedItem, and they are only attached here, after the request has
        // loaded.
        acceptBtn.setOnClickListener(getAcceptBtnListener());
        rejectBtn.setOnClickListener(getRejectListener());

        if (onDataChangeListener != null) {
            onDataChangeListener.onChanged(feedItem);
        }
    }

    @Override
    public void reqUpdateModel() {
        DirectController.getDirectRequest(getActivity(), new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                try {
                    feedItem = new DirectRequest(json, "DR");
                    updateViews(feedItem);

                    if (isChangeChat) {
                        goChat();
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, e);
                }
            }
        }, id);
    }

    /**
     * Removes this screen first, then opens the request's detail view with the same data change
     * listener, so later changes still reach the caller.
     */
    private void goChat() {
        NaviUtil.removeFragment(getActivity());
        DirectDetailManager.openDirectDetail(getActivity(), feedItem, null, onDataChangeListener);
    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("1to1");
    }

    @Override
    protected String getScreenName() {
        return "DTR_Confirm";
    }

    public void setAnswerListener(AnswerListener answerListener) {
        this.answerListener = answerListener;
    }

    /**
     * Implemented by callers that need to know how the request was answered. See
     * answerDirectRequest for when each method fires.
     */
    public interface AnswerListener {
        public void Accept();
        public void Reject();
    }

    @Override
    public void onResume() {
        // Registration here pairs with unregistration in onPause, so broadcasts only refresh the
        // screen while it is in the foreground.
        if (getActivity() != null) {
            // 리시버 등록
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.torberex.broadcastreceiver.DIRECT");
            getActivity().registerReceiver(broadcastReceiver, intentFilter);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (getActivity() != null) {
            // Uses the same receiver instance that onResume registered.
            getActivity().unregisterReceiver(broadcastReceiver);
        }
        super.onPause();
    }
}
