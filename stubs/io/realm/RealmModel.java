// Stand-in for io.realm.RealmModel (Realm Java 5.x): marks a class whose objects the Realm stand-in stores.
package io.realm;

public interface RealmModel {
}
