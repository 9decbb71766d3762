/*
 * Shows a feed item's text and optional media next to an input box, and sends the user's
 * translation to the server, either as a new translation or as an edit of an existing one. The
 * caller picks the mode through the setFeedInfo overload it calls before the view is built.
 * onCreateView finds the widgets, and onViewCreated sets their starting state and wires the send
 * button. A successful send builds a Translation, hands it to the subclass, notifies the
 * data-change listener and closes the page. Subclasses load the source and target text through the
 * protected reqUpdateModel overload and handle the reply in setResponse.
 */
package com.torberex.app.ui.request;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.api.ContentController;
import com.torberex.app.api.StoreController;
import com.torberex.app.api.TrController;
import com.torberex.app.api.TweetController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.model.FeedTranslation;
import com.torberex.app.model.Language;
import com.torberex.app.model.Translation;
import com.torberex.app.model.media.MediaItem;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.ui.common.media.MediaFactory;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.widgets.CustomLoading;
import com.torberex.app.widgets.LanguageSelectView;

import org.json.JSONObject;

public abstract class AbsTranslatePage<T extends BaseFeedItem> extends AbsFragment<T> {

    /**
     * Unused in the shown code; the other statics are two distinct type codes, 0 and 1, that
     * subclasses can pass around.
     */
    private static final String TAG = AbsTranslatePage.class.getSimpleName();
    public static final int FROM_LANG_TYPE = 0x00;
    public static final int TO_LANG_TYPE = 0x01;

    /**
     * Chooses the server call in reqUpdateModel and the Translation type built after a send; "TR"
     * gives a plain Translation.
     */
    private String feedCode;
    private TextView pointMsgTxt;
    /**
     * Only sent by the edit call, so it matters only after the four-argument setFeedInfo.
     */
    private long thirdId;
    /**
     * When true, the memo box is shown and the send button edits instead of submitting.
     */
    protected boolean isEdited = false;
    protected TextView sendBtn;

    protected EditText transEdit;

    // Layout Variables
    protected LinearLayout mediaPan;
    protected LinearLayout contentPan;
    protected LanguageSelectView langSelectView;
    protected TextView contentTxt;
    protected EditText memoEdit;
    protected CustomLoading contentLoading;
    protected CustomLoading transLoading;
    protected CustomLoading sendingLoading;
    protected LinearLayout translationPan;

    protected MediaItem mediaItem;

    /**
     * Stores the feed code and ids without touching any view, so it is meant to be called before
     * the fragment is shown.
     */
    public void setFeedInfo(String feedCode, long id, long subId) {
        this.feedCode = feedCode;
        this.id = id;
        this.subId = subId;
    }

    /**
     * The edit flag is set here, before onViewCreated reads it to show the memo box and choose the
     * edit request.
     */
    public void setFeedInfo(String feedCode, long id, long subId, long thirdId) {
        isEdited = true;
        setFeedInfo(feedCode, id, subId);
        this.thirdId = thirdId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_translate, container, false);

        mediaPan = (LinearLayout) v.findViewById(R.id.content_media_pan);
        langSelectView = (LanguageSelectView) v.findViewById(R.id.sel_lang_pan);

        // Requesters get the primary colour behind the language picker and all other users the
        // secondary colour.
        if (UserProfileModel.isRequester()) {
            langSelectView.setBackgroundColor(getResources().getColor(R.color.color_primary));
        } else {
            langSelectView.setBackgroundColor(getResources().getColor(R.color.color_second_primary));
        }

        contentPan = (LinearLayout) v.findViewById(R.id.content_pan);
        contentTxt = (TextView) v.findViewById(R.id.fromtxt);
        contentLoading = (CustomLoading) v.findViewById(R.id.content_loading);

        transEdit = (EditText) v.findViewById(R.id.to_edit);
        memoEdit = (EditText) v.findViewById(R.id.memo_edit);
        pointMsgTxt = (TextView) v.findViewById(R.id.transPoint);
        sendBtn = (TextView) v.findViewById(R.id.transOk);
        // This stroke style does not last: onViewCreated calls setEnableBtn(false), which swaps in
        // the disabled drawable.
        sendBtn.setBackgroundResource(R.drawable.custom_btn_torberex_round_stroke);
        sendBtn.setIncludeFontPadding(false);

        transEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            // Enables the button as soon as the box holds at least one character and disables it
            // when the box is emptied again.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setEnableBtn(sendBtn, transEdit.getText().toString().length() > 0);
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        sendingLoading = (CustomLoading) v.findViewById(R.id.send_loading);

        transLoading = (CustomLoading) v.findViewById(R.id.trans_loading);
        translationPan = (LinearLayout) v.findViewById(R.id.trans_pan);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts disabled, so an empty box cannot be sent until the watcher sees text.
        setEnableBtn(sendBtn, false);

        if (isEdited) {
            memoEdit.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the memo box keeps its space in the layout when not
            // editing.
            memoEdit.setVisibility(View.INVISIBLE);
        }

        // Index 0 puts the media view before anything already in the panel; other media types
        // leave the panel visible but empty.
        if (mediaItem != null) {
            mediaPan.setVisibility(View.VISIBLE);
            if (mediaItem.getMediaType() == MediaItem.MEDIA_TYPE.AUDIO) {
                mediaPan.addView(MediaFactory.createAudioView(getActivity(), mediaItem, false), 0);
            } else if (mediaItem.getMediaType() == MediaItem.MEDIA_TYPE.IMAGE) {
                mediaPan.addView(MediaFactory.createImageView(getActivity(), mediaItem, false, false), 0);
            }
        }

