package app.example;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All accessors use the private "appData" preferences file, so every key shares one namespace.
 */
public class AppPreferences {

    public static void putString(Context context,String key, String value){

        // A null context makes the write a silent no-op. putInt and all readers except getString
        // throw on a null context instead.
        if(context != null){
            SharedPreferences sharedPref = context.getSharedPreferences(
                    "appData",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString(key,value);
            // commit() writes synchronously on the calling thread. remove uses apply(), which
            // returns before the change reaches disk.
            editor.commit();
        }

    }


    public static void putBoolean(Context context,String key, boolean value){

        if(context != null){
            SharedPreferences sharedPref = context
                    .getSharedPreferences("appData", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean(key,value);
            editor.commit();
        }
    }
    public static void putInt(Context context,String key, int value ){
        SharedPreferences sharedPref = context.getSharedPreferences(
                "appData",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(key,value);
        editor.commit();
    }

    public static String getString(Context context, String key){
        String val = "";
        if(context != null){
            SharedPreferences sharedPref = context.getSharedPreferences(
                    "appData",Context.MODE_PRIVATE);

            // Missing keys read as "", 0 or false, which cannot be told apart from stored
            // defaults. Use contains to check.
            val = sharedPref.getString(key,"");
        }
        return val;

    }

    public static int getInt(Context context, String key){
        SharedPreferences sharedPref = context.getSharedPreferences(
                "appData",Context.MODE_PRIVATE);
        return sharedPref.getInt(key,0);

    }
    public static boolean getBoolean(Context context, String key){
        SharedPreferences sharedPref = context.getSharedPreferences(
                "appData",Context.MODE_PRIVATE);
        return sharedPref.getBoolean(key,false);

    }

    public static void remove(Context context, String key){
        context.getSharedPreferences("appData",Context.MODE_PRIVATE)
                .edit()
                .remove(key)
                .apply();

    }

    public static boolean contains(Context context, String key){
        SharedPreferences sharedPref = context
                .getSharedPreferences("appData", Context.MODE_PRIVATE);
        return sharedPref.contains(key);

    }



}
