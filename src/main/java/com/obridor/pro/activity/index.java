package com.obridor.pro.activity;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that the splash screen opens when it is done.
 */
public class index extends AppCompatActivity {

    public static void log(String message) {
        Log.d("index", message);
    }
}
