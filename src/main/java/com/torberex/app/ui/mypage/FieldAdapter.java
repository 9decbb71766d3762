/*
 * Feeds a ListView of checkable fields and tracks the chosen ones, in either single-choice or
 * multi-choice mode. The constructor records only the IDs of the fields already chosen; addAll
 * later marks matching fetched fields as checked and counts them, so those IDs must be supplied
 * before the data arrives. In MUTI_SELECT mode each checkbox change updates the field's checked
 * flag and a running count capped at MAX_COUNT. In ONE_SELECT mode each change goes straight to
 * the data-change listener. getSelectedItems reads the checked flags back out.
 */
package com.torberex.app.ui.mypage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.Field;
import com.torberex.app.ui.common.OnDataChangeListener;

import java.util.ArrayList;

public class FieldAdapter extends BaseAdapter{
	
	private static final String TAG = FieldAdapter.class.getSimpleName();
    private static final int MAX_COUNT = 3;
	
	private Context context;
	private TYPE selectType;
	private ArrayList<Field> allItems = new ArrayList<Field>();
	/**
	 * IDs of the fields that were chosen when the adapter was created; only addAll reads them, to
	 * pre-check rows.
	 */
	private ArrayList<Long> selectItems = new ArrayList<Long>();
	private OnDataChangeListener<Field> dataChangeListener;
    /**
     * Number of checked fields in multi-choice mode; the check handler keeps it at or below
     * MAX_COUNT.
     */
    private int checkCnt;
	
	public static enum TYPE {
		ONE_SELECT,
		MUTI_SELECT
	}
	
	public FieldAdapter(Context context, TYPE type, ArrayList<Field> fieldItems) {
		this.context = context;
		this.selectType = type;
        checkCnt = 0;
		
        for(int i=0; i<fieldItems.size(); i++){
            selectItems.add(fieldItems.get(i).getFieldId());
        }
	}
	
	public void setOnDataChangeListener(OnDataChangeListener<Field> dataChangeListener){
		this.dataChangeListener = dataChangeListener;
	}
	
	@Override
	public int getCount() {
		return allItems.size();
	}

	@Override
	public Object getItem(int location) {
		return allItems.get(location);
	}

	@Override
	public long getItemId(int position) {
		return allItems.get(position).getFieldId();
	}
	
	public void addAll(ArrayList<Field> items){
        for(int i=0; i<items.size(); i++) {
            // Sets the flag on the caller's own Field objects. An ID that appears twice in items
            // is counted twice.
            if (selectItems.contains(items.get(i).getFieldId())) {
                items.get(i).setChecked(true);
                checkCnt++;
            }
        }

		allItems.addAll(items);
		
		notifyDataSetChanged();
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		@SuppressWarnings("static-access")
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		// A fresh row is inflated on every call, so each row gets its own listener bound to its
		// own position.
		View row = inflater.inflate(R.layout.row_checkbox, null);
		CheckBox fieldChk = (CheckBox) row.findViewById(R.id.field_chk);
		fieldChk.setText(allItems.get(position).getFieldName());
		// The initial state is set before the listener is attached, so it does not count as a user
		// change.
		fieldChk.setChecked(allItems.get(position).isChecked());
		fieldChk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(selectType.equals(TYPE.MUTI_SELECT)){
                    // Example: with 3 boxes ticked, ticking a fourth raises the count to 4, which
                    // exceeds MAX_COUNT and is undone; the nested untick call brings the count
                    // back to 3 and clears that field's flag.
                    checkCnt = isChecked ? ++checkCnt : --checkCnt;

                    if(checkCnt > MAX_COUNT){
                        Toast.makeText(context, AppGlobalContainer.getLangSet("spcls_cnt_limit"), Toast.LENGTH_SHORT).show();
                        // The untick runs this listener again, which counts down; the count is
                        // set back to MAX_COUNT after it.
                        buttonView.setChecked(false);
                        checkCnt = MAX_COUNT;
                    }else {
                        allItems.get(position).setChecked(isChecked);
                    }
				}else{
					// Single-choice mode reports the field on both tick and untick, and leaves its
					// checked flag unchanged.
					if(dataChangeListener != null){
						dataChangeListener.onChanged(allItems.get(position));
					}
				}
			}
		});
		return row;
	}

	public ArrayList<Field> getSelectedItems(){
		ArrayList<Field> items = new ArrayList<Field>();
		// The result keeps allItems order and is empty until addAll has run.
		for(int i=0; i<allItems.size(); i++){
			if(allItems.get(i).isChecked()){
				items.add(allItems.get(i));
			}
		}
		
		return items;
		
	}
}
