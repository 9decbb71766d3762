/*
 * Builds, in code, one card for a board post. The card shows the writer's profile and date, a
 * label with the post's language and the board's target language, and the post text. Below those
 * it shows the first translation response and a translate button. The constructor creates all
 * child views once, and updateViews fills them from a Document; updateViews can run again with
 * fresh data. The translate button opens BoardTranslateFragment through DataCache. When that
 * fragment reports a change, reqUpdateModel fetches the post again and redraws the card. When set
 * up through the three-argument setOnLongClickListener, a long press on the user's own post offers
 * deletion.
 */
package com.torberex.app.ui.social.board;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.adapter.BoardAdapter;
import com.torberex.app.api.BoardController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Board;
import com.torberex.app.model.Document;
import com.torberex.app.model.DocumentResponse;
import com.torberex.app.model.Language;
import com.torberex.app.model.User;
import com.torberex.app.ui.common.AbsFeedView;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.AbsCustomBtn;
import com.torberex.app.widgets.DialogFactory;
import com.torberex.app.widgets.TopProfileView;

import java.util.ArrayList;

import org.json.JSONObject;

public class DocumentItemView extends AbsFeedView implements iViewUpdate{

    private static final String TAG = DocumentItemView.class.getSimpleName();

    /**
     * updateViews replaces these fields, and the listeners read them when they fire, so they see
     * the latest document.
     */
    private Document documentItem;
    private User writerItem;

    private Board boardItem;
    /**
     * Holds the id of the board's first target language, or 0 when the board has none. It decides
     * whether the button shows and is sent when fetching the post again.
     */
    private int toLangId;

    private TopProfileView topProfileView;
	private TextView langTxt;

    //후기용 뷰
    private LinearLayout resPan;
    private TopProfileView resProfileView;
    private ImageView stateImg;
    private TextView resContentTxt;

    private AbsCustomBtn torberexBtn;

    public DocumentItemView(Context context, Document documentItem, Board boardItem) {
        super(context, false);

        this.documentItem = documentItem;
        this.writerItem = documentItem.getUserSimple();
        this.boardItem= boardItem;
        if(boardItem.getToLangItems().size() > 0) {
            toLangId = boardItem.getToLangItems().get(0).getId();
        }


        initViews();
    }

