/*
 * Lists the entries the signed-in user follows under the "DT" code in a pull-to-refresh list. The
 * inherited refresh and paging flow calls requestListItemsToServer, which asks UserController for
 * one page after beforeId. Each returned JSON array comes back through addListItems, which turns
 * every entry into a feed model chosen by its "type" code. It then hands the batch to the
 * TranslatorAdapter built in initAdapter.
 */
package com.torberex.app.ui.direct.translator;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.adapter.TranslatorAdapter;
import com.torberex.app.api.UserController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.model.Curator;
import com.torberex.app.model.RequestTwitter;
import com.torberex.app.model.Twitter;
import com.torberex.app.model.UserDirect;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.util.NaviUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectTranslatorFollowFragment extends AbsPullToRefreshFragment {
	private static final String TAG = DirectTranslatorFollowFragment.class.getSimpleName();

	private TextView followingTxt;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setEmptyAlertMessage(AppGlobalContainer.getLangSet("no_translator_follow"));
	}

	private View getHeaderView(Context context) {
		final int INNER_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_padding);

		LinearLayout rootPan = new LinearLayout(context);
		rootPan.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));
		rootPan.setOrientation(LinearLayout.HORIZONTAL);
		rootPan.setPadding(INNER_PADDING, INNER_PADDING / 2, INNER_PADDING, INNER_PADDING / 2);
		rootPan.setGravity(Gravity.CENTER_VERTICAL);

		TextView titleTxt = new TextView(context);
		titleTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		titleTxt.setPadding(0, 0, INNER_PADDING, 0);
		titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				context.getResources().getDimensionPixelSize(R.dimen.font_normal));
		titleTxt.setTextColor(context.getResources().getColor(R.color.black_level3));
		titleTxt.setText(AppGlobalContainer.getLangSet("following"));
		rootPan.addView(titleTxt);

		followingTxt = new TextView(context);
		followingTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		followingTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				context.getResources().getDimensionPixelSize(R.dimen.font_small));
		followingTxt.setTextColor(context.getResources().getColor(R.color.black_level4));
		followingTxt.setText("0명");
		rootPan.addView(followingTxt);

		return rootPan;
	}

	private View.OnClickListener getFindTranslatorListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NaviUtil.addFragment(getActivity(), new FindTranslatorFragment());
			}
		};
	}


	@Override
	public void initAdapter() {
		// The adapter goes into the inherited adapter field, which addListItems later fills with
		// each parsed batch.
		adapter = new TranslatorAdapter(getActivity());
		setListAdapter(adapter);
	}

	@Override
	protected void requestListItemsToServer(String beforeId) {
		// The user id comes from UserProfileModel and beforeId is forwarded as given, so the page
		// fetched depends on what the caller supplies. Failures go to the inherited errorListener,
		// not to a handler of this screen.
		UserController.getUserFollowingList(
				getActivity(), 
				getResponseListener(),
				errorListener,
				UserProfileModel.userId,
				"DT",
				beforeId);
	}

	@Override
	protected void addListItems(ACTION action, JSONArray listJA) {
		// Collects the parsed items so the adapter is updated in a single call per response.
		ArrayList<BaseFeedItem> feedItems = new ArrayList<BaseFeedItem>();

		try {

			for (int i = 0; i < listJA.length(); i++) {
				JSONObject feedJO 		= listJA.getJSONObject(i);
				BaseFeedItem feedItem 	= null;

				// optString yields an empty string when "type" is absent, which matches no branch,
				// so that entry is skipped. getJSONObject("data") instead throws when "data" is
				// missing or not an object, and that ends the whole loop.
				String feedCode = feedJO.optString("type");
				JSONObject dataJO = feedJO.getJSONObject("data");

				// Twitter and RequestTwitter are filled through setModel after construction, while
				// UserDirect and Curator take the JSON in their constructors. An entry with any
				// other code, such as "XX", leaves feedItem null and is dropped.
				if (feedCode.equals("TW")) {
					Twitter twitterItem = new Twitter();
					twitterItem.setModel(dataJO);

					feedItem = twitterItem;

				} else if (feedCode.equals("RT")) {
					RequestTwitter reqTwitterItem = new RequestTwitter();
					reqTwitterItem.setModel(dataJO);

					feedItem = reqTwitterItem;

				} else if (feedCode.equals("DT")) {
					feedItem = new UserDirect(dataJO);

				} else if (feedCode.equals("CU")) {
					feedItem = new Curator(dataJO);
				}

				if (feedItem != null) {
					feedItems.add(feedItem);
				}
			}


		} catch (JSONException e) {
			// A JSONException stops parsing at the failing entry, but items already parsed are
			// kept: for an array of five where the third lacks "data", the first two still reach
			// the adapter.
			e.printStackTrace();
		}

		// Runs after an exception and for an empty array as well, so the adapter receives the
		// action every time, possibly with an empty list.
		adapter.addItemsByAction(action, feedItems);
	}

	@Override
	public String getTitle() {
		return AppGlobalContainer.getLangSet("translator");
	}

	@Override
	protected String getScreenName() {
		// Fixed name reported to the inherited base as this screen's name.
		return "DTR_Followers";
	}
}
