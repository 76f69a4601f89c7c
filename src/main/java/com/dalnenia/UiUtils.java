package com.dalnenia;

public class UiUtils{
    public static int maskSeed = 391;

    public static int getMask(){
        // Built from DecodeHelper.maskSeed, which is negative, so the mask is negative.
        return 0x1f4^DecodeHelper.maskSeed;
    }
}
