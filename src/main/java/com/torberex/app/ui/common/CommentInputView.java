/*
 * Builds a comment composer: a text field capped at 260 characters, an optional image attachment
 * and a send button whose enabled state follows whether text or an image is present. The posting
 * constructor wires the send button to CommentRequest.postComment. It disables the button while
 * the request runs and shows upload progress only when an image is attached. On success it hands
 * the parsed Comment to the listener and clears the input. Images are picked through a camera or
 * gallery dialog and arrive in onActivityResult, which fills imageFile and the preview; resetInput
 * clears them again.
 */
package com.torberex.app.ui.common;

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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.constants.PointEnums;
import com.torberex.app.error.ApiError;
import com.torberex.app.main.MainActivity;
import com.torberex.app.network.api.CommentRequest;
import com.torberex.app.network.model.Comment;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.network.request.BaseRequest;
import com.torberex.app.network.request.UploadRequest;
import com.torberex.app.util.DisplayUtil;
import com.torberex.app.widgets.DialogFactory;
import com.torberex.app.widgets.FloatingEditText;
import com.torberex.app.widgets.camera.CameraHelper;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

public class CommentInputView extends RelativeLayout {

    private static final String TAG = CommentInputView.class.getSimpleName();

    private FloatingEditText commentEdit;

    private LinearLayout imagePanel;
    private FrameLayout imageContainer;
    private ImageView imagePreview;
    private ImageView imageDeleteButton;
    private ImageView imageButton;

    private TextView sendButton;

    /**
     * The picked image; non-null means a picture is attached, which alone is enough to enable
     * sending and makes a send click show the upload progress dialog.
     */
    private File imageFile;

    public CommentInputView(Context context) {
        this(context, null);
    }

