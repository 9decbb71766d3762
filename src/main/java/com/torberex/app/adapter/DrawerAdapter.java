/*
 * Builds the six fixed rows of a navigation drawer: notifications, points, events, settings, FAQ
 * and sign-out. titles and icons are parallel arrays read by position. updateSubTitle fills each
 * row's subtitle from shared state: a notification badge from preferences, the user's point
 * balance and a new-event marker. Freshly inflated rows are kept by position so resetNotiCnt can
 * redraw the badge after clearing the stored count.
 */
package com.torberex.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torberex.app.BaseApplication;
import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;

import java.util.HashMap;

public class DrawerAdapter extends BaseAdapter {
	
	private static final String TAG = DrawerAdapter.class.getSimpleName();
	/**
	 * Order must match icons and the position checks in getView and updateSubTitle: 0
	 * notifications, 1 points, 2 events, 5 sign-out.
	 */
	private String[] titles = {AppGlobalContainer.getLangSet("notifications"), AppGlobalContainer.getLangSet("points"),
			AppGlobalContainer.getLangSet("event"), AppGlobalContainer.getLangSet("settings"),
			AppGlobalContainer.getLangSet("faq"), AppGlobalContainer.getLangSet("signout")};
	private int[] icons = {R.drawable.ic_drawer_alert, R.drawable.ic_drawer_point, R.drawable.ic_drawer_event,
	R.drawable.ic_drawer_setting, R.drawable.ic_drawer_faq, R.drawable.ic_drawer_logout};
	/**
	 * Holds only freshly inflated rows, stored under the position each was first built for.
	 */
	private HashMap<Integer, View> drawerViews = new HashMap<>();
	private Context context;
	
	public DrawerAdapter(Context context) {
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int postion) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			convertView = View.inflate(context, R.layout.view_drawer, null);
			// A 48 dp minimum row height, converted to pixels.
			convertView.setMinimumHeight(UIUtil.getDpToPix(context, 48));
			drawerViews.put(position, convertView);
		}
		
		ImageView iconImg = (ImageView)convertView.findViewById(R.id.drawer_icon);
		iconImg.setImageResource(icons[position]);
		
		TextView titleTxt = (TextView)convertView.findViewById(R.id.drawer_title);
		titleTxt.setText(titles[position]);;
		
		TextView subTitleTxt = (TextView)convertView.findViewById(R.id.drawer_subtitle);
		// Reset before updateSubTitle because a recycled row may have had its subtitle hidden.
		subTitleTxt.setVisibility(View.VISIBLE);
		subTitleTxt.setTextColor(context.getResources().getColor(R.color.black_level3));

		updateSubTitle(position, subTitleTxt);
		
		View line = (View)convertView.findViewById(R.id.drawer_line);
		// Only the sign-out row shows its divider line.
		if(position == 5)
			line.setVisibility(View.VISIBLE);
		else
			line.setVisibility(View.INVISIBLE);
		return convertView;
	}
	
	public void updateSubTitle(int position, TextView subTitleTxt) {
		final int INNER_HALF_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_half_padding);
		// A quarter of the half padding, so 8 px gives 2 px.
		final int INNER_SUPER_MICRO_PADDING = INNER_HALF_PADDING/4;

		switch(position) {
			case 0 :
				subTitleTxt.setPadding(INNER_HALF_PADDING, INNER_SUPER_MICRO_PADDING, INNER_HALF_PADDING, INNER_SUPER_MICRO_PADDING);
				subTitleTxt.setBackgroundResource(R.drawable.red);
				subTitleTxt.setTextColor(context.getResources().getColor(R.color.white));

				// The badge is hidden when the count is zero.
				if(getNotiCnt() == 0) {
					subTitleTxt.setVisibility(View.GONE);
				}else {
					subTitleTxt.setVisibility(View.VISIBLE);
					// Counts above 20 show as "20+", so 20 reads "20" and 21 reads "20+".
					if(getNotiCnt() <= 20) {
						subTitleTxt.setText(String.valueOf(getNotiCnt()));
					}else {
						subTitleTxt.setText("20+");
					}
				}
				break;
			case 1 :
				subTitleTxt.setText(Util.getFormattedNumberString(UserProfileModel.availablePoints) + context.getResources().getString(R.string.points_unit));
				break;
			case 2 :
				subTitleTxt.setPadding(INNER_HALF_PADDING, INNER_SUPER_MICRO_PADDING, INNER_HALF_PADDING, INNER_SUPER_MICRO_PADDING);
				subTitleTxt.setBackgroundResource(R.drawable.red);
				subTitleTxt.setTextColor(context.getResources().getColor(R.color.white));

				// Any pending event id shows the "N" badge.
				if(UserProfileModel.eventIds.size() > 0) {
					subTitleTxt.setVisibility(View.VISIBLE);
					subTitleTxt.setText("N");
				}else {
					subTitleTxt.setVisibility(View.GONE);
				}
				break;
			default :
				// The settings, FAQ and sign-out rows have no subtitle.
				subTitleTxt.setVisibility(View.GONE);
				break;
		}
	}
	
	public int getNotiCnt() {
		// Returns 0 when the preference has never been written.
		return BaseApplication.oriPref.getInt("noti_cnt", 0);
	}
	
	public  void resetNotiCnt() {
		// commit writes synchronously before the badge is redrawn; row 0 must have been inflated
		// already, or the map lookup returns null.
		BaseApplication.oriPref.edit().putInt("noti_cnt", 0).commit();
		updateSubTitle(0, (TextView)drawerViews.get(0).findViewById(R.id.drawer_subtitle));
	}
}
