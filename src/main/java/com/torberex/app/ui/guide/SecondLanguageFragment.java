/*
 * Lets the user pick up to three extra languages from a grid of supported languages, then sends
 * them to the server together with their own first language. GridAdapter keeps a selection flag
 * per grid position and a selected count. The fragment keeps the ordered selectedLanguageItems
 * list and mirrors it in three slot views above the grid. Each grid tap and each slot tap updates
 * both sides together. Views are built in onCreateView and listeners attached in
 * onActivityCreated, which also creates the selection list, so the grid listener depends on that
 * call order. On a successful save, the profile's language list is replaced and the main tabs
 * open.
 */
package com.torberex.app.ui.guide;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.UserController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.FlagData;
import com.torberex.app.model.Language;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.CustomRoundImageView;
import com.torberex.app.widgets.DialogFactory;
import com.torberex.app.widgets.LanguageSelectView;
import com.torberex.app.widgets.SelectLanguageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SecondLanguageFragment extends AbsGuideFragment {
	private final static String TAG = SecondLanguageFragment.class.getSimpleName();

	private LinearLayout languagePan;
	/**
	 * Three slot views in a fixed child order: child 0 is the flag image and child 1 the delete
	 * icon. The tag holds the language id of a filled slot, or null when the slot is empty.
	 */
	private FrameLayout[] selectedLanguageImgs;
	private GridView langList;
	private GridAdapter adapter;
	
	/**
	 * The slot array and the adapter's own cap are also 3. Slot i is indexed from the list size,
	 * so all three limits have to match.
	 */
	private static final int MAX_SELECET = 3;
	/**
	 * Ordered picks; entry i is always shown in slot i.
	 */
	private ArrayList<Language> selectedLanguageItems;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return initViews(getActivity().getApplicationContext(), inflater);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		selectedLanguageItems = new ArrayList<Language>();
		
		langList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Padding cells give id -1 and are ignored, as is the user's own language. Taps
				// past the cap of three are silently dropped.
				int langId = (int) adapter.getItemId(position);
				//내 나라가 아니면
				if(UserProfileModel.getMyLanguage().getId() != langId && langId != -1) {
					//제한수를 넘지 않을경우
					if(selectedLanguageItems.size() < MAX_SELECET) {
						//중복발생되지 않을경우
						for(int i=0; i<selectedLanguageItems.size(); i++) {
							// A language already picked ends the tap unchanged, so a grid tap
							// never deselects. Removal only happens through the slots.
							if(selectedLanguageItems.get(i).getId() == langId) {
								return;
							}
						}

						selectedLanguageItems.add(new Language(langId));
						
						// The new pick fills the slot at its list index. For example, with two
						// picks already made the size becomes 3 and slot 2 is filled.
						int i = (selectedLanguageItems.size()-1);
						// A slot only gets a click listener once it holds a language.
						selectedLanguageImgs[i].setOnClickListener(getSelectedLanguageListener());

						CustomRoundImageView langImg = (CustomRoundImageView)selectedLanguageImgs[i].getChildAt(0);
						langImg.setImageResource(FlagData.getCircleImageResource(getActivity(), langId));
						
						ImageView delImg = (ImageView)selectedLanguageImgs[i].getChildAt(1);
						delImg.setVisibility(View.VISIBLE);

						// The slot listener reads this tag to find which language to remove.
						selectedLanguageImgs[i].setTag(langId);
						
						// Duplicates and the cap were checked above, so this toggle turns the grid
						// flag on and raises the adapter's count.
						adapter.setSelect(position);
						
					}
				} else {
					return;
				}
			}
		});
	}

	
	private LinearLayout initViews(Context context, LayoutInflater inflater) {

		final int INNER_PADDING = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);

		LinearLayout mainPan = new LinearLayout(context);
		mainPan.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mainPan.setBackgroundColor(context.getApplicationContext().getResources().getColor(R.color.second_select_language_bg));
		// No bottom padding, so the grid and its overlaid button reach the screen edge.
		mainPan.setPadding(INNER_PADDING, INNER_PADDING * 2, INNER_PADDING, 0);
		mainPan.setGravity(Gravity.CENTER_HORIZONTAL);
		mainPan.setOrientation(LinearLayout.VERTICAL);

		mainPan.addView(makeText(context, context.getResources().getColor(R.color.black_level3), context.getResources().getDimension(R.dimen.font_large), AppGlobalContainer.getLangSet("sec_lang_sel")));
		// The subtitle shows the user's first language, which the grid leaves out.
		mainPan.addView(makeText(context, context.getResources().getColor(R.color.black_level4), context.getResources().getDimension(R.dimen.font_normal), AppGlobalContainer.getLangSet("first_lang") + ": " + UserProfileModel.getMyLanguage().getOrigin()));

		LinearLayout languagePan = makeLanguagePanel(context);
		mainPan.addView(languagePan);

		// Three empty slots are created up front, laid out side by side in the rounded panel.
		selectedLanguageImgs = new FrameLayout[3];
		for(int i=0; i<selectedLanguageImgs.length; i++) {
			selectedLanguageImgs[i] = makeSelectLanguage(context);
			languagePan.addView(selectedLanguageImgs[i]);
		}

		FrameLayout bottomPan = new FrameLayout(context);
		LinearLayout.LayoutParams paLoParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mainPan.addView(bottomPan);

		langList = new GridView(context);
		langList.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f));

		langList.setPadding(INNER_PADDING/2, 0, INNER_PADDING/2, 0);
		langList.setSelector(new PaintDrawable(0));
		langList.setOverScrollMode(View.OVER_SCROLL_NEVER);
		langList.setVerticalScrollBarEnabled(false);
		langList.setGravity(Gravity.CENTER);
		langList.setCacheColorHint(0);
		// Three columns, matching the three invisible padding cells GridAdapter appends as one
		// extra row.
		langList.setNumColumns(3);

		adapter = new GridAdapter();
		langList.setAdapter(adapter);
		bottomPan.addView(langList);

		// In the FrameLayout, the button panel is drawn over the lower part of the grid rather
		// than below it.
		FrameLayout.LayoutParams submitPanParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		submitPanParams.gravity = Gravity.BOTTOM;

		LinearLayout submitPan = new LinearLayout(context);
		submitPan.setLayoutParams(submitPanParams);
		submitPan.setPadding(0, 0, 0, INNER_PADDING);
		submitPan.setGravity(Gravity.CENTER);
		
		// The panel is solid background color at the bottom and fades to transparent toward the
		// top, so grid rows blend in under the button.
		GradientDrawable gradient = new GradientDrawable(
		        Orientation.BOTTOM_TOP,
		        new int[] {getResources().getColor(R.color.second_select_language_bg), getResources().getColor(R.color.transparent)});   
		gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		gradient.setGradientCenter(0f, 0.8f);
		
		submitPan.setBackgroundDrawable(gradient);
		bottomPan.addView(submitPan);

		Button submitBtn = makeGrayButton(context, AppGlobalContainer.getLangSet("ok"), INNER_PADDING);
		submitPan.addView(submitBtn);
		
		submitBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Selections are read only at this point. An empty selection still sends just the
				// first language.
				requestSaveMyLanguages();
			}
		});
		
		return mainPan;
	}
	
	private Button makeGrayButton(Context context, String text, int bottomMargin) {
		final int INNER_PADDING = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Gravity and bottomMargin are set in the params, but submitPan itself centers its
		// children.
		params.gravity = Gravity.CENTER | Gravity.BOTTOM;
		params.bottomMargin = bottomMargin;
		
		Button button = new Button(context);
		button.setLayoutParams(params);
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getApplicationContext().getResources().getDimension(R.dimen.font_large));
		button.setPadding(INNER_PADDING * 3, INNER_PADDING, INNER_PADDING * 3, INNER_PADDING);
		button.setTextColor(context.getResources().getColor(R.color.black_level3));
		button.setBackgroundResource(R.drawable.torberex_btn_guide_gray_circle);
		button.setGravity(Gravity.CENTER);
		button.setText(text);
		return button;
	}

	private LinearLayout makeLanguagePanel(Context context) {
		final int INNER_PADDING = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);
		
		LinearLayout.LayoutParams langParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		LinearLayout languagePan = new LinearLayout(context);
		languagePan.setLayoutParams(langParams);
		languagePan.setGravity(Gravity.CENTER);
		languagePan.setOrientation(LinearLayout.HORIZONTAL);
		languagePan.setPadding(INNER_PADDING, INNER_PADDING/2, INNER_PADDING, INNER_PADDING/2);
		languagePan.setBackgroundResource(R.drawable.torberex_view_guide_round);
		
		return languagePan;
	}
	
	private FrameLayout makeSelectLanguage(Context context) {
		final int INNER_PADDING = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);
		// Each slot is a square four paddings wide; with a 10px padding it is 40px.
		final int size = INNER_PADDING * 4;
		int delSize = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.btn_icon_size);
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
		params.rightMargin = INNER_PADDING;
		params.leftMargin = INNER_PADDING;
		
		FrameLayout selectLangPan = new FrameLayout(context);
		selectLangPan.setBackgroundResource(R.drawable.torberex_btn_guide_circle_trans_dash);
		selectLangPan.setLayoutParams(params);

		FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		imgParams.gravity = Gravity.CENTER;
		CustomRoundImageView langImg = new CustomRoundImageView(context);
		langImg.setLayoutParams(imgParams);
		langImg.setScaleType(ScaleType.CENTER_CROP);
		langImg.setCornerRadiusDP(size);
		selectLangPan.addView(langImg);

		FrameLayout.LayoutParams delParams = new FrameLayout.LayoutParams(delSize, delSize);
		delParams.gravity = Gravity.TOP | Gravity.RIGHT;

		ImageView delImg = new ImageView(context);
		delImg.setLayoutParams(delParams);
		delImg.setScaleType(ScaleType.CENTER_CROP);
		delImg.setImageResource(R.drawable.btn_circle_delete);
		// Hidden until the slot holds a language.
		delImg.setVisibility(View.INVISIBLE);
		selectLangPan.addView(delImg);
		
		return selectLangPan;
	}
	
	/**
	 * A new listener instance is created on each call and attached to every filled slot.
	 */
	private OnClickListener getSelectedLanguageListener() {
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Empty slots have a null tag, so a click on one does nothing.
					if(v.getTag() != null) {
						int langId = (Integer)v.getTag();

						// Only the first matching entry is removed.
						for(int i=0; i<selectedLanguageItems.size(); i++) {
							if(langId == selectedLanguageItems.get(i).getId()) {
								selectedLanguageItems.remove(i);
								break;
							}
						}
						
						// Toggles the grid flag of the removed language off and lowers the
						// adapter's count.
						adapter.setSelectId(langId);
						
						// All slots are redrawn from the list, so the remaining picks shift left.
						// Removing B from [A, B, C] leaves slot 0 with A, slot 1 with C, and
						// clears slot 2.
						for(int i=0; i<selectedLanguageImgs.length; i++) {
							CustomRoundImageView langImg = (CustomRoundImageView)selectedLanguageImgs[i].getChildAt(0);
							ImageView delImg = (ImageView)selectedLanguageImgs[i].getChildAt(1);

							if(i < selectedLanguageItems.size()) {
								int tmpLangId = selectedLanguageItems.get(i).getId();
								langImg.setImageResource(FlagData.getCircleImageResource(getActivity(), tmpLangId));
								delImg.setVisibility(View.VISIBLE);
								selectedLanguageImgs[i].setTag(tmpLangId);
								selectedLanguageImgs[i].setOnClickListener(getSelectedLanguageListener());
							}
							else {
								// Resource id 0 clears the flag image.
								langImg.setImageResource(0);
								delImg.setVisibility(View.INVISIBLE);
								selectedLanguageImgs[i].setTag(null);
								selectedLanguageImgs[i].setOnClickListener(null);
							}
						}
					}
				} catch (Exception e) {
					// Any exception during the update is only logged, and the click has no further
					// effect.
					LogUtil.e(TAG, e);
				}
			}
		};
	}
	
	/**
	 * Supplies grid cells for every selectable language plus invisible padding cells. It also
	 * tracks which positions are currently selected.
	 */
	private class GridAdapter extends BaseAdapter {
		private final static int MAX_SELECET = 3;
		private List<Language> supportLangItems;
		private int selectCnt;
		/**
		 * Indexed by position in supportLangItems and sized after the user's own language is
		 * removed, so indexes stay aligned.
		 */
		private boolean[] isSelected;

		private GridAdapter() {
			// The user's own language is removed from this list, so it never appears as a choice.
			supportLangItems = AppGlobalContainer.cloneLangItems(true);
			for(int i=0; i < supportLangItems.size(); i++) {
				if(supportLangItems.get(i).getId() == UserProfileModel.getMyLangId()) {
					supportLangItems.remove(i);
				}
			}
			selectCnt = 0;
			isSelected = new boolean[supportLangItems.size()];
		}

		@Override
		public int getCount() {
			// Three extra cells form one more grid row. It gives the last real row room to scroll
			// clear of the overlaid button panel.
			return this.supportLangItems.size() + MAX_SELECET;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SelectLanguageView languageView;

			if (convertView == null || !(convertView instanceof LanguageSelectView)) {
				languageView = new SelectLanguageView(parent.getContext());
			} else {
				languageView = (SelectLanguageView) convertView;
			}

			// Positions past the real items are the padding cells. They stay invisible and
			// unpadded.
			if(position < supportLangItems.size()) {

				languageView.setLanguageImage(FlagData.getCircleImageResource(getActivity(), supportLangItems.get(position).getId()));
				languageView.setLanguageName(supportLangItems.get(position).getOrigin());

				if(this.isSelected[position]) {
					languageView.selectLanguage(true);
				}
				else {
					languageView.selectLanguage(false);
				}
				
				int INNER_PADDING = parent.getContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);
				languageView.setPadding(0, INNER_PADDING, 0, 0);
				languageView.setVisibility(View.VISIBLE);
			}
			else {
				languageView.setPadding(0, 0, 0, 0);
				languageView.setVisibility(View.INVISIBLE);
			}

			return languageView;
		}

		/**
		 * Works as a toggle. A selected flag lowers the count; an unselected one raises it only
		 * while under the cap. With the count at 3, selecting another position returns with
		 * nothing changed. Positions outside the list are ignored.
		 */
		private void setSelect(int position) {
			if(position < supportLangItems.size()) {
				//이미 선택된 언어일경우는 해제
				if(this.isSelected[position]) {
					selectCnt--;
				}
				//제한수를 넘지 않을경우
				else {
					if(selectCnt < MAX_SELECET) {
						selectCnt++;
					} else {
						return;
					}
				}

				this.isSelected[position] = (!this.isSelected[position]);
				// Rebinds visible cells so the selection highlight follows the flags.
				notifyDataSetChanged();
			}
		}

		/**
		 * Linear search by language id. Each matching position is toggled once, and an id not in
		 * the list changes nothing.
		 */
		public void setSelectId(int langId) {
			for(int i=0; i<supportLangItems.size(); i++) {
				if(supportLangItems.get(i).getId() == langId) {
					if(i < supportLangItems.size()) {
						this.setSelect(i);
					}
				}
			}
		}
		
		@Override
		public long getItemId(int position) {
			// Padding cells report -1, which the grid's click listener treats as "ignore".
			return (position < supportLangItems.size())? supportLangItems.get(position).getId() : -1;
		}

		@Override
		public Object getItem(int position) {
			return (position < supportLangItems.size())? supportLangItems.get(position) : null;
		}
	}
	
	private void requestSaveMyLanguages() {
		// The loading dialog is dismissed on every path: response, error, or a synchronous throw.
		final ProgressDialog progressDialog = DialogFactory.makeLoadingDialog(getActivity(), AppGlobalContainer.getLangSet("msg_wait"));
		progressDialog.show();

		//내 국가언어를 추가한다.
		final ArrayList<Language> saveLanguageItems = new ArrayList<Language>(selectedLanguageItems);
		// The user's first language is inserted at index 0, ahead of the picks, in a separate list
		// from selectedLanguageItems.
		saveLanguageItems.add(0, new Language(UserProfileModel.getMyLangId()));
		
		Response.Listener<String> listener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				progressDialog.dismiss();
				
				try {
					JSONObject obj = new JSONObject(response);
					// A malformed response is only printed. The language list is still replaced
					// and the main tabs still open.
					UserProfileModel.setModel(obj);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				// The previous global list is emptied before its reference is swapped for the list
				// that was sent.
				UserProfileModel.langItems.clear();
				// From here the global list is the list that was sent.
				UserProfileModel.langItems = saveLanguageItems;
				
				// Leaves the guide only after the server answers successfully.
				Util.startMainTabActivity(getActivity());
			}
		};
		
		ErrorListener errorListener = new ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// On failure the user stays on this screen with the selections intact, so tapping
				// OK again retries.
				LogUtil.e(TAG, error);
				progressDialog.dismiss();
			}
		};

		try {
			// An exception thrown while building or queueing the request also dismisses the dialog
			// and leaves the screen as it is.
			UserController.updateMyLanguages(getActivity(), listener, errorListener, saveLanguageItems);
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
		}
	}
}
