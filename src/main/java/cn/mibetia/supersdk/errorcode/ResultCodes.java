/*
 * Integer result codes plus a message lookup. A run from 100 to 118 leaves 111, 116 and 117
 * unassigned, and NETWORK_ERR 103 sits inside it. RESULT_BASE codes are 1000 plus offsets, so
 * 1007, 1008 and 1029. PLATFORM_BASE codes are 2001 to 2003, and the rest are 200, -100 and 3001,
 * all distinct.
 */
package cn.mibetia.supersdk.errorcode;

import android.content.Context;

import com.bangcle.andJni.JniLib1565082448;

public class ResultCodes {
    /**
     * Used only as an offset; no code equals 1000 itself.
     */
    public static final int RESULT_BASE = 1000;

    public static final int SUCCESS = 200;

    public static final int UNKNOWN_ERR = -100;

    public static final int NETWORK_ERR = 103;
    public static final int PERMISSION_DENIED = RESULT_BASE + 7;
    public static final int PERMISSION_ERR = RESULT_BASE + 8;
    public static final int EXIT_CONFIRM = RESULT_BASE + 29;

    public static final int UPDATE_REQUIRED = 3001;

    public static final int INIT_OK = 100;
    public static final int OAUTH_ERR = 101;
    public static final int SERVER_ERR = 102;
    public static final int NOT_INIT_ERR = 104;
    public static final int LOGIN_CANCEL = 105;
    public static final int LOGIN_OK = 106;
    public static final int LOGOUT_OK = 107;
    public static final int PAY_OK = 108;
    public static final int PAY_ERR = 109;
    public static final int PAY_PENDING = 110;
    public static final int PAY_ORDER_OK = 112;
    public static final int PAY_ORDER_ERR = 113;
    public static final int INIT_FAIL = 114;
    public static final int LOGIN_FAIL = 115;
    public static final int PAY_CANCEL = 118;

    /**
     * Offset for the platform codes, giving 2001, 2002 and 2003; 2000 itself is not a code.
     */
    public static final int PLATFORM_BASE = 2000;

    public static final int PLATFORM_NOT_FOUND = PLATFORM_BASE + 1;
    public static final int PLATFORM_ERR = PLATFORM_BASE + 2;
    public static final int PLATFORM_BUSY = PLATFORM_BASE + 3;

    /**
     * Casts cL's result to String. InitApi$5, RemoteApi$7 and the PayManager runnables call it
     * only when the message they were given is empty.
     */
    public static String getErrorMessage(Context ctx, int code) {
        return (String) JniLib1565082448.cL(new Object[]{ctx, code, 615});
    }

    /**
     * Unlike getErrorMessage, this takes the code alone without a Context, and it is private to
     * this class.
     */
    private static String resolveMessage(int code) {
        return (String) JniLib1565082448.cL(new Object[]{code, 616});
    }
}
