/*
 * Stand-in for LitePal's model base class (see org.litepal.LitePal): save() inserts the model's
 * fields as a new row and writes the new row id into its id field; update(id) writes the fields that
 * do not hold their default value (null, 0, false) into the row with that id.
 */
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class LitePalSupport {
    private long baseObjId;

    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            for (Field f : LitePal.fields(getClass())) {
                LitePal.put(values, f, this, false);
            }
            long id = LitePal.getDatabase().insert(LitePal.table(getClass()), null, values);
            if (id == -1) {
                return false;
            }
            assignBaseObjId(id);
            for (Class<?> c = getClass(); c != LitePalSupport.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (!LitePal.isId(f) || Modifier.isStatic(f.getModifiers())) continue;
                    f.setAccessible(true);
                    if (f.getType() == long.class || f.getType() == Long.class) f.set(this, id);
                    else if (f.getType() == int.class || f.getType() == Integer.class) f.set(this, (int) id);
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public int update(long id) {
        try {
            ContentValues values = new ContentValues();
            for (Field f : LitePal.fields(getClass())) {
                LitePal.put(values, f, this, true);
            }
            if (values.size() == 0) {
                return 0;
            }
            return LitePal.getDatabase().update(LitePal.table(getClass()), values, "id = ?", new String[]{String.valueOf(id)});
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public long getBaseObjId() {
        return baseObjId;
    }

    public void assignBaseObjId(long baseObjId) {
        this.baseObjId = baseObjId;
    }
}
