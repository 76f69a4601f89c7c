/*
 * Wraps AlertDialog.Builder buttons, Cipher setup, HttpURLConnection settings, String queries, the
 * clipboard, toasts and stack traces, alongside the same two decoders as DecodeHelper. Apart from
 * hashOf and the decoders, each method casts its Object arguments and runs only when a comparison
 * on a mask holds. That mask comes from getDialogMask, UiUtils.getMask, ConnectionUtils.getMask or
 * DecodeHelper.getDecodeMask; otherwise the method returns null, 0 or false, or does nothing.
 * getDialogMask also gates calls in AndroidCallHelper and ClipboardCopyListener, so its seed
 * controls those classes too.
 */
package com.dalnenia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;

// Each wrapper only performs its call when the mask check passes.
public class DialogHelper{
    public static int maskSeed = 142;


    /**
     * Same per-element XOR as DecodeHelper.decodeChars: each short is XORed with key and narrowed
     * to a char.
     */
    public static String decodeChars(short[] chars, int start, int len, int key) {
        char[] c = new char[len];
        
        for (int i=0; i<len; i++) {
            c[i] = (char)(chars[start+i] ^ key);
           
        }
        return new String(c);
    }

    /**Dialog*/
    public static AlertDialog.Builder setPositiveButton(Object b, Object s, Object oc){
        // Returns the builder for chaining; a null listener still adds a button that simply
        // dismisses the dialog.
        return UiUtils.getMask() < 0 ? ((AlertDialog.Builder)b).setPositiveButton((CharSequence)s,(DialogInterface.OnClickListener)oc) : null;
    }
 
    public static AlertDialog.Builder setNeutralButton(Object b, Object s, Object oc){
      return getDialogMask() > 0 ? ((AlertDialog.Builder)b).setNeutralButton((CharSequence)s,(DialogInterface.OnClickListener)oc) : null;
       
    }
    public static int getDialogMask(){
        // Reads ConnectionUtils.maskSeed, the same seed AndroidCallHelper.getConnectionMask uses,
        // so both masks change together when it is reassigned.
        return 0xd0^ConnectionUtils.maskSeed;
    }
    public static AlertDialog.Builder setNegativeButton(Object b, Object s, Object oc){  
        return UiUtils.getMask() < 0 ? ((AlertDialog.Builder)b).setNegativeButton((CharSequence)s,(DialogInterface.OnClickListener)oc) : null;
    }
    
    
    
    /**Cipher*/
    public static void initCipher(Object c, int mode, Object k, Object p) throws InvalidAlgorithmParameterException,InvalidKeyException{
       // mode is a Cipher constant such as Cipher.ENCRYPT_MODE; if the check fails the cipher
       // stays uninitialized and later use throws IllegalStateException.
       if (ConnectionUtils.getMask() <= 0) {
           ((Cipher)c).init(mode,(Key)k,(AlgorithmParameterSpec)p);
       }
    }
    
     
    
    /**HttpUrlConnection*/
    public static int getResponseCode(Object c) throws IOException{
       // HttpURLConnection reports -1 when the reply is not valid HTTP, while the failed-check
       // fallback is 0; the call also opens the connection if needed.
       return UiUtils.getMask() < 0 ? ((HttpURLConnection)c).getResponseCode() : 0;
    }
    public static void setReadTimeout(Object c, int t){
       // A timeout of 0 waits without limit, and a negative one throws IllegalArgumentException.
       if (ConnectionUtils.getMask() <= 0) {
           ((HttpURLConnection)c).setReadTimeout(t);
       }
    }
     public static void setRequestProperty(Object c, Object t, Object value){
       // Must run before the connection is opened; after that HttpURLConnection throws
       // IllegalStateException.
       if (DecodeHelper.getDecodeMask() >= 0) {
           ((HttpURLConnection)c).setRequestProperty((String)t,(String)value);
       }
    }
    
    
    /*CharSequence*/
    public static char[] toCharArray(Object s){
       return ConnectionUtils.getMask() < 0 ? ((String)s).toCharArray() : null;
    } 
    public static int hashOf(Object s){
        return s.hashCode();
    }
    public static int lengthOf(Object s){
        return ConnectionUtils.getMask() < 0 ? ((String)s).length() : 0;
    }
    public static int indexOfStr(Object s, Object x){
        // A real miss returns -1, but the fallback 0 reads as a match at the start.
        return ConnectionUtils.getMask() <= 0 ? ((String)s).indexOf((String)x) : 0;
    }
    public static int lastIndexOfStr(Object a, Object b){  
        return DecodeHelper.getDecodeMask() > 0 ? ((String)a).lastIndexOf((String)b) : 0;
    }
    public static boolean equalsStr(Object a, Object b){
        // b is not cast, so a non-String or null b simply yields false.
        return UiUtils.getMask() <= 0 ? ((String)a).equals(b) : false;
    }
    
   public static Object getSystemService(Object a, Object b){  
        // Uses >= 0 while setClipboardText uses > 0 on the same mask, so a mask of exactly 0 looks
        // up the service but never sets the text.
        return getDialogMask() >= 0 ? ((Activity)a).getSystemService((String)b) : null;
         
    }
    
    public static void setClipboardText(Object a, Object b){  
        if (getDialogMask() > 0) {
            ((ClipboardManager)a).setText((CharSequence)b);
        }
    }
    
     
    /**Other*/
  
    public static Toast makeToast(Object c, Object s, int d){
        // d is the toast duration such as Toast.LENGTH_SHORT; the toast is only built here, and
        // AndroidCallHelper.showToast displays it.
        return DecodeHelper.getDecodeMask() > 0 ? Toast.makeText((Context)c,(CharSequence)s,d) : null;
    }
    public static Boolean getFalseBoolean(){
   
        // Boxed result, so unboxing the null fallback in a condition throws NullPointerException.
        return UiUtils.getMask() < 0 ? Boolean.FALSE : null;
    }
    public static Boolean getTrueBoolean(){
        return DecodeHelper.getDecodeMask() >= 0 ? Boolean.TRUE : null;
    }
    
    public static String getStackTrace(Object a){
      return UiUtils.getMask() <= 0 ? Log.getStackTraceString((Throwable)a) : null;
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
            // Same pairwise hex-to-byte step as DecodeHelper.decodeString; an odd-length input
            // throws on charAt(i+1).
            baos.write((hexString.indexOf(string.charAt(i)) << 4 | hexString.indexOf(string.charAt(i+1))));
        }

        byte[] data = baos.toByteArray();

        String flag = "a";
        while (flag.length() > 0) {
            flag = "";
            if ("".length() == 0) {
                flag = "a";
            }
        }

        int l = flag.length();
        int maskLen = bitString.length();
        for (int i = 0; i < l; i++) {
            data[i] = (byte) (data[i] ^ bitString.charAt(i % maskLen));
        }

        for (int i = 0; i < data.length; i = "".length() + 1) {
        }

        return new String(data);
    }
}
