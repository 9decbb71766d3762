/*
 * Shows a tweet's text next to its list of translations on a translate screen built on
 * AbsTranslatePage. onCreate checks for the tweet in feedItem and closes the screen when it is
 * missing. onViewCreated sets up the from/to language pickers, and each change sends a request
 * that uses call type 0 for the source content pane and 1 for the translation list. setResponse
 * turns each JSON reply into a new Tweet and passes it to updateViews. For call type 1,
 * updateViews replaces feedItem and rebuilds the translation rows.
 */
package com.torberex.app.ui.social;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.FeedTranslation;
import com.torberex.app.model.Language;
import com.torberex.app.model.Translation;
import com.torberex.app.model.Tweet;
import com.torberex.app.model.media.MediaItem;
import com.torberex.app.ui.common.FeedTranslationItemView;
import com.torberex.app.ui.request.AbsTranslatePage;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.LanguageSelectView;

import org.json.JSONObject;

public class TweetTranslateFragment extends AbsTranslatePage<Tweet> {

	private static final String TAG = TweetTranslateFragment.class.getSimpleName();
	/**
	 * Once the tweet has this many translations or more, updateViews disables adding another one.
	 */
	private static final int MAX_TR_SIZE = 5;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// With no tweet there is nothing to show, so a failure message appears and the fragment
		// removes itself; onViewCreated returns early for the same case.
		if (feedItem == null) {
			Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("request_fail"), Toast.LENGTH_SHORT).show();
			NaviUtil.removeFragment(getActivity());
		} else {
			setFeedInfo(feedItem.getCode(), feedItem.getId(), feedItem.getSubId());
			// Only the first media item is kept in mediaItem; any further items are not used here.
			if (feedItem.getMediaItems().size() > 0) {
				mediaItem = (MediaItem) feedItem.getMediaItems().get(0);
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (feedItem == null) {
			return;
		}
		langSelectView.initLanguageInfo(true, feedItem.getTredLangItems(), feedItem.getLangItem());
		langSelectView.setOnFromLangChangeListener(new LanguageSelectView.OnLangChangeListener() {
            @Override
            public void onChanged(Language langItem) {
                reqUpdateModel(0, feedItem.getCode(), feedItem.getId(), feedItem.getSubId(), langItem, contentLoading);
            }
        });
        langSelectView.setOnToLangChangeListener(new LanguageSelectView.OnLangChangeListener() {
            @Override
            public void onChanged(Language langItem) {
                reqUpdateModel(1, feedItem.getCode(), feedItem.getId(), feedItem.getSubId(), langItem, transLoading);
            }
        });

		// If the tweet is already in the target language, its loaded translations are shown at
		// once instead of being requested again.
		if (feedItem.getLangItem().getId() == langSelectView.getToLangItem().getId()) {
			updateViews(1, feedItem);
		} else {
			reqUpdateModel(1, feedItem.getCode(), feedItem.getId(), feedItem.getSubId(), langSelectView.getToLangItem(), transLoading);
		}

		// A source language with id 0 is filled locally from a clone, so updateViews(0) never
		// replaces feedItem; if cloning fails, the content is requested like any other language.
		if (langSelectView.getFromLangItem().getId() == 0) {
			try {
				Tweet fromTweetItem = (Tweet) feedItem.clone();
				updateViews(0, fromTweetItem);
			} catch (CloneNotSupportedException e) {
				reqUpdateModel(0, feedItem.getCode(), feedItem.getId(), feedItem.getSubId(), langSelectView.getFromLangItem(), contentLoading);
			}
		} else {
			reqUpdateModel(0, feedItem.getCode(), feedItem.getId(), feedItem.getSubId(), langSelectView.getFromLangItem(), contentLoading);
		}
	}

	/**
	 * Update info.
	 */
	@Override
	public void updateViews(int callType, Tweet tweetItem) {
		// Call type 1 (target side) makes the given tweet the page's current feedItem, so later
		// picker changes and onResultMyTranslation act on the newest reply.
		if (callType == 1) {
			feedItem = tweetItem;
			translationPan.removeAllViews();
            int tredSize = feedItem.getTredItems().size();
			for (int i = 0; i < tredSize; i++) {
				FeedTranslation translationItem = (FeedTranslation) feedItem.getTredItems().get(i);
				FeedTranslationItemView translationItemView = new FeedTranslationItemView(getActivity(), tweetItem.getCode(), tweetItem.getId(), tweetItem.getSubId(), translationItem, false, false);
                // Rows are separated by borders and the last row has none, so three translations
                // get two borders.
                if (i < tredSize - 1) {
                    translationItemView.addView(UIUtil.makeBorder(getActivity()));
                }
				translationPan.addView(translationItemView);
			}
			if (tredSize >= MAX_TR_SIZE) {
				disableTranslate();
			}
		} else {
			// For call type 0 the original source shows the tweet's own content and any other
			// language shows its first translation; the pane is hidden when neither has text.
			if (langSelectView.getFromLangItem().isOriginal()) {
				if (CharUtil.isValidString(tweetItem.getContent())) {
					contentPan.setVisibility(View.VISIBLE);
					setContent(tweetItem.getContent());
				} else {
					contentPan.setVisibility(View.GONE);
				}
			} else {
				if (tweetItem.getTredItems().size() > 0) {
					contentPan.setVisibility(View.VISIBLE);
					setContent(((FeedTranslation) tweetItem.getTredItems().get(0)).getContent());
				} else {
					contentPan.setVisibility(View.GONE);
				}
			}


		}
	}

	@Override
	protected void setResponse(int callType, JSONObject modelJO, Language langItem) {
		Tweet tweetItem = new Tweet();
		tweetItem.setModel(modelJO);
		// Every reply is stamped with the target picker's language, even for call type 0, and the
		// langItem parameter is not used.
		tweetItem.setLangItem(langSelectView.getToLangItem());
		updateViews(callType, tweetItem);
	}

	@Override
	protected void onResultMyTranslation(Translation myTranslationItem) {
		// The user's own translation is stored on the current feedItem, which may be a tweet
		// replaced by an earlier reply.
		feedItem.setMyFeedTranslation((FeedTranslation) myTranslationItem);
	}

	@Override
	protected String getScreenName() {
		return "SO_Translation";
	}

}
