/*
 * A popup covering the bottom half of the screen with two side-by-side wheels, one for a source
 * language and one for a target language; each row shows a flag and the language's own name. The
 * constructor inflates the layout, then setView builds the adapters and wheels, then setLangTVSize
 * sizes them, which needs the wheels that setView assigns. Callers preselect rows with
 * setFromCurrent and setToCurrent and attach an OK handler. They read the choice through
 * getFromLangItem and getToLangItem, which use the wheels' current positions, and
 * checkIsLanguageSame warns when both point at the same id.
 */
package com.torberex.app.ui.request;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.FlagData;
import com.torberex.app.model.Language;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.CustomDialog;
import com.torberex.app.widgets.PopView;
import com.torberex.app.widgets.wheel.AbstractWheel;
import com.torberex.app.widgets.wheel.OnWheelScrollListener;
import com.torberex.app.widgets.wheel.WheelVerticalView;
import com.torberex.app.widgets.wheel.adpaters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectLanguagePopView extends PopView{
	private final String TAG = "SelectLanguagePopView";
	private final Context context;
	private final View root;
	private LanguageAdapter fromAdapter;
	private LanguageAdapter toAdapter;
	
	private boolean scrolling = false;
	private Language fromLangItem = new Language(); 
	private Language toLangItem = new Language();

	public TextView okBtn;
	private WheelVerticalView fromLangWheel;
	private WheelVerticalView toLangWheel;
	
	List<Language> fromLangItems;
	List<Language> toLangItems;
	
	public SelectLanguagePopView(View anchor, List<Language> fromLangItems) {
		super(anchor);

		// checkIsLanguageSame casts this context to Activity for its alert, so the anchor must
		// belong to an Activity.
		context = anchor.getContext();
		this.fromLangItems = fromLangItems;
		root = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.select_lang_layout, null);

		setView();
		setLangTVSize();

	}

	public void setView() {
		// The source adapter falls back to AppGlobalContainer.supportLangItems when the given list
		// is null or empty; the target adapter always uses that global list.
		fromAdapter = new LanguageAdapter(context, fromLangItems);
		toAdapter = new LanguageAdapter(context);

	    int height = UIUtil.getScreenHeight(context);
	    
		setContentView(root);

		// The panel takes half the screen height and sits on the bottom edge, e.g. a 1920px-tall
		// screen gives a 960px panel.
		RelativeLayout.LayoutParams selectLangParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, height / 2);
		selectLangParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		LinearLayout langLayout = (LinearLayout) root.findViewById(R.id.slPan);
		langLayout.setLayoutParams(selectLangParam);

		fromLangWheel = (WheelVerticalView) root
				.findViewById(R.id.slFromWheel);
		fromLangWheel.setViewAdapter(fromAdapter);
		// Both wheels start on index 0 with seven visible rows, so until a scroll or a
		// setFromCurrent/setToCurrent call the first language of each list is selected.
		fromLangWheel.setVisibleItems(7);
		fromLangWheel.setCurrentItem(0);
		fromLangWheel.addScrollingListener(fromScrollListener);

		toLangWheel = (WheelVerticalView) root.findViewById(R.id.slToWheel);
		toLangWheel.setViewAdapter(toAdapter);
		toLangWheel.setVisibleItems(7);
		toLangWheel.setCurrentItem(0);
		toLangWheel.addScrollingListener(toScrollListener);

		okBtn = (TextView) root.findViewById(R.id.slOK);
		okBtn.setEnabled(true);

		TextView selectLangTV = (TextView) root
				.findViewById(R.id.slSelLang);
		selectLangTV.setText(AppGlobalContainer.getLangSet("sel_lang"));
	}

	private void setLangTVSize() {
		int padding = UIUtil.getDpToPix(context, 20);
		int width = UIUtil.getScreenWidth(context);
		// Each wheel gets half of the screen width minus 20dp, e.g. 1080px at density 3 gives
		// (1080 - 60) / 2 = 510px; one LayoutParams instance is shared by both wheels.
		int langTVWidth = (width - padding) / 2;

		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				langTVWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		fromLangWheel.setLayoutParams(param);
		toLangWheel.setLayoutParams(param);
	}

	public boolean checkIsLanguageSame() {
		boolean isSame = false;

		// Compares the ids of the rows now under the wheels rather than the cached
		// fromLangItem/toLangItem fields. On a match it returns true and shows a one-button alert.
		if (getFromLangItem().getId() == getToLangItem().getId()) {
			isSame = true;
			CustomDialog
					.makeAlertDialog(
							(Activity) context,
							TAG,
							AppGlobalContainer.getLangSet("req_same_lang"), AppGlobalContainer.getLangSet("ok"), null).show();
		}

		return isSame;
	}

	public Language getFromLangItem() {
		// Indexes the adapter's own list, which is the global fallback if the constructor got a
		// null or empty list.
		return (Language) fromAdapter.getLangList().get(
				fromLangWheel.getCurrentItem());
	}

	public Language getToLangItem() {
		return (Language) toAdapter.getLangList().get(
				toLangWheel.getCurrentItem());
	}

	/**
	 * The two listeners share the scrolling flag, so it reflects whichever wheel started or
	 * stopped last; on stop each caches its settled row.
	 */
	OnWheelScrollListener fromScrollListener = new OnWheelScrollListener() {
		public void onScrollingStarted(AbstractWheel wheel) {
			scrolling = true;
		}

		public void onScrollingFinished(AbstractWheel wheel) {
			scrolling = false;
			fromLangItem = (Language) fromAdapter.getLangList().get(
					fromLangWheel.getCurrentItem());
		}
	};

	OnWheelScrollListener toScrollListener = new OnWheelScrollListener() {

		@Override
		public void onScrollingStarted(AbstractWheel wheel) {
			scrolling = true;
		}

		@Override
		public void onScrollingFinished(AbstractWheel wheel) {
			scrolling = false;
			toLangItem = (Language) toAdapter.getLangList().get(
					toLangWheel.getCurrentItem());
		}
	};

	@Override
	public void show() {
		// preShow runs before the window is used. The popup is centered in the anchor's window
		// whatever the anchor's position, and wheel dimming is cleared after it appears.
		preShow();
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		
		window.showAtLocation(anchor, Gravity.CENTER, 0, 0);
		
		fromLangWheel.clearDim();
		toLangWheel.clearDim();
	}

	@Override
	public void dismiss() {
		super.dismiss();

	}

	/**
	 * Replaces any earlier handler on the OK button; the handler gets no selection and must read
	 * getFromLangItem/getToLangItem itself.
	 */
	public void setLanguageSelectListener(View.OnClickListener listener) {
		okBtn.setOnClickListener(listener);
	}
	
	public void setFromCurrent(int langId){
		// Picks the first row whose id equals langId; with no match, neither the wheel nor
		// fromLangItem changes.
		fromLangItems = fromAdapter.getLangList();
	
		for(int i = 0; i < fromLangItems.size(); i++) {
			Language fLanguage = fromLangItems.get(i);
			if(fLanguage.getId() == langId){
				fromLangItem = fLanguage;
				fromLangWheel.setCurrentItem(i);
				break;
			}
		}
	}
	
	public void setToCurrent(int langId){
		// The same search over the target list, e.g. langId 3 found at index 5 moves the wheel to
		// row 5 and caches that Language.
		toLangItems = toAdapter.getLangList();
	
		for(int i = 0; i < toLangItems.size(); i++) {
			Language tLanguage = toLangItems.get(i);
			if(tLanguage.getId() == langId){
				toLangItem = tLanguage;
				toLangWheel.setCurrentItem(i);
				break;
			}
		}
	}

	/**
	 * Renders each Language through lang_item, with getOrigin as the text and a flag looked up by
	 * id; getLangList returns the very list reference it holds.
	 */
	private class LanguageAdapter extends AbstractWheelTextAdapter {
		List<Language> langList = new ArrayList<Language>();
		
		protected LanguageAdapter(Context context) {
			super(context, R.layout.lang_item, R.id.langName);
			langList = AppGlobalContainer.supportLangItems;
		}

		protected LanguageAdapter(Context context, List<Language> list) {
			super(context, R.layout.lang_item, R.id.langName);
			
			if(list != null && list.size() > 0) {
				langList = list;
			}else{
				langList = AppGlobalContainer.supportLangItems;
			}

		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			// The base class inflates or reuses the row and sets its text; this override only adds
			// the flag for the row's language id.
			View view = super.getItem(index, cachedView, parent);
			ImageView img = (ImageView) view.findViewById(R.id.langFlag);
			int langId = langList.get(index).getId();
			img.setImageResource(FlagData.getImageResource(context, langId));
			return view;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return langList.get(index).getOrigin();
		}

		@Override
		public int getItemsCount() {
			return langList.size();
		}
		
		public List<Language> getLangList(){
			return langList;
		}
		
	}

}
