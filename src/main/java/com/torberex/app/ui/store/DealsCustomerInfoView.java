/*
 * Builds the customer-details form shown when buying a deal: it inflates the layout, labels every
 * field from the language set and shows the memo, donation-account and shipping panels according
 * to the deal's product type and shipping flag. The constructor reads the product type first, then
 * runs drawView to find the widgets, then setViewAttrs to wire listeners, because each step relies
 * on the one before. setAddr can pre-fill the fields from an earlier order. The country and
 * account dialogs change userCountryID and twitterID, and the public getters read those values
 * together with the current field text.
 */
package com.torberex.app.ui.store;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Commerce;
import com.torberex.app.model.CommerceOrderItem;
import com.torberex.app.model.Country;
import com.torberex.app.model.Twitter;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.AutoScaleTextView;
import com.torberex.app.widgets.SelectCountryDialog;

public class DealsCustomerInfoView extends LinearLayout {
    private final String TAG = DealsCustomerInfoView.class.getSimpleName();

    private Context context;
    private AccountSelectDialog accountSelectDialog;
    private Commerce deals;
    private DealsManager dealsManager;

    /**
     * Read from the deal in the constructor before drawView runs, because drawView already uses it
     * to choose the email label and hint.
     */
    private CodeBook.PRODUCT_TYPE productType;//일반배송, 전자결제, 실손배송
    /**
     * -1 means no donation account is chosen; any value above 0 is the chosen account's id, and
     * the name field is locked while it is set.
     */
    private long twitterID = -1;
    /**
     * Starts from the profile's country at construction; setAddr or the country dialog replaces
     * it, always together with countryTV's text.
     */
    private int userCountryID = UserProfileModel.countryID;

    private EditText nameTV;
    private EditText telTV;
    private EditText emailTV;
    private TextView countryTV;
    private EditText zipTV;
    private EditText addrTV;
    private EditText memoTV;
    private AutoScaleTextView nameTextTV;

    private RelativeLayout countryRL;
    private RelativeLayout addrTextRL;
    private RelativeLayout memoTextRL;
    private LinearLayout shippingInfoLL;
    private LinearLayout memoLL;
    private RelativeLayout donateAccountRL;
    private SwitchCompat donateAccountChk;

    /**
     * The order matters: drawView fills the widget fields that setViewAttrs then uses, so swapping
     * the two calls would hit null views.
     */
    public DealsCustomerInfoView(Context context, Commerce deals, DealsManager dealsManager){
        super(context);
        this.context = context;
        this.deals = deals;
        this.dealsManager = dealsManager;
        this.productType = deals.getProductType();
        drawView();
        setViewAttrs();
    }

