/*
 * Shows one language-pair row with from and to languages, a price and a delete icon, and keeps
 * price edits and deletions in step with the server. A new row starts with a price of 5, editable
 * languages drawn from the supported profile languages, and the delete icon hidden. updateViews
 * binds a saved DirectLangPair, locks both languages, shows the delete icon and switches the row
 * to edit mode. Tapping the price opens InputDirectPriceDialog; the chosen amount is stored
 * locally and, in edit mode, sent to the server before the listener hears of it. Tapping delete
 * asks the server to remove the pair and reports the outcome through OnDataChangeListener.
 */
package com.torberex.app.ui.direct;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.api.DirectController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.DirectLangPair;
import com.torberex.app.model.Language;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.DialogFactory;
import com.torberex.app.widgets.LanguageSelectView;

import java.util.ArrayList;

import org.json.JSONObject;

public class LanguagePairView extends LinearLayout implements iViewUpdate {

    private static final String TAG = LanguagePairView.class.getSimpleName();

    /**
     * Starting price of a new row; initView shows it in priceTxt and stores it in langPairItem.
     */
    private static final int INITIAL_MIN_PRICE = 5;
    private static final int INITIAL_MAX_PRICE = 50;

    private LanguageSelectView languageSelectView;
    private TextView priceTxt;
    private ImageView deleteImg;

    /**
     * When true, a price change is also sent to the server; updateViews and setEdit set it.
     */
    private boolean isEdit;

    private ArrayList<Language> supportLanguage;
    /**
     * Set to a blank pair in initView and replaced only by a non-null model in updateViews, so
     * getPrice and the listeners never see null.
     */
    private DirectLangPair langPairItem;

    public LanguagePairView(Context context) {
        this(context, null);
    }

