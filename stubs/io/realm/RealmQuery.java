// Stand-in for io.realm.RealmQuery (Realm Java 5.x): conditions on field values, all of which must hold.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {
    private final Class<E> clazz;
    private final List<Predicate<E>> conditions = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, fieldValue -> Objects.equals(fieldValue, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, fieldValue -> Objects.equals(fieldValue, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return where(fieldName, fieldValue -> !Objects.equals(fieldValue, value));
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return beginsWith(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        return where(fieldName, fieldValue -> fieldValue instanceof String && (casing == Case.INSENSITIVE
                ? ((String) fieldValue).toLowerCase(Locale.ROOT).startsWith(value.toLowerCase(Locale.ROOT))
                : ((String) fieldValue).startsWith(value)));
    }

    /** The matching objects in the order they were stored. */
    public RealmResults<E> findAll() {
        // These results are a copy taken now and never change afterwards, unlike Realm, whose
        // findAll results are live and follow later writes.
        RealmResults<E> results = new RealmResults<>();
        for (E object : Realm.objectsOf(clazz)) {
            if (conditions.stream().allMatch(condition -> condition.test(object))) {
                results.add(object);
            }
        }
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        // An unknown field name throws IllegalArgumentException here only when findAll tests a
        // stored object, and never when none is stored; Realm rejects such a field as soon as the
        // condition is added.
        conditions.add(object -> test.test(Realm.fieldValue(object, fieldName)));
        return this;
    }
}
