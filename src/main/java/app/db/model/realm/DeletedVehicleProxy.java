/*
 * Binds a DeletedVehicle object to one row of the Realm table of the same name, so every getter
 * and setter reads or writes that row instead of Java fields. DeletedVehicleColumnInfo resolves
 * the fourteen column indices from the schema. injectObjectContext takes the realm, row and those
 * indices from the thread's BaseRealm.objectContext, which must be set before a proxy is built.
 * Setters run a lenient path while construction is unfinished and a checked path afterwards, and
 * the nopol key can be supplied only at creation. The static methods bring outside objects in:
 * copyOrUpdate finds a row by nopol for update or falls back to copy, insert writes columns
 * through native table calls, and equals and hashCode compare realm path, table name and row index
 * rather than field values.
 */
package app.db.model.realm;

import com.dalleza.promotor.db.models.DeletedVehicle;

import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;

import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

/**
 * Managed proxy of {@link DeletedVehicle} that reads and writes its fields through a Realm row.
 */
public class DeletedVehicleProxy extends DeletedVehicle
        implements RealmObjectProxy, DeletedVehicleRealmAccessor {

    /**
     * Column indices of the DeletedVehicle table.
     */
    public static final class DeletedVehicleColumnInfo extends ColumnInfo {
        /**
         * Each index field holds the position that addColumnDetails returned for the column of the
         * same name. Every getter and setter reads these on each access, so they must describe the
         * table the bound row belongs to.
         */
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

        /**
         * The two name arguments passed to addColumnDetails are identical for every column. If a
         * property is renamed, both strings and the matching name in
         * createExpectedObjectSchemaInfo have to change together.
         */
        public DeletedVehicleColumnInfo(OsSchemaInfo schemaInfo) {
            // The 14 must equal the number of index fields looked up below and the property count
            // passed to the schema builder in createExpectedObjectSchemaInfo.
            super(14);
            // All fourteen lookups read from this one schema entry, so the names passed below must
            // match the property names in createExpectedObjectSchemaInfo exactly.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DeletedVehicle");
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

        /**
         * Both arguments are cast to DeletedVehicleColumnInfo, so passing any other ColumnInfo
         * subclass fails with ClassCastException before any index is copied. Afterwards dst holds
         * the same fourteen indices as src, and src is left unchanged.
         */
        @Override
        public final void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
            final DeletedVehicleColumnInfo srcInfo = (DeletedVehicleColumnInfo) src;
            final DeletedVehicleColumnInfo dstInfo = (DeletedVehicleColumnInfo) dst;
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

    /**
     * Set only by injectObjectContext, from the context's column info. Until then it is null, and
     * any getter or setter would fail on it.
     */
    public DeletedVehicleColumnInfo columnInfo;
    /**
     * Stays null until injectObjectContext runs, and that method's early return treats a non-null
     * value as already bound. Every accessor reads the realm and row through it.
     */
    public ProxyState<DeletedVehicle> proxyState;
    /**
     * Built once when the class loads, by the static method below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * This body dereferences proxyState, so injectObjectContext must already have bound it by the
     * time the constructor runs. Otherwise this line throws NullPointerException. Marking
     * construction finished switches every setter from its construction-time branch to the checked
     * branch.
     */
    public DeletedVehicleProxy() {
        proxyState.setConstructionFinished();
    }

    // Binds this proxy to the object context of the current thread.
    @Override
    public void injectObjectContext() {
        // A second call leaves the existing realm, row and column info in place, so rebinding an
        // already bound proxy to another row has no effect.
        if (this.proxyState != null) {
            return;
        }

        // The binding values come from whatever context BaseRealm.objectContext holds on the calling thread, so this
        // must run while that context is set up for this object.
        final BaseRealm.RealmContext context = BaseRealm.objectContext.get();
        // The cast requires the context to carry a DeletedVehicleColumnInfo, as copyOrUpdate
        // supplies through realm.getSchema().getColumnInfo(DeletedVehicle.class).
        this.columnInfo = (DeletedVehicleColumnInfo) context.getColumnInfo();
        // The new ProxyState copies all four settings from the context below. The
        // acceptDefaultValue flag then decides whether setters write anything before construction
        // finishes.
        this.proxyState = new ProxyState<DeletedVehicle>(this);
        proxyState.setRealm(context.getRealm());
        proxyState.setRow(context.getRow());
        proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
        proxyState.setExcludeFields(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the row is touched, so a read on a Realm that can no longer be used
     * fails there instead of inside the row call. A null cell comes back as null.
     */
    @Override
    public String realmGet$nopol() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.nopolIndex);
    }

    /**
     * Once construction is over, this setter throws on every call, even when value equals the
     * stored key. A key can only enter a row through createObjectInternal or
     * createRowWithPrimaryKey.
     */
    @Override
    public void realmSet$nopol(String value) {
        // During construction the key was already given when the row was created, so nothing needs
        // writing and the value is ignored.
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }
        // The validity check comes before the throw, so on an unusable Realm the caller sees that
        // failure instead of the key error.
        proxyState.getRealm().checkIfValid();
        throw new RealmException("Primary key field 'nopol' cannot be changed after object was created.");
    }

    /**
     * Returns whatever string the row holds in the model column, including null, since the schema
     * allows null there.
     */
    @Override
    public String realmGet$model() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.modelIndex);
    }

    /**
     * Two phases. While construction is unfinished, the write is dropped unless the context
     * accepted defaults, and otherwise it goes through the table with the last flag true. After
     * construction it checks validity and writes through the row. copyOrUpdate binds with
     * acceptDefaultValue false, so a proxy built on an existing row keeps that row's stored value
     * here.
     */
    @Override
    public void realmSet$model(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            // A null value clears the cell with setNull instead of setString, on both paths,
            // because the string setters take a non-null value.
            if (value == null) {
                row.getTable().setNull(columnInfo.modelIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.modelIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm().checkIfValid();
        // After construction a null value takes this early return, so setString below only ever
        // receives a non-null string.
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.modelIndex);
            return;
        }
        proxyState.getRow().setString(columnInfo.modelIndex, value);
    }

    /**
     * Same row read as the model getter, against companyIndex.
     */
    @Override
    public String realmGet$company() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.companyIndex);
    }

    /**
     * Follows the same two-phase pattern as realmSet$model: a write during construction counts
     * only when defaults are accepted, and null always maps to setNull.
     */
    @Override
    public void realmSet$company(String value) {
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
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.companyIndex);
            return;
        }
        proxyState.getRow().setString(columnInfo.companyIndex, value);
    }

    /**
     * sisaHutang is a primitive double column, so there is no null to return. A row whose column
     * was never written reads as whatever the table stores for it.
     */
    @Override
    public double realmGet$sisaHutang() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getDouble(columnInfo.sisaHutangIndex);
    }

    /**
     * No null branch, unlike the string setters, because a double cannot be null. During
     * construction the write is still skipped when defaults are not accepted.
     */
    @Override
    public void realmSet$sisaHutang(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setDouble(columnInfo.sisaHutangIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        // The validity check has to precede the row write here as well, since the row may belong
        // to a Realm that has since been closed.
        proxyState.getRow().setDouble(columnInfo.sisaHutangIndex, value);
    }

    /**
     * Reads the cabang column of the bound row. The value may be null.
     */
    @Override
    public String realmGet$cabang() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.cabangIndex);
    }

    /**
     * String setter on the same pattern. With acceptDefaultValue false during construction, this
     * call leaves the row untouched whatever value is passed.
     */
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
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.cabangIndex);
            return;
        }
        proxyState.getRow().setString(columnInfo.cabangIndex, value);
    }

    /**
     * Reads the namaPenghutang column. Null is possible because the column is nullable.
     */
    @Override
    public String realmGet$namaPenghutang() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.namaPenghutangIndex);
    }

    /**
     * Same null split as the other string setters. Passing null after construction clears the cell
     * rather than storing an empty string.
     */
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
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.namaPenghutangIndex);
            return;
        }
        proxyState.getRow().setString(columnInfo.namaPenghutangIndex, value);
    }

    /**
     * year is held as a string column, so no numeric parsing happens here.
     */
    @Override
    public String realmGet$year() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.yearIndex);
    }

    /**
     * Writes the year string as given. No format or range is checked, so any text, an empty string
     * included, is stored as is.
     */
    @Override
    public void realmSet$year(String value) {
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
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.yearIndex);
            return;
        }
        proxyState.getRow().setString(columnInfo.yearIndex, value);
    }

    /**
     * Reads the nomorRangka column of the bound row.
     */
    @Override
    public String realmGet$nomorRangka() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.nomorRangkaIndex);
    }

    /**
     * Same two-phase string write, applied to nomorRangkaIndex.
     */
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
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.nomorRangkaIndex);
            return;
        }
        proxyState.getRow().setString(columnInfo.nomorRangkaIndex, value);
    }

    /**
     * Reads the nomorMesin column of the bound row.
     */
    @Override
    public String realmGet$nomorMesin() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.nomorMesinIndex);
    }

    /**
     * Same two-phase string write, applied to nomorMesinIndex. A null value clears the cell.
     */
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
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.nomorMesinIndex);
            return;
        }
        proxyState.getRow().setString(columnInfo.nomorMesinIndex, value);
    }

    /**
     * Reads the warna column of the bound row.
     */
    @Override
    public String realmGet$warna() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.warnaIndex);
    }

    /**
     * Same two-phase string write, applied to warnaIndex.
     */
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
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.warnaIndex);
            return;
        }
        proxyState.getRow().setString(columnInfo.warnaIndex, value);
    }

    /**
     * addedOn is a plain string column, read back exactly as it was written.
     */
    @Override
    public String realmGet$addedOn() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.addedOnIndex);
    }

    /**
     * Stores addedOn as text without parsing it, so the ordering or format of these values is up
     * to the callers.
     */
    @Override
    public void realmSet$addedOn(String value) {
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
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.addedOnIndex);
            return;
        }
        proxyState.getRow().setString(columnInfo.addedOnIndex, value);
    }

    /**
     * updatedOn is a plain string column like addedOn.
     */
    @Override
    public String realmGet$updatedOn() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.updatedOnIndex);
    }

    /**
     * Same pattern as realmSet$addedOn. Nothing here sets updatedOn automatically when other
     * fields change.
     */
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
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.updatedOnIndex);
            return;
        }
        proxyState.getRow().setString(columnInfo.updatedOnIndex, value);
    }

    /**
     * Boolean primitive column, so there is no null case.
     */
    @Override
    public boolean realmGet$addedByUser() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.addedByUserIndex);
    }

    /**
     * Primitive setter with no null branch. During construction it writes only when defaults are
     * accepted.
     */
    @Override
    public void realmSet$addedByUser(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.addedByUserIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setBoolean(columnInfo.addedByUserIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$deletionStatus() {
        // The column is read as a long and narrowed to int. A stored value outside int range would
        // wrap, for example 2147483648 reads back as -2147483648, though values written through
        // the int setter below always fit.
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.deletionStatusIndex);
    }

    /**
     * The int value is widened to long for setLong, so every value passed here round-trips
     * unchanged through the getter.
     */
    @Override
    public void realmSet$deletionStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.deletionStatusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.deletionStatusIndex, value);
    }

    /**
     * Each call builds a new schema description. The static field expectedObjectSchemaInfo calls
     * this once at class load and is the instance handed out afterwards.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 14 properties, matching super(14) in DeletedVehicleColumnInfo. The last flag is true only for sisaHutang,
        // addedByUser and deletionStatus, the three primitive fields. nopol alone has its first
        // two flags set, matching its role as the lookup key in copyOrUpdate and insert.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DeletedVehicle", 14, 0);
        // nopol's last flag is false like the other string columns, which fits the null-key
        // lookups with findFirstNull in copyOrUpdate and insert.
        builder.addPersistedProperty("nopol", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("model", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("company", RealmFieldType.STRING, false, false, false);
        // DOUBLE here matches the getDouble and setDouble calls used by the sisaHutang accessors.
        // Changing the type in one place and not the other breaks reads.
        builder.addPersistedProperty("sisaHutang", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("cabang", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("namaPenghutang", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("year", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("nomorRangka", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("nomorMesin", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("warna", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("addedOn", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("updatedOn", RealmFieldType.STRING, false, false, false);
        // BOOLEAN and INTEGER columns are read with getBoolean and getLong. The three primitive
        // properties sit at different positions in this list, which the index lookups by name make
        // harmless.
        builder.addPersistedProperty("addedByUser", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("deletionStatus", RealmFieldType.INTEGER, false, false, true);
        // The built schema is what createColumnInfo and the proxy's index lookups are expected to
        // match, property for property.
        return builder.build();
    }

    /**
     * Returns the same instance on every call. It is never rebuilt.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the field built at class load.
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call returns a new DeletedVehicleColumnInfo, which looks up every column again from schemaInfo.
     */
    public static DeletedVehicleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // The result does not share state with any earlier instance. Indices are copied between
        // instances only through copyColumnInfo.
        return new DeletedVehicleColumnInfo(schemaInfo);
    }

    // Returns the managed object as is, updates the row with the same primary key, or copies a new one.
    public static DeletedVehicle copyOrUpdate(Realm realm, DeletedVehicle object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only a managed object has a non-null realm in its proxy state. Unmanaged objects skip
        // this block and go on to the cache and lookup.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).getProxyState().getRealm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).getProxyState().getRealm();
            // Comparing thread ids stops a managed object from another thread being read here.
            // That check runs before the path check, so even the same file on another thread
            // throws.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            // Same file on the same thread means the object is already stored, so it is returned
            // unchanged with no copy and no cache entry. A managed object from a different file
            // falls through and is copied like an unmanaged one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The thread's context is borrowed below to bind a new proxy to the found row and is
        // cleared again in finally.
        final BaseRealm.RealmContext threadContext = BaseRealm.objectContext.get();
        // The cache is checked before any lookup, so an object reached twice in one copy maps to
        // one result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DeletedVehicle) cachedRealmObject;
        }

        // Stays null unless a row with the same key is found, and update is called only in that
        // case.
        DeletedVehicle realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // Both the table and the column info come from this realm's schema, so pkColumnIndex
            // points at nopol in this file's layout.
            Table table = realm.getTable(DeletedVehicle.class);
            final DeletedVehicleColumnInfo columnInfo = (DeletedVehicleColumnInfo) realm.getSchema().getColumnInfo(DeletedVehicle.class);
            long pkColumnIndex = columnInfo.nopolIndex;
            long rowIndex;
            // A null key is looked up with findFirstNull rather than findFirstString, the same split as the null
            // and non-null key lookups in insert.
            String value = object.realmGet$nopol();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // -1 means no row has this key, so the object falls through to copy even though update
            // was requested.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // acceptDefaultValue false and an empty exclude list mean that, while the new
                    // proxy is being built on this row, setters leave the found row's values
                    // alone.
                    threadContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DeletedVehicle.class), false, Collections.emptyList());
                    // injectObjectContext takes its realm, row and column info from the context
                    // set just above, so the proxy ends up bound to the matching row.
                    realmObject = new DeletedVehicleProxy();
                    // Cached before its fields are updated, so a later lookup of the same source
                    // in this copy returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Runs in finally so it always follows the setup call above, even when
                    // creating the proxy or filling the cache throws.
                    threadContext.clear();
                }
            }
        }

        // update assumes realmObject was set in the branch above. canUpdate is true only when a
        // matching row was found.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * A cached entry wins, so the same source object never creates a second row.
     */
    public static DeletedVehicle copy(Realm realm, DeletedVehicle newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The cache is keyed by the source object, so two distinct source objects with the same
        // nopol are not merged here.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DeletedVehicle) cachedRealmObject;
        }

        // The key goes in at creation, because realmSet$nopol rejects changes afterwards. The new
        // object is cached before its fields are filled.
        DeletedVehicle realmObject = realm.createObjectInternal(DeletedVehicle.class, newObject.realmGet$nopol(), false, Collections.emptyList());
        // The cached value is the managed object, and the later setters fill the row it is bound
        // to.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // Each value is read from the source and written through the managed object's setters, so
        // a null string becomes a null cell through the setter's null branch.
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
        // All thirteen non-key fields are copied in the order they are declared. nopol alone went
        // in at creation.
        realmObject.realmSet$deletionStatus(newObject.realmGet$deletionStatus());
        return realmObject;
    }

    // Writes the object straight into the table and returns its row index.
    public static long insert(Realm realm, DeletedVehicle object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm with this path returns its row index without any
        // write, and it is not added to the cache. Unlike copyOrUpdate, no thread check is made
        // here.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).getProxyState().getRealm() != null && ((RealmObjectProxy)object).getProxyState().getRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).getProxyState().getRow().getIndex();
        }
        Table table = realm.getTable(DeletedVehicle.class);
        // The native pointer lets every column write below call the static native setters
        // directly, skipping Row and proxy state.
        long tableNativePtr = table.getNativePtr();
        DeletedVehicleColumnInfo columnInfo = (DeletedVehicleColumnInfo) realm.getSchema().getColumnInfo(DeletedVehicle.class);
        long pkColumnIndex = columnInfo.nopolIndex;
        // The key is read once and used for both the lookup and, if needed, the row creation, so
        // both see the same value.
        String primaryKeyValue = object.realmGet$nopol();
        long rowIndex;
        if (primaryKeyValue == null) {
            // A null key looks for the first row whose nopol is null, since a string search cannot
            // match null.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A row is created only when no row has this key. An existing key has all its other
        // columns overwritten, so insert also updates.
        if (rowIndex == -1L) {
            // createRowWithPrimaryKey stores the key in the new row, so only the non-key columns
            // are written below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Maps the source object to its row index, including rows that already existed.
        cache.put(object, rowIndex);
        // Each nullable string is written as a string or explicitly set to null, so a null on the
        // object clears any old value in a reused row.
        String realmGet$model = object.realmGet$model();
        if (realmGet$model != null) {
            // The final false on each native setter differs from the true used during proxy
            // construction, so these writes are not marked as default values.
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
        // Primitive columns are written without a null check.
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
        // addedByUser and deletionStatus are primitives, so their current values are written
        // unconditionally, and an existing row always takes the object's values.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.addedByUserIndex, rowIndex, object.realmGet$addedByUser(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deletionStatusIndex, rowIndex, object.realmGet$deletionStatus(), false);
        // Returns the row index whether the row was just created or already existed, matching the
        // value put in the cache.
        return rowIndex;
    }

    /**
     * Copies every field except nopol. The target was found by that key, and the key setter would
     * reject a change. The cache is not read or written here.
     */
    public static DeletedVehicle update(Realm realm, DeletedVehicle realmObject, DeletedVehicle newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // Each setter here runs its checked branch after construction, so every write first checks
        // that realmObject's Realm is still usable.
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
        // Primitive fields carry no null state, so the source's values always replace the stored
        // ones, 0 and false included.
        realmObject.realmSet$deletionStatus(newObject.realmGet$deletionStatus());
        return realmObject;
    }

    /**
     * Every string field is printed as its value or the literal text null, so a null model appears
     * as {model:null}.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first, so an invalid object prints without reading any column.
        if (!RealmObject.isValid(this)) {
            // An invalid object reads no column here, so toString can be called after the object's
            // row is deleted or its Realm closed.
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DeletedVehicle = proxy[");
        stringBuilder.append("{nopol:");
        // Each string getter runs twice, once for the null test and once for the value, which
        // means two validity checks and two row reads per field.
        stringBuilder.append(realmGet$nopol() != null ? realmGet$nopol() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{model:");
        stringBuilder.append(realmGet$model() != null ? realmGet$model() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company:");
        stringBuilder.append(realmGet$company() != null ? realmGet$company() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sisaHutang:");
        // Primitive fields are appended directly, since they cannot be null.
        stringBuilder.append(realmGet$sisaHutang());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cabang:");
        stringBuilder.append(realmGet$cabang() != null ? realmGet$cabang() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{namaPenghutang:");
        stringBuilder.append(realmGet$namaPenghutang() != null ? realmGet$namaPenghutang() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{year:");
        stringBuilder.append(realmGet$year() != null ? realmGet$year() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nomorRangka:");
        stringBuilder.append(realmGet$nomorRangka() != null ? realmGet$nomorRangka() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nomorMesin:");
        stringBuilder.append(realmGet$nomorMesin() != null ? realmGet$nomorMesin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{warna:");
        stringBuilder.append(realmGet$warna() != null ? realmGet$warna() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addedOn:");
        stringBuilder.append(realmGet$addedOn() != null ? realmGet$addedOn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedOn:");
        stringBuilder.append(realmGet$updatedOn() != null ? realmGet$updatedOn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addedByUser:");
        stringBuilder.append(realmGet$addedByUser());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deletionStatus:");
        stringBuilder.append(realmGet$deletionStatus());
        stringBuilder.append("}");
        // The closing bracket ends the list opened by proxy[ at the start, after the fourteenth
        // field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> getProxyState() {
        // Returns the same ProxyState the accessors use. It is null until injectObjectContext has
        // run.
        return this.proxyState;
    }

    @Override
    public int hashCode() {
        // The hash covers the realm path, table name and row index, not any field value, so it
        // stays the same when fields change but changes if the object is bound to another row.
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long currentRow = proxyState.getRow().getIndex();

        // Starting at 17 and multiplying by 31 before each term makes the order of the three parts
        // matter.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high half into its low half. For
        // row 5 the high half is 0 and the term adds 5.
        result = 31 * result + (int) (currentRow ^ (currentRow >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is always equal to itself, with no Realm access.
        if (this == o) return true;
        // Requires exactly DeletedVehicleProxy, so a plain DeletedVehicle or any subclass compares
        // unequal even if all its fields match.
        if (o == null || DeletedVehicleProxy.class != o.getClass()) return false;

        DeletedVehicleProxy aDeletedVehicle = (DeletedVehicleProxy)o;

        // Both objects must be bound, because their paths and rows are read directly from
        // proxyState.
        String path = proxyState.getRealm().getPath();
        String otherPath = aDeletedVehicle.proxyState.getRealm().getPath();
        // Two null paths count as equal. The table name check below follows the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aDeletedVehicle.proxyState.getRow().getTable().getName();
        // Table names are compared with the same null rule as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is the final test. Two proxies on the same row of the same table in the same
        // file are equal even when created separately.
        if (proxyState.getRow().getIndex() != aDeletedVehicle.proxyState.getRow().getIndex()) return false;

        // Field values are never compared, which keeps equals consistent with hashCode above.
        return true;
    }
}
