/*
 * A screen for one commerce item, built in code as a frame that holds a scrolling column and fixed
 * buttons over it. The column holds a title, a donation ranking when the item is a donation, an
 * optional video thumbnail, one view per cut, and an ask-question panel. A buy button is pinned at
 * the bottom, and an optional flag button opens a language picker. Both constructors build only
 * the scroll container and spinner. The product-id constructor then fetches the item and builds
 * the rest in its callback, while the Commerce constructor waits for showPage. Picking a language
 * refetches the cuts and updates the existing cut views in place, and contentLangId and
 * loadedLangId keep the requested and displayed languages apart until that request finishes.
 */
package com.torberex.app.ui.store;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.CommonController;
import com.torberex.app.api.controller.DealsController;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.BaseActivity;
import com.torberex.app.main.NaviController;
import com.torberex.app.main.iMainEvent;
import com.torberex.app.manager.EventManager;
import com.torberex.app.model.Commerce;
import com.torberex.app.model.CommerceCut;
import com.torberex.app.model.DonateRank;
import com.torberex.app.model.FlagData;
import com.torberex.app.model.Language;
import com.torberex.app.ui.common.AbsActionBarFragmentActivity;
import com.torberex.app.ui.common.iActionBar;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.CustomDialog;
import com.torberex.app.widgets.OverScrollView;
import com.torberex.app.widgets.SelectLanguageDialog;
import com.torberex.app.widgets.YoutubeThumbView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves the action bar through getPageName and the scroll-to-top event through scrollToTop, which
 * moves overScrollView to its top.
 */
public class DealsDetailView extends FrameLayout implements iActionBar, iMainEvent.OnScrollToTopListener {

    private static final String TAG = "DealsDetailView";

    private Context context;
    private Activity activity;
    private NaviController navigationController;
    private Commerce deals = null;
    /**
     * Stays COMMON until the item is known; it then decides whether the rank view exists, which
     * label the buy button gets, and whether the flag button is shown.
     */
    private CodeBook.PRODUCT_TYPE productType = CodeBook.PRODUCT_TYPE.COMMON;
    /**
     * Set to false once the cut views are added; computeScroll checks it.
     */
    private boolean firstLoading = true;
    /**
     * Starts true and is ANDed with every cut's isNoText, so it stays true only when all cuts have
     * no text or there are no cuts; in that case initFlagBtn creates no flag button.
     */
    private boolean noTrans = true;

    /**
     * The language requested for the cut text. The language dialog changes it first, and
     * changeLang's endData puts back loadedLangId if the request fails.
     */
    private int contentLangId = UserProfileModel.getMyLangId();
    /**
     * The language of the cut text actually on screen; changeLang advances it only when a response
     * matches the number of cut views.
     */
    private int loadedLangId = contentLangId;
    /**
     * setFlag recomputes both flag resources from contentLangId every time the selection changes.
     */
    private int flagImgRes = FlagData.getImageResource(context, contentLangId);
    private int flagPressImgRes = FlagData.getPressImageResource(context, contentLangId);

    /**
     * Static, so every instance of this view shares one list; setContent, loadItems and changeLang
     * each replace it.
     */
    private static List<CommerceCut> cutsList;

    // The base ViewGroup
    private OverScrollView overScrollView;
    private LinearLayout bodyPan;                           // This is panel that included CutPan and BottomPan.
    private LinearLayout btnPan;

    // One view on Base View.
    private RelativeLayout relativeTopPan;

    private ProgressBar loading;

    // Widgets.
    // These use the top content part(or top).
    private LinearLayout cutPan;
    private DonateRankView rankView;
    private Button buyBtn;

    // Flag Btn
    private Button flagBtn;
    /**
     * Built once in initFlagBtn from translatedLanguagesList, so it offers the languages gathered
     * when the cuts were first loaded.
     */
    private SelectLanguageDialog selectLanguageDialog;
    /**
     * The union of all cuts' translated languages, unique by id, in first-seen order.
     */
    private List<Language> translatedLanguagesList = new ArrayList<Language>();

    // This views have translatedLangList.
    private List<DealsCutView> dealsCutViewList = new ArrayList<DealsCutView>();

