/*
 * Debug panel that points the app at another API server and restarts it. A click on any server
 * button goes to clicksServerButton. The local button first probes the typed address on a worker
 * thread and shows the confirm dialog only if the request succeeds, while the other buttons go
 * straight to the dialog. Confirming saves the chosen URL, zeroes the stored last sync time and
 * user id, and relaunches the process into IntroActivity.
 */
package com.torberex.app.debug;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.torberex.app.R;
import com.torberex.app.settings.AppPreferences;
import com.torberex.app.util.Logger;
import com.torberex.app.main.IntroActivity;
import com.torberex.app.widgets.ConfirmDialog;
import com.jakewharton.processphoenix.ProcessPhoenix;

import d.ab;
import d.ad;
import d.y;

public class ApiServerSelectModule implements io.b.a.a.a_2 {
    /**
     * Checked for null in the probe callback, which runs after the click handler has returned.
     */
    private Activity activity;

    @BindView(R.id.dd_debug_connected_endpoint)
    TextView connectedEndPoint;
    @BindView(R.id.dd_debug_dev_1) Button devOneButton;
    @BindView(R.id.dd_debug_dev_2) Button devTwoButton;
    @BindView(R.id.dd_debug_dev_3) Button devThreeButton;
    @BindView(R.id.dd_debug_dev_4) Button devFourButton;
    @BindView(R.id.dd_debug_staging) Button stagingButton;
    @BindView(R.id.dd_debug_c_com_cn) Button chinaComButton;
    @BindView(R.id.dd_debug_c_https) Button chinaHttpsButton;
    @BindView(R.id.dd_debug_f_https) Button httpsButton;
    @BindView(R.id.dd_debug_local) Button localButton;

    @BindView(R.id.dd_debug_local_address) EditText localAddressEditText;

    public ApiServerSelectModule(Activity activity) {
        this.activity = activity;
    }

    @OnClick({R.id.dd_debug_dev_1, R.id.dd_debug_dev_2, R.id.dd_debug_dev_3, R.id.dd_debug_dev_4, R.id.dd_debug_staging, R.id.dd_debug_c_com_cn, R.id.dd_debug_c_https, R.id.dd_debug_f_https, R.id.dd_debug_local})
    void clicksServerButton(Button button) {
        if(button.getId() == R.id.dd_debug_local) {
            testConnection(this.localAddressEditText.getText().toString(), available -> {
                if (activity == null) {
                    return;
                }

                // The probe callback runs on the background thread, so the dialog and the toast
                // must be posted to the UI thread.
                activity.runOnUiThread(() -> {
                    if(available) {
                        showRestartDialog(button);
                    } else {
                        Toast.makeText(activity, "Local IP Address or Port is not valid!", Toast.LENGTH_SHORT).show();
                    }
                });
            });
        } else{
            showRestartDialog(button);
        }
    }

    private void showRestartDialog(Button button) {
        // getServerUrl is evaluated once for the message and again on confirm, so for the local
        // button the text in the field at confirm time is what gets saved.
        ConfirmDialog.create(activity, "Are you sure?", "Restart with: " + getServerUrl(button), (dialog, which) -> {
            AppPreferences.getInstance().setApiServerUrl(getServerUrl(button));
            AppPreferences.getInstance().setLastSyncTime(0L);
            AppPreferences.getInstance().setUserId(0L);
            Intent intent = new Intent(activity, IntroActivity.class);
            // Clearing the task leaves IntroActivity alone on the back stack; triggerRebirth then
            // ends the current process and starts a new one with this intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ProcessPhoenix.triggerRebirth(activity, intent);
        }).show();
    }

    private String getServerUrl(Button button) {
        switch (button.getId()) {
            case R.id.dd_debug_dev_1:
                return "https://dev1.api-host.example:5443";
            case R.id.dd_debug_dev_2:
                return "https://dev2.api-host.example:5443";
            case R.id.dd_debug_dev_3:
                return "https://dev3.api-host.example:5443";
            case R.id.dd_debug_dev_4:
                return "https://dev4.api-host.example:5443";
            case R.id.dd_debug_staging:
                return "https://staging.api-host.example:5443";
            case R.id.dd_debug_c_com_cn:
                return "https://www.china-portal.example:12443";
            case R.id.dd_debug_c_https:
                return "https://www.china-site.example";
            case R.id.dd_debug_f_https:
                return "https://www.main-site.example";
            case R.id.dd_debug_local:
                // Saved exactly as typed, with no scheme or port added.
                return localAddressEditText.getText().toString();
            // Unknown ids fall back to the same URL as the f_https button.
            default:
                return "https://www.main-site.example";
        }
    }

    // Requests the address on a background thread and reports whether the response was successful
    private void testConnection(String serverUrl, ReachabilityCallback callback) {
        new Thread() {
            @Override
            public void run() {
                y client = new y();
                ad response = null;
                // Stays false unless a response is obtained and reports success, so any exception
                // leaves it false.
                boolean available = false;
                try {
                    response = client.a(new ab.a_2()
                            .a(serverUrl)
                            .b()).b();
                    available = response.c();
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.logError("APISelectModule", e);
                } finally {
                    // response is still null when the call threw, so it is closed only if one was
                    // returned.
                    if(response != null) {
                        response.close();
                    }

                    // Because this runs in finally, the callback fires exactly once per probe, on
                    // success or failure.
                    callback.onResult(available);
                }
            }
        }.start();
    }

    /**
     * Reports the probe result from the background thread.
     */
    private interface ReachabilityCallback {
        void onResult(boolean serverAvailable);
    }
}
