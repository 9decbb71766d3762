/*
 * Collects a foreign resident's name and two-part registration number, posts them to an
 * identity-check endpoint on a background task, and routes the user by the numeric code the server
 * hands back. onCreate picks the endpoint, onCreateView builds the form and wires the Proceed
 * button, and a click must pass checkInputInfo before doForeinerAuth starts CheckResult. The task
 * reads the form through getUserParams, takes the code query parameter from the connection's final
 * URL after redirects, and gives onPostExecute either an Integer or the Throwable that stopped it.
 * On code 1 it sets the shared UserProfileModel flags and swaps this screen for the purchase
 * screen.
 */
package com.torberex.app.ui.store;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.api.APIController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Product;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.widgets.DialogFactory;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class ForeignerAuthFragment extends AbsFragment<Product> {

    private final String TAG = ForeignerAuthFragment.class.getSimpleName();

    /**
     * Sent unchanged as the returnUrl form field in every request.
     */
    private final String RETURN_URL = "www.app.example?request=nice";
    /**
     * Left non-final because onCreate may replace it with the dev host; doForeinerAuth reads it at
     * click time, so the swap is in place before any request.
     */
    private String NICE_CHECK_URL = "https://verify.app.example/nicecheck/namecheck.php";
    private EditText nameET, num1ET, num2ET;
    private Button proceedBtn;
    private ProgressBar progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(APIController.isDevHost()) {
            NICE_CHECK_URL = "http://devverify.app.example:2080/nicecheck/namecheck.php";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_foreigner_auth, container, false);

        TextView
            consumerInfoTV = (TextView) rootView.findViewById(R.id.foreignerAuthConsumer)
            , nameTitleTV = (TextView) rootView.findViewById(R.id.foreignerAuthNameTitle)
            , nameDescTV = (TextView) rootView.findViewById(R.id.foreignerAuthNameDesc)
            , regNumTitleTV = (TextView) rootView.findViewById(R.id.foreignerAuthNumTitle)
            , descTV = (TextView) rootView.findViewById(R.id.foreignerAuthDesc);

        nameET = (EditText) rootView.findViewById(R.id.foreignerAuthName);
        num1ET = (EditText) rootView.findViewById(R.id.foreignerAuthNum1);
        num2ET = (EditText) rootView.findViewById(R.id.foreignerAuthNum2);
        proceedBtn = (Button) rootView.findViewById(R.id.foreignerAuthProceed);
        progress = (ProgressBar) rootView.findViewById(R.id.foreignerAuthProgress);

        consumerInfoTV.setText("Customer Information");
        nameTitleTV.setText("Name");
        nameDescTV.setText("Please enter your name as you registered without spacing");
        regNumTitleTV.setText("Alien Registration Number");
        descTV.setText("* For more information, please visit NICE information Service\n(http://www.namecheck.co.kr/)");
        proceedBtn.setText("Proceed");

        // The request only starts when validation passes; a failed check leaves the progress bar
        // hidden and shows a dialog instead.
        proceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if( checkInputInfo() ) {
                    doForeinerAuth();
                }
            }
        });

        return rootView;
    }

    /**
     * Checks run in order and stop at the first failure, so a bad name is reported before a bad
     * registration number and only one dialog appears per click. Returns true only when CharUtil
     * accepts all three fields.
     */
    private boolean checkInputInfo() {
        boolean result=false;
        if( !CharUtil.isValidString(nameET) ) {
            StoreManager.showInvalidDialog(getActivity(), AppGlobalContainer.getLangSet("input_fullname"),
                    AppGlobalContainer.getLangSet("ok"));
        } else if( !CharUtil.isValidString(num1ET) || !CharUtil.isValidString(num2ET) ) {
            StoreManager.showInvalidDialog(getActivity(), "Please type alien registration number.",
                    AppGlobalContainer.getLangSet("ok"));
        } else {
            result=true;
        }
        return result;
    }

    private void doForeinerAuth() {
        // The bar is hidden again only in onPostExecute, and only while the fragment is still
        // added.
        progress.setVisibility(View.VISIBLE);
        new CheckResult().execute(NICE_CHECK_URL);
    }

    /**
     * Field order in the request body follows HashMap iteration, so it is not fixed; the values
     * are the raw field text, encoding happens in doInBackground.
     */
    private Map<String, String> getUserParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("returnUrl", RETURN_URL);
        params.put("user_id", String.valueOf(UserProfileModel.userId));
        params.put("name", nameET.getText().toString());
        params.put("regnum1", num1ET.getText().toString());
        params.put("regnum2", num2ET.getText().toString());

        return params;
    }

    @Override
    public void updateModelViews(Product model) {

    }

    @Override
    public void reqUpdateModel() {

    }

    @Override
    public String getTitle() {
        return "Identity verification";
    }

    @Override
    protected String getScreenName() {
        return "ST_Certification_Foreigner";
    }

    /**
     * Returns an Integer result code on a completed exchange or the Throwable itself on failure,
     * so onPostExecute can tell the two apart with instanceof.
     */
    class CheckResult extends AsyncTask<String, Void, Object> {

        @Override
        protected Object doInBackground(String... pageUrl) {
            Object result = null;
            HttpURLConnection httpURLCon = null;
            try {
                URL url = new URL(pageUrl[0]);
                httpURLCon = (HttpURLConnection) url.openConnection();

                httpURLCon.setRequestMethod("POST");
                httpURLCon.setDoOutput(true);
                // Redirects are followed so that getURL, read after the post, gives the redirect
                // target whose query carries the code.
                httpURLCon.setInstanceFollowRedirects(true);

                //전송할 값 생성
                Map<String, String> params = getUserParams();
                StringBuilder sb = new StringBuilder();

                String value;
                // Only values are URL-encoded and every pair gets a trailing '&'; for example a
                // name "A B" becomes "name=A+B&", since URLEncoder turns a space into '+'.
                for( String key : params.keySet() ) {
                    value = params.get(key);
                    sb.append(key).append('=').append( URLEncoder.encode(value, "UTF-8") ).append('&');
                }

                String strOutput = sb.toString();
                // URL-encoded text is ASCII, so the byte count equals the character count and
                // matches the Content-Length header set below.
                byte[] bOutput = strOutput.getBytes();

                //전송할 값 추가
                httpURLCon.addRequestProperty("Content-Length", String.valueOf(bOutput.length));
                httpURLCon.addRequestProperty("Content-Type", "application/x-www-form-urlencoded");

                //전송
                OutputStream out = httpURLCon.getOutputStream();
                out.write(bOutput);
                out.flush();
                out.close();

                //302 redirect url받기
                httpURLCon.getHeaderField("location");
                // For a final URL ending "?code=1" check is "1" and the result is 1; a missing
                // code or the literal "null" in any case gives 0; a non-numeric value such as
                // "abc" makes Integer.valueOf throw and ends in the catch.
                Uri uri = Uri.parse(httpURLCon.getURL().toString());
                String check = uri.getQueryParameter("code");
                if( check == null || check.equalsIgnoreCase("null") ) {
                    result = 0;
                } else {
                    result = Integer.valueOf(check);
                }

            } catch( Throwable e ) {
                e.printStackTrace();
                // Every failure, including a non-numeric code, is returned as the Throwable rather
                // than a code.
                result = e;
            } finally {
                // Runs on success and failure alike, so the connection is always released.
                if( httpURLCon != null ) httpURLCon.disconnect();
            }

            return result;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // Later steps need the hosting activity for dialogs and navigation, so nothing runs
            // once the fragment is detached.
            if( !isAdded() ) return;
            progress.setVisibility(View.GONE);

            if( result == null ) return;

            if( result instanceof Throwable ) {
                Log.d(TAG, "" + ((Throwable) result).getMessage());
                DialogFactory.makeAlertDialog(getActivity(), TAG, "Identity verification failed. Please try again.", AppGlobalContainer.getLangSet("ok"), null).show();
            } else {
                int res = (Integer) result;
                // Code 1 is success, 99 shows the under-14 message, and every other value,
                // including the 0 produced for a missing code, shows the generic failure dialog.
                if( res == 1 ) {
                    //인증에 성공하였을 경우.
                    UserProfileModel.auth = true;
                    UserProfileModel.agreeTc = true;

                    //백스택 지우고 스토어 화면으로 이동.
                    NaviUtil.removeFragment(getActivity());
                    // feedItem is placed in DataCache after this screen is removed and before the
                    // purchase screen is added.
                    DataCache.getInstance().put(feedItem);
                    NaviUtil.addFragment(getActivity(), new ProductBuyFragment());
                } else if( res == 99 ){
                    DialogFactory.makeAlertDialog(getActivity(), TAG, "Children under the age of 14 cannot use the Store." , AppGlobalContainer.getLangSet("ok"), null).show();
                } else {
                    DialogFactory.makeAlertDialog(getActivity(), TAG, "Identity verification failed. If the error continues to occur, please contact the NICE Information Service: 1600-0522, callcenter@nice.co.kr, https://www.namecheck.co.kr.", AppGlobalContainer.getLangSet("ok"), null).show();
                }
            }


        }

    }


}
