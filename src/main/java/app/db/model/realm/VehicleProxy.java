/*
 * Binds the Vehicle model to a Realm table: each instance reads and writes one row through
 * ProxyState, finding columns by the indexes held in VehicleColumnInfo. Static methods declare the
 * expected 14-column schema keyed on nopol and move plain Vehicle objects into a Realm.
 * copyOrUpdate reuses a row with the same nopol when update is true, and insert writes columns
 * with native table calls. Setters write straight to the table while the proxy is under
 * construction and check that the Realm is valid afterwards. Equality and hashing follow Realm
 * path, table name and row index, not field values.
 */
package app.db.model.realm;

import com.dalleza.promotor.db.models.Vehicle;

import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

public class VehicleProxy extends Vehicle
        implements RealmObjectProxy, VehicleRealmAccessor {

    /**
     * Built once at class load by createExpectedObjectSchemaInfo; getExpectedObjectSchemaInfo
     * hands out this same instance on every call.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for this object's table; injectObjectContext sets them, and every getter and
     * setter reads them.
     */
    public VehicleColumnInfo columnInfo;
    /**
     * Ties this object to its Realm and row; injectObjectContext sets it, and every accessor,
     * toString, hashCode and equals dereference it, so it must be set before any of them runs.
     */
    public ProxyState<Vehicle> proxyState;

    /**
     * Maps each Vehicle field name to its column index in the opened table, so accessors use a
     * stored number instead of looking up names on each call.
     */
    public static final class VehicleColumnInfo extends ColumnInfo {

        public long nopolIndex;
        public long modelIndex;
        public long companyIndex;
        public long sisaHutangIndex;
        public long cabangIndex;
        public long namaPenghutangIndex;
        public long yearIndex;
        public long nomorRangkaIndex;
        public long nomorMesinIndex;
        public long warnaIndex;
        public long addedOnIndex;
        public long updatedOnIndex;
        public long addedByUserIndex;
        public long deletionStatusIndex;

        public VehicleColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed here equals the 14 addColumnDetails calls below; adding a column
            // means raising both.
            super(14);
            // Each index below is resolved by field name against the Vehicle schema of the opened
            // Realm, not by the order of these lines.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Vehicle");
            this.nopolIndex = addColumnDetails("nopol", "nopol", objectSchemaInfo);
            this.modelIndex = addColumnDetails("model", "model", objectSchemaInfo);
            this.companyIndex = addColumnDetails("company", "company", objectSchemaInfo);
            this.sisaHutangIndex = addColumnDetails("sisaHutang", "sisaHutang", objectSchemaInfo);
            this.cabangIndex = addColumnDetails("cabang", "cabang", objectSchemaInfo);
            this.namaPenghutangIndex = addColumnDetails("namaPenghutang", "namaPenghutang", objectSchemaInfo);
            this.yearIndex = addColumnDetails("year", "year", objectSchemaInfo);
            this.nomorRangkaIndex = addColumnDetails("nomorRangka", "nomorRangka", objectSchemaInfo);
            this.nomorMesinIndex = addColumnDetails("nomorMesin", "nomorMesin", objectSchemaInfo);
            this.warnaIndex = addColumnDetails("warna", "warna", objectSchemaInfo);
            this.addedOnIndex = addColumnDetails("addedOn", "addedOn", objectSchemaInfo);
            this.updatedOnIndex = addColumnDetails("updatedOn", "updatedOn", objectSchemaInfo);
            this.addedByUserIndex = addColumnDetails("addedByUser", "addedByUser", objectSchemaInfo);
            this.deletionStatusIndex = addColumnDetails("deletionStatus", "deletionStatus", objectSchemaInfo);
        }

        @Override
        public final void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
            final VehicleColumnInfo srcInfo = (VehicleColumnInfo) src;
            final VehicleColumnInfo dstInfo = (VehicleColumnInfo) dst;
            dstInfo.nopolIndex = srcInfo.nopolIndex;
            dstInfo.modelIndex = srcInfo.modelIndex;
            dstInfo.companyIndex = srcInfo.companyIndex;
            dstInfo.sisaHutangIndex = srcInfo.sisaHutangIndex;
            dstInfo.cabangIndex = srcInfo.cabangIndex;
            dstInfo.namaPenghutangIndex = srcInfo.namaPenghutangIndex;
            dstInfo.yearIndex = srcInfo.yearIndex;
            dstInfo.nomorRangkaIndex = srcInfo.nomorRangkaIndex;
            dstInfo.nomorMesinIndex = srcInfo.nomorMesinIndex;
            dstInfo.warnaIndex = srcInfo.warnaIndex;
            dstInfo.addedOnIndex = srcInfo.addedOnIndex;
            dstInfo.updatedOnIndex = srcInfo.updatedOnIndex;
            dstInfo.addedByUserIndex = srcInfo.addedByUserIndex;
            dstInfo.deletionStatusIndex = srcInfo.deletionStatusIndex;
        }
    }

    public VehicleProxy() {
        // proxyState has no initializer, so it must already be set when this runs; copyOrUpdate
        // fills BaseRealm.objectContext before calling this constructor. Marking construction
        // finished moves the setters from the default-value path to the validated path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void injectObjectContext() {
        // Makes the method run only once per object: a second call keeps the first row and Realm.
        if (this.proxyState != null) {
            return;
        }
        // Reads the thread-local context, which the caller must have filled with context.set
        // beforehand; copyOrUpdate does this and clears it in a finally block.
        final BaseRealm.RealmContext context = BaseRealm.objectContext.get();
        this.columnInfo = (VehicleColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Vehicle>(this);
        proxyState.setRealm(context.getRealm());
        proxyState.setRow(context.getRow());
        // The default-value flag decides whether setters called while under construction write
        // anything at all.
        proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
        proxyState.setExcludeFields(context.getExcludeFields());
    }

    @Override
    public String realmGet$nopol() {
        // Each getter first checks that the owning Realm is still valid, then reads the column
        // straight from the row, so values are never held on the object and always reflect the
        // current row.
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.nopolIndex);
    }

    @Override
    public void realmSet$nopol(String value) {
        // The primary key is assigned when the object is created and cannot be changed afterwards.
        if (!proxyState.isUnderConstruction()) {
            // During construction the call does nothing, because the key was already given when
            // the row was created; afterwards the validity check runs before the exception is
            // thrown.
            proxyState.getRealm().checkIfValid();
            throw new RealmException("Primary key field 'nopol' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$model() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.modelIndex);
    }

    @Override
    public void realmSet$model(String value) {
        // While under construction, the value is written only when acceptDefaultValue is true,
        // through the table with true as the final argument; otherwise the call is a no-op. After
        // construction it checks validity and then writes through the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            // model is nullable in the schema, so null is stored as a real null rather than an
            // empty string.
            if (value == null) {
                row.getTable().setNull(columnInfo.modelIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.modelIndex, row.getIndex(), value, true);
            }
        } else {
            // Validating before the write means nothing is written when the Realm is no longer
            // valid.
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.modelIndex);
            } else {
                proxyState.getRow().setString(columnInfo.modelIndex, value);
            }
        }
    }

    @Override
    public String realmGet$company() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.companyIndex);
    }

    @Override
    public void realmSet$company(String value) {
        // Follows the same construction and null rules as realmSet$model, on the company column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.companyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.companyIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.companyIndex);
            } else {
                proxyState.getRow().setString(columnInfo.companyIndex, value);
            }
        }
    }

    @Override
    public double realmGet$sisaHutang() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getDouble(columnInfo.sisaHutangIndex);
    }

    @Override
    public void realmSet$sisaHutang(double value) {
        // A primitive double cannot be null, so there is no null branch; sisaHutang is declared
        // required in createExpectedObjectSchemaInfo.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setDouble(columnInfo.sisaHutangIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            // Writes the double as given; no range or rounding is applied, so 1500.75 is stored as
            // 1500.75.
            proxyState.getRow().setDouble(columnInfo.sisaHutangIndex, value);
        }
    }

    @Override
    public String realmGet$cabang() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.cabangIndex);
    }

    @Override
    public void realmSet$cabang(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.cabangIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cabangIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.cabangIndex);
            } else {
                proxyState.getRow().setString(columnInfo.cabangIndex, value);
            }
        }
    }

    @Override
    public String realmGet$namaPenghutang() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.namaPenghutangIndex);
    }

    @Override
    public void realmSet$namaPenghutang(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.namaPenghutangIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.namaPenghutangIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.namaPenghutangIndex);
            } else {
                proxyState.getRow().setString(columnInfo.namaPenghutangIndex, value);
            }
        }
    }

    @Override
    public String realmGet$year() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.yearIndex);
    }

    @Override
    public void realmSet$year(String value) {
        // year is a STRING column, so a value such as "2015" is stored as text; the code checks no
        // format or numeric range.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.yearIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.yearIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.yearIndex);
            } else {
                proxyState.getRow().setString(columnInfo.yearIndex, value);
            }
        }
    }

    @Override
    public String realmGet$nomorRangka() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.nomorRangkaIndex);
    }

    @Override
    public void realmSet$nomorRangka(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.nomorRangkaIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nomorRangkaIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.nomorRangkaIndex);
            } else {
                proxyState.getRow().setString(columnInfo.nomorRangkaIndex, value);
            }
        }
    }

    @Override
    public String realmGet$nomorMesin() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.nomorMesinIndex);
    }

    @Override
    public void realmSet$nomorMesin(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.nomorMesinIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nomorMesinIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.nomorMesinIndex);
            } else {
                proxyState.getRow().setString(columnInfo.nomorMesinIndex, value);
            }
        }
    }

    @Override
    public String realmGet$warna() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.warnaIndex);
    }

    @Override
    public void realmSet$warna(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.warnaIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.warnaIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.warnaIndex);
            } else {
                proxyState.getRow().setString(columnInfo.warnaIndex, value);
            }
        }
    }

    @Override
    public String realmGet$addedOn() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.addedOnIndex);
    }

    @Override
    public void realmSet$addedOn(String value) {
        // addedOn is a plain string column; the code applies no date parsing or format check
        // before storing it.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.addedOnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.addedOnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.addedOnIndex);
            } else {
                proxyState.getRow().setString(columnInfo.addedOnIndex, value);
            }
        }
    }

    @Override
    public String realmGet$updatedOn() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.updatedOnIndex);
    }

    @Override
    public void realmSet$updatedOn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedOnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.updatedOnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.updatedOnIndex);
            } else {
                proxyState.getRow().setString(columnInfo.updatedOnIndex, value);
            }
        }
    }

    @Override
    public boolean realmGet$addedByUser() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.addedByUserIndex);
    }

    @Override
    public void realmSet$addedByUser(boolean value) {
        // A boolean cannot be null, so only the construction check and the write remain;
        // addedByUser is declared required.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.addedByUserIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.addedByUserIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$deletionStatus() {
        proxyState.getRealm().checkIfValid();
        // The column is read as a 64-bit long and the cast keeps only the low 32 bits, so a stored
        // 4294967297 reads back as 1.
        return (int) proxyState.getRow().getLong(columnInfo.deletionStatusIndex);
    }

    @Override
    public void realmSet$deletionStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            // The int widens to long without loss, so -1 is stored as -1L and reads back as -1.
            row.getTable().setLong(columnInfo.deletionStatusIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.deletionStatusIndex, value);
        }
    }

    /**
     * Declares 14 persisted and 0 computed properties for the Vehicle table. The three flags after
     * each type are primary key, indexed and required.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Vehicle", 14, 0);
        // nopol is primary key and indexed but not required, which is why the lookups below handle
        // a null key with findFirstNull.
        builder.addPersistedProperty("nopol", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("model", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("company", RealmFieldType.STRING, false, false, false);
        // The three primitive fields, sisaHutang, addedByUser and deletionStatus, are the only
        // required ones; every other string column accepts null.
        builder.addPersistedProperty("sisaHutang", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("cabang", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("namaPenghutang", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("year", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("nomorRangka", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("nomorMesin", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("warna", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("addedOn", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("updatedOn", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("addedByUser", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("deletionStatus", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static VehicleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VehicleColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static Vehicle copyOrUpdate(Realm realm, Vehicle object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.getProxyState().getRealm() != null) {
                BaseRealm baseRealm = proxy.getProxyState().getRealm();
                // The thread check comes before the path check, so a proxy from another thread
                // throws even when it belongs to the same Realm file.
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An equal path means the object already lives in this Realm, so it is returned
                // without copying or touching the cache.
                if (baseRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmContext context = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Vehicle) cachedRealmObject;
        }

        Vehicle realmObject = null;
        boolean canUpdate = false;
        // With update false no lookup is done, canUpdate stays false, and copy is called directly.
        if (update) {
            // Look for an existing row with the same primary key.
            Table table = realm.getTable(Vehicle.class);
            // The primary key index comes from the schema of this realm, which can differ from the
            // proxy's own columnInfo when the object came from elsewhere.
            long pkColumnIndex = ((VehicleColumnInfo) realm.getSchema().getColumnInfo(Vehicle.class)).nopolIndex;
            long rowIndex;
            String primaryKeyValue = object.realmGet$nopol();
            // A null key is searched with findFirstNull because nopol is nullable; both searches
            // return -1 when no row matches.
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context must be filled before new VehicleProxy() reads it through
                    // injectObjectContext, and the finally block clears it so a failure does not
                    // leave it set for the next proxy. Passing false for acceptDefaultValue makes
                    // setters called during construction write nothing.
                    context.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Vehicle.class), false, Collections.<String> emptyList());
                    realmObject = new VehicleProxy();
                    // Cached before update runs, so a repeated reference to the same source
                    // resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.clear();
                }
                canUpdate = update;
            }
        }

        if (canUpdate) {
            // Overwrites the found row's fields in place; nopol already matches because the row
            // was found by it.
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row keyed by newObject's nopol, caches it, then copies the other 13 fields through
     * the proxy setters. nopol is not set again here because realmSet$nopol rejects changes once
     * construction has finished.
     */
    public static Vehicle copy(Realm realm, Vehicle newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Vehicle) cachedRealmObject;
        }

        // Creating the row with the key is how nopol gets its value, since the proxy offers no
        // later way to write it.
        Vehicle realmObject = realm.createObjectInternal(Vehicle.class, newObject.realmGet$nopol(), false, Collections.<String>emptyList());
        // Caching before the field copies means any later lookup of newObject in the same cache
        // returns this row instead of creating a second one.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        realmObject.realmSet$model(newObject.realmGet$model());
        realmObject.realmSet$company(newObject.realmGet$company());
        realmObject.realmSet$sisaHutang(newObject.realmGet$sisaHutang());
        realmObject.realmSet$cabang(newObject.realmGet$cabang());
        realmObject.realmSet$namaPenghutang(newObject.realmGet$namaPenghutang());
        realmObject.realmSet$year(newObject.realmGet$year());
        realmObject.realmSet$nomorRangka(newObject.realmGet$nomorRangka());
        realmObject.realmSet$nomorMesin(newObject.realmGet$nomorMesin());
        realmObject.realmSet$warna(newObject.realmGet$warna());
        realmObject.realmSet$addedOn(newObject.realmGet$addedOn());
        realmObject.realmSet$updatedOn(newObject.realmGet$updatedOn());
        realmObject.realmSet$addedByUser(newObject.realmGet$addedByUser());
        realmObject.realmSet$deletionStatus(newObject.realmGet$deletionStatus());
        return realmObject;
    }

    /**
     * Writes object into realm without building a proxy and returns its row index. An object
     * already managed by this Realm returns its current row. Otherwise the row with the same nopol
     * is reused, or created with that key, and all other columns are overwritten, so insert
     * behaves as an upsert on nopol.
     */
    public static long insert(Realm realm, Vehicle object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).getProxyState().getRealm() != null && ((RealmObjectProxy)object).getProxyState().getRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).getProxyState().getRow().getIndex();
        }
        Table table = realm.getTable(Vehicle.class);
        // Columns below are written through static native calls on this pointer, not through proxy
        // setters, so the construction and validity rules of the setters do not apply.
        long tableNativePtr = table.getNativePtr();
        VehicleColumnInfo columnInfo = (VehicleColumnInfo) realm.getSchema().getColumnInfo(Vehicle.class);
        long pkColumnIndex = columnInfo.nopolIndex;
        String primaryKeyValue = object.realmGet$nopol();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // -1 means no row has this key, so one is created holding it; an existing row keeps its
        // key and has only its other columns replaced.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Records the row index under the source object so the caller can map each inserted object
        // to its row.
        cache.put(object, rowIndex);
        // Null strings are written as explicit nulls, so inserting over an existing row clears
        // values the new object lacks instead of keeping the old ones.
        String realmGet$model = object.realmGet$model();
        if (realmGet$model != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modelIndex, rowIndex, realmGet$model, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modelIndex, rowIndex, false);
        }
        String realmGet$company = object.realmGet$company();
        if (realmGet$company != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyIndex, rowIndex, realmGet$company, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.companyIndex, rowIndex, false);
        }
        // Every native write in this method passes false as the final argument, whereas the
        // construction path of the setters passes true.
        Table.nativeSetDouble(tableNativePtr, columnInfo.sisaHutangIndex, rowIndex, object.realmGet$sisaHutang(), false);
        String realmGet$cabang = object.realmGet$cabang();
        if (realmGet$cabang != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cabangIndex, rowIndex, realmGet$cabang, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cabangIndex, rowIndex, false);
        }
        String realmGet$namaPenghutang = object.realmGet$namaPenghutang();
        if (realmGet$namaPenghutang != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.namaPenghutangIndex, rowIndex, realmGet$namaPenghutang, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.namaPenghutangIndex, rowIndex, false);
        }
        String realmGet$year = object.realmGet$year();
        if (realmGet$year != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.yearIndex, rowIndex, realmGet$year, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.yearIndex, rowIndex, false);
        }
        String realmGet$nomorRangka = object.realmGet$nomorRangka();
        if (realmGet$nomorRangka != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nomorRangkaIndex, rowIndex, realmGet$nomorRangka, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nomorRangkaIndex, rowIndex, false);
        }
        String realmGet$nomorMesin = object.realmGet$nomorMesin();
        if (realmGet$nomorMesin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nomorMesinIndex, rowIndex, realmGet$nomorMesin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nomorMesinIndex, rowIndex, false);
        }
        String realmGet$warna = object.realmGet$warna();
        if (realmGet$warna != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.warnaIndex, rowIndex, realmGet$warna, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.warnaIndex, rowIndex, false);
        }
        String realmGet$addedOn = object.realmGet$addedOn();
        if (realmGet$addedOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addedOnIndex, rowIndex, realmGet$addedOn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addedOnIndex, rowIndex, false);
        }
        String realmGet$updatedOn = object.realmGet$updatedOn();
        if (realmGet$updatedOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedOnIndex, rowIndex, realmGet$updatedOn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedOnIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.addedByUserIndex, rowIndex, object.realmGet$addedByUser(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deletionStatusIndex, rowIndex, object.realmGet$deletionStatus(), false);
        return rowIndex;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Returns the fixed text when the object is deleted or its Realm is closed, since the
        // getters below could not read the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("Vehicle = proxy[");
        builder.append("{nopol:");
        // Null strings print as the text null, giving output such as Vehicle =
        // proxy[{nopol:B1234},{model:null},...,{deletionStatus:0}].
        builder.append(realmGet$nopol() != null ? realmGet$nopol() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{model:");
        builder.append(realmGet$model() != null ? realmGet$model() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{company:");
        builder.append(realmGet$company() != null ? realmGet$company() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{sisaHutang:");
        builder.append(realmGet$sisaHutang());
        builder.append("}");
        builder.append(",");
        builder.append("{cabang:");
        builder.append(realmGet$cabang() != null ? realmGet$cabang() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{namaPenghutang:");
        builder.append(realmGet$namaPenghutang() != null ? realmGet$namaPenghutang() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{year:");
        builder.append(realmGet$year() != null ? realmGet$year() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{nomorRangka:");
        builder.append(realmGet$nomorRangka() != null ? realmGet$nomorRangka() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{nomorMesin:");
        builder.append(realmGet$nomorMesin() != null ? realmGet$nomorMesin() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{warna:");
        builder.append(realmGet$warna() != null ? realmGet$warna() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{addedOn:");
        builder.append(realmGet$addedOn() != null ? realmGet$addedOn() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{updatedOn:");
        builder.append(realmGet$updatedOn() != null ? realmGet$updatedOn() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{addedByUser:");
        builder.append(realmGet$addedByUser());
        builder.append("}");
        builder.append(",");
        builder.append("{deletionStatus:");
        builder.append(realmGet$deletionStatus());
        builder.append("}");
        builder.append("]");
        return builder.toString();
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the Realm path, table name and row index, the same three values equals compares,
        // so equal proxies get equal hashes.
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();

        // Uses the 17 and 31 multiplier scheme; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by xoring its halves, so row 5 contributes 5 ^ 0
        // = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal when they point at the same row index of the same table in the
        // same Realm file; field values are not compared.
        if (this == o) return true;
        if (o == null) return false;
        // The exact class check means a plain Vehicle or any subclass never equals a VehicleProxy,
        // even with identical fields.
        if (VehicleProxy.class != o.getClass()) return false;

        VehicleProxy aVehicle = (VehicleProxy)o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aVehicle.proxyState.getRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aVehicle.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow().getIndex() != aVehicle.proxyState.getRow().getIndex()) return false;

        return true;
    }

    /**
     * Overwrites every field except nopol on a managed object with newObject's values, using the
     * proxy setters, and returns the same object. copyOrUpdate calls it only after finding the row
     * by nopol.
     */
    public static Vehicle update(Realm realm, Vehicle realmObject, Vehicle newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$model(newObject.realmGet$model());
        realmObject.realmSet$company(newObject.realmGet$company());
        realmObject.realmSet$sisaHutang(newObject.realmGet$sisaHutang());
        realmObject.realmSet$cabang(newObject.realmGet$cabang());
        realmObject.realmSet$namaPenghutang(newObject.realmGet$namaPenghutang());
        realmObject.realmSet$year(newObject.realmGet$year());
        realmObject.realmSet$nomorRangka(newObject.realmGet$nomorRangka());
        realmObject.realmSet$nomorMesin(newObject.realmGet$nomorMesin());
        realmObject.realmSet$warna(newObject.realmGet$warna());
        realmObject.realmSet$addedOn(newObject.realmGet$addedOn());
        realmObject.realmSet$updatedOn(newObject.realmGet$updatedOn());
        realmObject.realmSet$addedByUser(newObject.realmGet$addedByUser());
        realmObject.realmSet$deletionStatus(newObject.realmGet$deletionStatus());
        return realmObject;
    }
}