    // The padding size
    private int padding = 0;

    // data for sharing
    private String shareString;

    /**
     * Builds the base view and fetches the item by id; the rest of the page is built in the fetch
     * callback.
     */
    public DealsDetailView(Activity act, NaviController nvi, long productID) {
        super(act);

        pageName = "";

        activity = act;
        context = act;
        navigationController = nvi;

        drawBaseView();
        setDealsFromServer(productID);
    }

    /**
     * cont must be an Activity, because of the cast below. Only the base view is built here;
     * showPage builds the rest of the page.
     */
    public DealsDetailView(NaviController nvi, Context cont, Commerce _deals) {
        super(cont);

        activity = (Activity) cont;
        context = cont;

        deals = _deals;
        productType = deals.getProductType();

        navigationController = nvi;
        pageName = deals.getTranslatedTitleIfExists();

        drawBaseView();
    }

    /**
     * Only the frame's own params, the scroll container and the spinner exist after this; every
     * content panel comes later.
     */
    private void drawBaseView() {
        initParams();
        initBasePan();
    }

    /**
     * initScrollPan must run before setContent because it creates cutPan and bodyPan. initBuyBtn
     * must run before initRelativeTopPan, which adds buyBtn to its panel.
     */
    private void setView() {
        initScrollPan();
        initBuyBtn();
        initRelativeTopPan();
    }

    /**
     * Clears the scroll view's top padding and starts fresh lists. The thumbnail goes into cutPan
     * before loadItems adds the cuts, so it sits above them.
     */
    private void setContent() {
        overScrollView.changeTopPadding(0);

        cutsList = new ArrayList<CommerceCut>();
        dealsCutViewList = new ArrayList<DealsCutView>();

        // The thumbnail is added only when the item has a video, china mode is off, and the
        // platform is newer than Gingerbread.
        if (deals.hasYoutube() && Util.isChinaMode(context) == false && Util.isGingerbreadAndLower() == false) {
            YoutubeThumbView youtubeThumView = new YoutubeThumbView(context, deals.getYoutubeTitle(), deals.getYoutubeId());
            youtubeThumView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            ((LinearLayout.LayoutParams) youtubeThumView.getLayoutParams()).bottomMargin = (int) getResources().getDimension(R.dimen.card_outer_margin);
            cutPan.addView(youtubeThumView);
        }

        loadItems();
    }

