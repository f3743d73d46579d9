// Stand-in for io.realm.RealmSchema (Realm Java 5.x): column indexes of each model class's table.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealmSchema {
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<>();

    public synchronized ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo info = columnInfos.get(clazz);
        if (info == null) {
            info = new FieldColumnInfo(clazz);
            columnInfos.put(clazz, info);
        }
        return info;
    }

    /** Forgets the cached indexes; the next lookup reads the model classes again. */
    public synchronized void refresh() {
        columnInfos.clear();
    }

    /** One column per persisted field, in the order of Realm.getTable's columns. */
    private static final class FieldColumnInfo extends ColumnInfo {
        FieldColumnInfo(Class<?> clazz) {
            super(Realm.fields(clazz).size());
            List<Field> fields = Realm.fields(clazz);
            OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(clazz.getSimpleName(), fields.size(), 0);
            for (Field field : fields) {
                Class<?> type = field.getType();
                // Any field type other than String, double and boolean is declared INTEGER here,
                // float, Date and linked objects included; Realm gives each of those its own
                // column type.
                builder.addPersistedProperty(field.getName(), type == String.class ? RealmFieldType.STRING
                        : type == double.class ? RealmFieldType.DOUBLE
                        : type == boolean.class ? RealmFieldType.BOOLEAN : RealmFieldType.INTEGER, false, false, false);
            }
            OsObjectSchemaInfo schemaInfo = builder.build();
            for (Field field : fields) {
                addColumnDetails(field.getName(), field.getName(), schemaInfo);
            }
        }

        @Override
        protected void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
            ((FieldColumnInfo) dst).indices.putAll(((FieldColumnInfo) src).indices);
        }
    }
}
