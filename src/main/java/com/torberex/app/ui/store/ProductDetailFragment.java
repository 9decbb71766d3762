/*
 * Shows one store product as a list-based detail screen. The list header holds product info, a
 * donation rank for donation products, a video thumbnail, one view per product cut and a Q&A
 * button, and a buy button floats at the bottom. A product found in DataCache is drawn at once,
 * then reqUpdateModel fetches the product by id, and each response redraws through updateViews.
 * The flag button offers the languages gathered from all cuts, and changeLang refetches and
 * redraws only the cuts. Buying passes point, event and agreement checks before ProductBuyFragment
 * opens, with the product handed over through DataCache.
 */
package com.torberex.app.ui.store;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ShareEvent;
import com.torberex.app.BaseApplication;
import com.torberex.app.R;
import com.torberex.app.api.APIController;
import com.torberex.app.api.StoreController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.DonorRank;
import com.torberex.app.model.FeedTranslation;
import com.torberex.app.model.Language;
import com.torberex.app.model.Product;
import com.torberex.app.model.ProductCut;
import com.torberex.app.ui.common.FeedDetailFragment;
import com.torberex.app.ui.common.FlagView;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.CigarButton;
import com.torberex.app.widgets.DialogFactory;
import com.torberex.app.widgets.LanguageFlagDialog;
import com.torberex.app.widgets.YoutubeThumbView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailFragment extends FeedDetailFragment implements iViewUpdate<Product> {
    private final static String TAG = ProductDetailFragment.class.getSimpleName();

    private LinearLayout tredContainerView;
    private ProductInfoHeaderView headerTitleView;
    private DonationRankView rankView;
    private Product productItem;
    private Product.TYPE productType;
    private FlagView flagBtn;
    private Button buyBtn;
    private CigarButton qnaBtn;
    private YoutubeThumbView youtubeThumView;
    /**
     * Union of the languages found across all cuts, kept unique by id, which the language dialog
     * lists. Only addTranslatedLanguage changes it, and it only appends ids not yet present, so it
     * keeps growing across refreshes.
     */
    private List<Language> tredLangItems;
    /**
     * Starts true in onCreate and is ANDed with each cut's isNoText, so one cut with text makes it
     * false for the rest of the fragment's life.
     */
    private boolean isNoTranslated;
    private long productId;
    /**
     * Read from the "open_qna" argument, which newInstance never sets, so it is false for
     * instances built there.
     */
    private boolean shudOpenQna;

    /**
     * Stores the id under "id", which onCreate reads back from the arguments.
     */
    public static ProductDetailFragment newInstance(long productId) {
        ProductDetailFragment f = new ProductDetailFragment();

        Bundle bdl = new Bundle();
        bdl.putLong("id", productId);

        f.setArguments(bdl);
        return f;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Read again in onViewCreated, where a restored id replaces the one from the arguments.
        outState.putLong("id", productId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The caller may leave a product in DataCache, and it can be null. When it is present,
        // onViewCreated draws it before the network response arrives.
        productItem = (Product) DataCache.getInstance().get(Product.class);

        // Arguments win; the cached product supplies the id and code only when the fragment has no
        // arguments.
        if (getArguments() != null) {
            productId = getArguments().getLong("id");
            shudOpenQna = getArguments().getBoolean("open_qna");
        } else if (productItem != null) {
            productId = productItem.getProductId();
            code = productItem.getCode();
        }

        tredLangItems = new ArrayList<Language>();
        isNoTranslated = true;

        /**
         * No comment on Product at all
         */
        hasComment = false;

        disableBottomLoading();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A pull refreshes by refetching. Only the success listener calls setRefreshing(false).
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reqUpdateModel();
            }
        });

        // A 60x40 dp flag pinned to the top-right of rootView. It stays hidden until updateViews
        // finds translated text.
        RelativeLayout.LayoutParams flagLP = new RelativeLayout.LayoutParams(new LinearLayout.LayoutParams(UIUtil.getDpToPix(getActivity(), 60), UIUtil.getDpToPix(getActivity(), 40)));
        flagLP.setMargins(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
        flagLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        flagBtn = new FlagView(getActivity());
        rootView.addView(flagBtn, flagLP);
        flagBtn.setVisibility(View.INVISIBLE);
        // Starts at the user's language; reqUpdateModel sends this flag's language id with every
        // product request.
        flagBtn.onChangedFlag(UserProfileModel.getMyLangId());

        buyBtn = new Button(getActivity());
        RelativeLayout.LayoutParams butParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getActivity().getResources().getDimensionPixelSize(R.dimen.bottom_btn_height));
        buyBtn.setLayoutParams(butParams);
        buyBtn.setGravity(Gravity.CENTER);

        buyBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_large));
        buyBtn.setTextColor(getResources().getColor(R.color.white));
        buyBtn.setBackgroundResource(R.drawable.custom_btn_red_rect);

        addFloatingView(buyBtn);

        // Empty footer as tall as the floating buy button plus padding, so the last rows can
        // scroll clear of the button.
        View emptyBottomView = new View(getActivity());
        emptyBottomView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, INNER_PADDING + getActivity().getResources().getDimensionPixelSize(R.dimen.bottom_btn_height)));
        listView.addFooterView(emptyBottomView);

        // After re-creation the saved id wins; a missing key gives -1.
        if (savedInstanceState != null) {
            productId = savedInstanceState.getLong("id", -1);
        }

        // Draws the cached product (updateViews ignores null), then fetches fresh data.
        updateViews(productItem);
        reqUpdateModel();
    }

    @Override
    protected int getCommentCnt() {
        return 0;
    }

    /**
     * Runs for the cached draw and for every fetch response. Any exception is only logged, so a
     * failure midway leaves the screen partly updated.
     */
    @Override
    public void updateViews(Product model) {
        if (model != null) {
            try {
                productItem = model;
                code = productItem.getCode();
                feedItem = productItem;

                productType = productItem.getProductType();

                // The header is built once, from the first model seen. Later models refill it but
                // do not rebuild it, so the rank view and the video thumbnail depend on that first
                // product.
                if (listView.getHeaderViewsCount() < 1) {
                    listView.addHeaderView(makeHeaderView(getActivity()));
                }

                // Example: cuts whose isNoText is true, then false, turn isNoTranslated false.
                // Each cut's languages are merged into tredLangItems.
                for (int i = 0; i < productItem.getProductCutItems().size(); i++) {
                    ProductCut productCut = productItem.getProductCutItems().get(i);
                    isNoTranslated &= productCut.isNoText();
                    addTranslatedLanguage(productCut.getTredLangItems());
                }

                // The flag is hidden when no cut has text, or when the type is TICKET,
                // CULTURELAND, GIFTISHOW or HAPPYMONEY.
                if (isNoTranslated || productType == Product.TYPE.TICKET || productType == Product.TYPE.CULTURELAND || productType == Product.TYPE.GIFTISHOW || productType == Product.TYPE.HAPPYMONEY) {
                    flagBtn.setVisibility(View.INVISIBLE);
                } else {
                    flagBtn.setVisibility(View.VISIBLE);
                    flagBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showSelectLangDialog();
                        }
                    });
                }

                headerTitleView.updateViews(productItem);

                // youtubeThumView is null if the first product had no video or China mode was on
                // when the header was built.
                if (youtubeThumView != null && productItem.getYoutubeId() != null) {
                    youtubeThumView.updateViews(productItem.getYoutubeId());
                }

                // Cut views are cleared before re-adding, or each refresh would stack a new copy.
                // Passing langId 0 keeps each cut's language as received.
                tredContainerView.removeAllViews();
                setStoreBuyBtn(productType);
                updateProductCutViews(productItem.getProductCutItems(), 0);


                // move to AskPageListFragment
                qnaBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DataCache.getInstance().put(productItem);
                        NaviUtil.addFragment(getActivity(), new AskPageListFragment());
                    }
                });

                // Runs on every updateViews call while the flag is set, including the cached draw
                // and each response.
                if (shudOpenQna) {
                    DataCache.getInstance().put(productItem);
                    NaviUtil.addFragment(getActivity(), new AskPageListFragment());
                }

                NaviUtil.setTitle(getActivity(), productItem.getTranslatedTitleIfExists());
            } catch (Exception e) {
                LogUtil.e(TAG, e);
            }
        }
    }

    /**
     * Appends one ProductCutItemView per cut to tredContainerView, so callers clear it first. A
     * positive langId stamps that language on every cut. The last cut gets INNER_PADDING below it
     * and the others half: with 3 cuts, i=0 and 1 get half and i=2 gets full.
     */
    public void updateProductCutViews(ArrayList<ProductCut> productCutItems, int langId) {
        int li = productCutItems.size();
        for (int i = 0; i < li; i++) {
            ProductCut productCutItem = productCutItems.get(i);

            if (langId > 0) {
                productCutItem.setLangItem(new Language(langId));
            }

            ProductCutItemView cutView = new ProductCutItemView(getActivity(), productCutItem);
            // Casts to LinearLayout.LayoutParams, so ProductCutItemView must set such params
            // itself.
            LinearLayout.LayoutParams cutLayoutParams = (LinearLayout.LayoutParams) cutView.getLayoutParams();
            cutLayoutParams.setMargins(0, 0, 0, (i == li - 1) ? INNER_PADDING : INNER_HALF_PADDING);
            tredContainerView.addView(cutView);
        }
    }

    @Override
    public void reqUpdateModel() {
        // Captured before the request. productType is null when no cached product was drawn, so
        // the rank is then fetched after the response instead of now. Either way reqDonorRank runs
        // once per refresh and only for donation products.
        final boolean isRankRequested = productType == Product.TYPE.DONATION;
        FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Product productItem = new Product();
                productItem.setModel(response);
                updateViews(productItem);
                if (!isRankRequested) {
                    reqDonorRank();
                }
                setRefreshing(false);
            }
        };
        // Shows a failure toast and leaves the screen. The try catches failures such as
        // getActivity() returning null once the fragment is detached.
        FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException exception) {
                try {
                    Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("request_fail"), Toast.LENGTH_SHORT).show();
                    getActivity().getSupportFragmentManager().popBackStack();
                } catch (Exception e) {
                    LogUtil.e(TAG, e);
                }
            }
        };

        StoreController.getProductItem(getActivity(), listener, errorListener, productId, flagBtn.getLangId());

        // update DonorRank view
        if (isRankRequested) {
            reqDonorRank();
        }
    }

    /**
     * Only for DONATION products. It parses the "rank" array into DonorRank items for rankView and
     * passes no error listener.
     */
    private void reqDonorRank() {
        if (productType == Product.TYPE.DONATION) {
            FLNetwork.ResponseListener<JSONObject> donorListener = new FLNetwork.ResponseListener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        JSONArray jsonRanks = response.getJSONArray("rank");
                        List<DonorRank> donorRankItems = new ArrayList<DonorRank>();

                        int li = jsonRanks.length();
                        for (int i = 0; i < li; i++) {
                            JSONObject jsonRank = jsonRanks.getJSONObject(i);
                            DonorRank donorRank = new DonorRank();
                            donorRank.setModel(jsonRank);
                            donorRankItems.add(donorRank);
                        }

                        rankView.setDonorRankList(donorRankItems);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };

            StoreController.getDonorRank(getActivity(), donorListener, null, productId);
        }
    }

    /**
     * Children go in this order: info header, rank view (donation only), video thumbnail (has
     * video and not China mode), cut container, Q&A button. This sets the fields that updateViews
     * later fills, and it reads productItem, so that must be assigned first.
     */
    private View makeHeaderView(Context context) {
        LinearLayout headerPan = new LinearLayout(context);
        headerPan.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerPan.setOrientation(LinearLayout.VERTICAL);

        headerTitleView = new ProductInfoHeaderView(context);
        headerPan.addView(headerTitleView);

        if (productItem.getProductType() == Product.TYPE.DONATION) {
            rankView = new DonationRankView(getActivity(), productItem);
            headerPan.addView(rankView);
        }

        if (productItem.hasYoutube()) {
            if (!BaseApplication.isChinaMode) {
                youtubeThumView = new YoutubeThumbView(context);
                youtubeThumView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ((LinearLayout.LayoutParams) youtubeThumView.getLayoutParams()).bottomMargin = getResources().getDimensionPixelSize(R.dimen.card_outer_margin);
                headerPan.addView(youtubeThumView);
            }
        }

        tredContainerView = UIUtil.makeLinearLayout(context, LinearLayout.VERTICAL);
        headerPan.addView(tredContainerView);

        qnaBtn = new CigarButton(getActivity(), AppGlobalContainer.getLangSet("ask_question"), R.drawable.ic_rightarrow);
        ((LinearLayout.LayoutParams) qnaBtn.getLayoutParams()).setMargins(INNER_PADDING, 0, INNER_PADDING, 0);
        headerPan.addView(qnaBtn);

        return headerPan;
    }

    /**
     * On a choice, the flag changes at once while the cuts are refetched in that language. The
     * next reqUpdateModel also uses the new language id.
     */
    private void showSelectLangDialog() {
        final LanguageFlagDialog flagDialog = new LanguageFlagDialog(getActivity(), tredLangItems, true, false);
        flagDialog.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int langId = flagDialog.getSelectedItem(which).getId();
                changeLang(langId);
                flagBtn.onChangedFlag(langId);
            }
        });
        flagDialog.show();
    }

    /**
     * Fetches only the cut list for langId and replaces the product's cuts. Views are cleared only
     * after the JSON parses, so a parse error is logged and the old cuts stay on screen.
     */
    private void changeLang(final int langId) {
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    ArrayList<ProductCut> productCutItems = new ArrayList<ProductCut>();
                    JSONArray jsonCutsArray = jsonObject.getJSONArray("cut");
                    for (int i = 0; i < jsonCutsArray.length(); i++) {
                        JSONObject jsonCutObject = jsonCutsArray.getJSONObject(i);
                        ProductCut productCut = new ProductCut();
                        productCut.setModel(jsonCutObject);
                        productCutItems.add(productCut);
                    }

                    productItem.setProductCutItems(productCutItems);

                    tredContainerView.removeAllViews();
                    updateProductCutViews(productCutItems, langId);
                } catch (JSONException e) {
                    LogUtil.e(TAG, e);
                }
            }
        };
        StoreController.getProductCutItems(getActivity(), listener, productItem.getProductId(), langId);
    }

    /**
     * Merges by id; for example, existing [1, 3] with incoming [3, 5] gives [1, 3, 5].
     */
    private void addTranslatedLanguage(List<Language> cutTredLangItems) {
        for (Language lang : cutTredLangItems) {
            boolean isExist = false;
            for (Language tLang : tredLangItems) {
                if (lang.getId() == tLang.getId()) {
                    isExist = true;
                    break;
                }
            }

            if (!isExist) {
                tredLangItems.add(lang);
            }
        }
    }

    /**
     * The label is "buy" unless the type is EVENT, DONATION or PAYPAL. Sold out overrides any
     * label and disables the button. The click listener is set again on every call.
     */
    private void setStoreBuyBtn(Product.TYPE productType) {
        String buyBtnStr = AppGlobalContainer.getLangSet("buy");
        if (productType == Product.TYPE.EVENT) {
            buyBtnStr = AppGlobalContainer.getLangSet("apply");
        } else if (productType == Product.TYPE.DONATION) {
            buyBtnStr = AppGlobalContainer.getLangSet("donate");
        } else if (productType == Product.TYPE.PAYPAL) {
            buyBtnStr = AppGlobalContainer.getLangSet("exchange");
        }

        if (productItem.isSoldout()) {
            buyBtnStr = AppGlobalContainer.getLangSet("sold_out");
            buyBtn.setEnabled(false);
        } else {
            buyBtn.setEnabled(true);
        }

        buyBtn.setText(UIUtil.makeBold(buyBtnStr));
        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBuyPage();
            }
        });

    }

    /**
     * Checks run in order and the first match wins. Example: a point-only item with
     * getMaxPayPoints 5000 and 3000 available points shows the not-enough-points alert. An EVENT
     * with maxPerOrder of zero or less shows already-applied. A "KR" ccip without auth opens the
     * agreement screen first; otherwise the buy page opens directly.
     */
    private void openBuyPage() {
        int maxQuantity = productItem.getMaxPerOrder();
        int availablePnts = UserProfileModel.availablePoints;

        if (productItem.isPointOnly() && availablePnts < productItem.getMaxPayPoints()) {
            DialogFactory.makeAlertDialog(getActivity(), AppGlobalContainer.getLangSet("buy_points"), AppGlobalContainer.getLangSet("not_enough_pts"), AppGlobalContainer.getLangSet("ok"), null).show();
        } else if (productItem.getProductType() == Product.TYPE.EVENT && maxQuantity <= 0) {
            DialogFactory.makeAlertDialog(getActivity(), AppGlobalContainer.getLangSet("event"), AppGlobalContainer.getLangSet("already_applied"), AppGlobalContainer.getLangSet("ok"), null).show();
        } else if (UserProfileModel.ccip.equalsIgnoreCase("KR") && !UserProfileModel.auth) {
            DataCache.getInstance().put(productItem);
            StoreAgreeFragment fragment = new StoreAgreeFragment();
            fragment.setOnDataChangeListener(new OnDataChangeListener() {
                @Override
                public void onChanged(Object data) {
                    // Only true proceeds. auth is stored in UserProfileModel, so later purchases
                    // skip the agreement.
                    boolean isValidation = (Boolean) data;

                    if (isValidation) {
                        UserProfileModel.auth = isValidation;

                        goProductBuyFragment();
                    }
                }
            });

            NaviUtil.addFragment(getActivity(), fragment);
        } else {
            goProductBuyFragment();
        }
    }

    /**
     * Puts the current product in DataCache, then pushes the buy screen.
     */
    private void goProductBuyFragment() {
        DataCache.getInstance().put(productItem);
        NaviUtil.addFragment(getActivity(), new ProductBuyFragment());
    }

    @Override
    public String getTitle() {
        // Empty until a product is known.
        return (productItem != null) ? productItem.getTranslatedTitleIfExists() : "";
    }

    @Override
    protected String getScreenName() {
        return "ST_Detail";
    }

    @Override
    public void onDeleteComment() {
        // do nothing
    }

    @Override
    public void onWriterComment() {
        // do nothing
    }

    /**
     * Shares the first translation of the first cut, or the title if that cut has none, so at
     * least one cut is assumed. The link is domain + "/commerce/" + id, e.g. id 42 gives
     * <domain>/commerce/42. The share is logged to the Google tracker and to Answers.
     */
    @Override
    protected void shareFeed() {
        String header = "[" + getResources().getString(R.string.app_name) + "]";
        String content;
        ProductCut firstCut = productItem.getProductCutItems().get(0);

        if (firstCut.getTredItems().size() > 0) {
            content = ((FeedTranslation) firstCut.getTredItems().get(0)).getContent();
        } else {
            content = productItem.getTranslatedTitleIfExists();
        }

        String callbackUrl = APIController.getDomain() + "/commerce/" + productItem.getProductId();
        Util.shareWithText(getActivity(), header, content, callbackUrl);
        Util.setGoogleTrackerEvent("Product", "Share", getContext().getResources().getString(R.string.store_name));
        Answers.getInstance().logShare(new ShareEvent()
                .putMethod("Product")
                .putContentName(content)
                .putContentId(callbackUrl)
                .putCustomAttribute("store", getContext().getResources().getString(R.string.store_name)));
    }

}
