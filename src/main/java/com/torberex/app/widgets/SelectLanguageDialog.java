/*
 * Builds a language-picker dialog whose list rows show a flag image and the language's origin
 * text. In translation mode the rows come from AppGlobalContainer.supportLangItems, and the
 * caller's list only decides which flag each row gets. Otherwise the caller's list is shown
 * directly. The dialog exposes its adapter and list, plus a map of translation status that is
 * filled in as rows are rendered.
 */
package com.torberex.app.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.FlagData;
import com.torberex.app.model.Language;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectLanguageDialog extends AlertDialog.Builder {

	private static final String TAG = SelectLanguageDialog.class.getSimpleName();
	
	private Context context;
	
	private LanguagesAdapter languageAdapter;

	private List<Language> languagesList;
	/**
	 * Set only in translation mode: the languages that count as translated, against which getView
	 * matches each row's id.
	 */
	private List<Language> tLanguagesList;
	/**
	 * Keyed by language id, true when the id appears in tLanguagesList; getView writes the
	 * entries, so the map holds only rows that have been rendered, and it stays null when trans is
	 * false.
	 */
	private Map<Integer, Boolean> translatedLang;
	
	private boolean trans = false;
	
	public SelectLanguageDialog(Context _context, List<Language> _languagesList, boolean _trans, boolean _includeOriginal){
		super(_context);
		this.context = _context;
		this.trans = _trans;
		
		if(trans){
			this.tLanguagesList = _languagesList;
			translatedLang = new HashMap<Integer, Boolean>();
			
			// A new list is filled from the global one, so the original entry added below does not
			// change AppGlobalContainer.supportLangItems itself.
			languagesList = new ArrayList<Language>();
			for(Language currentLanguage : AppGlobalContainer.supportLangItems){
				languagesList.add(currentLanguage);
			}
		}else{
			this.languagesList = _languagesList;
		}
		
		// The original entry goes at index 0 of whichever list languagesList references; in
		// non-translation mode that is the caller's own list, so the caller sees the insertion
		// too.
		if(_includeOriginal){
			Language original = new Language();
			original.setOriginalModel();
			languagesList.add(0, original);
		}
		
		this.setTitle(AppGlobalContainer.getLangSet("sel_lang"));
		// Created last because LanguagesAdapter's constructor hands the current languagesList to
		// ArrayAdapter; the layout id is not used for rows, since getView builds its own views.
		this.languageAdapter = new LanguagesAdapter(android.R.layout.list_content);
	}

	public LanguagesAdapter getLanguageAdapter() {
		return languageAdapter;
	}

	public List<Language> getLanguagesList() {
		return languagesList;
	}
	
	public Map<Integer, Boolean> getTranslated(){
		return translatedLang;
	}

	/**
	 * Inner class so it can read the dialog's context, lists and trans flag.
	 */
	public class LanguagesAdapter extends ArrayAdapter<Language> {

		public LanguagesAdapter(int textviewResourceID) {
			super(context, textviewResourceID, languagesList);
		}

		/**
		 * Builds a fresh row on every call, ignoring convertView: a horizontal panel with the flag
		 * on the left and the bold, centered origin text beside it.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final int INNER_PADDING = context.getApplicationContext()
					.getResources().getDimensionPixelSize(R.dimen.standard_padding);

			// LANGUAGE PANEL - IMAGE, ORIGIN
			LinearLayout languagePan = new LinearLayout(context);
			languagePan.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.WRAP_CONTENT));
			// Left padding is the standard padding, top and bottom a quarter of it, and there is
			// no right padding.
			languagePan.setPadding(INNER_PADDING, INNER_PADDING / 4, 0,
					INNER_PADDING / 4);
			languagePan.setOrientation(LinearLayout.HORIZONTAL);
			languagePan.setGravity(Gravity.CENTER_VERTICAL);

			// Forces a square image one fifth of the offered width: a 500 px width spec gives 100
			// x 100.
			ImageView languageImg = new ImageView(context) {
				@Override
				protected void onMeasure(int widthMeasureSpec,
						int heightMeasureSpec) {
					super.onMeasure(widthMeasureSpec, heightMeasureSpec);

					// Set to 1/5 of total width
					int mw = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.2F);
					setMeasuredDimension(mw, mw);
				}
			};
			languagePan.addView(languageImg);

			Language newLanguage = languagesList.get(position);
			
			if(trans){
				boolean translated = false;
				// Starts with the "none" flag and switches to the normal flag only if the id is
				// found in tLanguagesList; the loop keeps going after a match.
				languageImg.setImageResource(FlagData.getNoneImageResource(context, newLanguage.getId()));
				
				for(Language languages : tLanguagesList){
					if(newLanguage.getId() == languages.getId()){
						translated = true;
						languageImg.setImageResource(FlagData.getImageResource(context, newLanguage.getId()));
					}
				}
				
				translatedLang.put(newLanguage.getId(), translated);
				
			}else{
				languageImg.setImageResource(FlagData.getImageResource(context, newLanguage.getId()));
			}

			TextView languageTxt = new TextView(context);
			languageTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			languageTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					context.getApplicationContext().getResources()
							.getDimensionPixelSize(R.dimen.font_medium));
			languageTxt.setGravity(Gravity.CENTER_HORIZONTAL);
			languageTxt.setTypeface(Typeface.DEFAULT_BOLD);
			languageTxt.setText(newLanguage.getOrigin());
			languagePan.addView(languageTxt);

			return languagePan;
		}
	}
}