    private void setViewAttrs(){
        // The memo panel is only made visible here for COMMON products; for other types it keeps
        // whatever visibility the layout gives it.
        if (productType == CodeBook.PRODUCT_TYPE.COMMON){//일반배송
            memoLL.setVisibility(View.VISIBLE);
        }

        if (productType == CodeBook.PRODUCT_TYPE.DONATION){
            donateAccountRL.setVisibility(View.VISIBLE);
            // The switch acts as a toggle. If an account is already set, a click clears it and
            // unlocks the name field. Otherwise the switch stays off until a row is actually
            // picked in the dialog, so closing the dialog without picking leaves no account
            // selected.
            donateAccountChk.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (twitterID > 0) {
                        twitterID = -1;
                        nameTV.setText("");
                        nameTV.setEnabled(true);
                        nameTextTV.setText(AppGlobalContainer.getLangSet("name"));
                        donateAccountChk.setChecked(false);
                    }
                    else {
                        // A click has already flipped the switch on before this listener runs, so
                        // it is forced back off here; only the dialog's item handler turns it on.
                        donateAccountChk.setChecked(false);
                        showAccountSelectDialog();
                    }
                }
            });
        }

        // Runs for every product type, after the panels above are configured.
        dealsManager.setUserAddr();

        if (deals.isShipping()){//실물배송
            //Address Setting
            shippingInfoLL.setVisibility(View.VISIBLE);
        }

        countryRL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectCountry();
            }
        });
    }

    /**
     * 주문 정보로 고객 정보 입력란을 채운다.
     */
    public void setAddr(CommerceOrderItem dealsOrder){
        if (dealsOrder != null){
            if (dealsOrder.getCustomerName() != null && dealsOrder.getCustomerName().trim().length() > 0){
                nameTV.setText(dealsOrder.getCustomerName());
            }
            if (dealsOrder.getCustomerEmail() != null && dealsOrder.getCustomerEmail().trim().length() > 0){
                if ( productType != CodeBook.PRODUCT_TYPE.PAYPAL ) { // paypal경우는 email(paypal id)를 채우지 않는다.
                    emailTV.setText(dealsOrder.getCustomerEmail());
                }
            }
            // Both a non-blank name and an id above 0 are required, so an order with country id 0
            // keeps the current country, for example the profile's.
            if (dealsOrder.getCustomerCountryName() != null && dealsOrder.getCustomerCountryName().trim().length() > 0 &&
                    dealsOrder.getCustomerCountryID() > 0){
                userCountryID = dealsOrder.getCustomerCountryID();
                countryTV.setText(dealsOrder.getCustomerCountryName());
            }

            // Unlike name, email and country, these three fields are overwritten even when the
            // order's value is blank.
            telTV.setText(dealsOrder.getCustomerTel());
            zipTV.setText(dealsOrder.getCustomerZipCode());
            addrTV.setText(dealsOrder.getCustomerAddress());

        }
    }

    /**
     * The dialog is built lazily on first use and then reused, so its item listener is attached
     * only once.
     */
    private void showAccountSelectDialog(){
        if (accountSelectDialog == null){
            accountSelectDialog = new AccountSelectDialog(context);

            accountSelectDialog.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Twitter twitter = accountSelectDialog.getTwitter(position);
                    // Keeps the picked account's id, then shows its name in a read-only name field
                    // under a different label until the switch is clicked again.
                    twitterID = twitter.getTwitterId();
                    accountSelectDialog.dismiss();

                    nameTextTV.setText(AppGlobalContainer.getLangSet("star_name"));
                    nameTV.setText(twitter.getName(context));
                    nameTV.setEnabled(false);

                    donateAccountChk.setChecked(true);
                }
            });
        }

        accountSelectDialog.show();
    }

    /**
     * 국가 선택을 설정 하기 위한 설정입니다.
     */
    private void setSelectCountry(){
        // A fresh dialog is created on every click, unlike the account dialog, which is reused.
        final SelectCountryDialog selectCountryDialog = new SelectCountryDialog(context);

        selectCountryDialog.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Country country = selectCountryDialog.getCountryAdapter().getItem(position);
                String countryName = country.getName();
                userCountryID = country.getId();
                countryTV.setText(countryName);
                // A country change makes the payment info stale, so the manager is told to reset
                // it before the dialog closes.
                dealsManager.resetPayInfo();

                selectCountryDialog.dismiss();
            }
        });

        selectCountryDialog.show();
    }

    /**
     * Layout의 Click이 발생할 경우 EditText에 Focus가 가며 KeyBoard가 Open된다.
     */
    OnClickListener getEditTextListener(final EditText editText){
        // The returned listener keeps the given EditText, so one call per field gives each label
        // panel its own target.
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.requestFocus();
                UIUtil.openKeyboard(context, editText);
            }
        };
    }

    private void drawView(){
        LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this view as root with attach set to true makes the inflated widgets children of
        // this view, which is why the findViewById calls below can find them.
        vi.inflate(R.layout.deals_customer_info_layout, this, true);

        //Language Setting
        TextView customerInfoTextTV = (TextView)findViewById(R.id.dealsBuyCustomInfo);
        TextView donateTwitterTextTV = (TextView)findViewById(R.id.dealsBuyDonateTwitterTxt);
        TextView memoTextTV = (TextView)findViewById(R.id.dealsBuyMemoText);

        AutoScaleTextView telTextTV = (AutoScaleTextView)findViewById(R.id.dealsBuyTelText);
        AutoScaleTextView emailTextTV = (AutoScaleTextView)findViewById(R.id.dealsBuyEmailText);
        AutoScaleTextView countryTextTV = (AutoScaleTextView)findViewById(R.id.dealsBuyCountryText);
        AutoScaleTextView zipCodeTextTV = (AutoScaleTextView)findViewById(R.id.dealsBuyZipText);
        AutoScaleTextView addrTextTV = (AutoScaleTextView)findViewById(R.id.dealsBuyAddrText);
        nameTextTV = (AutoScaleTextView)findViewById(R.id.dealsBuyNameText);

        shippingInfoLL = (LinearLayout)findViewById(R.id.dealsBuyShippingPan);
        memoLL = (LinearLayout)findViewById(R.id.dealsBuyMemoPan);

        donateAccountRL = (RelativeLayout)findViewById(R.id.dealsBuyDonateTwitter);
        countryRL = (RelativeLayout)findViewById(R.id.dealsBuyCountryPan);
        addrTextRL = (RelativeLayout)findViewById(R.id.dealsBuyAddrTextPan);
        memoTextRL = (RelativeLayout)findViewById(R.id.dealsBuyMemoTextPan);

        donateAccountChk = (SwitchCompat)findViewById(R.id.dealsBuyDonateTwitterImg);

        //EditText Setting
        nameTV = (EditText)findViewById(R.id.dealsBuyName);
        telTV = (EditText)findViewById(R.id.dealsBuyTel);
        emailTV = (EditText)findViewById(R.id.dealsBuyEmail);
        countryTV = (TextView)findViewById(R.id.dealsBuyCountry);
        zipTV = (EditText)findViewById(R.id.dealsBuyZip);
        addrTV = (EditText)findViewById(R.id.dealsBuyAddr);
        memoTV = (EditText)findViewById(R.id.dealsBuyMemo);

        customerInfoTextTV.setText(AppGlobalContainer.getLangSet("cust_info"));
        donateTwitterTextTV.setText(AppGlobalContainer.getLangSet("donate_starname"));

        //Shipping Info Field
        telTextTV.setText(AppGlobalContainer.getLangSet("tel"));
        // For PayPal orders the email field holds the PayPal ID instead, so its label and hint
        // change; setAddr likewise skips filling it from the order's email.
        if (productType == CodeBook.PRODUCT_TYPE.PAYPAL){//paypal의 경우 Email 대신 Plz type your paypal ID 문구가 나타난다
            emailTV.setHint(AppGlobalContainer.getLangSet("plz_type_paypal_id"));

            emailTextTV.setText("Paypal ID");
        }else{
            emailTextTV.setText(AppGlobalContainer.getLangSet("email"));
        }

        countryTextTV.setText(AppGlobalContainer.getLangSet("country"));
        zipCodeTextTV.setText(AppGlobalContainer.getLangSet("zip"));
        addrTextTV.setText(AppGlobalContainer.getLangSet("address"));
        memoTextTV.setText(AppGlobalContainer.getLangSet("memo"));
        nameTextTV.setText(AppGlobalContainer.getLangSet("name"));

        //라벨 영역을 눌러도 해당 EditText에 Focus가 가도록 한다.
        addrTextRL.setOnClickListener(getEditTextListener(addrTV));
        // Only the address and memo label panels forward clicks; the other fields have no such
        // listener.
        memoTextRL.setOnClickListener(getEditTextListener(memoTV));
    }

    /**
     * All text getters return the field's current contents, which may be empty, and never null.
     */
    public String getUserName(){
        return nameTV.getText().toString();
    }

    public String getUserTel(){
        return telTV.getText().toString();
    }

    public String getUserEmail(){
        return emailTV.getText().toString();
    }

    public String getUserCountryName(){
        return countryTV.getText().toString();
    }

    public String getUserZip(){
        return zipTV.getText().toString();
    }

    public String getUserAddr(){
        return addrTV.getText().toString();
    }

    public String getUserMemo(){
        return memoTV.getText().toString();
    }

    /**
     * Matches the id behind countryTV's text once setAddr or the country dialog has set it; before
     * that it is the profile's country.
     */
    public int getUserCountryID(){
        return userCountryID;
    }

    /**
     * Returns -1 when no donation account is selected.
     */
    public long getTwitterID() {
        return twitterID;
    }

}
