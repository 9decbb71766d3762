/*
 * An AlertDialog builder that shows a preview of a social account: its display name, "@" handle
 * and a circular profile image. Everything comes from the info map passed in and is filled in
 * during construction. The caller adds the title and buttons and then calls show().
 */
package com.torberex.app.ui.social;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.util.ImageLoader;

import java.util.Map;

public class AddAccountPreviewPop extends AlertDialog.Builder {
	private LayoutInflater inflater;
	private View rootView;
	private TextView nameTxt;
	private TextView accountTxt;
	private ImageView profileImg; 
	
	private Map<String, String> infoMap;
	
	public AddAccountPreviewPop(Context context, Map<String, String> infoMap) {
		super(context);
		this.infoMap = infoMap;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent because the dialog, not a view group, hosts this layout.
		rootView = inflater.inflate(R.layout.dialog_preview_social_info, null);
		setView(rootView);
		
		// The no-argument overload only looks up the child views. It must run after rootView is
		// inflated and before setInfo, which writes into those views.
		setView();
		setInfo();
	}
	
	private void setView() {
		nameTxt = (TextView)rootView.findViewById(R.id.addPreviewName);
		accountTxt = (TextView)rootView.findViewById(R.id.addPreviewAccout);
		profileImg = (ImageView)rootView.findViewById(R.id.addPreviewImg);
	}
	
	private void setInfo() {
		String name = infoMap.get("name");
		String nameOnSns = infoMap.get("name_on_sns");
		String profileUrl = infoMap.get("profile_image_url");
		
		// Adds the handle prefix, so "abc" is shown as "@abc".
		nameOnSns = "@"+nameOnSns;
		
		nameTxt.setText(name);
		accountTxt.setText(nameOnSns);
		// Loads the profile image URL into the image view through ImageLoader.cropCircle.
		ImageLoader.cropCircle(getContext(),profileImg, profileUrl);
	}
}
