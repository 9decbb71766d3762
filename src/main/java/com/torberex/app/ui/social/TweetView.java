/*
 * Renders one tweet either as a feed card or as a detail view, with a profile header, text, media,
 * a comment count, translation info and a language flag. updateViews(Tweet) is the single refresh
 * point: the constructor, the language dialog, network replies and the change callbacks of child
 * fragments all go through it. Choosing the original language in the flag dialog reverts the tweet
 * locally. Any other language calls reqUpdateModel, which fetches the tweet in curLangItem and
 * renders it again. Taps put the tweet into DataCache and open the detail or translate fragment,
 * whose changes flow back into this view.
 */
package com.torberex.app.ui.social;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.api.TweetController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.FeedTranslation;
import com.torberex.app.model.Language;
import com.torberex.app.model.Tweet;
import com.torberex.app.ui.common.AbsFeedView;
import com.torberex.app.ui.common.FlagView;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.ui.common.TransInfoView;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.ui.common.media.MediaManager;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.LinkUtils;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.widgets.LanguageFlagDialog;
import com.torberex.app.widgets.TopProfileView;

import org.json.JSONObject;

public class TweetView extends AbsFeedView implements iViewUpdate<Tweet> {

	private final String TAG = TweetView.class.getSimpleName();
	private Tweet tweetItem;
	private TopProfileView profileView;
	/**
	 * Holds the language last picked in the dialog; it is set before reqUpdateModel, which reads
	 * it both for the request and in the reply.
	 */
	private Language curLangItem;
	private FlagView flagView;
	private TextView commentTxt;
	/**
	 * Built again on every updateViews from the tweet's translated languages, so the flag click
	 * always opens the dialog for the current tweet.
	 */
	private LanguageFlagDialog selectLangDialog;
    private TransInfoView transInfoView;

	public TweetView(Context context, Tweet tweetItem, boolean isDetail) {
		super(context, isDetail);
		this.tweetItem = tweetItem;
		// initViews must run before updateViews, which uses the child views it creates.
		initViews();

		// The detail view hides the flag, so the language can be changed only from the feed card.
		if (isDetail) {
			setPadding(0, 0, 0, FEED_HALF_PADDING);
			flagView.setVisibility(View.GONE);
		}

		updateViews(tweetItem);
	}

