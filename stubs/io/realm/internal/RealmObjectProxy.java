// Stand-in for io.realm.internal.RealmObjectProxy (Realm Java 5.x): implemented by the generated model proxies.
package io.realm.internal;

import io.realm.ProxyState;

public interface RealmObjectProxy {
    /** Binds the proxy to what BaseRealm.objectContext holds on this thread. */
    void injectObjectContext();

    ProxyState<?> getProxyState();
}