    /**
     * topPan, profilePan, contentTxt and bottomPan are AbsFeedView fields filled here. The order
     * of the addView calls sets the vertical order: profile, language label, content, then
     * response panel and button.
     */
    private void initViews(){
        topPan = makeTopPan();
        profilePan = makeHoriPanWithBottomMargin();
        topProfileView = new TopProfileView(context, writerItem, documentItem.getCreateDate());
        profilePan.addView(topProfileView);
        topPan.addView(profilePan);

		// The language label is built here, but its text and visibility are set only in
		// updateViews.
		langTxt = new TextView(context);
		langTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        langTxt.setPadding(FEED_HALF_PADDING / 2, FEED_HALF_PADDING / 2, FEED_HALF_PADDING / 2, FEED_HALF_PADDING / 2);
		((LinearLayout.LayoutParams) langTxt.getLayoutParams()).setMargins(0, 0, 0, FEED_PADDING);
        langTxt.setMaxLines(2);
        langTxt.setEllipsize(TextUtils.TruncateAt.END);
		langTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
		langTxt.setTextColor(getResources().getColor(R.color.black_level3));
		langTxt.setBackgroundResource(R.drawable.custom_view_lightgray_round);

		topPan.addView(langTxt);

        contentTxt = makeContentTxt(false);
		((LinearLayout.LayoutParams) contentTxt.getLayoutParams()).setMargins(0, 0, 0, FEED_PADDING);
        topPan.addView(contentTxt);

        //후기
        bottomPan = makeBottomPan();
        bottomPan.setGravity(Gravity.RIGHT);

        // The response panel holds a divider, then a row with the responder's profile and a 24dp
        // state icon, then the translated text.
        resPan = new LinearLayout(context);
        resPan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        resPan.setOrientation(LinearLayout.VERTICAL);
        resPan.addView(UIUtil.makeBorder(context));

        LinearLayout profilePan = new LinearLayout(context);
        profilePan.setOrientation(LinearLayout.HORIZONTAL);
        resProfileView = new TopProfileView(context);
        // Width 0 with weight 1 lets the profile take the spare width of the row and leaves room
        // for the icon on the right.
        resProfileView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        resProfileView.setWriterImgSize(TopProfileView.WRITER_BIG_IMAGE);

        ((LinearLayout.LayoutParams) resProfileView.getLayoutParams()).setMargins(0, getResources().getDimensionPixelOffset(R.dimen.padding_size), 0, getResources().getDimensionPixelOffset(R.dimen.padding_size));
        profilePan.addView(resProfileView);

        stateImg = new ImageView(context);
        stateImg.setLayoutParams(new LinearLayout.LayoutParams((int) UIUtil.getDpToPix(context, 24), (int) UIUtil.getDpToPix(context, 24)));
        ((LinearLayout.LayoutParams) stateImg.getLayoutParams()).setMargins(0, getResources().getDimensionPixelOffset(R.dimen.padding_size), 0, 0);
        profilePan.addView(stateImg);
        resPan.addView(profilePan);

        resContentTxt = new TextView(context);
        resContentTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        resContentTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
        resContentTxt.setLinkTextColor(getResources().getColor(R.color.link_txt));
        resContentTxt.setTextColor(getResources().getColor(R.color.black_level2));

        resPan.addView(resContentTxt);
        bottomPan.addView(resPan);

        //버튼 뷰
        torberexBtn = new AbsCustomBtn(context);
        ((LinearLayout.LayoutParams) torberexBtn.getLayoutParams()).setMargins(0, getResources().getDimensionPixelOffset(R.dimen.standard_half_padding), 0, 0);
        torberexBtn.setBackgroundResId(R.drawable.custom_btn_white_round);
        torberexBtn.setIconResId(R.drawable.icon_tr_translate);
        torberexBtn.setBtnName(AppGlobalContainer.getLangSet("translate"));
        torberexBtn.enableBracketCount();
        torberexBtn.build();
        bottomPan.addView(torberexBtn);

        addView(topPan);
        addView(bottomPan);
    }

    /**
     * Returns true when the writer's id equals the signed-in user's id held in UserProfileModel.
     * It decides whether a long press offers deletion.
     */
    public boolean isMyLetter(){
        if(writerItem.getId() == UserProfileModel.userId){
            return true;
        }else{
            return false;
        }
    }

