/*
 * Lets the user submit a translation of one document into a fixed target language. onCreate takes
 * the Board from the shared cache, while feedItem from the base class is the Document.
 * onCreateView inflates the layout and locks both language pickers. updateModelViews fills the
 * source text and labels and attaches the send handler. On send, a valid text is posted with the
 * board, document and target language ids; success notifies the change listener with true and
 * closes the screen, and an error hides the spinner and shows the message.
 */
package com.torberex.app.ui.social.board;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.api.BoardController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.Board;
import com.torberex.app.model.Document;
import com.torberex.app.model.Language;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.LanguageSelectView;

import org.json.JSONObject;

public class BoardTranslateFragment extends AbsFragment<Document> {
    private static final String TAG = BoardTranslateFragment.class.getSimpleName();

    private LanguageSelectView langSelectView;
    private TextView fromTxt;
    private EditText toEdit;
    private TextView sendBtn;
    private ProgressBar loading;
    private TextView alertPointTxt;

    private Board boardItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The board must be cached before this screen is created; it is read by class, not from
        // arguments.
        boardItem = (Board) DataCache.getInstance().get(Board.class);

        // e.g. a board code of "SO" gives "SO_Board_Translation".
        Util.setGoogleTrakerScreen(boardItem.getCode() + "_Board_Translation");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_translate, container, false);

        langSelectView = (LanguageSelectView) rootView.findViewById(R.id.sel_lang_pan);
        langSelectView.setBackgroundColor(getResources().getColor(R.color.color_primary));
        // Both pickers are disabled, so the language pair is fixed by the document and the board.
        langSelectView.disableFromLanguage();
        langSelectView.disableToLanguage();

        fromTxt = (TextView) rootView.findViewById(R.id.fromtxt);
        toEdit = (EditText) rootView.findViewById(R.id.to_edit);
        sendBtn = (TextView) rootView.findViewById(R.id.transOk);
        loading = (ProgressBar) rootView.findViewById(R.id.trans_loading);
        alertPointTxt = (TextView) rootView.findViewById(R.id.transPoint);

        return rootView;
    }

    @Override
    public void updateModelViews(Document model) {
        // The source language comes from the document's own language id.
        langSelectView.setFromLangItem(AppGlobalContainer.getLangItemById(feedItem.getLangId()));
        // Always targets the first of the board's target languages, so that list needs at least
        // one entry.
        langSelectView.setToLangItem((Language) boardItem.getToLangItems().get(0));

        // Fills the "%%1" placeholder with 10 points.
        alertPointTxt.setText(AppGlobalContainer.getLangSet("get_pts_if_selected").replace("%%1", String.valueOf(10)));
        fromTxt.setText(feedItem.getContent());
        toEdit.setHint(AppGlobalContainer.getLangSet("input_tr"));
        sendBtn.setText(AppGlobalContainer.getLangSet("ok"));

        sendBtn.setOnClickListener(getSendListener());
    }

    public View.OnClickListener getSendListener() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input that fails validation is ignored silently; no request is sent and the
                // spinner stays hidden.
                if (!CharUtil.isValidString(toEdit.getText().toString())) {
                    return;
                }

                // The spinner stays visible until either the response or the error listener hides
                // it.
                loading.setVisibility(View.VISIBLE);

                FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loading.setVisibility(View.GONE);

                        // The change listener is optional; when set, it receives true so the
                        // opener can reload.
                        if (onDataChangeListener != null) {
                            onDataChangeListener.onChanged(true);
                        }

                        // Closes this screen only after a successful response.
                        NaviUtil.removeFragment(getActivity(), getView());
                    }
                };
                FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
                    @Override
                    public void onError(TorberexException exception) {
                        loading.setVisibility(View.GONE);

                        exception.printError(getActivity(), exception.getMessage());
                    }
                };

                // Sends the board id, the document id, the typed text and the target language id
                // read back from the selector.
                BoardController.translateDocument(
                        getActivity(),
                        listener,
                        errorListener,
                        boardItem.getId(),
                        feedItem.getId(),
                        toEdit.getText().toString(),
                        langSelectView.getToLangItem().getId());

            }
        };
    }

    /**
     * Empty: the document comes from the base class and needs no fetch.
     */
    @Override
    public void reqUpdateModel() {

    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("translate");
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
