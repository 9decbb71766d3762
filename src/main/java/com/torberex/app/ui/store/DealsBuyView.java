/*
 * Shows the purchase screen for one Commerce item: product image and title, payment and customer
 * panels built by a DealsManager, a terms checkbox and a buy button. The constructor creates the
 * DealsManager with a reference back to this view, inflates the layout in drawView, and only then
 * fills it in setAttrs, since every setter uses views found during inflation. The buy button's
 * click handler is attached only in enableBuyBtn. Payment verification and cancellation are passed
 * straight through to the manager.
 */
package com.torberex.app.ui.store;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.Commerce;
import com.torberex.app.ui.commerce.TermsDialog;
import com.torberex.app.ui.common.iActionBar;
import com.torberex.app.util.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DealsBuyView extends ScrollView implements iActionBar {

    private NaviController navigationController;
    private Context context;
    private Activity activity;
    private Commerce deals;

    private LinearLayout midLL, termsTopLL, termsBottomLL;
    private Button buyBtn;
    private ImageView productIV, termsAgreeCheckIV;
    private TextView productNameTV;

    private DealsManager dealsManager;

    private boolean agreeTermsChecked = false;

    /**
     * Parameter order differs from DealsAgreeView's constructor: navigation controller first, then
     * context. The context must be an Activity because it is cast here.
     */
    public DealsBuyView(NaviController _navigationController, Context _context, Commerce _deals) {
        super(_context);

        this.navigationController = _navigationController;
        this.context = _context;
        this.deals = _deals;
        this.activity = (Activity)this.context;

        // Created before drawView, so the manager receives this view before its children exist;
        // the panels it builds are added only later in setAttrs.
        this.dealsManager = new DealsManager(this.context, this.activity, this.navigationController, this.deals, this);

        drawView();
        setAttrs();
    }

    /**
     * Runs after drawView because each step reads a view field found there; the payment panel is
     * added to midLL before the customer panel.
     */
    private void setAttrs() {
        setProductInfoPan();
        setPayInfoPan();
        setCustomerInfoPan();
        setTermsPan();
        setBuyBtn();
    }

    private void setProductInfoPan() {
        ImageLoader.getInstance().displayImage(deals.getThumbnail1URL(), productIV, ImageUtil.simpleOptions);
        productNameTV.setText(deals.getTranslatedTitleIfExists());
    }

    private void setPayInfoPan() {
        DealsPayInfoView payInfoView = dealsManager.initPayInfoView();
        midLL.addView(payInfoView);
    }

    private void setCustomerInfoPan() {
        DealsCustomerInfoView customerInfoView = dealsManager.initCustomerInfoView();
        midLL.addView(customerInfoView);
    }

    /**
     * The two listener fields are initialized when the instance is created, before the constructor
     * body runs, so they are non-null by this point.
     */
    private void setTermsPan() {
        termsTopLL.setVisibility(VISIBLE);
        termsBottomLL.setVisibility(VISIBLE);

        termsTopLL.setOnClickListener(termsOpenListener);
        termsAgreeCheckIV.setOnClickListener(termsAgreeCheckListener);
    }

    /**
     * Donation, event and PayPal types each get their own label; every other type, a null one
     * included, gets the generic buy label. initPayPal runs afterwards for every type.
     */
    private void setBuyBtn() {
        CodeBook.PRODUCT_TYPE productType = deals.getProductType();
        if(productType == CodeBook.PRODUCT_TYPE.DONATION)
            buyBtn.setText(AppGlobalContainer.getLangSet("donate"));
        else if(productType == CodeBook.PRODUCT_TYPE.EVENT)
            buyBtn.setText(AppGlobalContainer.getLangSet("apply"));
        else if(productType == CodeBook.PRODUCT_TYPE.PAYPAL)
            buyBtn.setText(AppGlobalContainer.getLangSet("exchange"));
        else
            buyBtn.setText(AppGlobalContainer.getLangSet("buy"));

        dealsManager.initPayPal();
    }

    /**
     * Enables the button and attaches the purchase handler together; until this runs, this class
     * sets no click listener on the button. A repeat call just replaces the listener.
     */
    public void enableBuyBtn() {
        buyBtn.setEnabled(true);
        buyBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dealsManager.processBuyProduct();
            }
        });
    }

    public void processVerify(String payKey) {
        dealsManager.processVerify(payKey);
    }

    public void processCancel() {
        dealsManager.processCancel();
    }

    /**
     * Shows the image for the state being left, then flips agreeTermsChecked, which
     * isAgreeTermsChecked exposes to callers.
     */
    OnClickListener termsAgreeCheckListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if(agreeTermsChecked)
                termsAgreeCheckIV.setImageResource(R.drawable.btn_checkbox_u);
            else
                termsAgreeCheckIV.setImageResource(R.drawable.btn_checkbox_c);
            agreeTermsChecked = !agreeTermsChecked;
        }
    };

    /**
     * Uses the one-argument TermsDialog constructor and preShow, unlike the agree screen, which
     * passes a title and terms type and calls show.
     */
    OnClickListener termsOpenListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            TermsDialog termsAndConditionsDialog = new TermsDialog(context);
            termsAndConditionsDialog.preShow();
        }
    };

    public boolean isAgreeTermsChecked() {
        return agreeTermsChecked;
    }

    /**
     * Inflates into this ScrollView with attachToRoot true, which the lookups below depend on; the
     * two label views are set here and not kept as fields.
     */
    private void drawView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.deals_buy_layout, this, true);

        TextView termsTextTV = (TextView)findViewById(R.id.dealsBuyTermsText);
        TextView termsAgreeTextTV = (TextView)findViewById(R.id.dealsBuyTermsAgreeText);
        productNameTV = (TextView)findViewById(R.id.dealsBuyProductName);

        midLL = (LinearLayout)findViewById(R.id.dealsBuyMidPan);
        termsTopLL = (LinearLayout)findViewById(R.id.dealsBuyTermsTop);
        termsBottomLL = (LinearLayout)findViewById(R.id.dealsBuyTermsBottom);

        buyBtn = (Button)findViewById(R.id.dealsBuyBuy);
        productIV = (ImageView)findViewById(R.id.dealsBuyProductImg);
        termsAgreeCheckIV = (ImageView)findViewById(R.id.dealsBuyTermsCheck);

        termsTextTV.setText(AppGlobalContainer.getLangSet("terms"));
        termsAgreeTextTV.setText(AppGlobalContainer.getLangSet("agree_tc"));
    }

    @Override
    public String getPageName() {
        return  AppGlobalContainer.getLangSet("buy");
    }
}
