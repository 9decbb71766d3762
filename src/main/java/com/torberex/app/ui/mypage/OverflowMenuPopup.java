/*
 * Shows a small title-less dialog pinned to the top-right corner that lists seven fixed account
 * menu rows. The constructor builds a ListView through initView, whose PopupAdapter holds the menu
 * constants in order, and then sizes and frames the window. getView builds each row fresh and
 * looks up its label by key in AppGlobalContainer. Tapping a row passes its position to the
 * registered OnMenuItemClickListener and then dismisses the dialog. The constants are added in
 * numeric order, so a reported position equals the menu constant it stands for.
 */
package com.torberex.app.ui.mypage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torberex.app.BaseApplication;
import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.util.UIUtil;

import java.util.ArrayList;

public class OverflowMenuPopup extends Dialog {
	
	private static final String TAG = OverflowMenuPopup.class.getSimpleName();
	
	/**
	 * Row identifiers. They also set the order the rows appear in and the positions reported to
	 * the listener.
	 */
	public static final int PROFILE_SETTING = 0, MY_ORDER = 1, PUST_SETTING = 2, NOTICE = 3, FAQ = 4, VERSION = 5, SIGN_OUT = 6;
	
	private PopupAdapter adapter;
	
	public OverflowMenuPopup(Context context) {
		super(context);
		// The no-title feature has to be requested before setContentView, because the window
		// rejects feature requests once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(initView(context));
		// A fresh LayoutParams replaces the window's attributes as a whole: 210dp wide, with the
		// height wrapping the list.
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
	    lpWindow.dimAmount = 0.8f;
	    lpWindow.width = UIUtil.getDpToPix(context, 210);
	    lpWindow.height = WindowManager.LayoutParams.WRAP_CONTENT;
	    getWindow().setAttributes(lpWindow);
	    // Top|right gravity pins the popup to the upper-right corner, and clearing FLAG_DIM_BEHIND
	    // leaves the screen behind it undimmed.
	    getWindow().setGravity(Gravity.TOP|Gravity.RIGHT);
	    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	    // Uses the Holo light frame on Honeycomb and later, and the older dialog frame on earlier
	    // releases.
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getWindow().setBackgroundDrawableResource(android.R.drawable.dialog_holo_light_frame);
		} else {
			getWindow().setBackgroundDrawableResource(android.R.drawable.dialog_frame);
		}
	}
		
	@SuppressLint("ResourceAsColor")
	private ListView initView(Context context){
		ListView listView = new ListView(context);
		listView.setLayoutParams(new ListView.LayoutParams(500, ListView.LayoutParams.WRAP_CONTENT));
		listView.setBackgroundColor(context.getResources().getColor(R.color.tab_bg));
		
		adapter = new PopupAdapter(context);
		listView.setAdapter(adapter);
		// The order here fixes both the row order and the position-to-constant mapping that click
		// listeners rely on; inserting or reordering entries changes what OnClick(position) means.
		ArrayList<Integer> menuItems = new ArrayList<Integer>();
		menuItems.add(PROFILE_SETTING);
		menuItems.add(MY_ORDER);
		menuItems.add(PUST_SETTING);
		menuItems.add(NOTICE);
		menuItems.add(FAQ);
		menuItems.add(VERSION);
		menuItems.add(SIGN_OUT);
		adapter.addAll(menuItems);
		
		return listView;
	}
	
	/**
	 * Optional; when unset, a tap only dismisses the popup.
	 */
	private OnMenuItemClickListener listener;
	
	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Receives the adapter position of the tapped row, which matches the menu constant as long as
	 * the list order is unchanged.
	 */
	public interface OnMenuItemClickListener {
		public void OnClick(int position);
	}
	
	/**
	 * Adapter over menu constants: getItemId, getItem and getId all return the constant stored at
	 * a position.
	 */
	private class PopupAdapter extends BaseAdapter {
		
		private Context context;
		private ArrayList<Integer> items = new ArrayList<Integer>();
		
		private PopupAdapter(Context context) {
			this.context = context;
		}
		
		/**
		 * Appends rather than replaces, so a second call would duplicate the rows;
		 * notifyDataSetChanged makes the ListView re-query the count and views.
		 */
		public void addAll(ArrayList<Integer> items) {
			this.items.addAll(items);
			notifyDataSetChanged();
		}

		@Override
		public long getItemId(int i) {
			return items.get(i);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int i) {
			return items.get(i);
		}
		
		public int getId(int i){
			return items.get(i);
		}

		@Override
		public View getView(final int i, View view, ViewGroup viewGroup) {
			final int INNER_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_padding);
			LinearLayout container = new LinearLayout(context);
			container.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
			// Vertical padding is half the horizontal padding; for example, a 16px standard
			// padding gives 16px sides and 8px top and bottom.
			container.setPadding(INNER_PADDING, INNER_PADDING/2, INNER_PADDING, INNER_PADDING/2);
			container.setOrientation(LinearLayout.HORIZONTAL);
			
			TextView title = new TextView(context);
			title.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
			title.setTextColor(context.getResources().getColor(R.color.black_level2));
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_medium));
			container.addView(title);
			container.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The listener runs before dismiss, so it is called while the dialog is still
					// showing.
					if(listener != null){
						listener.OnClick(i);
					}
					
					dismiss();
				}
			});
			
			// A constant with no case here leaves the row with an empty title.
			switch(getId(i)){
				case PROFILE_SETTING :
					title.setText(AppGlobalContainer.getLangSet("settings"));
				break;
				case MY_ORDER :
					title.setText(AppGlobalContainer.getLangSet("my_orders"));
				break;
				case PUST_SETTING :
					title.setText(AppGlobalContainer.getLangSet("change_push_settings"));
				break;
				case NOTICE :
					title.setText(AppGlobalContainer.getLangSet("notices"));
				break;
				case FAQ :
					title.setText(AppGlobalContainer.getLangSet("faq"));
				break;
				case VERSION :
					title.setText(AppGlobalContainer.getLangSet("version"));
					// The VERSION row adds a 14dp indicator image after the label, then a
					// full-width, end-aligned version string so the value sits at the right edge.
					int imgSize = UIUtil.getDpToPix(context, 14);
					
					ImageView newImg = new ImageView(context);
					newImg.setLayoutParams(new AbsListView.LayoutParams(imgSize, imgSize));
					newImg.setPadding((int)context.getResources().getDimension(R.dimen.standard_half_padding)/2, 0, 0, 0);
					newImg.setImageResource(R.drawable.notice_new);
					container.addView(newImg);
					
					TextView version = new TextView(context);
					version.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
					version.setTextColor(context.getResources().getColor(R.color.black_level3));
					version.setGravity(Gravity.END);
					version.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_medium));
					version.setText(BaseApplication.getAppVersionInfo());
					container.addView(version);
					// The indicator is INVISIBLE rather than GONE, so it still reserves its 14dp
					// slot between the label and the version text.
					newImg.setVisibility(View.INVISIBLE);
				break;
				case SIGN_OUT :
					title.setText(AppGlobalContainer.getLangSet("signout"));
				break;
			}
			
			return container;
		}
	}
}
