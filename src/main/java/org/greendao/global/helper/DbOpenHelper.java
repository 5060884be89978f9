package org.greendao.global.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import org.greendao.global.dao.DaoMaster;

/**
 * Open helper of global.db; it keeps the tables on an upgrade (schema version 1 has none).
 */
public class DbOpenHelper extends DaoMaster.OpenHelper {

    public DbOpenHelper(Context context, String name, CursorFactory factory) {
        super(context, name, factory);
    }
}
