/*
 * Wraps Android SharedPreferences as static helpers. Each file-name overload opens the named
 * private file through get(String) and delegates to the matching SharedPreferences overload.
 * Values are written by their runtime type and read back by the type of the supplied default.
 * Every write goes through SharedPreferencesCompat, which uses the editor's apply when reflection
 * finds it and commit otherwise. Sets are stored as one '#'-joined string, and all calls share one
 * static Context captured when the class loads.
 */
package com.mitador.locas.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.mitador.locas.base.BaseApplication;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * <p>本地数据缓存类<p>
 */
public class SPUtil {

	/**
	 * 保存user的值的文件名
	 */
	public static final String USER = "user";
	/**
	 * 保存info的值的文件名
	 */
	public static final String INFO = "info";
	/**
	 * 保存 gateway的值的文件名
	 */
	public static final String GATEWAY = "gateway";
	/**
	 * Read once when the class is first loaded, so BaseApplication must have its context ready
	 * before any SPUtil method runs; every file lookup goes through it.
	 */
	private static Context context = BaseApplication.context();

	/**
	 * 得到 名字为name 的配置文件
	 *
	 * @param name 名字
	 */
	public static SharedPreferences get(String name) {
		// MODE_PRIVATE keeps the file readable only by this app; asking for the same name again
		// gives the same file, and a name never written to starts empty.
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * 保存数据 putString/Int/Boolean...(...)
	 *
	 * @param fileName 文件名
	 * @param key      自定义key
	 * @param object   要存入对象
	 */
	public static void put(String fileName, String key, Object object) {
		put(get(fileName), key, object);
	}

	/**
	 * Picks the editor setter from the runtime type. Any other type is saved as its toString()
	 * text, so a Double 1.5 is stored as the String "1.5" and must later be read with a String
	 * default. A null object passes none of the instanceof tests and throws NullPointerException
	 * at toString().
	 */
	public static void put(SharedPreferences sp, final String key, final Object object) {
		SharedPreferences.Editor editor = sp.edit();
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
			editor.putString(key, object.toString());
		}
		SharedPreferencesCompat.apply(editor);
	}

	/**
	 * 得到保持对象
	 *
	 * @param fileName 文件名
	 * @param key      自定义key
	 * @param object   要取对象
	 */
	public static Object get(String fileName, String key, Object object) {
		return get(get(fileName), key, object);
	}


	/**
	 * The default's runtime type chooses the getter, so it must match the type the key was written
	 * with. A null default, or one of any other type, returns null without reading the file, and a
	 * missing key returns the default itself.
	 */
	public static Object get(SharedPreferences sp, String key, Object object) {
		if (object instanceof String) {
			return sp.getString(key, (String) object);
		} else if (object instanceof Integer) {
			return sp.getInt(key, (Integer) object);
		} else if (object instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) object);
		} else if (object instanceof Float) {
			return sp.getFloat(key, (Float) object);
		} else if (object instanceof Long) {
			return sp.getLong(key, (Long) object);
		}
		return null;
	}

	/**
	 * 移除某个key值已经对应的值
	 *
	 * @param fileName 文件名称
	 * @param key      自定义key
	 */
	public static void remove(String fileName, String key) {
		remove(get(fileName), key);
	}

	public static void remove(SharedPreferences sp, String key) {
		SharedPreferences.Editor editor = sp.edit();
		editor.remove(key);
		SharedPreferencesCompat.apply(editor);
	}

	/**
	 * 清除所有数据
	 *
	 * @param fileName 文件名称
	 */
	public static void clear(String fileName) {
		clear(get(fileName));
	}

	public static void clear(SharedPreferences sp) {
		SharedPreferences.Editor editor = sp.edit();
		editor.clear();
		SharedPreferencesCompat.apply(editor);
	}

	/**
	 * 查询某个key是否已经存在
	 */
	public static boolean contains(SharedPreferences sp, String key) {

		return sp.contains(key);
	}

	public static boolean contains(String fileName, String key) {
		return contains(get(fileName), key);
	}

	/**
	 * 返回所有的键值对
	 *
	 * @param sp 配置文件
	 *
	 * @return map
	 */
	public static Map<String, ?> getAll(SharedPreferences sp) {
		return sp.getAll();
	}

	public static Map<String, ?> getAll(String fileName) {
		return getAll(get(fileName));
	}

	/**
	 * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
	 */
	private static class SharedPreferencesCompat {
		/**
		 * Resolved once, when the nested class is first used; null means apply was not found and
		 * every write falls back to commit.
		 */
		private static final Method apply_Method = findApplyMethod();

		/**
		 * 反射查找apply的方法
		 */
		@SuppressWarnings({"unchecked", "rawtypes"})
		private static Method findApplyMethod() {
			try {
				Class clz = SharedPreferences.Editor.class;
				return clz.getMethod("apply");
			} catch (NoSuchMethodException e) {
			}
			return null;
		}

		/**
		 * 如果找到则使用apply执行，否则使用commit
		 */
		public static void apply(SharedPreferences.Editor editor) {
			// apply updates memory at once and writes to disk in the background; if the reflective
			// call throws, the exception is dropped and the synchronous commit runs instead, so
			// the edit is still saved.
			try {
				if (apply_Method != null) {
					apply_Method.invoke(editor);
					return;
				}
			} catch (Exception e) {

			}
			editor.commit();
		}
	}

	/**
	 * Set<String> 以"#"分隔保存在配置文件
	 *
	 * @param fileName
	 * @param key
	 * @param values
	 */
	public static void putSet(String fileName, String key, Set<String> values) {

		// A null or empty set writes nothing, so any value stored earlier under the key is left in
		// place.
		if (null != values && values.size() > 0) {
			String valuesStr = "";
			String regularEx = "#";
			for (String value : values) {
				// Each value is followed by '#', so {"a","b"} becomes "a#b#" in the set's
				// iteration order; a value that itself contains '#' comes back as several entries.
				valuesStr += value;
				valuesStr += regularEx;
			}
			SPUtil.put(fileName, key, valuesStr);
		}

	}

	public static Set<String> getSet(String fileName, String key) {

		Set<String> valuesSet = new HashSet<String>();
		SharedPreferences sp = get(fileName);
		String regularEx = "#";
		String[] valuesToArray;
		// A missing key reads as ""; splitting that yields one empty string, so the returned set
		// then holds "" instead of being empty. For "a#b#", split drops the trailing empty piece
		// and gives [a, b].
		String valuesStr = sp.getString(key, "");
		valuesToArray = valuesStr.split(regularEx);
		if (valuesToArray != null && valuesToArray.length > 0) valuesSet.addAll(Arrays
				.asList(valuesToArray));
		return valuesSet;

	}

}
