/*
 * Reads and writes single string, int and boolean values in one private preferences file, opening
 * it again on every call. Setters save with apply(), which updates the in-memory copy at once and
 * writes to disk in the background. So a getter called right after a setter sees the new value.
 */
package lordafen.com.pv.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceHelper {

    /**
     * Every method uses this one file name, so keys of all three types share one namespace.
     */
    private static final String PREF_FILE = "PREF";

    public static void setSharedPreferenceString( Context mContext,String key, String value) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void setSharedPreferenceInt(Context mContext,String key, int value) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void setSharedPreferenceBoolean(Context mContext,String key, boolean value) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Returns defValue when the key is absent. A key stored under a different type makes the
     * getter throw ClassCastException.
     */
    public static String getSharedPreferenceString(Context mContext,String key, String defValue) {
        SharedPreferences shared = mContext.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return (shared.getString(key, defValue));
    }

    public static int getSharedPreferenceInt(Context mContext,String key, int defValue) {
        SharedPreferences shared = mContext.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return (shared.getInt(key, defValue));
    }

    public static boolean getSharedPreferenceBoolean(Context mContext,String key, boolean defValue) {
        SharedPreferences shared = mContext.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return (shared.getBoolean(key, defValue));
    }
}
