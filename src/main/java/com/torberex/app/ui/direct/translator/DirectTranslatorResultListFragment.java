/*
 * Shows page-by-page search results for a from/to language pair, a currency code and a field id,
 * fetched through DirectController.findTranslator and shown with a TranslatorAdapter. The search
 * inputs come from arguments set by newInstance, are saved in onSaveInstanceState and are read
 * back in onViewCreated. The sort code in order is switched by three header tabs, each of which
 * triggers a refresh. setItemsToAdapter replaces the inherited handling of each response: it
 * clears on a full refresh, decides whether more pages load and re-places the empty-list header.
 * When the first response is empty for a specific field, addListItems repeats the search once with
 * field -1.
 */
package com.torberex.app.ui.direct.translator;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torberex.app.BaseApplication;
import com.torberex.app.R;
import com.torberex.app.adapter.TranslatorAdapter;
import com.torberex.app.api.DirectController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.UserDirect;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.ui.common.SubTabLayout;
import com.torberex.app.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class DirectTranslatorResultListFragment extends AbsPullToRefreshFragment {
	private static final String TAG = DirectTranslatorResultListFragment.class.getSimpleName();
	
	/**
	 * Keys shared by the arguments bundle and the saved-state bundle, so the same names serve
	 * both.
	 */
	private static final String FROM_LANG_ID = "from_lang_id";
	private static final String TO_LANG_ID = "to_lang_id";
	private static final String CURRENCY_CODE = "currency_code";
	private static final String FIELD_ID = "field_id";
	
	private static final String SHOW_DESC = "show_find_translator_desc";
	
	
	/**
	 * Each constant maps to a one-letter sort code in getTabClickListener: GRADE to "E", PRICE to
	 * "P", LEVEL to "G".
	 */
	private enum ORDER {
		GRADE,
		PRICE,
		LEVEL
	}
	
	/**
	 * order holds the sort code sent with every request; it starts as "E" in onCreate, matching
	 * the first tab.
	 */
	private String order, currencyCode;
	private long fieldId;
	
	private SubTabLayout tab;
	private View headerView;
	private int fromLangId, toLangId;

	/**
	 * Lets the all-fields retry in addListItems happen once; it is cleared when that retry starts
	 * and never set back.
	 */
	private boolean isReSearch = true;

	/**
	 * Packs the search inputs into arguments, which onCreate reads back with getArguments() and
	 * dereferences without a null check, so the fragment needs arguments to be set.
	 */
	public static DirectTranslatorResultListFragment newInstance(
			int fromLangId, int toLangId, String currencyCode, long fieldId) {
		final DirectTranslatorResultListFragment fragment = new DirectTranslatorResultListFragment();
		
		Bundle bundle = new Bundle();
		bundle.putInt(FROM_LANG_ID, fromLangId);
		bundle.putInt(TO_LANG_ID, toLangId);
		bundle.putString(CURRENCY_CODE, currencyCode);
		bundle.putLong(FIELD_ID, fieldId);
		
		fragment.setArguments(bundle);
		
		return fragment;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();
		// The two defaults always differ. If the user's language id is 17, from falls back to 33
		// and to falls back to 17. For any other id, say 5, from falls back to 17 and to falls
		// back to 5. A missing field id becomes -1.
		fromLangId = bundle.getInt(FROM_LANG_ID, UserProfileModel.getMyLangId()==17?33:17);
		toLangId = bundle.getInt(TO_LANG_ID, UserProfileModel.getMyLangId());
		currencyCode = bundle.getString(CURRENCY_CODE);
		fieldId = bundle.getLong(FIELD_ID, -1);

		order = "E";
		
		setEmptyAlertMessage(AppGlobalContainer.getLangSet("translator_none"));
	}
	

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putInt(FROM_LANG_ID, fromLangId);
		outState.putInt(TO_LANG_ID, toLangId);
		outState.putString(CURRENCY_CODE, currencyCode);
		outState.putLong(FIELD_ID, fieldId);
		
		super.onSaveInstanceState(outState);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// Saved values override the arguments read in onCreate. After recreation, a field id
		// already reset to -1 by the retry therefore stays -1 instead of returning to the original
		// argument.
		if (savedInstanceState != null) {
			fromLangId = savedInstanceState.getInt(FROM_LANG_ID, UserProfileModel.getMyLangId()==17?33:17);
			toLangId = savedInstanceState.getInt(TO_LANG_ID, UserProfileModel.getMyLangId());
			currencyCode = savedInstanceState.getString(CURRENCY_CODE);
			fieldId = savedInstanceState.getLong(FIELD_ID, -1);
		}

		// The tab strip goes in as a list header. Tabs are added in this order, so indexes 0, 1
		// and 2 in getTabClickListener match grade, price and level.
		tab = new SubTabLayout(getActivity().getApplicationContext(), true);
		listView.addHeaderView(tab);
		tab.addTab(AppGlobalContainer.getLangSet("dt_sortby_grade"), getTabClickListener(ORDER.GRADE));
		tab.addTab(AppGlobalContainer.getLangSet("dt_sortby_price"), getTabClickListener(ORDER.PRICE));
		tab.addTab(AppGlobalContainer.getLangSet("dt_sortby_level"), getTabClickListener(ORDER.LEVEL));
	}
	
	private View.OnClickListener getTabClickListener(final ORDER order_type) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sets the sort code and highlights the matching tab before refreshListView, so
				// the reload is built with the new order. The default branch falls back to the
				// grade order.
				switch (order_type) {
					case GRADE:
						order = "E";
						tab.selectTab(0);
						break;
					case PRICE:
						order = "P";
						tab.selectTab(1);
						break;
					case LEVEL:
						order = "G";
						tab.selectTab(2);
						break;
					default:
						order = "E";
						tab.selectTab(0);
						break;
				}

				refreshListView();
			}
		};
	}
	
	private View getHeaderView(Context context) {
		final int INNER_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_padding);

		FrameLayout rootPan = new FrameLayout(context);
		rootPan.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		rootPan.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
		
		TextView titleTxt = new TextView(context);
		titleTxt.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		titleTxt.setPadding(0, INNER_PADDING, 0, 0);
		titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_normal));
		titleTxt.setTextColor(context.getResources().getColor(R.color.black_level3));
		titleTxt.setText(AppGlobalContainer.getLangSet("req_1to1_on_web"));
		rootPan.addView(titleTxt);
		
		int cancelImgSize = context.getResources().getDimensionPixelSize(R.dimen.btn_icon_size);
		FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(cancelImgSize, cancelImgSize);
		imgParams.gravity = Gravity.TOP | Gravity.RIGHT;
		ImageView cancelImg = new ImageView(context);
		cancelImg.setLayoutParams(imgParams);
		cancelImg.setImageResource(R.drawable.ic_clear_gray);
		cancelImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					listView.removeHeaderView(headerView);
					BaseApplication.userPref.edit().putBoolean(SHOW_DESC, false).commit();
				} catch (Exception e) {
					LogUtil.e(TAG, e);
				}
			}
		});
		rootPan.addView(cancelImg);
		
		return rootPan;
	}
	
	@Override
	public void initAdapter() {
		adapter = new TranslatorAdapter(getActivity());
		setListAdapter(adapter);
	}
	
	@Override
	protected void requestListItemsToServer(String beforeId) {
		// Sends all current search inputs; fieldId may already be -1 after a retry, and order
		// reflects the last tab tapped.
		DirectController.findTranslator(
								getActivity(), 
								getResponseListener(),
								fromLangId,
								toLangId,
								currencyCode,
								fieldId,
								order,
								beforeId);
	}
	
	@Override
	protected void setItemsToAdapter(ACTION action, JSONArray listJA) {
		// A null array leaves everything untouched, including the refreshing indicator.
		if (listJA != null) {
			// A null action is treated like REFRESH_ALL, so the old items are dropped before the
			// new ones are added.
			if (adapter != null && (action == null || action.equals(ACTION.REFRESH_ALL)))
				adapter.clearFeedItems();

			// An empty page ends paging by setting shudLoad to false and hiding the bottom loader;
			// any non-empty page allows loading to continue.
			if (listJA.length() <= 0) {
				shudLoad = false;
				hideBottomLoading();
			} else
				shudLoad = true;
			
			addListItems(action, listJA);
			
			try {
				// The empty alert is removed first and added back only when the adapter holds no
				// items and hasEmptyAlert is set, so it never sits in the list as a header twice.
				if (emptyAlertView != null) {
					emptyAlertView.setVisibility(View.GONE);
					listView.removeHeaderView(emptyAlertView);
	
					if (adapter.getCount() <= 0 && hasEmptyAlert) {
						emptyAlertView.setVisibility(View.VISIBLE);
						listView.addHeaderView(emptyAlertView);
					}
				}
			} catch (Exception e) {
				LogUtil.e(TAG, e);
			}
			
			setRefreshing(false);
		}
	}

	@Override
	protected void addListItems(ACTION action, JSONArray listJA) {
		// Entered only when the list shows nothing and the response is empty too. When fieldId is
		// already -1 or the retry has been used, it returns without touching the adapter.
		if (adapter.getCount() <= 0 && listJA.length() <= 0) {
			if (!isReSearch || fieldId == -1) {
				return;
			}

			// Nothing found for the chosen field: search once more across all fields
			isReSearch = false;
			// Resetting fieldId makes later refreshes and page requests search all fields too, not
			// only the retry.
			fieldId = -1;

			// The retry starts from the first page with a null beforeId and passes the same
			// response listener as requestListItemsToServer. Execution then continues below with
			// the empty array, so the adapter receives an empty batch for the current action.
			DirectController.findTranslator(
					getActivity(),
					getResponseListener(),
					fromLangId,
					toLangId,
					currencyCode,
					-1,
					order,
					null);
		}
		
		ArrayList<UserDirect> userDirectItems = new ArrayList<UserDirect>();
		
		try {
			// Unlike a partial parse that keeps earlier items, a JSONException here skips
			// addItemsByAction, so no item from this response reaches the adapter.
			for (int i = 0; i < listJA.length(); i++) 
				userDirectItems.add(new UserDirect(listJA.getJSONObject(i)));
			
			adapter.addItemsByAction(action, userDirectItems);
		} catch (JSONException e) {
			e.printStackTrace();
			LogUtil.e(TAG, e);
		}
	}
	
	@Override
	public String getTitle() {
		return AppGlobalContainer.getLangSet("translator");
	}

	@Override
	protected String getScreenName() {
		return "DTR_Search_Result";
	}
}
