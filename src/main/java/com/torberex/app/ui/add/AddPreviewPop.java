/*
 * Shows a popup that previews a profile, with the name, an "@" account and a round profile image
 * taken from a string map, plus request, cancel and close buttons. The constructor inflates
 * preview_sns_info and sets it as content, then setView finds and labels the views, and setInfo
 * fills them from the map, which needs the views setView found. show places the window at the
 * center of the screen.
 */
package com.torberex.app.ui.add;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.widgets.PopView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Map;

public class AddPreviewPop extends PopView {

	private Context context;
	private ImageButton closeImgBtn;
	/**
	 * Public and given no click listener here; only cancel and close dismiss the popup.
	 */
	public Button okBtn;
	private Button cancelBtn;
	private TextView titleTxt, nameTxt, accountTxt;
	private ImageView profileImg;
	private Map<String, String> snsInfo;
	private View root;
	private LayoutInflater inflater;
	
	public AddPreviewPop(View theAnchor, Map<String, String> snsInfo) {
		super(theAnchor);
		this.snsInfo = snsInfo;
		context = theAnchor.getContext();
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, since the popup window holds it as its content.
		root = (ViewGroup) inflater.inflate(R.layout.preview_sns_info, null);
        setContentView(root);
        
        setView();
        setInfo();
	}
	
	private void setView() {
		titleTxt = (TextView) root.findViewById(R.id.addPreviewTitle);
		nameTxt = (TextView) root.findViewById(R.id.addPreviewName);
		accountTxt = (TextView) root.findViewById(R.id.addPreviewAccout);
		profileImg = (ImageView) root.findViewById(R.id.addPreviewImg);
		okBtn = (Button) root.findViewById(R.id.addPreviewOk);
		cancelBtn = (Button) root.findViewById(R.id.addPreviewCancel);
		closeImgBtn = (ImageButton) root.findViewById(R.id.addPreviewClose);
		
		titleTxt.setText(AppGlobalContainer.getLangSet("add_req_confirm"));
		okBtn.setText(AppGlobalContainer.getLangSet("request"));
		cancelBtn.setText(AppGlobalContainer.getLangSet("cancel"));
		
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
				
			}
		});
		
		closeImgBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
				
			}
		});
	}

	private void setInfo() {
		// A missing key yields null, and for the account the string concatenation then produces
		// "@null".
		String name = snsInfo.get("name");
		String account = snsInfo.get("name_on_sns");
		String imgUrl = snsInfo.get("profile_image_url");
		String type = snsInfo.get("type");
		account = "@" + account;
		nameTxt.setText(name);
		accountTxt.setText(account);
		ImageLoader.getInstance().displayImage(imgUrl, profileImg, ImageUtil.getProfileRoundImageOptions(context));
	}
	
	@Override
	public void show() {
		preShow();
        int[] location = new int[2] ;
        anchor.getLocationOnScreen(location) ;
        
        // Gravity.CENTER with zero offsets centers the popup; the anchor passed here only supplies
        // the window to show it in.
        window.showAtLocation(this.anchor, Gravity.CENTER, 0, 0);
	};
	
	@Override
    public void dismiss() {
		super.dismiss();
	}
}
