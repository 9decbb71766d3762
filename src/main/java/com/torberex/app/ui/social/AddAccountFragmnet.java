/*
 * Lets the user pick a social network with two radio buttons, enter an account ID, preview the
 * account, and then send a request to add it. The flow runs from the OK button through
 * checkValidInput and getRequestInfo, which fetches the account info. The preview dialog's request
 * button then calls addRequest, which closes the fragment on success. snsType, snsCode and snsName
 * are shared by these steps. snsCode is kept in step with snsType by setSnsCode, and snsName is
 * captured only when OK is tapped, so both requests send the same ID.
 */
package com.torberex.app.ui.social;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.api.SocialController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AddAccountFragmnet extends AbsFragment {
	private static String TAG = AddAccountFragmnet.class.getSimpleName();
	
	private LinearLayout accountLL;
	private TextView accountText;
	private TextView snsText;
	private TextView noticeText;
	private EditText nameEditText;
	private TextView okBtn;
	private ProgressBar progress;

	private RadioGroup radioGroup;
	/**
	 * Index 0 maps to TWITTER and index 1 to INSTAGRAM in the radio listener; checkValidInput
	 * treats either being checked as a valid selection.
	 */
	private RadioButton[] radioButtons=new RadioButton[2];

	/**
	 * One-letter code sent with both requests, set only by setSnsCode from snsType: "t" for
	 * TWITTER, "i" for INSTAGRAM.
	 */
	private String snsCode;
	private String snsName;
	/**
	 * Defaults to TWITTER, so snsCode is "t" before any radio change. No request goes out until a
	 * button is checked, because checkValidInput blocks it.
	 */
	private CodeBook.SNS_TYPE snsType = CodeBook.SNS_TYPE.TWITTER;
	private String accountName;

	/**
	 * The account name travels in the arguments bundle under "account_name" so that onCreate can
	 * read it back; a null name is allowed and simply leaves the field empty.
	 */
	public static AddAccountFragmnet newInstance(String accountName) {
	    AddAccountFragmnet f = new AddAccountFragmnet();
	    Bundle bdl = new Bundle();
	    bdl.putString("account_name", accountName);
	    f.setArguments(bdl);

	    return f;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Relies on the arguments set by newInstance; without them getArguments() is null and this
		// line throws.
		this.accountName = getArguments().getString("account_name");
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView=inflater.inflate(R.layout.fragment_add_request, container, false);
		this.accountLL = (LinearLayout)rootView.findViewById(R.id.addReqAccountPan);
		this.accountText = (TextView)rootView.findViewById(R.id.addReqAccount);
		this.snsText = (TextView)rootView.findViewById(R.id.addReqSNS);
		this.noticeText = (TextView)rootView.findViewById(R.id.addReqNoti);
		this.nameEditText = (EditText)rootView.findViewById(R.id.addReqAccountEdit);
		this.okBtn = (TextView)rootView.findViewById(R.id.addReqOk);
		this.progress = (ProgressBar)rootView.findViewById(R.id.addReqProgress);
		
		radioGroup = (RadioGroup)rootView.findViewById(R.id.addReqRadioGrop);
		radioGroup.setOnCheckedChangeListener(getRadioListener());
		radioButtons[0] = (RadioButton)rootView.findViewById(R.id.addReqRadio1);
		radioButtons[1] = (RadioButton)rootView.findViewById(R.id.addReqRadio2);
		// Applies only on API 17 and above, adding a left padding of standard_half_padding to each
		// radio button.
		if(Build.VERSION.SDK_INT > 16){
			for(int i=0; i < radioButtons.length; i++){
				radioButtons[i].setPadding(getResources().getDimensionPixelSize(R.dimen.standard_half_padding), 0, 0, 0);
			}

		}
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// Sets snsCode for the default snsType, because the radio listener only runs once a
		// selection changes.
		setSnsCode();
		
		if(CharUtil.isValidString(accountName)){
			nameEditText.setText(accountName);
		}

		snsText.setText(AppGlobalContainer.getLangSet("social_media"));
		accountText.setText(AppGlobalContainer.getLangSet("account"));
		noticeText.setText(AppGlobalContainer.getLangSet("add_request_10"));
		
		// Tapping anywhere on the account row moves focus to the ID field and opens the keyboard.
		accountLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nameEditText.requestFocus();
				UIUtil.openKeyboard(getActivity(), nameEditText);
			}
		});

		okBtn.setText(AppGlobalContainer.getLangSet("ok"));
		okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimmed at tap time, so "  abc " becomes "abc" and an input of only spaces
				// becomes empty and fails the length check.
				snsName = nameEditText.getText().toString().trim();
				UIUtil.closeKeyBoard(getActivity(), getView());

				if(checkValidInput()) {
					getRequestInfo();
				}
			}
		});
	}

	/**
	 * Reads the group's checked id rather than the checkedId argument, recolours the chosen button
	 * with the app colour and the other with black_level2, then refreshes snsCode. If neither id
	 * matches, such as after the selection is cleared, nothing changes.
	 */
	private RadioGroup.OnCheckedChangeListener getRadioListener(){
		return new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(radioGroup.getCheckedRadioButtonId() == radioButtons[0].getId()) {
					snsType = CodeBook.SNS_TYPE.TWITTER;

					radioButtons[0].setTextColor(getResources().getColor(R.color.torberex));
					radioButtons[1].setTextColor(getResources().getColor(R.color.black_level2));
					setSnsCode();

				} else if(radioGroup.getCheckedRadioButtonId() == radioButtons[1].getId()) {
					snsType = CodeBook.SNS_TYPE.INSTAGRAM;

					radioButtons[0].setTextColor(getResources().getColor(R.color.black_level2));

					radioButtons[1].setTextColor(getResources().getColor(R.color.torberex));
					setSnsCode();

				}
			}
		};

	}

	// sns 입력 단계 인풋 값 확인
	private boolean checkValidInput() {
		// Checks the selection before the ID, so at most one toast is shown per tap and the ID
		// message appears only once a network is chosen.
		boolean result = false;
		
		boolean checked = false;
		for(RadioButton button : radioButtons) {
			if(button.isChecked())
				checked = true;
		}
		
		if(checked == false) {
			Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("add_request_sel_sns"), Toast.LENGTH_SHORT).show();
		}else if(snsName.length() <= 0) {
			Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("add_request_blank_id"), Toast.LENGTH_SHORT).show();
		}else{
			result = true;
		}
		return result;
	}
	/**
	 * Shows the progress bar, asks the server for the account's details using snsCode and snsName,
	 * and hands the parsed fields to the preview dialog.
	 */
	private void getRequestInfo(){
		progress.setVisibility(View.VISIBLE);
		final FLNetwork.ResponseListener<JSONObject> listener=new FLNetwork.ResponseListener<JSONObject>() {
			@Override
			public void onResponse(JSONObject jo) {
				progress.setVisibility(View.GONE);
				
				// optString gives "" for a missing key, so every map value is non-null.
				String nameOnSNS = jo.optString("name_on_sns");
				String name = jo.optString("name");
				// Falls back to the SNS handle when no display name is returned; for example, name
				// "" and name_on_sns "abc" gives "abc" for both entries.
				if(!CharUtil.isValidString(name)){
					name = nameOnSNS;
				}
				String profileImgUrl = jo.optString("profile_image_url");
				String type = jo.optString("type");
				Map<String, String> infoMap = new HashMap<String, String>();
				infoMap.put("name", name);
				infoMap.put("name_on_sns", nameOnSNS);
				infoMap.put("profile_image_url", profileImgUrl);
				infoMap.put("type", type);
				
				showAccountPreviewPop(infoMap);
			}
		};
        
        FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
        	@Override
            public void onError(TorberexException e) {
        		progress.setVisibility(View.GONE);
        		// Both failure paths hide the progress bar first, so it never stays visible after
        		// an error.
        		e.printError(getActivity(), e.getMessage());
            }
             
        };
        
        SocialController.getAddRequestInfo(getActivity(), listener, errorListener, snsCode, snsName);

	}

	/**
	 * Nothing is sent to the server unless the user presses the request button; cancel only closes
	 * the dialog.
	 */
	private void showAccountPreviewPop(Map<String, String> infoMap) {
		AddAccountPreviewPop accountPop = new AddAccountPreviewPop(getActivity(), infoMap);
		accountPop.setTitle(AppGlobalContainer.getLangSet("add_req_confirm"));
		
		// 서버전송
		accountPop.setPositiveButton(AppGlobalContainer.getLangSet("request"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            	addRequest();
				dialog.dismiss();
            }
        });
		
		accountPop.setNegativeButton(AppGlobalContainer.getLangSet("cancel"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            	dialog.dismiss();
            }
        });

		accountPop.show();
	}

	/**
	 * Sends the add request with the same snsCode and snsName used for the preview. On success it
	 * shows a toast and removes this fragment.
	 */
	private void addRequest(){
		progress.setVisibility(View.VISIBLE);
		final FLNetwork.ResponseListener<JSONObject> listener=new FLNetwork.ResponseListener<JSONObject>() {
			@Override
			public void onResponse(JSONObject jo) {
				progress.setVisibility(View.GONE);
				// The fragment may be detached by the time the response arrives, so the toast and
				// navigation are skipped when there is no activity.
				if(getActivity() == null) {
					return;
				}
				Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("add_request_success"), Toast.LENGTH_SHORT).show();
				NaviUtil.removeFragment(getActivity());
			}
		};
        
        FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
        	@Override
            public void onError(TorberexException e) {
        		progress.setVisibility(View.GONE);
        		e.printError(getActivity(), e.getMessage());
            }
             
        };
        
        SocialController.requestAddTwitter(getActivity(), listener, errorListener, snsCode, snsName);	
	}

	/**
	 * Any other SNS_TYPE leaves snsCode at its previous value.
	 */
	private void setSnsCode() {
		switch (snsType) {
			case TWITTER:
				snsCode = "t";
				break;
			case INSTAGRAM:
				snsCode = "i";
				break;
			default:
				break;
		}
	}
	
	/**
	 * The model hooks required by AbsFragment do nothing on this screen.
	 */
	@Override
	public void updateModelViews(BaseFeedItem model) {
		return;
	}

	@Override
	public void reqUpdateModel() {
		return;
	}

	@Override
	public String getTitle() {
		return AppGlobalContainer.getLangSet("add_req_account");
	}
	@Override
	protected String getScreenName() {
		return "SO_AddAccount";
	}
}
