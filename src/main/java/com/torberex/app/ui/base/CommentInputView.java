/*
 * Builds the comment entry bar: a text field capped at 260 characters, a send button, and an
 * optional attached image shown in a preview panel. The send button is enabled when there is text
 * or an attached image, and the text watcher, resetInput and onActivityResult each recompute that
 * state. When built with the five-argument constructor, send posts the text and any image through
 * CommentApi, passes the parsed Comment to the CommentListener, then clears the input. An image is
 * attached only when the host passes picker results to onActivityResult, which copies the chosen
 * image into a cache file for upload.
 */
package com.torberex.app.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torberex.app.AppComponent;
import com.torberex.app.R;
import com.torberex.app.constants.RequestCodes;
import com.torberex.app.error.ApiException;
import com.torberex.app.main.MainActivity;
import com.torberex.app.network.api.CommentApi;
import com.torberex.app.network.callback.ErrorCallback;
import com.torberex.app.network.callback.ProgressCallback;
import com.torberex.app.network.model.Comment;
import com.torberex.app.network.model.MyProfile;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.network.model.gson.CommentDeserializer;
import com.torberex.app.util.DisplayUtils;
import com.torberex.app.util.LoginNavigator;
import com.torberex.app.widgets.ConfirmDialog;
import com.torberex.app.widgets.FloatingEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Comment 입력 UI
 */
public class CommentInputView extends RelativeLayout {

    private static final String TAG = CommentInputView.class.getSimpleName();

    private FloatingEditText commentEdit;
    private TextView sendButton;
    private ImageView attachButton;
    private LinearLayout imagePanel;
    private FrameLayout imageContainer;
    private ImageView imageView;
    private ImageView imageDeleteButton;

    /**
     * Cache copy of the attached image, or null when there is none; it is uploaded with the
     * comment and decides whether the progress dialog is shown.
     */
    private File imageFile;

    public CommentInputView(Context context) {
        this(context, null);
    }

