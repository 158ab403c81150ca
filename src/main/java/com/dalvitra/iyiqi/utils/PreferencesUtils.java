/*
 * Stores and reads values in one private SharedPreferences file named by PREF_NAME. putValue picks
 * the editor method from the value's runtime type, and getValue picks the getter from the
 * default's runtime type, so reading a key needs a default of the type that was written. Strings
 * go through AesCipher on the way in and out, and fall back to plain text when encryption or
 * decryption throws. Every write is finished through EditorCompat, which prefers the asynchronous
 * apply and falls back to the synchronous commit.
 */
package com.dalvitra.iyiqi.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * 封装 SharedPreference 存取
 *
 */
public class PreferencesUtils {

    /**
     * 存储在手机里面的文件名
     */
    public static final String PREF_NAME = "share_data";

    /**
     * 存储数据到配置文件里
     * @param context
     * @param key
     * @param object 请转化为基本数据类型
     */
    public static void putValue(Context context, String key, Object object) {

        SharedPreferences sp = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();

            // A null object matches no branch and throws NullPointerException in the final else.
            if (object instanceof String){
                try {
                    editor.putString(key, AesCipher.encrypt("", (String) object));    //加密后存储
                }catch (Exception e){
                    editor.putString(key, (String) object);      //加密失败时存储原文
                }
            }else if(object instanceof Integer){
                editor.putInt(key, (Integer) object);
            }else if (object instanceof Boolean){
                editor.putBoolean(key, (Boolean)object);
            }else if (object instanceof Float){
                editor.putFloat(key, (Float)object);
            }else if(object instanceof Long){
                editor.putLong(key, (Long)object);
            }else {
                // Any other type is saved as its toString text, without encryption.
                editor.putString(key, object.toString());
            }

        EditorCompat.applyEditor(editor);
    }

    /**
     * 获取保存在配置文件中的数据
     *
     * @param context
     * @param key
     * @param defaultObject 请转化为基本数据类型
     * @return
     */
    public static Object getValue(Context context, String key,
                                  Object defaultObject) {

        SharedPreferences sp = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);

        if (defaultObject instanceof String){
            try{
                // When the key is absent, the default itself is passed to decrypt. If that throws,
                // the catch returns the default unchanged.
                return AesCipher.decrypt("", sp.getString(key, (String) defaultObject));     //解密后返回
            }catch (Exception e){
                return  sp.getString(key, (String) defaultObject);      //解密失败时返回存储的原值
            }
        }else if(defaultObject instanceof Integer){
            // A key written with another type makes the getter throw ClassCastException, which is
            // not caught here.
            return sp.getInt(key, (Integer) defaultObject);
        }else if (defaultObject instanceof Boolean){
            return sp.getBoolean(key, (Boolean)defaultObject);
        }else if (defaultObject instanceof Float){
            return sp.getFloat(key, (Float)defaultObject);
        }else if(defaultObject instanceof Long){
            return sp.getLong(key, (Long)defaultObject);
        }

        // Reached for a null default or for any type other than the five handled above.
        return null;
    }

    /**
     * 移除配置文件中存储的数据
     * Removes preference entry
     *
     * @param context
     */
    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        EditorCompat.applyEditor(editor);
    }

    /**清空所有内容
     * @param context
     */
    public static void clear(Context context){
        SharedPreferences sp = context.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        EditorCompat.applyEditor(editor);
    }

    /**
     * 查询某个key是否已经存在
     *
     * @param context
     * @param key
     * @return
     */
    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 返回所有的键值对
     *
     * @param context
     * @return
     */
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        // Strings come back in their stored, encrypted form, not decrypted.
        return sp.getAll();
    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     *
     */
    private static class EditorCompat {
        /**
         * Looked up once when the class loads; null if Editor has no apply method.
         */
        private static final Method applyMethod = lookupApplyMethod();

        private static Method lookupApplyMethod() {
            /* 反射查找apply的方法 */
            Method applyMethod = null;
            try {
                applyMethod = SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {}

            return applyMethod;
        }

        public static void applyEditor(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    // apply updates memory at once, writes to disk in the background and returns
                    // no result.
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
                // Ignored
            } catch (IllegalAccessException e) {
                // Ignored
            } catch (InvocationTargetException e) {
                // Ignored
            }
            // 如果没有该方法或调用失败，则调用commit方法
            editor.commit();
        }
    }
}
