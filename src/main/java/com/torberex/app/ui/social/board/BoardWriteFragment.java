/*
 * Lets the user write a post to a board and send it to the server. The fragment's model (feedItem)
 * decides the mode. For a plain board, OK sends the trimmed text at once. For a translation event
 * board, the fragment shows source and target language pickers and first asks the server to detect
 * the text's language. It sends once a detected language matches the chosen source, the user
 * answers No to changing it, or the detection reply cannot be read. On success it reports through
 * onDataChangeListener and removes itself.
 */
package com.torberex.app.ui.social.board;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.api.BoardController;
import com.torberex.app.api.CommonController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.Board;
import com.torberex.app.model.Language;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.DialogFactory;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BoardWriteFragment extends AbsFragment<Board>{

    private String TAG = BoardWriteFragment.class.getSimpleName();

    private EditText toEdit;
    private TextView okBtn;

    private LinearLayout langInfoPan;
    private LinearLayout fromLangPan;
    private TextView fromLangTxt;
    private ImageView fromLangArrow;
    private LinearLayout toLangPan;
    private TextView toLangTxt;
    private ImageView toLangArrow;

    /**
     * The lists come from the board in updateModelViews, and the cur fields hold the picked entry,
     * starting at index 0. The id of curFromLangItem is what detectLanguage compares and what
     * writeDocument sends.
     */
    private ArrayList<Language> fromLangItems;
    private Language curFromLangItem;

    private ArrayList<Language> toLangItems;
    private Language curToLangItem;

    /**
     * Holds the trimmed text of the latest send attempt, set in writeDocument.
     */
    private String content;

    private final int FROM_LANG_ID = 0; //번역 전 언어
    private final int TO_LANG_ID = 1; //번역될 언어

    /**
     * feedItem must already be set when this runs, because its code builds the tracked screen
     * name.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Util.setGoogleTrakerScreen(feedItem.getCode() + "_Board_Writing");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_board_write, container, false);

        toEdit = (EditText) rootView.findViewById(R.id.fanletter_edit);
        okBtn = (TextView) rootView.findViewById(R.id.fanletter_send_btn);
        langInfoPan = (LinearLayout) rootView.findViewById(R.id.top_lang_pan);
        fromLangPan = (LinearLayout) rootView.findViewById(R.id.from_Lang_pan);
        fromLangTxt = (TextView) rootView.findViewById(R.id.from_lang_txt);
        fromLangArrow = (ImageView) rootView.findViewById(R.id.from_lang_arrow);
        toLangPan = (LinearLayout) rootView.findViewById(R.id.to_lang_pan);
        toLangTxt = (TextView) rootView.findViewById(R.id.to_lang_txt);
        toLangArrow = (ImageView) rootView.findViewById(R.id.to_lang_arrow);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Focus and the keyboard go to the text field as soon as the view exists, so the user can
        // type at once.
        toEdit.requestFocus();
        UIUtil.openKeyboard(getActivity(), toEdit);
    }

    /**
     * position indexes the list for the given type. The picker dialog builds its names in list
     * order, so its item index maps straight to this position. Any type other than FROM_LANG_ID is
     * treated as the target side.
     */
    public void setLangName(int type, int position) {
        if (type == FROM_LANG_ID) {
            curFromLangItem = fromLangItems.get(position);
            fromLangTxt.setText(curFromLangItem.getOrigin());
        } else {
            curToLangItem = toLangItems.get(position);
            toLangTxt.setText(curToLangItem.getOrigin());
        }
    }

    @Override
    public void updateModelViews(Board model) {

        // The language panels appear only for translation events. Both lists must hold at least
        // one entry, because index 0 is read without a check. With a single entry, the arrow is
        // hidden and showLanguageDialog ignores clicks, so that choice is fixed.
        if (!feedItem.isTrEvent()) {
            langInfoPan.setVisibility(View.GONE);
        } else {
			fromLangItems = ((Board) feedItem).getFromLangItems();
            if (fromLangItems.size() <= 1) {
                fromLangArrow.setVisibility(View.GONE);
            }
			toLangItems = ((Board) feedItem).getToLangItems();
            if (toLangItems.size() <= 1) {
                toLangArrow.setVisibility(View.GONE);
            }
            curFromLangItem = fromLangItems.get(0);
            curToLangItem = toLangItems.get(0);
            setLangName(FROM_LANG_ID, 0);
            setLangName(TO_LANG_ID, 0);

            fromLangPan.setOnClickListener(getLangDialogListener(FROM_LANG_ID, fromLangItems));
            toLangPan.setOnClickListener(getLangDialogListener(TO_LANG_ID, toLangItems));
        }
        okBtn.setText(AppGlobalContainer.getLangSet("ok"));
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On translation boards the text goes through language detection before sending;
                // on other boards it is sent directly.
                if (((Board) feedItem).isTrEvent()) {

                    detectLanguage(toEdit.getText().toString());

                } else {
                    writeDocument();
                }
            }
        });
    }

    @Override
    public void reqUpdateModel() {

    }

    /**
     * The loading dialog is shown before validation, so the invalid-text branch dismisses it as
     * well.
     */
    private void writeDocument(){

        final ProgressDialog loading = DialogFactory.makeLoadingDialog(getActivity(), AppGlobalContainer.getLangSet("msg_wait"));
        loading.show();

        // The text is trimmed before the CharUtil check, so leading and trailing spaces are never
        // sent.
        content = toEdit.getText().toString().trim();

        if (!CharUtil.isValidString(content)) {
            loading.dismiss();
            Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("input_text"), Toast.LENGTH_SHORT).show();
        }else{
            FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    loading.dismiss();
                    // On success, true is passed to the listener and the fragment is then removed.
                    // The error listener only dismisses the dialog, so on failure the fragment and
                    // its text stay in place.
                    onDataChangeListener.onChanged(true);
                    NaviUtil.removeFragment(getActivity(), getView());
                }
            };

            FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
                @Override
                public void onError(TorberexException exception) {
                    loading.dismiss();
                }};

            // Only translation boards send a language id, the chosen source language; the chosen
            // target language is not part of this request.
            if (feedItem.isTrEvent()) {
                BoardController.writeDocument(getActivity(), listener, errorListener, feedItem.getId(), content, curFromLangItem.getId());
            } else {
                BoardController.writeDocument(getActivity(), listener, errorListener, feedItem.getId(), content);
            }
        }
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("write");
    }

    /**
     * type is captured so that one builder serves both pickers, and the tapped item index goes
     * straight to setLangName.
     */
    private DialogInterface.OnClickListener dialogOnClickListener(final int type){

        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setLangName(type, which);
            }
        };
    }

    private View.OnClickListener getLangDialogListener(final int type, final ArrayList<Language> langItems){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLanguageDialog(type, langItems);
            }
        };
    }

    /**
     * A list with one entry or none opens no dialog. Picking an item only updates the selection
     * and sends nothing.
     */
    private void showLanguageDialog(int type, final ArrayList<Language> langItems){
        if (langItems.size() > 1) {
            ArrayList<String> langNames = new ArrayList<>();
            int li = langItems.size();
            for (int i = 0; i < li; i++) {
                langNames.add(langItems.get(i).getOrigin());
            }
            AlertDialog.Builder fromLangDialog = new AlertDialog.Builder(getActivity()).
                    setItems(langNames.toArray(new String[langNames.size()]), dialogOnClickListener(type));
            fromLangDialog.show();
        }
    }

    /**
     * Text that fails the CharUtil check does nothing here: no dialog, request or prompt. The
     * check runs on the untrimmed text, and writeDocument trims it later.
     */
    private void detectLanguage(String content){
        if(CharUtil.isValidString(content)){

            final ProgressDialog loading = DialogFactory.makeLoadingDialog(getActivity(), AppGlobalContainer.getLangSet("msg_wait"));
            loading.show();

            // The source id is read when the request starts, so a language picked while the
            // request is pending does not affect this comparison.
            final int fromLangId = curFromLangItem.getId();

            FLNetwork.ResponseListener<JSONArray> listener = new FLNetwork.ResponseListener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    loading.dismiss();

                    try{
                        // The reply is an array of objects that each carry a lang_id, and any
                        // entry matching the chosen source sends the post at once. Example: with
                        // chosen id 3, a reply with ids [5, 3] matches on the second entry and
                        // sends.
                        for(int i = 0; i < response.length(); i++){
                            int langId = response.getJSONObject(i).getInt("lang_id");
                            if(fromLangId == langId){
                                writeDocument();
                                return;

                            }
                        }

                        //ML이 detect 한 언어와 글쓰기에서 선택한 언어가 다른경우
                        int langId = response.getJSONObject(0).getInt("lang_id");
                        // Execution reaches here only when no entry matched. Yes reopens the
                        // source picker and leaves the post unsent until OK is pressed again. No
                        // sends the post with the language as chosen.
                        if(fromLangId != langId){

                            DialogFactory.makeAlertDialog(getActivity(), AppGlobalContainer.getLangSet("confirm_detect_lang"), AppGlobalContainer.getLangSet("yes"), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showLanguageDialog(FROM_LANG_ID, fromLangItems);
                                    dialog.dismiss();
                                }
                            }, AppGlobalContainer.getLangSet("no"), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    writeDocument();
                                }
                            }).show();
                        }
                    }catch (JSONException e){
                        // A malformed reply, or an empty array whose getJSONObject(0) throws,
                        // falls back to sending without a language check.
                        LogUtil.e(TAG, e);
                        writeDocument();
                    }
                }
            };

            // A failed detection only closes the loading dialog, and nothing is sent.
            FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
                @Override
                public void onError(TorberexException exception) {
                    loading.dismiss();
                }};

            CommonController.getDetectText(getActivity(), listener, errorListener, content);
        }
    }
}
