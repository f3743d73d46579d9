// Stand-in for io.realm.exceptions.RealmException (Realm Java 5.x).
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
