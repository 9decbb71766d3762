/*
 * Collapsible ranking panel. The constructor inflates the ranking layout into this LinearLayout,
 * looks up the header, list, bottom bar and buttons, sets the localized header and share labels,
 * and then wires the header so that a tap shows or hides the list. Callers fill the list through
 * addRank, which appends each translator row in call order.
 */
package com.torberex.app.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.Product;
import com.torberex.app.ui.social.SocialTranslatorView;

/**
 * ranking view
 * - title bar
 * - list of ranking user
 */
public class RankView extends LinearLayout implements iViewUpdate<Product>{

	protected Context context;

	protected RelativeLayout titleRL, bottomRL;
	protected LinearLayout rankingLL, shareBtnLL;

	protected ImageView arrowIV, prevBtnIV, nextBtnIV;
	protected TextView titleTV, periodTV;

	@SuppressWarnings("deprecation")
	public RankView(Context context) {
		super(context);
		this.context = context;

		//inflate view
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as the root with attach set to true puts the layout's views inside RankView
		// itself, so the findViewById calls below search this view's own children.
		inflater.inflate(R.layout.view_ranking, this, true);

		titleRL= (RelativeLayout)findViewById(R.id.rankingTitlePan);
		bottomRL = (RelativeLayout)findViewById(R.id.rankingBottom);
		rankingLL = (LinearLayout)findViewById(R.id.rankingList);
		shareBtnLL= (LinearLayout)findViewById(R.id.rankingSharePan);
		
		arrowIV = (ImageView)findViewById(R.id.rankingArrow);
		prevBtnIV = (ImageView)findViewById(R.id.rankingPrev);
		nextBtnIV = (ImageView)findViewById(R.id.rankingNext);

		titleTV = (TextView)findViewById(R.id.rankingTitle);
		periodTV= (TextView)findViewById(R.id.rankingPeriod);
		TextView shareTV = (TextView)findViewById(R.id.rankingShareTxt);

		shareTV.setText(AppGlobalContainer.getLangSet("share"));
		titleTV.setText(AppGlobalContainer.getLangSet("ranking"));

		setViewAttrs();
	}

	/**
	 * Each row goes to the end of the list. Adding a view that already has a parent throws
	 * IllegalStateException, because an Android view can have only one parent.
	 */
	public void addRank(SocialTranslatorView snsTranslatorView){
		rankingLL.addView(snsTranslatorView);
	}

	/**
	 * set view attribute
	 */
	private void setViewAttrs(){
		titleRL.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				//change the icon
				//open the Layout
				if(rankingLL.getVisibility() == View.VISIBLE){
					rankingLL.setVisibility(View.GONE);
					bottomRL.setVisibility(View.GONE);
					arrowIV.setImageResource(R.drawable.arrow_white);
				}else{
					rankingLL.setVisibility(View.VISIBLE);
					bottomRL.setVisibility(View.VISIBLE);
					arrowIV.setImageResource(R.drawable.arrow_white_up);
				}
			}
		});
	}

	@Override
	public void updateViews(Product product) {
	}

	@Override
	public void reqUpdateModel() {
	}

}
