/*
 * Shows a piece of source text (a tweet, a deals cut, a content cut or a received translation
 * request) with source and target language pickers and an edit box, and sends the user's
 * translation to the server through RequestController with Volley listeners. Views are built in
 * one of two ways. The tweet constructor calls start(), which inflates the layout into this view
 * and wires it. The TrObManager constructors call initViews(), which inflates into a ScrollView
 * and fills the page through updateViews(). The send button routes CONTENT and TR_RECEIVE feeds to
 * submitMyTranslation and the others to requestSubmitTranslation. The urlSpans field links
 * hideUrls, removeUrls and the submit path.
 */
package com.torberex.app.ui.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v7.app.ActionBarActivity;
import android.text.style.URLSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.RequestController;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.RewardsList;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.NaviController;
import com.torberex.app.main.iMainEvent;
import com.torberex.app.model.CommerceCut;
import com.torberex.app.model.Content;
import com.torberex.app.model.ContentCut;
import com.torberex.app.model.Language;
import com.torberex.app.model.Reward;
import com.torberex.app.model.TrReceive;
import com.torberex.app.model.TrResponse;
import com.torberex.app.model.Translation;
import com.torberex.app.model.Tweet;
import com.torberex.app.model.media.MediaItem;
import com.torberex.app.ui.common.media.MediaFactory;
import com.torberex.app.ui.newsfeed.TweetDetailView;
import com.torberex.app.ui.newsfeed.TweetView;
import com.torberex.app.ui.request.ResponseView;
import com.torberex.app.ui.store.DealsCutView;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.DialogUtil;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.AudioPlayerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TranslatePage extends FrameLayout implements iActionBar, iMainEvent.OnBackClickListener, iViewUpdate {

	private final String TAG = "TranslatePage";

	private LinearLayout fromLangPan;
	private LinearLayout toLangPan;
	private TextView fromTxt;
	private TextView fromLangTxt;
	private TextView toLangTxt;
	private EditText transEdit;
	private TextView controlTxt;
	private ImageView cutImg;
	private TextView getPoints;
	private TextView autoBtn;
	private TextView sendBtn;
	private ProgressBar loading;
	private ImageView fromArrow;
	private ImageView toArrow;
	private LinearLayout scrollPan;
	private LinearLayout moreTransPan;
	private ScrollView scrollView;
	/**
	 * feedType decides which source text is shown and which submit path runs; translateType,
	 * together with feedType, decides whether the language pickers open a dialog.
	 */
	private CodeBook.NEWSFEED feedType;
	private CodeBook.TRANSLATE_TYPE translateType;
	/**
	 * When true, submitTranslation edits the translation identified by thirdKey instead of
	 * creating one, and initToLanguage disables the target picker.
	 */
	private boolean edit = false;
	/**
	 * Id of the user's existing translation, taken from the tweet or from setTranslation; only
	 * used by the edit request.
	 */
	private long thirdKey;
	private Translation myTranslation;
	/**
	 * Template in which %%1 becomes the reward points and %%2 the hours, e.g. points 20 and hour
	 * 24 fill both numbers into the text.
	 */
	private String getPointsDesc;
	/**
	 * These defaults are overwritten from the feed's Reward in the first three constructors;
	 * initViews does not read the Reward, so that path keeps 20 and 24.
	 */
	private int points = 20;
	private int hour = 24;
	private boolean hideAutoBtn = false;
	private LinearLayout fromMultimedia;
	/**
	 * Looked up once at construction and returned unchanged by getPageName.
	 */
	private String pageName = AppGlobalContainer.getLangSet("translate");
	
	private NaviController navigation;
	private Context context;
	/**
	 * Model last passed to updateViews; initFromLanguage casts it to TrReceive or Content
	 * depending on feedType.
	 */
	private Object feedItem;
	/**
	 * Current source and target languages; the target id is what the submit requests send.
	 */
	private Language curFromLangItem;
	private Language curToLangItem;
	private TwFeedObManager feedObManager;

	private TweetDetailView snsDetailView;

	private Tweet tweet;
	private CommerceCut dealsCut;
	private DealsCutView dealsCutView;

	private Bitmap refBm;

	/**
	 * Languages that already have translations; the from dialog lists them in this order, so a
	 * dialog index is also an index into this list.
	 */
	private List<Language> fromLangItems;
	private List<Language> toLangItems;
	/**
	 * ResponseViews for other translations, shown or hidden together by updateResControlPan.
	 */
	private ArrayList<ResponseView> responseViews = new ArrayList<ResponseView> ();
	private AlertDialog.Builder fromLangDialog;
	private AlertDialog.Builder toLangDialog;

	/**
	 * Links captured from the source text by hideUrls; removeUrls strips them and
	 * requestSubmitTranslation appends them back to the submitted text.
	 */
	private URLSpan[] urlSpans;
	private boolean autoTranslate;

	/**
	 * Keys of the item and of its part (tweet, cut or product), passed to every request.
	 */
	private long id;
	private long subId;
	/**
	 * Notified with true after submitMyTranslation succeeds.
	 */
	private TrObManager obManager;
	private String completedMsg;
	/**
	 * Original language of a content cut; setToAttrs refuses it as a target. It stays -1 on the
	 * other paths.
	 */
	private int oriLangId = -1;
	/**
	 * Index into the content's cut list; only the constructor with a position sets it.
	 */
	private int cutPosition = -1;
	private MoreTransPage moreTransPage;
	private boolean isOpened = false;
	/**
	 * On the TrObManager path, selects editTranslation and moves the user's own response into the
	 * edit box.
	 */
	private boolean shudEdit;

	/**
	 * Source language is the tweet's from-language if its id is above 0, else its language item,
	 * else a new Language set to the original model. Target is langItem if its id is above 0, else
	 * the user's language.
	 */
	public TranslatePage(Context context, NaviController navigation, CodeBook.NEWSFEED feedType, CodeBook.TRANSLATE_TYPE transType,
			Tweet snsItem, TwFeedObManager tObManager, TweetView snsChildView, Language langItem, boolean edit, long notiID, boolean f) {

		super(context);

		this.context = context;
		this.navigation = navigation;
		this.feedType = feedType;
		this.translateType = transType;
		this.tweet = snsItem;
		this.feedObManager = tObManager;

		id = tweet.getTwitterId();
		subId = tweet.getTweetId();
		this.edit = edit;

		Reward reward = RewardsList.getReward(feedType.getCode());
		points = reward.getTrPoints();
		hour = reward.getHours();
		getPointsDesc = AppGlobalContainer.getLangSet("get_points_desc1");
		completedMsg = AppGlobalContainer.getLangSet("tr_completed");

		fromLangItems = tweet.getTranslatedLangItems();
		if (tweet.getFromLangItem() != null && tweet.getFromLangItem().getId() > 0) {
			curFromLangItem = tweet.getFromLangItem();
		} else {
			if (tweet.getLangItem() != null)
				curFromLangItem = tweet.getLangItem();
			else {
				curFromLangItem = new Language();
				curFromLangItem.setOriginalModel();
			}
		}		
		if (langItem != null && langItem.getId() > 0) {
			curToLangItem = langItem;
		} else {
			curToLangItem = UserProfileModel.getMyLanguage();
		}

		// When editing, the tweet must already hold the user's translation, since its id and model
		// are read here.
		if (edit) {
			thirdKey = tweet.getMyTranslation().getTredId();
			myTranslation = tweet.getMyTranslation();
		}

		// Runs last because setContent reads translateType, fromLangItems and both current
		// languages set above.
		start();
	}

	/**
	 * Only stores state, with blank Language placeholders for both languages; views stay null
	 * until start() is called, and setItemInfo supplies the item.
	 */
	public TranslatePage(Context context, NaviController navigation, CodeBook.NEWSFEED newsFeed, CodeBook.TRANSLATE_TYPE transType,
			TwFeedObManager feedManager, boolean edit, int notiID, MoreTransPage moreTransPage) {

		super(context);

		this.context = context;
		this.navigation = navigation;
		this.edit = edit;
		this.feedType = newsFeed;
		this.translateType = transType;
		this.moreTransPage = moreTransPage;
		this.feedObManager = feedManager;
		curFromLangItem = new Language();
		curToLangItem = new Language();

		Reward reward = RewardsList.getReward(feedType.getCode());
		points = reward.getTrPoints();
		hour = reward.getHours();
		getPointsDesc = AppGlobalContainer.getLangSet("get_points_desc1");
		completedMsg = AppGlobalContainer.getLangSet("tr_completed");

		if (translateType == CodeBook.TRANSLATE_TYPE.DEALS)
			hideAutoBtn = true;
	}

	/**
	 * Same as the constructor above but without a feed observer manager, so setMyFeedTrOnPage
	 * skips that notification.
	 */
	public TranslatePage(Context context, NaviController navigation, CodeBook.NEWSFEED newsFeed, CodeBook.TRANSLATE_TYPE transType,
			boolean edit, long notiID, MoreTransPage moreTransPage) {

		super(context);

		this.context = context;
		this.navigation = navigation;
		this.edit = edit;
		this.feedType = newsFeed;
		this.translateType = transType;
		this.moreTransPage = moreTransPage;
		curFromLangItem = new Language();
		curToLangItem = new Language();

		Reward reward = RewardsList.getReward(feedType.getCode());
		points = reward.getTrPoints();
		hour = reward.getHours();
		getPointsDesc = AppGlobalContainer.getLangSet("get_points_desc1");
		completedMsg = AppGlobalContainer.getLangSet("tr_completed");

		if (translateType == CodeBook.TRANSLATE_TYPE.DEALS)
			hideAutoBtn = true;
	}

	public TranslatePage(Context context, NaviController navigation, CodeBook.NEWSFEED newsFeed, TrObManager obManager, Object feedItem, boolean shudEdit, boolean autoTransBtnState)
	{
		super(context);
		initViews(context, navigation, newsFeed, obManager, feedItem, shudEdit, autoTransBtnState);
	}

	/**
	 * cutPosition is set before initViews because updateViews indexes the content's cut list with
	 * it.
	 */
	public TranslatePage(Context context, NaviController navigation, CodeBook.NEWSFEED newsFeed, TrObManager obManager, Object feedItem, boolean shudEdit, boolean autoTransBtnState, int position)
	{
		super(context);
		cutPosition = position;
		initViews(context, navigation, newsFeed, obManager, feedItem, shudEdit, autoTransBtnState);		
	}

	/**
	 * The ScrollView here is a local variable, so the scrollView field is not set. fromLangItems
	 * starts as an empty list so that updateViews can add to it.
	 */
	public void initViews(Context context, NaviController navigation, CodeBook.NEWSFEED newsFeed, TrObManager obManager, Object feedItem, boolean shudEdit, boolean autoTransBtnState)
	{
		this.context = context;
		this.navigation = navigation;
		this.obManager = obManager;
		this.feedType = newsFeed;
		this.feedItem = feedItem;
		this.shudEdit = shudEdit;
		this.autoTranslate = autoTransBtnState;

		completedMsg = AppGlobalContainer.getLangSet("tr_completed");
		fromLangItems = new ArrayList<Language>();

		setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setBackgroundResource(R.color.white);

		View rootView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.translate_page_layout, null, false);

		ScrollView scrollView = new ScrollView(context);
		scrollView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		scrollView.setDrawingCacheEnabled(false);
		scrollView.setAnimationCacheEnabled(false);
		scrollView.setDrawingCacheBackgroundColor(getResources().getColor(R.color.white));
		scrollView.addView(rootView);
		addView(scrollView);

		cutImg = (ImageView)rootView.findViewById(R.id.cutImg);
		scrollPan = (LinearLayout)rootView.findViewById(R.id.scroll_pan);

		fromLangPan = (LinearLayout)rootView.findViewById(R.id.fromLangPan);
		fromLangTxt = (TextView)rootView.findViewById(R.id.fromLangName);
		fromArrow = (ImageView)rootView.findViewById(R.id.from_arrow);

		toArrow = (ImageView)rootView.findViewById(R.id.to_arrow);
		toLangPan = (LinearLayout)rootView.findViewById(R.id.toLangPan);
		toLangTxt = (TextView)rootView.findViewById(R.id.toLangName);

		fromTxt = (TextView)rootView.findViewById(R.id.fromtxt);
		transEdit = (EditText)rootView.findViewById(R.id.editTrans);

		moreTransPan = (LinearLayout)rootView.findViewById(R.id.see_more_trans_pan);
		// Added before any ResponseView, so the toggle label sits above the response list.
		controlTxt = addResControlPanToMain();
		moreTransPan.addView(controlTxt);

		getPoints = (TextView)rootView.findViewById(R.id.transPoint);

		autoBtn = (TextView)rootView.findViewById(R.id.autoBtn);
		sendBtn = (TextView)rootView.findViewById(R.id.transOk);
		loading = (ProgressBar)rootView.findViewById(R.id.transPb);

		updateViews(feedItem);
	}

	/**
	 * For Content, reads the cut at cutPosition, takes its ids and original language as the source
	 * and the content's language as the target, then adds a hidden ResponseView per existing
	 * translation. For TrReceive, takes the request's id and languages and lists its responses.
	 * Common labels, listeners and the points text follow.
	 */
	@Override
	public void updateViews(Object model) {

		feedItem = model;

		if (feedItem instanceof Content) {

			ContentCut cutItem = (ContentCut)((Content)feedItem).getContentCutItems().get(cutPosition);
			ArrayList<Translation> resItems = cutItem.getTredTranslationItems();

			id = cutItem.getContentId();
			subId = cutItem.getId();
			fromLangItems.addAll(cutItem.getTredLangItems());

			if (CharUtil.isValidString(cutItem.getImageItem().getMediaUrl()))
				MediaFactory.loadImage(context, cutImg, cutItem.getImageItem().getMediaUrl(), true, false);
			id = cutItem.getContentId();
			subId = cutItem.getId();
			oriLangId = cutItem.getOrilangItem().getId();
			curFromLangItem = cutItem.getOrilangItem();
			curToLangItem = ((Content)feedItem).getLangItem();

			// fromLangItems now refers to the cut's own list, so from-dialog indexes map to the
			// cut's translated languages.
			fromLangItems = cutItem.getTredLangItems();
			// use the translation in language 17 as source when one exists
			if (curFromLangItem.getId() != 17 && fromLangItems.size() > 0) {
				for (int i=0; i<fromLangItems.size(); i++) {
					if (fromLangItems.get(i).getId() == 17) {
						// Builds a new Language holding only the id instead of reusing the list
						// entry.
						curFromLangItem = new Language(fromLangItems.get(i).getId());
						break;
					}
				}
			}

			for (int i=0, li=resItems.size(); i<li; i++) {

				TrResponse resItem = resItems.get(i);
				ResponseView resView = new ResponseView(getContext(), resItem);
				resView.updateViews(resItem);
				moreTransPan.addView(resView);
				responseViews.add(resView);
			}
			
		} else if (feedItem instanceof TrReceive) {

			TrReceive trItem = (TrReceive)feedItem;

			id = trItem.getRecvId();
			curFromLangItem = trItem.getFromLangItem();
			curToLangItem = trItem.getToLangItem();

			ArrayList<TrResponse> responseItems = trItem.getResItems();

			for (int i=0, li=responseItems.size(); i<li; i++) {

				TrResponse resItem = responseItems.get(i);

				// When editing, the user's own response goes into the edit box instead of the
				// list.
				if (shudEdit && resItem.isMyResponseItem()) {
					transEdit.setText(resItem.getContent());
				} else {
					ResponseView resView = new ResponseView(getContext(), resItem);
					resView.updateViews(resItem);
					moreTransPan.addView(resView);
					responseViews.add(resView);
				}

			}
		}

		initFromLanguage();
		initToLanguage();

		transEdit.setHint(AppGlobalContainer.getLangSet("input_tr"));

		sendBtn.setText(AppGlobalContainer.getLangSet("ok"));
		sendBtn.setOnClickListener(sendOnClickListener);
		// The auto-translate button is always hidden on this path.
		autoBtn.setVisibility(View.GONE);

		transEdit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				transEdit.requestFocus();
				InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
				if(imm != null)
					imm.showSoftInput(transEdit, 0);
			}
		});
		getPoints.setVisibility(View.GONE);

		// Runs after the response views are added so the count on the toggle label is current.
		updateResControlPan();
		
		// The points hint appears only for feeds other than CONTENT and TR_RECEIVE. On this path
		// it uses the defaults, e.g. 20 points and 24 hours.
		if (feedType != CodeBook.NEWSFEED.CONTENT && feedType != CodeBook.NEWSFEED.TR_RECEIVE){
			getPoints.setVisibility(View.VISIBLE);
			// The result is written back into getPointsDesc, so the placeholders are filled once
			// and later calls leave the text as it is.
			getPointsDesc = getPointsDesc.replace("%%1", String.valueOf(points));
			if (getPointsDesc.contains("%%2"))
				getPointsDesc = getPointsDesc.replace("%%2", String.valueOf(hour));
			getPoints.setText(getPointsDesc);

			requestLayout();
		}
	}

	/**
	 * Used for CONTENT and TR_RECEIVE. A string that fails CharUtil.isValidString only shows the
	 * input prompt. On success it closes the keyboard, hides the spinner, notifies obManager,
	 * shows the completed message and pops the page, also hiding the action bar for CONTENT.
	 */
	private void submitMyTranslation(String trContent) {

		if (!CharUtil.isValidString(trContent)) {
			Toast.makeText(context, AppGlobalContainer.getLangSet("input_tr"), Toast.LENGTH_SHORT).show();
			return;
		}

		Response.Listener<String> feedListener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				UIUtil.closeKeyBoard(getContext(), transEdit);
				loading.setVisibility(View.GONE);
				obManager.notifyObservers(true);
				Toast.makeText(context, completedMsg, Toast.LENGTH_SHORT).show();
				if (navigation != null) {
					navigation.pop();

					if (context instanceof ActionBarActivity && ((ActionBarActivity)context).getSupportActionBar() != null) {
						if (feedType == CodeBook.NEWSFEED.CONTENT)
							((ActionBarActivity)context).getSupportActionBar().hide();
					}
				}

			}
		};
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				loading.setVisibility(View.GONE);
				TorberexException e = new TorberexException(error);
				Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
			}
		};
		try {
			// The edit request sends only the id and text; a new translation also sends subId and
			// the target language id.
			if (shudEdit) {
				RequestController.editTranslation(context, feedListener, errorListener, feedType, id, trContent);
			}
			else {
				RequestController.submitTranslation(context, feedListener, errorListener, feedType , id, subId, curToLangItem.getId(), trContent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void reqUpdateModel() {

	}

	/**
	 * Builds the toggle label: full width, with a bottom margin and side padding of
	 * standard_padding, small font in the brand color. A click flips isOpened and redraws the
	 * panel.
	 */
	private TextView addResControlPanToMain() {
		TextView controlTxt = new TextView(getContext());
		controlTxt.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		((LinearLayout.LayoutParams)controlTxt.getLayoutParams()).setMargins(0, 0, 0, (int)getResources().getDimension(R.dimen.standard_padding));
		controlTxt.setPadding((int)getResources().getDimension(R.dimen.standard_padding), 0, (int)getResources().getDimension(R.dimen.standard_padding), 0);
		controlTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
		controlTxt.setTextColor(getResources().getColor(R.color.torberex));
		controlTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isOpened = !isOpened;
				updateResControlPan();
			}
		});		

		return controlTxt;
	}

	/**
	 * With no responses the panel is hidden. Otherwise, when open, the label is close_more_trans
	 * with %%1 replaced by the count. When closed, it is see_other_trans followed by the count in
	 * brackets, e.g. 3 responses give "... (3)". All response views are then shown or hidden
	 * together.
	 */
	private void updateResControlPan() {

		int size = responseViews.size();
		if (size <= 0)
			moreTransPan.setVisibility(View.GONE);
		else {

			moreTransPan.setVisibility(View.VISIBLE);

			if (isOpened) {
				String btnName = AppGlobalContainer.getLangSet("close_more_trans");	
				controlTxt.setText(btnName.replace("%%1", String.valueOf(size)));
			} else {
				String btnName = AppGlobalContainer.getLangSet("see_other_trans");
				controlTxt.setText(btnName + " (" + String.valueOf(size) + ")");
			}			

			for (ResponseView resView : responseViews) {
				if (isOpened) {					
					resView.setVisibility(View.VISIBLE);
				} else {					
					resView.setVisibility(View.GONE);
				}				
			}
		}
	}

	/**
	 * The context is cast to Activity to set SOFT_INPUT_ADJUST_PAN. setView must run before
	 * setContent, which uses the views it finds.
	 */
	public void start() {
		((Activity)context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setView();
		setContent();
	}

	/**
	 * For a social media tweet whose first media item is audio, adds an AudioPlayerView to the
	 * multimedia container; only the first item is checked.
	 */
	private void setContentView() {
		fromTxt = (TextView)findViewById(R.id.fromtxt);
		if (feedType == CodeBook.NEWSFEED.SOCIALMEDIA && tweet.getMediaItems().size() > 0) {

			MediaItem mediaItem = (MediaItem)tweet.getMediaItems().get(0);
			if (mediaItem.getMediaType() == MediaItem.MEDIA_TYPE.AUDIO) {
				fromMultimedia = (LinearLayout)findViewById(R.id.frommultimedia);				
				AudioPlayerView audioView = new AudioPlayerView(context, mediaItem.getMediaUrl());				
				fromMultimedia.addView(audioView);
			}
		}			
	}


	/**
	 * A click on the points hint focuses the edit box and asks for the soft keyboard.
	 */
	private void setContent() {
		sendBtn.setOnClickListener(sendOnClickListener);

		initFromLanguage();
		initToLanguage();

		getPoints.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				transEdit.requestFocus();
				InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
				if(imm != null) imm.showSoftInput(transEdit, 0);
			}
		});

		transEdit.setHint(AppGlobalContainer.getLangSet("input_tr"));
		transEdit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				transEdit.requestFocus();
				UIUtil.openKeyboard(context, transEdit);
			}
		});

		// Same one-time placeholder filling as in updateViews, using the Reward values read by the
		// constructor.
		getPointsDesc = getPointsDesc.replace("%%1", String.valueOf(points));
		if (getPointsDesc.contains("%%2"))
			getPointsDesc = getPointsDesc.replace("%%2", String.valueOf(hour));
		getPoints.setText(getPointsDesc);
	}

	/**
	 * The picker opens a dialog only for TWEET or DEALS translate types or the CONTENT feed. Names
	 * come from getLangItemById(id).getOrigin(). Otherwise the arrow is hidden and the panel gets
	 * no click listener. The source text is then chosen by feed type.
	 */
	private void initFromLanguage() {

		if (translateType == CodeBook.TRANSLATE_TYPE.TWEET ||
				translateType ==CodeBook.TRANSLATE_TYPE.DEALS ||
				feedType == CodeBook.NEWSFEED.CONTENT) {
			List<String> fromLanguageNames = new ArrayList<String>();

			for (Language lang : fromLangItems) {
				String langOrigin = AppGlobalContainer.getLangItemById(lang.getId()).getOrigin();
				fromLanguageNames.add(langOrigin);
			}

			// With no translated languages, the dialog shows a single "Original" entry; picking it
			// calls setFromAttrs(0), which does nothing on an empty list.
			if (fromLanguageNames.size() <= 0)
				fromLanguageNames.add("Original");

			fromLangDialog = new AlertDialog.Builder(context)
			.setItems(fromLanguageNames.toArray(new String[fromLanguageNames.size()]), FromDialogOnClickListener);
			fromLangPan.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					fromLangDialog.show();
				}
			});
		} else {
			fromArrow.setVisibility(View.GONE);
		}

		fromLangTxt.setText(AppGlobalContainer.getLangItemById(curFromLangItem.getId()).getOrigin());

		if (feedType == CodeBook.NEWSFEED.SOCIALMEDIA) {
			fromTxt.setText(tweet.getTranslatedContentIfExists());
		} else if (feedType == CodeBook.NEWSFEED.TR_RECEIVE) {
			fromTxt.setText(((TrReceive)feedItem).getContent());
		} else if (feedType == CodeBook.NEWSFEED.CONTENT) {
			// With translations, the text for curFromLangItem is fetched asynchronously; otherwise
			// the cut's original text is shown.
			if (fromLangItems.size() > 0)
				setFromText(curFromLangItem.getId());
			else {				
				fromTxt.setText(((ContentCut)((Content)feedItem).getContentCutItems().get(cutPosition)).getOriTxt());
			}
		} else if (feedType == CodeBook.NEWSFEED.DEALS) {
			// A deal's top content is shown directly when present; otherwise the text is fetched
			// for the current source language.
			if (dealsCut.getTopContent() != null) {
				fromTxt.setText(dealsCut.getTopContent());
			} else {
				setFromText(curFromLangItem.getId());
			}
		}
		// Applies to text set directly here; text fetched by setFromText runs hideUrls again when
		// it arrives.
		hideUrls();
	}

	/**
	 * getUrls returns spans only when fromTxt's text carries URLSpans. If any are found, each URL
	 * is stripped from the plain text and the result is set back. urlSpans is overwritten on every
	 * call, so it holds the links of the latest source text.
	 */
	private void hideUrls() {
		urlSpans = fromTxt.getUrls();
		if(urlSpans.length > 0) {
			urlSpans = fromTxt.getUrls();
			String removedText = removeUrls(fromTxt.getText().toString());
			fromTxt.setText(removedText);
		}
	}

	/**
	 * The target picker works only when not editing and under the same type condition as the
	 * source picker. It lists AppGlobalContainer.supportLangItems, so a dialog index is an index
	 * into toLangItems.
	 */
	private void initToLanguage() {

		if ((!edit) &&
				(translateType == CodeBook.TRANSLATE_TYPE.TWEET ||
				translateType == CodeBook.TRANSLATE_TYPE.DEALS ||
				feedType == CodeBook.NEWSFEED.CONTENT)) {
			toLangItems = AppGlobalContainer.supportLangItems;

			List<String> toLanguageNames = new ArrayList<String>();

			for (Language l : toLangItems)
				toLanguageNames.add(l.getOrigin());

			toLangDialog = new AlertDialog.Builder(getContext())
			.setItems(toLanguageNames.toArray(new String[toLanguageNames.size()]), ToDialogOnClickListener);
			toLangPan.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					toLangDialog.show();
				}
			});
		} else {
			toArrow.setVisibility(View.GONE);
		}

		toLangTxt.setText(AppGlobalContainer.getLangItemById(curToLangItem.getId()).getOrigin());
	}

	/**
	 * Through APIInfo.invokeLater, requestData fetches the translations of this item in the given
	 * language and setData shows the first one. A null or empty result leaves the current text.
	 */
	private void setFromText(final int languageID) {
		APIInfo.invokeLater(new APIInfo.EasyHandler(context) {			
			@Override
			public Object requestData() throws Exception {
				return RequestController.getTranslationsList(feedType, id, subId, languageID);
			}

			@Override
			public void setData(Object item) {
				@SuppressWarnings("unchecked")
				List<Translation> translationsList = (List<Translation>)item;
				if (translationsList != null && translationsList.size() > 0) {
					String content = translationsList.get(0).getContent();
					fromTxt.setText(content);
					hideUrls();
				}
			}
		});
	}

	/**
	 * which is the from-dialog index. For social media, index 0 shows the tweet's own content with
	 * no request; e.g. index 2 fetches text in fromLangItems.get(2)'s language.
	 */
	private void setFromAttrs(int which) {

		if (fromLangItems != null && fromLangItems.size() > 0) {
			curFromLangItem = fromLangItems.get(which);
			fromLangTxt.setText(AppGlobalContainer.getLangItemById(curFromLangItem.getId()).getOrigin());
			if (feedType == CodeBook.NEWSFEED.SOCIALMEDIA && which <= 0) {
				fromTxt.setText(tweet.getContent());
				hideUrls();
			} else {
				setFromText(curFromLangItem.getId());
			}
		}
	}

	private DialogInterface.OnClickListener FromDialogOnClickListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			setFromAttrs(which);
		}
	};

	/**
	 * Inflates with attachToRoot true, so the findViewById calls on this view below find the
	 * layout's children.
	 */
	private void setView() {
		((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.translate_page_layout, this, true);

		fromLangPan = (LinearLayout)findViewById(R.id.fromLangPan);
		fromLangTxt = (TextView)findViewById(R.id.fromLangName);

		setContentView();

		fromArrow = (ImageView)findViewById(R.id.from_arrow);

		toArrow = (ImageView)findViewById(R.id.to_arrow);
		toLangPan = (LinearLayout)findViewById(R.id.toLangPan);
		toLangTxt = (TextView)findViewById(R.id.toLangName);

		transEdit = (EditText)findViewById(R.id.editTrans);

		getPoints = (TextView)findViewById(R.id.transPoint);

		autoBtn = (TextView)findViewById(R.id.autoBtn);
		autoBtn.setVisibility(View.GONE);

		sendBtn = (TextView)findViewById(R.id.transOk);
		sendBtn.setText(AppGlobalContainer.getLangSet("ok"));

		loading = (ProgressBar)findViewById(R.id.transPb);

	}

	/**
	 * Picking the original language shows not_tran_ori and keeps the previous target, e.g.
	 * oriLangId 5 and a choice with id 5 change nothing.
	 */
	private void setToAttrs(int which) {
		if (toLangItems != null && toLangItems.size() > 0) {
			if (toLangItems.get(which).getId() == oriLangId) {
				Toast.makeText(context, AppGlobalContainer.getLangSet("not_tran_ori"), Toast.LENGTH_SHORT).show();
				return;
			} else {
				curToLangItem = toLangItems.get(which);
			}
			toLangTxt.setText(AppGlobalContainer.getLangItemById(curToLangItem.getId()).getOrigin());
		}
	}	

	/**
	 * CONTENT and TR_RECEIVE send the raw editor text to submitMyTranslation; the other feeds go
	 * through the trim, URL append and progress handling of requestSubmitTranslation.
	 */
	private OnClickListener sendOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {

			if (feedType == CodeBook.NEWSFEED.CONTENT || feedType == CodeBook.NEWSFEED.TR_RECEIVE) {
				String trContent = transEdit.getText().toString();
				submitMyTranslation(trContent);
				return;
			}

			requestSubmitTranslation();
		}
	};

	private DialogInterface.OnClickListener ToDialogOnClickListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			setToAttrs(which);
		}
	};

	/**
	 * Trimmed text of one character or less is rejected, e.g. " a " trims to "a". The keyboard is
	 * hidden and the inputs disabled; only the error path re-enables them.
	 */
	private void requestSubmitTranslation() {

		String text = transEdit.getText().toString().trim();

		if (text.length() <= 1) {
			Toast.makeText(context, AppGlobalContainer.getLangSet("input_tr"), Toast.LENGTH_SHORT).show();
			transEdit.requestFocus();
			return;
		}

		InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(transEdit.getWindowToken(), 0);

		if (autoBtn.getVisibility() == View.VISIBLE)
			autoBtn.setEnabled(false); 
		transEdit.setEnabled(false);
		
		// Each captured link is appended after a space, e.g. "hello" with one link becomes "hello
		// <url>".
		if (urlSpans != null) {
			for (URLSpan span : urlSpans)
				text += " " + span.getURL();
		}
		final String submitText = text;

		setProgress(true);
		submitTranslation(submitText);
	}


	/**
	 * On success, parses the JSON body into a new Translation keyed by feedType, id and subId,
	 * pops the page, shows the completed message and writes the result back through
	 * setMyFeedTrOnPage. On error, hides the spinner, re-enables input, shows the error and logs
	 * its code.
	 */
	private void submitTranslation(final String submitText) {

		Response.Listener<String> feedListener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					setProgress(false);
					JSONObject jsObject = new JSONObject(response);
					myTranslation = new Translation(feedType, id, subId);
					myTranslation.setModel(jsObject);
					if (navigation != null) {
						navigation.pop();

						if (context instanceof ActionBarActivity && ((ActionBarActivity)context).getSupportActionBar() != null) {
							if (feedType == CodeBook.NEWSFEED.CONTENT)
								((ActionBarActivity)context).getSupportActionBar().hide();
						}
					}

					Toast.makeText(context, completedMsg, Toast.LENGTH_SHORT).show();

					setMyFeedTrOnPage();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				setProgress(false);
				enableTranslate();
				TorberexException e = new TorberexException(error);
				Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
				Log.e(TAG, "error : " + e.getCode() + " , " + e.getMessage());
			}
		};
		try {
			// Editing sends thirdKey to identify the existing translation; a new one sends the
			// target language id.
			if (edit)
				RequestController.editTranslation(context, feedListener, errorListener, feedType, id, subId, thirdKey, submitText);
			else
				RequestController.submitTranslation(context, feedListener, errorListener, feedType, id, subId, curToLangItem.getId(), submitText);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Re-enables the auto button under the same visibility check used when it was disabled.
	 */
	private void enableTranslate() {
		if (autoBtn.getVisibility() == View.VISIBLE)
			autoBtn.setEnabled(true);
		transEdit.setEnabled(true);
	}

	/**
	 * Writes the saved translation back into the in-memory tweet or deal. The target language is
	 * added to its translated languages and becomes its current language, observers or the deal
	 * view are told, and moreTransPage is rebuilt. Other feed types are left untouched.
	 */
	private void setMyFeedTrOnPage() {
		if (feedType == CodeBook.NEWSFEED.SOCIALMEDIA) {
			tweet.setMyTranslation(myTranslation);
			tweet.addTredLanguage(curToLangItem);
			tweet.setLangItem(curToLangItem);
			if (feedObManager != null)
				feedObManager.notifyObservers(curToLangItem.getId());
			if (moreTransPage != null)
				moreTransPage.resetMoreTransPage(tweet);
		} else if (feedType == CodeBook.NEWSFEED.DEALS) {
			dealsCut.setMyTranslation(myTranslation);
			dealsCut.addTranslatedLanguage(curToLangItem);
			dealsCut.setLanguage(curToLangItem);
			if (dealsCutView != null)
				dealsCutView.setUserTrans(curToLangItem.getId(), myTranslation);
			if (moreTransPage != null)
				moreTransPage.resetMoreTransPage(dealsCut);
		}
	}

	/**
	 * Clears the editor and shows the spinner, then fetches a machine translation into the target
	 * language. Captured URLs are stripped before the text goes into the editor, and endData hides
	 * the spinner and shows any error.
	 */
	private void getMachineTranslation() {
		transEdit.setText("");
		setProgress(true);
		APIInfo.invokeLater(new APIInfo.Handler() {
			@Override
			public Object requestData() throws Exception {
				return RequestController.getMachineTranslation(feedType, id, subId, curToLangItem.getId());
			}

			@Override
			public void setData(Object item) {
				String translated = (String)item;
				translated = removeUrls(translated);
				transEdit.setText(translated);
			}

			@Override
			public void endData(Throwable e) {
				setProgress(false);
				if (e != null)
					Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void setProgress(boolean isVisible) {
		if (isVisible) {
			loading.setVisibility(View.VISIBLE);
		} else {
			loading.setVisibility(View.GONE);
		}
	}

	/**
	 * Removes every occurrence of each captured URL, e.g. "see <url> now" becomes "see  now".
	 * urlSpans must already have been filled by hideUrls.
	 */
	private String removeUrls(String input) {
		String result = input;
		for(URLSpan span : urlSpans) {
			if(result.contains(span.getURL().toString())) {
				result = result.replace(span.getURL(), "");
			}
		}
		return result;
	}

	/**
	 * Supplies the item for the constructors that take no tweet. For social media, the source is
	 * the tweet's language or the placeholder set to the original model, and the target is the
	 * user's language. For deals, the source is the cut's language, else its first translated
	 * language, else the original model. setContent reads the tweet or dealsCut set here.
	 */
	public void setItemInfo(Object feedItem1, View feedView, View detailFeedView) {

		switch (feedType) {
		case SOCIALMEDIA:
			tweet = (Tweet)feedItem1;
			if (tweet.getLangItem() != null) {
				curFromLangItem = tweet.getLangItem();
			} else {
				curFromLangItem.setOriginalModel();
			}
			curToLangItem = UserProfileModel.getMyLanguage();
			fromLangItems = tweet.getTranslatedLangItems();
			id = tweet.getTwitterId();
			subId = tweet.getTweetId();

			if (detailFeedView != null) {
				snsDetailView = (TweetDetailView)detailFeedView;
			}
			break;

		case DEALS:
			dealsCut = (CommerceCut)feedItem1;
			dealsCutView = (DealsCutView)feedView;
			if (dealsCut.getLanguage() != null) {
				curFromLangItem = dealsCut.getLanguage();
			} else if (dealsCut.getTranslatedLanguagesList().size() > 0) {
				curFromLangItem = (Language)dealsCut.getTranslatedLanguagesList().get(0);
			} else {
				curFromLangItem = new Language();
				curFromLangItem.setOriginalModel();
			}
			curToLangItem = UserProfileModel.getMyLanguage();
			fromLangItems = dealsCut.getTranslatedLanguagesList();
			id = dealsCut.getProductId();
			subId = dealsCut.getCutId();
			break;

		default:
			break;
		}
	}

	/**
	 * Replaces the list behind the from dialog; it takes effect the next time initFromLanguage
	 * builds the dialog.
	 */
	public void setTranslatedLanguagesList(List<Language> langItems) {
		fromLangItems = langItems;
	}

	/**
	 * Loads an existing translation: the target becomes its language and thirdKey its id. The
	 * editor shows its text with captured URLs removed, the source resets to the first from
	 * language and the target picker is rebuilt. The edit flag is not changed here.
	 */
	public void setTranslation(Translation translation) {
		curToLangItem = translation.getLangItem();
		myTranslation = translation;
		thirdKey = myTranslation.getTredId();
		transEdit.setText(removeUrls(myTranslation.getContent()));
		setFromAttrs(0);
		initToLanguage();
	}

	@Override
	public String getPageName() {
		return pageName;
	}

	/**
	 * Back is ignored here for CONTENT. A non-blank editor asks through DialogUtil before leaving;
	 * otherwise the page is popped.
	 */
	@Override
	public void onBackClick() {
		if (feedType == CodeBook.NEWSFEED.CONTENT) return;
		if (transEdit.getText().toString().trim().length() > 0)
			DialogUtil.showCancelInputDialog((Activity)context, navigation);
		else if (navigation != null)
			navigation.pop();
	}
}
