/*
 * Constant sets for the app, most of them mapping each enum value to an integer code derived from
 * its ordinal. Inserting or reordering constants therefore changes the codes of every constant
 * after that point. The getCode methods add a fixed offset, or raise 2 to the ordinal for bit
 * flags. MAIN_TAB_TRANSLATE also offers a sequence number that continues after the request tabs.
 */
package com.torberex.app.global;

public class CodeBook {
    public enum USER_MODE {
        REQUESTER, TRANSLATOR;

        public int getCode() {
            return ordinal();
        } 
    };

    public enum SIGN_TYPE {
        EMAIL, FACEBOOK, TWITTER, GOOGLE_PLUS, WEIBO, QQ, WEIXIN, ALIPAY, SMS;

        public int getCode() {
            // Codes start at 2: EMAIL is 2 and SMS is 10.
            return ordinal() + 2;
        } 

    };

    public enum MAIN_TAB_REQUEST {
    	REQUEST, FIND_TRANLATOR, DISCOVERY;

        public int getCode() {
            return ordinal();
        } 
    };    

    public enum MAIN_TAB_TRANSLATE {
    	TRANSLATE, STORE, DISCOVERY;

        public int getCode() {
            return ordinal();
        } 
        
        public int getSeqCode() {
            // Offset by the three request tabs: TRANSLATE 3, STORE 4, DISCOVERY 5, so both tab
            // sets share one numbering.
            return ordinal() + MAIN_TAB_REQUEST.values().length;
        } 
    }; 
    
    public enum SUB_TAB {
    	REQUEST_HISTORY, SEARCH, EVENT, MYPAGE;

        public int getCode() {
            // Codes 10 to 13.
            return ordinal() + 10;
        }
    };    
    
    public enum SUB_ACCOUNT_MENU {
 		PROFILE, LANGUAGE, POINTS, PUSH_SETTINGS, MY_ORDERS, NOTICE, FAQ, VERSION, LOGOUT;

         public int getCode() {
            // Codes 100 (PROFILE) to 108 (LOGOUT).
            return ordinal() + 100;
        }    
    };

    public enum PUSH_TYPE {
   	    TYPE1_TWEET_TRANSLATOR,
        TYPE2_FOLLOWER,
        TYPE3_RECEIVE_REQUEST,
        TYPE4_RECEIVE_RESPONSE,
        TYPE5_RECEIVE_STORE_QNA,
        TYPE6_SELECTED_MY_RESPONSE,
        TYPE7_CONFIRM_NEWSFEED,
        TYPE8_MOVE_PAGE,
        ;

        /**
         * Codes run from 1 to 8; TYPE8_MOVE_PAGE is 8, the type the push handler treats specially.
         */
        private static final int BASE_ORDINAL = 1;
        /**
         * A plain static int rather than a constant of the enum; 99 is the type the push handler
         * leaves out of its counters.
         */
        public static int EMAIL_VALIDATION = 99;

        public int getCode() {
            return ordinal() + BASE_ORDINAL;
        }
    }

    public enum NEWSFEED {
    	SOCIALMEDIA, STORE, TR_REQUEST, TR_RECEIVE, PRACTICE, NEWS, BROWSER, LINK, EVENT, CONTENT, BOARD, GALLERY, CURATOR, TWITTER;

        private static final int BASE_ORDINAL = 2;
        
        public int getCode() {
            // Powers of two usable as bit flags: SOCIALMEDIA 1, STORE 2, TR_REQUEST 4, up to
            // TWITTER 8192; Math.pow is exact for these, so the int cast loses nothing.
            return (int) Math.pow(BASE_ORDINAL, ordinal());
        }
    };

    public enum SOCIAL_MEDIA_TYPE {
        UNKNOWN, PHOTO, VIDEO, MOVIE, AUDIO, LINK, TEXT;
    };

    public enum REQUEST_CONTENT_TYPE {
        TEXT, IMAGE, AUDIO;

        public int getCode() {
            return ordinal();
        }
    };

    public enum TR_REQUEST_STATUS {
    	PENDING, RESEND, COMPLETED, DELETED, REPORTED;
    };

    public enum TR_CANCEL_REASON {
    	ADMIN, POINT, LANGUAGE, NO_TRANSLATION
    }    
    
    public enum TR_RECEIVE_STATUS {
    	UNREAD, READ, TRANSLATED, DELETED;
    }
    
    public enum TR_RESPONSE_STATUS {
    	PENDING, SELECTED, NOT_SELECTED;

        public int getCode() {
            return ordinal();
        }    	
    }
    
    public enum DTR_STATUS {
    	COMPLETE, CANCEL, ADMIN_CANCEL, NEW_REQUEST, MIDDLE_CHECK_ING, MIDDLE_CHECK_DONE, TR_ING, TR_DONE, MODIFY_REQUEST, MODIFY_DONE, TROUBLE, TR_EXP
    }

    public enum REQUEST_CODE {
        STAR_VOICE, STAR_PHOTO, CHANGE_PROFILE, BUY_POINTS, BUY_PRODUCT, FOLLOW, SELECT_FROM_GALLERY, TAKE_A_PICTURE, TRAINING, NICECHECK, TR_REQUEST, MY_PAGE, LANGUAGE_SETTING, FIELDS, SNS, UPDATE_POINTS, NOTIFICATION, ACCOUNT, MY_ORDER, PUSH_SETTING, NOTICE, FAQ, WEIXIN, VOICE;

        public int getCode() {
            // Codes equal the ordinals: STAR_VOICE 0 through VOICE 23.
            return ordinal();
        }
    };

    public enum UPDATE_CODE {
    	REQUEST, RECEIVED, PROFILE, PRACTICE, POINTS, EMAIL, EVENT, PUSH_SETTING, LEAVE_USER, NOTIFICATION;

        private static final int BASE_ORDINAL = 100;

        public int getCode() {
            // Codes 100 to 109, the same range SUB_ACCOUNT_MENU uses.
            return ordinal() + BASE_ORDINAL;
        }

    };

    public enum SNS_TYPE {
    	TWITTER, TORBEREX, FACEBOOK, WEIBO, ME2DAY, INSTAGRAM;

        private static final int BASE_ORDINAL = 2;

        public int getCode() {
            // Bit values: TWITTER is 1, TORBEREX 2, INSTAGRAM 32.
            return (int) Math.pow(BASE_ORDINAL, ordinal());
        }

    };    

    public enum NICECHECK_RESULT_CODE {
        RESULT_OK, RESULT_FAIL, AGE_LIMIT;

        private static final int BASE_ORDINAL = -1;

        public int getCode() {
            // RESULT_OK is -1, RESULT_FAIL 0 and AGE_LIMIT 1.
            return ordinal() + BASE_ORDINAL;
        }

    };

    public enum RECORD_STATUS {
            RECORD_PREPARED, RECORDING, RECORDING_STOP, PLAY, PAUSE, STOP;
            private static final int BASE_ORDINAL = 0;
            public int getCode() {
                // With an offset of 0 the codes equal the ordinals, 0 to 5.
                return ordinal() + BASE_ORDINAL;
            }
        };
}
