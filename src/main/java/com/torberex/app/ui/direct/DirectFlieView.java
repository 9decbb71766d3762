/*
 * Shows one downloadable file as a row with its name plus extension, its size, and a fixed
 * tap-to-download label. Tapping a file with a valid content URL shows a dialog warning about
 * cellular data; confirming hands the URL to the system with a VIEW intent. If the URL is not
 * valid, a failure toast appears instead.
 */
package com.torberex.app.ui.direct;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.DirectFile;
import com.torberex.app.util.CharUtil;

public class DirectFlieView extends LinearLayout {
    private static final String TAG = DirectFlieView.class.getSimpleName();

    private TextView fileNameTxt;
    private TextView fileSizeTxt;

    public DirectFlieView(Context context) {
        this(context, (AttributeSet) null);
    }

    public DirectFlieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DirectFlieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * Builds the row and fills it at once; the other constructors leave it empty until updateViews
     * is called.
     */
    public DirectFlieView(Context context, DirectFile file) {
        super(context);

        initView(context);
        updateViews(file);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout's views directly under this
        // LinearLayout.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_direct_file, this);
        TextView fileClickTxt = (TextView) rootView.findViewById(R.id.dt_file_click_txt);
        fileNameTxt = (TextView) rootView.findViewById(R.id.dt_file_name_txt);
        fileSizeTxt = (TextView) rootView.findViewById(R.id.dt_file_size_txt);

        fileClickTxt.setText(AppGlobalContainer.getLangSet("tap_to_down"));
    }

    /**
     * A null file changes nothing. An invalid name or size leaves that field's earlier text as it
     * was. Each call replaces the click listener with one that holds this fileItem.
     */
    public void updateViews(final DirectFile fileItem) {
        if(fileItem != null) {
            if(CharUtil.isValidString(fileItem.getFileName())) {
                // For example name "report" and extension "pdf" show as "report.pdf"; only the
                // name is checked, not the extension.
                fileNameTxt.setText(fileItem.getFileName() + "." + fileItem.getExt());
            }
            if(CharUtil.isValidString(fileItem.getFileSizeString())) {
                fileSizeTxt.setText(fileItem.getFileSizeString());
            }
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is checked at tap time, not when the view is filled.
                    if(CharUtil.isValidString(fileItem.getContentUrl())) {
                        AlertDialog.Builder msgBox = new AlertDialog.Builder(getContext());
                        msgBox.setTitle(AppGlobalContainer.getLangSet("1to1"));
                        msgBox.setMessage(AppGlobalContainer.getLangSet("warning_cellular"));
                        msgBox.setPositiveButton(AppGlobalContainer.getLangSet("confirm"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The action string equals Intent.ACTION_VIEW, so the system picks
                                // an app to open the URL.
                                getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fileItem.getContentUrl())));
                            }
                        });
                        msgBox.setNegativeButton(AppGlobalContainer.getLangSet("cancel"), null);
                        msgBox.create().show();
                    } else {
                        Toast.makeText(getContext(), AppGlobalContainer.getLangSet("request_fail"), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
