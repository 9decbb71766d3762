/*
 * Shows one content cut in a pager-style fragment: the image (or an animated GIF in a web view), a
 * source line at the top, and a bottom panel with the first translation that can expand to list
 * every translation. onCreate takes the item from DataCache by the position argument, and
 * onCreateView builds the whole view tree in code. updateModelViews fills the views and resets the
 * panel to collapsed. Taps on the translation panel toggle isMorePressed through
 * onClickedMoreTrans, which either shows already-loaded translations or fetches them with
 * ContentController before showMoreTrans appends one view per extra translation. removeTransPan
 * undoes that by trimming transPan back to its first child.
 */
package com.torberex.app.ui.content;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.api.APIController;
import com.torberex.app.api.ContentController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.model.ContentCut;
import com.torberex.app.model.FeedTranslation;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.ui.common.media.MediaFactory;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.GifWebView;
import com.torberex.app.widgets.MaxHeightScrollView;

import java.util.ArrayList;

import org.json.JSONObject;

public class ContentCutFragment extends AbsFragment<ContentCut> {
	private static final String TAG = ContentCutFragment.class.getSimpleName();

	/**
	 * View id given to the arrow so moreTxt can be laid out RIGHT_OF it inside morePan.
	 */
	private static final int MORE_ALLOW_ID = 1;

	private static final int ROTATE_DURATION = 300;

	private static final String POSITION = "position";
	private static final String LANG_ID = "lang_id";
	private int position = 0;

	private ContentActionListener listnner;

	private FrameLayout cutImgPan;
	private View back;
	private LinearLayout transPan;

	private TextView refTxt;
	private RelativeLayout morePan;
	private ImageView allowUp;
	private TextView moreTxt;
	/**
	 * True while the extra translations are expanded or being fetched; it decides whether the next
	 * tap on transPan opens or closes the list.
	 */
	private boolean isMorePressed;

	private ContentResponseView responseView;

	private Context context;

	private GifWebView webView;
	