    public LanguagePairView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    private void initView(Context context) {
        isEdit = false;

        // New rows start from a blank pair whose unit price matches the $5 shown in priceTxt.
        langPairItem = new DirectLangPair();
        langPairItem.setUnitPrice(INITIAL_MIN_PRICE);

        supportLanguage = new ArrayList<Language>();
        // Only languages marked supported in the profile list are offered, and the same list feeds
        // both the from and to pickers.
        for(int i=0; i<UserProfileModel.langItems.size(); i++) {
            if(UserProfileModel.langItems.get(i).isSupported()){
                supportLanguage.add(UserProfileModel.langItems.get(i));
            }
        }

        int INNER_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_padding);

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);

        LinearLayout rootPan = new LinearLayout(context);
        rootPan.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rootPan.setGravity(Gravity.CENTER_VERTICAL);
        rootPan.setOrientation(LinearLayout.HORIZONTAL);
        addView(rootPan);

        // The border is the second child of this vertical layout, placed below the row content.
        addView(UIUtil.makeBorder(context));

        languageSelectView = new LanguageSelectView(context);
        languageSelectView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f));
        languageSelectView.setColor(context.getResources().getColor(R.color.black_level2));
        languageSelectView.setFromLangItems(supportLanguage);
        languageSelectView.setToLangItems(supportLanguage);
        rootPan.addView(languageSelectView);

        rootPan.addView(UIUtil.makeDivider(context));

        priceTxt = new TextView(context);
        // Fixed width of 60 dp, converted to pixels, whatever the length of the price text.
        priceTxt.setLayoutParams(new LayoutParams(UIUtil.getDpToPix(getContext(), 60), LayoutParams.MATCH_PARENT));
        priceTxt.setTextColor(context.getResources().getColor(R.color.color_primary));
        priceTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_normal));
        priceTxt.setPadding(INNER_PADDING, 0, INNER_PADDING, 0);
        priceTxt.setGravity(Gravity.CENTER);
        priceTxt.setText("$" + INITIAL_MIN_PRICE);
        rootPan.addView(priceTxt);

        rootPan.addView(UIUtil.makeDivider(context));

        int imgSize = context.getResources().getDimensionPixelSize(R.dimen.btn_icon_size);
        LinearLayout.LayoutParams imgParams = new LayoutParams(imgSize, imgSize);
        imgParams.setMargins(INNER_PADDING, 0, INNER_PADDING, 0);
        deleteImg = new ImageView(context);
        deleteImg.setLayoutParams(imgParams);
        deleteImg.setImageResource(R.drawable.ic_clear_gray);
        // Hidden until updateViews binds a saved pair, so unbound rows show no delete icon.
        deleteImg.setVisibility(View.GONE);
        rootPan.addView(deleteImg);
    }

    /**
     * Lets a caller turn on server updates for price changes without binding a model through
     * updateViews.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    /**
     * Wires both click handlers to one listener; since setOnClickListener replaces earlier
     * handlers, calling this again rebinds both views to the new listener.
     */
    public void setOnCilckListener(final OnDataChangeListener listener) {
        if (priceTxt != null) {
            priceTxt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new dialog is built on each tap and keeps its default 5 to 50 range,
                    // because setPriceRange is not called here.
                    InputDirectPriceDialog inputDialog = new InputDirectPriceDialog(getContext());
                    inputDialog.setButtonOnClickListener(new InputDirectPriceDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id, int money) {
                            // The amount is applied locally even when not editing; empty dialog
                            // input arrives as 0 and shows $0.
                            priceTxt.setText("$" + money);

                            if (langPairItem != null) {
                                langPairItem.setUnitPrice(money);
                            }

                            // Only edit-mode rows send the new price, and the listener hears of
                            // the change only after the server responds, with deleted set to
                            // false.
                            if (isEdit) {
                                FLNetwork.ResponseListener<JSONObject> dataCallBackListener = new FLNetwork.ResponseListener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        if (listener != null) {
                                            listener.onDataChange(langPairItem, false);
                                        }
                                    }
                                };

                                DirectController.modifyLangPairPrice(getContext(), dataCallBackListener, langPairItem);
                            }
                        }
                    });

                    inputDialog.show();
                }
            });
        }

        if (deleteImg != null) {
            deleteImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The loading dialog is dismissed in both the success and the error callback.
                    final ProgressDialog progressDialog = DialogFactory.makeLoadingDialog(getContext(), AppGlobalContainer.getLangSet("msg_wait"));
                    progressDialog.show();

                    FLNetwork.ResponseListener<JSONObject> dataCallBackListener = new FLNetwork.ResponseListener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            progressDialog.dismiss();
                            if (listener != null) {
                                // deleted is reported as true on success. On error it is true
                                // only for a pair never saved (id 0, a row that lives only in the
                                // panel), so the caller keeps a saved row.
                                listener.onDataChange(langPairItem, true);
                            }
                        }
                    };

                    FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
                        @Override
                        public void onError(TorberexException exception) {
                            progressDialog.dismiss();
                            // The error is shown to the user before the listener is told the
                            // result.
                            exception.printError(getContext(), exception.getMessage());

                            if (listener != null) {
                                listener.onDataChange(langPairItem, langPairItem.getDirectLangId() <= 0);
                            }
                        }
                    };

                    // The request carries whatever id the current langPairItem holds, including
                    // for a row never bound by updateViews.
                    DirectController.deleteLangPair(getContext(), dataCallBackListener, errorListener, langPairItem.getDirectLangId());
                }
            });
        }
    }

    /**
     * Both getters return the pickers' current selections; for a bound pair these are the locked
     * languages set by updateViews.
     */
    public Language getFromLanguage() {
        return languageSelectView.getFromLangItem();
    }

    public Language getToLanguage() {
        return languageSelectView.getToLangItem();
    }

    /**
     * Reads the model, not priceTxt; the two agree because every price change in this class
     * updates both.
     */
    public int getPrice() {
        return langPairItem.getUnitPrice();
    }

    @Override
    public void updateViews(Object model) {
        // Null or any other model type is ignored, and the row keeps its current state.
        if (model != null && model instanceof DirectLangPair) {
            langPairItem = (DirectLangPair) model;

            // Languages are rebuilt from their ids alone and then locked, so a bound pair's
            // languages cannot be changed in this row.
            languageSelectView.setFromLangItem(new Language(langPairItem.getFromLangId()));
            languageSelectView.setToLangItem(new Language(langPairItem.getToLangId()));
            languageSelectView.disableFromLanguage();
            languageSelectView.disableToLanguage();
            priceTxt.setText("$" + langPairItem.getUnitPrice());
            deleteImg.setVisibility(View.VISIBLE);

            // From here on, price changes are sent to the server through modifyLangPairPrice.
            isEdit = true;
        }
    }

    @Override
    public void reqUpdateModel() {

    }

    public interface OnDataChangeListener {
        public void onDataChange(DirectLangPair langPair, boolean deleted);
    }
}
