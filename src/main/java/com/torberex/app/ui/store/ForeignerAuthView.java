/*
 * Identity check page for foreign users: it collects a name and a two-part registration number,
 * posts them to an external name-check endpoint and, on success, moves on to the purchase view.
 * The proceed button runs validInput, then proceedAuth shows the progress bar and starts
 * CheckResult. CheckResult sends getUserParams as a form body on a background thread and reads a
 * code query parameter from the URL the connection ends on. onPostExecute runs on the UI thread,
 * hides the progress bar and turns the code, or a caught error, into navigation or an alert. The
 * constructor picks a development endpoint when the API points at the development host.
 */
package com.torberex.app.ui.store;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.Commerce;
import com.torberex.app.ui.common.iActionBar;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.CustomDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * this represents identity verification page for foreigner
 * FOR NICE 
 * */
public class ForeignerAuthView extends RelativeLayout implements iActionBar{

	/**
	 * Used both as the log tag and as the title of every alert dialog here.
	 */
	private final String TAG = "ForeignerAuthView";	
	private final String RETURN_URL = "www.shop.example?request=nice";
	private NaviController naviController;
	private Context context;
	private Commerce deals;
	private Button proceedBtn;
	private EditText nameET, num1ET, num2ET;
	private ProgressBar progress;
	/**
	 * Not final because the constructor swaps it for the development endpoint.
	 */
	private String NICE_CHECK_URL = "https://auth.example/nicecheck/namecheck.php";
	
	public ForeignerAuthView(Context context, NaviController naviController, Commerce deals){
		super(context);
			
		this.context = context;
		this.naviController = naviController;
		this.deals = deals;
		
		//check host
		if( APIInfo.isDevHost() )
			NICE_CHECK_URL = "http://devauth.example:2080/nicecheck/namecheck.php";
		
		drawView();
	}
	
	/**
	 * input check(boolean)
	 * */
	private boolean validInput(){
		// Checks the name first, then both number parts; only the first failing check shows a
		// dialog, and true comes back only when every field passes.
		boolean retVal = false;
		//check name
		if(!CharUtil.isValidString(nameET))
			DealsManager.showInvalidDialog(context, 
					AppGlobalContainer.getLangSet("input_fullname"), 
					AppGlobalContainer.getLangSet("ok"));
		else if(!CharUtil.isValidString(num1ET)||!CharUtil.isValidString(num2ET))
			DealsManager.showInvalidDialog(context, "Please type alien registration number.",
					AppGlobalContainer.getLangSet("ok"));
		else
			retVal = true;
		
		return retVal;
	}
	
	/**
	 * foreigner auth by NICE
	 * the result code is handled in CheckResult.onPostExecute:
	 *      1 : Succeeded
	 *      99 : Children under the age of 14 cannot use the Store
	 *      other : verification failed
	 * */
	private void proceedAuth(){
		
		// Shown here and hidden in onPostExecute on every outcome.
		progress.setVisibility(View.VISIBLE);			
		// The URL is the task's only argument and is read back as pageUrl[0].
		new CheckResult().execute(NICE_CHECK_URL);
	}
	
	/**
	 * Reads the fields' text at the moment it is called, which is inside doInBackground, not when
	 * the button is tapped.
	 */
	private Map<String, String> getUserParams(){
		Map<String, String> params = new HashMap<String, String>();
		
		params.put("returnUrl", RETURN_URL);
		params.put("user_id", String.valueOf(UserProfileModel.userID));
		params.put("name", nameET.getText().toString());
		params.put("regnum1", num1ET.getText().toString());
		params.put("regnum2", num2ET.getText().toString());
		
		return params;
	}
	
	private void drawView(){
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.foreigner_auth_layout, this, true);

		TextView consumerInfoTV = (TextView) findViewById(R.id.foreignerAuthConsumer);
		TextView nameTitleTV = (TextView) findViewById(R.id.foreignerAuthNameTitle);
		TextView nameDescTV = (TextView) findViewById(R.id.foreignerAuthNameDesc);
		TextView regNumTitleTV = (TextView) findViewById(R.id.foreignerAuthNumTitle);
		TextView descTV = (TextView) findViewById(R.id.foreignerAuthDesc);
		nameET = (EditText) findViewById(R.id.foreignerAuthName);
		num1ET = (EditText) findViewById(R.id.foreignerAuthNum1);
		num2ET = (EditText) findViewById(R.id.foreignerAuthNum2);
		proceedBtn = (Button) findViewById(R.id.foreignerAuthProceed);
		progress = (ProgressBar) findViewById(R.id.foreignerAuthProgress);
		
		consumerInfoTV.setText("Customer Information");
		nameTitleTV.setText("Name");
		nameDescTV.setText("Please enter your name as you registered without spacing");
		regNumTitleTV.setText("Alien Registration Number");
		descTV.setText("* For more information, please visit NICE information Service\n(http://www.namecheck.co.kr/)");
		proceedBtn.setText("Proceed");
		
