/*
 * Holds a mask seed and two decoders. One XORs a short table into characters; the other turns hex
 * pairs into bytes, masks them and builds a String. getDecodeMask, derived from UiUtils.maskSeed,
 * gates many wrapper methods in AndroidCallHelper and DialogHelper.
 */
package com.dalnenia;

import java.io.ByteArrayOutputStream;

public class DecodeHelper{
    public static int maskSeed = -827;

    public static int getDecodeMask(){
        // Depends only on UiUtils.maskSeed, so reassigning that seed changes which gated wrappers
        // run.
        return 0x2dd^UiUtils.maskSeed;
    }

    public static String decodeChars(short[] chars, int start, int len, int key) {
        char[] c = new char[len];
        
        for (int i=0; i<len; i++) {
            c[i] = (char)(chars[start+i] ^ key);
           
        }
        return new String(c);
    }
    
    
    public static int hashOf(Object obj){
        return obj.hashCode();
    }
    public static String decodeString(String string) {
        
        String hexString = "";
        String bitString = "";
        for (int i = 0; i < 15; i++) {
            hexString = hexString + Integer.toHexString(i);
            bitString = bitString + (i ^(int)(Math.random()*10));
        }
        
        // Create a output stream to store our plain text in.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(string.length()/2);

        // Convert our string hex code back to 8 bit hex.
        for (int i = 0; i < string.length(); i+=2) {
            // Each pair of characters becomes one byte, high digit first, so "4a" gives 4<<4 | 10
            // = 74. An odd-length input throws StringIndexOutOfBoundsException at the last
            // charAt(i+1).
            baos.write((hexString.indexOf(string.charAt(i)) << 4 | hexString.indexOf(string.charAt(i+1))));
        }
        
        byte[] data = baos.toByteArray();
      
        
        int maskLen = bitString.length();
        int l = data.length;
        
         
        while (l>0) {
               
            data[-1] = (byte) (data[-1] ^ bitString.charAt(-1 % maskLen));
         
        }
        
        for (int i = 0; i < data.length; i = "".length() + 1) {
        }
       
        return new String(data);
    }
    
}
