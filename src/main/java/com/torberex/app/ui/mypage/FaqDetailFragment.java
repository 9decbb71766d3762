/*
 * Displays a scrollable list of question-and-answer entries fetched from the server. initView
 * builds a ScrollView around a vertical container that at first holds only a loading panel.
 * onViewCreated then calls reqUpdateModel, whose response handler removes the panel and appends
 * one FaqItemView per object in the returned JSON array. The error handler only removes the panel,
 * which leaves the screen empty.
 */
package com.torberex.app.ui.mypage;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;

import com.torberex.app.R;
import com.torberex.app.api.CommonController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.model.FAQ;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LoadingFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FaqDetailFragment extends AbsFragment{
	
	private static final String TAG = FaqDetailFragment.class.getSimpleName();
	
	private LinearLayout rootView;
	private LinearLayout progressView;
	/**
	 * Taken from getActivity in initView; reqUpdateModel uses it, so it depends on onCreateView
	 * having run first.
	 */
	private Context context;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return initView();
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Fetching here, after onCreateView, means rootView and progressView already exist when
		// the callbacks touch them.
		reqUpdateModel();
	}

	private View initView(){
		context = getActivity();
		ScrollView scrollV = new ScrollView(context);
		scrollV.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		scrollV.setBackgroundResource(R.color.tab_bg);
		
		rootView = new LinearLayout(context);
		rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		rootView.setOrientation(LinearLayout.VERTICAL);
		// Centring keeps the loading panel in the middle of the screen while it is the only child.
		rootView.setGravity(Gravity.CENTER);
		rootView.setBackgroundResource(R.color.tab_bg);
		
		progressView = LoadingFactory.makeLoadingPanOfList(getActivity());
		rootView.addView(progressView);
		
		scrollV.addView(rootView);
		
		return scrollV;
	}
	
	@Override
	public String getTitle() {
		return AppGlobalContainer.getLangSet("faq");
	}

	@Override
	protected String getScreenName() {
		return "FAQ";
	}

	@Override
	public void updateModelViews(BaseFeedItem model) {
	}

	@Override
	public void reqUpdateModel() {
		FLNetwork.ResponseListener<JSONArray> listener = new FLNetwork.ResponseListener<JSONArray>() {
			@Override
			public void onResponse(JSONArray response) {
				try {
					// The panel is removed before any entries are added, so it never sits among
					// them.
					rootView.removeView(progressView);
					JSONArray faqJA = response;
					int count = faqJA.length();
					// Entries are appended in array order; a JSONException partway through stops
					// the loop and keeps the entries already added.
					for(int i=0; i<count; i++){
						JSONObject faqJO = faqJA.getJSONObject(i);
						FAQ faqItem = new FAQ();
						faqItem.setModel(faqJO);
						FaqItemView faqItemView = new FaqItemView(context, faqItem);
						rootView.addView(faqItemView);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
			@Override
			public void onError(TorberexException e) {
				// On failure nothing takes the panel's place.
				rootView.removeView(progressView);
			}
		};
		CommonController.getFaqItems(context,
								listener,
								errorListener);
	}
}
