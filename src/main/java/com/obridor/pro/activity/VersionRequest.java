package com.obridor.pro.activity;

import android.app.Activity;
import android.content.Context;

import okhttp3.Request;

/**
 * Carries the activity and contexts into the async version check.
 */
class VersionRequest implements Runnable {

    final main mainActivity;

    final Context context;

    final Activity activity;

    VersionRequest(final main  mn, final Context context, final Activity activity) {
        mainActivity =mn;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void run() {
        Request request = new Request.Builder().get().url(main.API + "api.php?type=getver").build();
        // enqueue returns at once; the reply arrives later on an OkHttp thread in VersionCallback.
        main.client.newCall(request).enqueue(new VersionCallback(this));
    }
}
