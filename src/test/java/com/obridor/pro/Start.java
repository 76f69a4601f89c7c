package com.obridor.pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnenia.AndroidCallHelper;
import com.dalnenia.NoticeDialogTask;
import com.obridor.pro.activity.main;
import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start, not a test: serves the server stand-in's data file (stubs/api/api.json, or
 * -Dapi.data) on the port of app.txt's appUrl, launches the manifest's launcher activity after its
 * Application under Robolectric, runs the main looper until the start settles and prints what a
 * user sees. With -Dnotice=URL it then shows that notice on the last screen and copies it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity screen;
    private String screenTexts;
    private Toast toast;
    private Dialog dialog;

    @Test
    public void start() throws Exception {
        HttpServer server = api.ApiServer.start(URI.create(main.API).getPort(), System.getProperty("api.data", "stubs/api/api.json"));
        try {
            open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            settle();
            String notice = System.getProperty("notice");
            if (notice != null) {
                AndroidCallHelper.executeTask(new NoticeDialogTask(screen), new Object[]{notice});
                settle();
                if (dialog instanceof AlertDialog) {
                    System.out.println("[tap] 复制");
                    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
                    System.out.println("[clipboard] " + clipboard.getPrimaryClip().getItemAt(0).getText());
                }
            }
            System.out.println("[ends on] " + screen.getClass().getSimpleName()
                    + (dialog != null && dialog.isShowing() ? " with dialog: " + texts(dialog.getWindow().getDecorView()) : ""));
        } finally {
            server.stop(0);
        }
    }

    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screen = Robolectric.buildActivity(type, intent).setup().get();
        screenTexts = null;
    }

    /** Runs the main looper, 100 ms at a time, until nothing changes for 3 s and nothing is due. */
    private void settle() throws Exception {
        for (int quiet = 0, step = 0; step < 600 && (quiet < 30 || shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0); step++) {
            quiet++;
            String texts = texts(screen.getWindow().getDecorView());
            if (!texts.equals(screenTexts)) {
                screenTexts = texts;
                System.out.println("[screen] " + screen.getClass().getSimpleName() + ": " + texts);
                quiet = 0;
            }
            if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != toast) {
                toast = ShadowToast.getLatestToast();
                System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
                quiet = 0;
            }
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != dialog) {
                dialog = ShadowDialog.getLatestDialog();
                System.out.println("[dialog] " + texts(dialog.getWindow().getDecorView()));
                quiet = 0;
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                System.out.println("[opens] " + (next.getComponent() != null ? next.getComponent().getShortClassName() : next.getAction() + " " + next.getData()));
                if (next.getComponent() != null) {
                    open(next);
                }
                quiet = 0;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
