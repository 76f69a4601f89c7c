package com.obridor.pro.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torrelor.dcc.Loader;
import com.torrelor.dcc.hidden.Hidden0;
import com.obridor.pro.tool.StorageUtils;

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

    // Registers the native method bodies and runs the native static initializer
    static {
        // Binding must come first, because the initializer call that follows is itself native.
        Loader.registerNativesForClass(0, main.class);
        Hidden0.special_clinit_0_30(main.class);
    }

    /**
     * These static bridges let the callback classes reach private instance methods.
     */
    static native void _$$Nest$mgetAppinifInfo(main instance, Context context, Activity activity);

    static native void _$$Nest$mgotoIndex(main instance);

    static native void _$$Nest$mshowKP(main instance, Activity activity);

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    private native void getAppver(final Context context, final Activity activity);
    private native void getAppinifInfo(final Context context, final Activity activity);

    private native void showKP(Activity activity);
    private native void gotoIndex();

    public static native String getUserId(Context paramContext);

    public static native String getUserPass(Context paramContext);

    public static native String getUserIdC(Context context);
}
