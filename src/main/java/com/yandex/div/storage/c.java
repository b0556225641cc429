/*
 * Migration with two behaviors chosen by the field a, which only the constructors set. The
 * no-argument constructor selects the step whose SQL creates the raw_json table if it is absent.
 * The DivStorageImpl constructor selects the step that drops all tables through a
 * StorageStatementExecutor and then passes the database to DivStorageImpl.c; it does not keep its
 * argument.
 */
package com.yandex.div.storage;

import android.database.SQLException;

import com.yandex.div.storage.database.DatabaseOpenHelper;
import com.yandex.div.storage.database.Migration;
import com.yandex.div.storage.database.StorageStatementExecutor;
import com.yandex.div.storage.database.StorageStatements$dropAllTables$1;

public final class c implements Migration {
    public final int a;

    public c() {
        this.a = 1;
    }

    public c(DivStorageImpl impl) {
        this.a = 0;
    }

    @Override
    public final void a(DatabaseOpenHelper.Database db) {
        switch (this.a) {
            case 0:
                DivStorageImpl.Companion companion = DivStorageImpl.f;
                StorageStatementExecutor storageStatementExecutor = new StorageStatementExecutor(new DivStorageImpl$dropTables$1(db));
                storageStatementExecutor.b(new StorageStatements$dropAllTables$1());
                DivStorageImpl.c(db);
                return;
            default:
                DivStorageImpl.Companion companion2 = DivStorageImpl.f;
                try {
                    db.t("\n    CREATE TABLE IF NOT EXISTS raw_json(\n    raw_json_id TEXT NOT NULL PRIMARY KEY,\n    raw_json_data BLOB NULLABLE)");
                    return;
                } catch (SQLException e) {
                    // Keeps the original exception as the cause and adds the table name, so the
                    // failing step is visible.
                    throw new SQLException("Create \"raw_json\" table", e);
                }
        }
    }
}
