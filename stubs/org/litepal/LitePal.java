/*
 * Stand-in for LitePal (org.litepal, not served on Maven Central): only the members this app calls,
 * written from its callers. Models are stored through Android's SQLite in the database that
 * assets/litepal.xml names (dbname, mapping list); one table per model class, one column per field,
 * plus an "id" integer primary key. Conditions are a where clause with '?' placeholders followed by
 * its arguments, as the callers pass them.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> tables = new HashSet<>();

    public static synchronized void initialize(Context ctx) {
        context = ctx;
        database = null;
        tables.clear();
    }

    /** Opens (or creates) the database named in assets/litepal.xml and its mapped tables. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (database != null && database.isOpen()) {
            return database;
        }
        tables.clear();
        String name = "litepal";
        List<String> mappings = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                if ("dbname".equals(parser.getName())) name = parser.getAttributeValue(null, "value");
                if ("mapping".equals(parser.getName())) mappings.add(parser.getAttributeValue(null, "class"));
            }
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml can not be read", e);
        }
        database = context.openOrCreateDatabase(name.endsWith(".db") ? name : name + ".db", Context.MODE_PRIVATE, null);
        for (String mapping : mappings) {
            try {
                table(Class.forName(mapping));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("litepal.xml maps a missing class " + mapping, e);
            }
        }
        return database;
    }

    /** The table name of a model class; the table is created on first use. */
    public static synchronized String table(Class<?> modelClass) {
        SQLiteDatabase db = getDatabase();
        if (tables.add(modelClass)) {
            // Tables are only created, never altered: LitePal reads the version in litepal.xml and
            // upgrades the schema, while here a field added to a model whose table already exists
            // gets no column.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + modelClass.getSimpleName()
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(modelClass)) {
                Class<?> t = f.getType();
                sql.append(", ").append(f.getName()).append(t == String.class ? " TEXT"
                        : (t == float.class || t == Float.class || t == double.class || t == Double.class) ? " REAL" : " INTEGER");
            }
            db.execSQL(sql.append(")").toString());
        }
        return modelClass.getSimpleName();
    }

    /** The stored fields of a model: non-static, non-transient fields of the supported types, less the id. */
    public static List<Field> fields(Class<?> modelClass) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Date fields and fields of other model types, or lists of them, are skipped here,
                // so they are neither stored nor read; LitePal stores Date values and maps model
                // fields to associations.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || isId(f) || !supported(f.getType())) continue;
                f.setAccessible(true);
                result.add(f);
            }
        }
        return result;
    }

    public static boolean isId(Field f) {
        return f.getName().equalsIgnoreCase("id") || f.getName().equalsIgnoreCase("_id");
    }

    private static boolean supported(Class<?> t) {
        return t.isPrimitive() && t != char.class && t != byte.class || t == String.class || t == Integer.class
                || t == Long.class || t == Short.class || t == Boolean.class || t == Float.class || t == Double.class;
    }

    /** Puts a field's value into values; skipDefaults leaves out null, 0 and false (as update does). */
    public static void put(ContentValues values, Field f, Object model, boolean skipDefaults) throws IllegalAccessException {
        Object v = f.get(model);
        if (v instanceof Boolean) v = ((Boolean) v) ? 1 : 0;
        if (skipDefaults && (v == null || v instanceof Number && ((Number) v).doubleValue() == 0)) return;
        if (v == null) values.putNull(f.getName());
        else if (v instanceof String) values.put(f.getName(), (String) v);
        else if (v instanceof Float || v instanceof Double) values.put(f.getName(), ((Number) v).doubleValue());
        else values.put(f.getName(), ((Number) v).longValue());
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int delete(Class<?> modelClass, long id) {
        return getDatabase().delete(table(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String table = table(modelClass);
        if (conditions == null || conditions.length == 0) {
            return getDatabase().delete(table, null, null);
        }
        return getDatabase().delete(table, conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    /** Reads the rows of a query into new model objects. */
    static <T> List<T> read(Class<T> modelClass, String[] conditions, String order, String limit) {
        String table = table(modelClass);
        String selection = conditions == null || conditions.length == 0 ? null : conditions[0];
        String[] args = selection == null ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = getDatabase().query(table, null, selection, args, null, null, order, limit)) {
            while (cursor.moveToNext()) {
                T model = newModel(modelClass);
                for (Class<?> c = modelClass; c != null && c != Object.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        if (isId(f) && !Modifier.isStatic(f.getModifiers())) {
                            f.setAccessible(true);
                            setValue(f, model, cursor, cursor.getColumnIndex("id"));
                        }
                    }
                }
                for (Field f : fields(modelClass)) {
                    setValue(f, model, cursor, cursor.getColumnIndex(f.getName()));
                }
                if (model instanceof LitePalSupport) {
                    ((LitePalSupport) model).assignBaseObjId(cursor.getLong(cursor.getColumnIndex("id")));
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private static void setValue(Field f, Object model, Cursor cursor, int i) throws IllegalAccessException {
        if (i < 0 || cursor.isNull(i)) return;
        Class<?> t = f.getType();
        if (t == String.class) f.set(model, cursor.getString(i));
        else if (t == boolean.class || t == Boolean.class) f.set(model, cursor.getInt(i) != 0);
        else if (t == int.class || t == Integer.class) f.set(model, cursor.getInt(i));
        else if (t == long.class || t == Long.class) f.set(model, cursor.getLong(i));
        else if (t == short.class || t == Short.class) f.set(model, cursor.getShort(i));
        else if (t == float.class || t == Float.class) f.set(model, cursor.getFloat(i));
        else if (t == double.class || t == Double.class) f.set(model, cursor.getDouble(i));
    }

    /** Models may lack a no-argument constructor: the shortest one is called with default values. */
    private static <T> T newModel(Class<T> modelClass) throws ReflectiveOperationException {
        Constructor<?> best = null;
        for (Constructor<?> c : modelClass.getDeclaredConstructors()) {
            if (best == null || c.getParameterCount() < best.getParameterCount()) best = c;
        }
        Class<?>[] types = best.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            args[i] = !t.isPrimitive() ? null : t == boolean.class ? Boolean.FALSE : t == char.class ? (Object) '\0'
                    : t == long.class ? (Object) 0L : t == float.class ? (Object) 0f : t == double.class ? (Object) 0d
                    : t == short.class ? (Object) (short) 0 : t == byte.class ? (Object) (byte) 0 : (Object) 0;
        }
        best.setAccessible(true);
        return modelClass.cast(best.newInstance(args));
    }
}
