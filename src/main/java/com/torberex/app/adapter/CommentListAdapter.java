/*
 * Shows comments in a ListView. Each row has the author's photo and name, optional text and image,
 * and a localized time, styled by its position and by the transparent flag. Tapping the photo or
 * the name caches the author and opens a profile screen. A long press on a comment the current
 * user wrote opens a delete/cancel dialog; a confirmed delete goes through CommentController, and
 * the row is removed and the Delete listener told only after the server replies. addItem puts new
 * comments at the top, and the last comment's id, or 0 when empty, is the paging cursor.
 */
package com.torberex.app.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.torberex.app.R;
import com.torberex.app.api.CommentController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Comment;
import com.torberex.app.model.User;
import com.torberex.app.ui.common.CommentInterface;
import com.torberex.app.ui.mypage.UserProfileFragment;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.ImageLoader;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.TimeUtils;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.DialogFactory;
import com.torberex.app.widgets.ImageProgressView;

/**
 * 댓글(Comment) 목록을 보여주는 Adapter
 * 자신이 작성한 댓글은 길게 눌러 삭제할 수 있음
 */

public class CommentListAdapter extends AbsAdapter<Comment> {
    private static final String TAG = CommentListAdapter.class.getSimpleName();

    /**
     * Shadows the parent's context field; the constructor sets both to the same value.
     */
    private Context context;

    /**
     * code, id and subId are passed unchanged to CommentController.deleteComment.
     */
    private String code;
    private long id;
    private long subId;
    private CommentInterface.Delete delete;
    private boolean isTransparentBg;

    public CommentListAdapter(Context context, String code, long id, long subId, CommentInterface.Delete deleteListener, boolean isTransparentBg) {
        super(context);
        this.context = context;
        this.code = code;
        this.id = id;
        this.subId = subId;
        this.delete = deleteListener;
        this.isTransparentBg = isTransparentBg;
    }

    @Override
    public long getLastId() {
        return getLastItem() == null ? 0 : getLastItem().getCommentId();
    }

    @Override
    public long getItemId(int position) {
        return feedItems.get(position).getCommentId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LinearLayout rowView;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated against parent without attaching, because ListView expects the adapter to
            // return an unattached row.
            rowView = (LinearLayout) inflater.inflate(R.layout.row_comment, parent, false);
        } else {
            rowView = (LinearLayout) convertView;
        }

        // Rows keep no view holder, so the views are looked up again on every call and the
        // recycled row is fully rebound below.
        ImageView profileIV = (ImageView) rowView.findViewById(R.id.comment_profile_iv);
        TextView nameTxt = (TextView) rowView.findViewById(R.id.comment_name_txt);
        TextView contentTxt = (TextView) rowView.findViewById(R.id.comment_content_txt);
        ImageProgressView contentImg = (ImageProgressView) rowView.findViewById(R.id.comment_content_img);
        TextView createdTimeTxt = (TextView) rowView.findViewById(R.id.comment_created_time_txt);
        View divider = rowView.findViewById(R.id.comment_divider);

        Comment commentItem = (Comment) feedItems.get(position);

        String profileUrl = ImageUtil.getProfilePhotoUrlByType(commentItem.getUserItem().getPhotoUrl());
        ImageLoader.cropCircle(context, profileIV, profileUrl);

        nameTxt.setText(commentItem.getUserItem().getName());
        // A comment without valid text hides the text view, so an image-only comment shows no
        // empty line.
        if(CharUtil.isValidString(commentItem.getContent())){
            contentTxt.setText(commentItem.getContent());
            contentTxt.setVisibility(View.VISIBLE);
        }else {
            contentTxt.setVisibility(View.GONE);
        }

        createdTimeTxt.setText(TimeUtils.getLocalizedDateFormat(commentItem.getCreateDate()));

        // The image shows only when there is a media item with a valid URL; 80 dp is converted to
        // pixels for the load.
        if(commentItem.getImageItem() != null && CharUtil.isValidString(commentItem.getImageItem().getMediaUrl())) {
            contentImg.setVisibility(View.VISIBLE);
            contentImg.loadImage(commentItem.getImageItem(), true, true, 0, UIUtil.getDpToPix(context, 80));
        } else {
            contentImg.setVisibility(View.GONE);
        }

        // The last row gets a bottom-shadow background and no divider, and every other row gets
        // white with a divider. Both branches set the background, so a recycled row does not keep
        // the wrong one.
        if (position == getCount() - 1) {
            rowView.setBackgroundResource(R.drawable.custom_view_white_rect_bottom_shadow);
            divider.setVisibility(View.GONE);
        } else {
            rowView.setBackgroundColor(Color.WHITE);
            divider.setVisibility(View.VISIBLE);
        }

        // Runs after the position styling and replaces its background with transparent while
        // setting the text to white.
        if (isTransparentBg) {
            nameTxt.setTextColor(context.getResources().getColor(R.color.white));
            contentTxt.setTextColor(context.getResources().getColor(R.color.white));
            createdTimeTxt.setTextColor(context.getResources().getColor(R.color.white));
            rowView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            divider.setBackgroundColor(Color.parseColor("#22ffffff"));
        }

        profileIV.setOnClickListener(getClickListener(commentItem.getUserItem()));
        nameTxt.setOnClickListener(getClickListener(commentItem.getUserItem()));

        rowView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Returning false leaves the long press unconsumed; for comments written by
                // others, doDeleteComment does nothing.
                doDeleteComment(position);
                return false;
            }
        });
        return rowView;
    }

    private View.OnClickListener getClickListener(final User userItem) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The author is put into DataCache before the empty profile fragment is added.
                DataCache.getInstance().put(userItem);
                NaviUtil.addFragment((Context) context, new UserProfileFragment());
            }
        };
    }

    public void addItem(Comment commentItem){
        // Inserting at index 0 keeps the newest comment first.
        feedItems.add(0, commentItem);
        notifyDataSetChanged();
    }

    private void doDeleteComment(final int position){
        // The comment is captured now so that the later removal by object still finds it even if
        // positions shift before the reply.
        final Comment target = (Comment) feedItems.get(position);

        // Only the comment's author gets the dialog.
        if(UserProfileModel.userId == target.getUserItem().getId()){
            String[] btnNames = new String[]{AppGlobalContainer.getLangSet("delete"), AppGlobalContainer.getLangSet("cancel")};
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // which is the index into btnNames: 0 is delete and 1 is cancel.
                    switch(which) {
                        case 0: // Delete


                            Response.Listener<String> listener = new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {

                                    // The row is removed only after the server responds, using the
                                    // comment captured when the long click happened.
                                    feedItems.remove(target);
                                    notifyDataSetChanged();
                                    if(delete != null){
                                        delete.onDeleteComment();
                                    }
                                }
                            };

                            // Sends the adapter's code, id and subId together with the target
                            // comment's id.
                            CommentController.deleteComment(context, code, listener, id, subId, target.getCommentId());

                            break;

                        case 1: // Cancel

                            dialog.dismiss();
                            break;
                    }
                }
            };
            DialogFactory.makeSimpleSelectDialog(context, null, btnNames, listener).show();
        }
    }
}
