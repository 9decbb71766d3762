/*
 * Shows one social post (the Tweet model) with its translations and comments in a pull-to-refresh
 * list. onViewCreated adds the list's header rows in order: the post view, a translation panel
 * with a count, a language flag and a loading strip, a padding row, and a comment header. It also
 * adds a floating bar with comment and translate buttons. reqUpdateModel fetches the post for the
 * language in curLangItem and passes the parsed model to updateViews. updateViews redraws every
 * header from the model, rebinds the click handlers and overwrites the shared feedItem, id, subId
 * and curLangItem fields. curLangItem must be non-null before reqUpdateModel runs, which is why
 * onCreate falls back to the user's language.
 */
package com.torberex.app.ui.social;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ShareEvent;
import com.torberex.app.R;
import com.torberex.app.api.APIController;
import com.torberex.app.api.TweetController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.FeedTranslation;
import com.torberex.app.model.Language;
import com.torberex.app.model.Tweet;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.ui.common.FeedDetailFragment;
import com.torberex.app.ui.common.FeedTranslationItemView;
import com.torberex.app.ui.common.FlagView;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LoadingFactory;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.AbsCustomBtn;
import com.torberex.app.widgets.DialogFactory;
import com.torberex.app.widgets.LanguageFlagDialog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Detail screen for a Tweet; it also receives iViewUpdate callbacks so other screens can push a
 * changed item back into it.
 */
public class TweetDetailFragment extends FeedDetailFragment<Tweet> implements iViewUpdate<Tweet> {
    private final static String TAG = TweetDetailFragment.class.getSimpleName();

    // comment header
    private LinearLayout commentHeaderView;
    private TextView commentHeaderTxt;

    private AbsCustomBtn commentBtn;

    // comment Container
    private LinearLayout commentContainerView;

    // tweet
    private TweetView tweetView;

    private LinearLayout trContainerView;
    private LinearLayout translationsView;
    private LinearLayout trLoading;

    private TextView tredCntTxt;
    private FlagView flagView;

    private AbsCustomBtn translateBtn;

    private View divider;

    /**
     * current language item
     */
    private Language curLangItem;

