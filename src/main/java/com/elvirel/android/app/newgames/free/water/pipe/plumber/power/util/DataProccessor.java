/*
 * Stores and reads ints, strings and booleans by key in one private SharedPreferences file named
 * by PREFS_NAME. The constructor saves a Context into a static field that all the static getters
 * and setters use, so an instance must be built before any of them is called, or they fail on a
 * null context.
 */
package com.elvirel.android.app.newgames.free.water.pipe.plumber.power.util;

import android.content.Context;
import android.content.SharedPreferences;

public class DataProccessor {

    public static final String PREFS_NAME = "myapp_prefs";
    /**
     * Shared by all instances, so each new construction overwrites it with the latest Context.
     */
    private static Context context;

    public DataProccessor(Context context){
        this.context = context;
    }

    public boolean sharedPreferenceExist(String key){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        // Lets callers tell a stored 0, false or "DNF" apart from a key that was never written,
        // since the getters return those same values for missing keys.
        if(sharedPreferences.contains(key)){
            return true;
        }
        return false;
    }


    public static void setInt(String key, int value){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key,value);
        // apply updates the in-memory values at once, so a following getInt already sees the new
        // value, while the disk write happens in the background.
        editor.apply();
    }
    public static int getInt(String key){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key,0);
    }

    public static void setStr(String key, String value){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key,value);
        editor.apply();
    }

    public static String getStr(String key){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        return sharedPreferences.getString(key,"DNF");//DNF=Does not exist
    }


    public static void setBool(String key, boolean value){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key,value);
        editor.apply();

    }

    public static boolean getBool(String key){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key,false);
    }


}
