package com.obridor.pro.activity;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.obridor.pro.tool.FileUtils;
import com.sadfxg.fasg.App;

import org.json.JSONException;
import org.json.JSONObject;

public class Application extends App {

    public Application() {
        super(0);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext so the base context exists, and before onCreate so
        // classes in secondary dex files can load.
        MultiDex.install(this);
    }

    @Override
    public void onCreate()
    {
        //读取文件配置项
        FileUtils fileUtils = new FileUtils();
        String appconfig = fileUtils.readFileFromAssets(this, "app.txt");
        try {
            // Only this constructor can throw here; optString gives "" and optInt gives 0 for
            // missing keys, so a bad key never fails, but malformed app.txt stops startup with a
            // RuntimeException.
            JSONObject jsonObject = new JSONObject(appconfig);
            main.imgbackcolor = jsonObject.optString("imgbackcolor");
            main.backtextcolor = jsonObject.optString("backtextcolor");
            main.loadimgcolor = jsonObject.optString("LoadImgColor");
            main.loadimgtextcolor = jsonObject.optString("LoadImgTextColor");
            main.Appcolor = jsonObject.optString("color");
            // Request paths are appended straight onto this value, so appUrl must end with a
            // slash.
            main.API = jsonObject.optString("appUrl");
            main.tabcolor = jsonObject.optString("tabcolor");
            main.tabuncolor = jsonObject.optString("tabuncolor");
            main.tagcolor = jsonObject.optString("tagcolor");
            main.taguncolor = jsonObject.optString("taguncolor");
            main.cardcolor = jsonObject.optString("cardcolor");
            main.jbcolor = jsonObject.optString("colorarr");
            main.navTextColor = jsonObject.optString("navTextColor");
            main.navIndicatorColor = jsonObject.optString("navIndicatorColor");
            main.navImageColor = jsonObject.optString("navImageColor");
            main.navunImageColor = jsonObject.optString("navunImageColor");
            main.AD_KP=jsonObject.optString("kp");
            main.AD_CP=jsonObject.optString("cp");
            main.AD_JL=jsonObject.optString("jl");
            main.AD_XXL=jsonObject.optString("xxl");
            main.AD_HF=jsonObject.optString("hf");
            // A missing appver leaves 0, so any positive server "ver" will prompt an update.
            main.AppVer=jsonObject.optInt("appver");
            main.AppName = jsonObject.optString("appname");
            main.home_carousel_height = jsonObject.optInt("home_carousel_height");
            main.sort_carousel_height = jsonObject.optInt("sort_carousel_height");
            main.sort_carousel_margin = jsonObject.optInt("sort_carousel_margin");
            main.home_carousel_margin = jsonObject.optInt("home_carousel_margin");
            main.TextColor = jsonObject.optString("textColor");
            main.ImgColor = jsonObject.optString("imgcolor");
            jsonObject.optString("appid");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // All main fields are set before super.onCreate, so anything it starts already sees the
        // configuration.
        index.log(appconfig);
        super.onCreate();
    }
}
