package com.obridor.pro.activity;

import android.app.Activity;
import android.content.Context;

import okhttp3.Request;

/**
 * Carries the activity and contexts into the async ad-settings request.
 */
class AdSettingsRequest implements Runnable {

    final main mainActivity;

    final Context context;

    final Activity activity;

    AdSettingsRequest(final main  mn, final Context context, final Activity activity) {
        mainActivity =mn;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void run() {
        Request request = new Request.Builder().get().url(main.API + "api.php?type=getAppadset").build();
        // enqueue returns at once; AdSettingsCallback handles the reply later on an OkHttp thread.
        main.client.newCall(request).enqueue(new AdSettingsCallback(this));
    }
}
