// Stand-in for io.realm.internal.OsObjectSchemaInfo (Realm Java 5.x): a model class's name and persisted properties.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class OsObjectSchemaInfo {
    private final String className;
    private final List<String> propertyNames;

    private OsObjectSchemaInfo(String className, List<String> propertyNames) {
        this.className = className;
        this.propertyNames = propertyNames;
    }

    public String getClassName() {
        return className;
    }

    /** The column index of the property, -1 when the class has none of that name. */
    long getPropertyIndex(String name) {
        return propertyNames.indexOf(name);
    }

    public static class Builder {
        private final String className;
        private final List<String> propertyNames;

        public Builder(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.className = className;
            this.propertyNames = new ArrayList<>(persistedPropertyCapacity);
        }

        /** Columns follow the order of these calls. The stand-in's cells hold any type. */
        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            propertyNames.add(name);
            return this;
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo(className, propertyNames);
        }
    }
}
