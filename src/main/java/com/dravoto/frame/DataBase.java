package com.dravoto.frame;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.dravoto.frame.database.DaoConfig;
import com.dravoto.frame.database.annotate.Id;
import com.dravoto.frame.database.annotate.Property;
import com.dravoto.frame.database.annotate.Table;
import com.dravoto.frame.database.annotate.Transient;
import com.dravoto.library.utils.L;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Small SQLite ORM. One table per entity class (@Table name, else the class name with dots turned
 * to underscores), one column per String or int field of the class and its superclasses (static
 * and @Transient fields are left out). The int @Id field is an autoincrement key. Tables are
 * created on first use.
 */
public class DataBase {

	private static final String TAG = "DataBase";
	private static final Map<String, DataBase> instances = new HashMap<String, DataBase>();
	private static final Map<Class<?>, Entity> entities = new HashMap<Class<?>, Entity>();

	private final Context context;
	private final SQLiteOpenHelper helper;
	private final Set<String> tables = new HashSet<String>();

	/** How an entity class maps to its table. */
	private static class Entity {
		String table;
		final List<Field> fields = new ArrayList<Field>();
		final List<String> columns = new ArrayList<String>();
		Field key;
		String keyColumn;
		String ddl;
	}

	private DataBase(DaoConfig config) {
		context = config.getContext();
		helper = new SQLiteOpenHelper(context, config.getDbName(), null, config.getDbVersion()) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				// tables are created when an entity class is first used
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	/**
	 * One instance per database name (a new one when the context changes).
	 */
	public static synchronized DataBase create(DaoConfig config) {
		DataBase db = instances.get(config.getDbName());
		if (db == null || db.context != config.getContext()) {
			if (db != null) {
				db.helper.close();
			}
			db = new DataBase(config);
			instances.put(config.getDbName(), db);
		}
		return db;
	}

	private SQLiteDatabase db() {
		return helper.getWritableDatabase();
	}

	/** The mapping of the class, with its table created if this is the first use. */
	private synchronized Entity table(Class<?> c) {
		Entity e = entity(c);
		if (!tables.contains(e.table)) {
			log(e.ddl);
			db().execSQL(e.ddl);
			tables.add(e.table);
		}
		return e;
	}

	private static synchronized Entity entity(Class<?> c) {
		Entity e = entities.get(c);
		if (e != null) {
			return e;
		}
		e = new Entity();
		Table t = c.getAnnotation(Table.class);
		e.table = t != null ? t.name() : c.getName().replace('.', '_');
		for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
			for (Field f : k.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || f.isAnnotationPresent(Transient.class)
						|| (f.getType() != String.class && f.getType() != int.class)) {
					continue;
				}
				Id id = f.getAnnotation(Id.class);
				Property p = f.getAnnotation(Property.class);
				String col = f.getName();
				if (id != null && id.column().length() > 0) {
					col = id.column();
				} else if (p != null && p.column().length() > 0) {
					col = p.column();
				}
				f.setAccessible(true);
				e.fields.add(f);
				e.columns.add(col);
				if (id != null) {
					e.key = f;
				}
			}
		}
		StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(q(e.table)).append(" (");
		for (int i = 0; i < e.fields.size(); i++) {
			Field f = e.fields.get(i);
			sb.append(i > 0 ? ", " : "").append(q(e.columns.get(i)));
			sb.append(f.getType() == String.class ? " TEXT" : " INTEGER");
			if (f == e.key) {
				e.keyColumn = e.columns.get(i);
				sb.append(" PRIMARY KEY AUTOINCREMENT");
			}
		}
		e.ddl = sb.append(")").toString();
		entities.put(c, e);
		return e;
	}

	private static String q(String name) {
		return "\"" + name + "\"";
	}

	private static void log(String sql) {
		if (DaoConfig.debug) {
			L.d(TAG, sql);
		}
	}

	private static Object value(Field f, Object o) {
		try {
			return f.get(o);
		} catch (IllegalAccessException ex) {
			throw new RuntimeException(ex);
		}
	}

	private static Entity keyed(Entity e) {
		if (e.key == null) {
			throw new IllegalArgumentException("table " + e.table + " has no id");
		}
		return e;
	}

	private void exec(String sql, List<Object> args) {
		log(sql);
		db().execSQL(sql, args.toArray());
	}

	/**
	 * Inserts the entity (or each element of a collection, in one transaction). The key is not
	 * written; the new row id is set into the entity's key field.
	 */
	public void save(Object entity) {
		if (entity instanceof Collection) {
			SQLiteDatabase d = db();
			d.beginTransaction();
			try {
				for (Object o : (Collection<?>) entity) {
					save(o);
				}
				d.setTransactionSuccessful();
			} finally {
				d.endTransaction();
			}
			return;
		}
		Entity e = table(entity.getClass());
		StringBuilder cols = new StringBuilder(), marks = new StringBuilder();
		List<Object> args = new ArrayList<Object>();
		for (int i = 0; i < e.fields.size(); i++) {
			Field f = e.fields.get(i);
			if (f == e.key) {
				continue;
			}
			cols.append(args.isEmpty() ? "" : ",").append(q(e.columns.get(i)));
			marks.append(args.isEmpty() ? "?" : ",?");
			args.add(value(f, entity));
		}
		String sql = "INSERT INTO " + q(e.table) + " (" + cols + ") VALUES (" + marks + ")";
		log(sql);
		SQLiteStatement st = db().compileStatement(sql);
		try {
			for (int i = 0; i < args.size(); i++) {
				DatabaseUtils.bindObjectToProgram(st, i + 1, args.get(i));
			}
			long rowId = st.executeInsert();
			if (e.key != null && rowId != -1) {
				e.key.setInt(entity, (int) rowId);
			}
		} catch (IllegalAccessException ex) {
			throw new RuntimeException(ex);
		} finally {
			st.close();
		}
	}

	/** Writes every column of the row with the entity's key. */
	public void update(Object entity) {
		Entity e = keyed(table(entity.getClass()));
		StringBuilder sb = new StringBuilder("UPDATE ").append(q(e.table)).append(" SET ");
		List<Object> args = new ArrayList<Object>();
		for (int i = 0; i < e.fields.size(); i++) {
			if (e.fields.get(i) != e.key) {
				sb.append(args.isEmpty() ? "" : ",").append(q(e.columns.get(i))).append("=?");
				args.add(value(e.fields.get(i), entity));
			}
		}
		args.add(value(e.key, entity));
		exec(sb.append(" WHERE ").append(q(e.keyColumn)).append("=?").toString(), args);
	}

	/** Deletes the row with the entity's key. */
	public void delete(Object entity) {
		Entity e = keyed(table(entity.getClass()));
		List<Object> args = new ArrayList<Object>();
		args.add(value(e.key, entity));
		exec("DELETE FROM " + q(e.table) + " WHERE " + q(e.keyColumn) + "=?", args);
	}

	public <T> List<T> findAll(Class<T> clazz) {
		return query(clazz, "");
	}

	/** orderBy is an SQL ORDER BY clause without the keywords, e.g. "id desc". */
	public <T> List<T> findAll(Class<T> clazz, String orderBy) {
		return query(clazz, " ORDER BY " + orderBy);
	}

	/** where is an SQL condition without the keyword; never returns null. */
	public <T> List<T> findAllByWhere(Class<T> clazz, String where) {
		return query(clazz, " WHERE " + where);
	}

	private <T> List<T> query(Class<T> clazz, String tail) {
		Entity e = table(clazz);
		String sql = "SELECT * FROM " + q(e.table) + tail;
		log(sql);
		List<T> list = new ArrayList<T>();
		Cursor c = db().rawQuery(sql, null);
		try {
			Constructor<T> ctor = clazz.getDeclaredConstructor();
			ctor.setAccessible(true);
			while (c.moveToNext()) {
				T o = ctor.newInstance();
				for (int i = 0; i < e.fields.size(); i++) {
					int idx = c.getColumnIndex(e.columns.get(i));
					if (idx >= 0 && !c.isNull(idx)) {
						read(e.fields.get(i), o, c, idx);
					}
				}
				list.add(o);
			}
		} catch (ReflectiveOperationException ex) {
			throw new RuntimeException(ex);
		} finally {
			c.close();
		}
		return list;
	}

	private static void read(Field f, Object o, Cursor c, int i) throws IllegalAccessException {
		if (f.getType() == String.class) {
			f.set(o, c.getString(i));
		} else {
			f.setInt(o, c.getInt(i));
		}
	}
}
