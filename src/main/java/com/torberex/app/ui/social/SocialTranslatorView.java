package com.torberex.app.ui.social;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.model.Donor;
import com.torberex.app.model.TranlatorRank;
import com.torberex.app.ui.mypage.UserProfileFragment;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.ImageLoader;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.Util;

/**
 * A ranking row inflated from row_social_ranker that shows a circular photo, rank number, name and
 * points total. It can bind either a translator ranking entry or a donor; only the ranking version
 * makes the photo open a profile.
 */
public class SocialTranslatorView extends LinearLayout {

    private static final String TAG = SocialTranslatorView.class.getSimpleName();

    private TextView rankTxt;
    private TextView nameTxt;
    private TextView transPtTxt;
    private ImageView rankerImg;

    public SocialTranslatorView(Context context){
        super(context);
        // The child views must be looked up here in the constructor, since both setItem overloads
        // use them right away.
        drawView();
    }

    private void drawView(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.row_social_ranker, this, true);

        rankTxt = (TextView)findViewById(R.id.rankerRanking);
        nameTxt = (TextView)findViewById(R.id.rankerName);
        transPtTxt = (TextView)findViewById(R.id.rankerTransPt);
        rankerImg = (ImageView)findViewById(R.id.rankerImg);
    }

    /**
     * Points are formatted with the number helper and the points unit string is appended directly.
     */
    public void setItem(final TranlatorRank rank){
        ImageLoader.cropCircle(getContext(), rankerImg, rank.getUserItem().getPhotoUrl());

        // Clicking the photo puts the ranked user into DataCache and opens a new
        // UserProfileFragment.
        rankerImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DataCache.getInstance().put(rank.getUserItem());
                NaviUtil.addFragment(getContext(), new UserProfileFragment());
            }
        });

        rankTxt.setText(String.valueOf(rank.getRank()));
        nameTxt.setText(rank.getUserItem().getName());
        transPtTxt.setText(Util.getFormattedNumberString(rank.getPoints())
                + getContext().getString(R.string.points_unit));
    }

    /**
     * Binds the same four fields from a donor; no click listener is set here, so the photo click
     * stays as it was before.
     */
    public void setItem(final Donor donorItem){
        ImageLoader.cropCircle(getContext(), rankerImg, donorItem.getImgUrl());
        transPtTxt.setText(Util.getFormattedNumberString(donorItem.getPoints())
                + getContext().getString(R.string.points_unit));
        rankTxt.setText(String.valueOf(donorItem.getRank()));
        nameTxt.setText(donorItem.getName());

    }
}