		//set listener
		proceedBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//if input valid do next
				if(validInput())
					proceedAuth();
				
			}
		});
	}
	
	@Override
	public String getPageName() {
		return "Identity verification";
	}
	
	class CheckResult extends AsyncTask<String, Void, Object>{

		@Override
		protected Object doInBackground(String... pageUrl) {
							
			String strUrl = pageUrl[0];	//url
			HttpURLConnection httpURLCon = null;
			Object retVal = null;
			
			try{
				URL url = new URL(strUrl);

				/**
				 * connection
				 * */
				if(url.getProtocol().toLowerCase().equals("https")) { //$NON-NLS-1$
					HttpsURLConnection https = (HttpsURLConnection)url.openConnection();
					httpURLCon = https;
				}
				else
					httpURLCon = (HttpURLConnection)url.openConnection();
				
				// Redirect following lets getURL later report the address the server redirected
				// to, which carries the result code.
				httpURLCon.setRequestMethod("POST");
		        httpURLCon.setDoOutput(true);
		        httpURLCon.setInstanceFollowRedirects(true);
		        
		        /**
		         * send params to page(NICE)
		         * */
		        Map<String, String> params = getUserParams();
				
		        //set parameter
				StringBuilder sb = new StringBuilder();
		        // Builds key=value& pairs with UTF-8 URL-encoded values, e.g. a name "Kim Lee"
		        // becomes name=Kim+Lee&; HashMap gives no fixed pair order.
		        for (String strkey : params.keySet())        {
		            String value = params.get(strkey);
		            sb.append(strkey);
		            sb.append('=');
		            sb.append(URLEncoder.encode(value, "UTF-8"));
		            sb.append('&');
		        }  
		        String strOutput = sb.toString();
		        byte[] bOutput = strOutput.getBytes();
		        // The length is the byte count of the encoded body, so it matches what is written
		        // below.
		        httpURLCon.addRequestProperty("Content-Length", String.valueOf(bOutput.length));
		        httpURLCon.addRequestProperty("Content-Type", "application/x-www-form-urlencoded");		        
		        
		        //send
		        OutputStream out = httpURLCon.getOutputStream();                
		        // The stream is closed even if write or flush throws; the exception still reaches
		        // the outer catch.
		        try{
		        	out.write(bOutput);
		        	out.flush();
		        }finally{
		        	out.close();
		        }
		        
		        /**
		         * URL changed..
		         * CHECK RESULT
		         * */
		        httpURLCon.getHeaderField("location");
		        // Once the response has been requested, getURL gives the address the connection
		        // finished on, and its code parameter is the verification result.
		        Uri uri = Uri.parse(httpURLCon.getURL().toString());
		        String check = uri.getQueryParameter("code");
		        // A missing code or the literal text "null" becomes 0, which falls into the
		        // failure alert; a non-numeric code throws NumberFormatException and is returned
		        // as an error.
		        if(check==null || check.equalsIgnoreCase("null"))
		        	retVal = 0;
		        else
		        	retVal = Integer.valueOf(check);
			}
			catch(Throwable e){
				e.printStackTrace();
				retVal = e;				
			}
			finally{
				// Disconnects on both success and error.
				if(httpURLCon != null)
					httpURLCon.disconnect();
			}
			
			return retVal;
		}
		
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			progress.setVisibility(View.GONE);
			if( result == null )
				return;
			
			int res;				
			
			// Any error shows the retry alert; these dialogs cast context to Activity, so the view
			// must be created with an Activity context.
			if( result instanceof Throwable){
				Log.d(TAG, "" + ((Throwable)result).getMessage());
				CustomDialog dialog = 
						CustomDialog.makeAlertDialog((Activity) context, TAG,
								"Identity verification could not be completed. Please try again.", 
								AppGlobalContainer.getLangSet("ok"), null);
				dialog.show();
				
			}else{
				res = (Integer) result;
				
				// Code 1 marks the profile as verified and as having accepted the terms before
				// leaving this flow.
				if( res == 1 ){
					UserProfileModel.auth = true;
					UserProfileModel.agreeTc = true;
					
					//remove all step views on navigation
					int cnt = naviController.getChildCount();
					Class<?> checkClass;
					// Walking from the last child down keeps the indices of children not yet
					// visited unchanged while views are removed.
					for(int i = cnt - 1; i >= 0; i--){
						View currentView = naviController.getChildAt(i);
						
						checkClass = currentView.getClass();
						// Exact class equality, so only these two step pages are removed and
						// subclasses would stay.
						if(checkClass.equals(DealsAgreeView.class) ||
								checkClass.equals(ForeignerAuthView.class))
							naviController.removeView(currentView);
					}
					
					//move next view
					DealsBuyView dealsBuyView = new DealsBuyView(
							naviController, context, deals);
					// Pushed after the removals, so the purchase view sits directly on whatever
					// preceded the agreement step.
					naviController.push(dealsBuyView);
				}else if(res == 99) {
					CustomDialog dialog = 
							CustomDialog.makeAlertDialog((Activity) context, TAG, 
									"Children under the age of 14 cannot use the Store.", 
									AppGlobalContainer.getLangSet("ok"), null);
					dialog.show();
				}else {
					CustomDialog dialog = 
							CustomDialog.makeAlertDialog((Activity) context, TAG,
									"Identity verification failed. If the error continues to occur, "
									+ "please contact the NICE Information Service: 1600-0522,"
									+ " callcenter@nice.co.kr, https://www.namecheck.co.kr.", 
									AppGlobalContainer.getLangSet("ok"), null);
					dialog.show();
				}
			}
		}
	}
}
