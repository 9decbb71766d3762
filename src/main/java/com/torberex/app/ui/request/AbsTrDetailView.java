/*
 * A detail screen for one request, with requester info above the list of responses, the selected
 * response first and a copy, listen and share bar under it. The view registers as an observer on a
 * TrObManager, either shared by the caller or owned by itself. update(true) refetches the item
 * through reqUpdateModel, which replaces the model and notifies with false, so every observer
 * re-renders through updateViews. updateParent creates ResponseViews on demand and reuses existing
 * ones by position. Subclasses must set requesterInfoView and responsePan before it runs.
 */
package com.torberex.app.ui.request;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.TorberexApplication;
import com.torberex.app.R;
import com.torberex.app.api.controller.RequestController;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.AbsTrRequest;
import com.torberex.app.model.TrResponse;
import com.torberex.app.ui.common.TrObManager;
import com.torberex.app.ui.common.TrObserver;
import com.torberex.app.ui.common.iActionBar;
import com.torberex.app.ui.common.iNavigation;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.TextToSpeech;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.CustomLoading;
import com.torberex.app.widgets.CustomRectBtnView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbsTrDetailView extends FrameLayout implements iActionBar,
        iNavigation, iViewUpdate, TrObserver {

    /*****************
     * PROPERTIES
     ********************************************************************/
    private static final String TAG = AbsTrDetailView.class.getSimpleName();

    // * type open
    public enum OPEN_TYPE {
        DETAIL, TRANSLATE, MORE
    }

    protected NaviController navigation;
    protected AbsTrRequest trItem;
    protected ScrollView mainScrollView;
    protected LinearLayout mainContainnerPan;
    protected LinearLayout mainPan;
    protected LinearLayout copyBtnPan;
    protected LinearLayout listenBtnPan;
    protected LinearLayout shareBtnPan;
    protected LinearLayout responsePan;

    /* viewobject man */
    protected TrObManager obManager;

    protected CustomLoading loading;
    /**
     * Never created here; updateParent dereferences it.
     */
    protected AbsTrView requesterInfoView;

    /* response item views */
    protected ArrayList<ResponseView> responseViews = new ArrayList<ResponseView>();

    protected OPEN_TYPE openType;

    /**
     * Built once and attached to the first selected response view found; later updates neither
     * move nor rebuild it.
     */
    private LinearLayout controlPan;
    /**
     * True from a listen tap until speech completes or the player is stopped, which blocks
     * repeated starts.
     */
    private boolean isListenClick = false;

    /*****************
     * METHOD
     ******************************************************************/

    /**
     * Constructor
     *
     * @param context
     * @param navigation
     */
    public AbsTrDetailView(Context context, NaviController navigation,
                           TrObManager obManager, AbsTrRequest trItem, OPEN_TYPE openType) {
        super(context);

        // Without a shared manager the view gets its own, so only this view receives its
        // notifications.
        if (obManager == null) {
            this.obManager = new TrObManager();
        } else {
            this.obManager = obManager;
        }
        // Registration happens before any views exist, so a notification sent during construction
        // would reach an unbuilt view.
        this.obManager.registerObserver(this);

        this.navigation = navigation;
        this.trItem = trItem;
        this.openType = openType;

        initView(context);
    }

    /**
     * layout initiate
     */
    private void initView(Context context) {

        // FrameLayout stacks its children, so the loading panel added after the scroll view is
        // drawn above the content.
        this.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.setBackgroundResource(R.color.white);

        // 1. main container (scroll view)
        mainScrollView = new ScrollView(context);
        mainScrollView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mainScrollView.setDrawingCacheEnabled(false);
        mainScrollView.setAnimationCacheEnabled(false);
        mainScrollView.setDrawingCacheBackgroundColor(getResources().getColor(R.color.white));

        mainContainnerPan = UIUtil.makeLinearLayout(context);
        mainPan = UIUtil.makeLinearLayout(context);

        mainContainnerPan.addView(mainPan);
        mainScrollView.addView(mainContainnerPan);
        this.addView(mainScrollView);

        // 2. loading layout
        LinearLayout loadingPan = new LinearLayout(context);
        loadingPan.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingPan.setGravity(Gravity.CENTER);
        // - empty progress
        loading = new CustomLoading(context);
        // CustomLoading is the overlay that setLoading toggles; it is also passed to each
        // ResponseView.
        loadingPan.addView(loading);
        this.addView(loadingPan);
    }

    /**
     * initiate control pan
     *
     * @param responseView
     */
    private void addSelectedControlPanToMain(ResponseView responseView) {
        if (controlPan == null) {
            controlPan = UIUtil.makeLinearLayout(getContext(), LinearLayout.HORIZONTAL);
            controlPan.setBackgroundResource(R.drawable.torberex_view_whitegloomy);
            ((LinearLayout.LayoutParams) controlPan.getLayoutParams()).setMargins(0, 0, 0,
                    (int) getResources().getDimension(R.dimen.standard_padding));

            // When Util.isChinaMode is true only the copy button is built, so listenBtnPan and
            // shareBtnPan stay null and their listeners are guarded by the same check.
            if(!Util.isChinaMode(getContext())) {
                listenBtnPan = new CustomRectBtnView(getContext(), CustomRectBtnView.BTN_LOCATION.LEFT, R.drawable.icon_listen, "", true);
                controlPan.addView(listenBtnPan);
            }

            copyBtnPan = new CustomRectBtnView(getContext(), CustomRectBtnView.BTN_LOCATION.MID, R.drawable.icon_copy, "", true);
            controlPan.addView(copyBtnPan);

            if(!Util.isChinaMode(getContext())) {
                shareBtnPan = new CustomRectBtnView(getContext(), CustomRectBtnView.BTN_LOCATION.RIGHT, R.drawable.com_share_nor, "", false);
                controlPan.addView(shareBtnPan);
            }

            responseView.addView(controlPan);
        }
    }

    /**
     * request the transliteration of the selected response and show it
     *
     * @param trItem
     */
    private void getPronunciation(AbsTrRequest trItem) {
        // Joins the "src_translit" of every element of "sentences" into one string and shows it on
        // the first response view, which is the selected one after sorting; a parse error is
        // printed and nothing is shown.
        Response.Listener<String> callbackListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArr = new JSONObject(response).getJSONArray("sentences");
                    String src_translit = "";
                    for (int i = 0; i < jsonArr.length(); i++) {
                        JSONObject jsonObj = jsonArr.getJSONObject(i);
                        src_translit += jsonObj.getString("src_translit");
                    }
                    responseViews.get(0).showPronuciationView(src_translit);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                TorberexException exception = new TorberexException(error);
                exception.printError(getContext(), TAG, error.getMessage());
            }
        };
        try {
            // The text is the selected response's content, and the target language is toLangItem.
            RequestController.getPronunciationText(getContext(), callbackListener, errorListener, trItem
                    .getSelectedResponseItem().getContent(), trItem.getToLangItem());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * sort responses, sort by selection status
     *
     * @param responseItems
     * @return
     */
    private ArrayList<TrResponse> setSelectedResToTop(ArrayList<TrResponse> responseItems) {
        // Moves each selected response to the front in place and returns the same list; for
        // example, [A, B*, C] becomes [B*, A, C]. Removing at i and inserting at 0 leaves
        // positions after i unchanged, so the loop neither skips nor repeats an item.
        TrResponse responseItem;
        int li = responseItems.size();
        for (int i = 0; i < li; i++) {
            responseItem = responseItems.get(i);
            if (responseItem.isSelected()) {
                responseItems.remove(responseItem);
                responseItems.add(0, responseItem);
            }
        }
        return responseItems;
    }

    /**
     * update all child views
     *
     * @param trItem
     */
    protected void updateParent(final AbsTrRequest trItem) {

        requesterInfoView.updateViews(trItem);

        // 2. response Views
        TrResponse responseItem;
        ResponseView responseView;

        ArrayList<TrResponse> responseItems = setSelectedResToTop(
                trItem.getResItems());
        int li = responseItems.size();
        for (int i = 0; i < li; i++) {
            responseItem = responseItems.get(i);
            // Views are appended only for positions that have none yet. Dividers go only between
            // newly created views, so three responses on a first pass give view, line, view, line,
            // view.
            if (i >= responseViews.size()) {
                responseView = new ResponseView(getContext(), navigation, obManager, trItem, responseItem, loading, true);
                responseViews.add(responseView);
                responsePan.addView(responseView);
                if (i < (li - 1)) {
                    LinearLayout devisionLine = UIUtil.makeBoarder(getContext());
                    ((LinearLayout.LayoutParams) devisionLine.getLayoutParams())
                            .setMargins((int) getResources().getDimension(R.dimen.standard_padding), 0,
                                    (int) getResources().getDimension(R.dimen.standard_padding), 0);
                    responsePan.addView(devisionLine);
                }
            } else {
                responseView = responseViews.get(i);
            }
            // Reused views are refreshed with the item now at their position, which can change
            // after sorting.
            responseView.updateViews(responseItem);

            // 3. control pan for selected responseview
            if (responseItem.isSelected()) {
                addSelectedControlPanToMain(responseView);
            }
        }

        // * copy clip board
        if (trItem.getSelectedResponseItem() != null) {
            // These listeners are attached only when a selected response exists, which is also
            // when the control bar holding copyBtnPan has been built.
            copyBtnPan.setOnClickListener(new OnClickListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onClick(View v) {

                    // The content is read at click time, so a copy after a model update uses the
                    // newest text.
                    String CopyText = trItem.getSelectedResponseItem().getContent();
                    String copyStr;

                    if(Util.isChinaMode(getContext())) {
                        copyStr = "已复制到剪贴板";
                    } else {
                        copyStr = "Text Copied to Clipboard";
                    }

                    if (CopyText.length() != 0) {
                        // Before Honeycomb the text.ClipboardManager setText path is used; later
                        // versions store a ClipData.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setText(CopyText);
                            Toast.makeText(getContext(), copyStr, Toast.LENGTH_SHORT).show();
                        } else {
                            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("Clip",
                                    CopyText);

                            Toast.makeText(getContext(), copyStr, Toast.LENGTH_SHORT).show();
                            clipboard.setPrimaryClip(clip);
                        }
                    } else {
                        Toast.makeText(getContext(), "Nothing to Copy", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // * pronunciation
            if(!Util.isChinaMode(getContext())) {
                listenBtnPan.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // A tap while the shared player is playing stops it. Otherwise it starts
                        // pronunciation and speech, but only if no earlier tap is still pending.
                        if (TorberexApplication.player.isPlaying()) {
                            TorberexApplication.player.stop();
                            isListenClick = false;
                        } else {
                            if (!isListenClick) {
                                isListenClick = true;
                                if(!Util.isChinaMode(getContext())) {
                                    getPronunciation(trItem);
                                }

                                // Speech uses the selected content and the target language code,
                                // and its completion listener re-enables the button.
                                TextToSpeech toSpeech = new TextToSpeech(
                                        trItem.getSelectedResponseItem()
                                                .getContent(), trItem
                                        .getToLangItem().getCode());
                                toSpeech.setCompleteListener(new TextToSpeech.OnCompleteListener() {
                                    @Override
                                    public void onComplete() {
                                        isListenClick = false;
                                    }
                                });

                            }
                        }
                    }
                });

                shareBtnPan.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestShare(v);
                    }
                });
            }
        }
    }

    /**
     * share the selected response
     * @param v
     */
    private void requestShare(View v) {
        // Shares "[app name]", the selected text and a link built as the domain plus "/torberex/"
        // plus the request id. For example, request 123 gives the domain followed by
        // "/torberex/123".
        String header = "[" + getResources().getString(R.string.app_name) + "]";
        // Throws if no response is selected; the share button is wired up only when one exists.
        String text = trItem.getSelectedResponseItem().getContent();
        String callbackUrl = APIInfo.getDomain() + "/torberex/" + trItem.getReqId();

        Util.shareWithText(getContext(), header, text, callbackUrl);
    }

    /**
     * Shows or hides the full-screen CustomLoading overlay built in initView.
     */
    protected void setLoading(boolean isLoading) {
        if (isLoading) {
            loading.setVisibility(VISIBLE);
        } else {
            loading.setVisibility(GONE);
        }
    }

    @Override
    public void reqUpdateModel() {
        // The overlay is hidden on both success and error. A JSON error leaves the old model in
        // place and sends no notification.
        setLoading(true);
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    trItem.setModel(new JSONObject(response));
                    // Notifying with false makes every observer on this manager re-render from the
                    // updated model without fetching it again.
                    obManager.notifyObservers(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setLoading(false);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                TorberexException fe = new TorberexException(error);
                fe.printError(TAG);
                setLoading(false);
            }
        };

        RequestController.getTrItem(getContext(), listener, errorListener, trItem);
    }

    @Override
    public void update(boolean isModelUpdate) {
        // true refetches the item from the server, and false only redraws the current trItem.
        if (isModelUpdate) {
            reqUpdateModel();
        } else {
            updateViews(trItem);
        }
    }

}
