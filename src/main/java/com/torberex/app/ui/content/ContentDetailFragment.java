/*
 * Shows one content item as a horizontally swiped pager of pages over a dimmed curator background
 * image, with a bottom action bar whose buttons change with the current page. onCreate reads the
 * id, gallery flag, facade title and language from the arguments, and takes a recommendation list
 * from DataCache. onActivityCreated requests the content in the chosen language and hands the
 * result to the inherited updateViews. updateModelViews then refreshes the counters and the
 * adapter. Page selection calls onPageChanged, which maps the pager position to a PAGE_TYPE, and
 * changePageType shows or hides the bar's buttons. Like, comment, translate and language actions
 * all end by refreshing through updateViews.
 */
package com.torberex.app.ui.content;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ShareEvent;
import com.torberex.app.R;
import com.torberex.app.adapter.ContentPagerAdapter;
import com.torberex.app.api.APIController;
import com.torberex.app.api.ContentController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Content;
import com.torberex.app.model.ContentCut;
import com.torberex.app.model.GalleryNode;
import com.torberex.app.model.Language;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.ui.common.media.MediaFactory;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.util.ViewPagerCustomDuration;
import com.torberex.app.widgets.AbsCustomBtn;
import com.torberex.app.widgets.DialogFactory;

import java.util.ArrayList;

import org.json.JSONObject;

public class ContentDetailFragment extends AbsFragment<Content> {
	private static final String TAG = ContentDetailFragment.class.getSimpleName();

	/**
	 * Bundle keys. The content id uses the literal "id" instead, which newInstance, onCreate,
	 * onSaveInstanceState and onActivityCreated must all match.
	 */
	private static final String OPEN_GALLERY_KEY = "open_gallery_key";
	public static final String FACADE_TITLE_KEY = "facade_title_key";
	public static final String LANG_ID_KEY = "lang_id" ;

	/**
	 * -1 means no content was given; onCreate asks navigation to remove the fragment while the id
	 * is still negative.
	 */
	private long contentId = -1;
	/**
	 * In gallery mode there is no curator page at position 0, so a cut's index equals its pager
	 * position; otherwise the cut index is the position minus 1.
	 */
	private boolean isGalleryContent;
	/**
	 * Taken from DataCache in onCreate and passed unchanged to the pager adapter.
	 */
	private ArrayList<GalleryNode> recoContentItems;
	private String facadeTitle;
	/**
	 * Language of every content request made by reqUpdateModel; the language dialog changes it and
	 * updates the menu title.
	 */
	private int curLangId;

	// Component
	private LinearLayout bottomPan;
	private ViewPagerCustomDuration pager;
	private ContentPagerAdapter adapter;
	private ImageView bgImg;
	private ProgressBar loading;

	private MenuItem langMenuItem;

	private AbsCustomBtn likeBtn;
	private AbsCustomBtn viewBtn;
	private AbsCustomBtn commentBtn;
	private AbsCustomBtn pageNumTxt;
	private AbsCustomBtn transBtn;

	/**
	 * One listener is given to the pager adapter so child pages can send their actions back here.
	 * NEXT moves one page forward. CURATOR_PAGE puts its data in DataCache before opening the
	 * curator fragment, which is how that fragment receives it.
	 */
	private ContentActionListener childClickListener = new ContentActionListener() {
		@Override
		public void buttonClick(CLICK_MODE type, Object data) {
			if (type == CLICK_MODE.CHANGE_LANG) {
				reqContentItem((Integer) data);
			} else if (type == CLICK_MODE.NEXT) {
				pager.setCurrentItem(pager.getCurrentItem() + 1);
			} else if (type == CLICK_MODE.SHARE) {
				shareFeed((Content) feedItem);
			} else if (type == CLICK_MODE.COMMENT) {
				openCommentPage();
			} else if (type == CLICK_MODE.LIKE) {
				likeBtnClick();
			} else if (type == CLICK_MODE.CURATOR_PAGE) {
				DataCache.getInstance().put(data);
				NaviUtil.addFragment(getActivity(), new CuratorPageFragment());
			}
		}

		@Override
		public void onError() {
		}
	};

