package com.torrelor.dcc;

public class Loader
{
    static
    {
        // Runs once on first use of Loader, so the library is loaded before
        // registerNativesForClass can be called.
        System.loadLibrary("mdbxhsb");
    }

    public static native void registerNativesForClass(int anInt, Class<?> aClass);
}
