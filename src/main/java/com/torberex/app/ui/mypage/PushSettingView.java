/*
 * Fragment screen for push-notification settings. onViewCreated calls updateViews, which wires
 * each switch and the daily-limit spinner, then fetches current settings from the server. The
 * response fills five shared fields, copies them into oriPref, and setBtnState pushes them onto
 * the widgets. A tap goes through updatePushBtnsInfo: the matching flag flips locally first, then
 * every setting except vibrate sends all four server values. A failure flips the same flag back.
 * Vibrate is kept only in local preferences.
 */
package com.torberex.app.ui.mypage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.TorberexApplication;
import com.torberex.app.R;
import com.torberex.app.api.controller.UserController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.manager.PushProcessor;
import com.torberex.app.ui.common.AbsActionBarFragment;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PushSettingView extends AbsActionBarFragment {
	private static final String TAG = PushSettingView.class.getSimpleName();

	private Context context;

    /**
     * These defaults show until the first server response overwrites them; a day limit of "0"
     * means no limit and maps to spinner position 0.
     */
    private boolean pushNewflitto=true;// param=[ push_new_tr ]
    private boolean pushNeedflitto=true;// param=[ push_need_tr ]
    private boolean isVibrate=true;// param=[ N/A ]
    private boolean pushAllowNight=true;// param=[ push_allow_time ]
    private String pushDayLimit="0";// param=[ push_day_limit ]
    
    private TextView push1Text;
    private TextView push2Text;
    private TextView push3Text;
    private TextView limitText;
    private TextView vibrateText;
    
    private SwitchCompat push1ImgBtn;
    private SwitchCompat push2ImgBtn;
    private SwitchCompat push3ImgBtn;
    private SwitchCompat vibrateImgBtn;
    
    private Spinner limitSpin;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.profile_push_layout, container, false);
		initViews(view);
		
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		updateViews(null);
	}

	private void initViews(View view) {
		// The Activity is stored as a plain Context here and cast back to Activity when setting a
		// result after a REQ_TORBEREX update.
		context = getActivity();
		
		push1Text = (TextView) view.findViewById(R.id.push1Text);
		push1ImgBtn = (SwitchCompat) view.findViewById(R.id.push1Btn);

		push2Text = (TextView) view.findViewById(R.id.push2Text);
		push2ImgBtn = (SwitchCompat) view.findViewById(R.id.push2Btn);

		vibrateText = (TextView) view.findViewById(R.id.vibrateText);
		vibrateImgBtn = (SwitchCompat) view.findViewById(R.id.vibrateBtn);

		push3Text = (TextView) view.findViewById(R.id.push3Text);
		push3ImgBtn = (SwitchCompat) view.findViewById(R.id.push3Btn);

		limitText = (TextView) view.findViewById(R.id.limitText);
		limitSpin = (Spinner) view.findViewById(R.id.limitSpin);
	}
    
    private void requestGetPushBtnsInfo() {
    	final ProgressDialog dialog = CustomDialog.makeLoadingDialog(context, TAG, AppGlobalContainer.getLangSet("msg_wait"));
    	dialog.show();
		
    	Response.Listener<String> response = new Response.Listener<String>() {

    		@Override
    		public void onResponse(String response) {
    			try {
					JSONObject resObj = new JSONObject(response);
  
					// Only the exact string "y" counts as enabled; a missing key gives an empty
					// string and so false.
					pushNewflitto    = resObj.optString("push_new_tr").equals("y") ? true : false;
					pushNeedflitto   = resObj.optString("push_need_tr").equals("y") ? true : false;
					// Vibrate is not part of the server reply; it comes from local preferences and
					// defaults to true.
					isVibrate        = TorberexApplication.oriPref.getBoolean("push_vibrate", true) ? true : false;
					// Night pushes count as allowed only when push_allow_time is exactly "0024";
					// any other window reads as false.
					pushAllowNight   = resObj.optString("push_allow_time").equals("0024") ? true : false;
					pushDayLimit     = resObj.optString("push_day_limit",  "0");
					
					TorberexApplication.oriPref.edit().putBoolean("push_need_tr", pushNeedflitto).commit();
					TorberexApplication.oriPref.edit().putBoolean("push_new_tr", pushNewflitto).commit();
					TorberexApplication.oriPref.edit().putBoolean("push_allow_time", pushAllowNight).commit();
					TorberexApplication.oriPref.edit().putString("push_day_limit", pushDayLimit).commit();
					
					// The widgets are refreshed only after all fields are set, so no switch shows
					// a half-updated state.
					setBtnState();
					
					dialog.dismiss();
				} catch (JSONException e) {
					e.printStackTrace();
					dialog.dismiss();
				}
			}
    	};
    	
    	Response.ErrorListener errorListener = new Response.ErrorListener() {
    		@Override
            public void onErrorResponse(VolleyError error) {
            	LogUtil.e(TAG, error);
    			dialog.dismiss();
            }
    	};
    	
    	try {
			UserController.getPushSettings(
					context, 
					response,
					errorListener
			);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    private void setBtnState()
    {
    	setBtnState(null, false);
    }
    
    /**
     * With isClicked true, tag must be non-null, because a switch on a null enum throws
     * NullPointerException. One call flips one flag, so calling it twice with the same tag
     * restores the original value; the rollback paths rely on this. DAY_LIMIT flips nothing,
     * because the spinner listener writes pushDayLimit itself. Each call then re-applies all
     * fields to the widgets.
     */
    private void setBtnState(PUSH_SETTING_TYPE tag, boolean isClicked)
    {
    	if(isClicked)
    	{
    		switch (tag) {
				case NEW_TORBEREX:
					pushNewflitto = pushNewflitto ? false : true;
					break;
				case REQ_TORBEREX:
					pushNeedflitto = pushNeedflitto ? false : true;
					break;
				case VIBRATE:
					isVibrate = isVibrate ? false : true;

					// Vibrate never goes to the server, so it is persisted here and the
					// notification setup is rebuilt at once to pick up the new value.
					TorberexApplication.oriPref.edit().putBoolean("push_vibrate", isVibrate).commit();
					PushProcessor processor = new PushProcessor(context);
					processor.initBaiduNotification();
					break;
				case ALLOW_NIGHT:
					pushAllowNight = pushAllowNight ? false : true;
					break;
				default:
					break;
    		}
    	}
    	
		push1ImgBtn.setChecked(pushNewflitto);
		push2ImgBtn.setChecked(pushNeedflitto);
		vibrateImgBtn.setChecked(isVibrate);
		push3ImgBtn.setChecked(pushAllowNight);
		// The stored limit string is turned back into a spinner index; a value with no matching
		// entry lands on position 0.
		limitSpin.setSelection(getDayLimit(pushDayLimit));

    	limitSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// A request is sent only when the chosen entry differs from the current limit, or
				// when the current limit is "0". For example, with "5" stored, picking "5" sends
				// nothing, while picking "7" stores "7" and sends it. With "0" stored, any pick
				// sends.
				if(!pushDayLimit.equals(parent.getItemAtPosition(position).toString()) || pushDayLimit.equals("0"))
				{
					// Position 0 shows a localized label, so it is stored as "0" rather than as
					// its display text.
					if(position == 0)
					{
						pushDayLimit = "0";
					}
					else
					{
						pushDayLimit = parent.getItemAtPosition(position).toString();
					}
					
					// 서버업데이트 { 진동만 체크하면 서버업데이트 금지 }
					updatePushBtnsInfo(PUSH_SETTING_TYPE.DAY_LIMIT);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
    }
    
    private int getDayLimit(String dayLimit)
    {
    	// This is a linear search comparing adapter items with the string by equals.
    	for(int i = 0; i < limitSpin.getAdapter().getCount(); i++)
    	{
    		if (limitSpin.getAdapter().getItem(i).equals(dayLimit))
    			return i;
    	}
    	
    	return 0;
    }
    
    /**
     * The flag is flipped before the request so the request carries the new value. Vibrate stops
     * after the local change.
     */
    private void updatePushBtnsInfo(PUSH_SETTING_TYPE tag)
    {
		setBtnState(tag, true);
		
		if (tag != PUSH_SETTING_TYPE.VIBRATE) {
			final ProgressDialog dialog = CustomDialog.makeLoadingDialog(context, TAG, AppGlobalContainer.getLangSet("msg_wait"));
	    	dialog.show();
	    	
	    	requestUpdatePushBtnsInfo(tag, dialog);
		}
    }
    
    /**
     * All four server settings are sent on every update, not just the one that changed. The reply
     * then overwrites the local fields, so the server's values are the ones that stay.
     */
    private void requestUpdatePushBtnsInfo(final PUSH_SETTING_TYPE tag, final ProgressDialog dialog) {
    	Response.Listener<String> response = new Response.Listener<String>() {
    		@Override
    		public void onResponse(String response) {
				try {
					JSONObject resObj = new JSONObject(response);
					
  					pushNewflitto    = resObj.optString("push_new_tr").equals("y") ? true : false;
					pushNeedflitto   = resObj.optString("push_need_tr").equals("y") ? true : false;
					pushAllowNight   = resObj.optString("push_allow_time").equals("0024") ? true : false;
					pushDayLimit     = resObj.optString("push_day_limit",  "0");
					
					TorberexApplication.oriPref.edit().putBoolean("push_need_tr", pushNeedflitto).commit();
					TorberexApplication.oriPref.edit().putBoolean("push_new_tr", pushNewflitto).commit();
					TorberexApplication.oriPref.edit().putBoolean("push_allow_time", pushAllowNight).commit();
					TorberexApplication.oriPref.edit().putString("push_day_limit", pushDayLimit).commit();
					
  					// Only a change to REQ_TORBEREX sets the PUSH_SETTING result code on the
  					// hosting activity.
  					if (tag == PUSH_SETTING_TYPE.REQ_TORBEREX) 
  						((Activity)context).setResult(CodeBook.UPDATE_CODE.PUSH_SETTING.getCode());
  					
					if (dialog != null) dialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
					// A bad reply undoes the optimistic flip by flipping the same flag again.
					setBtnState(tag, true);
					if (dialog != null) dialog.dismiss();
				}
			}
    	};
    	
    	Response.ErrorListener errorListener = new Response.ErrorListener() {
	    	@Override
	        public void onErrorResponse(VolleyError error) {
				// The Volley error is wrapped to get a localized message for the toast. The switch
				// is also flipped back to the value it had before the tap.
				TorberexException exception = new TorberexException(error);
				setBtnState(tag, true);
				String msg = exception.getLocalizedMessage();
	        	Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	        	LogUtil.e(TAG, error);
	        	if (dialog != null) dialog.dismiss();
	        }
    	};
    	
    	try {
			UserController.updatePushSettings(
					context, 
					response,
					errorListener,
					 pushNewflitto, pushNeedflitto, pushAllowNight,pushDayLimit
			);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    @Override
    public String getPageName() {
        return AppGlobalContainer.getLangSet("change_push_settings");
    }

    @Override
    public void updateViews(Object model) {
		// Volley delivers the response on the main thread after this method returns, so the
		// spinner adapter set below is in place when setBtnState reads it.
		requestGetPushBtnsInfo();

        push1Text.setText( Util.getTextByTZ(context, AppGlobalContainer.getLangSet("allow_new_tr")) );
		push1ImgBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				updatePushBtnsInfo(PUSH_SETTING_TYPE.NEW_TORBEREX);
			}
		});

		push2Text.setText(	   Util.getTextByTZ(context, AppGlobalContainer.getLangSet("allow_req_tr")));
		push2ImgBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				updatePushBtnsInfo(PUSH_SETTING_TYPE.REQ_TORBEREX);
			}
		});

		vibrateText.setText(AppGlobalContainer.getLangSet("noti_vibrate"));
		vibrateImgBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				updatePushBtnsInfo(PUSH_SETTING_TYPE.VIBRATE);
			}
		});

		push3Text.setText(AppGlobalContainer.getLangSet("night_push"));
		push3ImgBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				updatePushBtnsInfo(PUSH_SETTING_TYPE.ALLOW_NIGHT);
			}
		});

    	limitText.setText(	   AppGlobalContainer.getLangSet("push_day_limit"));
    	// The entries are a localized "all" label followed by 3, 5, 7 and 10. Stored limit strings
    	// must equal these labels for getDayLimit to find them.
    	List<String> list = new ArrayList<String>();
		list.add(AppGlobalContainer.getLangSet("push_day_all"));
		list.add("3");
		list.add("5");
		list.add("7");
		list.add("10");
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, list);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		limitSpin.setAdapter(dataAdapter); 
    }

	@Override
	public void reqUpdateModel() {
	}

	/**
	 * There is one value per setting a tap can change. DAY_LIMIT is handled by the spinner, not by
	 * a flag flip.
	 */
	private enum PUSH_SETTING_TYPE {
		NEW_TORBEREX,
		REQ_TORBEREX,
		VIBRATE,
		ALLOW_NIGHT,

		DAY_LIMIT;
	}
}
