/*
 * Checks PermissionHelper in Robolectric. In the first test, the phone-state permission is missing
 * at first, a request passes its code and permission array to the activity, and a later grant is
 * seen at the next check. In the second, an app that targets an API level below 23 is treated as
 * holding every permission without any grant.
 */
package com.ixdevel.mwsdk;

import static android.Manifest.permission.READ_PHONE_STATE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    @Test
    public void requestsAndChecksThePhonePermission() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // A freshly built Robolectric application has no runtime permissions granted.
        assertFalse(PermissionHelper.hasPhonePermission(activity));
        PermissionHelper.requestPermission(activity, new String[]{READ_PHONE_STATE}, 12);
        // The activity's shadow records the last permission request, so the test can inspect what
        // was asked without any system dialog.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(12, request.requestCode);
        assertArrayEquals(new String[]{READ_PHONE_STATE}, request.requestedPermissions);

        // The permission is granted through the application's shadow, and the check right after it
        // sees the grant, so the result is not cached from the first call.
        shadowOf(activity.getApplication()).grantPermissions(READ_PHONE_STATE);
        assertTrue(PermissionHelper.hasPhonePermission(activity));
    }

    @Test
    public void appsTargetingBelowAndroid6HoldEveryPermission() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // API level 22 comes before runtime permissions, which began with level 23.
        activity.getApplicationInfo().targetSdkVersion = 22;
        // Nothing was granted in this test, so the true result comes from the target level alone.
        assertTrue(PermissionHelper.hasPermission(activity, READ_PHONE_STATE));
    }
}
