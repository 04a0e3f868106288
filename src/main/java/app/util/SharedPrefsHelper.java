/*
 * Stores and reads typed values in one private SharedPreferences file named by PREF_NAME. putValue
 * picks the editor method from the value's runtime type, and getValue picks the getter from the
 * default value's type, so a key must be read back with a default of the same type it was written
 * with. The write paths putValue, remove and clear all end in ApplyCompat.applyOrCommit, which
 * uses apply() when the Editor exposes it and commit() otherwise.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * 一个可以保存各种类型数据的SharedPreferences辅助类
 * <p>可以保存string、int、long、float和boolean类型的数据，其他类型按toString()保存</p>
 */
public class SharedPrefsHelper {
    /**
     * Every method here uses this file name. Changing it points all reads and writes at a
     * different preferences file that starts out empty.
     */
    public static final String PREF_NAME = "SyvatoApp";

    /**
     * 保存数据
     * <p>和{@link #getValue(Context context, String key, Object defaultObject)}成对调用</p>
     * @param context 上下文对象
     * @param key 保存的键名
     * @param object 数据的值
     * @see {@link #getValue(Context context, String key, Object defaultObject)}
     */
    public static void putValue(Context context, String key, Object object) {
        // Each call opens a fresh editor, so one putValue writes exactly one key.
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is stored as its toString() text and must be read back with a String
            // default. A null object throws NullPointerException here.
            editor.putString(key, object.toString());
        }
        ApplyCompat.applyOrCommit(editor);
    }

    /**
     * 获取保存的数据
     * <p>和{@link #putValue(Context context, String key, Object object)}成对调用</p>
     * <p>这里可以根据返回的对象类型将其强制转换</p>
     * @param context 上下文对象
     * @param key 取数据时的键名
     * @param defaultObject 设置的默认值
     * @return 获取保存的数据，默认值类型不支持时返回null
     * @see {@link #putValue(Context context, String key, Object object)}
     */
    public static Object getValue(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // The default's type selects the getter. If the stored value has another type,
        // SharedPreferences throws ClassCastException. A null default falls through to null.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            return null;
        }
    }

    /**
     * 移除指定属性
     * <p>这里必须要知道要移除属性的键名</p>
     * @param context 上下文对象
     * @param key 要移除属性的键名
     */
    public static void remove(Context context, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        ApplyCompat.applyOrCommit(editor);
    }

    /**
     * 清除所有属性
     * @param context 上下文对象
     */
    public static void clear(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.clear();
        ApplyCompat.applyOrCommit(editor);
    }

    /**
     * True when the key exists in the file, whatever type its value has.
     */
    public static boolean contains2(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 获取所有保存的属性
     * <p>这个方法返回一个Map对象，根据Map对象可以直接对其内的数据进行任意操作</p>
     * @param context 上下文对象
     * @return 包含保存数据的Map对象
     */
    public static Map<String, ?> getAll2(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return sp.getAll();
    }

    /**
     * 提交修改：优先通过反射调用apply()，不可用或调用失败时使用commit()
     */
    private static class ApplyCompat {
        /** editor的apply()方法 */
        private static final Method APPLY_METHOD = loadApplyMethod();

        /**
         * Runs once, when ApplyCompat is first used, and the result is cached in APPLY_METHOD for
         * every later write.
         */
        private static Method loadApplyMethod() {
            Method apply = null;
            try {
                apply = SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
                // 没有apply方法时直接进行commit()即可
            }
            return apply;
        }

        public static void applyOrCommit(SharedPreferences.Editor editor) {
            try {
                if (APPLY_METHOD != null) {
                    // apply() updates the in-memory values at once and writes to disk in the
                    // background, without reporting failure.
                    APPLY_METHOD.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
                // 回退到commit()
            } catch (IllegalAccessException e) {
                // 回退到commit()
            } catch (InvocationTargetException e) {
                // 回退到commit()
            }
            // Reached when apply() is absent or the reflective call failed. commit() writes
            // synchronously, and its boolean result is ignored.
            editor.commit();
        }
    }
}
