package com.obridor.pro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obridor.pro.R;
import com.obridor.pro.tool.StorageUtils;
import com.yinli.sspad.sdk.SplashAd;

import java.util.Calendar;

import okhttp3.OkHttpClient;

/**
 * Static fields act as process-wide settings shared by every screen; Application.onCreate fills
 * the layout and ad values, and the ad-settings response fills the switches.
 */
public class main extends AppCompatActivity {


    public static String imgbackcolor;
    public static String backtextcolor;
    public static String loadimgcolor;
    public static String loadimgtextcolor;
    public static String Appcolor;
    /**
     * Used as a plain prefix, e.g. API + "api.php?type=getver", so it must end with "/".
     */
    public static String API;
    public static String tabcolor;
    public static String tabuncolor;
    public static String tagcolor;
    public static String taguncolor;
    public static String cardcolor;
    public static String navunImageColor;
    public static String navImageColor;
    public static String navIndicatorColor;
    public static String navTextColor;

    public static String jbcolor;
    public static String TextColor;
    public static String ImgColor;

    public static String XXL_SWITCH;

    public static String KP_SWITCH;
    public static String CP_SWITCH;
    public static String JL_SWITCH;
    public static String HF_SWITCH;
    public static String AD_SWITCH;

    public static String AppName;

    public static String AD_KP;
    public static String AD_CP;
    public static String AD_JL;
    public static String AD_XXL;
    public static String AD_HF;
    public static String AD_CS;

    public static int AppVer;

    public static int home_carousel_height;

    public static int sort_carousel_margin;
    public static int home_carousel_margin;
    public static int sort_carousel_height;
    public TextView appnameview;
    public TextView appverview;



    public static int day;
    public static int month;
    public static int year;

    public static String YmdFile;
    /**
     * Read with contains() when both ad switches are "ok", so it must be non-null before the
     * ad-settings response arrives, or that check throws NullPointerException.
     */
    public static String AdUnLock;

    /**
     * Stays "no" until the ad-settings response overwrites it, with "" if "zl" is missing.
     */
    public static String appzl = "no";


    private StorageUtils storageUtils;



    /** 基本Handler */
    public static Handler handler;

    /**
     * One shared client for the version and ad-settings requests; it must be set before either
     * runnable runs.
     */
    public static OkHttpClient client;

    /**
     * These static bridges let the callback classes reach private instance methods.
     */
    static void getAppinifInfo(main instance, Context context, Activity activity) {
        instance.getAppinifInfo(context, activity);
    }

    static void gotoIndex(main instance) {
        instance.gotoIndex();
    }

    static void showKP(main instance, Activity activity) {
        instance.showKP(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appnameview = findViewById(R.id.appnameview);
        appverview = findViewById(R.id.appverview);
        appnameview.setText(AppName);
        appverview.setText("v" + AppVer);
        handler = new Handler(Looper.getMainLooper());
        client = new OkHttpClient();
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Today's record holds "ok" once ads were unlocked for the day.
        YmdFile = year + "-" + month + "-" + day + ".txt";
        storageUtils = new StorageUtils();
        String record = storageUtils.readFile(this, YmdFile);
        AdUnLock = record == null ? "no" : record;
        getAppver(this, this);
    }

    private void getAppver(final Context context, final Activity activity) {
        new Thread(new VersionRequest(this, context, activity)).start();
    }

    private void getAppinifInfo(final Context context, final Activity activity) {
        new Thread(new AdSettingsRequest(this, context, activity)).start();
    }

    private void showKP(Activity activity) {
        SplashAd.show(activity, AD_KP, new SplashAdListener(this));
    }

    private void gotoIndex() {
        startActivity(new Intent(this, index.class));
        finish();
    }

    private static SharedPreferences getUser(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /** The stored login's user id, "" when none. */
    public static String getUserId(Context context) {
        return getUser(context).getString("userid", "");
    }

    /** The stored login's password, "" when none. */
    public static String getUserPass(Context context) {
        return getUser(context).getString("userpass", "");
    }

    public static String getUserIdC(Context context) {
        return getUserId(context);
    }
}
