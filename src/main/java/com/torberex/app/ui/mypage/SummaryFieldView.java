/*
 * Builds a card in code that shows up to three field names under a title, an empty-state message
 * and an edit button panel. updateViews takes a list of Field, fills the name slots and, when
 * userId equals UserProfileModel.userID, shows the edit panel and wires clicks that open
 * PageActivity for a result with the FIELDS request code. reqUpdateModel does nothing, so content
 * arrives only through updateViews.
 */
package com.torberex.app.ui.mypage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Field;
import com.torberex.app.ui.common.PageActivity;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.AbsCustomBtn;

import java.util.ArrayList;

public class SummaryFieldView extends LinearLayout implements iViewUpdate {
	private static final String TAG = SummaryFieldView.class.getSimpleName();
	
	private TextView emptyTxt;
	private TextView[] fieldTxt;
	private LinearLayout mainPan, bottomPan;
	private AbsCustomBtn settingBtn;
	
	/**
	 * Stays -1 when the one-argument constructor is used; updateViews compares it with
	 * UserProfileModel.userID to choose the owner or visitor layout.
	 */
	private long userId = -1;
	
	public SummaryFieldView(Context context) {
		super(context);
		initView(context);
	}

    public SummaryFieldView(Context context, long userId) {
        super(context);
        this.userId = userId;
        initView(context);
    }
    
    /**
     * The nesting is outer layout (card margin on the sides and bottom) > CardView > vertical
     * panel, which holds mainPan (title, border, info slots) and below it bottomPan (edit button).
     */
    private void initView(Context context){
    	final int MARGIN = getResources().getDimensionPixelSize(R.dimen.card_outer_margin);
    	final int INNER_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);
    	
