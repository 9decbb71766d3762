/*
 * Shows the donation ranking for one commerce item, one period at a time. setDonateRankList stores
 * the periods, starts on the last one, renders it and wires the buttons. The shared index is the
 * cursor: the previous and next handlers move it within bounds, and setDonateRank and requestShare
 * read it. Rendering writes the period text and rebuilds one row per donor in the inherited
 * container.
 */
package com.torberex.app.ui.store;

import android.content.Context;
import android.view.View;

import com.torberex.app.R;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.model.Commerce;
import com.torberex.app.model.DonateRank;
import com.torberex.app.model.Donor;
import com.torberex.app.ui.add.SocialTranslatorView;
import com.torberex.app.ui.common.RankView;
import com.torberex.app.util.Util;

import java.util.ArrayList;
import java.util.List;

public class DonateRankView extends RankView {

	/**
	 * Replaced as a whole by setDonateRankList; until then it is empty, so the index guards make
	 * rendering and sharing do nothing.
	 */
	private List<DonateRank> donateRankList = new ArrayList<DonateRank>();
	/**
	 * Cursor into donateRankList; it is -1 when the list set is empty, which hasDonateRank
	 * rejects.
	 */
	private int index = 0;
	private Commerce deals;

	/**
	 * Only makes the period text and arrows visible; no ranking is shown until setDonateRankList
	 * is called.
	 */
	public DonateRankView(Context context, Commerce deals) {
		super(context);
		this.context = context;
		this.deals = deals;
		setView();
	}

	private void setDonorList(List<Donor> donateRanks) {
		// Clearing first means switching periods replaces the rows instead of appending to the
		// previous period's donors.
		rankingLL.removeAllViews();

		int size = donateRanks.size();

		for (int i = 0; i < size; i++) {
			SocialTranslatorView rankItemView = new SocialTranslatorView(
					context);
			rankItemView.setItem(donateRanks.get(i));
			rankingLL.addView(rankItemView);
		}
	}

	public void setDonateRankList(List<DonateRank> donateRanks) {
		this.donateRankList = donateRanks;
		// Starts on the last entry, e.g. 3 periods gives index 2; an empty list gives -1.
		this.index = this.donateRankList.size() - 1;

		setDonateRank();
		// setOnClickListener replaces any earlier listener, so calling this method again does not
		// stack handlers.
		setListener();
	}

	public void setDonateRank() {
		
		// Returns early for an out-of-range index, such as -1 after an empty list, leaving the
		// previous content on screen.
		if ( hasDonateRank(index) == false ) {
			return;
		}
		
		DonateRank donateRank = this.donateRankList.get(index);
		
		this.setPeriod(donateRank);	
		this.setDonorList(donateRank.getDonors());
	}

	private void setPeriod(DonateRank donateRank) {
		String period = donateRank.getStartDate() + "~"
				+ donateRank.getEndDate();

		this.periodTV.setText(period);
	}

	private void setListener() {
		prevBtnIV.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clicks past either end are ignored: previous stops at 0 and next stops at size -
				// 1.
				if (index > 0) {
					index--;
					setDonateRank();
				}
			}
		});

		nextBtnIV.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (index < donateRankList.size() - 1) {
					index++;
					setDonateRank();
				}
			}
		});

		this.shareBtnLL.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				requestShare(v);
			}
		});
	}

	private void requestShare(View v) {
		if ( this.hasDonateRank(index) == false ) {
			return;
		}

		DonateRank donateRank = donateRankList.get(index);

		// The share text is the app name in brackets, then the product title and period, then a
		// link built from the API domain and product id.
		String header = "[" + getResources().getString(R.string.app_name) + "]";
		String text = "Donation ranking for "
				+ deals.getTranslatedTitleIfExists() + " ("
				+ donateRank.getStartDate() + "~" + donateRank.getEndDate()
				+ ")";
		String callbackUrl = APIInfo.getDomain() + "/commerce/"
				+ deals.getProductId();

		Util.shareWithText(getContext(), header, text, callbackUrl);
	}

	private void setView() {
		this.periodTV.setVisibility(View.VISIBLE);
		this.prevBtnIV.setVisibility(View.VISIBLE);
		this.nextBtnIV.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Bounds check shared by rendering and sharing so that get() is never called with a bad index.
	 */
	private boolean hasDonateRank(int index) {
		return index >= 0 && index < this.donateRankList.size();
	}
}