	/**
	 * Target language for translations and for the no-translation message; replaced by the LANG_ID
	 * argument when arguments are present.
	 */
	private int langId = UserProfileModel.DEFAULT_LANG_ID;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			position = getArguments().getInt(POSITION);
			// The cache must hold an item at this position, because the next line dereferences it
			// without a null check.
			feedItem = (BaseFeedItem) DataCache.getInstance().get(position);
			id = feedItem.getId();
			subId = feedItem.getSubId();
			langId = getArguments().getInt(LANG_ID);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Views are built with the application context, not the activity; only the GIF web view
		// and the extra translation views use getActivity().
		return this.initView(getActivity().getApplicationContext());
	}
	
	private View initView(Context context) {
		this.context = context;

		FrameLayout mainPan = new FrameLayout(context);
		mainPan.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));

		cutImgPan = new FrameLayout(context);
		cutImgPan.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		((FrameLayout.LayoutParams) cutImgPan.getLayoutParams()).gravity = Gravity.CENTER;
		cutImgPan.setForegroundGravity(Gravity.CENTER);
		mainPan.addView(cutImgPan);

		back = new View(context);
		back.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, 
				FrameLayout.LayoutParams.MATCH_PARENT));
		// Full-screen shade from transparent to black, centred at 0.15 of the height, that darkens
		// the image while several translations are expanded; showMoreTrans shows it and the
		// collapse paths hide it.
		GradientDrawable backGradient = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM, 
				new int[] {Color.TRANSPARENT, Color.BLACK});
		backGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		backGradient.setGradientCenter(0, 0.15f);
		back.setBackgroundDrawable(backGradient);
		back.setVisibility(View.GONE);
		mainPan.addView(back);

		// The scroll view holds the bottom panel and is pinned to the bottom of mainPan, so long
		// translation lists scroll instead of covering the screen.
		ScrollView scrollView = new MaxHeightScrollView(context);
		FrameLayout.LayoutParams transParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		transParams.gravity = Gravity.BOTTOM;
		scrollView.setLayoutParams(transParams);

		LinearLayout bottomPan = new LinearLayout(context);
		bottomPan.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		bottomPan.setOrientation(LinearLayout.VERTICAL);
		bottomPan.setGravity(Gravity.CENTER);
		bottomPan.bringToFront();
		((LinearLayout.LayoutParams) bottomPan.getLayoutParams()).gravity = Gravity.BOTTOM;
		// A tap anywhere on the bottom panel is reported to the listener as MORE_TRANSLATE with 0;
		// transPan gets its own toggle listener only when there is more than one translation.
		bottomPan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listnner != null) {
					listnner.buttonClick(ContentActionListener.CLICK_MODE.MORE_TRANSLATE, 0);
				}
			}
		});
		scrollView.addView(bottomPan);
		
		// Empty strip one basic_inner_padding tall that spaces the arrow row from the top of the
		// gradient.
		LinearLayout topEmpty = new LinearLayout(context);
		topEmpty.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				(int)getResources().getDimension(R.dimen.basic_inner_padding)));
		topEmpty.setOrientation(LinearLayout.VERTICAL);
		bottomPan.addView(topEmpty);

		morePan = new RelativeLayout(context);
		morePan.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
		bottomPan.addView(morePan);

		allowUp = new ImageView(context);
		allowUp.setLayoutParams(new RelativeLayout.LayoutParams(
				UIUtil.getDpToPix(context, 12), UIUtil.getDpToPix(context, 12)));
		((RelativeLayout.LayoutParams) allowUp.getLayoutParams())
				.addRule(RelativeLayout.CENTER_HORIZONTAL);
		allowUp.setImageResource(R.drawable.ic_open);
		allowUp.setId(MORE_ALLOW_ID);
		morePan.addView(allowUp);

		moreTxt = new TextView(context);
		moreTxt.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
		((RelativeLayout.LayoutParams) moreTxt.getLayoutParams())
				.addRule(RelativeLayout.RIGHT_OF, allowUp.getId());
		((RelativeLayout.LayoutParams) moreTxt.getLayoutParams()).leftMargin = UIUtil.getDpToPix(
				context, 5);
		moreTxt.setTextColor(getResources().getColor(R.color.gray_pressed));
		moreTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP,10f);
		morePan.addView(moreTxt);

		transPan = new LinearLayout(context);
		transPan.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		transPan.setOrientation(LinearLayout.VERTICAL);
		transPan.setGravity(Gravity.CENTER);
		bottomPan.addView(transPan);

		responseView = new ContentResponseView(context);
		responseView.setLikeVisibility(View.VISIBLE);
		// The main responseView is always child 0 of transPan; removeTransPan relies on this and
		// removes only the children after it.
		transPan.addView(responseView);
		mainPan.addView(scrollView);
		
		// Gradient from gradient_strong at the bottom to transparent, centred halfway, so the
		// translation text stays readable over the image.
		GradientDrawable bottomGradient = new GradientDrawable(
				GradientDrawable.Orientation.BOTTOM_TOP, 
				new int[] {
						getResources().getColor(R.color.gradient_strong),
						getResources().getColor(R.color.transparent)});
		bottomGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		bottomGradient.setGradientCenter(0, 0.5f);
		scrollView.setBackgroundDrawable(bottomGradient);
		
		FrameLayout.LayoutParams refParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		refParams.gravity = Gravity.TOP | Gravity.LEFT;
		refTxt = makeSmallTextView(context);
		refTxt.setLayoutParams(refParams);
		// Added last so the source line is drawn above the image, shade and panel at the top-left
		// corner.
		mainPan.addView(refTxt);

		return mainPan;
	}

	private TextView makeSmallTextView(Context context) {
		// Left padding is half of standard_padding and right padding is the full value; the single
		// line is cut with an ellipsis at the end.
		int INNER_PADDING = context.getResources().getDimensionPixelSize(
				R.dimen.standard_padding);

		TextView tv = new TextView(context);
		tv.setPadding(INNER_PADDING / 2, 0, INNER_PADDING, 0);
		tv.setTextColor(getResources().getColor(R.color.white_low_alpha));
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimension(R.dimen.font_micro));
		tv.setEllipsize(TextUtils.TruncateAt.END);
		tv.setSingleLine();
		return tv;
	}

	@Override
	public String getTitle() {
		return null;
	}
	
	@Override
	protected String getScreenName() {
		return null;
	}

	public void setOnContentDetailListenner(ContentActionListener listnner) {
		this.listnner = listnner;
	}

	public int getPosition() {
		return position;
	}

	@Override
	public void updateModelViews(ContentCut model) {
		try {
			responseView.setData(feedItem.getContentId(), feedItem.getId());
			// The image is added only while the container is empty, so repeated calls reuse the
			// first image instead of stacking new ones.
			if(cutImgPan.getChildCount() == 0) {
				// A URL ending in "gif" goes to a GifWebView that animates; every other URL gets
				// the static view from MediaFactory.
				if(feedItem.getImageItem().getMediaUrl().endsWith("gif")) {
					cutImgPan.addView(initWebView(feedItem.getImageItem().getMediaUrl()));
				}else{
					FrameLayout cutImgView = 
							MediaFactory.createImageView(
									context, 
									feedItem.getImageItem(), 
									true,
									false);
					((FrameLayout.LayoutParams)cutImgView.getLayoutParams()).gravity = Gravity.CENTER_VERTICAL;
					cutImgPan.addView(cutImgView);
				}
			}
			
			// Reads as the localized "source" label, then " : ", then the item's reference, or the
			// API domain when the reference is empty.
			refTxt.setText(
					AppGlobalContainer.getLangSet("source") 
					+ " : " 
					+ (feedItem.getRef().length() > 0 ? feedItem.getRef() : APIController.getDomain()));
			refTxt.bringToFront();

			// Each refresh collapses the panel: extra translations removed, shade hidden, toggle
			// flag cleared and arrow row hidden until setTranslationToView shows it again.
			removeTransPan();
			back.setVisibility(View.GONE);
			isMorePressed = false;
			morePan.setVisibility(View.GONE);
			allowUp.setVisibility(View.INVISIBLE);
			if(feedItem.isNoText()) {
				return;
			}
			// Any translation count above zero goes to setTranslationToView whether or not
			// original text exists; with no translations, valid original text is shown before the
			// no-translation message, otherwise the message alone.
			if(CharUtil.isValidString(feedItem.getOriTxt()) && feedItem.getTredCounts() > 0) {
				setTranslationToView();
			}else if(CharUtil.isValidString(feedItem.getOriTxt()) && feedItem.getTredCounts() <= 0) {
				responseView.updateViews(feedItem.getOriTxt());
				setNoTransMsg();
			}else if(!CharUtil.isValidString(feedItem.getOriTxt()) && feedItem.getTredCounts() > 0) {
				setTranslationToView();
			}else if(!CharUtil.isValidString(feedItem.getOriTxt()) && feedItem.getTredCounts() <= 0) {
				setNoTransMsg();
			}
		}catch (Exception e) {
			LogUtil.e(TAG, e);
		}
	}

	private void setTranslationToView() {

		// The arrow row and toggle appear only with two or more translations; for example, a count
		// of 3 shows "(3)" with the arrow.
		if (feedItem.getTredCounts() > 1) {
			// morePan sits inside a LinearLayout, so its params are replaced with LinearLayout
			// params instead of the RelativeLayout params set in initView.
			morePan.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			moreTxt.setText("(" + feedItem.getTredCounts() + ")");
			allowUp.setVisibility(View.VISIBLE);
			morePan.setVisibility(View.VISIBLE);
			transPan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onClickedMoreTrans(!isMorePressed);
				}
			});
		} else {
			moreTxt.setText("");
			allowUp.setVisibility(View.INVISIBLE);
			morePan.setVisibility(View.GONE);
		}
		// The first loaded translation fills the main view; this needs at least one loaded item,
		// or get(0) throws into the caller's catch.
		responseView
				.updateViews(((ContentCut) feedItem).getTredFeedTranslationItems()
						.get(0));

	}
	
	/**
	 * No message is shown when the original language is unknown or already equals the target
	 * language, because nothing needs translating then.
	 */
	private void setNoTransMsg() {
		if(feedItem.getOrilangItem() == null) {
			return;
		}
		if(feedItem.getOrilangItem().getId() == langId) {
			return;
		}
		responseView.showNoTransMsg(AppGlobalContainer.getLangItemById(langId));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Destroys the GIF web view; when none was created, the null dereference inside finalize
		// is caught and ignored.
		this.finalize();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pausing and resuming the web view follows the fragment lifecycle so the GIF does not
		// keep running off screen.
		if (webView != null)
			webView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (webView != null)
			webView.onResume();
	}

	@Override
	public void finalize() {
		try {
			webView.destroy();
			webView.freeMemory();
			webView.destroyDrawingCache();
		}catch(Exception e) {}
	}
	
	public WebView initWebView(String url) {
		FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		imgParams.gravity = Gravity.CENTER;
		
		// Stored in the field so onPause, onResume and finalize can reach the same instance.
		webView = new GifWebView(getActivity()) {
			@Override
			protected void finalize() throws Throwable {
				super.finalize();
			}
		};
		webView.setLayoutParams(imgParams);
		webView.setBackgroundColor(0x00000000);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setScrollbarFadingEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		
		WebSettings settings = webView.getSettings();
		settings.setLoadsImagesAutomatically(true);
		// Overview mode, a wide viewport and single-column layout fit the GIF to the view width;
		// the transparent background lets the panel's gradient show through.
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		
		webView.setGifAssetPath(url);
		return webView;
	}

	@Override
	public void reqUpdateModel() {}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {}

	public void onClickedMoreTrans(boolean isPressed) {
		isMorePressed = isPressed;
		// Opening loads or shows the extra translations; closing removes them and rotates the
		// arrow from 180 back to 0 degrees over 300 ms.
		if (isPressed) {
			reqGetContentCutItem();
		} else {
			removeTransPan();
			if (allowUp.getVisibility() == View.VISIBLE) {
				RotateAnimation rotation = new RotateAnimation(180, 0,
						Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				rotation.setDuration(ROTATE_DURATION);
				// Fill-after keeps the arrow at its final angle once the animation ends.
				rotation.setFillAfter(true);
				allowUp.startAnimation(rotation);
				back.setVisibility(View.GONE);
			}
		}
	}

	public void removeTransPan() {
		if (transPan != null && transPan.getChildCount() > 0) {
			back.setVisibility(View.GONE);
			if (allowUp.getVisibility() == View.VISIBLE) {
				allowUp.clearAnimation();
			}
			int li = 0;
			// Walks from the last child down to index 1 and keeps index 0, the main responseView;
			// for example, three translations leave five children, and indices 4 to 1 are removed.
			for (int i = transPan.getChildCount() - 1; i > li; i--) {
				transPan.removeViewAt(i);
			}
			if(responseView != null) {
				responseView.setLikeVisibility(View.GONE);
			}
		}
	}

	private void reqGetContentCutItem() {
		if (feedItem != null) {
			// When every counted translation is already loaded, the list is shown without a
			// request; otherwise the full item is fetched for langId.
			if (feedItem.getTredCounts() == 
					((ContentCut) feedItem).getTredFeedTranslationItems()
							.size()) {
				showMoreTrans();
			} else {
				FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						((ContentCut) feedItem).setModel(response);
						ArrayList<FeedTranslation> tredFeedTranslationItems =
								((ContentCut) feedItem).getTredFeedTranslationItems();
						if(tredFeedTranslationItems.size() > 0) {
							responseView.updateViews(tredFeedTranslationItems
									.get(0));
						}
						showMoreTrans();
					}
				};
				
				// On error the panel stays collapsed and isMorePressed is reset, so the next tap
				// tries again.
				FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
					@Override
					public void onError(TorberexException exception) {
						isMorePressed = false;
						LogUtil.e(TAG, exception);
					}
				};
				
				ContentController.getContentCut(getActivity(), 
						listener, 
						errorListener, 
						feedItem.getContentId(), 
						feedItem.getSubId(), langId);
			}
		}
	}

	private void showMoreTrans() {
		int size = ((ContentCut) feedItem).getTredFeedTranslationItems().size(); 
		// The activity check skips the build when the response arrives after the fragment has
		// detached.
		if (size > 0 && getActivity() != null) {
			int INNER_HALF_PADDING = getResources().getDimensionPixelSize(
					R.dimen.standard_half_padding);

			// One 1-pixel divider layout, with half-padding side margins, is shared by every
			// border added below.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							1));
			params.setMargins(
					INNER_HALF_PADDING, 
					0, 
					INNER_HALF_PADDING, 
					0);

			// get individual trans card
			for (int i = 1; i < size; i++) {
				LinearLayout border = new LinearLayout(getActivity());
				border.setLayoutParams(params);
				border.setBackgroundColor(
						getResources().getColor(R.color.gray_pressed));
				transPan.addView(border);
				
				ContentResponseView responseView = 
						new ContentResponseView(
								getActivity(), 
								feedItem.getContentId(), 
								feedItem.getId());
				responseView.setVisibility(View.VISIBLE);
				responseView
						.updateViews(((ContentCut) feedItem)
								.getTredFeedTranslationItems().get(i));
				transPan.addView(responseView);
			}

			if(this.responseView != null) {
				this.responseView.setLikeVisibility(View.VISIBLE);
			}
			
			if (allowUp.getVisibility() == View.VISIBLE) {
				RotateAnimation rotation = new RotateAnimation(0, 180,
						Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				rotation.setDuration(ROTATE_DURATION);
				rotation.setFillAfter(true);
				allowUp.startAnimation(rotation);
			}
			// The shade appears only when there is more than one translation in the list.
			if (size > 1) {
				back.setVisibility(View.VISIBLE);
			}
		}
	}

}
