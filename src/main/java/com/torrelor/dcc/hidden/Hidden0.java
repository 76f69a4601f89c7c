package com.torrelor.dcc.hidden;

import java.lang.invoke.LambdaForm$Hidden;

import jdk.internal.vm.annotation.Hidden;

/**
 * Every method here is native and takes the Class it acts on; the annotations keep these frames
 * out of stack traces.
 */
public class Hidden0
{
    @LambdaForm$Hidden
    @Hidden
    public static native void special_clinit_0_30(Class aClass);


    @LambdaForm$Hidden
    @Hidden
    public static native void special_clinit_1_00(Class aClass);


    @LambdaForm$Hidden
    @Hidden
    public static native void special_clinit_2_00(Class aClass);


    @LambdaForm$Hidden
    @Hidden
    public static native void special_clinit_3_00(Class aClass);


    @LambdaForm$Hidden
    @Hidden
    public static native void special_clinit_4_00(Class aClass);
}
