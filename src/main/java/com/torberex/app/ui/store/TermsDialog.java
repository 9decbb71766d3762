/*
 * Builds an alert dialog whose body is a white, scrolling, vertical column of text views filled
 * with terms text. The three-argument constructor fills it at once from LangSet title and
 * description lists, chosen by TERMS_TYPE. The one-argument constructor leaves it empty until
 * preShow, which shows the dialog and then starts a worker thread. That thread either posts Korean
 * title/description pairs to mHandler or asks it to read numbered string resources. Every add
 * method appends to scrollPanel, so drawView must run before any of them.
 */
package com.torberex.app.ui.store;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torberex.app.TorberexApplication;
import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.LangSet;
import com.torberex.app.util.UIUtil;

import java.util.ArrayList;

public class TermsDialog extends AlertDialog.Builder {
	
	private static final String TAG = "TermsDialog";

	private String title;
	
	private int padding = 0;
	
	/**
	 * Only the three-argument constructor assigns this, and only that constructor calls loadTerms.
	 */
	private TERMS_TYPE termsType = TERMS_TYPE.PRIVACY_AGREEMENT;
	
	private Context context;
	private Resources res;
	private String packageName;
	
	private LinearLayout scrollPanel;
	private LinearLayout.LayoutParams textParams;
	private Button closeButton;
	
	/**
	 * Message codes for mHandler: a title string, a description string, or a request to load the
	 * store agreement from resources.
	 */
	private static final int PRIVACY_AGREEMENT_TITLE = 0;
	private static final int PRIVACY_AGREEMENT_CONTENT = 1;
	
	private static final int STORE_AGREEMENT = 2;
	
	/**
	 * Created without a looper argument, so it binds to the looper of the thread that builds the
	 * dialog, and the worker thread's view additions run on that thread instead.
	 */
	private Handler mHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			
			case PRIVACY_AGREEMENT_TITLE:
				addTextTitleView((String) msg.obj);
				break;
			case PRIVACY_AGREEMENT_CONTENT:
				addTextDescView((String) msg.obj);
				break;
			case STORE_AGREEMENT:
				// For the key "store_agreement", this reads resources named store_agreement_1,
				// store_agreement_1_1, store_agreement_2 and so on.
				addTermsContent("store_agreement");
				
				break;
				
