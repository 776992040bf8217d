/*
 * Checks that AbIntentUtil turns each call into the intent it starts from a Robolectric activity:
 * explicit screens with string extras, dial, call, SMS, web, and a group SMS whose recipients are
 * joined into one address. The shadow activity queues started intents, and each
 * getNextStartedActivity takes the oldest one, so every check reads the intent of the call just
 * before it.
 */
package com.peldevo.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Arrays;
import java.util.Collections;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import tornevik.app.HWActivity;

@RunWith(RobolectricTestRunner.class)
public class AbIntentUtilTest {

    private final HWActivity activity = Robolectric.buildActivity(HWActivity.class).setup().get();
    private final ShadowActivity shadow = shadowOf(activity);
    private final AbIntentUtil util = new AbIntentUtil();

    @Test
    public void eachCallStartsItsIntent() {
        // Each name-value pair is expected as a string extra under its name.
        util.startActivity(activity, HWActivity.class, new BasicNameValuePair("id", "7"),
                new BasicNameValuePair("name", "pear"));
        Intent screen = shadow.getNextStartedActivity();
        assertEquals(HWActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals("7", screen.getStringExtra("id"));
        assertEquals("pear", screen.getStringExtra("name"));

        // The request code must reach startActivityForResult unchanged.
        util.startActivityForResult(activity, HWActivity.class, 5, new BasicNameValuePair("k", "v"));
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        assertEquals(5, forResult.requestCode);
        assertEquals("v", forResult.intent.getStringExtra("k"));

        // Dial only opens the dialer with the number, whereas toMoble below must use ACTION_CALL.
        util.toDial(activity, "123");
        Intent dial = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:123", dial.getDataString());

        AbIntentUtil.toMoble(activity, "456");
        Intent call = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:456", call.getDataString());

        // The SMS intent carries the recipient and text as the address and sms_body extras on the
        // mms-sms type.
        util.toSMS(activity, "789", "hi");
        Intent sms = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals("789", sms.getStringExtra("address"));
        assertEquals("hi", sms.getStringExtra("sms_body"));

        AbIntentUtil.toWeb(activity, "https://shop.example/");
        Intent web = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://shop.example/", web.getDataString());
    }

    @Test
    public void groupMessageSkipsEmptyNumbers() {
        // Empty and null numbers are dropped and each kept number is followed by a semicolon: 123
        // and 456 give "123;456;".
        util.toSendGroupSMS(activity, Arrays.asList("123", "", null, "456"), "hi");
        Intent sms = shadow.getNextStartedActivity();
        assertEquals("123;456;", sms.getStringExtra("address"));
        assertEquals("hi", sms.getStringExtra("sms_body"));
    }

    @Test
    public void emptyOrNullGroupOpensWithNoRecipient() {
        util.toSendGroupSMS(activity, Collections.<String>emptyList(), "hi");
        assertEquals("", shadow.getNextStartedActivity().getStringExtra("address"));
        // A null list must act like an empty one and still open the composer, with an empty
        // address.
        util.toSendGroupSMS(activity, null, "hi");
        assertEquals("", shadow.getNextStartedActivity().getStringExtra("address"));
    }
}
