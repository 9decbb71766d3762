/*
 * Hosts a TrSendView as the whole screen with the action bar hidden, and also receives its
 * RequestHelper callbacks. On each resume the view is fed the launching intent. Picture results
 * and point-purchase results are passed on to the view. Every exit goes through finishRequest,
 * which returns RESULT_OK only after a completed request and adds a points_purchased extra once
 * points were bought. Back with unsent content asks for confirmation first.
 */
package com.torberex.app.ui.request;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.ui.common.FLSherlockActivity;
import com.torberex.app.util.TorberexException;
import com.torberex.app.widgets.CustomDialog;
import com.torberex.image_processing.FileChooserManager;
import com.google.analytics.tracking.android.EasyTracker;

public class TrSendActivity extends FLSherlockActivity implements RequestHelper {
	public static final String TAG = "TrSendActivity";

	/**
	 * Once a buy-points result is OK, this is reported to the caller on every exit, cancelled ones
	 * included.
	 */
	private boolean pointsPurchased = false;
	private TrSendView trSendView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		trSendView = new TrSendView(this, this);
		setContentView(trSendView);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including returns from the gallery, camera or buy screens, so the
		// view is fed the same launch intent again each time.
		trSendView.setFeed(getIntent());
	}
	
	private void finishRequest(boolean resultState){
		finishRequest(resultState, -1);
	}
	
	private void finishRequest(boolean resultState, int requestId){
		Intent intentResult = new Intent();
		// 0 is RESULT_CANCELED, used for every exit except a completed request.
		int resultCode = 0;
		if(resultState){
			resultCode = RESULT_OK;
		}

		if(pointsPurchased) {
			intentResult.putExtra("points_purchased", pointsPurchased);
		}

		setResult(resultCode, intentResult);
		finish();
	}
	
	@Override
	public void onBackPressed() {
		if(trSendView.existsContent()){
			showFinishDialog();
		}else{
			finishRequest(false);
		}
	}
	
	public void showFinishDialog(){
		// Only the "yes" button has a listener, and it finishes without success; "no" gets no
		// listener.
		CustomDialog.makeAlertDialog(this, TAG, 
				null, 
				AppGlobalContainer.getLangSet("cancel_text"), 
				AppGlobalContainer.getLangSet("yes"), 
				AppGlobalContainer.getLangSet("no"), 
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finishRequest(false);
					}
				}, null).show();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		
		if(requestCode == CodeBook.ACTIVITY_REQUEST_CODE.SELECT_FROM_GALLERY.getCode() ||
				requestCode == CodeBook.ACTIVITY_REQUEST_CODE.TAKE_A_PICTURE.getCode()){
			// The flag is cleared before the result code is checked, so a cancelled pick or photo
			// clears it too.
			FileChooserManager.requestSent = false;
			if(resultCode!=RESULT_OK){
				return;
			}
			trSendView.setImageForRequest(intent);
		} else if(requestCode == CodeBook.ACTIVITY_REQUEST_CODE.REQUEST_BUY_POINTS.getCode()){
			if(resultCode == RESULT_OK) {
				pointsPurchased = true;
				trSendView.updateAvailablePoints();
			}
		}
	}
	
	@Override
	public void finish() {
		super.finish();
		// Set right after finish so the exit slides out to the right.
		overridePendingTransition(R.anim.anim_translate_hold, R.anim.anim_translate_to_right);
	}
	
	//analytics start
	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		trSendView.closeKeyboard();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the cached images when the activity is destroyed.
		FileChooserManager.removeImageCache(this);
	}

	@Override
	public void completeCallBack(Object result) {
		// The result object is ignored; any completed request closes the screen with RESULT_OK.
		finishRequest(true);
	}

	@Override
	public void errorCallBack(TorberexException e) {
		e.printError(TAG);
	}

	@Override
	public void errorCallBack(Throwable error) {
		// The localized "request_sent" text is used only when error is null; otherwise the toast
		// shows the throwable's localized message, and the screen stays open.
		String errMsg = AppGlobalContainer.getLangSet("request_sent");
		if(error != null){
			errMsg = error.getLocalizedMessage();
		}
		Toast.makeText(this, errMsg, Toast.LENGTH_LONG).show();
	}
}
