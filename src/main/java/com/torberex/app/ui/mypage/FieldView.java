/*
 * Wraps a single CheckBox as a list row that shows a field's name and checked state. initView sets
 * up the padded horizontal layout and the checkbox once, and updateViews copies a Field's name and
 * flag into the checkbox.
 */
package com.torberex.app.ui.mypage;

import android.content.Context;
import android.util.TypedValue;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.torberex.app.R;
import com.torberex.app.model.Field;
import com.torberex.app.ui.common.iViewUpdate;

public class FieldView extends LinearLayout implements iViewUpdate{
	private static final String TAG = FieldView.class.getSimpleName();
	
	private CheckBox fieldChk;
	
	public FieldView(Context context) {
		super(context);
		initView(context);
	}
	
	private void initView(Context context){
		final int INNER_PADDING = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);
		// AbsListView.LayoutParams let this view serve directly as a ListView row.
		setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// There is no top padding, so the space between stacked rows comes only from each row's
		// bottom padding.
		setPadding(INNER_PADDING, 0, INNER_PADDING, INNER_PADDING);
		setOrientation(LinearLayout.HORIZONTAL);
		
		fieldChk = new CheckBox(context);
		fieldChk.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		fieldChk.setTextColor(context.getApplicationContext().getResources().getColor(R.color.black_level2));
		fieldChk.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getApplicationContext().getResources().getDimension(R.dimen.font_medium));
		addView(fieldChk);
	}
	

	@Override
	public void updateViews(Object model) {
		// A model that is null or not a Field leaves the checkbox unchanged.
		if(model == null || (model != null && !(model instanceof Field))){
			return;
		}
		
		Field fieldItem = (Field) model;
		fieldChk.setText(fieldItem.getFieldName());
		fieldChk.setChecked(fieldItem.isChecked());
	}

	@Override
	public void reqUpdateModel() {
	}
	
}