    /**
     * Only "id" is stored, so onCreate reads "sub_id" as the Bundle default 0, and reqUpdateModel
     * then takes the request path that has no sub id.
     */
    public static TweetDetailFragment newInstance(long id) {
        TweetDetailFragment fragment = new TweetDetailFragment();
        Bundle args = new Bundle();
        args.putLong("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A Tweet already placed in DataCache by the opening screen takes priority over the
        // arguments, so the screen can draw at once without waiting for the network.
        feedItem = DataCache.getInstance().get(Tweet.class);
        code = "SO";

        if (feedItem == null && getArguments() != null) {
            this.id = getArguments().getLong("id");
            this.subId = getArguments().getLong("sub_id");
            this.curLangItem = UserProfileModel.getMyLanguage();
        } else if (feedItem != null) {
            // With a cached item, ids and language come from the item itself and the arguments are
            // ignored.
            this.id = feedItem.getId();
            this.subId = feedItem.getSubId();
            this.curLangItem = feedItem.getLangItem();
        } else {
            Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("request_fail"), Toast.LENGTH_SHORT).show();
            getActivity().getSupportFragmentManager().popBackStack();
        }

        // fall back to the user's language to avoid a null language item
        if (curLangItem == null) {
            curLangItem = UserProfileModel.getMyLanguage();
        }

        hasComment = true;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final int PADDING = getActivity().getResources().getDimensionPixelSize(R.dimen.standard_padding);
        final int HALF_PADDING = getActivity().getResources().getDimensionPixelSize(R.dimen.standard_half_padding);

        // Pull-to-refresh reloads both the post with its translations and the comment list.
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reqUpdateModel();
                refreshListView();
            }
        });

        /**
         * Row 1 *
         */
        tweetView = new TweetView(getActivity(), feedItem, true);
        tweetView.setBackgroundResource(R.color.white);
        // Header views appear in the order they are added, so the post is row 1, translations row
        // 2, padding row 3 and comments row 4.
        listView.addHeaderView(tweetView);

        /**
         * Row 2 *
         */
        // translation header container view
        trContainerView = makeHeaderView(LinearLayout.VERTICAL);
        trContainerView.setBackgroundResource(R.drawable.custom_btn_white_rect_shadow);

        LinearLayout trTopInfoView = makeHeaderView(LinearLayout.HORIZONTAL);
        trTopInfoView.setPadding(PADDING, HALF_PADDING, PADDING, HALF_PADDING);
        trTopInfoView.setGravity(Gravity.CENTER);

        tredCntTxt = makeHeaderTitle(true);
        trTopInfoView.addView(tredCntTxt);

        flagView = new FlagView(getActivity());
        trTopInfoView.addView(flagView);
        trContainerView.addView(trTopInfoView);

        // border
        trContainerView.addView(UIUtil.makeBorder(getActivity()));

        // translations view
        translationsView = UIUtil.makeLinearLayout(getActivity());
        trContainerView.addView(translationsView);

        // loading pan
        trLoading = LoadingFactory.makeLoadingPanOfList(getActivity());
        trContainerView.addView(trLoading);

        listView.addHeaderView(trContainerView);


        /**
         * Row 3 *
         */
        // padding view
        listView.addHeaderView(getPaddingView());


        /**
         * Row 4 *
         */
        // comment container view
        commentContainerView = makeHeaderView(LinearLayout.VERTICAL);
        commentContainerView.setBackgroundColor(Color.WHITE);

        // comment header
        commentHeaderView = UIUtil.makeLinearLayout(getActivity(), LinearLayout.VERTICAL);
        // Kept hidden until addListItems finds at least one comment row, and hidden again by
        // onError when the list is empty.
        commentHeaderView.setVisibility(View.GONE);

        commentHeaderTxt = makeHeaderTitle(false);
        commentHeaderTxt.setPadding(PADDING, PADDING, PADDING, PADDING);
        commentHeaderView.addView(commentHeaderTxt);

        commentHeaderView.addView(UIUtil.makeBorder(getActivity()));
        commentContainerView.addView(commentHeaderView);

        listView.addHeaderView(commentContainerView);


        /**
         * Row 5 *
         */
        // bottom control view
        bottomControlView = new LinearLayout(getActivity());
        bottomControlView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelOffset(R.dimen.floating_bottom_btn_height)));
        bottomControlView.setBackgroundResource(R.drawable.custom_view_floating_bottom);
        bottomControlView.setOrientation(LinearLayout.HORIZONTAL);
        bottomControlView.setGravity(Gravity.CENTER_VERTICAL);

        // comment btn
        commentBtn = new AbsCustomBtn(getActivity());
        // With weights 2 and 3, the comment and translate buttons split the width left after the
        // divider 2:3.
        commentBtn.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2));
        commentBtn.setIconResId(R.drawable.ic_comment);
        commentBtn.setBtnName(AppGlobalContainer.getLangSet("comments"));
        commentBtn.build();
        commentBtn.setImageRightMargin(8);
        commentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentInputView(true);
            }
        });
        bottomControlView.addView(commentBtn);

        divider = UIUtil.makeDivider(getActivity());
        final int TOP_BOTTOM_MARGIN = UIUtil.getDpToPix(getActivity(), 10);
        ((LinearLayout.LayoutParams) divider.getLayoutParams())
                .setMargins(0, TOP_BOTTOM_MARGIN, 0, TOP_BOTTOM_MARGIN);
        bottomControlView.addView(divider);

        // add translation btn
        translateBtn = new AbsCustomBtn(getActivity());
        translateBtn.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3));
        translateBtn.setIconResId(R.drawable.ic_addtrans);
        translateBtn.setBtnName(AppGlobalContainer.getLangSet("translate"));
        translateBtn.build();
        translateBtn.setImageRightMargin(8);
        bottomControlView.addView(translateBtn);

        addBottomView(bottomControlView);

        // Draws the cached item right away (it returns early when there is none), then
        // reqUpdateModel fetches fresh data for the current language.
        updateViews(feedItem);
        reqUpdateModel();
    }

    @Override
    public String getTitle() {
        // Null until a post is known; updateViews and the response handler use it to set the
        // screen title.
        return feedItem != null ? feedItem.getTwitterName() : null;
    }

    @Override
    protected String getScreenName() {
        return "SO_Detail";
    }

    @Override
    protected int getCommentCnt() {
        // Assumes feedItem is already set; it feeds the comment header text in updateViews.
        return feedItem.getCommentCnt();
    }

    @Override
    public void updateViews(final Tweet tweetItem) {
        if (tweetItem == null) {
            return;
        }

        // The post view is filled only while it has no data, so later redraws such as a language
        // change leave it as first drawn.
        if (tweetView.isNoDataLoaded()) {
            tweetView.updateViews(tweetItem);
        }

        // Any exception below is logged and the rest of the redraw is skipped, so a malformed item
        // leaves the earlier state on screen.
        try {
            this.feedItem = tweetItem;
            // These fields are taken from the twitter and tweet ids, so the next reqUpdateModel, a
            // translation delete and sharing all use the ids of the item last drawn.
            this.id = tweetItem.getTwitterId();
            this.subId = tweetItem.getTweetId();
            this.curLangItem = tweetItem.getLangItem();

            // update flag
            flagView.onChangedFlag(tweetItem.getLangItem().getId());
            flagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog lists the languages this post has translations in; the chosen one
                    // becomes curLangItem before either branch runs.
                    final LanguageFlagDialog dialog = new LanguageFlagDialog(getActivity(), tweetItem.getTredLangItems(), true, false);
                    dialog.setOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // 사용자가 클릭한 언어로 번역문 Reload
                            curLangItem = dialog.getSelectedItem(which);

                            // 원문을 선택하면 원문으로 표시하고,
                            // 그 외의 언어는 번역문 Reload 요청
                            if (curLangItem.isOriginal()) {
                                tweetItem.setOriginal();
                                updateViews(tweetItem);
                            } else {
                                reqUpdateModel();
                            }
                        }
                    });

                    dialog.show();
                }
            });

            // tr count
            if (tweetItem.getTredCounts() <= 0) {
                tredCntTxt.setText(AppGlobalContainer.getLangSet("no_tr").replace("%%1",
                        (tweetItem.getLangItem().getId() == 0) ?
                                UserProfileModel.getMyLanguage().getOrigin() : tweetItem.getLangItem().getOrigin()));
            } else {
                tredCntTxt.setText(AppGlobalContainer.getLangSet("translations_cnt").replace("%%1",
                        String.valueOf(tweetItem.getTredCounts())));
            }

            // comments count
            commentHeaderTxt.setText(AppGlobalContainer.getLangSet("comments_cnt").replace("%%1",
                    String.valueOf(getCommentCnt())));

            // translations
            translationsView.removeAllViews();
            int li = tweetItem.getTredItems().size();
            for (int i = 0; i < li; i++) {
                FeedTranslationItemView translationItemView = new FeedTranslationItemView(
                        getActivity(), tweetItem.getCode(), tweetItem.getId(),
                        tweetItem.getSubId(), (FeedTranslation) tweetItem.getTredItems().get(i),
                        true, true);

                final long userId = ((FeedTranslation) tweetItem.getTredItems().get(i)).getUserItem().getId();
                final long trId = ((FeedTranslation) tweetItem.getTredItems().get(i)).getTredId();
                // The index i is captured so edit and delete act on this exact entry of the item's
                // translation list.
                translationItemView.setOnLongClickListener(getTweetTransLongClickListener(i, userId, trId));

                // Every item except the last gets a bottom border. Its left margin is twice the
                // standard padding plus the profile image size, so the line starts past the
                // avatar; with 3 items only the first two get one.
                if (i < li - 1) {
                    int leftMargin = getActivity().getResources().getDimensionPixelOffset(R.dimen.standard_padding) * 2 + getActivity().getResources().getDimensionPixelOffset(R.dimen.profile_normal);
                    translationItemView.addView(UIUtil.makeBorder(getActivity(), leftMargin));
                }

                translationsView.addView(translationItemView);
            }

            // The click handler is rebound on every redraw so it always carries the newest
            // tweetItem.
            translateBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is handed over through DataCache, and whatever item the translate
                    // screen reports back is redrawn here.
                    DataCache.getInstance().put(tweetItem);

                    TweetTranslateFragment fragment = new TweetTranslateFragment();
                    fragment.setOnDataChangeListener(new OnDataChangeListener<Tweet>() {
                        @Override
                        public void onChanged(Tweet item) {
                            updateViews(item);
                        }
                    });

                    NaviUtil.addFragment(getActivity(), fragment);
                }
            });

            // comment button
            if (tweetItem.getCommentCnt() > 0) {
                commentBtn.setBtnName(null);
                commentBtn.update(tweetItem.getCommentCnt());
            } else {
                commentBtn.setBtnName(AppGlobalContainer.getLangSet("comments"));
                commentBtn.update();
            }

            //이미지만 있는 Tweet의 경우 번역 관련 뷰들을 안보이게 한다.
            if (tweetItem.isNoText()) {
                divider.setVisibility(View.GONE);
                translateBtn.setVisibility(View.GONE);
                trContainerView.setVisibility(View.GONE);
            }

            // update title
            if (getTitle() == null) {
                NaviUtil.setTitle(getActivity(), tweetItem.getTwitterName());
            }

            // Lets the screen that opened this one keep its own copy of the item in step.
            if (onDataChangeListener != null) {
                onDataChangeListener.onChanged(feedItem);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    @Override
    public void reqUpdateModel() {
        // The loading strip inside the translation panel stays visible until either listener hides
        // it.
        setVisibleLoading(true);

        // The response is parsed into the existing item when there is one, so the earlier object
        // stays the shared model, and it is tagged with the language that was requested.
        FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // hide pan
                setVisibleLoading(false);

                // update flag
                flagView.onChangedFlag(curLangItem.getId());

                // update UI with model
                Tweet tweetItem = feedItem;
                if (tweetItem == null) {
                    tweetItem = new Tweet();
                }
                tweetItem.setModel(response);
                tweetItem.setLangItem(curLangItem);

                updateViews(tweetItem);
                NaviUtil.setTitle(getActivity(), getTitle());

                // The comment list is requested only when there is no sub id and the adapter is
                // still empty, so a refresh of an already loaded list does not load it twice.
                if (subId <= 0 && adapter.getCount() <= 0) {
                    requestListItemsToServer(null);
                }
            }
        };

        // On failure only the loading strip is hidden; the views keep whatever they last showed.
        FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException e) {
                setVisibleLoading(false);
            }
        };

        // A positive subId picks the request that names both ids; otherwise the post is fetched by
        // id and language alone.
        if (subId > 0) {
            TweetController.getTweetItem(getActivity(), listener, errorListener, id, subId, curLangItem.getId());
        } else {
            TweetController.getTweetItem(getActivity(), listener, errorListener, id, curLangItem.getId());
        }
    }

    /**
     * Builds the long-press handler for the translation at the given position, written by userId
     * with translation id trId.
     */
    private View.OnLongClickListener getTweetTransLongClickListener(final int position, final long userId, final long trId) {
        return new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only the signed-in user's own translations open the menu; long presses on other
                // translations do nothing.
                if (UserProfileModel.userId == userId) {
                    String[] btnNames = {
                            AppGlobalContainer.getLangSet("edit"),
                            AppGlobalContainer.getLangSet("delete"),
                            AppGlobalContainer.getLangSet("cancel")
                    };

                    LogUtil.d("111111feedItem.getTredItems():"+feedItem.getTredItems().size());

                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The cases match btnNames by index: 0 edit, 1 delete, 2 cancel.
                            switch (which) {
                                case 0:
                                    // The edit screen gets the item through DataCache and the
                                    // position to edit, and its result is redrawn through
                                    // updateViews.
                                    DataCache.getInstance().put(feedItem);

                                    ModifySocialTranslationView fragment
                                            = ModifySocialTranslationView.newInstance(
                                            position);

                                    fragment.setOnDataChangeListener(new OnDataChangeListener<Tweet>() {
                                        @Override
                                        public void onChanged(Tweet item) {
                                            updateViews(item);
                                        }
                                    });

                                    NaviUtil.addFragment(getActivity(), fragment);
                                    break;

                                case 1:
                                    FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
                                        @Override
                                        public void onResponse(JSONObject response) {
                                            // After a successful delete the entry is removed by
                                            // position and the count is set to the list size. For
                                            // example, 3 translations minus one leaves 2, and the
                                            // panel is redrawn.
                                            feedItem.getTredItems().remove(position);
                                            feedItem.setTredCounts(feedItem.getTredItems().size());
                                            updateViews(feedItem);
                                        }
                                    };

                                    TweetController.deleteTranslation(getContext(), listener, id, subId, trId);


                                    break;

                                case 2:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    };

                    // Show Alert Dialog
                    Dialog selectedDialog = DialogFactory.makeSimpleSelectDialog(getContext(),
                            null, btnNames, listener);
                    selectedDialog.show();
                }


                // Returning false leaves the long press unconsumed by this listener.
                return false;
            }
        };
    }

    @Override
    protected void addListItems(AbsPullToRefreshFragment.ACTION mode, JSONArray listJA) {
        super.addListItems(mode, listJA);

        // Shows the comment header once the parent has put at least one row into the adapter.
        if (adapter.getCount() > 0) {
            commentHeaderView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(TorberexException e) {
        if (adapter.getCount() <= 0) {
            commentHeaderView.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles between VISIBLE and GONE, so the strip takes no space while hidden.
     */
    public void setVisibleLoading(boolean isVisible) {
        if (isVisible) {
            trLoading.setVisibility(View.VISIBLE);
        } else {
            trLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteComment() {
        Tweet tweetItem = feedItem;
        // The count drops by one locally without a refetch. For example, 1 becomes 0, and the
        // button below reverts to its "comments" label.
        tweetItem.setCommentCnt(tweetItem.getCommentCnt() - 1);

        updateViews(tweetItem);

        if (onDataChangeListener != null) {
            onDataChangeListener.onChanged(tweetItem);
        }

        if (tweetItem.getCommentCnt() > 0) {
            commentBtn.setBtnName(null);
            commentBtn.update(tweetItem.getCommentCnt());
        } else {
            commentBtn.setBtnName(AppGlobalContainer.getLangSet("comments"));
            commentBtn.update();
        }

    }

    @Override
    public void onWriterComment() {
        Tweet tweetItem = feedItem;
        // The count rises by one locally, so the header text and the button number change right
        // away; for example, 0 becomes 1 and the button shows the number 1.
        tweetItem.setCommentCnt(tweetItem.getCommentCnt() + 1);

        updateViews(tweetItem);

        if (onDataChangeListener != null) {
            onDataChangeListener.onChanged(tweetItem);
        }

        if (tweetItem.getCommentCnt() > 0) {
            commentBtn.setBtnName(null);
            commentBtn.update(tweetItem.getCommentCnt());
        } else {
            commentBtn.setBtnName(AppGlobalContainer.getLangSet("comments"));
            commentBtn.update();
        }
    }

    @Override
    protected void shareFeed() {
        Tweet tweetItem = feedItem;
        // For a Twitter post the header reads "[" + app name + " @handle]", adding "@" only when
        // the handle does not already start with it. For example, handle "abc" gives "[App @abc]".
        // Other post types use the display name.
        String header = "[" + getResources().getString(R.string.app_name) + " ";
        if(tweetItem.getSNSType() == CodeBook.SNS_TYPE.TWITTER){
        	if(!tweetItem.getNameOnTwitter().substring(0, 1).equalsIgnoreCase("@")){
                header += "@";
            }
            header += tweetItem.getNameOnTwitter();
        } else {
        	header += tweetItem.getTwitterName();
        }
            header += "]";
        
        String text = tweetItem.getContent();
        // With a translated language selected (id above 0) and a translation present, the first
        // translation is shared instead of the original text.
        if (curLangItem.getId() > 0 && tweetItem.isExistedTranslation()) {
            text = tweetItem.getFirstTranslationItem().getContent();
        }
        // The shared link is the API domain plus "/twitter/", the twitter id and the tweet id.
        String callbackUrl = APIController.getDomain() + "/twitter/" + tweetItem.getTwitterId() + "/" + tweetItem.getTweetId();
        Util.shareWithText(getActivity(), header, text, callbackUrl );
        // The same share is reported both to the Google tracker and as a Crashlytics Answers share
        // event, tagged with the store name.
        Util.setGoogleTrackerEvent("Tweet", "Share", getContext().getResources().getString(R.string.store_name));
        Answers.getInstance()
                .logShare(new ShareEvent()
                        .putMethod("Tweet")
                        .putContentName(text)
                        .putContentId(callbackUrl)
                        .putCustomAttribute("store", getContext().getResources().getString(R.string.store_name)));
    }
}
