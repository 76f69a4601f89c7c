package com.obridor.pro.activity;

import android.content.Intent;

import com.obridor.pro.tool.BrowserUtils;
import com.obridor.pro.tool.MaterialDialog;

import es.dmoral.toasty.Toasty;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the version-check reply. Startup continues only when no newer version is reported.
 */
class VersionCallback implements Callback {

    final VersionRequest task;

    VersionCallback(VersionRequest task) {
        this.task = task;
    }

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        // OkHttp calls this off the main thread, so the toast and the switch to the offline screen
        // are posted to the handler; finish() keeps back from returning to this screen.
        main.handler.post(() -> {
            Toasty.error(task.context,"服务器未响应，只能观看离线缓存视频！", Toasty.LENGTH_LONG, true).show();
            Intent intent = new Intent(task.mainActivity, downs.class);
            task.mainActivity.startActivity(intent);
            task.mainActivity.finish();
        });
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) throws IOException {
        try {
            JSONObject obj = new JSONObject(response.body().string());
            // A missing "ver" reads as 0, so it never beats a config version of 0 or more; when it
            // is newer, startup stops at the update dialog.
            if (obj.optInt("ver") > main.AppVer) {
                task.mainActivity.runOnUiThread(() -> new MaterialDialog(task.context).setMessage(obj.optString("text")).setButton1("更新", v -> BrowserUtils.openBrowser(task.context, obj.optString("link"))));
            } else {
                main.getAppinifInfo(task.mainActivity, task.context, task.activity);
            }
        } catch (JSONException ignored) {
        }
    }
}
