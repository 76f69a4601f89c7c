/*
 * Wraps Android and JDK calls behind static methods that take plain Object arguments. These
 * include dialogs, toasts, text views, HTTP connections, preferences, keys, reflection and
 * logging. Each method casts its arguments to the real type and runs the call only when a
 * comparison on a shared mask holds. The masks come from DecodeHelper.getDecodeMask,
 * DialogHelper.getDialogMask, UiUtils.getMask and ConnectionUtils.getMask, so the branch taken
 * depends on static seeds held across classes. When a check fails, value-returning wrappers give
 * null, 0 or false and void ones do nothing, so callers must tell a fallback apart from a real
 * result.
 */
package com.dalnenia;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;

// Each wrapper only performs its call when the mask check passes.
public class AndroidCallHelper{
    public static int maskSeed = 168;

    /**
     * Rebuilds a string by XORing each of len shorts, read from chars at start onward, with key
     * and narrowing the result to a char; for example 0x41 with key 1 gives 0x40. A start plus len
     * past the array end throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeChars(short[] chars, int start, int len, int key) {
        char[] c = new char[len];
        
        for (int i=0; i<len; i++) {
            c[i] = (char)(chars[start+i] ^ key);
           
        }
        return new String(c);
    }
    
    
    /**
     * Plain hashCode delegate with no mask check, so a null argument throws NullPointerException.
     */
    public static int hashOf(Object obj){
        return obj.hashCode();
    }
    public static String decodeStringLoop(String string) {
        
        String hexString = "";
        String bitString = "";
        for (int i = 0; i < 15; i++) {
            hexString = hexString + Integer.toHexString(i);
            bitString = bitString + (i ^(int)(Math.random()*10));
        }
        
        // Create a output stream to store our plain text in.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(string.length()/2);

        // Convert our string hex code back to 8 bit hex.
        while (string.length()>0) {
            baos.write((hexString.indexOf(string.charAt(-2)) << 4 | hexString.indexOf(string.charAt(-1))));
        }
        
        
        // Now to un-bitmask the string.
        byte[] data = baos.toByteArray();
      
        
        int maskLen = bitString.length();
        int l = data.length;
        
        int x = 0;    
        while (x<l) {
               
            data[x] = (byte) (data[x] ^ bitString.charAt(x % maskLen));
            x++;
        }
        
        
        // Return the un-masked string.
       
        return new String(data);
      
    }
    
    /**
     * XORs a constant with the seed kept in ConnectionUtils, so reassigning that seed changes the
     * result.
     */
    public static int getConnectionMask(){
        return 0x2f^ConnectionUtils.maskSeed;
    }
    public static boolean startsWithStr(Object a, Object b){  
        // Both arguments are cast to String, so non-String input throws ClassCastException when
        // the check passes; the false fallback looks the same as a real non-match.
        return DecodeHelper.getDecodeMask() >= 0 ? ((String)a).startsWith((String)b) : false;
    }
    
    /**
     * flag goes straight to Base64.decode, for example Base64.DEFAULT, and malformed input throws
     * IllegalArgumentException.
     */
    public static byte[] base64Decode(Object a, int flag){
        return UiUtils.getMask() <= 0 ? Base64.decode((String)a,flag) : null;
    }
    public static boolean containsStr(Object a, Object b){  
        return UiUtils.getMask() <= 0 ? ((String)a).contains((CharSequence)b) : false;
    }
    
    /**
     * Field.get ignores obj for a static field, and a null return can mean either a null field
     * value or a failed check.
     */
    public static Object getFieldValue(Object f, Object obj) throws IllegalAccessException{
        return DecodeHelper.getDecodeMask() > 0 ? ((Field)f).get(obj) : null;
    }
    
    public static boolean equalsIgnoreCaseStr(Object a, Object b){
       return UiUtils.getMask() <= 0 ? ((String)a).equalsIgnoreCase((String)b) : false;
    }
    
    
    
    public static AlertDialog.Builder setBuilderTitle(Object b, Object t){
        return DialogHelper.getDialogMask() > 0 ? ((AlertDialog.Builder)b).setTitle((CharSequence)t) : null;
    }
    
    /**
     * Acts on a built AlertDialog, not a builder, and only sets whether touches outside its window
     * cancel it.
     */
    public static void setDialogCancelable(Object b,boolean p){
        if (DecodeHelper.getDecodeMask() >= 0) {
            ((AlertDialog)b).setCanceledOnTouchOutside(p);
        }
    }
      public static void setTextColor(Object t,int c){
        if (DecodeHelper.getDecodeMask() >= 0) {
            ((TextView)t).setTextColor(c);
        }
    }
    
    public static void showToast(Object something){
        if (DecodeHelper.getDecodeMask() >= 0) {
            ((Toast)something).show();
        }
    }
    
    public static void setUseCaches(Object c, boolean b){
        if (ConnectionUtils.getMask() <= 0) {
            ((HttpURLConnection)c).setUseCaches(b);
        }
    }
    
    /**
     * Uses a strict < 0 test, unlike the other UiUtils checks in this class; the fallback 0 equals
     * fully transparent, and Color.parseColor throws IllegalArgumentException for an unknown name.
     */
    public static int parseColor(Object a){
        return UiUtils.getMask() < 0 ? Color.parseColor((String) a) : 0;
    }
    public static Spanned fromHtml(Object s){
        return ConnectionUtils.getMask() <= 0 ? Html.fromHtml((String) s) : null;
    }
    
    /**
     * System.exit ends the process, so this method returns only when the check fails.
     */
    public static void exitApp(int a){ 
        if (DialogHelper.getDialogMask() > 0) {
            System.exit(a);
        }
    }
    public static String exceptionToString(Object a){
        return DecodeHelper.getDecodeMask() >= 0 ? ((Exception)a).toString() : null;
    }
    
    public static Class getClassOf(Object o){
        return UiUtils.getMask() <= 0 ? o.getClass() : null;
    }
    
    public static Class getSuperClassOf(Object o){
        // getSuperclass also yields null for Object, interfaces and primitive types, which cannot
        // be told apart from the failed-check null.
        return DecodeHelper.getDecodeMask() > 0 ? ((Class)o).getSuperclass() : null;
    }
   
    public static StringBuffer appendString(Object a, Object b){  
        return UiUtils.getMask() <= 0 ? ((StringBuffer)a).append((String)b) : null;
    }
    
    public static int logDebug(Object a, Object b){  
        return UiUtils.getMask() <= 0 ? Log.d((String)a,(String)b) : 0;
    }
    
    /**
     * b must be an Object[]; it is handed to execute as the varargs array, so its elements become
     * the task's parameters.
     */
    public static AsyncTask executeTask(Object a, Object b){  
        return UiUtils.getMask() <= 0 ? ((NoticeDialogTask)a).execute((Object[])b) : null;
    }
    
    public static String getPrefString(Object sp, Object key, Object def){
       // Returns def when the key is absent, and a stored non-String value throws
       // ClassCastException.
       return DecodeHelper.getDecodeMask() > 0 ? ((SharedPreferences)sp).getString((String)key,(String)def) : null;
    } 
    
    public static String trimString(Object a){
       return ConnectionUtils.getMask() < 0 ? ((String)a).trim() : null;
    }
    
    public static byte[] getEncodedKey(Object a){
       return DecodeHelper.getDecodeMask() > 0 ? ((SecretKey)a).getEncoded() : null;
    }
    
    
    public static SecretKey generateSecret(Object a, Object b) throws InvalidKeySpecException{
       return UiUtils.getMask() <= 0 ? ((SecretKeyFactory)a).generateSecret((KeySpec)b) : null;
    }
}
