/*
 * Maps plain Java objects to SQLite rows by reflection. Every operation first goes through
 * tableFor, which creates the class's table or adds its new columns once per database; columns
 * lists the mapped fields, putValue turns field values into ContentValues for writes, and
 * readValue copies cursor values back for reads. Conditions follow one rule throughout: the first
 * string is the WHERE clause and the rest are its ? arguments. LiteDao.initialize must have run
 * first, because every path calls LiteDao.getDatabase.
 */
package com.renvafen.litedao.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvafen.litedao.LiteDao;
import com.renvafen.litedao.util.BaseUtility;
import com.renvafen.litedao.util.DBUtility;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Saves and finds model objects. A model's table is named after its class and has one column per
 * field of a simple type (text, numbers, booleans), in lower case; a field "id" is the table's
 * auto-increment key. Conditions are SQL with ? placeholders, followed by their values.
 */
public class DataSupport {

    /**
     * Names of tables already created or widened in tablesDatabase; both are guarded by tableFor's
     * lock and reset when LiteDao returns a different database.
     */
    private static final Set<String> createdTables = new HashSet<>();
    private static SQLiteDatabase tablesDatabase;

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, "id");
    }

    public static <T> T findLast(Class<T> modelClass) {
        // The limit rides in the ORDER BY text, so only the row with the highest id is read, or
        // null comes back for an empty table.
        List<T> list = query(modelClass, null, "id desc limit 1");
        return list.isEmpty() ? null : list.get(0);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String table = tableFor(modelClass);
        // With no conditions the selection is null and every row of the table is deleted; the
        // result is the number of rows removed.
        return LiteDao.getDatabase().delete(table, selection(conditions), selectionArgs(conditions));
    }

    /** Saves every object in one transaction. */
    public static void saveAll(Collection<?> collection) {
        SQLiteDatabase db = LiteDao.getDatabase();
        // If any save throws, endTransaction runs without setTransactionSuccessful and the whole
        // batch rolls back; a save that returns false does not stop the loop.
        db.beginTransaction();
        try {
            for (Object model : collection) {
                saveModel(model);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public boolean save() {
        return saveModel(this);
    }

    /**
     * Writes this object's values over the rows that match the conditions (its id becomes the
     * first one's), or saves it as a new row when none match.
     */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save();
        }
        // Only the first match's id is copied into this object, but the update below writes the
        // values into every matching row; id is left out of values, so row ids do not change.
        List<?> matches = query(getClass(), conditions, "id");
        if (matches.isEmpty()) {
            return save();
        }
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<String, Field> e : columns(getClass()).entrySet()) {
                if (e.getKey().equals("id")) {
                    Object id = e.getValue().get(matches.get(0));
                    setNumber(this, e.getValue(), ((Number) id).longValue());
                    continue;
                }
                putValue(values, e.getKey(), e.getValue().get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return LiteDao.getDatabase().update(tableFor(getClass()), values, selection(conditions), selectionArgs(conditions)) > 0;
    }

    /** The result of where(...): find gives every matching row, findFirst the first one. */
    public static class ClusterQuery {
        private final String[] conditions;

        ClusterQuery(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            return query(modelClass, conditions, "id");
        }

        public <T> T findFirst(Class<T> modelClass) {
            List<T> list = query(modelClass, conditions, "id limit 1");
            return list.isEmpty() ? null : list.get(0);
        }
    }

    // ---- mapping ----

    private static String selection(String[] conditions) {
        // where("age > ? and name = ?", "18", "ann") gives the selection "age > ? and name = ?"
        // and the arguments ["18", "ann"]; a lone string has no arguments.
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] selectionArgs(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static Map<String, Field> columns(Class<?> modelClass) {
        Map<String, Field> columns = new LinkedHashMap<>();
        // Walks from the model class up to, but not including, DataSupport or Object, so inherited
        // model fields become columns too.
        for (Class<?> c = modelClass; c != null && c != Object.class && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                // Static, transient and synthetic fields, and any type sqlType does not know, are
                // never stored.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic() || sqlType(f.getType()) == null) {
                    continue;
                }
                String column = BaseUtility.changeCase(f.getName());
                // When a subclass and a superclass have fields with the same lower-case name, the
                // subclass field wins because it is met first.
                if (!columns.containsKey(column)) {
                    // Private fields are made accessible so that get and set below do not throw
                    // IllegalAccessException.
                    f.setAccessible(true);
                    columns.put(column, f);
                }
            }
        }
        return columns;
    }

    private static String sqlType(Class<?> type) {
        // Chars are stored as one-character text and booleans as integers 0 or 1; null means the
        // type is not mapped.
        if (type == String.class || type == char.class || type == Character.class) return "TEXT";
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) return "INTEGER";
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "REAL";
        return null;
    }

    /** The table of the class, made (or given the missing columns) on first use. */
    private static synchronized String tableFor(Class<?> modelClass) {
        String table = BaseUtility.changeCase(DBUtility.getTableNameByClassName(modelClass.getName()));
        SQLiteDatabase db = LiteDao.getDatabase();
        // A database opened anew by LiteDao.initialize has none of the tables made before.
        if (db != tablesDatabase) {
            createdTables.clear();
            tablesDatabase = db;
        }
        // After the first call for a class on this database, only the cached name is returned and
        // the schema is not checked again.
        if (createdTables.contains(table)) return table;
        Map<String, Field> columns = columns(modelClass);
        // id is always the auto-increment key, even for a model with no id field, and the loop
        // skips it so it is not declared twice.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<String, Field> e : columns.entrySet()) {
            if (e.getKey().equals("id")) continue;
            sql.append(", ").append(e.getKey()).append(' ').append(sqlType(e.getValue().getType()));
        }
        db.execSQL(sql.append(')').toString());
        Set<String> existing = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) existing.add(c.getString(c.getColumnIndexOrThrow("name")));
        }
        for (Map.Entry<String, Field> e : columns.entrySet()) {
            if (!existing.contains(e.getKey())) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + e.getKey() + ' ' + sqlType(e.getValue().getType()));
            }
        }
        createdTables.add(table);
        return table;
    }

    private static boolean saveModel(Object model) {
        String table = tableFor(model.getClass());
        ContentValues values = new ContentValues();
        Field idField = null;
        try {
            for (Map.Entry<String, Field> e : columns(model.getClass()).entrySet()) {
                Field f = e.getValue();
                Object value = f.get(model);
                if (e.getKey().equals("id")) {
                    idField = f;
                    // A null or non-positive id is left out so SQLite assigns the next key; a
                    // positive id is written and, with CONFLICT_REPLACE, replaces any row that
                    // already has it.
                    if (value == null || ((Number) value).longValue() <= 0) continue;
                }
                putValue(values, e.getKey(), value);
            }
            long rowId = LiteDao.getDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            // insertWithOnConflict returns -1 when the row could not be written.
            if (rowId == -1) return false;
            // The new row id is written back only when SQLite chose the key; an id the caller gave
            // already matches the row.
            if (idField != null && !values.containsKey("id")) {
                setNumber(model, idField, rowId);
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void putValue(ContentValues values, String column, Object value) {
        // Booleans become 1 or 0, floats widen to double and every other number to long, matching
        // the column types from sqlType.
        if (value == null) values.putNull(column);
        else if (value instanceof String || value instanceof Character) values.put(column, value.toString());
        else if (value instanceof Boolean) values.put(column, (Boolean) value ? 1 : 0);
        else if (value instanceof Float || value instanceof Double) values.put(column, ((Number) value).doubleValue());
        else values.put(column, ((Number) value).longValue());
    }

    private static void setNumber(Object model, Field f, long value) throws IllegalAccessException {
        Class<?> t = f.getType();
        // Only int, long and short id fields receive the value, and the cast narrows the long row
        // id for the smaller types.
        if (t == int.class || t == Integer.class) f.set(model, (int) value);
        else if (t == long.class || t == Long.class) f.set(model, value);
        else if (t == short.class || t == Short.class) f.set(model, (short) value);
    }

    private static <T> List<T> query(Class<T> modelClass, String[] conditions, String order) {
        String table = tableFor(modelClass);
        Map<String, Field> columns = columns(modelClass);
        List<T> result = new ArrayList<>();
        try (Cursor c = LiteDao.getDatabase().query(table, null, selection(conditions), selectionArgs(conditions), null, null, order)) {
            while (c.moveToNext()) {
                // Each row needs an accessible no-argument constructor; without one, the
                // reflective failure is rethrown as IllegalStateException.
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Map.Entry<String, Field> e : columns.entrySet()) {
                    int index = c.getColumnIndex(e.getKey());
                    // Columns missing from the table or holding NULL leave the field at whatever
                    // the constructor set.
                    if (index < 0 || c.isNull(index)) continue;
                    readValue(model, e.getValue(), c, index);
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private static void readValue(Object model, Field f, Cursor c, int index) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (t == String.class) f.set(model, c.getString(index));
        else if (t == char.class || t == Character.class) {
            String s = c.getString(index);
            // An empty string leaves the char field unset, since there is no first character to
            // take.
            if (!s.isEmpty()) f.set(model, s.charAt(0));
        } else if (t == boolean.class || t == Boolean.class) f.set(model, c.getLong(index) != 0);
        else if (t == float.class || t == Float.class) f.set(model, c.getFloat(index));
        else if (t == double.class || t == Double.class) f.set(model, c.getDouble(index));
        else if (t == int.class || t == Integer.class) f.set(model, c.getInt(index));
        else if (t == long.class || t == Long.class) f.set(model, c.getLong(index));
        else if (t == short.class || t == Short.class) f.set(model, c.getShort(index));
        else if (t == byte.class || t == Byte.class) f.set(model, (byte) c.getInt(index));
    }
}
