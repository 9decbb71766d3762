/*
 * A ranking panel built on RankView that steps through donor rankings one period at a time.
 * setDonorRankList stores the periods, points index at the last one, draws it and attaches the
 * previous, next and share handlers. Previous and next move index within the list's bounds and
 * redraw. Share builds a message from the app name, the product title and the shown period, plus a
 * link to the product page.
 */
package com.torberex.app.ui.store;

import android.content.Context;
import android.view.View;

import com.torberex.app.R;
import com.torberex.app.api.APIController;
import com.torberex.app.model.Donor;
import com.torberex.app.model.DonorRank;
import com.torberex.app.model.Product;
import com.torberex.app.ui.common.RankView;
import com.torberex.app.util.Util;

import java.util.ArrayList;
import java.util.List;

public class DonationRankView extends RankView {

    private List<DonorRank> donorRankList = new ArrayList<>();
    /**
     * The position in donorRankList being shown. It is -1 when the list is empty, and then
     * hasDonateRank blocks both drawing and sharing.
     */
    private int index = 0;
    private Product productItem;

    public DonationRankView(Context context, Product productItem) {
        super(context);
        this.productItem = productItem;
        periodTV.setVisibility(VISIBLE);
        prevBtnIV.setVisibility(VISIBLE);
        nextBtnIV.setVisibility(VISIBLE);
    }

    public void setDonorRankList(List<DonorRank> donorRanks) {
        donorRankList = donorRanks;
        // Starts at the last entry. For example, with three periods index becomes 2, and the
        // previous button steps back toward 0.
        index = donorRankList.size() - 1;

        setDonateRank();
        // Each call attaches new listeners that replace the earlier ones, so calling this again is
        // allowed.
        setListener();
    }

    public void setDonateRank() {
        if (hasDonateRank(index)) {
            DonorRank donorRank = donorRankList.get(index);
            periodTV.setText(donorRank.getStartDate() + "~" + donorRank.getEndDate());

            // Old rows are removed first, so switching periods does not stack rankings on top of
            // each other.
            rankingLL.removeAllViews();
            int li = donorRank.getDonors().size();
            for (int i = 0; i < li; i++) {
                com.torberex.app.ui.social.SocialTranslatorView rankItemView
                        = new com.torberex.app.ui.social.SocialTranslatorView(context);
                // Each entry in getDonors() is cast to Donor, so the list must hold only Donor
                // objects.
                rankItemView.setItem((Donor) donorRank.getDonors().get(i));
                rankingLL.addView(rankItemView);
            }
        }
    }

    private void setListener() {
        prevBtnIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the first period this does nothing, so index never drops below 0 through the
                // buttons.
                if (index > 0) {
                    index--;
                    setDonateRank();
                }
            }
        });

        nextBtnIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the last period this does nothing. With three periods, index stops at 2.
                if (index < donorRankList.size() - 1) {
                    index++;
                    setDonateRank();
                }
            }
        });

        shareBtnLL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestShare(v);
            }
        });
    }

    /**
     * Request Share for Donation Ranking
     */
    private void requestShare(View v) {

        if (hasDonateRank(index)) {
            DonorRank donorRank = donorRankList.get(index);

            // The message has a bracketed app name as its header, then the product title and the
            // period's start and end.
            String header = "[" + getResources().getString(R.string.app_name) + "]";
            String text = "Donation ranking for " + productItem.getTranslatedTitleIfExists() + " ("
                    + donorRank.getStartDate() + "~" + donorRank.getEndDate() + ")";
            // The link is the API domain followed by /commerce/ and the product id.
            String callbackUrl = APIController.getDomain() + "/commerce/" + productItem.getProductId();

            Util.shareWithText(getContext(), header, text, callbackUrl);
        }
    }

    private boolean hasDonateRank(int index) {
        return (index >= 0 && index < donorRankList.size());
    }
}
