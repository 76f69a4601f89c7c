package com.dalnenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NoticeDialogTaskTest {
    private final MockWebServer server = new MockWebServer();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void everyGatePasses() {
        assertEquals(Color.RED, AndroidCallHelper.parseColor("#FF0000"));               // UiUtils < 0
        assertTrue(AndroidCallHelper.containsStr("notice", "tic"));                      // UiUtils <= 0
        assertEquals("a", AndroidCallHelper.trimString(" a "));                          // ConnectionUtils < 0
        assertEquals(2, DialogHelper.indexOfStr("notice", "t"));                         // ConnectionUtils <= 0
        assertEquals(5, DialogHelper.lastIndexOfStr("notice", "e"));                     // DecodeHelper > 0
        assertTrue(AndroidCallHelper.startsWithStr("notice", "no"));                     // DecodeHelper >= 0
        assertNotNull(AndroidCallHelper.setBuilderTitle(new AlertDialog.Builder(activity), "t")); // DialogHelper > 0
        assertNotNull(DialogHelper.getSystemService(activity, Context.CLIPBOARD_SERVICE)); // DialogHelper >= 0
    }

    private AlertDialog runTask(MockResponse response) throws Exception {
        server.enqueue(response);
        AndroidCallHelper.executeTask(new NoticeDialogTask(activity), new Object[]{server.url("/notice.txt").toString()}).get();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void noticeShowsAndItsCopyButtonFillsTheClipboard() throws Exception {
        AlertDialog dialog = runTask(new MockResponse().setBody("<b>维护</b>通知"));
        assertEquals("维护通知", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("<b>维护</b>通知", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void non200AnswerShowsNoDialog() throws Exception {
        assertNull(runTask(new MockResponse().setResponseCode(201).setBody("created")));
    }
}
