// Stand-in for io.realm.Case (Realm Java 5.x): case rule of a string condition in RealmQuery.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