			default:break;
			
			}
		}
		
	};
	
	public static enum TERMS_TYPE{PRIVACY_AGREEMENT, STORE_AGREEMENT};
	
	public TermsDialog(Context context, String title, TERMS_TYPE type) {
		super(context);
		
		this.context = context;
		this.title = title;
		this.termsType = type;
		
		res = context.getResources();
		packageName = context.getPackageName();
		
		// drawView creates scrollPanel and textParams, which the add methods called by loadTerms
		// rely on.
		drawView();
		loadTerms();
	}

    public TermsDialog(Context context){
        super(context);

        this.context = context;
        res = context.getResources();
        packageName = context.getPackageName();
        title = AppGlobalContainer.getLangSet("terms");

        drawView();
    }

	private void drawView(){
        setTitle(title);

        textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        padding = UIUtil.getDpToPix(context, 8);
        
        ScrollView sv = new ScrollView(context);
        sv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        sv.setBackgroundResource(R.color.white);
        
        
        scrollPanel = new LinearLayout(context);
        scrollPanel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollPanel.setOrientation(LinearLayout.VERTICAL);
        scrollPanel.setPadding(padding, padding, padding, padding);
        
        sv.addView(scrollPanel);
        setView(sv);
        
        //Close button
        setNegativeButton(AppGlobalContainer.getLangSet("close"), clickListener);
    }
	
	/**
	 * Field initializers run right after super(context) and before drawView, so this default
	 * listener is already set when drawView registers it.
	 */
	DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	};
	
	/**
	 * Re-registers the button, because the builder still holds the listener object given earlier.
	 */
	public void setOnClickListener(DialogInterface.OnClickListener listener){
		clickListener = listener;
		setNegativeButton(AppGlobalContainer.getLangSet("close"), clickListener);
	}
	
	private void loadTerms(){
		ArrayList<String> title_list = null;
		ArrayList<String> desc_list = null;
		
		switch(termsType){
		case STORE_AGREEMENT:
			title_list = LangSet.getStoreAgreeKoTitle();
			desc_list = LangSet.getStoreAgreeKoDesc();
			
			break;
		case PRIVACY_AGREEMENT:
			title_list = LangSet.getPrivacyAgreeKoTitle();
			desc_list = LangSet.getPrivacyAgreeKoDesc();
			
			break;
			
		default:break;
		}
		
		// If either list is missing, the dialog still shows, only with an empty body.
		if(title_list == null || desc_list == null){
			return;
		}
		
		// The loop count comes from the titles, so desc_list needs at least as many entries, or
		// get throws IndexOutOfBoundsException.
		int len = title_list.size();
		for(int ii=0 ; ii < len ; ii++){
			addTextTitleView(title_list.get(ii));
			addTextDescView(desc_list.get(ii));
		}
	}
	
	private void setViewAttrs(){
		Thread t = new Thread(new Runnable() {
			
			@Override
			public void run() {
				// The comparison ignores case, so "KO" also takes the Korean path.
				if(UserProfileModel.getMyLangCode().equalsIgnoreCase("ko")){
					// Load Korean terms
					ArrayList<String> title_list = LangSet.getTermsKoTitle();
					ArrayList<String> desc_list = LangSet.getTermsKoDesc();
					if(title_list == null || desc_list == null){
						return;
					}
					int len = title_list.size();
					for(int ii=0; ii< len ; ii++){
						
						// A new Message for each send, because a message already queued cannot be
						// reused. Each title is queued before its description, so they are added
						// in that order.
						Message msg = new Message();
						msg.what = PRIVACY_AGREEMENT_TITLE;
						msg.obj = title_list.get(ii);
						mHandler.sendMessage(msg);
						
						msg = new Message();
						msg.what = PRIVACY_AGREEMENT_CONTENT;
						msg.obj = desc_list.get(ii);
						mHandler.sendMessage(msg);
					}
					
				}else{
					
					// Other languages show the store agreement from string resources
					mHandler.sendEmptyMessage(STORE_AGREEMENT);
				}
			}
		});
		t.start();
	}
	
	private void addTermsContent(String key){
		addContentView(key);
	}
	
	/**
	 * Walks numbered keys. With no = 1 it reads key_1 as a bold heading and key_1_1 as its body,
	 * then moves on to key_2, and so on. It stops at the first missing or empty heading. Only the
	 * _1 child is read for each heading, and a missing child still adds an empty text view.
	 */
	private void addContentView(String key){
		int no = 1;
		while(no > 0){
			//Get view textKeyNo_parent
			String textKey_no = key + "_" + no;
			String textStr_no_parent = getResString(textKey_no);
			if(textStr_no_parent != null && textStr_no_parent.length() > 0){
				String appName = context.getString(R.string.app_name);
				// In the parent text only "TORBEREX" is replaced. The child text replaces "torberex"
				// and "Torberex".
				if(TorberexApplication.isChinaMode){
					textStr_no_parent = textStr_no_parent.replace("TORBEREX", appName);
				}
				addTextView(textStr_no_parent, 0, 14, true);
			}else{
				break;
			}
			
			// add view child
			String textStr_no_child = getResString(textKey_no + "_" + 1);
			if(TorberexApplication.isChinaMode){
				String appName = context.getString(R.string.app_name);
				textStr_no_child = textStr_no_child.replace("torberex", appName).replace("Torberex", appName);
			}
			addTextView(textStr_no_child, padding, 14, false);
			no ++;
		}
	}
	
	/**
	 * getIdentifier gives 0 for an unknown name, so a missing key returns an empty string, never
	 * null; callers can then call length and replace on it directly.
	 */
	private String getResString(String key){
		int id = res.getIdentifier(key, "string", packageName);
		String text = "";
		if(id > 0){
			try{
				text = res.getString(id);
			}catch(Resources.NotFoundException e){}
		}
		return text;
	}
	
	private void addTextView(String txt , int paddingbottom, int size, boolean bold){
		TextView tv = new TextView(context);
		tv.setLayoutParams(textParams);
		// The top padding is always the same; the bottom is 0 for headings and padding for bodies,
		// which spaces out the sections.
		tv.setPadding(0, padding, 0, paddingbottom);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
		tv.setText(txt);
		// The bold text replaces the plain text set just above.
		if(bold) tv.setText(UIUtil.makeBold(txt));
		scrollPanel.addView(tv);
	}
	
	private void addTextTitleView(String txt){
		TextView tv = new TextView(context);
		tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		tv.setPadding(0, 0, 0, padding);
		tv.setText(UIUtil.makeBold(txt));
		scrollPanel.addView(tv);
	}
	
	private void addTextDescView(String txt){
		TextView tv = new TextView(context);
		tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// The double bottom padding separates each description from the next title.
		tv.setPadding(0, 0, 0, padding * 2);
		tv.setText(txt);
		scrollPanel.addView(tv);
	}
	
	
	public void preShow(){
		super.show();
		setViewAttrs();
	}
}
