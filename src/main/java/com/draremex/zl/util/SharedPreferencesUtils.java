/*
 * Wraps three private preference files: general data, user info and login state. save and read
 * pick the typed put or get call from the runtime class of the value or of the default. Every
 * write uses apply, so it is stored asynchronously. A null context falls back to the application
 * instance. A user counts as logged in whenever the token key holds a non-empty string.
 */
package com.draremex.zl.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.draremex.zl.app.BaseApplication;

/** SharedPreferences 工具：通用数据、用户信息、登录状态三个存储 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "share_data";
    private static final String USER_FILE_NAME = "share_user";
    private static final String LOGIN_FILE_NAME = "share_login";
    private static final String TOKEN = "token";

    private static SharedPreferences sp(Context context, String name) {
        Context ctx = context != null ? context : BaseApplication.getmInstance();
        return ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** 按值的类型保存 */
    private static void save(SharedPreferences sp, String key, Object object) {
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, such as Double, is stored as its toString, and null is stored as "".
            editor.putString(key, object == null ? "" : object.toString());
        }
        editor.apply();
    }

    /** 按默认值的类型读取 */
    private static Object read(SharedPreferences sp, String key, Object defaultObject) {
        // The default's type must match what was stored, since a typed getter on a key of another
        // type throws ClassCastException. Example: put(ctx, "k", 1.5) stores "1.5", and get(ctx,
        // "k", 0.0) returns the String "1.5", not a Double.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        String def = defaultObject == null ? "" : defaultObject.toString();
        return sp.getString(key, def);
    }

    public static void put(Context context, String key, Object object) {
        save(sp(context, FILE_NAME), key, object);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return read(sp(context, FILE_NAME), key, defaultObject);
    }

    public static void remove(Context context, String key) {
        sp(context, FILE_NAME).edit().remove(key).apply();
    }

    /** 保存用户信息 */
    public static void putUser(Context context, String key, Object object) {
        save(sp(context, USER_FILE_NAME), key, object);
    }

    /** 读取用户信息 */
    public static Object getUser(Context context, String key, Object defaultObject) {
        return read(sp(context, USER_FILE_NAME), key, defaultObject);
    }

    /** 清除用户信息 */
    public static void clearUser(Context context) {
        // Removes every key in the user file, not just one.
        sp(context, USER_FILE_NAME).edit().clear().apply();
    }

    /** 保存登录信息 */
    public static void putLogin(Context context, String key, String value) {
        // Storing a non-empty value under the key "token" is what makes isLogin return true.
        sp(context, LOGIN_FILE_NAME).edit().putString(key, value).apply();
    }

    /** 退出登录：清除 token */
    public static void removeToken(Context context) {
        // Only the token key is removed; other login keys stay, yet isLogin then reports false.
        sp(context, LOGIN_FILE_NAME).edit().remove(TOKEN).apply();
    }

    /** 是否已登录 */
    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(sp(context, LOGIN_FILE_NAME).getString(TOKEN, ""));
    }
}