        pointMsgTxt.setVisibility(View.GONE);

        transEdit.setHint(AppGlobalContainer.getLangSet("input_tr"));

        sendBtn.setText(AppGlobalContainer.getLangSet("ok"));
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second guard besides the disabled button: an empty box shows a prompt and
                // moves focus there instead of sending.
                if (transEdit.getText().length() <= 0) {
                    Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("input_tr"), Toast.LENGTH_SHORT).show();
                    transEdit.requestFocus();
                } else {
                    sendingLoading.setVisibility(View.VISIBLE);
                    FLNetwork.ResponseListener<JSONObject> res = new FLNetwork.ResponseListener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            sendingLoading.setVisibility(View.GONE);
                            Translation myTranslation;
                            // For "TR" the reply fills a plain Translation; any other code builds
                            // a FeedTranslation tied to the same code and ids used for the
                            // request.
                            if (feedCode.equals("TR")) {
                                myTranslation = new Translation();
                                myTranslation.setModel(response);
                            } else {
                                myTranslation = new FeedTranslation(feedCode, id, subId);
                                myTranslation.setModel(response);
                            }

                            // The subclass gets the result first, then the listener gets the
                            // current feedItem, and only then is the fragment removed.
                            onResultMyTranslation(myTranslation);

                            if (onDataChangeListener != null)
                                onDataChangeListener.onChanged(feedItem);

                            NaviUtil.removeFragment(getActivity(), getView());

                        }
                    };

                    FLNetwork.ErrorListener err = new FLNetwork.ErrorListener() {
                        @Override
                        public void onError(TorberexException exception) {
                            sendingLoading.setVisibility(View.GONE);
                            exception.printError(getActivity(), exception.getMessage());
                        }
                    };

                    // Both calls send the target language chosen in the picker; only the edit call
                    // also sends thirdId and the memo text.
                    if (isEdited) {
                        TrController.editTranslation(getActivity(), res, err, feedCode,
                                id, subId, thirdId, langSelectView.getToLangItem().getId(),
                                transEdit.getText().toString(), memoEdit.getText().toString());
                    } else {
                        TrController.submitTranslation(getActivity(), res, err, feedCode, id, subId, langSelectView.getToLangItem().getId(), transEdit.getText().toString());
                    }
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after the view is built, so a page with no source text set by then hides the empty
        // text area; setContent shows it again.
        if (contentTxt.getText().length() <= 0) {
            contentTxt.setVisibility(View.GONE);
        }
    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("translate");
    }

    @Override
    public void reqUpdateModel() {
    }

    /**
     * Shows the given indicator, then asks one of three controllers for the item in langItem's
     * language, chosen by feedCode; the reply goes to setResponse with the same callType and
     * langItem so the subclass knows which request returned. Any other feed code sends no request.
     */
    protected void reqUpdateModel(final int callType, String feedCode, long id, long subId,
                                  final Language langItem, final CustomLoading loading) {
        loading.showLoading();

        FLNetwork.ResponseListener<JSONObject> res = new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                loading.hideLoading();
                setResponse(callType, response, langItem);
            }
        };

        FLNetwork.ErrorListener err = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException exception) {
                // An error hides the indicator and shows the error message.
                loading.hideLoading();
                exception.printError(getActivity(), exception.getMessage());
            }
        };

        switch (feedCode) {
            case "SO":
                TweetController.getTweetItem(getActivity(), res, err, id, subId, langItem.getId());
                break;
            case "PC":
                StoreController.getProductCutItem(getActivity(), res, err, id, subId, langItem.getId());
                break;
            case "CC":
                ContentController.getContentCut(getActivity(), res, err, id, subId, langItem.getId());
                break;
        }
    }

    /**
     * Left for subclasses to fill views of the given type from a loaded item; not called in the
     * shown code.
     */
    protected abstract void updateViews(int type, T fi);

    @Override
    public void updateModelViews(BaseFeedItem model) {
    }

    protected abstract void setResponse(int callType, JSONObject response, Language langItem);

    /**
     * Receives the translation built from the server reply just before the page closes.
     */
    protected abstract void onResultMyTranslation(Translation tr);

    public void setContent(String contentStr) {
        contentTxt.setVisibility(View.VISIBLE);
        contentTxt.setText(contentStr);
    }

    public void setTrContent(String trContentStr) {
        transEdit.setText(trContentStr);
    }

    /**
     * Keeps the enabled state and the drawable in step, so the look always matches whether the
     * button reacts to taps.
     */
    private void setEnableBtn(TextView btn, boolean enable) {
        btn.setEnabled(enable);
        btn.setBackgroundResource(enable ? R.drawable.custom_btn_torberex_round : R.drawable.custom_btn_torberex_round_disable);
    }

    /**
     * Locks the input and button and shows the limit message as the hint; a later change to
     * transEdit's text, such as through setTrContent, runs the watcher and enables the button
     * again, so call this after filling the box.
     */
    protected void disableTranslate() {
        transEdit.setHint(AppGlobalContainer.getLangSet("already_trans_limit"));
        transEdit.setEnabled(false);
        setEnableBtn(sendBtn, false);
    }
}