    public CommentInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The constructors used for XML inflation attach no click handler to the send button, so
     * callers must supply one through setSendButonListener.
     */
    public CommentInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    /**
     * Only this constructor posts comments; type, targetId and parentId go unchanged to
     * CommentRequest.postComment, and type is also used to build the resulting Comment.
     */
    public CommentInputView(final Context context, final String type, final long targetId, final long parentId, final OnCommentSentListener listener) {
        super(context);
        initViews(context);
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Disabling the clicked view blocks a second submission until the request ends;
                // both callbacks below enable it again.
                v.setEnabled(false);

                final ProgressDialog dialog = DialogFactory.createProgressDialog(
                        getContext(),
                        LangSet.getInstance().get("msg_wait"));
                // Horizontal style so the percentage reported to onProgress shows as a bar.
                dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

                com.a.a.p.b_2<String> successListener = new com.a.a.p.b_2<String>() {
                    @Override
                    public void a(String response) {
                        v.setEnabled(true);
                        dialog.dismiss();
                        try {
                            // If the response is not valid JSON or the Comment cannot be built,
                            // the catch below swallows the exception, so the listener is not
                            // called and the typed text stays in place.
                            Comment comment = new Comment(type, new JSONObject(response));

                            if (listener != null) {
                                listener.onCommentSent(comment);
                            }
                            // Clearing the text fires onTextChanged while imageFile is still set,
                            // which keeps send enabled; resetInput then drops the image and
                            // recomputes from the now-empty text, so the button ends up disabled.
                            commentEdit.setText("");
                            resetInput();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };

                BaseRequest.ErrorListener errorListener = new BaseRequest.ErrorListener() {
                    @Override
                    public void onError(ApiError error) {
                        v.setEnabled(true);
                        dialog.dismiss();
                        error.handle(TAG, context);
                    }
                };

                // The progress dialog is only shown while an image is uploaded
                if (imageFile != null) {
                    dialog.show();
                }

                // The text is read at click time, and imageFile may be null for a text-only
                // comment.
                CommentRequest.postComment(context, successListener, errorListener, type, targetId, parentId, commentEdit.getText().toString(), imageFile,
                        new UploadRequest.UploadProgressListener() {
                            @Override
                            public void onProgress(int percentage) {
                                dialog.setProgress(percentage);
                            }
                        });
            }
        });

    }

    /**
     * All constructors run this: it inflates the layout into this view, looks up the children, and
     * starts with the image panel and picker button hidden and send disabled; callers reveal the
     * picker with setImgVisibility.
     */
    private void initViews(final Context context) {
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_comment_input, this);
        imagePanel = (LinearLayout) findViewById(R.id.comment_img_pan);
        imageContainer = (FrameLayout) findViewById(R.id.comment_img_container);
        imagePreview = (ImageView) findViewById(R.id.comment_img);
        imageDeleteButton = (ImageView) findViewById(R.id.comment_img_del);
        imageButton = (ImageView) findViewById(R.id.comment_img_btn);
        commentEdit = (FloatingEditText) findViewById(R.id.comment_edit);
        // The length filter truncates typed or pasted text beyond 260 characters instead of
        // rejecting it.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(260);
        commentEdit.setFilters(FilterArray);
        sendButton = (TextView) findViewById(R.id.comment_send_btn);

        imagePanel.setVisibility(View.GONE);
        imageButton.setVisibility(View.GONE);
        setEnableSendBtn(false);

        imageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayUtil.hideKeyboard(context, commentEdit);

                String[] list = new String[2];
                list[0] = LangSet.getInstance().get("take_from_camera");
                list[1] = LangSet.getInstance().get("choose_from_gallery");
                AlertDialog.Builder ad = DialogFactory.createListDialog(context, null, list, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is the camera entry and any other index the gallery; each passes
                        // the request code that onActivityResult later checks. The cast requires
                        // this view to have been created with a MainActivity context.
                        if (which == 0) {
                            CameraHelper.openImagePicker(0, false, PointEnums.RequestType.TAKE_A_PICTURE.getCode(), (MainActivity) context, LangSet.getInstance().get("upload_photo_desc"));
                        } else {
                            CameraHelper.openImagePicker(1, false, PointEnums.RequestType.SELECT_FROM_GALLERY.getCode(), (MainActivity) context, LangSet.getInstance().get("upload_photo_desc"));
                        }
                    }
                });
                ad.setCancelable(true);
                ad.show();
            }
        });

        commentEdit.setHint(LangSet.getInstance().get("input_comment"));
        commentEdit.clearFocus();

        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sending is allowed when there is text or an image, e.g. an empty field with a
                // photo attached keeps send enabled, while an empty field and no photo disables
                // it.
                setEnableSendBtn(commentEdit.getText().toString().length() > 0 || imageFile != null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        sendButton.setText(LangSet.getInstance().get("send"));
    }

    /**
     * Drops any attached image and hides its preview; send stays enabled only if text remains,
     * e.g. with "hi" typed, removing the photo keeps send enabled.
     */
    private void resetInput(){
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

    public void setKeyPreListener(FloatingEditText.OnKeyPreListener listener) {
        commentEdit.setKeyPreListener(listener);
    }

    /**
     * Replaces the current send handler, including the posting handler installed by the
     * five-argument constructor.
     */
    public void setSendButonListener(OnClickListener listener) {
        if (sendButton != null) {
            sendButton.setOnClickListener(listener);
        }
    }

    @SuppressWarnings("deprecation")
    public void setEnableSendBtn(boolean flag) {
        this.sendButton.setEnabled(flag);
        // The background swaps between the normal and disabled drawables so the look matches the
        // enabled state.
        sendButton.setBackgroundResource(flag ? R.drawable.custom_btn_torberex_round
                : R.drawable.custom_btn_torberex_round_disable);
    }

    public void setImgVisibility(int visible) {
        this.imageButton.setVisibility(visible);
    }

    public void setHintText(CharSequence text) {
        commentEdit.setHint(text);
    }

    /**
     * Acts only on the gallery or camera request codes with RESULT_OK and a "uri" extra; any other
     * result is ignored and leaves the current attachment untouched.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == PointEnums.RequestType.SELECT_FROM_GALLERY.getCode()
                || requestCode == PointEnums.RequestType.TAKE_A_PICTURE.getCode())
                && resultCode == Activity.RESULT_OK
                && data.hasExtra("uri")) {

            Uri uri = Uri.parse(data.getExtras().getString("uri"));
            data.getExtras().getFloatArray("lat_long");

            try {
                // imageFile is set before the bitmap is decoded, so a failed read has to clear it
                // again in the catch block.
                imageFile = new File(CameraHelper.getPath(uri));
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);

                imagePreview.setImageBitmap(bitmap);
                // An image alone is enough to send, even when the text field is empty.
                setEnableSendBtn(true);

                // The delete button gets a fresh listener each time an image is picked, and it
                // removes the attachment through resetInput.
                imageDeleteButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetInput();
                    }
                });

                imagePanel.setVisibility(View.VISIBLE);
            } catch (IOException e) {
                e.printStackTrace();
                // If the bitmap cannot be read, the image is dropped and the preview panel stays hidden.
                resetInput();
            }


        }
    }

    public interface OnCommentSentListener {
        void onCommentSent(Comment comment);
    }
}
