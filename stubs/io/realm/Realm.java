// Stand-in for io.realm.Realm (Realm Java 5.x, whose native store can't run here): an in-memory object store shared by every thread for the process's life.
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.internal.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stores the model objects themselves, per model class; queries read their fields by name. One
 * write transaction runs at a time (other threads wait in beginTransaction). Nothing is rolled back:
 * a change is visible as soon as it is made.
 */
public class Realm extends BaseRealm {
    private static final Map<Class<?>, List<RealmModel>> objects = new HashMap<>();
    private static final Map<Class<?>, Table> tables = new HashMap<>();
    private static final ReentrantLock writeLock = new ReentrantLock();

    public interface Transaction {
        void execute(Realm realm);
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public void beginTransaction() {
        checkIfValid();
        writeLock.lock();
    }

    public void commitTransaction() {
        writeLock.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        return createObjectInternal(clazz, true, Collections.<String>emptyList());
    }

    /** Throws when an object of the class already has this primary key. */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return createObjectInternal(clazz, primaryKeyValue, true, Collections.<String>emptyList());
    }

    /**
     * acceptDefaultValue and excludeFields steer a generated proxy's construction; the stand-in
     * stores a plain object of the class, so they change nothing here.
     */
    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        Field key = primaryKeyField(clazz);
        if (key == null) {
            throw new RealmException(clazz.getSimpleName() + " has no primary key defined.");
        }
        E object = newObject(clazz);
        try {
            key.set(object, primaryKeyValue);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.toString());
        }
        return store(object);
    }

    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        return store(newObject(clazz));
    }

    /** An object the store already holds comes back as it is. */
    public <E extends RealmModel> E copyToRealm(E object) {
        return isStored(object) ? object : store(object);
    }

    /** A stored object with the same primary key takes over the given object's field values. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        if (isStored(object)) {
            return object;
        }
        Field key = primaryKeyField(object.getClass());
        @SuppressWarnings("unchecked")
        E existing = key == null ? null : (E) find(object.getClass(), key.getName(), fieldValue(object, key.getName()));
        if (existing == null) {
            return store(object);
        }
        for (Field field : fields(object.getClass())) {
            try {
                field.set(existing, field.get(object));
            } catch (IllegalAccessException e) {
                throw new RealmException(e.toString());
            }
        }
        return existing;
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(clazz);
    }

    /** A table for the generated proxies, one column per model field. */
    public Table getTable(Class<? extends RealmModel> clazz) {
        synchronized (tables) {
            Table table = tables.get(clazz);
            if (table == null) {
                table = new Table(clazz.getSimpleName(), fields(clazz).size());
                tables.put(clazz, table);
            }
            return table;
        }
    }

    /** A snapshot of the stored objects of the class. */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> List<E> objectsOf(Class<E> clazz) {
        synchronized (objects) {
            List<RealmModel> list = objects.get(clazz);
            return list == null ? new ArrayList<E>() : new ArrayList<>((List<E>) list);
        }
    }

    static void remove(RealmModel object) {
        synchronized (objects) {
            List<RealmModel> list = objects.get(object.getClass());
            if (list != null) {
                list.removeIf(stored -> stored == object);
            }
        }
    }

    static Object fieldValue(Object object, String fieldName) {
        for (Field field : fields(object.getClass())) {
            if (field.getName().equals(fieldName)) {
                try {
                    return field.get(object);
                } catch (IllegalAccessException e) {
                    throw new RealmException(e.toString());
                }
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "'.");
    }

    /** The persisted fields of a model class: every instance field below RealmObject. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Field primaryKeyField(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    private static RealmModel find(Class<?> clazz, String fieldName, Object value) {
        for (RealmModel stored : objectsOf(clazz.asSubclass(RealmModel.class))) {
            if (Objects.equals(fieldValue(stored, fieldName), value)) {
                return stored;
            }
        }
        return null;
    }

    private static boolean isStored(RealmModel object) {
        for (RealmModel stored : objectsOf(object.getClass())) {
            if (stored == object) {
                return true;
            }
        }
        return false;
    }

    private <E extends RealmModel> E store(E object) {
        checkIfValid();
        Field key = primaryKeyField(object.getClass());
        synchronized (objects) {
            if (key != null && find(object.getClass(), key.getName(), fieldValue(object, key.getName())) != null) {
                throw new RealmException("Primary key value already exists: " + fieldValue(object, key.getName()));
            }
            objects.computeIfAbsent(object.getClass(), c -> new ArrayList<>()).add(object);
        }
        return object;
    }

    private static <E> E newObject(Class<E> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an object of " + clazz.getName() + ": " + e);
        }
    }
}