    	// AbsListView layout params let this view be placed directly as a list row or header.
    	setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                                                AbsListView.LayoutParams.WRAP_CONTENT));
    	
    	setPadding(MARGIN, 0, MARGIN, MARGIN);
    	
    	setOrientation(VERTICAL);
        
    	CardView cardView = new CardView(context);
		cardView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                               ViewGroup.LayoutParams.WRAP_CONTENT));
		cardView.setUseCompatPadding(true);
		cardView.setPreventCornerOverlap(true);
		cardView.setRadius(getResources().getDimension(R.dimen.btn_radius));
		addView(cardView);
		
		LinearLayout panel = UIUtil.makeLinearLayout(context);
    	panel.setOrientation(VERTICAL);
		cardView.addView(panel);
    	
    	mainPan = UIUtil.makeLinearLayout(context);
    	mainPan.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
		panel.addView(mainPan);
    	
		TextView titleTxt = new TextView(context);
		titleTxt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                               ViewGroup.LayoutParams.WRAP_CONTENT));
		titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.font_normal));
		titleTxt.setTextColor(getResources().getColor(R.color.black_level1));
		titleTxt.setPadding(0, 0, 0, INNER_PADDING / 2);
		titleTxt.setText(AppGlobalContainer.getLangSet("spcls"));
		mainPan.addView(titleTxt);
    	
		mainPan.addView(UIUtil.makeBoarder(context));
    	
    	LinearLayout infoPan = UIUtil.makeLinearLayout(context);
    	infoPan.setPadding(0, INNER_PADDING / 2, 0, 0);
    	infoPan.setGravity(Gravity.CENTER);
		mainPan.addView(infoPan);
		
		// The empty text and the three field slots share infoPan, and all start GONE; updateViews
		// decides which of them appear.
		emptyTxt = makeInfoTxt(context);
		emptyTxt.setTextColor(getResources().getColor(R.color.black_level3));
		emptyTxt.setVisibility(View.GONE);
		infoPan.addView(emptyTxt);
		
		// The fixed three slots cap the display: fields past index 2 in the list are not shown.
		fieldTxt = new TextView[3];
		for(int i = 0; i < fieldTxt.length; i ++){
			fieldTxt[i] = makeInfoTxt(context);
			infoPan.addView(fieldTxt[i]);
		}

		bottomPan = UIUtil.makeLinearLayout(context, LinearLayout.HORIZONTAL);
		bottomPan.setPadding(INNER_PADDING, 0, INNER_PADDING, INNER_PADDING);
		bottomPan.setGravity(Gravity.RIGHT);
		// Hidden until updateViews finds that the viewed user is the owner.
		bottomPan.setVisibility(View.GONE);
		panel.addView(bottomPan);
		
		settingBtn = new AbsCustomBtn(context);
		settingBtn.setBackgroundResId(R.drawable.torberex_btn_white_round);
		settingBtn.setIconResId(R.drawable.icon_tr_translate);
		settingBtn.setBtnName(AppGlobalContainer.getLangSet("edit"));
		settingBtn.enableBracketCount();
		settingBtn.create();
		bottomPan.addView(settingBtn);
    }
    
    private TextView makeInfoTxt(Context context){
    	// The dimension is truncated to int, and the top padding is half of it, e.g. 9.5 px
    	// becomes 9 and then 4.
    	final int INNER_HALF_PADDING = (int)getResources().getDimension(R.dimen.standard_half_padding);
    	
		TextView textView = new TextView(context);
		textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
                                                               LinearLayout.LayoutParams.WRAP_CONTENT));
		textView.setPadding(0, INNER_HALF_PADDING / 2, 0, 0);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.font_normal));
		textView.setTextColor(getResources().getColor(R.color.black_level1));
		textView.setEllipsize(TextUtils.TruncateAt.END);
		textView.setVisibility(View.GONE);
		// Long names wrap to at most two lines and are cut with an ellipsis at the end.
		textView.setMaxLines(2);
		return textView;
    }

    /**
     * The listener keeps the list passed to updateViews and sends it, with the user id, as extras;
     * casting getContext() to Activity requires the view to be built with an Activity context.
     */
    private View.OnClickListener getSettingListener(final ArrayList<Field> fieldItems){
    	return new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Activity activity = (Activity) getContext();
				Intent intent = new Intent(activity, PageActivity.class);
				intent.putExtra("request_code", CodeBook.ACTIVITY_REQUEST_CODE.FIELDS.getCode());
				intent.putExtra("user_id", userId);
				intent.putParcelableArrayListExtra("fields", fieldItems);
                Util.startPageActivityForResult(activity, CodeBook.ACTIVITY_REQUEST_CODE.FIELDS.getCode(), intent);
			}
		};
    }
    
	@Override
	public void updateViews(Object model) {
		if(model != null && model instanceof ArrayList<?>){
			final ArrayList<Field> fieldItems = (ArrayList<Field>) model;
			
			for(int i = 0; i < fieldTxt.length; i ++){
				if(i < fieldItems.size()){
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
						fieldTxt[i].setText("\u2219 " + fieldItems.get(i).getFieldName());
					} else {
						fieldTxt[i].setText("* " + fieldItems.get(i).getFieldName());
					}
					fieldTxt[i].setVisibility(View.VISIBLE);
				} else {
					fieldTxt[i].setText("");
					fieldTxt[i].setVisibility(View.GONE);
				}
			}
			
			// The empty text is hidden first and shown again below only for an empty list, with a
			// different message for the owner than for other users.
			emptyTxt.setVisibility(View.GONE);

			// For the owner the edit button gets the listener on every version, while the whole
			// mainPan becomes clickable only on Honeycomb and later.
			if(userId == UserProfileModel.userID){
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
					mainPan.setOnClickListener(getSettingListener(fieldItems));
				}
				settingBtn.setOnClickListener(getSettingListener(fieldItems));
				bottomPan.setVisibility(View.VISIBLE);

				if(fieldItems.size() <= 0){
					emptyTxt.setText(AppGlobalContainer.getLangSet("plz_set_spcls"));
					emptyTxt.setVisibility(View.VISIBLE);
				}
			} else {
				// For other users no click listeners are set and bottomPan is left as it was.
				if(fieldItems.size() <= 0){
					emptyTxt.setText(AppGlobalContainer.getLangSet("my_spcls_none"));
					emptyTxt.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	@Override
	public void reqUpdateModel() {
		
	}
}
