/*
 * Shows one social-media post in a feed or detail screen, with its author header, text or a chosen
 * translation, language flag, media and comment, share and translate buttons. The constructor
 * builds the view tree once, then either binds the given Tweet or fetches it by twitter and tweet
 * id when the author name is missing. Each fetched Tweet goes through updateViews, which replaces
 * the model, rebuilds the language dialog and reapplies text, flag and media. The flag opens a
 * language dialog whose choice either fetches that translation, offers a translation request or
 * shows the original text. curLangId is shared by fetching, sharing and request flows, and 0
 * stands for the original text.
 */
package com.torberex.app.ui.newsfeed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.TweetController;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.NaviController;
import com.torberex.app.manager.RequestManager;
import com.torberex.app.model.FlagData;
import com.torberex.app.model.LangSet;
import com.torberex.app.model.Language;
import com.torberex.app.model.Translation;
import com.torberex.app.model.Tweet;
import com.torberex.app.ui.add.SocialProfileView;
import com.torberex.app.ui.common.AbsDetailListView;
import com.torberex.app.ui.common.AbsFeedView;
import com.torberex.app.ui.common.MoreTransPage;
import com.torberex.app.ui.common.TranslatePage;
import com.torberex.app.ui.common.TwFeedObManager;
import com.torberex.app.ui.common.TwFeedObserver;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.ui.common.media.MediaManager;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.CustomRoundBtnView;
import com.torberex.app.widgets.SelectLanguageDialog;
import com.torberex.app.widgets.TopProfileView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TweetView extends AbsFeedView implements TwFeedObserver, iViewUpdate {

	private final String TAG = TweetView.class.getSimpleName();
	private CustomRoundBtnView commentBtn, torberexBtn;
	private TopProfileView profileInfoPan;
	private ImageView flagImg;
    private LinearLayout flagPan;

	private Tweet tweetItem;
	private Context context;
	private SelectLanguageDialog selectLangDialog;
    private TextView moreTransTxt;
    private TextView requestTxt;

	private int curLangId;
	private String moreTransMsg, requestMsg;
	private boolean isProfileClickable;
	private TweetItemChangeListener listener;
	private List<Language> translatedLangItems = new ArrayList<Language>();
	private TwFeedObManager feedObManager;
	/**
	 * Anonymous listeners use this field to pass the outer view, because inside them "this" means
	 * the listener itself.
	 */
	private TweetView _this = this;

	/**
	 * Registers itself with a new observer manager seeded with the post's comment count before any
	 * data arrives, so comment-count updates reach this view.
	 */
	public TweetView(Context context, NaviController _navi, Tweet _newsItem,
			boolean _isDetail, boolean _isProfileClickable) {
		super(context, _isDetail);
		this.context = context;
		tweetItem = _newsItem;
		navigation = _navi;
		isProfileClickable = _isProfileClickable;
		curLangId = UserProfileModel.getMyLangId();
		moreTransMsg = LangSet.getMoreTransText(curLangId);
		requestMsg = AppGlobalContainer.getLangSet("tr_or_req_msg");
		feedObManager = new TwFeedObManager(_newsItem.getCommentCnt());
		feedObManager.registerObserver(this);
		initViews();
		
		// A non-null author name is treated as proof that the Tweet is fully loaded; otherwise the
		// whole model is fetched in curLangId.
		if (_newsItem.getTwitterName() != null) {
			updateViews(_newsItem);
		} else {
			reqUpdateModel();
		}
	}

	/**
	 * Builds the fixed layout; text, flag and listeners are filled in later by updateViews.
	 */
	private void initViews() {
		topPan = makeTopPan();
		profilePan = makeHoriPanWithBottomMargin();

		profileInfoPan = new TopProfileView(context);
		flagPan = initFlagImg();
		
		profilePan.addView(profileInfoPan);
		profilePan.addView(flagPan);
		topPan.addView(profilePan);

        LinearLayout contentPan = UIUtil.makeLinearLayout(context);
		contentTxt = makeContentTxt(true);
		moreTransTxt = makeTrOptionTxt();

        contentPan.addView(contentTxt);
        contentPan.addView(moreTransTxt);
        topPan.addView(contentPan);

        requestTxt = makeTrOptionTxt();
        topPan.addView(requestTxt);

		midPan = makeMediaPan();
		bottomPan = makeBottomPan();

		commentBtn = new CustomRoundBtnView(context, R.drawable.com_com_nor,
				tweetItem.getCommentsCount(), true);
		commentBtn.setOnClickListener(getDetailListener(true));
		bottomPan.addView(commentBtn);
		
		// The share button is left out entirely in China mode, so bottomPan then holds one fewer
		// child.
		if(!Util.isChinaMode(context)){
			CustomRoundBtnView shareBtn = new CustomRoundBtnView(context,
					R.drawable.com_share_nor, 0, false);
			shareBtn.setOnClickListener(getShareListener());
			bottomPan.addView(shareBtn);
		}
		torberexBtn = new CustomRoundBtnView(context, R.drawable.icon_tr_translate,
				AppGlobalContainer.getLangSet("translate"), 0);
		torberexBtn.setOnClickListener(getTorberexListener());

		// A zero-width spacer with weight 1 takes all free width, pushing the translate button to
		// the right end of the bottom bar.
		LinearLayout empty = new LinearLayout(context);
		empty.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,
				1.0f));

		bottomPan.addView(empty);
		bottomPan.addView(torberexBtn);

		this.addView(topPan);
		this.addView(midPan);
		this.addView(bottomPan);
	}

	/**
	 * Used by the detail screen. Pages opened later get the supplied manager, while the
	 * registration made in the constructor stays on the first manager.
	 */
	public void initDetailView(OnClickListener _commentListener,
                               TwFeedObManager _feedObManager) {
		feedObManager = _feedObManager;
		commentBtn.setOnClickListener(_commentListener);

	}

	/**
	 * Rebuilt on every updateViews, because the dialog is built from the current
	 * translatedLangItems.
	 */
	private void initLangSelectDialog() {
		selectLangDialog = new SelectLanguageDialog(context, translatedLangItems, true, true);
		selectLangDialog.setAdapter(selectLangDialog.getLanguageAdapter(), new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				curLangId = selectLangDialog.getLanguagesList().get(which).getId();
				setFlag(curLangId);
				
				// Index 0 of the list is handled as the original text. Any other index fetches the
				// tweet in that language if it is marked as translated, and otherwise shows the
				// translation-request prompt.
				if(which > 0){
					if(selectLangDialog.getTranslated().get(curLangId))
						refreshData(curLangId);
					else
						showTorberexRequest();
				}else{
					showOrignalContent();
				}
				
			}
		});
	}

	/**
	 * Chooses between original and first translated text, then hides the whole translation UI when
	 * isTransValid finds nothing to translate.
	 */
	private void toggleContent() {

        if (tweetItem.getContent().length() <= 0) {
            moreTransTxt.setVisibility(GONE);
        }

        contentTxt.setVisibility(VISIBLE);

		// With no translations curLangId is reset to 0, so sharing later uses the original text
		// and setFlag shows the flag for id 0.
		if (tweetItem.getTranslationsCount() <= 0) {
			showOrignalContent();
			curLangId = 0;
		} else {
            Translation trans = tweetItem.getTranslationItems().get(0);
            showTranslatedContent(trans.getContent(), trans.getUserItem().getName());
		}

		if (!isTransValid()) {
			flagImg.setVisibility(GONE);
            flagPan.setVisibility(GONE);
			torberexBtn.setVisibility(GONE);
			contentTxt.setVisibility(GONE);
		} else {
			contentTxt.setVisibility(VISIBLE);
			// setFlag attaches a listener that opens selectLangDialog, so updateViews must build
			// the dialog before calling this method.
			setFlag(curLangId);
		}
	}

	private void showOrignalContent() {
		requestTxt.setVisibility(GONE);
		moreTransTxt.setVisibility(GONE);
		contentTxt.setText(tweetItem.getContent());
	}
	
	/**
	 * Appends three spaces and a translated-by credit to the text, and underlines the whole "more
	 * translations" link. For example, with 3 translations "%%1" becomes "3".
	 */
	public void showTranslatedContent(String _content, String _trName) {
		requestTxt.setVisibility(GONE);
        moreTransTxt.setVisibility(VISIBLE);
        contentTxt.setText(_content + "   " + CharUtil.getTranslatedBy((Activity)context, _trName));
        
        SpannableString content = new SpannableString(moreTransMsg.replace("%%1", String.valueOf(tweetItem.getTranslationsCount())));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        moreTransTxt.setText(content);
	}

	private void showTorberexRequest() {

        moreTransTxt.setVisibility(GONE);

		// With fewer than two entries there is no source language at index 1, and requestSendFeed
		// needs one, so the prompt and its listener are never set up.
		if (translatedLangItems == null || translatedLangItems.size() <= 1)
			return;

        String noTransStr = LangSet.getNoTransMsg(curLangId);
        // "%%2" in the no-translation message is replaced by the name of the selected language.
        SpannableString content = new SpannableString(noTransStr.replace("%%2", AppGlobalContainer.getLangItemById(curLangId).getName()));
		contentTxt.setText(content);

        SpannableString request = new SpannableString(requestMsg);
        request.setSpan(new UnderlineSpan(), 0, request.length(), 0);
        requestTxt.setText(request);

        requestTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSendFeed();
            }
        });

        requestTxt.setVisibility(VISIBLE);
	}

	/**
	 * flagImgRes and flagPressImgRes are read again by the touch listener in initFlagImg, so the
	 * pressed look always follows the latest language.
	 */
	private void setFlag(int _langId) {
		flagImgRes = FlagData.getImageResource(context, _langId);
		flagPressImgRes = FlagData.getPressImageResource(context, _langId);
		flagImg.setBackgroundResource(flagImgRes);

		flagImg.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				selectLangDialog.show();
			}
		});
	}

	/**
	 * Fetches the tweet in the given language and sends it through updateViews. No error listener
	 * is passed, and a JSON parse failure only prints and leaves the views as they are.
	 */
	public void refreshData(int _langId) {
		Response.Listener<String> listener = new Response.Listener<String>() {
			
			public void onResponse(String response) {
				JSONObject resObj = null;
                try {
                    resObj = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                Tweet newTweet = new Tweet();
                newTweet.setModel(resObj);
				updateViews(newTweet);
			}
		};
		
		TweetController.reqGetTweet(context, listener, tweetItem.getTwitterId(), tweetItem.getTweetId(),
				_langId);
	}
	
	/**
	 * Asks for a translation from the first language after the original (index 1) into curLangId.
	 * The source text is fetched first, so its translation id and content can be passed on.
	 */
	public void requestSendFeed() {

        final int srcLangId = translatedLangItems.get(1).getId();

        Response.Listener<String> listener = new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject resObj = new JSONObject(response);
                    Tweet tweet = new Tweet();
                    tweet.setModel(resObj);

                    // Any failure, including a missing translation on the fetched tweet, is caught
                    // below and only printed, so no request screen opens.
                    RequestManager.showFeedRequest((Activity) context,
                            srcLangId, curLangId,
                            tweet.getTwitterId(),
                            tweet.getTweetId(), tweet.getTranslation().getTredId(),
                            tweet.getTranslation().getContent(),
                            "SO");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

		TweetController.reqGetTweet(context, listener, tweetItem.getTwitterId(), tweetItem.getTweetId(),
				srcLangId);
	}

	/**
	 * Also assigns the flagImg field as a side effect; the returned panel is stored in the flagPan
	 * field by the caller.
	 */
	public LinearLayout initFlagImg() {

		int FLAG_IV_WIDTH, FLAG_IV_HEIGHT;

		// Detail screens use a slightly larger flag, 52x33 dp, than feed rows, which use 48x32 dp.
		if (isDetail) {
			FLAG_IV_WIDTH = UIUtil.getDpToPix(context, 52);
			FLAG_IV_HEIGHT = UIUtil.getDpToPix(context, 33);
		} else {
			FLAG_IV_WIDTH = UIUtil.getDpToPix(context, 48);
			FLAG_IV_HEIGHT = UIUtil.getDpToPix(context, 32);
		}

        LinearLayout flagPan = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FLAG_IV_WIDTH, FLAG_IV_HEIGHT);
        flagPan.setLayoutParams(params);
        flagPan.setBackgroundResource(R.drawable.torberex_btn_white_rect);

		flagImg = new ImageView(context);
		// The small margins, 0.5 dp on three sides and 1 dp at the bottom, let the white rectangle
		// behind the image show as a border.
		flagImg.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		((LinearLayout.LayoutParams) flagImg.getLayoutParams()).setMargins(
                UIUtil.getDpToPix(context, 0.5), UIUtil.getDpToPix(context, 0.5),
                UIUtil.getDpToPix(context, 0.5), UIUtil.getDpToPix(context, 1));
		flagImg.setBackgroundResource(flagImgRes);
		flagImg.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getActionMasked()) {
					case MotionEvent.ACTION_DOWN:
						flagImg.setBackgroundResource(flagPressImgRes);
					break;
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_UP:
						flagImg.setBackgroundResource(flagImgRes);
					default:
					break;
				}
				
				// Returning false leaves the event unconsumed, so the click listener set in
				// setFlag still opens the dialog.
				return false;
			}
		});

        flagPan.addView(flagImg);
		return flagPan;
	}

	private String getShareString(Tweet _newTwitter) {
		String preFix = "[Torberex ";
		if (_newTwitter.getSNSType() == CodeBook.SNS_TYPE.TWITTER) {
			
			// getNameOnTwitter must be non-empty, because substring(0, 1) throws on an empty
			// string. An "@" is added only when missing, so "jack" gives "[Torberex @jack]".
			if(!_newTwitter.getNameOnTwitter().substring(0, 1).equalsIgnoreCase("@"))
				preFix += "@";
			
			preFix += _newTwitter.getNameOnTwitter();
		} else {
			preFix += _newTwitter.getTwitterName();
		}
		
		preFix += "]";

		String content = _newTwitter.getContent();
		// The translation is used only when a language other than original (id above 0) is
		// selected and one exists.
		if (curLangId > 0 && _newTwitter.isTranslationExist()) {
			content = _newTwitter.getTranslation().getContent();
        }
		String callbackUrl = APIInfo.getDomain()
				+ "/twitter/" + _newTwitter.getTwitterId() + "/"
				+ _newTwitter.getTweetId();
        return Util.getShareString(preFix, content, callbackUrl);
	}

	private OnClickListener getMoreTransListener() {
		return new OnClickListener() {
			
			public void onClick(View v) {
				MoreTransPage page = new MoreTransPage(navigation, context,
						CodeBook.NEWSFEED.SOCIALMEDIA, tweetItem, feedObManager);
				page.setTranslatedLanguagesList(translatedLangItems);
				navigation.push(page);
			}
		};
	}

	private OnClickListener getTorberexListener() {
		return new OnClickListener() {
			
			// Passes the current language item and this view, so the translate page can call back
			// into this view.
			public void onClick(View v) {
				Language langItem = AppGlobalContainer.getLangItemById(curLangId);
				navigation.push(new TranslatePage(context, navigation,
						CodeBook.NEWSFEED.SOCIALMEDIA, CodeBook.TRANSLATE_TYPE.TWEET,
						tweetItem, feedObManager, _this,
						langItem, false, -1, false));
			}
		};
	}

	private OnClickListener getShareListener() {
		return new OnClickListener() {
			
			public void onClick(View v) {
				String preFix = "[Torberex ";
				// Builds the same prefix, text and link as getShareString, but hands them to the
				// system share path directly. getNameOnTwitter must be non-empty here too, because
				// substring(0, 1) throws on an empty string.
				if (tweetItem.getSNSType() == CodeBook.SNS_TYPE.TWITTER) {
					
					if(!tweetItem.getNameOnTwitter().substring(0, 1).equalsIgnoreCase("@"))
						preFix += "@";
					
					preFix += tweetItem.getNameOnTwitter();
				} else {
					preFix += tweetItem.getTwitterName();
				}
				
				preFix += "]";

				String content = tweetItem.getContent();
				if (curLangId > 0 && tweetItem.isTranslationExist()) {
					content = tweetItem.getTranslation().getContent();
	            }
				String callbackUrl = APIInfo.getDomain()
						+ "/twitter/" + tweetItem.getTwitterId() + "/"
						+ tweetItem.getTweetId();
				
				Util.shareWithText(getContext(), preFix, content, callbackUrl);
			}
		};
	}

	private OnClickListener getDetailListener(final boolean isCommentClicked) {
		return new OnClickListener() {
			
			public void onClick(View v) {
				// In detail mode the click does nothing, so a detail page never pushes another
				// detail page of the same post.
				if (!isDetail) {
					navigation.push(new TweetDetailView(context, navigation,
							feedObManager,
							tweetItem,
							isCommentClicked ? AbsDetailListView.OPEN_TYPE.COMMENT_NOT_OPEN
									: AbsDetailListView.OPEN_TYPE.DETAIL));
				}
			}
		};
	}

	private OnClickListener getSNSProfileListener() {
		return new OnClickListener() {
			
			public void onClick(View v) {
				navigation.push(new SocialProfileView(navigation, context,
						tweetItem.getTwitterId()));
			}
		};
	}

	/**
	 * Returns false only when the tweet is flagged as having no text and its content string is
	 * empty; either condition alone is enough to keep the translation UI.
	 */
	private boolean isTransValid() {
		boolean valid = false;
		if (!tweetItem.isNoText())
			valid = true;

		if (tweetItem.getContent().length() > 0)
			valid = true;

		return valid;
	}

	public void updateCommentCount(int _commentCnt) {
		commentBtn.update(_commentCnt);
	}

	/**
	 * Called back with a new language and comment count. It updates the button at once, then
	 * refetches the tweet in that language.
	 */
	public void update(int _langId, int _commentCnt) {
		curLangId = _langId;
		updateCommentCount(_commentCnt);
		reqUpdateModel();
	}

	public void setTweetItemChangeListener(TweetItemChangeListener _listener) {
		listener = _listener;
	}

	/**
	 * Silently ignores null or non-Tweet data, so a failed parse elsewhere cannot clear the view.
	 */
	public void updateViews(final Object _data) {
		if (_data == null || !(_data instanceof Tweet))
			return;

		tweetItem = (Tweet) _data;
		// The dialog, toggleContent and requestSendFeed all read this list, so it must be set
		// before they run.
		translatedLangItems = tweetItem.getTranslatedLangItems();

		profileInfoPan.updateToViews(tweetItem.getProfileImageURL(),
				tweetItem.getTwitterName(),
                tweetItem.getResourceSNSType(),
				tweetItem.getNameOnTwitter(),
				tweetItem.getCreateDate(), isProfileClickable ? getSNSProfileListener()
						: null);

        commentBtn.update(tweetItem.getCommentCnt());
        // Listeners are reattached after each update. They read the tweetItem field when clicked,
        // so they act on the newest model.
        moreTransTxt.setOnClickListener(getMoreTransListener());
        torberexBtn.setOnClickListener(getTorberexListener());
		contentTxt.setOnClickListener(getDetailListener(false));

		this.setOnClickListener(getDetailListener(false));

		initLangSelectDialog();
		toggleContent();

		// Old media views are removed first, so repeated updates do not stack media from earlier
		// models.
		if (tweetItem.getMediaItems().size() > 0) {
			removeMedia();
			midPan.setVisibility(VISIBLE);
            MediaManager.getInstance()
                    .displayMedia(context, midPan, tweetItem.getMediaItems(), isDetail);
		} else {
			midPan.setVisibility(GONE);
		}

		// Notified last, after all views reflect the new model.
		if (listener != null) {
            listener.onChange(tweetItem);
		}
	}

	/**
	 * for updating tweetItem.
	 */
	public void reqUpdateModel() {

		// Any parse or model error is caught and printed, and the view keeps its previous content.
		Response.Listener<String> listener = new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				try {
					JSONObject resObj = new JSONObject(response);
                    Tweet tweet = new Tweet();
                    tweet.setModel(resObj);
                    updateViews(tweet);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

        // A network failure shows the localized network error and then pops the top page off the
        // navigation stack.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
			
			@Override
			public void onErrorResponse(VolleyError error) {
                TorberexException exception = new TorberexException(error);
                exception.printError(context, TAG,
                        LangSet.getNetworkError());

				navigation.pop();
			}
		};

		TweetController.reqGetTweet(context, listener, errorListener, tweetItem.getTwitterId(),
				tweetItem.getTweetId(), curLangId);
	}

	/**
	 * Receives every Tweet that updateViews applies, including ones fetched for a language change.
	 */
	public interface TweetItemChangeListener {
		public void onChange(Tweet _newTwitter);
	}
}
