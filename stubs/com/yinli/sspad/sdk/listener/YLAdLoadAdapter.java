package com.yinli.sspad.sdk.listener;

import com.yinli.sspad.sdk.bean.AdInfo;

/**
 * Stand-in for the ad SDK's listener (the SDK is an ad service no registry serves): it does
 * nothing by itself; the app overrides what it needs.
 */
public class YLAdLoadAdapter {

    public void onError(int code, String message) {
    }

    public void onAdClose(AdInfo adInfo) {
    }

    public void onAdClick(AdInfo adInfo) {
    }
}
