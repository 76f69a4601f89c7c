package com.dalnenia;

public class ConnectionUtils{
    public static int maskSeed = 77;

    public static int getMask(){
        // Built from DecodeHelper.maskSeed, which is negative, so the mask is negative.
        return 0x6b^DecodeHelper.maskSeed;
    }
}