	/**
	 * Not a gallery, no facade title, and the user's own language id.
	 */
	public static ContentDetailFragment newInstance(long id) {
		return newInstance(id, false, null, UserProfileModel.getMyLangId());
	}

	public static ContentDetailFragment newInstance(long id, boolean isOpenGallery, String facadeTitle, int langId) {
		ContentDetailFragment fragment = new ContentDetailFragment();
		Bundle b = new Bundle();
		b.putLong("id", id);
		b.putBoolean(OPEN_GALLERY_KEY, isOpenGallery);
		b.putString(FACADE_TITLE_KEY, facadeTitle);
		b.putInt(LANG_ID_KEY, langId);
		fragment.setArguments(b);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTransparent(true);
		// Unchecked cast of whatever DataCache holds under the ArrayList class.
		recoContentItems = (ArrayList<GalleryNode>) DataCache.getInstance().get(ArrayList.class);

		// Arguments take priority; an already set feedItem is used only when the fragment has no
		// arguments.
		if (getArguments() != null) {
			contentId = getArguments().getLong("id", -1);
			isGalleryContent = getArguments().getBoolean(OPEN_GALLERY_KEY);
			facadeTitle = getArguments().getString(FACADE_TITLE_KEY);
			curLangId = getArguments().getInt(LANG_ID_KEY);
		} else if (feedItem != null) {
			contentId = feedItem.getId();
			curLangId = UserProfileModel.getMyLangId();
		} else {
			curLangId = UserProfileModel.getMyLangId();
		}

		// There is no return after the removal request, so the tracker call below still runs.
		if (contentId < 0) {
			NaviUtil.removeFragment(getActivity());
		}

		Util.setGoogleTrakerScreen((isGalleryContent)?"Gallery_Detail":"CO_Detail");
	}

	public enum PAGE_TYPE {CURATOR_PAGE, CUT_PAGE, LAST_PAGE, RECOMMEND_PAGE, RECOMMEND_GALLERY, COMMENTS};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The whole view is built in code. rootPan stacks, bottom to top: the background image, a
		// black overlay at alpha 0x88, the vertical mainPan (top gradient, pager, bottom bar) and
		// a centred loading spinner.
		FrameLayout rootPan = new FrameLayout(getActivity());
		rootPan.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		rootPan.setBackgroundColor(Color.BLACK);

		bgImg = new ImageView(getActivity());
		bgImg.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		bgImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
		rootPan.addView(bgImg);

		LinearLayout transparentImg = new LinearLayout(getActivity());
		transparentImg.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		transparentImg.setBackgroundColor(0x88000000);
		rootPan.addView(transparentImg);

		LinearLayout mainPan = new LinearLayout(getActivity());
		mainPan.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mainPan.setOrientation(LinearLayout.VERTICAL);
		rootPan.addView(mainPan);

		// Top gradient, as high as the action bar
		View topPan = new View(getActivity());
		TypedValue tv = new TypedValue();
		// Falls back to 56dp when the theme does not resolve actionBarSize.
		int topH = UIUtil.getDpToPix(getActivity(), 56);
		if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
		{
			topH = TypedValue.complexToDimensionPixelSize(tv.data,getResources().getDisplayMetrics());
		}

