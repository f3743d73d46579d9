// Stand-in for io.realm.RealmObject (Realm Java 5.x): base class of the stored models.
package io.realm;

import io.realm.internal.RealmObjectProxy;

public abstract class RealmObject implements RealmModel {

    public final void deleteFromRealm() {
        Realm.remove(this);
    }

    /** A plain model object is valid; a generated proxy is valid while it is bound to a row. */
    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObjectProxy) {
            return ((RealmObjectProxy) object).getProxyState().getRow() != null;
        }
        return true;
    }
}
