/*
 * Builds a scrollable profile screen for one social account: a blurred copy of the profile photo
 * fills a 300dp header behind an OverScrollView that holds the inflated profile layout, a rank
 * panel and a growing list of tweet cards. Each constructor runs initViews, setContent, loadTweets
 * and setDoc in that order. setContent fetches the account and then calls setRank, setProfile and
 * setFollowBtn, while loadTweets pages the timeline each time scrolling nears the bottom.
 * isLoading and lastTweetID are shared by computeScroll and loadTweets to keep fetches from
 * overlapping and to stop after an empty page.
 */
package com.torberex.app.ui.add;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.DocumentController;
import com.torberex.app.api.controller.TweetController;
import com.torberex.app.api.controller.TwitterController;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.BoardsList;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.BaseActivity;
import com.torberex.app.main.NaviController;
import com.torberex.app.main.iMainEvent;
import com.torberex.app.model.Board;
import com.torberex.app.model.Language;
import com.torberex.app.model.SnsTranslator;
import com.torberex.app.model.Tweet;
import com.torberex.app.model.Twitter;
import com.torberex.app.ui.common.AbsActionBarFragmentActivity;
import com.torberex.app.ui.common.iActionBar;
import com.torberex.app.ui.fanletter.FanLetterTimelineView;
import com.torberex.app.ui.newsfeed.TweetView;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.TabUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.CustomDialog;
import com.torberex.app.widgets.OverScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialProfileView extends FrameLayout implements iActionBar, iMainEvent.OnScrollToTopListener {

    private static final String TAG = "SnsProfileView";

    /**
     * Number of tweets asked for in each timeline request.
     */
    private static final int FETCH_ROW_COUNT = 15;
    /**
     * Cursor value stored once a page comes back null or empty; loadTweets makes no further
     * requests after that.
     */
    private static final long NO_MORE_LOAD = -1;

    private Context context;
    private NaviController navigation;

    private OverScrollView overScrollView;
    private ProgressBar progressBar;

    private ImageView profileBackImg;
    private ImageView profileImg;
    private ImageView snsTypeImg;
    private ImageView followBtnImg;
    private TextView nameTxt;
    private TextView idTxt;
    private TextView followBtnTxt;
    private TextView followersNumTxt;
    private LinearLayout followBtnL;
    private LinearLayout timelineL;

    private SocialRankView rankView;
    private LinearLayout scrollL;

    private ImageView docImg;
    private List<SnsTranslator> ranks = new ArrayList<>();
    private List<Tweet> newTweetsList;
    private Twitter twitter;
    /**
     * Account whose profile, ranks, timeline and board are shown; zero or below sets myTimeline.
     */
    private long twitterId = 0;
    private Bitmap profileBmp;
    /**
     * Cursor for the next timeline page: 0 before the first request, then one below the id of the
     * last tweet added, or NO_MORE_LOAD.
     */
    private long lastTweetID = 0;
    private boolean myTimeline;
    /**
     * True while a timeline request is pending; both computeScroll and loadTweets check it before
     * fetching.
     */
    private boolean isLoading = false;
    /**
     * Follow state taken from the fetched account; it flips only after a follow request succeeds.
     */
    private boolean isFollowing = false;
    private Language currentLanguage;
    /**
     * Replaced in each constructor by the user's language id, so 17 holds only until then.
     */
    private int langId = 17;
    /**
     * Title returned by getPageName; it stays empty until the account response arrives.
     */
    private String pageName = "";
    /**
     * Set only by the second constructor; when present, follow changes go to it instead of to the
     * host activity.
     */
    private AddFollowView addFollowView;

    public SocialProfileView(NaviController navigation, Context context, long twitterId) {
        super(context);
        this.navigation = navigation;
        this.context = context;
        this.twitterId = twitterId;
        // With twitterId of 0 or below, setContent skips the account fetch.
        this.myTimeline = twitterId <= 0 ? true : false;
        currentLanguage = UserProfileModel.getMyLanguage();
        langId = currentLanguage.getId();
        initViews();
        setContent();
        loadTweets();
        setDoc();
    }

    /**
     * Same setup as the other constructor, but it also keeps the AddFollowView that is told about
     * follow changes.
     */
    public SocialProfileView(AddFollowView addFollowView, NaviController navigation, Context context, long twitterId) {
        super(context);
        this.navigation = navigation;
        this.context = context;
        this.addFollowView = addFollowView;
        this.twitterId = twitterId;
        this.myTimeline = twitterId <= 0 ? true : false;
        currentLanguage = UserProfileModel.getMyLanguage();
        langId = currentLanguage.getId();
        initViews();
        setContent();
        loadTweets();
        setDoc();
    }

    private void initViews() {
        // computeScroll runs on each scroll frame, so the bottom check here drives paging; the
        // isLoading guard keeps it from starting a second request while one is pending.
        overScrollView = new OverScrollView(context) {
            @Override
            public void computeScroll() {
                super.computeScroll();
                if (!isLoading && nearBottom()) {
                    loadTweets();
                }
            }
        };

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        profileBackImg = new ImageView(context);
        // Header height is a fixed 300dp, and FIT_XY stretches the blurred bitmap to fill it.
        profileBackImg.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, UIUtil.getDpToPix(context, 300.0)));
        profileBackImg.setScaleType(ImageView.ScaleType.FIT_XY);

        addView(profileBackImg);

        // Inflated without a parent and then attached through overScrollView, so it scrolls over
        // the fixed header.
        scrollL = (LinearLayout) mInflater.inflate(R.layout.sns_profile_layout, null);
        addView(overScrollView);
        overScrollView.addView(scrollL);

        // These lookups search this view's descendants, so they only work after scrollL is
        // attached above.
        profileImg = (ImageView) findViewById(R.id.snsPofileImg);
        snsTypeImg = (ImageView) findViewById(R.id.snsProfileType);
        followBtnImg = (ImageView) findViewById(R.id.snsFollowBtnImg);
        docImg = (ImageView) findViewById(R.id.snsFollowDocument);
        nameTxt = (TextView) findViewById(R.id.snsProfileName);
        idTxt = (TextView) findViewById(R.id.snsProfileId);
        followersNumTxt = (TextView) findViewById(R.id.snsProfileFollowers);
        followBtnTxt = (TextView) findViewById(R.id.snsFollowBtnTxt);
        followBtnTxt.setText(AppGlobalContainer.getLangSet("follow"));
        timelineL = (LinearLayout) findViewById(R.id.snsProfileTimeline);

        followBtnL = (LinearLayout) findViewById(R.id.snsFollowBtn);

        int pbSize = (int) getResources().getDimension(R.dimen.loading_size_m);

        FrameLayout.LayoutParams pbParams = new FrameLayout.LayoutParams(pbSize, pbSize);
        pbParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;

        // Added last so it draws above the scroll view; setProgress(false) hides it once the first
        // timeline request ends.
        progressBar = new ProgressBar(context);
        progressBar.setLayoutParams(pbParams);
        addView(progressBar);

        overScrollView.changeTopPadding(UIUtil.getDpToPix(context, 30.0));
        setBackgroundColor(getResources().getColor(R.color.tab_bg));

        // The rank panel is the first child of the timeline container, so tweet cards added by
        // loadTweets appear below it.
        rankView = new SocialRankView(context);
        rankView.setPadding(0, (int) getResources().getDimension(R.dimen.card_outer_margin), 0, (int) getResources().getDimension(R.dimen.card_outer_margin));
        timelineL.addView(rankView);
    }

    private void setContent() {
        // For the user's own timeline no account is fetched, so the profile, rank and follow views
        // keep their defaults.
        if (!myTimeline) {
            Response.Listener<String> listener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject resObj = new JSONObject(response);
                        // The twitter field is set before setRank because setRank's no-rank case
                        // reads twitter.getName.
                        twitter = new Twitter();
                        twitter.setModel(resObj);
                        isFollowing = twitter.getFollowing();
                        rankView.setTwitter(twitter);
                        setRank();
                        setProfile(twitter);
                        setFollowBtn(twitter);
                        pageName = twitter.getName(context);
                        // The host's action bar is refreshed so it can show the new pageName;
                        // AbsActionBarFragmentActivity receives the name directly.
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).refreshActionBar();
                        } else if (context instanceof AbsActionBarFragmentActivity) {
                            ((AbsActionBarFragmentActivity) context).refreshActionbar(pageName);
                        }
                    } catch (JSONException e) {
                        // A parse failure is only printed, so the profile stays blank.
                        e.printStackTrace();
                    }
                }
            };
            TwitterController.getTwitter(context, listener, twitterId);
        }
    }

    private void setProfile(final Twitter twitter) {
        // In China mode, an account carrying neither the TORBEREX nor the WEIBO bit is popped from
        // navigation instead of shown.
        if ((twitter.getSocialMediaAccounts() & CodeBook.SNS_TYPE.TORBEREX.getCode()) != CodeBook.SNS_TYPE.TORBEREX.getCode() &&
                (twitter.getSocialMediaAccounts() & CodeBook.SNS_TYPE.WEIBO.getCode()) != CodeBook.SNS_TYPE.WEIBO.getCode() &&
                Util.isChinaMode(context)) {
            navigation.pop();
        } else {
            // Loads the round profile photo; the callbacks below also fill the header with a
            // blurred copy (radius 20).
            ImageLoader.getInstance().displayImage(ImageUtil.getProfilePhotoUrlByType(twitter.getImageUrl()), profileImg,
                    ImageUtil.getProfileRoundImageOptions(context), new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            try {
                                // If blurring throws, the header gets whatever profileBmp held
                                // before, which is null on the first load.
                                profileBmp = ImageUtil.fastblur(loadedImage, 20);
                                profileBackImg.setImageBitmap(profileBmp);
                            } catch (Exception e) {
                                profileBackImg.setImageBitmap(profileBmp);
                            }
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            super.onLoadingFailed(imageUri, view, failReason);
                            try {
                                // On a failed load the default profile drawable is blurred
                                // instead; if that throws, it is shown unblurred.
                                Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.profile_default);
                                profileBmp = ImageUtil.fastblur(bm, 20);
                                profileBackImg.setImageBitmap(profileBmp);
                            } catch (Exception e) {
                                profileBackImg.setImageResource(R.drawable.profile_default);
                            }
                        }
                    });
            // Only the first matching bit in this order picks the badge, so an account with both
            // TWITTER and WEIBO bits shows the Twitter icon; with no matching bit the badge is
            // left unset.
            if ((twitter.getSocialMediaAccounts() & CodeBook.SNS_TYPE.TWITTER.getCode()) == CodeBook.SNS_TYPE.TWITTER.getCode()) {
                snsTypeImg.setBackgroundResource(R.drawable.ic_so_tw);
            } else if ((twitter.getSocialMediaAccounts() & CodeBook.SNS_TYPE.TORBEREX.getCode()) == CodeBook.SNS_TYPE.TORBEREX.getCode()) {
                snsTypeImg.setBackgroundResource(R.drawable.ic_so_torberex);
            } else if ((twitter.getSocialMediaAccounts() & CodeBook.SNS_TYPE.FACEBOOK.getCode()) == CodeBook.SNS_TYPE.FACEBOOK.getCode()) {
                snsTypeImg.setBackgroundResource(R.drawable.ic_so_fb);
            } else if ((twitter.getSocialMediaAccounts() & CodeBook.SNS_TYPE.INSTAGRAM.getCode()) == CodeBook.SNS_TYPE.INSTAGRAM.getCode()) {
                snsTypeImg.setBackgroundResource(R.drawable.ic_so_insta);
            } else if ((twitter.getSocialMediaAccounts() & CodeBook.SNS_TYPE.WEIBO.getCode()) == CodeBook.SNS_TYPE.WEIBO.getCode()) {
                snsTypeImg.setBackgroundResource(R.drawable.ic_so_wb);
            } else if ((twitter.getSocialMediaAccounts() & CodeBook.SNS_TYPE.ME2DAY.getCode()) == CodeBook.SNS_TYPE.ME2DAY.getCode()) {
                snsTypeImg.setBackgroundResource(R.drawable.ic_so_me2);
            }

            nameTxt.setText(twitter.getName(context));
            idTxt.setText(" " + twitter.getNameOnSocialMedia());
            // The count is grouped by getFormattedNumber, e.g. 1234567 becomes " 1,234,567".
            followersNumTxt.setText(" " + getFormattedNumber(twitter.getFollowers()));
        }
    }

    /**
     * The styling follows the isFollowing field, not profile.getFollowing(); each call replaces
     * the earlier click listener with one bound to this profile.
     */
    private void setFollowBtn(final Twitter profile) {
        if (isFollowing) {
            followBtnL.setBackgroundResource(R.drawable.btn_sns_unfollow);
            followBtnImg.setImageResource(R.drawable.follow_icon2);
            followBtnTxt.setTextColor(getResources().getColor(R.color.white));
        } else {
            followBtnL.setBackgroundResource(R.drawable.btn_sns_follow);
            followBtnImg.setImageResource(R.drawable.follow_icon);
            followBtnTxt.setTextColor(getResources().getColor(R.color.black_level3));
        }

        followBtnL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                followBtnActive(profile);
            }
        });
    }

    /**
     * Asks both the news feed tab and the SNS tab to refresh after a follow change.
     */
    private void updateFollow() {
        TabUtil.requestUpdate(context, CodeBook.MAIN_TAB.NEWSFEED.getCode(), CodeBook.UPDATE_CODE.FOLLOW.getCode(), -1);
        TabUtil.requestUpdate(context, CodeBook.MAIN_TAB.SNS.getCode(), CodeBook.UPDATE_CODE.FOLLOW.getCode(), -1);
    }

    /**
     * Sends a follow request for twitterItem behind a blocking loading dialog, then updates local
     * state and tells whichever screen owns this view.
     */
    private void followBtnActive(final Twitter twitterItem) {
        final ProgressDialog dialog = CustomDialog.makeLoadingDialog(context, TAG, AppGlobalContainer.getLangSet("msg_wait"));
        dialog.show();
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Local state flips only on a successful response; on error the dialog closes and
                // the button keeps its old style.
                dialog.dismiss();
                isFollowing = !isFollowing;
                twitterItem.setFollowing(isFollowing);
                setFollowBtn(twitterItem);
                // Only one notification path runs: the AddFollowView if one was given, otherwise
                // one chosen by the host activity type.
                if (addFollowView != null) {
                    addFollowView.resetTwitter(twitterItem);
                    updateFollow();
                } else if (context instanceof BaseActivity) {
                    // Under BaseActivity only the news feed tab is asked to refresh.
                    TabUtil.requestUpdate(context, CodeBook.MAIN_TAB.NEWSFEED.getCode(), CodeBook.UPDATE_CODE.FOLLOW.getCode(), -1);
                } else if (context instanceof AbsActionBarFragmentActivity) {
                    // The updated account is returned to the calling activity as its result, under
                    // the SNS code.
                    Intent intent = new Intent();
                    intent.putExtra("result_data", twitterItem);
                    ((AbsActionBarFragmentActivity) context).setResult(CodeBook.ACTIVITY_REQUEST_CODE.SNS.getCode(), intent);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                TorberexException exception = new TorberexException(error);
                exception.printError(TAG);
            }
        };
        // The follow flag is passed as it stood before toggling, together with the account id.
        TwitterController.followSNS(context, listener, errorListener, twitterItem.getFollowing(), twitterItem.getTwitterId());

    }

    /**
     * Fetches the next page of at most FETCH_ROW_COUNT tweets older than lastTweetID and appends a
     * card for each; if a fetch is pending or the end was reached, it only hides the progress bar.
     */
    private void loadTweets() {
        if (!isLoading && lastTweetID != NO_MORE_LOAD) {

            isLoading = true;

            // requestData fetches the page, setData receives its result, and endData resets
            // isLoading and hides the progress bar, logging e when it is not null.
            APIInfo.invokeLater(new APIInfo.EasyHandler(getContext()) {

                @Override
                public Object requestData() throws Exception {
                    // The cursor and the user's current language id go with each request; the
                    // first request uses cursor 0.
                    List<Tweet> results = TweetController.getTweetsList(context, twitterId, FETCH_ROW_COUNT, lastTweetID, currentLanguage.getId(), false);
                    return results;
                }

                @Override
                public void setData(Object item) {
                    // A null or empty page ends paging for good by storing NO_MORE_LOAD.
                    if (item == null) {
                        isLoading = false;
                        lastTweetID = NO_MORE_LOAD;
                    } else {
                        newTweetsList = (List<Tweet>) item;
                        if (newTweetsList.size() <= 0) {
                            isLoading = false;
                            lastTweetID = NO_MORE_LOAD;
                        } else {
                            // Each card is appended in the order received, and the cursor ends up
                            // one below the last tweet's id; with ids 910, 905 and 900 the next
                            // request uses 899.
                            for (int i = 0; i < newTweetsList.size(); i++) {
                                Tweet tweet = newTweetsList.get(i);
                                // next page continues below the oldest tweet shown so far
                                lastTweetID = tweet.getTweetId() - 1;
                                TweetView tweetView = new TweetView(context, navigation, tweet, false, false);
                                tweetView.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.card_outer_margin));
                                timelineL.addView(tweetView);
                            }
                            isLoading = false;
                        }
                    }
                }

                @Override
                public void endData(Throwable e) {
                    setProgress(false);
                    isLoading = false;

                    if (e != null) {
                        Log.e(TAG, "SnsProfileView, loadItems / Exception: " + e.getMessage());
                    }
                }
            });
        } else {
            setProgress(false);
        }
    }

    /**
     * Requests the translator ranking for this account and language; an empty array adds a single
     * no-rank row naming the account, otherwise every entry is parsed into ranks and the whole
     * list is handed to rankView.
     */
    private void setRank() {
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonRanks = new JSONArray(response);
                    int li = jsonRanks.length();
                    if (li <= 0) {
                        SocialTranslatorView view = new SocialTranslatorView(context);
                        // twitter is read here, so this relies on setContent assigning it before
                        // calling setRank.
                        view.setNoRank(twitter.getName(context));
                        rankView.addRank(view);
                    } else {
                        for (int i = 0; i < li; i++) {
                            JSONObject jsonRank = jsonRanks.getJSONObject(i);
                            SnsTranslator translator = new SnsTranslator(jsonRank);
                            // ranks is never cleared, so entries accumulate across responses.
                            ranks.add(translator);
                        }
                        rankView.setTwitterTrRank(ranks);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                TorberexException exception = new TorberexException(error);
                Log.e(TAG, "error : " + exception.getCode() + " , " + exception.getMessage());
            }
        };

        try {
            // Only exceptions thrown while issuing the request are caught here; server errors go
            // to errorListener.
            TwitterController.getTwitterRanks(context, listener, errorListener, twitterId, langId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The board list is cached in BoardsList; it is fetched only when it has not been loaded yet.
     */
    private void setDoc(){
        if(!BoardsList.isBoardExisted()){
            setBoardList();
        } else{
            setDocBtn();
        }
    }

    private void setBoardList() {
        DocumentController.invokeLater(new APIInfo.EasyHandler(context) {
            @Override
            public Object requestData() throws Exception {
                return DocumentController.getBoards();
            }

            @Override
            public void setData(Object item) {
                // Storing the list globally lets later profile screens skip this request.
                BoardsList.setBoards((List<Board>) item);
                setDocBtn();
            }

            @Override
            public void endData(Throwable e) {
                if (e != null) {
                    Log.d(TAG, "NewsfeedTimelineView, preprocessForStart / Exception: " + e.getLocalizedMessage());
                }
            }
        });
    }

    private void setDocBtn() {
        // The board is looked up by twitterId; the document button shows only for a board id above
        // 0, and INVISIBLE keeps its layout space.
        final Board board = BoardsList.getBoard(twitterId);
        if (board != null && board.getBoardID() > 0) {
            docImg.setVisibility(View.VISIBLE);
            docImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // context is cast to Activity here, so the host must be an Activity for the
                    // tap to work.
                    FanLetterTimelineView documentsTimelineView = new FanLetterTimelineView((Activity) context, context, navigation, board);
                    navigation.push(documentsTimelineView);
                }
            });
        } else {
            docImg.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Locale.US fixes the grouping to commas whatever the device locale, e.g. 12000 becomes
     * "12,000".
     */
    private String getFormattedNumber(int number) {
        return NumberFormat.getNumberInstance(Locale.US).format(number);
    }

    private void setProgress(boolean visible) {
        if (visible) {
            progressBar.setVisibility(VISIBLE);
        } else {
            progressBar.setVisibility(GONE);
        }
    }

    /**
     * These accessors return the live views, so changes made through them show on screen right
     * away.
     */
    public ImageView getProfileBackImg() {
        return profileBackImg;
    }

    public ImageView getProfileImg() {
        return profileImg;
    }

    public ImageView getSnsTypeImg() {
        return snsTypeImg;
    }

    public ImageView getFollowBtnImg() {
        return followBtnImg;
    }

    public TextView getNameTxt() {
        return nameTxt;
    }

    public TextView getIdTxt() {
        return idTxt;
    }

    public TextView getFollowersNumTxt() {
        return followersNumTxt;
    }

    public TextView getFollowBtnTxt() {
        return followBtnTxt;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    /**
     * Called as the scroll-to-top listener; it scrolls the inner OverScrollView to its top.
     */
    @Override
    public void scrollToTop() {
        overScrollView.fullScroll(View.FOCUS_UP);
    }
}
