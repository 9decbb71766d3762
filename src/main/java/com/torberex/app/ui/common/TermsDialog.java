/*
 * Builds a dialog that shows one terms document in a scrolling, padded text view. The constructor
 * first runs initView, which creates termsTxt and the close button, and only then loads the text
 * through setTermsTxt. setTermsTxt picks a raw resource from the terms type and the device time
 * zone and renders it as HTML. Callers may add an agree button and a dismiss callback before
 * showing the dialog.
 */
package com.torberex.app.ui.common;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.util.TimeUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TermsDialog extends AlertDialog.Builder {
	
	@SuppressWarnings("unused")
	private static final String TAG = "ServiceTermsDialog";
	
	public static enum TERMS_TYPE {
		SERVICE, PRIVACY, LOCATION, DIRECT, STORE, STORE_PRIVACY
	}

	private TextView termsTxt;
	/**
	 * Read only when the dialog closes, so it can be set after construction; null means no
	 * callback runs.
	 */
	private DialogDismissListener dismissListener;
	
	public TermsDialog(Context context, TERMS_TYPE type) {
		super(context);
		initView(context);
		setTermsTxt(type);
	}
	
	private void initView(Context context) {
		int INNER_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_padding);
		
		// A ScrollView may hold only one direct child, so a vertical LinearLayout wraps the text
		// and carries the padding.
		ScrollView scrollView = new ScrollView(context);
		scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		scrollView.setBackgroundResource(R.color.white);
		LinearLayout scrollPanel = new LinearLayout(context);
		scrollPanel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		scrollPanel.setOrientation(LinearLayout.VERTICAL);
		scrollPanel.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
		scrollView.addView(scrollPanel);
		
		termsTxt = new TextView(context);
		termsTxt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		scrollPanel.addView(termsTxt);
		
		setView(scrollView);
		setNegativeButton(AppGlobalContainer.getLangSet("close"), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Below API 17 no dismiss hook is registered, so the close button calls
				// dismissListener itself. The button still closes the dialog through AlertDialog's
				// default behavior.
				if(dismissListener != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
					dismissListener.onDismiss(dialog);
				}
			}
		});
		
		// AlertDialog.Builder.setOnDismissListener exists only from API 17. On older devices the
		// dialog is made non-cancelable instead, so the buttons are the only way to close it. On
		// API 17+ the close button leaves dismissListener to the dismiss hook, so it runs once for
		// one close.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			setOnDismissListener(new DialogInterface.OnDismissListener() {
				
				@Override
				public void onDismiss(DialogInterface dialog) {
					if(dismissListener != null) {
						dismissListener.onDismiss(dialog);
					}
				}
			});
		} else {
			setCancelable(false);
		}
	}
	
	private Spanned readTxt(int textFileResId) {
		// A zero or negative id yields empty text instead of opening a resource.
		if(textFileResId <= 0) {
			return new SpannedString("");
		} else {
		    InputStream inputStream = getContext().getResources().openRawResource(textFileResId);
		    
		    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		    int i;
		    String data = null;
		    try {
		        // Bytes are collected one at a time and decoded as UTF-8 only after the whole file
		        // is read, so multi-byte characters are never split.
		        i = inputStream.read();
		        while (i != -1)
		        {
		            byteArrayOutputStream.write(i);
		            i = inputStream.read();
		        }
		        data = new String(byteArrayOutputStream.toByteArray(), "UTF-8");
		        inputStream.close();
		    } catch (IOException e) {
		        e.printStackTrace();
		    }
		    
		    // Parsing as HTML turns the file's markup into styled text for the TextView.
		    return Html.fromHtml(data);
		}
	}
	
	public void setTermsTxt(TERMS_TYPE type) {
		int textFileId = 0;
		// The China time zone is checked before Korea, and any other zone gets the English file.
		// PRIVACY and LOCATION always load the Korean file, and the STORE types have no Chinese
		// variant. For example, SERVICE on a device in the Korea zone loads ko_service_terms.
		switch(type) {
		case SERVICE:
			if(TimeUtils.isChinaTimeZone())
				textFileId = R.raw.cn_service_terms;
			else if(TimeUtils.isKoreaTimeZone()) 
				textFileId = R.raw.ko_service_terms;
			else
				textFileId = R.raw.en_service_terms;
			break;
		case PRIVACY:
			textFileId = R.raw.ko_privacy_terms;
			break;
		case LOCATION:
			textFileId = R.raw.ko_location_terms;
			break;
		case DIRECT:
			if(TimeUtils.isChinaTimeZone())
				textFileId = R.raw.cn_direct_terms;
			else if(TimeUtils.isKoreaTimeZone()) 
				textFileId = R.raw.ko_direct_terms;
			else
				textFileId = R.raw.en_direct_terms;
			break;
		case STORE:
			if(TimeUtils.isKoreaTimeZone())
				textFileId = R.raw.ko_store_terms;
			else
				textFileId = R.raw.en_store_terms;
			break;
		case STORE_PRIVACY:
			if(TimeUtils.isKoreaTimeZone())
				textFileId = R.raw.ko_store_privacy_terms;
			else
				textFileId = R.raw.en_store_privacy_terms;
			break;
		}
		termsTxt.setText(readTxt(textFileId));
	}
	
	public void setDismissListener(DialogDismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}
	
	/**
	 * A null listener adds no agree button, which leaves only the close button.
	 */
	public void setPositiveClickListener(DialogInterface.OnClickListener onClickListener) {
		if(onClickListener != null) {
			setPositiveButton(AppGlobalContainer.getLangSet("agree_tc"), onClickListener);
		}
	}
	
	public static interface DialogDismissListener {
		void onDismiss(DialogInterface dialog);
	}

}
