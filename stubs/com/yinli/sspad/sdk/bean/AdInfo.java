package com.yinli.sspad.sdk.bean;

/**
 * Stand-in for the ad SDK's ad description (the SDK is an ad service no registry serves).
 */
public class AdInfo {
}
