/*
 * Static pay operations covering a signature builder, URL and page opening, order requests and
 * checks, pay-list fetching, and setup and release. Every method boxes its arguments, plus a
 * trailing integer, into an Object array for JniLib1565082448. Results from cL are cast, results
 * from cZ are returned as booleans, and cV calls return nothing. PayManager$1, $2 and $4 hold the
 * same values as the parameters of fetchPayList, requestPayOrder and openPayUrl.
 */
package cn.mibetia.supersdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.mibetia.supersdk.bean.PayListData;
import cn.mibetia.supersdk.bean.PayOrder;
import cn.mibetia.supersdk.bean.PayRequest;
import cn.mibetia.supersdk.callback.ResultCallback;
import cn.mibetia.supersdk.util.LogUtil2;

import com.bangcle.andJni.JniLib1565082448;

/**
 * 支付管理类
 */
public class PayManager {

    public static final String PAY_CHANNEL_ID = "1246";
    /**
     * startActivityForResult returns a result only for codes of 0 or more, so 666 qualifies. A
     * caller matching results in onActivityResult must compare against the same value it passed
     * in.
     */
    public static final int PAY_REQUEST_CODE = 666;

    private static final String TAG = LogUtil2.makeLogTag("NativePayManager");



    /**
     * Both the token and the boxed long timestamp go into the array. The cast throws
     * ClassCastException if cL returns something other than a String, and a null passes through
     * unchanged.
     */
    public static String buildSignature(String token, long timestamp) {
        return (String) JniLib1565082448.cL(new Object[]{token, timestamp, 767});
    }

    /**
     * Receives the usual activity-result values plus the activity and an extra delayMs; all five
     * are passed in declaration order.
     */
    public static void handleActivityResult(Activity activity, int requestCode, int resultCode,
                                                    Intent data, int delayMs) {
        JniLib1565082448.cV(new Object[]{activity, requestCode, resultCode, data, delayMs, 768});
    }

    
    /**
     * The requestCode must be 0 or more for a result to come back through startActivityForResult.
     */
    public static void openPayUrl(final Activity activity, final String url, final int requestCode) {
        JniLib1565082448.cV(new Object[]{activity, url, requestCode, 769});
    }
    
    public static void startPay(Context context, int type, PayRequest request, PayOrder order) {
        JniLib1565082448.cV(new Object[]{context, type, request, order, 770});
    }
    

    public static void requestPayOrder(Context context, PayRequest request,
                                       ResultCallback<PayOrder> callback) {
        JniLib1565082448.cV(new Object[]{context, request, callback, 771});
    }
    
    /**
     * Private, so only code in this class can call it. It returns cZ's boolean for the given url.
     */
    private static boolean isSchemeSupported(String url) {
        return JniLib1565082448.cZ(new Object[]{url, 772});
    }
    

    public static void openPayPage(final Activity activity, final String url) {
        JniLib1565082448.cV(new Object[]{activity, url, 773});
    }
    

    /**
     * Takes only a context and an order id and returns nothing, so any outcome is not visible to
     * the caller here.
     */
    public static void checkOrder(final Context context, final String orderId) {
        JniLib1565082448.cV(new Object[]{context, orderId, 774});
    }
    

    public static void fetchPayList(Context context, final ResultCallback<PayListData> callback) {
        JniLib1565082448.cV(new Object[]{context, callback, 775});
    }
    
    
    /**
     * isPayEnabled is public and checkPayReady is private. Both take only a Context and return
     * cZ's boolean.
     */
    public static boolean isPayEnabled(Context context) {
        return JniLib1565082448.cZ(new Object[]{context, 776});
    }
    
    private static boolean checkPayReady(Context context) {
        return JniLib1565082448.cZ(new Object[]{context, 777});
    }
    
    /**
     * initPay and releasePay share one shape, and nothing in this class enforces the order in
     * which they are called.
     */
    public static void initPay(Context context) {
        JniLib1565082448.cV(new Object[]{context, 778});
    }
    
    public static void releasePay(Context context) {
        JniLib1565082448.cV(new Object[]{context, 779});
    }
}
