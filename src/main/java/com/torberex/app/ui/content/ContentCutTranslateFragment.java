/*
 * Translation screen for a content cut, with a language selector, the source text and a list of
 * existing translations. callType 1 means the translation side, tied to toLangId, translationPan
 * and transLoading, and callType 0 means the source side, tied to fromLangId, setContent and
 * contentLoading. onViewCreated renders what the loaded item already holds and calls
 * reqUpdateModel for the rest, as do later selector changes. Each result comes back through
 * setResponse, which records the language and hands the parsed item to updateViews.
 */
package com.torberex.app.ui.content;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.ContentCut;
import com.torberex.app.model.FeedTranslation;
import com.torberex.app.model.Language;
import com.torberex.app.model.Translation;
import com.torberex.app.ui.common.FeedTranslationItemView;
import com.torberex.app.ui.request.AbsTranslatePage;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.LanguageSelectView;

import org.json.JSONObject;

public class ContentCutTranslateFragment extends AbsTranslatePage<ContentCut> {
	private static final String TAG = ContentCutTranslateFragment.class.getSimpleName();

	/**
	 * Once this many translations are listed, updateViews turns off translating.
	 */
	private final static int MAX_TR_SIZE = 3;

	private static final String TO_LANG_ID = "to_lang_id";
	private int toLangId;
	private int fromLangId;

	/**
	 * Only the target language id travels in the arguments; the item itself is the feedItem kept
	 * by the base page.
	 */
	public static ContentCutTranslateFragment newInstance(int toLangId) {
		ContentCutTranslateFragment fragment = new ContentCutTranslateFragment();
		Bundle args = new Bundle();
		args.putInt(TO_LANG_ID, toLangId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (getArguments() != null) {
			// Falls back to the user's own language when the argument key is missing.
			toLangId = getArguments().getInt(TO_LANG_ID, UserProfileModel.getMyLangId());
		}
		// Without an item the screen shows the localized "request_fail" toast and closes itself;
		// onViewCreated then returns early.
		if (feedItem == null) {
			Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("request_fail"), Toast.LENGTH_SHORT).show();
			NaviUtil.removeFragment(getActivity());
		} else {
			setFeedInfo(feedItem.getCode(), feedItem.getId(), feedItem.getSubId());
			if(feedItem.getImageItem() != null) {
				mediaItem = feedItem.getImageItem();
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (feedItem == null) {
			return;
		}
		
		langSelectView.initLanguageInfo(
				true, 
				((ContentCut) feedItem).getTredLangItems(),
				new Language(toLangId));
		langSelectView.setOnFromLangChangeListener(new LanguageSelectView.OnLangChangeListener() {
			@Override
			public void onChanged(Language langItem) {
				reqUpdateModel(0, feedItem.getCode(), feedItem.getId(),
						feedItem.getSubId(), langItem, contentLoading);
			}
		});
		langSelectView.setOnToLangChangeListener(new LanguageSelectView.OnLangChangeListener() {

			@Override
			public void onChanged(Language langItem) {
				reqUpdateModel(1, feedItem.getCode(), feedItem.getId(),
						feedItem.getSubId(), langItem, transLoading);
			}
		});
		// get translations
		if(toLangId == langSelectView.getToLangItem().getId()) {
			updateViews(1, feedItem);
		}else {
			reqUpdateModel(1, feedItem.getCode(), feedItem.getId(),
					feedItem.getSubId(), langSelectView.getToLangItem(), transLoading);
		}

		// get original content
		if (langSelectView.getFromLangItem().getId() == 0) {
			try{
				fromLangId = 0;
				setContent(feedItem.getOriTxt());
			}catch(Exception e) {
				reqUpdateModel(0, feedItem.getCode(), feedItem.getId(),
						feedItem.getSubId(), langSelectView.getFromLangItem(), contentLoading);
			}
		}else {
			reqUpdateModel(0, feedItem.getCode(), feedItem.getId(),
					feedItem.getSubId(), langSelectView.getFromLangItem(), contentLoading);
		}
	}

	
	
	@Override
	public void updateViews(int callType, ContentCut cutItem) {
		if (callType == 1) {
			// The newly received item replaces feedItem, and the translation list is rebuilt from
			// scratch.
			feedItem = cutItem;
			translationPan.removeAllViews();

			FeedTranslation translationItem = null;
			int tredSize = cutItem.getTredFeedTranslationItems().size();
			for (int i = 0, li = tredSize; i < li; i++) {
				translationItem = cutItem.getTredFeedTranslationItems().get(i);
				
				FeedTranslationItemView translationItemView = 
						new FeedTranslationItemView(
								getActivity(), 
								feedItem.getCode(), 
								feedItem.getId(),
								feedItem.getSubId(), 
								translationItem, 
								false,
								true);
				// A border follows every view except the last; for example, three translations get
				// borders after the first two.
				if (i < li - 1) {
					translationItemView.addView(UIUtil.makeBorder(getActivity()));
				}
				translationPan.addView(translationItemView);
			}
			// translating stays possible only while there are fewer than 3 translations
			if (tredSize >= MAX_TR_SIZE) {
				disableTranslate();
			}
		} else {
			// fill original content
			if (cutItem.getTredFeedTranslationItems().size() > 0) {
				setContent(cutItem.getTredFeedTranslationItems().get(0).getContent());
			} else {
				setContent(cutItem.getOriTxt());
				Language language = new Language();
				language.setOriginal();
				langSelectView.setFromLangItem(language);
			}
		}
	}

	@Override
	protected void setResponse(int callType, JSONObject modelJO, Language langItem) {
		// Each response is parsed into a fresh ContentCut, and the language id is saved on the
		// side that callType names.
		ContentCut contentCutItem = new ContentCut();
		contentCutItem.setModel(modelJO);
		
		if(callType == 1) {
			toLangId = langItem.getId();
		}else{
			fromLangId = langItem.getId();
		}
		updateViews(callType, contentCutItem);
	}

	@Override
	protected void onResultMyTranslation(Translation myTranslationItem) {
		// The returned translation is cast to FeedTranslation before it is stored on the item.
		feedItem.setMyFeedTranslation((FeedTranslation)myTranslationItem);
	}

	@Override
	protected String getScreenName() {
		return "CO_Translation";
	}

}
