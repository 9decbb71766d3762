package com.torberex.app.widgets;

import java.util.ArrayList;

/**
 * Keeps a like/dislike button pair exclusive; index 0 is the like button and index 1 the dislike
 * button, set by the order of addLikeBtn.
 */
public class LikeStateManager {
    public static final String TAG = LikeStateManager.class.getSimpleName();

    private boolean isLikePressed;
    private boolean isDisLikePressed;

    private ArrayList<LikeButton> likeBtns;

    public LikeStateManager() {
        likeBtns = new ArrayList<LikeButton>();
    }

    public void addLikeBtn(LikeButton likeBtn) {
        likeBtns.add(likeBtn);

    }

    /**
     * At least one button must be added; the dislike button updates only when a second is present.
     */
    public void updateLikeBtns(boolean isLikePressed, boolean isDisLikePressed, int likeCnt, int dislikeCnt) {
        this.isLikePressed = isLikePressed;
        this.isDisLikePressed = isDisLikePressed;

        likeBtns.get(0).updateState(likeCnt, this.isLikePressed);
        if (likeBtns.size() > 1) {
            likeBtns.get(1).updateState(dislikeCnt, this.isDisLikePressed);
        }
    }

    /**
     * isAttended is the pressed button's state before this press: pressing it again clears it,
     * otherwise the opposite button is cleared first.
     */
    public void notifyLikeBtns(boolean isLike, boolean isAttended) {
        if (isLike && isAttended)  { //Pressed Like Click 상태에서 Like 를 다시 건들 때.
            likeBtns.get(0).clicked();
            isLikePressed = false;

        } else if (isLike) {
            if (this.isDisLikePressed && likeBtns.size() > 1) { //Like 를 눌렀을 때 DisLike Btn 이 Clicked 이면 먼저 unclicked 해준다.
                likeBtns.get(1).clicked();
                this.isDisLikePressed = false;
            }
            likeBtns.get(0).clicked();
            isLikePressed = true;
        }

        if (!isLike && isAttended) { //Pressed DisLike Click 상태에서 DisLike 를 다시 건들 때.
            likeBtns.get(1).clicked();
            isDisLikePressed = false;

        } else if (!isLike) {
            if (isLikePressed && likeBtns.size() > 0) { //DisLike 를 눌렀을 때 Like Btn 이 Clicked 이면 먼저 unclicked 해준다.
                likeBtns.get(0).clicked();
                isLikePressed = false;
            }
            likeBtns.get(1).clicked();
            isDisLikePressed = true;
        }
    }

}
