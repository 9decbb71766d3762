/*
 * Shows one board as a pull-to-refresh list of documents, with a header that can hold a notice
 * panel and a rank strip, and a floating button that opens the write screen. onCreate decides
 * where the board comes from. A cached Twitter item supplies the board and the "SO" code;
 * otherwise the board id comes from the arguments, with the "NW" code. onViewCreated builds the
 * button and header, then either loads every board to resolve this one by id (reqBoardItems) or
 * goes straight to reqUpdateModel. reqUpdateModel may fetch board details and fill the header, and
 * always ends in updateViews, which creates the BoardAdapter that later pages from
 * requestListItemsToServer and addListItems feed into.
 */
package com.torberex.app.ui.social.board;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.adapter.BoardAdapter;
import com.torberex.app.api.BoardController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.BoardItemContainer;
import com.torberex.app.model.Board;
import com.torberex.app.model.BoardNotice;
import com.torberex.app.model.Document;
import com.torberex.app.model.Twitter;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BoardListFragment extends AbsPullToRefreshFragment implements iViewUpdate<Board> {
    private static final String TAG = BoardListFragment.class.getSimpleName();

    private Board boardItem;
    private long boardId;
    private String codeType;

    private LinearLayout listHeaderView;
    private LinearLayout noticePan;
    private TextView titleTxt;
    private TextView contentTxt;

    protected static final String ID = "id";

    public static BoardListFragment newInstance(long id){
        final BoardListFragment fragment = new BoardListFragment();
        Bundle args = new Bundle();
        args.putLong(ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Looks up a Twitter item by class in the shared cache; whether one is present chooses
        // between the two modes below.
        Twitter twitterItem = (Twitter) DataCache.getInstance().get(Twitter.class);

        // A cached Twitter item wins even when arguments exist. With no Twitter item but
        // arguments, only the id is known here, so boardItem stays null until reqBoardItems
        // resolves it.
        if (twitterItem == null && getArguments() != null) {
            boardId = getArguments().getLong(ID);
            codeType = "NW";
        } else if (twitterItem == null) {
            Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("request_fail"), Toast.LENGTH_SHORT).show();
            // With neither source the fragment leaves the back stack; the return skips setting the
            // screen name.
            getActivity().getSupportFragmentManager().popBackStack();
            return;
        } else {
            boardId = twitterItem.getBoardItem().getId();
            boardItem = twitterItem.getBoardItem();
            codeType = "SO";
            // Stamps the code on the board, because other screens build names from getCode(), e.g.
            // "SO" + "_Board_Translation".
            boardItem.setCode(codeType);
        }

        Util.setGoogleTrakerScreen(twitterItem != null ? "SO_Board" : "NW_Board");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final int PADDING = getResources().getDimensionPixelOffset(R.dimen.standard_padding);

        // A 56dp square button anchored bottom-right, inset by the standard padding on both edges.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtil.getDpToPix(getActivity(), 56), UIUtil.getDpToPix(getActivity(), 56));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        params.bottomMargin = PADDING;
        params.rightMargin = PADDING;

        FrameLayout floatingPan = new FrameLayout(getActivity());
        floatingPan.setBackgroundResource(R.drawable.fab_background);
        // setElevation exists only from API 21, so the 8dp shadow is applied only when the check
        // passes.
        if (Util.isOverLollipop()) {
            floatingPan.setElevation(UIUtil.getDpToPix(getActivity(), 8));
        }
        floatingPan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the current board to BoardWriteFragment through the shared cache, since no
                // arguments are passed.
                DataCache.getInstance().put(boardItem);

                BoardWriteFragment fragment = new BoardWriteFragment();
                fragment.setOnDataChangeListener(new OnDataChangeListener<Boolean>() {
                    @Override
                    public void onChanged(Boolean dat) {
                        // The list is reloaded only when the write screen reports true.
                        if (dat) {
                            refreshListView();
                        }
                    }
                });
                NaviUtil.addFragment(getActivity(), fragment);
            }
        });
        // The full-size inner layout centres the 24dp icon inside the 56dp button.
        LinearLayout pan = new LinearLayout(getActivity());
        pan.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        pan.setGravity(Gravity.CENTER);
        ImageView fabImg = new ImageView(getActivity());
        fabImg.setLayoutParams(new LinearLayout.LayoutParams(
                UIUtil.getDpToPix(getActivity(), 24), UIUtil.getDpToPix(getActivity(), 24)
        ));
        fabImg.setBackgroundResource(R.drawable.ic_fab);

        pan.addView(fabImg);
        floatingPan.addView(pan);

        addFloatingView(floatingPan, params);

        // Uses AbsListView.LayoutParams because this view becomes a list header. The notice panel
        // and rank strip are added into it later, after the header is already attached.
        listHeaderView = new LinearLayout(getActivity());
        listHeaderView.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        listHeaderView.setOrientation(LinearLayout.VERTICAL);
        listView.addHeaderView(listHeaderView);

        // When the board is still unknown (NW mode) or is a translation event, the full board list
        // is fetched first and reqBoardItems then calls reqUpdateModel; otherwise the board is
        // used directly.
        if (boardItem == null || boardItem.isTrEvent()) {
            reqBoardItems();
        } else {
            reqUpdateModel();
        }
    }

    @Override
    protected void initAdapter() {
        // Deliberately empty: the adapter is only created in updateViews, once the board model is
        // known.
        return;
    }

    @Override
    protected void requestListItemsToServer(String boundary) {
        // Requests one page of documents for boardId, with the paging boundary supplied by the
        // base class. The response goes to the base class listener.
        BoardController.getDocumentItems(
                getActivity(),
                getResponseListener(),
                boardId,
                boundary);
    }

    @Override
    protected void addListItems(ACTION action, JSONArray listJA) {
        ArrayList<Document> documentItems = new ArrayList<Document>();
        // An empty page leaves the adapter untouched. Entries that fail to parse are logged and
        // skipped, so a page of 3 with a bad second entry adds 2 documents.
        if (listJA.length() > 0) {
            int li = listJA.length();
            for (int i=0; i<li; i++) {
                try {
                    JSONObject dataObj = listJA.getJSONObject(i);
                    Document documentItem = new Document();
                    documentItem.setModel(dataObj);
                    documentItems.add(documentItem);
                } catch (JSONException e) {
                    LogUtil.e(TAG, e);
                }
            }
            adapter.addItemsByAction(action, documentItems);
        }
    }

    @Override
    public String getTitle() {
        // Falls back to an empty string when the board or its name is not loaded yet.
        return (boardItem == null || boardItem.getBoardName() == null) ? "" : boardItem.getBoardName();
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    public void updateViews(Board model) {
        // Skips the update if the fragment is detached or there is no model, so no adapter is
        // built without a Context.
        if (getActivity() == null || model == null) return;

        boardItem = model;
        boardId = boardItem.getId();

        // A fresh adapter replaces any earlier one on every call, keyed to this board model.
        adapter = new BoardAdapter(getActivity(), model);

        setListAdapter(adapter);

        // The activity title follows the board name, via getTitle.
        getActivity().setTitle(getTitle());
    }

    @Override
    public void reqUpdateModel() {

        // Only translation-event boards are fetched again, together with their target languages;
        // others are shown as already loaded.
        if (boardItem.isTrEvent()) {
            final FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    boardItem.setModel(response);
                    // After detach the board is still updated, but no header view is built.
                    if (getActivity() == null) return;

                    // The notice panel is built only when notices exist. createNoticeView must run
                    // before the setText calls because it creates titleTxt and contentTxt; the
                    // first notice's translation fills them.
                    if (boardItem.getNoticeItems().size() > 0) {
                        createNoticeView(getActivity());

                        titleTxt.setText(((BoardNotice) boardItem.getNoticeItems().get(0)).getTranslationItem().getTitle());
                        contentTxt.setText(((BoardNotice) boardItem.getNoticeItems().get(0)).getTranslationItem().getContent());
                    }

                    // Added after the notice panel, so the header shows notices above the rank
                    // strip.
                    if (boardItem.getRankItems().size() > 0) {
                        RankHoriScrollView rankHoriScrollView = new RankHoriScrollView(getActivity(), boardItem.getRankItems());
                        listHeaderView.addView(rankHoriScrollView);
                    }

                    // The adapter is created only after the header is filled.
                    updateViews(boardItem);
                }
            };

            // Passes the board id and its target language list; the response lands in the listener
            // above.
            BoardController.getBoardItem(
                    getActivity(),
                    listener,
                    null,
                    boardItem.getId(),
                    boardItem.getToLangItems()
            );

        } else {
            updateViews(boardItem);
        }
    }

    public void reqBoardItems() {
        FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The response must carry a "list" array. Any JSONException aborts the whole
                    // load and is only printed, so reqUpdateModel is not reached and no adapter is
                    // created.
                    JSONArray listJA = response.getJSONArray("list");
                    ArrayList<Board> boardItems = new ArrayList<Board>();

                    for (int i=0; i<listJA.length(); i++) {
                        JSONObject jsonBoardObject = listJA.getJSONObject(i);

                        Board newBoard = new Board();
                        newBoard.setModel(jsonBoardObject);
                        boardItems.add(newBoard);
                    }

                    // Stores all boards in the global container, then takes this fragment's board
                    // back out of it by id.
                    BoardItemContainer.setBoardItems(boardItems);
                    boardItem = BoardItemContainer.getBoardItemById(boardId);
                    // The board from the container is a new object, so the code chosen in onCreate
                    // is applied again.
                    boardItem.setCode(codeType);

                    reqUpdateModel();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        BoardController.getBoardItems(
                getActivity(),
                listener
        );
    }

    /**
     * Each call builds a new panel, appends it to the list header, and repoints titleTxt and
     * contentTxt at the new views.
     */
    public void createNoticeView(Context context) {
        final int PADDING = getResources().getDimensionPixelOffset(R.dimen.standard_padding);
        noticePan = new LinearLayout(context);
        noticePan.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ((LinearLayout.LayoutParams) noticePan.getLayoutParams()).setMargins(0, 0, 0, PADDING);

        noticePan.setOrientation(LinearLayout.VERTICAL);

        LinearLayout topPan = new LinearLayout(context);
        topPan.setOrientation(LinearLayout.HORIZONTAL);
        topPan.setBackgroundResource(R.drawable.custom_view_white_rect_underline);
        // Bottom padding is halved so the title row sits close to the content below it.
        topPan.setPadding(PADDING, PADDING, PADDING, PADDING / 2);
        topPan.setGravity(Gravity.CENTER_VERTICAL);

        ImageView noticeImg = new ImageView(context);
        noticeImg.setLayoutParams(new LinearLayout.LayoutParams(
                UIUtil.getDpToPix(context, 18),
                UIUtil.getDpToPix(context, 18)));

        ((LinearLayout.LayoutParams) noticeImg.getLayoutParams()).setMargins(0, 0, PADDING / 2, 0);

        noticeImg.setImageResource(R.drawable.ic_notice_icon);

        topPan.addView(noticeImg);

        titleTxt = new TextView(context);
        // Zero width with weight 1 lets the title take all space between the icon and the "more"
        // link.
        titleTxt.setLayoutParams(
                new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
        titleTxt.setTypeface(null, Typeface.BOLD);
        titleTxt.setTextColor(getResources().getColor(R.color.torberex));

        topPan.addView(titleTxt);

        TextView moreTxt = new TextView(context);
        moreTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
        moreTxt.setTextColor(getResources().getColor(R.color.torberex));
        SpannableString moreStr = new SpannableString(AppGlobalContainer.getLangSet("more"));
        // Underlines the whole label so it reads as a link.
        moreStr.setSpan(new UnderlineSpan(), 0, moreStr.length(), 0);
        moreTxt.setText(moreStr);
        moreTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The notice list screen reads its board from the shared cache, so it is stored
                // before navigating.
                DataCache.getInstance().put(boardItem);
                NaviUtil.addFragment(getActivity(), new BoardNoticeListFragment());
            }
        });

        topPan.addView(moreTxt);

        noticePan.addView(topPan);

        contentTxt = new TextView(context);
        contentTxt.setPadding(PADDING, PADDING / 2, PADDING, PADDING);
        contentTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
        // Web URLs in the notice content become clickable links.
        contentTxt.setAutoLinkMask(Linkify.WEB_URLS);
        contentTxt.setLinkTextColor(getResources().getColor(R.color.link_txt));
        contentTxt.setTextColor(getResources().getColor(R.color.black_level2));
        contentTxt.setBackgroundResource(R.drawable.custom_view_white_rect_bottom_shadow);
        noticePan.addView(contentTxt);

        listHeaderView.addView(noticePan);
    }
}
