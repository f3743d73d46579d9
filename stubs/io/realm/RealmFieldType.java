// Stand-in for io.realm.RealmFieldType (Realm Java 5.x): the column types the generated proxies declare.
package io.realm;

public enum RealmFieldType {
    STRING,
    DOUBLE,
    BOOLEAN,
    INTEGER
}
