/*
 * Defines tab and filter codes for request lists and maps them to localized strings from
 * AppGlobalContainer.getLangSet. Every code is an enum ordinal. Each mapping method compares an
 * int against these codes in turn and returns an empty string when none matches.
 */
package com.torberex.app.ui.request;

import com.torberex.app.global.AppGlobalContainer;

public class TrRequestType {

    /**
     * Codes follow declaration order, TRANSLATE 0 through TRANSLATION 5, so reordering or
     * inserting constants changes every code passed around as an int.
     */
    public enum TAB {
        TRANSLATE,
        REQUEST,
        EVENT,
        LIST, ORIGINAL, TRANSLATION;

        public int getCode() {
            return ordinal();
        }
    }

    /**
     * NEW is 0 and NEED_SELECT is 5; these numbers overlap with TAB codes, so a tab and a filter
     * cannot be told apart by value.
     */
    public enum FILTER {
        NEW,
        ALL,
        WAITING,
        DONE, LONG, NEED_SELECT;

        public int getCode() {
            return ordinal();
        }
    }

    public static String tabTypeToString(int tabType) {
        if(tabType == TAB.TRANSLATE.getCode()) {
            return AppGlobalContainer.getLangSet("translate");
        } else if(tabType == TAB.REQUEST.getCode()) {
            return AppGlobalContainer.getLangSet("request");
        } else if(tabType == TAB.EVENT.getCode()) {
            return AppGlobalContainer.getLangSet("event");
        } else if(tabType == TAB.LIST.getCode()) {
            return AppGlobalContainer.getLangSet("long_f_all");
        } else if(tabType == TAB.ORIGINAL.getCode()) {
            return AppGlobalContainer.getLangSet("long_f_origin");
        } else if(tabType == TAB.TRANSLATION.getCode()) {
            return AppGlobalContainer.getLangSet("long_f_tr");
        } else {
            return "";
        }
    }

    /**
     * LONG and NEED_SELECT have no label here and fall through to the empty string, as any unknown
     * code does.
     */
    public static String getFilterStrByType(int filterType) {
        if(filterType == FILTER.NEW.getCode()) {
            return AppGlobalContainer.getLangSet("tr_new");
        } else if(filterType == FILTER.ALL.getCode()) {
            return AppGlobalContainer.getLangSet("all");
        } else if(filterType == FILTER.WAITING.getCode()) {
            return AppGlobalContainer.getLangSet("tr_progressing");
        } else if (filterType == FILTER.DONE.getCode()) {
            return AppGlobalContainer.getLangSet("tr_done");
        } else {
            return "";
        }
    }

    /**
     * Picks the empty-list message for a tab and filter pair. For example, tab 1 (REQUEST) with
     * filter 5 (NEED_SELECT) yields the rq_waiting_no_msg text, the same as WAITING. Tabs other
     * than REQUEST and TRANSLATE, and unlisted filters such as LONG, return an empty string.
     */
    public static String warningMsgByType(int tab, int filter) {
        /** 요청 */
        if(tab == TAB.REQUEST.getCode()) {
            if (filter == FILTER.ALL.getCode()) {
                return AppGlobalContainer.getLangSet("no_entry");
            } else if (filter == FILTER.WAITING.getCode()) {
                return AppGlobalContainer.getLangSet("rq_waiting_no_msg");
            /** 진행완료 */
            } else if (filter == FILTER.DONE.getCode()) {
                return AppGlobalContainer.getLangSet("rq_done_no_msg1");
            } else if (filter == FILTER.NEED_SELECT.getCode()) {
                return AppGlobalContainer.getLangSet("rq_waiting_no_msg");
            }
        /** 번역 */
        } else if(tab == TAB.TRANSLATE.getCode()){
            /** 모두 */
            if(filter == FILTER.ALL.getCode()) {
                return AppGlobalContainer.getLangSet("no_entry");
            /** 신규 */
            } else if(filter == FILTER.NEW.getCode()) {
                return AppGlobalContainer.getLangSet("no_entry");
            /** 진행중 */
            } else if(filter == FILTER.WAITING.getCode()) {
                return AppGlobalContainer.getLangSet("tr_waiting_no_msg1");
            /** 진행완료 */
            } else if(filter == FILTER.DONE.getCode()) {
                return AppGlobalContainer.getLangSet("tr_done_no_msg1");
            }
        }

        return "";
    }

}
