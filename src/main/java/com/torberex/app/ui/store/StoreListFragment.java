/*
 * Lists store products in a pull-to-refresh list, filtered by a category id that can be changed
 * from a header button. categoryId comes from the fragment arguments, where -1 means no filter, is
 * written to saved state, and is read back in onViewCreated. onViewCreated also adds the header
 * once and fetches the categories. requestListItemsToServer pages by beforeId and passes a refresh
 * or load-more action to the response listener, and addListItems turns the returned JSON into
 * Product objects for the adapter. The category response fills two parallel lists in which name
 * index equals item index plus one, because "all" is placed first.
 */
package com.torberex.app.ui.store;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.torberex.app.R;
import com.torberex.app.adapter.AbsAdapter;
import com.torberex.app.api.StoreController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Category;
import com.torberex.app.model.Product;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.widgets.CigarButton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreListFragment extends AbsPullToRefreshFragment {

	private static String TAG = StoreListFragment.class.getSimpleName();

	private LinearLayout headerView;
	private CigarButton categoryBtn;

	/**
	 * categoryNames is always one entry longer than categoryItems, since index 0 holds the "all"
	 * label.
	 */
	private List<Category> categoryItems;
	private List<String> categoryNames;
	private long categoryId;
	private static final String CATEGORY_ID = "category_id";

	public static StoreListFragment newInstance(int categoryId) {
		StoreListFragment fragment = new StoreListFragment();

		Bundle args = new Bundle();
		args.putLong(CATEGORY_ID, categoryId);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// -1 means no category filter and is also the fallback when the argument is missing.
		categoryId = -1;
		if(getArguments() != null) {
			categoryId = getArguments().getLong(CATEGORY_ID, -1);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putLong(CATEGORY_ID, categoryId);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The header and category button are built only while headerView is still null, so they
		// are added to listView at most once for each fragment instance.
		if(headerView == null) {
			headerView = new LinearLayout( getActivity() );
			headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

			categoryBtn = new CigarButton(getActivity(), AppGlobalContainer.getLangSet("category"), R.drawable.ic_plus);
			categoryBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(categoryItems != null && categoryItems.size() > 0) {
						showCategoryDialog();
					}
				}
			});
			// Changes the margins on the button's own layout params object, so the margins apply
			// when the button is added to headerView.
			LinearLayout.LayoutParams categoryBtnLP = (LinearLayout.LayoutParams)categoryBtn.getLayoutParams();
			categoryBtnLP.setMargins(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
			headerView.addView(categoryBtn);

			listView.addHeaderView(headerView);
		}

		// A saved value takes priority over the value read from the arguments in onCreate.
		if(savedInstanceState != null) {
			categoryId = savedInstanceState.getLong(CATEGORY_ID, -1);
		}

		reqCategoryItems();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.store_menu, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == R.id.menu_myorder) {
			NaviUtil.addFragment(getActivity(), new MyOrderListFragment());
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void requestListItemsToServer(String beforeId) {
		// A null beforeId becomes "1", which selects REFRESH_ALL; any other value loads more.
		if(beforeId == null) beforeId = "1";

		StoreController.getProductItems( 
				getActivity().getApplicationContext(), 
				getResponseListener(beforeId.equals("1") ? ACTION.REFRESH_ALL : ACTION.LOAD_MORE),
				categoryId, 
				UserProfileModel.getMyLangId(), 
				beforeId);
	}

	@Override
	public void initAdapter() {
		adapter = new ProductListAdapter(getActivity());
		setListAdapter(adapter);
	}

	@Override
	protected void addListItems(ACTION action, JSONArray listJA) {
		ArrayList<Product> feedItems = new ArrayList<Product>();

		try {
			// The try block wraps the whole loop, so one malformed element stops parsing, but the
			// products already parsed are still passed to the adapter.
			for(int i = 0; i < listJA.length(); i++) {
				JSONObject productJO = listJA.getJSONObject(i);

				/* product item */
				Product productItem = new Product();
				productItem.setModel(productJO);
				feedItems.add(productItem);
			}
		} catch (JSONException e) {
			LogUtil.e(TAG, e);
		}

		adapter.addItemsByAction(action, feedItems);
	}

	protected class ProductListAdapter extends AbsAdapter<Product> {

		public ProductListAdapter(Context context) {
			super(context);
		}

		@Override
		public int getCount() {
			return feedItems.size();
		}

		@Override
		public Object getItem(int position) {
			return feedItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return feedItems.get(position).getId();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if(convertView == null) {
				convertView = new ProductItemView(getActivity());
			}

			((ProductItemView)convertView).updateViews(feedItems.get(position));

			return convertView;
		}

		@Override
		public long getLastId() {
			// Returns -1 when the list is empty; otherwise returns the id of the last product.
			return getCount() <= 0 ? -1 : getLastItem().getId();
		}
	}

	private void reqCategoryItems() {
		FLNetwork.ResponseListener<JSONArray> listener = new FLNetwork.ResponseListener<JSONArray>() {
			@Override
			public void onResponse(JSONArray response) {
				categoryItems = new ArrayList<Category>();

				int i = 0;
				int li = response.length();
				for(; i < li; i++) {
					Category categoryItem = new Category();
					// The try block is per element here, so a category that fails to parse is
					// still added with whatever setModel filled in.
					try {
						categoryItem.setModel(response.getJSONObject(i));
					} catch (JSONException e) {
						LogUtil.e(TAG, e);
					}
					categoryItems.add(categoryItem);
				}
				
				categoryNames = new ArrayList<String>();
				categoryNames.add(AppGlobalContainer.getLangSet("all"));
				for(i = 0, li = categoryItems.size(); i < li; i++) {
					categoryNames.add(categoryItems.get(i).getName());
				}

				// Always true, since "all" was added first. selected stays 0 ("all") when no id
				// matches, for example when categoryId is -1; if categoryId is 7 and matches item
				// index 2, selected becomes 3.
				if(categoryNames.size() > 0) {
					int selected = 0;
					for(i = 0, li = categoryItems.size(); i < li; i++) {
						if(categoryItems.get(i).getId() == categoryId) {
							selected = i + 1;
							break;
						}
					}
					categoryBtn.setTitleTxt(categoryNames.get(selected));
				}
			}
		};

		// Errors are ignored; categoryItems then stays null, and the header button does nothing
		// when tapped.
		FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
			@Override
			public void onError(TorberexException ex) {
			}
		};

		StoreController.getCategoryItems(
				getActivity(),
				listener,
				errorListener);
	}

	private void showCategoryDialog() {
		if(categoryNames == null || categoryItems == null) {
			return;
		}

		AlertDialog.Builder categoryDialog = new AlertDialog.Builder(getActivity())
		.setItems(categoryNames.toArray(new String[categoryItems.size()]), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// entry 0 is "all"; the rest map to categoryItems shifted by one
				if(which == 0) {
					categoryId = -1;
				} else {
					categoryId = categoryItems.get(which - 1).getId();
				}
				categoryBtn.setTitleTxt(categoryNames.get(which));
				// Replaces the adapter, which drops the products already loaded; the new
				// categoryId is used by the next requestListItemsToServer call.
				initAdapter();
			}
		});

		categoryDialog.setCancelable(true);
		categoryDialog.show();
	}

	@Override
	public String getTitle() {
		return AppGlobalContainer.getLangSet("deals");
	}

	@Override
	protected String getScreenName() {
		return null;
	}
}
