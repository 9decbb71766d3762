/*
 * Shows a tab list of translation requests, with a header panel above the list. For a user whose
 * email is not verified, the panel asks them to confirm the email; for a verified user, it opens
 * TrSendActivity to write a new request. The constructor builds that header and then installs a
 * TrRequestListAdapter, and the listener from getRequestListener feeds each page's "list" array
 * into the adapter. Tapping the email panel asks the server whether the address is now valid: a
 * "Y" answer runs onSuccessVerify, which sets the shared UserProfileModel.verified flag and
 * rebuilds the header, and any other answer or a network error opens the mail domain in a browser.
 */
package com.torberex.app.ui.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.adapter.TrRequestListAdapter;
import com.torberex.app.api.controller.UserController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.NaviController;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.UIUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestListView extends AbsTabListView {
	private LinearLayout requestPan;

	public RequestListView(Context context, NaviController navigation, TrRequestMainView parentView, int curTab, int curFilter) {
		super(context, navigation, parentView, curTab, curFilter);		
		
		// The header gets the card margin on the left, top and right, and zero padding at the
		// bottom.
		int OUTER_MARGIN = (int)context.getResources().getDimension(R.dimen.card_outer_margin);
		
		requestPan = new LinearLayout(context);
		requestPan.setPadding(OUTER_MARGIN, OUTER_MARGIN, OUTER_MARGIN, 0);
		makeRequestPan();
		// The header is added before setAdapter is called, which is the order ListView required on
		// older Android versions.
		_listView.addHeaderView(requestPan);
		
		addMsgTxtToHeader(TrRequestType.warningMsgByType(curTab, curFilter));
			
		adapter = new TrRequestListAdapter(context, navigation, curTab);
		setAdapter(adapter);
	}

	@Override
	protected Response.Listener<String> getRequestListener(final ACTION action, final boolean isFirstCall) {		
		return new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// isLoading is cleared before parsing, so the next page can still be requested
				// even when the response fails to parse.
				isLoading = false;
				
				try {
					JSONObject jsonObj = new JSONObject(response);
					// When the "list" key is missing or null, the adapter is left alone and
					// finishAction is not called.
					if(!jsonObj.isNull("list")) {
						JSONArray listArr = jsonObj.getJSONArray("list");	
						
						// A page with fewer than 20 items is treated as the last one and the
						// loading indicator is hidden. An empty first page with an empty adapter
						// also shows topMsg, while an empty page after 40 loaded rows only hides
						// loading.
						if(listArr.length() < 20) {
							if(listArr.length() == 0 && adapter.getCount() <= 0) {
								topMsg.setVisibility(View.VISIBLE);
							}
							hideLoading();
						}
						
						// Items are still added for a short page, and finishAction then completes
						// the action that was requested.
						setItemsToAdapter(action, listArr);							
						finishAction(action);
					}
				} catch (JSONException e) {
					// Malformed JSON is only logged, so the adapter and the loading state keep
					// what they had.
					e.printStackTrace();
				}
			}			
		};
	}
	
	
	/**
	 * Reads the static verified flag on every call. It runs from the constructor and again from
	 * onSuccessVerify after the old panel is removed, so requestPan holds one panel at a time.
	 */
	private void makeRequestPan() {
		//미인증 유저일 때 
		if(!UserProfileModel.verified) {
			makeEmailGuidePan();
		}else {
			int INNER_PADDING = (int)context.getResources().getDimension(R.dimen.basic_inner_padding);
			
			LinearLayout panel = new LinearLayout(context);
			panel.setBackgroundResource(R.drawable.torberex_btn_white);
			panel.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
			panel.setOrientation(LinearLayout.VERTICAL);		
			panel.setGravity(Gravity.CENTER);
			panel.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
			
			ImageView requestImg = new ImageView(context);
			requestImg.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getDpToPix(context, 30), UIUtil.getDpToPix(context, 30)));
			requestImg.setBackgroundResource(R.drawable.icon_request_write);
			
			TextView requestTxt = new TextView(context);
			requestTxt.setGravity(Gravity.CENTER_HORIZONTAL);
			requestTxt.setText(AppGlobalContainer.getLangSet("guide_req"));
			requestTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_medium));
			requestTxt.setTextColor(context.getResources().getColor(R.color.black_level3));
			requestTxt.setPadding(INNER_PADDING, INNER_PADDING/2, INNER_PADDING, 0);
			
			panel.addView(requestImg);
			panel.addView(requestTxt);
			
			requestPan.addView(panel);	
			
			panel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The cast needs the view to be built with an Activity context. The result
					// comes back to that activity's onActivityResult under the TR_REQUEST request
					// code.
					Activity activity = (Activity)context;
					Intent intent = new Intent(activity, TrSendActivity.class);
					activity.startActivityForResult(intent, CodeBook.ACTIVITY_REQUEST_CODE.TR_REQUEST.getCode());
					activity.overridePendingTransition(R.anim.anim_translate_from_right, R.anim.anim_translate_hold);
				}
			});
		}
	}
	
	private void makeEmailGuidePan() {
		int INNER_PADDING = (int)context.getResources().getDimension(R.dimen.standard_padding);
		
		LinearLayout panel = new LinearLayout(context);
		panel.setBackgroundResource(R.drawable.torberex_btn_white);
		panel.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		panel.setOrientation(LinearLayout.HORIZONTAL);				
		panel.setGravity(Gravity.CENTER);
		panel.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
		
		ImageView img = new ImageView(context);
		img.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getDpToPix(context, 50), UIUtil.getDpToPix(context, 50)));
		img.setBackgroundResource(R.drawable.ic_email);
		((LinearLayout.LayoutParams)img.getLayoutParams()).rightMargin = INNER_PADDING;
		panel.addView(img);
		
		LinearLayout msgPan = new LinearLayout(context);
		// Zero width with weight 1 lets the text column take all the width left beside the 50dp
		// icon.
		msgPan.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		msgPan.setOrientation(LinearLayout.VERTICAL);
		panel.addView(msgPan);
		
		TextView titleTxt = new TextView(context);
		titleTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		titleTxt.setText(AppGlobalContainer.getLangSet("req_email_val"));
		titleTxt.setTextColor(getResources().getColor(R.color.black_level1));
		titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
		titleTxt.setTypeface(null, Typeface.BOLD);
		((LinearLayout.LayoutParams)titleTxt.getLayoutParams()).bottomMargin = INNER_PADDING/2;
		msgPan.addView(titleTxt);
		
		TextView subtitleTxt = new TextView(context);
		subtitleTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		subtitleTxt.setText(AppGlobalContainer.getLangSet("req_email_val_desc"));
		subtitleTxt.setTextColor(getResources().getColor(R.color.black_level2));		
		subtitleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
		((LinearLayout.LayoutParams)subtitleTxt.getLayoutParams()).bottomMargin = INNER_PADDING;
		msgPan.addView(subtitleTxt);
		
		TextView goEmailTxt = new TextView(context);
		goEmailTxt.setTextColor(getResources().getColor(R.color.red));		
		goEmailTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
		// For an address with an "@", the part after it replaces %%1 in the "goto" label and " >>"
		// is appended. An address without "@" gives one element, and the whole address is shown in
		// bold instead.
		String[] emailInc = UserProfileModel.email.split("@");
		if(emailInc.length >= 2) {
			goEmailTxt.setText(UIUtil.makeBold(AppGlobalContainer.getLangSet("goto").replace("%%1", emailInc[1]))+ " >>");
		}else {
			goEmailTxt.setText(UIUtil.makeBold(UserProfileModel.email));
		}
		msgPan.addView(goEmailTxt);
		
		panel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap first asks the server, because the user may already have verified the
				// address outside the app.
				verifyEmail();
			}
		});
		
		requestPan.addView(panel);
	}
	
	private void verifyEmail() {
		Response.Listener<String> callbackListener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					JSONObject jsonObj = new JSONObject(response);
					// optString returns an empty string for a missing key, so a response without
					// "email_valid" counts as unverified and opens the email page.
					if(jsonObj.optString("email_valid").equals("Y")) {
						onSuccessVerify();
					}else{
						openEmailPage();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};	
		
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// A failed check also falls back to opening the email page, so every tap leads to
				// some action.
				TorberexException torberexException = new TorberexException(error);
				torberexException.printError("AbsTabListView");				
				openEmailPage();
			}
		};
		
		UserController.checkEmailValidation(context, callbackListener, errorListener);		
	}
	
	private void openEmailPage() {
		String[] emailInc = UserProfileModel.email.split("@");
		// Without a domain after "@" there is nothing to open, and the tap does nothing.
		if(emailInc.length < 2) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The domain is used as the host of an http URL and handed to whatever app handles
		// ACTION_VIEW.
		Uri uri = Uri.parse("http://"+emailInc[1]);
		intent.setData(uri);
		context.startActivity(intent);
	}
	
	public void onSuccessVerify() {
		UserProfileModel.verified = true;
		// The old email panel must be removed first; otherwise the request panel would be added
		// next to it.
		requestPan.removeAllViews();
		makeRequestPan();
	}

}
