package com.obridor.pro.activity;

import android.app.Activity;
import android.content.Context;

import okhttp3.Request;

/**
 * Carries the activity and contexts into the async version check.
 */
class main$1 implements Runnable {

    final main mainActivity;

    final Context context;

    final Activity activity;

    main$1(final main  mn, final Context context, final Activity activity) {
        mainActivity =mn;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void run() {
        Request request = new Request.Builder().get().url(main.API + "api.php?type=getver").build();
        // enqueue returns at once; the reply arrives later on an OkHttp thread in main$1$1.
        main.client.newCall(request).enqueue(new main$1$1(this));
    }
}
