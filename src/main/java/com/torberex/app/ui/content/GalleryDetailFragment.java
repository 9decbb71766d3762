/*
 * Shows one gallery node's children as a list, with the node's facade as a header image, a
 * floating language flag and an action-bar search box. onCreate reads the gallery, node, language
 * and route from the arguments; a node id below zero marks the root screen. initAdapter builds a
 * fresh adapter and, when no search text is typed, fills it from a cached JSONObject. The request
 * method calls the search or the node fetch depending on queryString, and its response listener
 * feeds addListItems, which lifts the facade node into headerView. A language change, a search and
 * clearing a search all empty headerView and call initAdapter again; back press closes an open
 * search first.
 */
package com.torberex.app.ui.content;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.adapter.GalleryHallListAdapter;
import com.torberex.app.api.ContentController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.GalleryNode;
import com.torberex.app.model.Language;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.ui.common.FlagView;
import com.torberex.app.ui.common.OnBackPressedListener;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.DialogFactory;
import com.torberex.app.widgets.ImageProgressView;
import com.torberex.app.widgets.LanguageFlagDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gallery List를 표시하는 Fragment
 */
public class GalleryDetailFragment extends AbsPullToRefreshFragment implements iViewUpdate, OnBackPressedListener {
	private final static String TAG = GalleryDetailFragment.class.getSimpleName();

	/**
	 * Argument keys read in onCreate; newInstance writes only GALLERY_ID, so a fragment made by it
	 * reads nodeId -1 and becomes the root screen.
	 */
	public final static String GALLERY_ID = "id";
	public final static String LANG_ID = "lang_id";
	public final static String GALLERY_NODE_ID = "sub_id";
	public final static String ROUTE_ID = "route";

    private String title;

	private MenuItem searchMenuItem;
	private MenuItem clearMenuItem;
	private EditText searchEdit;

	private FlagView flagView;

	/**
	 * Last search text; it is refreshed from searchEdit on each request while the box is open, and
	 * a valid string sends requests to the search call and keeps facade nodes as ordinary rows.
	 */
	private String queryString;
	/**
	 * Decides in onBackPressed whether to ask before quitting; it is set only in onCreate and
	 * never reset.
	 */
	private boolean isRoot;
	/**
	 * Starts from the arguments but is overwritten by any gallery_info in a response or the cache.
	 */
	private long galleryId;
	private int langId;
	/**
	 * Is -1 when the argument is absent, and is replaced by the id of each facade node found in
	 * addListItems, so later node fetches ask for that node.
	 */
	private long nodeId;

	private LanguageFlagDialog selectLangDialog;

	/**
	 * Route titles from the arguments, null if the key is absent; each built node receives it
	 * through setRoutes.
	 */
	private ArrayList<String> route;
	/**
	 * List header holding at most one FacadeView; it is emptied before each reload so addListItems
	 * can attach a new one.
	 */
	private LinearLayout headerView;
	private GalleryNode facadeItem;
	/**
	 * Last object read from DataCache by initAdapter.
	 */
	private JSONObject nodeJO;// cache 파일 유무 위해서 사용