    @Override
    public void updateViews(Object model) {

        // Models that are not a Document are ignored, and the card stays unchanged.
        if(model instanceof Document){
            documentItem = (Document)model;
            writerItem = documentItem.getUserSimple();

            topProfileView.updateToViews(writerItem, documentItem.getCreateDate());
            contentTxt.setText(documentItem.getContent());

            if (boardItem.isTrEvent()) {
				langTxt.setVisibility(View.VISIBLE);
				// Both ids are looked up in AppGlobalContainer, and their getOrigin names are
				// joined around the lang_arrow string, with two spaces on each side.
				langTxt.setText(AppGlobalContainer.getLangItemById(documentItem.getLangId()).getOrigin() + "  " + getResources().getString(R.string.lang_arrow) + "  " + AppGlobalContainer.getLangItemById(toLangId).getOrigin());
			} else {
				langTxt.setVisibility(View.GONE);
			}

            // The button is made visible first and then hidden by each excluding case, so a card
            // updated again does not keep its earlier state. It stays visible only on a
            // translation board, for a post not already in the target language, not written by the
            // user and not yet translated by the user. Example: target id 2, post language id 1,
            // someone else's post, no own translation: the button shows.
            torberexBtn.setVisibility(View.VISIBLE);
            if(boardItem.isTrEvent()){

                if(documentItem.getLangId() == toLangId){
                    torberexBtn.setVisibility(View.GONE);
                }else{
                    if(documentItem.isMyDocument()){
                        torberexBtn.setVisibility(View.GONE);
                    }else{
                        if(!documentItem.hasMyTranslation()){
                            torberexBtn.setIconResId(R.drawable.icon_tr_translate);
                            torberexBtn.setBtnName(AppGlobalContainer.getLangSet("translate"));
                        }else{
                            torberexBtn.setVisibility(View.GONE);
                        }
                    }
                }

            }else{
                torberexBtn.setVisibility(View.GONE);
            }

            // update receives the number of responses even when the button is hidden.
            torberexBtn.update(documentItem.getResponseItems().size());
            // The click listener is set again on each update. It puts the current document and
            // board into DataCache before opening the translation screen.
            torberexBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    DataCache.getInstance().put(documentItem);
                    DataCache.getInstance().put(boardItem);

                    BoardTranslateFragment fragment = new BoardTranslateFragment();
                    fragment.setOnDataChangeListener(new OnDataChangeListener() {
                        @Override
                        public void onChanged(Object data) {
                            // When the translation screen reports a change, the post is fetched
                            // again so the new response appears.
                            reqUpdateModel();
                        }
                    });
                    NaviUtil.addFragment((Context) context, (Fragment) fragment);
                }
            });

            // Only the first response is shown, and with no responses the whole panel is hidden.
            if(documentItem.getResponseItems().size() <= 0){
                resPan.setVisibility(View.GONE);
            }else{
                resPan.setVisibility(View.VISIBLE);

                DocumentResponse responseItem = documentItem.getResponseItems().get(0);

                // The state icon appears only for a response marked as selected.
                if (responseItem.isSelected()) {
                    stateImg.setVisibility(View.VISIBLE);
                    stateImg.setBackgroundResource(R.drawable.icon_tr_selected);
                }else{
                    stateImg.setVisibility(View.GONE);
                }

                resProfileView.updateToViews(responseItem.getUserItem(), responseItem.getCreatedDate());
                resContentTxt.setText(responseItem.getTrContent());

            }
        }

    }

    /**
     * Fetches the post again with toLangId, loads the JSON into the existing Document with
     * setModel and redraws the card. No error handler is passed here, so only a successful reply
     * changes the card.
     */
    @Override
    public void reqUpdateModel() {
        FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                documentItem.setModel(response);
                updateViews(documentItem);
            }
        };

        BoardController.getDocumentItem(context, listener, boardItem.getId(), documentItem.getId(), toLangId);
    }

    /**
     * Posts by other users get their long-press handler cleared. For the user's own post, boardId
     * and position are fixed when this method is called, but documentItem is read when the option
     * is chosen.
     */
    public void setOnLongClickListener(BoardAdapter.Listener listener, long boardId, int position){
        if(!isMyLetter()){
            super.setOnLongClickListener(null);
        }else{

            final BoardAdapter.Listener deleteListener = listener;
            final long curBoardId = boardId;
            final int curPosition = position;
            super.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    ArrayList<String> itemNames = new ArrayList<>();
                    itemNames.add(AppGlobalContainer.getLangSet("delete"));
                    itemNames.add(AppGlobalContainer.getLangSet("cancel"));

                    AlertDialog.Builder builder = DialogFactory.makeSimpleSelectDialog(context, null, itemNames, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Index 0 matches "delete" because it was added first. Any other
                            // choice, here "cancel", only closes the dialog.
                            switch (which){
                                case 0:
                                    deleteFanLetter(deleteListener, documentItem, curBoardId, curPosition);
                                    break;
                                default:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    });
                    builder.show();

                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
        }
    }

    /**
     * Deletes using the board id and the given document's id. On success, the adapter listener is
     * told through onDelete. On failure, the dialog closes and the error is shown with the
     * exception's message.
     */
    private void deleteFanLetter(final BoardAdapter.Listener deleteListener, Document documentItem, final long boardId, final int position){
        final ProgressDialog progressDialog = DialogFactory.makeLoadingDialog(context, AppGlobalContainer.getLangSet("msg_wait"));
        progressDialog.show();

        FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressDialog.dismiss();
                deleteListener.onDelete();
            }
        };

        FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException exception) {
                progressDialog.dismiss();
                exception.printError(context, exception.getMessage());
            }
        };


        BoardController.deleteDocument(context, listener, errorListener, boardId, documentItem.getId());
    }


}