    /**
     * The page is pushed at once, with only the spinner showing, and the content is built 600 ms
     * later. new Handler() binds to the calling thread's Looper, so this must be called from a
     * thread that has one.
     */
    public void showPage(boolean anim) {
        navigationController.push(this, anim);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setView();
                setContent();
            }
        }, 600);
    }

    ////////////// For set Common Content. //////////////
    ///////////////////// Start /////////////////////////

    /* set data that displayed in Activity */
    private void setDealsFromServer(final long productID) {
        // requestData asks for the item in contentLangId. setData stores it and builds the page.
        // endData pops this page off the navigation stack when an error is passed.
        APIInfo.invokeLater(new APIInfo.Handler() {

            public Object requestData() throws Exception {
                return DealsController.getCommerceItem(productID, contentLangId);
            }

            public void setData(Object item) {
                deals = (Commerce) item;
                productType = deals.getProductType();
                pageName = deals.getTranslatedTitleIfExists();

                // Runs before the views are built, so the action bar picks up the title that was
                // just loaded.
                setPageName();
                setView();
                setContent();
            }

            public void endData(Throwable e) {
                if (e != null) {
                    Log.e(TAG, "Exception: " + e.getLocalizedMessage());
                    navigationController.pop();
                }
            }
        });

    }

    /**
     * A BaseActivity refreshes its own action bar, and an AbsActionBarFragmentActivity is handed
     * pageName directly. Any other activity leaves the action bar as it is.
     */
    private void setPageName() {
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.refreshActionBar();
        } else if (activity instanceof AbsActionBarFragmentActivity) {
            ((AbsActionBarFragmentActivity) activity).refreshActionbar(pageName);
        }
    }


    /**
     * The order matters. cutsList must be set before setShareText, which reads the first cut when
     * there is one. setDealsCutViewList fills noTrans and
     * translatedLanguagesList, and initFlagBtn reads both. The button panel and spacer are added
     * after the cuts so they sit below them in bodyPan.
     */
    private void loadItems() {
        cutsList = deals.getCutsList();
        // Only donations do anything here, and the ranking arrives asynchronously into the
        // rankView made by initScrollPan.
        setRanking();
        setShareText();
        setDealsCutViewList();

        initFlagBtn();
        showViewAttrs();

    }

    /**
     * Adds one view per cut in list order, merges each cut's languages and folds its text flag
     * into noTrans. For example, cuts with isNoText true, false, true leave noTrans false. With no
     * cuts the loop is skipped, but the spinner is still hidden.
     */
    private void setDealsCutViewList() {
        int cutSize = cutsList.size();
        for (int i = 0; i < cutSize; i++) {
            CommerceCut cut = cutsList.get(i);
            boolean noTxt = cut.isNoText();
            noTrans &= noTxt;

            DealsCutView dealsCutView;
            // Only the last cut view gets shareListener, so the share action appears once, at the
            // end of the content.
            if (i == cutSize - 1) {
                // put listener on last cut
                dealsCutView = new DealsCutView(navigationController, context, cut, noTxt, shareListener);
            } else
                dealsCutView = new DealsCutView(navigationController, context, cut, noTxt);

            addTranslatedLanguage(cut.getTranslatedLanguagesList());
            cutPan.addView(dealsCutView);
            dealsCutViewList.add(dealsCutView);
        }

        firstLoading = false;
        loading.setVisibility(View.GONE);
    }

    /**
     * Both panels are appended to bodyPan after cutPan, so they sit below the cuts.
     */
    private void showViewAttrs() {
        initBottomBtnPan();
        initBottomSpacePan();
    }

    /**
     * Both images are re-read from contentLangId, so the flag always shows the language last
     * requested, even while its request is still running.
     */
    private void setFlag() {
        flagImgRes = FlagData.getImageResource(context, contentLangId);
        flagPressImgRes = FlagData.getPressImageResource(context, contentLangId);
        flagBtn.setBackgroundResource(flagImgRes);
        flagBtn.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // ACTION_DOWN shows the pressed image; every other action, including up, move and
                // cancel, restores the normal one.
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        flagBtn.setBackgroundResource(flagPressImgRes);
                        break;
                    default:
                        flagBtn.setBackgroundResource(flagImgRes);
                        break;
                }
                // Returning false leaves the event unconsumed, so the click listener that opens
                // the dialog still fires.
                return false;
            }
        });
    }

    private void setSelectLangDialog() {
        selectLanguageDialog = new SelectLanguageDialog(context, translatedLanguagesList, true, false);
        selectLanguageDialog.setAdapter(selectLanguageDialog.getLanguageAdapter(), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int index) {
                // A non-negative index picks that language from the dialog's own list. A negative
                // index requests language 0 instead. Either way setFlag runs before the request
                // finishes, and changeLang's endData reverts the flag on failure.
                if (index >= 0) {
                    contentLangId = selectLanguageDialog.getLanguagesList().get(index).getId();
                    changeLang(contentLangId);
                } else {
                    contentLangId = 0;
                    setFlag();
                    changeLang(0);
                }
                setFlag();
            }
        });
    }

    /**
     * The new cuts are matched to the existing views by position. A response whose size differs
     * from the number of views is ignored. A failure in endData restores the language id and flag
     * of the text still on screen.
     */
    private void changeLang(final int langId) {
        APIInfo.invokeLater(new APIInfo.Handler() {

            public Object requestData() throws Exception {
                return DealsController.getCommerceCutList(deals.getProductId(), langId);
            }

            public void setData(Object item) {
                cutsList = (List<CommerceCut>) item;
                if (cutsList.size() == dealsCutViewList.size()) {
                    // This is the only place loadedLangId advances, and only when the response has
                    // exactly one cut per existing view.
                    loadedLangId = langId;
                    setShareText();
                    // Position i of the response goes to view i. Each view gets the cut with its
                    // language, redraws its translated text and receives the current share string.
                    for (int i = 0; i < cutsList.size(); i++) {
                        DealsCutView cutView = dealsCutViewList.get(i);
                        CommerceCut cut = cutsList.get(i);
                        cutView.setDealsCut(cut, langId);
                        cutView.setTransTxtContent();
                        cutView.setShareString(shareString);
                    }
                }
            }

            public void endData(Throwable e) {
                if (e != null) {
                    // Returns the selection to the language still on screen, so the flag matches
                    // the text again.
                    contentLangId = loadedLangId;
                    setFlag();
                }
            }
        });

    }

    /**
     * Adds each language whose id is not already present. For example, with ids 1 and 3 already
     * listed, an input of 3 and 5 adds only 5. The argument must not be null, because the for-each
     * would throw.
     */
    private void addTranslatedLanguage(List<Language> cutTranslatedLangs) {
        for (Language lang : cutTranslatedLangs) {
            boolean pass = true;
            for (Language tLang : translatedLanguagesList) {
                if (lang.getId() == tLang.getId()) {
                    pass = false;
                    break;
                }
            }
            if (pass)
                translatedLanguagesList.add(lang);
        }
    }

    /**
     * The share text is the first translation of the first cut, or the item's title when there is
     * no cut or that cut has no translations.
     */
    private void setShareText() {
        // The app name in square brackets starts the share text.
        final String header = "[" + getResources().getString(R.string.app_name) + "]";
        CommerceCut firstCut = cutsList.isEmpty() ? null : cutsList.get(0);
        final String text = firstCut != null && firstCut.getTranslationsCount() > 0 ? firstCut.getTranslationsList().get(0).getContent() : deals.getTranslatedTitleIfExists();

        // The long link back to this item; for product id 42 it is the API domain followed by
        // /commerce/42.
        final String callbackUrl = APIInfo.getDomain() + "/commerce/" + deals.getProductId();

        com.android.volley.Response.Listener<String> responseListener = new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // url starts as the long link, so a response that is not valid JSON still produces
                // a share string.
                String url = callbackUrl;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Uses short_url when the response has it, otherwise the long link.
                    url = jsonObject.optString("short_url", callbackUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                shareString = Util.getShareString(header, text, url);
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // When the network call fails, the long link is used; shareString stays null until
                // one of the two callbacks runs.
                shareString = Util.getShareString(header, text, callbackUrl);
            }
        };

        CommonController.getShortUrl(getContext(), responseListener, errorListener, callbackUrl);

    }

    ////////////// For set Common Content. //////////////
    //////////////////////  END  /////////////////////////

    ////////////////////// For set Views //////////////////////
    ////////////////////////////////// Start////////////////////////////////

    private void initParams() {
        // 8 dp converted to pixels; the body, button panel and buy button margins all use it.
        padding = UIUtil.getDpToPix(context, 8);

        // Set params of itself.
        LayoutParams bottomLP = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Fills its parent and is anchored to the bottom of a FrameLayout parent.
        bottomLP.gravity = Gravity.BOTTOM;
        this.setLayoutParams(bottomLP);
    }

    /* Base ViewGroup include scrollPan which can be scrolled */
    private void initBasePan() {
        // View
        overScrollView = new OverScrollView(context) {
            @Override
            public void computeScroll() {
                super.computeScroll();

                if (firstLoading == false) {
                    if (nearBottom()) {
                    }
                }
            }
        };
        // The scroll view fills the frame and is its first child, so every later child of this
        // frame draws over it.
        overScrollView.setBackgroundColor(getResources().getColor(R.color.tab_bg));
        overScrollView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(overScrollView);

        // Loading Spinner
        int pbSize = (int) getResources().getDimension(R.dimen.loading_size_m);
        // The spinner is centred and added after the scroll view, so it shows on top until
        // setDealsCutViewList hides it.
        loading = new ProgressBar(context);
        loading.setLayoutParams(new FrameLayout.LayoutParams(pbSize, pbSize, Gravity.CENTER));
        addView(loading);
    }

    /* include objects that can be scrolled in Scrollview */
    private void initScrollPan() {
        // Set ScrollPan.
        LinearLayout scrollpanel = new LinearLayout(context);
        scrollpanel.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        scrollpanel.setOrientation(LinearLayout.VERTICAL);
        overScrollView.addView(scrollpanel);

        // Set TitleView.
        DealsTitleView dealsTitleView = new DealsTitleView(context, deals);
        scrollpanel.addView(dealsTitleView);

        // The rank view exists only for donations; setRanking relies on this, because it fills the
        // view for the same type.
        if (productType == CodeBook.PRODUCT_TYPE.DONATION) {
            // set rank view
            rankView = new DonateRankView(context, deals);
            rankView.setPadding(UIUtil.getDpToPix(context, 8), UIUtil.getDpToPix(context, 8), UIUtil.getDpToPix(context, 8), 0);
            scrollpanel.addView(rankView);
        }

        // Set ContentPan.
        bodyPan = new LinearLayout(context);
        bodyPan.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bodyPan.setOrientation(LinearLayout.VERTICAL);
        // Padding on the sides and bottom only; cutPan adds its own 8 dp at the top.
        bodyPan.setPadding(padding, 0, padding, padding);
        scrollpanel.addView(bodyPan);

        // Set CutPan.
        cutPan = new LinearLayout(context);
        cutPan.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        cutPan.setPadding(0, UIUtil.getDpToPix(context, 8), 0, 0);
        cutPan.setOrientation(LinearLayout.VERTICAL);
        bodyPan.addView(cutPan);
    }

    /**
     * Parses the rank array from the response into DonateRank models in order and hands them to
     * rankView. A JSON error prints a stack trace and leaves the ranking unset, and a network
     * error is only logged with its code and message.
     */
    private void setRanking() {
        if (productType == CodeBook.PRODUCT_TYPE.DONATION) {
            com.android.volley.Response.Listener<String> responseListener = new com.android.volley.Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonRanks = jsonObject.getJSONArray("rank");
                        int li = jsonRanks.length();
                        List<DonateRank> donateRankList = new ArrayList<DonateRank>();
                        for (int i = 0; i < li; i++) {
                            JSONObject jsonRank = jsonRanks.getJSONObject(i);
                            DonateRank donateRank = new DonateRank();
                            donateRank.setModel(jsonRank);
                            donateRankList.add(donateRank);
                        }

                        rankView.setDonateRankList(donateRankList);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };

            com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    TorberexException exception = new TorberexException(error);
                    Log.e(TAG, "error : " + exception.getCode() + " , " + exception.getMessage());
                }
            };

            try {
                DealsController.getDonorRank(activity, responseListener, errorListener, (int) deals.getProductId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A 64 dp high panel holding a rounded gray ask-question button: an icon at the left, a label,
     * and an arrow at the right. A tap pushes a QAPageView for this item.
     */
    private void initBottomBtnPan() {
        // Set BottomPan.
        LinearLayout.LayoutParams bottomLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, UIUtil.getDpToPix(context, 64));
        btnPan = new LinearLayout(context);
        btnPan.setLayoutParams(bottomLP);
        btnPan.setPadding(0, padding, 0, padding);
        btnPan.setGravity(Gravity.CENTER);
        btnPan.setOrientation(LinearLayout.HORIZONTAL);

        // set childs
        RelativeLayout.LayoutParams btnImgParams = new RelativeLayout.LayoutParams(UIUtil.getDpToPix(context, 24), UIUtil.getDpToPix(context, 24));
        btnImgParams.addRule(RelativeLayout.CENTER_VERTICAL);

        RelativeLayout askBtnRL = new RelativeLayout(context);
        askBtnRL.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        askBtnRL.setPadding(UIUtil.getDpToPix(context, 16), 0, UIUtil.getDpToPix(context, 16), 0);
        askBtnRL.setBackgroundResource(R.drawable.btn_custom_gray_round);

        ImageView askBtnIV = new ImageView(context);
        askBtnIV.setLayoutParams(btnImgParams);
        askBtnIV.setBackgroundResource(R.drawable.com_ask_nor);

        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_VERTICAL);
        textParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        TextView askBtnTxt = new TextView(context);
        askBtnTxt.setLayoutParams(textParams);
        // The 32 dp left padding moves the label past the 24 dp icon, and the 48 dp right padding
        // keeps it clear of the 24 dp arrow.
        askBtnTxt.setPadding(UIUtil.getDpToPix(context, 32), 0, UIUtil.getDpToPix(context, 48), 0);
        askBtnTxt.setText(AppGlobalContainer.getLangSet("ask_question"));
        askBtnTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        askBtnTxt.setTextColor(getResources().getColor(R.color.white));

        RelativeLayout.LayoutParams arrowImgParams = new RelativeLayout.LayoutParams(UIUtil.getDpToPix(context, 24), UIUtil.getDpToPix(context, 24));
        arrowImgParams.addRule(RelativeLayout.CENTER_VERTICAL);
        arrowImgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        ImageView arrowIV = new ImageView(context);
        arrowIV.setLayoutParams(arrowImgParams);
        arrowIV.setImageResource(R.drawable.btn_arrow_right_white);

        askBtnRL.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                QAPageView qaPageView = new QAPageView(navigationController, context, deals);
                navigationController.push(qaPageView);
            }
        });

        askBtnRL.addView(askBtnIV);
        askBtnRL.addView(arrowIV);
        askBtnRL.addView(askBtnTxt);

        btnPan.addView(askBtnRL);
        bodyPan.addView(btnPan);
    }

    private View bottomSpaceView;

    /**
     * 60 dp of empty space at the end of bodyPan, so the last content can scroll up above the buy
     * button that relativeTopPan pins over the bottom edge.
     */
    private void initBottomSpacePan() {
        // Set SpacePan.
        bottomSpaceView = new View(context);
        bottomSpaceView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, UIUtil.getDpToPix(context, 60)));
        bodyPan.addView(bottomSpaceView);
    }

    private void initFlagBtn() {

        // The flag appears only when at least one cut has text and the product is none of the four
        // excluded types.
        if (!noTrans &&
                productType != CodeBook.PRODUCT_TYPE.TICKET &&
                productType != CodeBook.PRODUCT_TYPE.CULTURELAND &&
                productType != CodeBook.PRODUCT_TYPE.GIFTISHOW &&
                productType != CodeBook.PRODUCT_TYPE.HAPPYMONEY
                ) {
            // set flagBtn
            LayoutParams flagLP = new FrameLayout.LayoutParams(UIUtil.getDpToPix(context, 56), UIUtil.getDpToPix(context, 40));
            // A 56 x 40 dp button 12 dp from the top and right edges. It is added to this frame,
            // not the scroll panel, so it stays fixed while the content scrolls.
            flagLP.setMargins(0, UIUtil.getDpToPix(context, 12), UIUtil.getDpToPix(context, 12), 0);
            flagLP.gravity = Gravity.TOP | Gravity.RIGHT;

            flagBtn = new Button(context);
            flagBtn.setLayoutParams(flagLP);
            // setFlag needs flagBtn to exist, and the dialog needs translatedLanguagesList, which
            // setDealsCutViewList has already filled.
            setFlag();
            setSelectLangDialog();

            flagBtn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectLanguageDialog.show();
                }
            });

            addView(flagBtn);
        }
    }

    /**
     * The label defaults to buy and changes to apply, donate or exchange by product type. Sold out
     * overrides all of these and disables the button; for example, a sold-out donation shows
     * sold_out and ignores taps.
     */
    private void initBuyBtn() {
        // Set BuyBtn.
        RelativeLayout.LayoutParams buyLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        buyLP.setMargins(padding, padding, padding, padding);
        buyBtn = new Button(context);
        buyBtn.setLayoutParams(buyLP);
        buyBtn.setGravity(Gravity.CENTER);
        buyBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        buyBtn.setTextColor(getResources().getColor(R.color.white));
        buyBtn.setBackgroundResource(R.drawable.torberex_btn_fill_red);

        String buyBtnStr = AppGlobalContainer.getLangSet("buy");
        if (productType == CodeBook.PRODUCT_TYPE.EVENT) {
            buyBtnStr = AppGlobalContainer.getLangSet("apply");
        } else if (productType == CodeBook.PRODUCT_TYPE.DONATION) {
            buyBtnStr = AppGlobalContainer.getLangSet("donate");
        } else if (productType == CodeBook.PRODUCT_TYPE.PAYPAL) {
            buyBtnStr = AppGlobalContainer.getLangSet("exchange");
        }
        if (deals.isSoldout()) {
            buyBtnStr = AppGlobalContainer.getLangSet("sold_out");
            buyBtn.setEnabled(false);
        }

        buyBtn.setText(UIUtil.makeBold(buyBtnStr));
        buyBtn.setOnClickListener(new OnClickListener() {

            public void onClick(View view) {
                requestBuyPage();
            }
        });

    }

    /**
     * The yes button of the not-yet-applied prompt; it passes this item's event id to EventManager
     * together with this view.
     */
    private DialogInterface.OnClickListener applyEventListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            EventManager.processEvents(DealsDetailView.this, deals.getEventId());
        }
    };

    /**
     * Checks run in order and the first failure shows a dialog and returns. Point-only items need
     * available points at least equal to getMaxUsablePoints; for example, 500 points with 200 used
     * gives 300, which is short of a 400 maximum. Event items with a per-order maximum of 0 get
     * already_applied, and events the user has not joined get a yes/no prompt. Otherwise, when
     * ccip equals KR ignoring case and auth is false, the agreement page opens instead of the buy
     * page.
     */
    private void requestBuyPage() {
        int maxQuantity = deals.getMaxPerOrder();
        int availablePnts = UserProfileModel.points - UserProfileModel.usedPoints;

        if (deals.isPointOnly() && availablePnts < deals.getMaxUsablePoints()) {

            AlertDialog.Builder popup = CustomDialog.makeAlertDialog(activity, TAG,
                    AppGlobalContainer.getLangSet("not_enough_pts"),
                    AppGlobalContainer.getLangSet("ok"),
                    null);

            popup.show();
            return;
        } else if (productType == CodeBook.PRODUCT_TYPE.EVENT) {
            if (maxQuantity == 0) {
                AlertDialog.Builder popup = CustomDialog.makeAlertDialog(activity, TAG,
                        AppGlobalContainer.getLangSet("already_applied"),
                        AppGlobalContainer.getLangSet("ok"),
                        null);
                popup.show();
                return;
            } else if (!UserProfileModel.isEventJoined(deals.getEventId())) {
                AlertDialog.Builder popup = CustomDialog.makeAlertDialog(activity, TAG, null,
                        AppGlobalContainer.getLangSet("not_yet_applied"),
                        AppGlobalContainer.getLangSet("yes"),
                        AppGlobalContainer.getLangSet("no"),
                        applyEventListener, null);
                popup.show();
                return;
            }
        }

        if (UserProfileModel.ccip.equalsIgnoreCase("KR") && !UserProfileModel.auth) {
            showAgreePage();
        } else {
            showBuyPage();
        }
    }

    private void showAgreePage() {
        DealsAgreeView dealsAgreeView = new DealsAgreeView(context, navigationController, deals);
        navigationController.push(dealsAgreeView);
    }

    public void showBuyPage() {
        DealsBuyView dealsBuyView = new DealsBuyView(navigationController, context, deals);
        navigationController.push(dealsBuyView);
    }

    /**
     * A full-size overlay with gravity BOTTOM, so buyBtn sits at the bottom edge over the scroll
     * view. It is added after the scroll view and spinner and before any flag button.
     */
    private void initRelativeTopPan() {
        relativeTopPan = new RelativeLayout(context);
        relativeTopPan.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        relativeTopPan.setGravity(Gravity.BOTTOM);

        relativeTopPan.addView(buyBtn);

        addView(relativeTopPan);
    }

    private OnClickListener shareListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shares whatever setShareText has produced so far, which is null until its short-link
            // request has answered.
            Util.shareWithText(v.getContext(), shareString);
        }
    };

    /**
     * Field initializers run before the constructor body, so the values the constructors assign
     * here are the ones that hold.
     */
    private String pageName = "";

    @Override
    public String getPageName() {
        return pageName;
    }

    //////////////////////////////// End /////////////////////////////////

    @Override
    public void scrollToTop() {
        overScrollView.fullScroll(ScrollView.FOCUS_UP);
    }
}
