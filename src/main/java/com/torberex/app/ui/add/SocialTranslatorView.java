/*
 * Fills one ranking row, either from a translator's rank entry or from a donor, or shows a
 * placeholder message when there is no rank. The constructor runs drawView first because every
 * setter uses the child views it looks up. The setters change visibility and padding without
 * setting them back, so views hidden by setNoRank stay hidden if a setItem overload is called
 * later.
 */
package com.torberex.app.ui.add;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.model.Donor;
import com.torberex.app.model.SnsTranslator;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

@SuppressWarnings("deprecation")
public class SocialTranslatorView extends LinearLayout {
	private TextView rankTxt, nameTxt, transPtTxt, statusTxt;
	private ImageView statusImg, rankerImg;
	private Context context;
	
	public SocialTranslatorView(Context context) {
		super(context);
		this.context = context;
		drawView();
	}
	
	private void drawView() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing true attaches the inflated children to this LinearLayout, so the findViewById
		// calls below search them.
		inflater.inflate(R.layout.ranker_layout, this, true);
		
		rankTxt = (TextView) findViewById(R.id.rankerRanking);
		nameTxt = (TextView) findViewById(R.id.rankerName);
		transPtTxt = (TextView) findViewById(R.id.rankerTransPt);
		statusTxt = (TextView) findViewById(R.id.rankerStatusDiff);
		statusImg = (ImageView) findViewById(R.id.rankerStatusImg);
		rankerImg = (ImageView) findViewById(R.id.rankerImg);
	}
	
	public void setNoRank(String accountName) {
		String noRankStr = "Translate this account to rank as %%1 translator.";
		// The %%1 token is swapped for the account name, so "Bob" gives "Translate this account to
		// rank as Bob translator."
		noRankStr = noRankStr.replace("%%1", accountName);
		nameTxt.setText(noRankStr);
		// Adds 8dp of padding on every side, converted to pixels for the screen density.
		nameTxt.setPadding(UIUtil.getDpToPix(getContext(), 8.0),
				UIUtil.getDpToPix(getContext(), 8.0),
				UIUtil.getDpToPix(getContext(), 8.0),
				UIUtil.getDpToPix(getContext(), 8.0));
		transPtTxt.setVisibility(View.GONE);
		rankerImg.setVisibility(View.GONE);
		rankTxt.setVisibility(View.GONE);
	}
	
	public void setItem(SnsTranslator rank) {
		String status = String.valueOf(rank.getStatus());
		// status keeps the sign of the change, and diff drops it: -3 becomes "3", and the arrow
		// and colour below show the direction.
		String diff = String.valueOf(Math.abs(rank.getStatus()));
		int statusRes = 0, color = 0;

		ImageLoader.getInstance().displayImage(rank.getUser().getPhotoUrl(), rankerImg, ImageUtil.getProfileRoundImageOptions(context));
		rankTxt.setText(String.valueOf(rank.getNewRank()));
		nameTxt.setText(rank.getUser().getName());
		transPtTxt.setText(Util.getFormattedNumber(rank.getPoints()) + context.getString(R.string.points_unit));
		
		// A change of zero hides both the arrow and the number.
		if (status.equals("0")) {
			statusImg.setVisibility(View.GONE);
			statusTxt.setVisibility(View.GONE);
		} else {
			statusTxt.setText(diff);
			
			// Status
			if (rank.getStatus() > 0) {
				statusRes = R.drawable.rank_up;
				color = getResources().getColor(R.color.blue);
			}
			else if (rank.getStatus() < 0) {
				statusRes = R.drawable.rank_down;
				color = getResources().getColor(R.color.red);
			}
			
			statusImg.setImageResource(statusRes);
			statusTxt.setTextColor(color);
		}
	}
	
	public void setItem(Donor donor) {
		int color = 0;
		
		ImageLoader.getInstance().displayImage(donor.getImgUrl(), rankerImg, ImageUtil.getProfileRoundImageOptions(context));
		
		transPtTxt.setText(Util.getFormattedNumber(donor.getPoints()) + context.getString(R.string.points_unit));
		rankTxt.setText(String.valueOf(donor.getRank()));
		nameTxt.setText(donor.getName());
		// The arrow comes from the donor itself, not from the sign of its diff.
		statusImg.setImageResource(donor.getStatusRes());
		
		// A "NEW" state, matched in any letter case, shows that word at 10sp with no padding in
		// place of a number.
		if (donor.getState().equalsIgnoreCase("NEW")) {
			// New 
			statusTxt.setPadding(0, 0, 0, 0);
			statusTxt.setText("NEW");
			statusTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		} else {
			// 변동 증감
			int diff = donor.getDiff();
			// Only a positive diff sets the text, so for zero or a negative value statusTxt keeps
			// its earlier text, though its colour is still set from the donor.
			if (diff > 0) {
				statusTxt.setText(String.valueOf(donor.getDiff()));	
			}
			color = getResources().getColor(donor.getStatusColor());
			statusTxt.setTextColor(color);			
		}
	}
}
