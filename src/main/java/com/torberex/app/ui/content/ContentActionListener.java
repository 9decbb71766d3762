package com.torberex.app.ui.content;

/**
 * Content Activity에서 Fragment과 Activity간 상호작용을 위한 interface
 */
public interface ContentActionListener {

    /**
     * CLICK_MODE tells the listener which control was tapped in the content screen.
     */
    public enum CLICK_MODE{
        CHANGE_LANG,
        NEXT,
        MORE_TRANSLATE,
        SHARE,
        LIKE,
        COMMENT,
        CURATOR_PAGE
    };

    /**
     * o carries mode-specific data, e.g. the curator item for CURATOR_PAGE.
     */
    void buttonClick(CLICK_MODE mode, Object o);

    void onError();
}