		topPan.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topH));
		GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
				new int[]{getResources().getColor(R.color.gradient_low), getResources().getColor(R.color.transparent)});
		gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		gd.setGradientCenter(0f, 0.5f);
		topPan.setBackgroundDrawable(gd);

		mainPan.addView(topPan);

		pager = new ViewPagerCustomDuration(getActivity());

		// Weight 1 lets the pager take the height left between the top gradient and the bottom
		// bar.
		pager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		pager.setPageMargin(UIUtil.getDpToPix(getActivity(), 10));
		pager.setScrollDurationFactor(2);
		pager.setId(R.id.pager);

		// The page listener reads feedItem and the bottom bar buttons, so it only does useful work
		// once content has arrived.
		pager.setOnPageChangeListener(getPageChangeListener());
		adapter = new ContentPagerAdapter(getChildFragmentManager(), isGalleryContent, recoContentItems, facadeTitle, curLangId);
		adapter.setOnContentDetailListener(childClickListener);
		pager.setAdapter(adapter);

		mainPan.addView(pager);

		final int INNER_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);

		bottomPan = UIUtil.makeLinearLayout(
				getActivity(),
				LinearLayout.HORIZONTAL,
				new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						getActivity().getResources().getDimensionPixelSize(R.dimen.action_default_height)), 0);
		bottomPan.setPadding(INNER_PADDING, 0, INNER_PADDING, 0);
		bottomPan.setBackgroundColor(Color.BLACK);
		bottomPan.setGravity(Gravity.CENTER_VERTICAL);

		// All bar buttons are built inside one try; if a step throws, the error is logged and the
		// buttons not yet built stay null.
		try {
			viewBtn = new AbsCustomBtn(getActivity());
			viewBtn.setPadding(0, 0, INNER_PADDING, 0);
			viewBtn.setIconResId(R.drawable.ic_view);
			viewBtn.setTxtColor(R.color.white_strong);
			viewBtn.build();
			bottomPan.addView(viewBtn);
			commentBtn = new AbsCustomBtn(getActivity());
			commentBtn.setIconResId(R.drawable.ic_white_comment);
			commentBtn.setTxtColor(R.color.white_strong);
			commentBtn.build();
			commentBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					openCommentPage();
				}
			});
			bottomPan.addView(commentBtn);
			pageNumTxt = new AbsCustomBtn(getActivity());
			pageNumTxt.setIconResId(R.drawable.ic_pages);
			pageNumTxt.setTxtColor(R.color.white_low_alpha);
			pageNumTxt.setPadding(0, 0, 0, 0);
			pageNumTxt.build();
			bottomPan.addView(pageNumTxt);
			likeBtn = new AbsCustomBtn(getActivity());
			likeBtn.setIconResId(R.drawable.ic_like);
			likeBtn.setIconPressedResId(R.drawable.ic_like_pressed);
			likeBtn.setTxtColor(R.color.white_strong);
			likeBtn.setPadding(INNER_PADDING, 0, 0, 0);
			likeBtn.build();
			bottomPan.addView(likeBtn);

			bottomPan.addView(UIUtil.makeEmptyLayout(getActivity(), 0));
			transBtn = new AbsCustomBtn(getActivity());
			transBtn.setIconResId(R.drawable.ic_translate);
			transBtn.setTxtColor(R.color.white);
			transBtn.setBtnName(AppGlobalContainer.getLangSet("translate"));
			transBtn.setPadding(0, 0, 0, 0);
			transBtn.build();
			transBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Maps the pager position to a cut index. For example, position 3 of a
					// non-gallery item is cut 2, because position 0 is the curator page.
					int index = (isGalleryContent) ? pager.getCurrentItem() : pager.getCurrentItem()-1;
					final ContentCut contentCutItem = feedItem.getContentCutItems().get(index);
					// Cuts without text do nothing; a cut the user already translated only shows a
					// toast.
					if (!contentCutItem.isNoText()) {
						if (contentCutItem.hasMyTranslation()) {
							Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("already_translated"), Toast.LENGTH_LONG).show();
						} else {
							// The cut is passed to the translate screen through DataCache. When
							// the translation comes back, the cut is replaced at the captured
							// index and the views are refreshed.
							DataCache.getInstance().put(contentCutItem);
							ContentCutTranslateFragment fragment = ContentCutTranslateFragment.newInstance(feedItem.getLangItem().getId());
							// A final copy of the index for the anonymous listener below.
							final int i = index;
							fragment.setOnDataChangeListener(new OnDataChangeListener<ContentCut>() {
								@Override
								public void onChanged(ContentCut data) {
									feedItem.getContentCutItems().set(i, data);
									updateViews(feedItem);
								}
							});
							NaviUtil.addFragment(getActivity(), fragment);
						}
					}
				}
			});
			bottomPan.addView(transBtn);

		} catch (Exception e) {
			LogUtil.e(TAG, e);
		}

		mainPan.addView(bottomPan);
		// loading
		int loading_size = getActivity().getResources().getDimensionPixelSize(R.dimen.loading_size_m);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(loading_size, loading_size);
		params.gravity = Gravity.CENTER;
		loading = new ProgressBar(getActivity());
		loading.setLayoutParams(params);
		rootPan.addView(loading);

		return rootPan;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the id and the gallery flag are saved; the title and language still come from the
		// arguments.
		outState.putLong("id", contentId);
		outState.putBoolean(OPEN_GALLERY_KEY, isGalleryContent);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Restored values override what onCreate read from the arguments.
		if (savedInstanceState != null) {
			contentId = savedInstanceState.getLong("id", -1);
			isGalleryContent = savedInstanceState.getBoolean(OPEN_GALLERY_KEY);
		}

		// Starts in curator mode before any data arrives; reqUpdateModel then shows the spinner
		// and requests the content in curLangId.
		changePageType(PAGE_TYPE.CURATOR_PAGE);

		reqUpdateModel();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflate the menu; this adds items to the action bar if it is present.
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.content_menu, menu);
		langMenuItem = menu.findItem(R.id.menu_language);
		// The menu title shows the name of the current language.
		langMenuItem.setTitle(new Language(curLangId).getOrigin());

		MenuItem shareMenuItem = menu.findItem(R.id.menu_share);
		// Sharing is hidden for gallery content.
		if (isGalleryContent) {
			shareMenuItem.setVisible(false);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch(item.getItemId()) {
			case R.id.menu_language:
				// which is the position in a list built from cloneLangItems(true) and is used to
				// index getSupportLangItems().
				DialogInterface.OnClickListener FromDialogOnClickListener = new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
										int which) {
						// 선택한 언어 ID 를 저장해 두고
						// 선택한 언어로 다시호출
						Language lanItem  = AppGlobalContainer.getSupportLangItems().get(which);
						langMenuItem.setTitle(lanItem.getOrigin());
						curLangId = lanItem.getId();
						// Reloads the same content id in the newly chosen language.
						reqContentItem(curLangId);
					}
				};

				ArrayList<String> langNames = new ArrayList<String> ();
				for(Language lang: AppGlobalContainer.cloneLangItems(true)){
					langNames.add(lang.getOrigin());
				}

				// Showing the dialog is wrapped so that a failure is logged and the menu event is
				// still consumed.
				AlertDialog.Builder fromLangDialog = DialogFactory.makeSimpleSelectDialog(getActivity(), null, langNames, FromDialogOnClickListener);

				try {
					fromLangDialog.show();
				} catch(Exception e) {
					LogUtil.e(TAG, e);
				}

				return true;

			case R.id.menu_share:
				shareFeed(feedItem);
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * No fixed title; onPageSelected sets the bar title from the adapter's page title.
	 */
	@Override
	public String getTitle() {
		return null;
	}

	@Override
	protected String getScreenName() {
		return null;
	}

	@Override
	public void updateModelViews(Content model) {
		// The background is loaded only while the image view has no drawable, so reloads in
		// another language keep the first image.
		if (bgImg.getDrawable() == null) {
			MediaFactory.loadImage(getActivity(), bgImg, feedItem.getCuratorItem().getImageItem().getMediaUrl(), false);
		}
		likeBtn.setAttended(feedItem.getLikeHistory());
		likeBtn.update(feedItem.getLikeCnt());
		commentBtn.update(feedItem.getCommentCnt());
		viewBtn.update(feedItem.getViewCnt());
		// Recomputes the bar for the current page before the adapter receives the item.
		onPageChanged(pager.getCurrentItem());
		adapter.setContentItem(feedItem);

		// The listener is set again on each update; it is not set in onCreateView.
		likeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				likeBtnClick();

				// Keep the like state of the last page in sync
				Fragment fragment = adapter.getItem(pager.getCurrentItem());
				if (fragment != null && fragment instanceof ContentLastFragment) {
					((ContentLastFragment) fragment).likeBtnClick();
				}
			}
		});

		// Lets the opener know the content changed.
		if (onDataChangeListener != null) onDataChangeListener.onChanged(feedItem);
	}

	/**
	 * clicked() runs before the request, so reqLikeContent reads the button state after the click.
	 */
	private void likeBtnClick() {
		likeBtn.clicked();
		reqLikeContent();
	}

	@Override
	public void reqUpdateModel() {
		// The spinner is hidden in both the response and the error callback of reqContentItem.
		loading.setVisibility(View.VISIBLE);
		reqContentItem(curLangId);
	}

	/**
	 * Only onPageSelected adds behaviour; the other two overrides just call super.
	 */
	private ViewPager.SimpleOnPageChangeListener getPageChangeListener() {
		return new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				onPageChanged(position);
				NaviUtil.setTitle(getActivity(), (String) adapter.getPageTitle(position));
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				super.onPageScrollStateChanged(state);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				super.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		};
	}

	/**
	 * Non-gallery layout: 0 is the curator page, 1 to pageCnt are cuts, pageCnt+1 is the last page
	 * and pageCnt+2 is the recommendation page. With 5 cuts, position 3 gives CUT_PAGE and "3 /
	 * 5", and position 6 gives LAST_PAGE. Gallery layout: 0 to pageCnt-1 are cuts, then comments,
	 * then recommended galleries; those two are used only if the position is within the adapter's
	 * count. Gallery position 0 shows "1 / 5".
	 */
	public void onPageChanged(int position) {
		int pageCnt = feedItem.getContentCutItems().size();

		if (isGalleryContent) {
			if (position == pageCnt + 1 && position < adapter.getCount()) {
				changePageType(PAGE_TYPE.RECOMMEND_GALLERY);
				return;
			} else if(position == pageCnt && position < adapter.getCount()) {
				changePageType(PAGE_TYPE.COMMENTS);
				return;
			}
		} else {
			if (position == 0) {
				changePageType(PAGE_TYPE.CURATOR_PAGE);
				return;
			} else if (position == pageCnt + 1) {
				changePageType(PAGE_TYPE.LAST_PAGE);
				return;
			} else if (position == pageCnt + 2) {
				changePageType(PAGE_TYPE.RECOMMEND_PAGE);
				return;
			}
		}

		changePageType(PAGE_TYPE.CUT_PAGE);
		pageNumTxt.updateBtnName((isGalleryContent ? position + 1 : position) + " / " + pageCnt);
	}

	/**
	 * The content is passed through DataCache. The comment screen reports a change in count, which
	 * is added to the current one (10 plus 2 gives 12) before refreshing.
	 */
	private void openCommentPage() {
		DataCache.getInstance().put(feedItem);
		ContentCommentFragment fragment = new ContentCommentFragment();

		fragment.setOnDataChangeListener(new OnDataChangeListener<Integer>() {
			@Override
			public void onChanged(Integer data) {
				feedItem.setCommentCnt(feedItem.getCommentCnt() + data);
				updateViews(feedItem);
			}
		});

		NaviUtil.addFragment(getActivity(), fragment);
	}

	/**
	 * The bar is made visible first; RECOMMEND_GALLERY and COMMENTS hide it again at the end, so
	 * their other visibility settings only show once another mode makes the bar visible.
	 */
	public void changePageType(PAGE_TYPE mode) {
		bottomPan.setVisibility(View.VISIBLE);
		if (mode == PAGE_TYPE.CURATOR_PAGE || mode == PAGE_TYPE.LAST_PAGE) {
			pageNumTxt.setVisibility(View.GONE);
			transBtn.setVisibility(View.GONE);
			viewBtn.setVisibility(View.VISIBLE);
			commentBtn.setVisibility(View.VISIBLE);
			likeBtn.setVisibility(View.VISIBLE);
			bottomPan.setBackgroundColor(Color.BLACK);

		} else if (mode == PAGE_TYPE.CUT_PAGE) {
			// Same position-to-cut mapping as the translate button.
			int index = pager.getCurrentItem() - ((isGalleryContent) ? 0 : 1);
			ContentCut contentCutItem = feedItem.getContentCutItems().get(index);
			// Translation is disabled and dimmed to 0.4 alpha when the cut has no text or its
			// original language equals the content's language.
			if (contentCutItem.isNoText() || contentCutItem.getOrilangItem().getId() == feedItem.getLangItem().getId()) {
				transBtn.setEnabled(false);
				transBtn.setAlpha(0.4f);
			} else {
				transBtn.setEnabled(true);
				transBtn.setAlpha(1f);
			}
			commentBtn.setVisibility(View.GONE);
			viewBtn.setVisibility(View.GONE);
			pageNumTxt.setVisibility(View.VISIBLE);
			likeBtn.setVisibility(View.VISIBLE);
			transBtn.setVisibility(View.VISIBLE);
			bottomPan.setBackgroundColor(Color.BLACK);

		} else if (mode == PAGE_TYPE.RECOMMEND_PAGE) {
			transBtn.setVisibility(View.GONE);
			pageNumTxt.setVisibility(View.GONE);
			likeBtn.setVisibility(View.GONE);
			commentBtn.setVisibility(View.GONE);
			viewBtn.setVisibility(View.GONE);

			// Replaces the black background with a gradient from strong at the bottom to
			// transparent; the other modes set black again.
			GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
					new int[]{getResources().getColor(R.color.gradient_strong), getResources().getColor(R.color.transparent)});
			gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
			gd.setGradientCenter(0f, 0.5f);
			bottomPan.setBackgroundDrawable(gd);
		} else if(mode == PAGE_TYPE.RECOMMEND_GALLERY || mode==PAGE_TYPE.COMMENTS) {
			pageNumTxt.setVisibility(View.GONE);
			transBtn.setVisibility(View.GONE);
			viewBtn.setVisibility(View.VISIBLE);
			commentBtn.setVisibility(View.GONE);
			likeBtn.setVisibility(View.VISIBLE);
			bottomPan.setBackgroundColor(Color.BLACK);
			bottomPan.setVisibility(View.GONE);
		}
	}

	/**
	 * The shared text is the app name in brackets plus the title, and the link is the API domain
	 * plus /content/ and the id. The share is then logged to the Google tracker and to Answers
	 * with the store name.
	 */
	private void shareFeed(Content contentItem) {
		String header = "[" + getResources().getString(R.string.app_name) + "]";

		String text = contentItem.getTitle();
		String callbackUrl = APIController.getDomain() + "/content/" + contentItem.getId();
		Util.shareWithText(getActivity(), header, text, callbackUrl);

		// Google Tracker
		Util.setGoogleTrackerEvent("Content", "Share", getContext().getResources().getString(R.string.store_name));

		// Crashlytics Tracker
		Answers.getInstance().logShare(new ShareEvent().putMethod("Content")
				.putContentName(text)
				.putContentId(callbackUrl)
				.putCustomAttribute("store", getContext().getResources().getString(R.string.store_name)));
	}

	/**
	 * The language id is captured so the response is parsed into a new Content for that language,
	 * which then goes to updateViews.
	 */
	public void reqContentItem(final int langId) {
		final FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {

				loading.setVisibility(View.GONE);
				Content contentItem = new Content();
				contentItem.setModel(response, langId);

				updateViews(contentItem);

			}
		};

		// On failure the spinner is hidden, a toast is shown and the fragment is removed; any
		// exception from these calls is logged instead of thrown.
		FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
			@Override
			public void onError(TorberexException exception) {
				try {
					exception.printError(TAG);
					loading.setVisibility(View.GONE);
					Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("request_fail"), Toast.LENGTH_SHORT).show();
					NaviUtil.removeFragment(getActivity());
				} catch (Exception e) {
					LogUtil.e(TAG, e);
				}
			}
		};

		ContentController.getContentDetail(getActivity(), listener, errorListener, langId, contentId);
	}

	/**
	 * The response's like_history and like_cnt overwrite the local like state and count. On error
	 * it is only printed, so the button keeps its clicked state.
	 */
	private void reqLikeContent() {
		FLNetwork.ResponseListener<JSONObject> listtener = new FLNetwork.ResponseListener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				feedItem.setLikeState(response.optString("like_history"), response.optInt("like_cnt"));
				updateViews(feedItem);
			}
		};

		FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {

			@Override
			public void onError(TorberexException exception) {
				exception.printError(ContentDetailFragment.TAG);
			}
		};

		// like_history is shown state, and converted to state of POST API.
		ContentController.likeContent(getActivity(), listtener, errorListener, !likeBtn.isAttended(), contentId);
	}
}
