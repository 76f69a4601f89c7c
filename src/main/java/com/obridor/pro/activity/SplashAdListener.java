package com.obridor.pro.activity;

import com.yinli.sspad.sdk.bean.AdInfo;
import com.yinli.sspad.sdk.listener.YLAdLoadAdapter;

/**
 * Listener for the splash ad. Error, close and click all lead to gotoIndex, so a failed or
 * dismissed ad never leaves the user stuck.
 */
class SplashAdListener extends YLAdLoadAdapter {

    final main mainActivity;

    SplashAdListener(main mn) {
        mainActivity = mn;
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        index.log("开屏加载失败！" + message);
        main.gotoIndex(mainActivity);
    }

    @Override
    public void onAdClose(AdInfo adInfo) {
        super.onAdClose(adInfo);
        main.gotoIndex(mainActivity);
    }

    @Override
    public void onAdClick(AdInfo adInfo) {
        super.onAdClick(adInfo);
        main.gotoIndex(mainActivity);
    }

}