	public void initViews() {
		topPan = makeTopPan();

		// The profile and the flag sit side by side, aligned to the top.
		profilePan = makeHoriPanWithBottomMargin();
		profilePan.setGravity(Gravity.TOP);

		profileView = new TopProfileView(context);
		profilePan.addView(profileView);

		flagView = new FlagView(context);
		profilePan.addView(flagView);

		topPan.addView(profilePan);
		addView(topPan);

		midPan = makeMidPan();

		contentTxt = makeContentTxt(true);
		commentTxt = new TextView(context);
		commentTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		commentTxt.setTextColor(context.getResources().getColor(R.color.black_level4));
		commentTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_small));
		commentTxt.setPadding(FEED_PADDING, 0, FEED_PADDING, FEED_PADDING);

		// detail view shows media above the text and no comment count
		if (isDetail) {
			addView(midPan);
			addView(contentTxt);
		} else {
			addView(contentTxt);
			addView(midPan);
			addView(commentTxt);
		}

        transInfoView = new TransInfoView(context);
        addView(transInfoView);
	}

	@Override
	public void updateViews(Tweet model) {
		// A null model is ignored, and the previously shown tweet stays.
		if (model != null) {
			tweetItem = model;
			profileView.updateToViews(tweetItem.getProfileUrl(), tweetItem.getTwitterName(), tweetItem.getSnsResId(), tweetItem.getNameOnTwitter(), tweetItem.getCreatedDate(),
					getSNSProfileListener());

			// comment count
			commentTxt.setText(tweetItem.getCommentCnt() > 0 ? AppGlobalContainer.getLangSet("comments_cnt").replace("%%1", String.valueOf(tweetItem.getCommentCnt()))
					: AppGlobalContainer.getLangSet("write_comment"));

			// Both the card and its text open the detail screen; the listener does nothing when
			// this view is already the detail view.
			setOnClickListener(getDetailListener());
			contentTxt.setOnClickListener(getDetailListener());

            transInfoView.setFeedItem(tweetItem);
            transInfoView.setOnTransButtonClickListener(getTranslateListener());

            // flag
            flagView.onChangedFlag(tweetItem.getLangItem().getId());
            flagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectLangDialog.show();
                }
            });

			// media
			if (tweetItem.getMediaItems().size() > 0) {
				// Any media shown earlier is removed before the current media is displayed, so
				// each refresh redraws it.
				removeMedia();
				midPan.setVisibility(View.VISIBLE);
				MediaManager.getInstance().displayMedia(context, midPan, tweetItem.getMediaItems(), isDetail);
			} else {
				midPan.setVisibility(View.GONE);
			}

			// translation language selection, original language included
			selectLangDialog = new LanguageFlagDialog(context, tweetItem.getTredLangItems(), true, true);
			selectLangDialog.setOnClickListener(new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// which is the dialog position, resolved to a Language through the dialog's
					// own list.
					curLangItem = selectLangDialog.getSelectedItem(which);

                    // Going back to the original needs no network call: the tweet resets itself
                    // and is shown again.
                    if (curLangItem.isOriginal()) {
                        tweetItem.setOriginal();
                        updateViews(tweetItem);
                    } else {
                        reqUpdateModel();
                    }
				}
			});

			// Runs last, after tweetItem has been replaced, so text and translation info follow
			// the new model.
			toggleContent();
		}
	}

	@Override
	public void reqUpdateModel() {
		FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// The flag changes only when a reply arrives, so until then it still shows the
				// previous language.
				flagView.onChangedFlag(curLangItem.getId());
				tweetItem.setModel(response);
				tweetItem.setLangItem(curLangItem);
				updateViews(tweetItem);
			}
		};
		// The tweet is identified by its Twitter account id and tweet id and requested in the
		// language with curLangItem's id.
		TweetController.getTweetItem(context, listener, null, tweetItem.getTwitterId(), tweetItem.getTweetId(), curLangItem.getId());
	}

	private void toggleContent() {
		// A tweet without text hides both the text and the flag, since there is nothing to
		// translate.
		if (tweetItem.isNoText()) {
			contentTxt.setVisibility(View.GONE);
			flagView.setVisibility(View.GONE);
		} else {
			contentTxt.setVisibility(View.VISIBLE);
			// The first translation, when there is one, is shown instead of the original content.
			if (tweetItem.getTredItems().size() <= 0) {
				contentTxt.setText(tweetItem.getContent());
			} else {
				contentTxt.setText(((FeedTranslation) tweetItem.getTredItems().get(0)).getContent());
			}
			LinkUtils.autoLink(contentTxt, null);
		}

		// The detail view always ends with the original content and hides translation info,
		// whatever the branch above set.
		if (isDetail) {
			contentTxt.setText(tweetItem.getContent());
			transInfoView.setVisibility(View.GONE);
		} else {
			transInfoView.setFeedItem(tweetItem);
			if (tweetItem.isNoText()) {
				transInfoView.setVisibility(View.GONE);
			} else {
				transInfoView.setVisibility(View.VISIBLE);
			}
		}
	}

	private OnClickListener getTranslateListener() {
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tweet is placed in DataCache because the new fragment gets no arguments
				// here; its change listener shows the returned tweet on this card.
				DataCache.getInstance().put(tweetItem);
				TweetTranslateFragment fr = new TweetTranslateFragment();
				fr.setOnDataChangeListener(new OnDataChangeListener<Tweet>() {
					@Override
					public void onChanged(Tweet data) {
						updateViews(data);
					}
				});
				NaviUtil.addFragment((Context) context, (Fragment) fr);
			}
		};
	}

	private OnClickListener getDetailListener() {
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				// From the detail view, tapping does not open another detail screen.
				if (!isDetail) {
					DataCache.getInstance().put(tweetItem);

					TweetDetailFragment detailTweet = new TweetDetailFragment();
					detailTweet.setOnDataChangeListener(new OnDataChangeListener<Tweet>() {
						@Override
						public void onChanged(Tweet data) {
							updateViews(data);
						}
					});

					NaviUtil.addFragment((Context) context, (Fragment) detailTweet);
				}
			}
		};
	}

	private OnClickListener getSNSProfileListener() {
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Profile navigation is available only from the feed card.
				if (!isDetail) {
					NaviUtil.addFragment(getContext(), SocialProfileFragment.newInstance(tweetItem.getTwitterId()));
				}
			}
		};
	}


	/**
	 * tweetItem is set in the constructor, so this is true only if the view was built with a null
	 * tweet and never updated with a non-null one.
	 */
	public boolean isNoDataLoaded() {
		return tweetItem == null;
	}
}
