/*
 * Shows one cut of a deal as HTML or an image, with translated text under it and an underlined
 * action link. When translations exist, the link opens a page listing more translations; otherwise
 * it sends a translation request. The constructors load the user's language and localized strings,
 * then set up the views. The two async methods, resetDeal(int) and setUserTrans, fetch the cut
 * again in another language through APIInfo.invokeLater and redraw it. resetDeal(CommerceCut, int)
 * and setDealsCut swap in a given cut without any network call, but only resetDeal redraws.
 * dealsCut, contentLangId, currentLang and translatedLangList are shared state that every redraw
 * reads.
 */
package com.torberex.app.ui.store;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.android.volley.Response;
import com.torberex.app.api.controller.DealsController;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.NaviController;
import com.torberex.app.manager.RequestManager;
import com.torberex.app.model.CommerceCut;
import com.torberex.app.model.LangSet;
import com.torberex.app.model.Language;
import com.torberex.app.model.Translation;
import com.torberex.app.ui.common.AbsCutView;
import com.torberex.app.ui.common.MoreTransPage;
import com.torberex.app.ui.common.TranslatePage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DealsCutView extends AbsCutView {
    private NaviController navigationController;
    private CommerceCut dealsCut;

    //language
    public int contentLangId = 0;	// 보여주고 있는 컨텐츠의 langid
    public int userLangId = 0;		// 유저의 native 언어

    private String imgPath;//사진인 경우
    private Context context;
    /**
     * When true, setViewAttrs hides the text rows and the translate panel, and setTransTxtContent
     * never makes the action link visible.
     */
    private boolean noTxt = true;
    /**
     * Contains a "%%1" placeholder that is replaced with the translation count when the link is
     * drawn.
     */
    private String moreTransMsg;
    private String noTrans;
    private String requestString;
    private List<Language> translatedLangList = new ArrayList<Language>();
    /**
     * Starts as the user's language; reloads replace it with the content language. requestSendFeed
     * uses it as the target language of a request.
     */
    private Language currentLang;
    /**
     * Lets the anonymous listeners pass this view to the pages they open.
     */
    private DealsCutView dealsCutView  = this;

    public DealsCutView(final NaviController _navigationController, final Context _context,
                        CommerceCut _dealsCut, boolean _noTxt){
        super(_context);
        this.navigationController = _navigationController;
        this.context = _context;
        this.dealsCut = _dealsCut;
        this.noTxt = _noTxt;

        setContent();
        setViewAttrs();
    }


    /**
     * Same setup as the first constructor, then hands the share listener to addBtn.
     */
    public DealsCutView(final NaviController _navigationController, final Context _context,
                        CommerceCut _dealsCut, boolean _noTxt, OnClickListener _shareListener){

        super(_context);
        this.navigationController = _navigationController;
        this.context = _context;
        this.dealsCut = _dealsCut;
        this.noTxt = _noTxt;

        setContent();
        setViewAttrs();
        addBtn(_shareListener);
    }

    //language info and localized strings
    private void setContent(){
        setLanguagesInfo();
        setStrLangSet();
    }

    private void setLanguagesInfo(){
        this.translatedLangList = dealsCut.getTranslatedLanguagesList();
        // contentLangId is not set here and stays 0 until a reload or setDealsCut supplies a
        // language.
        this.userLangId = UserProfileModel.getMyLangId();
        this.currentLang = AppGlobalContainer.getLangItemById(userLangId);
    }

    private void setStrLangSet(){
        this.moreTransMsg = LangSet.getMoreTransText(userLangId);
        this.requestString = AppGlobalContainer.getLangSet("tr_or_req_msg");
    }

    private void setViewAttrs(){
        if(noTxt){
            cutContentTxt.setVisibility(View.GONE);
            cutActionTxt.setVisibility(View.GONE);
            torberexBtnPan.setVisibility(View.GONE);
        }

        // An HTML cut loads its URL into the web view, and any other cut loads its image URL into
        // the image panel.
        if (dealsCut.isHtml()){
            initWebView(dealsCut.getHtmlURL());
        }else{
            initImagePan(dealsCut.getImageURL());
        }

        setTransTxtContent();

        // Attached even when noTxt has hidden the panel, so it takes effect only if the panel
        // becomes visible.
        torberexBtnPan.setOnClickListener(torberexClickListener);
    }

    View.OnClickListener torberexClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Opens the translate page for this cut, giving it this view and the current list of
            // translated languages, then starts it and pushes it on the navigation stack.
            TranslatePage translatePage =
                    new TranslatePage(context, navigationController,
                            CodeBook.NEWSFEED.DEALS, CodeBook.TRANSLATE_TYPE.DEALS, false, -1L, null);
            translatePage.setItemInfo(dealsCut, dealsCutView, null);
            translatePage.setTranslatedLanguagesList(translatedLangList);
            translatePage.start();
            navigationController.push(translatePage);
        }
    };


    /**
     * requestData runs the fetch for the cut in langId; setData then replaces the cut, records
     * langId as the content language and redraws the text.
     */
    public void resetDeal(final int langId){
        APIInfo.invokeLater(new APIInfo.EasyHandler(getContext()) {
            @Override
            public Object requestData() throws Exception {
                return DealsController.getCommerceCut(dealsCut.getProductId(), dealsCut.getCutId(), langId);
            }
            @Override
            public void setData(Object item) {
                dealsCut = (CommerceCut)item;
                contentLangId = langId;
                currentLang = AppGlobalContainer.getLangItemById(contentLangId );
                translatedLangList = dealsCut.getTranslatedLanguagesList();

                setTransTxtContent();
            }
        });
    }

    /**
     * Synchronous counterpart of resetDeal(int) for a cut the caller already has.
     */
    public void resetDeal(CommerceCut CommerceCut, final int langId){
        this.dealsCut = CommerceCut;
        this.contentLangId = langId;
        this.currentLang = AppGlobalContainer.getLangItemById(contentLangId);
        this.translatedLangList = CommerceCut.getTranslatedLanguagesList();
        setTransTxtContent();
    }

    /**
     * Does nothing for a cut marked as having no text. With translations, it shows the first one
     * and a link such as the message with "%%1" replaced by 3 when there are three translations.
     * Without translations, it shows the no-translation message for contentLangId and a request
     * link.
     */
    public void setTransTxtContent(){
        if(dealsCut.isNoText() == false){
            if(dealsCut.getTranslationsCount() > 0){
                cutContentTxt.setText(dealsCut.getTranslationsList().get(0).getContent());

                SpannableString content = new SpannableString(moreTransMsg.replace("%%1",String.valueOf(dealsCut.getTranslationsCount())));
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                cutActionTxt.setText(content);
                if(!noTxt){
                    cutActionTxt.setVisibility(View.VISIBLE);
                }
                cutActionTxt.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MoreTransPage moreTransPage =
                                new MoreTransPage(navigationController, context, (Activity)context,
                                        CodeBook.NEWSFEED.DEALS, dealsCut, dealsCutView);
                        navigationController.push(moreTransPage);
                    }
                });
            }
            else{
                noTrans = LangSet.getNoTransMsg(contentLangId);
                cutContentTxt.setText(noTrans);

                SpannableString request = new SpannableString(requestString);
                request.setSpan(new UnderlineSpan(), 0, request.length(), 0);
                cutActionTxt.setText(request);
                cutActionTxt.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestSendFeed();
                    }
                });

                //if there is no translated language
                if(translatedLangList == null || translatedLangList.size() <= 0){
                    // The request link is hidden when there is no translated language, because
                    // requestSendFeed reads the first entry of that list as its source language.
                    cutActionTxt.setVisibility(View.GONE);
                }else if(!noTxt){
                    cutActionTxt.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * Shows the cut's top content instead of a translation and hides the action link.
     */
    public void setOriTxtContent(){
        cutContentTxt.setText(dealsCut.getTopContent());
        cutActionTxt.setVisibility(View.GONE);
    }

    /**
     * The fetched cut supplies the content language and the translation count, but the displayed
     * text comes from the translation passed in. Unlike setTransTxtContent, the link is shown even
     * when noTxt is true.
     */
    public void setUserTrans(final int langId, final Translation translation){
        APIInfo.invokeLater(new APIInfo.EasyHandler(getContext()) {
            @Override
            public Object requestData() throws Exception {
                return DealsController.getCommerceCut(dealsCut.getProductId(), dealsCut.getCutId(), langId);
            }
            @Override
            public void setData(Object item) {
                dealsCut = (CommerceCut)item;

                contentLangId = dealsCut.getLanguage().getId();
                currentLang = AppGlobalContainer.getLangItemById(contentLangId);

                cutContentTxt.setText(translation.getContent());

                // With a count of 0 the link keeps its previous text, even though it is still made
                // visible below.
                if(dealsCut.getTranslationsCount() > 0){
                    SpannableString content = new SpannableString(moreTransMsg.replace("%%1",String.valueOf(dealsCut.getTranslationsCount())));
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    cutActionTxt.setText(content);
                }

                cutActionTxt.setVisibility(View.VISIBLE);
                cutActionTxt.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MoreTransPage moreTransPage =
                                new MoreTransPage(navigationController, context, (Activity)context,
                                        CodeBook.NEWSFEED.DEALS, dealsCut, dealsCutView);
                        navigationController.push(moreTransPage);
                    }
                });

                // The text and link have just changed, so layout and drawing are requested again.
                DealsCutView.this.requestLayout();
                DealsCutView.this.invalidate();
            }
        });
    }

    /**
     * Only updates state; nothing is redrawn until setTransTxtContent or another redraw runs.
     */
    public void setDealsCut(CommerceCut _dealsCut, int langId){
        this.dealsCut = _dealsCut;
        this.translatedLangList = _dealsCut.getTranslatedLanguagesList();
        this.contentLangId = langId;
        this.currentLang = AppGlobalContainer.getLangItemById(contentLangId);
    }

    public void setShareString(String str){
        // shareString is inherited from AbsCutView.
        this.shareString = str;
    }


    public void addBtn(OnClickListener _shareListener){

    }

    private void requestSendFeed(){
        // The source language is the first translated language, which the caller only offers when
        // that list is non-empty.
        final int srcLangId = dealsCut.getTranslatedLanguagesList().get(0).getId();

        // Volley callback: parses the response into a new cut and opens the feed request from the
        // source language to currentLang, using that cut's product, cut and translation details.
        Response.Listener<String> buyListener = new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                CommerceCut CommerceCut = new CommerceCut();

                try {
                    CommerceCut.setModel(new JSONObject(response));
                    RequestManager.showFeedRequest((Activity)context, srcLangId, currentLang.getId(), CommerceCut.getProductId(),
                            CommerceCut.getCutId(), CommerceCut.getTranslation().getTredId(), CommerceCut.getTranslation().getContent(), "ST");
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        };

        try {
            // Fetches the cut in the source language; the request itself runs through the listener
            // above, and setup errors here are only printed.
            DealsController.getCommerceCut(context, buyListener , dealsCut.getProductId(), dealsCut.getCutId(), srcLangId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
