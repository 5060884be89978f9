/*
 * App-wide constants: string keys for global settings and counters, int type codes grouped by
 * feature in nested classes, and storage, database and timing values.
 */
package com.sdk.utils;

import android.os.Environment;

import java.io.File;

public class Constants {
    public static class GLOBAL_SETTING{
        public static final String BANNER = "banner";
        public static final String HOME_APPICON = "appicon";
        public static final String HOME_POPUP = "home_popup";
        public static final String MINE_BOTTOM = "mine_bottom";
        public static final String HOME_AD_ACTIVITY = "home_ad_activity";
        public static final String LEVEL = "level";
        public static final String HOME_RIGHT_BOTTOM = "home_right_bottom";

        public static final String MEMBER_FIGURE = "memberFigure";
    }

    /**
     * A non-static inner class holding only compile-time constants, so its fields are read through
     * the class name and need no instance; the same holds for the other inner classes here.
     */
    public class COUNTER{
        public static final String TAB_MSG = "tab_msg";
        public static final String TAB_DYNAMIC = "last_feed_time";
        public static final String MY_ACTIVITY = "last_activity_time";
        public static final String MY_ORDER = "last_order_time";
        public static final String MY_GROUP_ORDER = "last_group_order_time";
    }

    public class LOGIN_TYPE{
        public static final int DEFAULT = 0;
        public static final int SMS = 1;
    }

    public class VERIFY_TYPE {
        public static final int REGISTER = 1;
        public static final int LOGIN = 2;
        public static final int RESET_PASSWORD = 3;
        public static final int MODIFY_MOBILE = 4;
    }

    /**
     * The int product 1000*60*60 is 3,600,000; the long 24L then widens it, giving 86,400,000 ms
     * without overflow.
     */
    public static final long MILLISECOND_IN_DAY = 1000 * 60 * 60 * 24L;

    public static final String OS_NAME = "android";
    public static final String PLATFORM = "2";


    public static final String MSG_EXCEPTION = "请求失败,请稍后重试";

    /**
     * This is not a compile-time constant. It is computed when Constants is first initialised, so
     * that first access calls the Android Environment API for the external storage path.
     */
    public static final String APP_ROOT_DIR = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + File.separator + "mxd";

    public static final String GLOBAL_DB_FILE = "global.db";
    /**
     * A String.format template: formatting it with a key such as 42 gives 42.db.
     */
    public static final String USER_DB_FILE = "%s.db";

    public static final int ALARM_REPEAT_INTERVAL = 30;

    /**
     * Status codes are 1, 3, 5 and 7; compare against these names rather than assuming consecutive
     * values.
     */
    public class ATTACHMENT_STATUS {
        public static final int NOT_UPLOAD = 1;
        public static final int UPLOAD_IN_PROGRESS = 3;
        public static final int UPLOAD_COMPLETED = 5;
        public static final int UPLOAD_FAILED = 7;
    }

    public class ATTACHMENT_TYPE {
        public static final int IMAGE = 1;
        public static final int AUDIO = 2;
        public static final int VIDEO = 3;
        public static final int OTHER = 4;
    }


    public class COUNTDOWN_TYPE{
        /** 拼团 */
        public static final int PINTUAN = 1;
        /** 常规 */
        public static final int NOMAL = 2;
    }

    // 分享弹窗分类
    public static class SHARE_TYPE {
        /** 限时直播 */
        public static final int PRICELIVE = 1;
        /** 外部商品列表 */
        public static final int LIST = 2;
        /** 其他 */
        public static final int OTHER = 3;
        /** 比价优化 */
        public static final int OPTIMIZATION = 4;
    }

    // 推广弹窗分类
    public static class UNION_LINK {
        /** 直接购买*/
        public static final int BUY = 0;
        /**
         * Codes 0 to 3 are consecutive, while SHARE jumps to 10.
         */
        public static final int COUPON = 1;
        public static final int COPY_TB_COMMAND = 2;
        public static final int COPY_LINK = 3;
        /** 分享*/
        public static final int SHARE = 10;
    }

    // 排行弹窗分类
    public static class TOP_TYPE{
        /**
         * Codes are not ordered by declaration: 10, 4, 3, 9, then MXD at 20.
         */
        public static final int DOU = 10;
        public static final int NINE = 4;
        public static final int RANK = 3;
        public static final int QIANG = 9;
        /** 买小道排名 */
        public static final int MXD = 20;
    }

}
