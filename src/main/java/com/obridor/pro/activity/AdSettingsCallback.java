package com.obridor.pro.activity;

import android.content.Intent;

import es.dmoral.toasty.Toasty;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

class AdSettingsCallback implements Callback {

    final AdSettingsRequest task;

    AdSettingsCallback(AdSettingsRequest task) {
        this.task = task;
    }

    /**
     * Same offline fallback as the version check, run on the main thread through the handler.
     */
    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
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
            // Missing keys give "", which never contains "ok", so any absent switch leads straight
            // to gotoIndex.
            main.AD_SWITCH = obj.optString("switch");
            main.CP_SWITCH = obj.optString("cp");
            main.KP_SWITCH = obj.optString("kp");
            main.JL_SWITCH = obj.optString("jl");
            main.XXL_SWITCH = obj.optString("xxl");
            main.HF_SWITCH = obj.optString("hf");
            main.AD_CS = obj.optString("adcs");
            main.appzl = obj.optString("zl");
            // contains() is a substring test, e.g. "ok" and "nook" both pass. The splash ad shows
            // only when the global switch and the KP switch pass and AdUnLock does not; every
            // other path goes to gotoIndex after 1500 ms.
            if (main.AD_SWITCH.contains("ok"))
            {
                if (main.KP_SWITCH.contains("ok"))
                {
                    if (main.AdUnLock.contains("ok"))
                    {
                        main.handler.postDelayed((() -> {
                            main.gotoIndex(task.mainActivity);
                        }), 1500L);
                    }
                    else
                        main.showKP(task.mainActivity, task.activity);
                }
                else
                {
                    main.handler.postDelayed((() -> {
                        main.gotoIndex(task.mainActivity);
                    }), 1500L);
                }
            }
            else
            {
                main.handler.postDelayed((() -> {
                    main.gotoIndex(task.mainActivity);
                }), 1500L);
            }
        } catch (JSONException e) {
            // Unlike the version check, malformed JSON here is rethrown as unchecked.
            throw new RuntimeException(e);
        }
    }
}