    public CommentInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context);
    }

    /**
     * Only this constructor wires the send button; views built from XML have no send action until
     * setSendButonListener is called.
     */
    public CommentInputView(final Context context, final String type,
                            final long targetId, final long parentId,
                            final CommentListener listener) {
        super(context);

        initView(context);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Guest users get the guest dialog instead, and no request is made.
                if (MyProfile.getInstance().isGuestMode()) {
                    ConfirmDialog.createGuestDialog(getContext()).show();
                    return;
                }

                // Stays disabled until the success or error listener runs, so further taps are
                // ignored while the request is pending.
                v.setEnabled(false);

                final ProgressDialog dialog = ConfirmDialog.createProgressDialog(getContext(), LangSet
                        .getInstance().get("msg_wait"));
                dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

                com.a.a.p.b_2<String> successListener = new com.a.a.p.b_2<String>() {

                    @Override
                    public void a(final String json) {
                        v.setEnabled(true);

                        dialog.dismiss();

                        // The deserializer receives the same type string the comment was posted
                        // with, so parsing of the reply depends on it.
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.registerTypeAdapter(Comment.class, new CommentDeserializer(type));
                        Gson gson = gsonBuilder.create();
                        Comment comment = gson.fromJson(json, Comment.class);

                        // The listener may be null; the input is cleared either way.
                        if (listener != null) {
                            listener.onComment(comment);
                        }
                        // Clearing the text fires the watcher. resetInput then drops any attached
                        // image, which leaves send disabled.
                        commentEdit.setText("");
                        resetInput();
                    }
                };

                ErrorCallback.Listener errorListener = new ErrorCallback.Listener() {

                    @Override
                    public void onError(final ApiException e) {
                        v.setEnabled(true);
                        dialog.dismiss();
                        // Reporting the failure is left to ApiException.handle; the typed text and
                        // any image stay in place so the user can retry.
                        e.handle(TAG, context);
                    }
                };

                // The progress dialog is shown only when an image is attached; both listeners
                // still call dismiss, which also covers text-only posts where it was never shown.
                if (imageFile != null) {
                    dialog.show();
                }

                // The text is read at tap time; it can be empty when only an image is attached,
                // because the image alone enables send.
                CommentApi.postComment(context, successListener, errorListener,
                        type, targetId, parentId,
                        commentEdit.getText().toString(), imageFile,
                        new ProgressCallback.Listener() {

                            @Override
                            public void onProgress(final int progress) {
                                dialog.setProgress(progress);
                            }
                        });
            }
        });
    }

    private void initView(final Context context) {
        // Fills the parent's width and wraps its own height.
        LayoutParams pa = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(pa);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_comment_input, this);

        imagePanel = (LinearLayout) findViewById(R.id.comment_img_pan);
        imageContainer = (FrameLayout) findViewById(R.id.comment_img_container);
        imageView = (ImageView) findViewById(R.id.comment_img);
        imageDeleteButton = (ImageView) findViewById(R.id.comment_img_del);
        attachButton = (ImageView) findViewById(R.id.comment_img_btn);
        commentEdit = (FloatingEditText) findViewById(R.id.comment_edit);
        sendButton = (TextView) findViewById(R.id.comment_send_btn);

        // The length filter cuts typed or pasted text off at 260 characters.
        InputFilter[] filters = new InputFilter[]{
                new InputFilter.LengthFilter(260)
        };
        commentEdit.setFilters(filters);

        // Starts with no image panel, no attach button and send disabled; setImgVisibility is what
        // reveals the attach button.
        imagePanel.setVisibility(View.GONE);
        attachButton.setVisibility(View.GONE);
        setEnableSendBtn(false);

        attachButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                DisplayUtils.hideKeyboard(context, commentEdit);

                String[] proctor = new String[]{
                        LangSet.getInstance().get("take_from_camera"),
                        LangSet.getInstance().get("choose_from_gallery")
                };

                AlertDialog.Builder builder = ConfirmDialog.createListDialog(context, null, proctor,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Item 0 is the camera entry and item 1 the gallery entry,
                                // matching the order of the proctor array.
                                if (which == 0) {
                                    // Casts context to MainActivity, so picking an image needs
                                    // this view to have been created with a MainActivity context;
                                    // any other context throws ClassCastException here.
                                    LoginNavigator.pickImage((MainActivity) context, RequestCodes.PICK_WHICH.CAMERA,
                                            RequestCodes.REQCODE.TAKE_A_PICTURE);
                                } else {
                                    LoginNavigator.pickImage((MainActivity) context, RequestCodes.PICK_WHICH.GALLERY,
                                            RequestCodes.REQCODE.SELECT_FROM_GALLERY);
                                }
                            }
                        });

                builder.setCancelable(true);
                builder.show();
            }
        });

        commentEdit.setHint(LangSet.getInstance().get("input_comment"));
        commentEdit.clearFocus();
        commentEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before,
                                      final int count) {
                // Any non-empty text enables send, including text that is only spaces. An attached
                // image keeps send enabled.
                setEnableSendBtn(commentEdit.getText().toString().length() > 0 || imageFile != null);
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                          final int after) {

            }

            @Override
            public void afterTextChanged(final Editable s) {

            }
        });

        sendButton.setText(LangSet.getInstance().get("send"));
    }

    /**
     * Drops the attached image and hides the preview, then derives the send state from the text
     * alone.
     */
    private void resetInput() {
        imageFile = null;
        imagePanel.setVisibility(View.GONE);
        setEnableSendBtn(commentEdit.getText().toString().length() > 0);
    }

    public EditText getCommentEdit() {
        return commentEdit;
    }

    public String getInputText() {
        return commentEdit.getText().toString();
    }

    public void setKeyPreListener(final FloatingEditText.KeyPreListener listener) {
        commentEdit.setKeyPreListener(listener);
    }

    /**
     * Replaces any click listener already on sendButton, including the posting one set by the
     * five-argument constructor.
     */
    public void setSendButonListener(final OnClickListener listener) {
        if (sendButton != null) {
            sendButton.setOnClickListener(listener);
        }
    }

    /**
     * Keeps the enabled state and the background drawable in step, switching between the round and
     * round_disable drawables.
     */
    public void setEnableSendBtn(final boolean enable) {
        sendButton.setEnabled(enable);
        sendButton
                .setBackgroundResource(enable ? R.drawable.custom_btn_torberex_round : R.drawable.custom_btn_torberex_round_disable);
    }

    public void setImgVisibility(final int visibility) {
        attachButton.setVisibility(visibility);
    }

    public void setHintText(final CharSequence hint) {
        commentEdit.setHint(hint);
    }

    /**
     * Only request code 203 with RESULT_OK is handled; anything else, such as a cancelled pick,
     * leaves the current input as it was.
     */
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            case 203: {
                if (resultCode == Activity.RESULT_OK) {
                    Uri selectedImage = data.getData();

                    try {
                        // imageFile is set before the copy, so if copying or decoding fails the
                        // catch block has to clear it again through resetInput.
                        imageFile = AppComponent.getInstance().getFileCacheModel().createFile();
                        copyToFile(selectedImage, imageFile);

                        // The preview is decoded from the original Uri rather than from the copied
                        // file; the copy is what gets uploaded.
                        Bitmap bmExif = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(),
                                selectedImage);
                        imageView.setImageBitmap(bmExif);
                        setEnableSendBtn(true);

                        // The delete button is wired each time an image is attached, and clearing
                        // it goes through resetInput like a successful post.
                        imageDeleteButton.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(final View v) {
                                resetInput();
                            }
                        });
                        imagePanel.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        com.google.a.a.a.a.a.a_2.a(e);
                        // If the image cannot be loaded, it is dropped and the panel is hidden again.
                        resetInput();
                    }
                }

                break;
            }
        }
    }

    /**
     * Streams the content at uri into file in 8192-byte chunks until read returns -1. The nested
     * finally blocks close the output and then the input even when a read or write throws, and a
     * null stream from the resolver becomes an IOException so the caller handles it like any other
     * copy failure.
     */
    private void copyToFile(final Uri uri, final File file) throws IOException {
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Called after a successful post with the parsed Comment, before the input is cleared.
     */
    public interface CommentListener {
        void onComment(final Comment comment);
    }
}
