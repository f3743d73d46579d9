// Stand-in for io.realm.RealmResults (Realm Java 5.x): the objects a RealmQuery found, as a list.
package io.realm;

import java.util.ArrayList;

public class RealmResults<E extends RealmModel> extends ArrayList<E> {

    /** Deletes every object of these results from the store and empties the results. */
    public boolean deleteAllFromRealm() {
        boolean deleted = !isEmpty();
        for (E object : this) {
            Realm.remove(object);
        }
        clear();
        return deleted;
    }
}
