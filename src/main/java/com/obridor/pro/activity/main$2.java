package com.obridor.pro.activity;

import android.app.Activity;
import android.content.Context;

import okhttp3.Request;

/**
 * Carries the activity and contexts into the async ad-settings request.
 */
class main$2 implements Runnable {

    final main mainActivity;

    final Context context;

    final Activity activity;

    main$2(final main  mn, final Context context, final Activity activity) {
        mainActivity =mn;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void run() {
        Request request = new Request.Builder().get().url(main.API + "api.php?type=getAppadset").build();
        // enqueue returns at once; main$2$1 handles the reply later on an OkHttp thread.
        main.client.newCall(request).enqueue(new main$2$1(this));
    }
}
