package com.obridor.pro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void startReadsAppTxtIntoMainAndLogsIt() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
        assertEquals("示例视频", main.AppName);
        assertEquals(1, main.AppVer);
        assertEquals("http://127.0.0.1:8765/", main.API);
        assertEquals("kp-10001", main.AD_KP);
        assertEquals("#3F51B5,#5C6BC0", main.jbcolor);
        assertEquals(180, main.home_carousel_height);
        assertTrue(ShadowLog.getLogsForTag("index").get(0).msg.contains("\"appname\": \"示例视频\""));
    }

    @Test
    public void malformedAppTxtStopsTheStart() throws Exception {
        File apk = folder.newFile("bad.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/app.txt"));
            zip.write("{\"appname\": ".getBytes(StandardCharsets.UTF_8));
        }
        AssetManager assets = new AssetManager();
        assets.addAssetPath(apk.getPath());
        Application application = new Application();
        application.attachBaseContext(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        });
        RuntimeException e = assertThrows(RuntimeException.class, application::onCreate);
        assertTrue(e.getCause() instanceof JSONException);
    }
}
