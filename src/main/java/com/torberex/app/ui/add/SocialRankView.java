/*
 * Fills the inherited rank panel with one SocialTranslatorView per SnsTranslator and wires its
 * share button. setTwitter supplies the account that sharing needs; setTwitterTrRank adds the rows
 * and attaches the share listener, so the button does nothing until ranks arrive.
 */
package com.torberex.app.ui.add;

import android.content.Context;
import android.view.View;

import com.torberex.app.R;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.model.SnsTranslator;
import com.torberex.app.model.Twitter;
import com.torberex.app.ui.common.RankView;
import com.torberex.app.util.Util;

import java.util.ArrayList;
import java.util.List;

public class SocialRankView extends RankView {
    private List<SnsTranslator> rankList = new ArrayList<>();
    private Twitter twitter;

    public SocialRankView(Context context){
        super(context);
        // Stores the context in the field inherited from RankView, which the row views are built
        // with.
        this.context = context;
    }

    public void setTwitter(Twitter twitter){
        this.twitter = twitter;
    }

    /**
     * Each call appends rows for the whole list it is given.
     */
    public void setTwitterTrRank(List<SnsTranslator> snsTranslatorList){
        rankList = snsTranslatorList;
        setTwitterTrRankList();
        setViewAttrs();
    }

    private void setTwitterTrRankList(){
        int li = rankList.size();
        for(int i = 0; i < li; i++ ){
            SocialTranslatorView translatorView = new SocialTranslatorView(context);
            translatorView.setItem(rankList.get(i));
            addRank(translatorView);
        }
    }

    private void setViewAttrs(){
        shareBtnLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestShare(v);
            }
        });
    }

    /**
     * The share text names the account and links to its page, e.g. for id 42 the link ends in
     * "/twitter/42"; nothing is shared before setTwitter.
     */
    private void requestShare(View v){
        if(twitter != null){
            String header = "[" + getResources().getString(R.string.app_name) + "]";
            String text = twitter.getTwitterName() + "'s Top Translators Ranking!";
            String callbackUrl =  APIInfo.getDomain() + "/twitter/" + twitter.getTwitterId();
            Util.shareWithText(v.getContext(), header, text, callbackUrl);
        }
    }
}