	/**
	 * galleryId 로 갤러리 화면을 생성한다. sub_id 가 없으므로 루트 화면이 된다.
	 */
	public static GalleryDetailFragment newInstance(long galleryId) {
		GalleryDetailFragment fragment = new GalleryDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putLong(GALLERY_ID, galleryId);
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// With no arguments nodeId keeps its field default of 0, so isRoot stays false and
		// galleryId stays 0.
		if (getArguments() != null) {
			galleryId = getArguments().getLong(GALLERY_ID);
			nodeId = getArguments().getLong(GALLERY_NODE_ID, -1);
			langId = getArguments().getInt(LANG_ID, UserProfileModel.getMyLangId());
			route = getArguments().getStringArrayList(ROUTE_ID);
		} else {
			langId = UserProfileModel.getMyLangId();
		}

		// 초기 sub가 없을 경우, isRoot는 true
		if (nodeId < 0) {
			isRoot = true;
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		setHasOptionsMenu(true);
		headerView = new LinearLayout(getActivity());
		headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		listView.addHeaderView(headerView);

		// Flag view is 51 by 34 dp, pinned to the top right with the standard padding.
		RelativeLayout.LayoutParams langLp = new RelativeLayout.LayoutParams(
                UIUtil.getDpToPix(getActivity(), 51.0),
                UIUtil.getDpToPix(getActivity(), 34.0));
		langLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		langLp.topMargin = getResources().getDimensionPixelSize(R.dimen.standard_padding);
		langLp.rightMargin = getResources().getDimensionPixelSize(R.dimen.standard_padding);

		selectLangDialog = new LanguageFlagDialog(getActivity(), AppGlobalContainer.cloneLangItems(true), false, false);
		selectLangDialog.setOnClickListener(new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				Language selLngItem = selectLangDialog.getSelectedItem(which);
				// Picking the language already shown does nothing; otherwise the adapter's flag
				// language changes, the facade header is dropped and reqUpdateModel rebuilds the
				// adapter and redraws the flag.
				if(langId != selLngItem.getId()) {
					langId = selLngItem.getId();
					((GalleryHallListAdapter) adapter).setFlagLangId(langId);

					headerView.removeAllViews();
					reqUpdateModel();
				}
			}
		});

