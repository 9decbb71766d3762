/*
 * Adds an Alipay buy button to the inherited point purchase screen. When an order is chosen, it
 * either opens a PayPal payment dialog or, for Alipay, checks the phone-state permission and then
 * pays. The chosen order is kept in a field so a permission grant that arrives later through
 * onRequestPermissionsResult can start the same Alipay payment. A successful Alipay result is
 * passed to the inherited verify method, while a failure only clears the in-progress flag.
 */
package com.torberex.app.ui;

import android.Manifest;
import android.os.Bundle;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.PointOrder;
import com.torberex.app.payment.AlipayBillingHelper;
import com.torberex.app.ui.common.AbsPointBuyActivity;
import com.torberex.app.ui.common.OnPermssionCallBackListener;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.Util;

import java.util.Map;

public class PointBuyActivity extends AbsPointBuyActivity {

	private static final String TAG = PointBuyActivity.class.getSimpleName();
	private PointOrder pointOrder;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buyPan.addView(makeBuyButton(PAY_TYPE.ALIPAY, R.drawable.ic_alipay, "支付宝"));
	}

	@Override
	protected void onPurchased(PAY_TYPE payType, PointOrder pointOrderItem) {
		// Stored before branching so that onRequestPermissionsResult can resume the Alipay payment
		// with this order after the user answers the permission prompt.
		pointOrder = pointOrderItem;

		// 페이팔은 페이팔 결제창이 뜨도록
		if (payType == PAY_TYPE.PAPAL) {
			showPaymentDialog(pointOrderItem.getCurrencyCode(), pointOrderItem
					.getAmount());
		}
		else if (payType == PAY_TYPE.ALIPAY) {
			try {
				// The Alipay type code doubles as the permission request code, and
				// onRequestPermissionsResult matches that code before paying.
				Util.checkPermission(this, Manifest.permission.READ_PHONE_STATE,
					AbsPointBuyActivity.PAY_TYPE.ALIPAY.getCode(),
					new OnPermssionCallBackListener() {
						@Override
						public void OnGrantPermission() {
							paymentAlipay(pointOrderItem);
						}
					});
			} catch (Exception e) {
				LogUtil.e(TAG, e);
			}
		}
	}

	/**
	 * 알리페이 결제
	 */
	private void paymentAlipay(PointOrder pointOrderItem) {
		AlipayBillingHelper alipay = new AlipayBillingHelper(PointBuyActivity.this);
		alipay.setOnDataReturnListener(new AlipayBillingHelper.OnDataReturnListener() {
			@Override
			public void success(Map<String, String> resultMap) {
				// The two empty strings fill verify arguments that the Alipay result does not
				// provide, and any key missing from the map is passed as null.
				verify("alipay", resultMap.get("out_trade_no"),
					resultMap.get("total_fee"), resultMap.get("currency"), "", "",
					resultMap.get("sign_type"), resultMap.get("sign"),
					resultMap.get("verify_sign"));
			}

			@Override
			public void fail() {
				// No verification runs on failure; only the inherited in-progress flag is reset.
				isProgressPay = false;
			}
		});

		alipay.pay(Util.getFormattedPointsString(PointBuyActivity.this, pointOrderItem.getPoints()),
				AppGlobalContainer.getLangSet("points_purchase"),pointOrderItem.getOrderId(), pointOrderItem.getCurrencyCode(), pointOrderItem.getAmount());
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String[] permissions,
										   int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		if (Util.verifyPermissions(this, rootView, grantResults)) {
			// Both checks are needed: other permission requests reach this same callback, and no
			// order exists if none was chosen.
			if (requestCode == PAY_TYPE.ALIPAY.getCode() && pointOrder != null) {
				paymentAlipay(pointOrder);
			}
		}
	}
}
