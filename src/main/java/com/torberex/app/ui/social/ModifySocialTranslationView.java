/*
 * An edit page for one existing translation of a Tweet, chosen by its position in the tweet's
 * translation list. onCreate resolves the translation and registers the feed and translation ids,
 * or shows a failure toast and pops the back stack. onViewCreated fills both text areas with the
 * translation's content, locks both languages to its language and hides the memo field. When the
 * user's new translation comes back, it replaces the list entry at the same position. It depends
 * on the inherited feedItem being a Tweet that is available by the time onCreate runs.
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
import com.torberex.app.ui.request.AbsTranslatePage;

import org.json.JSONObject;

public class ModifySocialTranslationView extends AbsTranslatePage <Tweet> {

	private static final String POSITION = "position";
	private int position;
	private FeedTranslation feedTranslationItem;

	/**
	 * The position is stored in the arguments under POSITION and is read back in onCreate.
	 */
	public static ModifySocialTranslationView newInstance(int position){
		ModifySocialTranslationView f = new ModifySocialTranslationView();
		Bundle bdl = new Bundle();
		bdl.putInt(POSITION, position);
		f.setArguments(bdl);

		return f;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Falls back to index 0 when the key is absent.
			position =  getArguments().getInt(POSITION, 0);
		}

		// Only an empty list is guarded; a position beyond the list size throws when get is
		// called.
		if (((Tweet)feedItem).getTredItems().size() > 0) {
			feedTranslationItem = (FeedTranslation)((Tweet)feedItem).getTredItems().get(position);
		}

		// Without a translation the page is popped right away, and setFeedInfo is not called.
		if (feedTranslationItem == null) {
			Toast.makeText(getActivity(),
					AppGlobalContainer.getLangSet("request_fail"),
					Toast.LENGTH_SHORT).show();
			getActivity().getSupportFragmentManager().popBackStack();
		}else{
			setFeedInfo(
					feedItem.getCode(),
					feedItem.getId(),
					feedItem.getSubId(),
					feedTranslationItem.getTredId());
		}

	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if(feedTranslationItem != null){
			// Both sides are set to the translation's own language and are then disabled, so the
			// language pair cannot be changed while editing.
			langSelectView.setFromLangItem(feedTranslationItem.getLangItem());
			langSelectView.setToLangItem(feedTranslationItem.getLangItem());
			setContent(feedTranslationItem.getContent());
			setTrContent(feedTranslationItem.getContent());
		}
		langSelectView.disableFromLanguage();
		langSelectView.disableToLanguage();
		// INVISIBLE hides the memo field but keeps its space in the layout.
		memoEdit.setVisibility(View.INVISIBLE);
	}
	/**
	 * Both base-class callbacks are left empty on this page.
	 */
	@Override
	protected void updateViews(int callType, Tweet feedItem) {
		
	}
	@Override
	protected void setResponse(int callType, JSONObject jo, Language newLangItem) {
		
	}
	/**
	 * Replacing the entry rather than adding one keeps the list size and order. The result must be
	 * a FeedTranslation or the cast throws.
	 */
	@Override
	protected void onResultMyTranslation(Translation myTranItem) {
		((Tweet)feedItem).getTredItems().set(position, (FeedTranslation)myTranItem);
	}
	@Override
	protected String getScreenName() {
		return "TW_Translation_Edit";
	}

}