		flagView = new FlagView(getActivity());
		flagView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				selectLangDialog.show();
			}
		});
		addFloatingView(flagView, langLp);

        // flagView was created above, so this call can draw the starting langId.
        updateViews(null);
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		setEnablePullToRefresh(false);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.gallery_search_menu, menu);

		searchMenuItem = menu.findItem(R.id.menu_gallery_search);
		clearMenuItem = menu.findItem(R.id.menu_gallery_clear);

		// Re-applies search mode when the menu is rebuilt while a query is kept, showing the clear
		// item instead of the search item.
		setEnableSearchMode(queryString != null);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean processed = false;
		// Without a support action bar no item is handled here, not even by the superclass.
		ActionBar actionbar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		if (actionbar == null) return false;

		if (item.getItemId() == R.id.menu_gallery_search) {
			actionbar.setDisplayShowTitleEnabled(false);
			actionbar.setDisplayShowCustomEnabled(true);
			// Replaces the title with the toolbar_search layout, stretched to fill the toolbar.
			actionbar.setCustomView(R.layout.toolbar_search);
			actionbar.getCustomView().setLayoutParams(new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

			searchEdit = (EditText) actionbar.getCustomView().findViewById(R.id.search_view);
			searchEdit.requestFocus();
			searchEdit.setHint(AppGlobalContainer.getLangSet("search"));
			searchEdit.setOnEditorActionListener(new EditText.OnEditorActionListener() {

				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					if (actionId == EditorInfo.IME_ACTION_SEARCH) {
						if (searchEdit != null) {
							// Empty text is ignored and false is returned, so the keyboard's
							// default action runs.
							if (searchEdit.getText() != null && searchEdit.getText().length() > 0) {
								// A null cursor makes the next request start at page "1" and its
								// response use REFRESH_ALL; initAdapter skips the cache because
								// the box now has text, and the facade header and flag are removed
								// for search results.
								beforeId = null;
								headerView.removeAllViews();
								flagView.setVisibility(View.GONE);
								initAdapter();
								UIUtil.closeKeyBoard(getActivity(), getView());

								return true;
							}
						}
					}

					return false;
				}
			});

			setEnableSearchMode(true);
			UIUtil.openKeyboard(getActivity(), searchEdit);

			processed = true;
		} else if (item.getItemId() == R.id.menu_gallery_clear) {
			clearSearch();

			processed = true;
		} else {
			processed = super.onOptionsItemSelected(item);
		}

		return processed;
	}

	/**
	 * 갤러리 리스트 어댑터를 생성하고, 캐시된 데이터가 있으면 먼저 채운다.
	 */
	@Override
	protected void initAdapter() {
		// A new adapter each call, so earlier rows are dropped on language change, search and
		// clear.
		adapter = new GalleryHallListAdapter(getActivity(), langId);


        // check if cache exist
		nodeJO = (JSONObject)((DataCache.getInstance())
                .get(JSONObject.class));

		// The cache is used only when no search box is open or its text is empty.
		if(nodeJO != null && (searchEdit == null || searchEdit.getText().length() == 0)) {
			try {
				// after_page becomes the cursor for the next page request.
				setBeforeId(nodeJO.optString("after_page"));
				setGalleryInfo(nodeJO);
				addListItems(ACTION.REFRESH_ALL, nodeJO.getJSONArray("list"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		((GalleryHallListAdapter) adapter).setFlagLangId(langId);
		setListAdapter(adapter);
	}

	@Override
	protected void requestListItemsToServer(String beforeId) {
        // A null cursor means the first page, sent as "1".
        if (beforeId == null) {
            beforeId = "1";
        }

		// After clearSearch nulls searchEdit this is skipped, so queryString keeps the null set
		// there.
		if(searchEdit != null) {
			queryString = searchEdit.getText().toString();
		}
		
		if(CharUtil.isValidString(queryString)) {
			// Search sends neither nodeId nor langId, only the gallery id and query.
			ContentController.searchGallery(getActivity(), getResponseListener(), errorListener, beforeId, galleryId, queryString);
		} else {
			ContentController.getGalleryItem(getActivity(), getResponseListener(), errorListener, beforeId, galleryId, nodeId, langId);
		}
	}

	@Override
	protected FLNetwork.ResponseListener<JSONObject> getResponseListener(final ACTION action) {
		return new FLNetwork.ResponseListener<JSONObject>() {

			@Override
			public void onResponse(final JSONObject response) {
				// An explicit action wins; otherwise a null cursor, which is still the one this
				// request used because setBeforeId runs below, gives REFRESH_ALL and a set cursor
				// gives LOAD_MORE.
				ACTION listAction = action;
				if (listAction == null) {
					if (beforeId == null) {
						listAction = ACTION.REFRESH_ALL;
					} else {
						listAction = ACTION.LOAD_MORE;
					}
				}

				JSONArray listJA = null;
				try {
					// A missing or null list ends here, leaving the cursor, gallery info and
					// adapter untouched.
					if (response.isNull("list")) return;
					listJA = response.getJSONArray("list");
					setBeforeId(response.optString("after_page"));
					setGalleryInfo(response);
				} catch (JSONException e) {
					LogUtil.e(TAG, e);
				}

                setItemsToAdapter(listAction, listJA);
			}
		};
	}

	/**
	 * 갤러리 정보가 있으면 galleryId 와 타이틀을 갱신한다.
	 * 
	 * @param response
	 */
	private void setGalleryInfo(final JSONObject response) throws JSONException {
		// A missing or null gallery_info leaves galleryId and title as they were.
		if (response.isNull("gallery_info") == false) {
			JSONObject galleryInfoJO = response.getJSONObject("gallery_info");
			// optLong yields 0 when gallery_id is absent.
			galleryId = galleryInfoJO.optLong("gallery_id");

			title = galleryInfoJO.optString("title_tr");
			NaviUtil.setTitle(getContext(), title);
		}
	}

	/**
	 * 서버로부터 받아온 리스트를 GalleryNode 로 만들어 어댑터에 추가한다.
	 * facade 노드는 리스트에 넣지 않고 헤더로 표시한다.
	 */
	@Override
	protected void addListItems(final ACTION action, final JSONArray listJA) {
		// An empty array returns before stopMoreLoading; paging stops only when a non-empty page
		// yields no list rows, for example a page holding only the facade node.
		if (listJA.length() <= 0) return;

		ArrayList<GalleryNode> feedItems = new ArrayList<>();

		JSONObject feedJO;
		GalleryNode nodeItem;
		try {
			for (int i = 0; i < listJA.length(); i++) {
				// Items may wrap their fields in a data object or carry them directly.
				if (listJA.getJSONObject(i).isNull("data") == false) {
					feedJO = listJA.getJSONObject(i).getJSONObject("data");
				} else {
					feedJO = listJA.getJSONObject(i);
				}

				nodeItem = new GalleryNode();
				nodeItem.setModel(feedJO);

				nodeItem.setGalleryId(galleryId);
				nodeItem.setRoutes(route);

				// Outside search, facade nodes are not listed; each one overwrites facadeItem,
				// nodeId and the title, so the last facade in the page wins.
				if (!nodeItem.isFacade() || CharUtil.isValidString(queryString)) {
					feedItems.add(nodeItem);
					continue;
				}

				facadeItem = nodeItem;
				nodeId = facadeItem.getId();

				((GalleryHallListAdapter) adapter).setFacadeTitle(facadeItem.getTitleTr());

				title = facadeItem.getTitleTr();
				NaviUtil.setTitle(getContext(), title);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// 만들었던 facade view 를 붙인다. 헤더가 비어 있을 때만 한번 붙인다.
		if (headerView.getChildCount() <= 0 
                && facadeItem != null 
                && !CharUtil.isValidString(queryString)) {
			facadeItem.addRoute(facadeItem.getTitleTr());
			for(GalleryNode feedItem : feedItems) {
				feedItem.addRoute(facadeItem.getTitleTr());
			}
			headerView.addView(new FacadeView(getActivity(), facadeItem));
		}

		// Load-more is stopped once a page produces no list rows.
		if (feedItems.size() <= 0) {
            stopMoreLoading();
        }

		adapter.addItemsByAction(action, feedItems);
	}

    /**
     * 액션바의 타이틀을 업데이트하기 위해서 사용된다.
     */
	@Override
	public String getTitle() {
		return title;
	}

    @Override
    protected String getScreenName() {
        return "Gallery";
    }

    @Override
	public void updateViews(Object model) {
		// The model argument is ignored; only the flag is redrawn for langId.
		flagView.onChangedFlag(langId);
	}

	@Override
	public void reqUpdateModel() {
		initAdapter();
		updateViews(null);
	}
	
	private void setEnableSearchMode(boolean enable) {
		// Does nothing until onCreateOptionsMenu has found both items; that method applies the
		// mode again afterwards.
		if (searchMenuItem == null || clearMenuItem == null) return;

		if ( enable ) {
			searchMenuItem.setVisible(false);
			clearMenuItem.setVisible(true);
		} else {
			searchMenuItem.setVisible(true);
			clearMenuItem.setVisible(false);
		}
	}

	@Override
	public void onBackPressed() {
		// An open search box is closed before any navigation happens.
		if(searchEdit != null) {
			clearSearch();
		} else if (isRoot) {
			DialogFactory.makeAlertDialog(getContext(), AppGlobalContainer.getLangSet("quit_gallery"),
					AppGlobalContainer.getLangSet("yes"), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							getActivity().finish();
						}
					},
					AppGlobalContainer.getLangSet("no")).show();
		} else {
			// With at most one back stack entry the activity is finished instead of removing this
			// view.
			if (getActivity().getSupportFragmentManager().getBackStackEntryCount() <= 1) {
				getActivity().finish();
			} else {
				NaviUtil.removeFragment(getActivity(), getView());
			}
		}
	}
	
	/**
	 * 검색 상태에 맞게 액션바와 메뉴를 다시 설정한다.
	 */
	public void refresh() {
		// The title stays hidden in both branches; only the custom search view and the menu items
		// follow queryString.
		ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		if(queryString != null) {
			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
			
			setEnableSearchMode(true);
		} else {
			actionBar.setDisplayShowCustomEnabled(false);
			actionBar.setDisplayShowTitleEnabled(false);
			
			setEnableSearchMode(false);
		}
	}
	
	/**
	 * 검색 모드 취소
	 */
	private void clearSearch() {
		// Nulling searchEdit below matters: onBackPressed, initAdapter and the request method all
		// treat a non-null searchEdit as search mode.
		ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(false);

		if(searchEdit != null) {
			searchEdit.setText("");
			searchEdit = null;
		}
		
		// The list is reloaded only if a query was actually run; opening and closing the box
		// without searching keeps the rows.
		if(CharUtil.isValidString(queryString)) {
			queryString = null;

			flagView.setVisibility(View.VISIBLE);
			initAdapter();
		}
		
		setEnableSearchMode(false);
		UIUtil.closeKeyBoard(getActivity(), getView());
	}


	/**
	 * 갤러리 facade view
	 */
	private class FacadeView extends LinearLayout implements iViewUpdate<GalleryNode> {
		
		private ImageProgressView backImg;
		private TextView routeTxt;
		private TextView titleTxt;

		/**
		 * Image height is four ninths of the screen width, for example 1080 px wide gives 480 px.
		 */
		private int PACADE_IMAGE_HEIGHT;

		private GalleryNode nodeItem;


		@SuppressWarnings("deprecation")
		public FacadeView(Context context, GalleryNode nodeItem) {
			super(context);

			this.nodeItem = nodeItem;

			setOrientation(LinearLayout.VERTICAL);

			PACADE_IMAGE_HEIGHT = UIUtil.getScreenWidth(context)*4/9;

			LinearLayout.LayoutParams facadeParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			facadeParams.bottomMargin = INNER_HALF_PADDING;
			setLayoutParams(facadeParams);

			FrameLayout backPan = new FrameLayout(context);
			backPan.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, PACADE_IMAGE_HEIGHT));
			
			backImg = new ImageProgressView(context);
			backImg.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			backPan.addView(backImg);
			
			ImageView translucentImg = new ImageView(context);
			translucentImg.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			// Semi-transparent black overlay under the white title.
			translucentImg.setBackgroundColor(Color.parseColor("#77000000"));
			backPan.addView(translucentImg);

			titleTxt = new TextView(context);
			titleTxt.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			titleTxt.setTextColor(Color.WHITE);
			titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
			((FrameLayout.LayoutParams) titleTxt.getLayoutParams()).gravity = Gravity.CENTER;
			backPan.addView(titleTxt);
			
			addView(backPan);
			
			routeTxt = new TextView(context);
			routeTxt.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			routeTxt.setPadding(INNER_PADDING, 0, INNER_PADDING, 0);
			((LinearLayout.LayoutParams) routeTxt.getLayoutParams()).topMargin = INNER_PADDING;
			((LinearLayout.LayoutParams) routeTxt.getLayoutParams()).bottomMargin = INNER_HALF_PADDING;
			routeTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_medium));
			routeTxt.setTextColor(getResources().getColor(R.color.black_level1));
			
			addView(routeTxt);

			updateViews(nodeItem);
		}

		@Override
		public void updateViews(GalleryNode model) {
			// A null model returns; otherwise the stored nodeItem, not the argument, is what gets
			// drawn.
			if(model == null) return;

			backImg.loadImage(nodeItem.getThumbItem(), false, PACADE_IMAGE_HEIGHT);

			// The route line is hidden when the route has one entry or fewer.
			if(nodeItem.getRoutes().size() > 1) {
				routeTxt.setText(nodeItem.getRoute());
			} else {
				routeTxt.setVisibility(View.GONE);
			}

			titleTxt.setText(nodeItem.getTitleTr());
		}

		@Override
		public void reqUpdateModel() {
		}
	}
}
