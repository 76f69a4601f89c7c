package com.obridor.pro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obridor.pro.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class mainTest {
    private final MockWebServer server = new MockWebServer();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server.start();
        main.API = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Runs the main looper, without moving its clock, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private main start(String getver, String getAppadset) {
        server.enqueue(new MockResponse().setBody(getver));
        if (getAppadset != null) {
            server.enqueue(new MockResponse().setBody(getAppadset));
        }
        return Robolectric.buildActivity(main.class).setup().get();
    }

    private void assertOpened(Activity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newerVersionShowsUpdateDialogWhoseButtonOpensTheLink() throws Exception {
        main activity = start("{\"ver\":2,\"text\":\"有新版本\",\"link\":\"http://127.0.0.1/app.apk\"}", null);
        assertEquals("示例视频", activity.appnameview.getText().toString());
        assertEquals("v1", activity.appverview.getText().toString());
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("有新版本", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        Button button = dialog.findViewById(R.id.button1);
        assertEquals("更新", button.getText().toString());
        button.performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1/app.apk", browser.getDataString());
        assertEquals("/api.php?type=getver", server.takeRequest().getPath());
        assertEquals(1, server.getRequestCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void splashAdShowsAndItsClickOpensIndex() throws Exception {
        main activity = start("{\"ver\":1}", "{\"switch\":\"ok\",\"kp\":\"ok\"}");
        ViewGroup content = activity.findViewById(android.R.id.content);
        waitFor(() -> content.getChildCount() == 2);
        server.takeRequest();
        assertEquals("/api.php?type=getAppadset", server.takeRequest().getPath());
        assertEquals("ok", main.KP_SWITCH);
        content.getChildAt(1).performClick();
        assertOpened(activity, index.class);
    }

    @Test
    public void adErrorOpensIndex() throws Exception {
        main.AD_KP = "";
        main activity = start("{}", "{\"switch\":\"ok\",\"kp\":\"ok\"}");
        waitFor(() -> activity.isFinishing());
        assertOpened(activity, index.class);
        assertTrue(ShadowLog.getLogsForTag("index").get(1).msg.startsWith("开屏加载失败！"));
    }

    @Test
    public void adsOffOpenIndexAfter1500ms() throws Exception {
        main activity = start("{\"ver\":1}", "{\"switch\":\"no\",\"kp\":\"ok\"}");
        waitFor(() -> !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertOpened(activity, index.class);
    }

    @Test
    public void adsUnlockedTodayOpenIndexAfter1500ms() throws Exception {
        Calendar today = Calendar.getInstance();
        String record = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH) + ".txt";
        Files.write(new File(app.getFilesDir(), record).toPath(), "ok".getBytes(StandardCharsets.UTF_8));
        main activity = start("{\"ver\":1}", "{\"switch\":\"ok\",\"kp\":\"ok\"}");
        assertEquals("ok", main.AdUnLock);
        waitFor(() -> !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertOpened(activity, index.class);
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void unreachableServerShowsErrorToastAndOpensDowns() throws Exception {
        server.shutdown();
        main activity = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> activity.isFinishing());
        assertEquals("服务器未响应，只能观看离线缓存视频！", ShadowToast.getTextOfLatestToast());
        assertOpened(activity, downs.class);
    }

    @Test
    public void userCallsReturnTheStoredLogin() {
        assertEquals("", main.getUserId(app));
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("userid", "u1").putString("userpass", "p1").commit();
        assertEquals("u1", main.getUserId(app));
        assertEquals("u1", main.getUserIdC(app));
        assertEquals("p1", main.getUserPass(app));
    }
}
