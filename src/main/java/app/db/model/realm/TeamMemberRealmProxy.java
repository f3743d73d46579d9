/*
 * Maps TeamMember to a Realm table with three nullable string columns, nama, telepon and bbmPin,
 * and acts as the managed proxy for it. Static methods build the expected schema, copy or insert
 * unmanaged objects into a Realm, and create the holder of column indexes. An instance gets its
 * Realm, row and column indexes from injectObjectContext; after that, its getters and setters read
 * and write that row, and each access first checks that the Realm is still valid. The cache maps
 * passed to copyOrUpdate, copy and insert record which source objects were already written.
 */
package app.db.model.realm;

import com.dalleza.promotor.db.models.TeamMember;

import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

public class TeamMemberRealmProxy extends TeamMember
  implements RealmObjectProxy, TeamMemberAccessor
{
  /**
   * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance every
   * time.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column indexes for this object's table, set by injectObjectContext together with proxyState;
   * every getter and setter reads one index from it.
   */
  public TeamMemberColumnInfo columnInfo;
  public ProxyState<TeamMember> proxyState;

  public TeamMemberRealmProxy()
  {
    this.proxyState.setConstructionFinished();
  }

  /**
   * Returns the object itself when this Realm already manages it, or the earlier copy when the
   * cache holds one, or else a new managed copy from copy. An object managed by a Realm on another
   * thread is rejected with IllegalArgumentException.
   */
  public static TeamMember copyOrUpdate(Realm realm, TeamMember object, boolean update, Map<RealmModel, RealmObjectProxy> cache)
  {
    if ((object instanceof RealmObjectProxy)) {
      RealmObjectProxy proxy = (RealmObjectProxy)object;
      if (proxy.getProxyState().getRealm() != null) {
        BaseRealm baseRealm = proxy.getProxyState().getRealm();
        if (baseRealm.threadId != realm.threadId)
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        // Already managed by this Realm: nothing to copy
        if (baseRealm.getPath().equals(realm.getPath()))
          return object;
      }
    }
    BaseRealm.RealmContext context = BaseRealm.objectContext.get();
    // The cache maps source objects to their managed copies, so a source object seen earlier in
    // the same call chain gets that copy back instead of a second row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null)
      return (TeamMember)cachedRealmObject;
    return copy(realm, object, update, cache);
  }

  public static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
  {
    // The 3 matches the three properties added below.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TeamMember", 3, 0);
    // The three false flags give each column no primary key and no index and allow null, which the
    // setters rely on when they write null.
    builder.addPersistedProperty("nama", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("telepon", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("bbmPin", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo()
  {
    return expectedObjectSchemaInfo;
  }

  @Override
  public void injectObjectContext()
  {
    // Runs once per instance; later calls keep the first context because proxyState is no longer
    // null.
    if (this.proxyState != null) {
      return;
    }
    // The context is read from the current thread, so this must run on the thread that prepared it
    // for this object; the column info is stored alongside the row that the getters later use with
    // it.
    BaseRealm.RealmContext context = BaseRealm.objectContext.get();
    this.columnInfo = ((TeamMemberColumnInfo)context.getColumnInfo());
    this.proxyState = new ProxyState<>(this);
    this.proxyState.setRealm(context.getRealm());
    this.proxyState.setRow(context.getRow());
    this.proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
    this.proxyState.setExcludeFields(context.getExcludeFields());
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if (o == null)
      return false;
    // Compares exact classes, so a plain TeamMember or any subclass never equals a proxy, even
    // with the same field values.
    if (TeamMemberRealmProxy.class != o.getClass())
      return false;
    TeamMemberRealmProxy other = (TeamMemberRealmProxy)o;
    // Equality is decided by where the object is stored, never by its field values: both realm
    // paths, both table names and both row indexes must match.
    String path = this.proxyState.getRealm().getPath();
    String otherPath = other.proxyState.getRealm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null)
      return false;
    String tableName = this.proxyState.getRow().getTable().getName();
    String otherTableName = other.proxyState.getRow().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
      return false;
    // Row indexes are compared last, only after the path and table name have matched.
    return this.proxyState.getRow().getIndex() == other.proxyState.getRow().getIndex();
  }

  @Override
  public int hashCode()
  {
    String realmName = this.proxyState.getRealm().getPath();
    String tableName = this.proxyState.getRow().getTable().getName();
    long rowIndex = this.proxyState.getRow().getIndex();
    int realmNameHash;
    if (realmName != null)
      realmNameHash = realmName.hashCode();
    else
      realmNameHash = 0;
    int tableNameHash;
    if (tableName != null)
      tableNameHash = tableName.hashCode();
    else
      tableNameHash = 0;
    // Hashes the same three values that equals compares, so equal proxies hash alike. Example:
    // with both names null (hash 0) and row index 5, (0 + 527 * 31) * 31 + (5 ^ 0) gives 506452.
    return ((tableNameHash + (realmNameHash + 527) * 31) * 31 + (int)(rowIndex >>> 32 ^ rowIndex));
  }

  @Override
  public String realmGet$bbmPin()
  {
    // Fails if the Realm is no longer valid, before any column is read; a null column comes back
    // as null.
    this.proxyState.getRealm().checkIfValid();
    return this.proxyState.getRow().getString(this.columnInfo.bbmPinIndex);
  }

  @Override
  public String realmGet$nama()
  {
    this.proxyState.getRealm().checkIfValid();
    return this.proxyState.getRow().getString(this.columnInfo.namaIndex);
  }

  @Override
  public String realmGet$telepon()
  {
    this.proxyState.getRealm().checkIfValid();
    return this.proxyState.getRow().getString(this.columnInfo.teleponIndex);
  }

  @Override
  public void realmSet$bbmPin(String value)
  {
    // Once construction is finished, the value is written straight to the row, and a null value
    // becomes an explicit column null.
    if (!this.proxyState.isUnderConstruction()) {
      this.proxyState.getRealm().checkIfValid();
      if (value == null) {
        this.proxyState.getRow().setNull(this.columnInfo.bbmPinIndex);
        return;
      }
      this.proxyState.getRow().setString(this.columnInfo.bbmPinIndex, value);
      return;
    }
    // On this path nothing is written unless getAcceptDefaultValue() holds.
    if (!this.proxyState.getAcceptDefaultValue())
      return;
    // During construction the write goes through the table with the last flag set to true, which
    // marks it as a default value, unlike the direct row writes above.
    Row row = this.proxyState.getRow();
    if (value == null)
      row.getTable().setNull(this.columnInfo.bbmPinIndex, row.getIndex(), true);
    else
      row.getTable().setString(this.columnInfo.bbmPinIndex, row.getIndex(), value, true);
  }

  @Override
  public void realmSet$nama(String value)
  {
    if (!this.proxyState.isUnderConstruction()) {
      this.proxyState.getRealm().checkIfValid();
      if (value == null) {
        this.proxyState.getRow().setNull(this.columnInfo.namaIndex);
        return;
      }
      this.proxyState.getRow().setString(this.columnInfo.namaIndex, value);
      return;
    }
    // Same two paths as realmSet$bbmPin: during construction nothing is stored unless default
    // values are accepted.
    if (!this.proxyState.getAcceptDefaultValue())
      return;
    Row row = this.proxyState.getRow();
    if (value == null)
      row.getTable().setNull(this.columnInfo.namaIndex, row.getIndex(), true);
    else
      row.getTable().setString(this.columnInfo.namaIndex, row.getIndex(), value, true);
  }

  @Override
  public void realmSet$telepon(String value)
  {
    if (!this.proxyState.isUnderConstruction()) {
      this.proxyState.getRealm().checkIfValid();
      if (value == null) {
        this.proxyState.getRow().setNull(this.columnInfo.teleponIndex);
        return;
      }
      this.proxyState.getRow().setString(this.columnInfo.teleponIndex, value);
      return;
    }
    // The same rule holds for telepon, and outside construction a null clears the column.
    if (!this.proxyState.getAcceptDefaultValue())
      return;
    Row row = this.proxyState.getRow();
    if (value == null)
      row.getTable().setNull(this.columnInfo.teleponIndex, row.getIndex(), true);
    else
      row.getTable().setString(this.columnInfo.teleponIndex, row.getIndex(), value, true);
  }

  @Override
  public String toString()
  {
    // An invalid object is reported as such, so none of its columns is read.
    if (!RealmObject.isValid(this))
      return "Invalid object";
    // Builds text such as TeamMember = proxy[{nama:abc},{telepon:null},{bbmPin:xyz}] and prints a
    // null field as the word null.
    StringBuilder builder = new StringBuilder("TeamMember = proxy[");
    builder.append("{nama:");
    Object value;
    if (realmGet$nama() != null)
      value = realmGet$nama();
    else
      value = "null";
    builder.append(value);
    builder.append("}");
    builder.append(",");
    builder.append("{telepon:");
    if (realmGet$telepon() != null)
      value = realmGet$telepon();
    else
      value = "null";
    builder.append(value);
    builder.append("}");
    builder.append(",");
    builder.append("{bbmPin:");
    if (realmGet$bbmPin() != null)
      value = realmGet$bbmPin();
    else
      value = "null";
    builder.append(value);
    builder.append("}");
    builder.append("]");
    return builder.toString();
  }

  /**
   * Writes an object straight into a new table row without creating a proxy and returns the row
   * index; an object this Realm already manages returns its own row index, and nothing is written.
   */
  public static long insert(Realm realm, TeamMember object, Map<RealmModel, Long> cache)
  {
    if ((object instanceof RealmObjectProxy)) {
      RealmObjectProxy proxy = (RealmObjectProxy)object;
      // Already managed by this Realm: reuse its row
      if ((proxy.getProxyState().getRealm() != null) && (proxy.getProxyState().getRealm().getPath().equals(realm.getPath())))
        return proxy.getProxyState().getRow().getIndex();
    }
    Table table = realm.getTable(TeamMember.class);
    long tableNativePtr = table.getNativePtr();
    TeamMemberColumnInfo columnInfo = (TeamMemberColumnInfo)realm.getSchema().getColumnInfo(TeamMember.class);
    long rowIndex = OsObject.createRow(table);
    // Records the source object's row index in the caller's cache as soon as the row exists,
    // before any field is set.
    cache.put(object, rowIndex);
    String value = object.realmGet$nama();
    // Each field is written even when it is null, as an explicit null; the false flag marks these
    // as ordinary values rather than defaults.
    if (value != null)
      Table.nativeSetString(tableNativePtr, columnInfo.namaIndex, rowIndex, value, false);
    else
      Table.nativeSetNull(tableNativePtr, columnInfo.namaIndex, rowIndex, false);
    value = object.realmGet$telepon();
    if (value != null)
      Table.nativeSetString(tableNativePtr, columnInfo.teleponIndex, rowIndex, value, false);
    else
      Table.nativeSetNull(tableNativePtr, columnInfo.teleponIndex, rowIndex, false);
    value = object.realmGet$bbmPin();
    if (value != null)
      Table.nativeSetString(tableNativePtr, columnInfo.bbmPinIndex, rowIndex, value, false);
    else
      Table.nativeSetNull(tableNativePtr, columnInfo.bbmPinIndex, rowIndex, false);
    return rowIndex;
  }

  /**
   * Creates a managed TeamMember and copies the three fields into it through its setters; when the
   * cache already holds an entry for this object, that entry is returned instead.
   */
  public static TeamMember copy(Realm realm, TeamMember newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache)
  {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null)
      return (TeamMember)cachedRealmObject;
    // false turns off default values, and the empty list excludes no fields.
    TeamMember realmObject = realm.createObjectInternal(TeamMember.class, false, Collections.emptyList());
    // Cached before the fields are copied, so the managed copy is registered for this source
    // object from the start.
    cache.put(newObject, (RealmObjectProxy)realmObject);
    realmObject.realmSet$nama(newObject.realmGet$nama());
    realmObject.realmSet$telepon(newObject.realmGet$telepon());
    realmObject.realmSet$bbmPin(newObject.realmGet$bbmPin());
    return realmObject;
  }

  @Override
  public ProxyState<?> getProxyState()
  {
    return this.proxyState;
  }

  /**
   * Returns a new holder of the TeamMember column indexes found in the given schema.
   */
  public static TeamMemberColumnInfo createColumnInfo(OsSchemaInfo schemaInfo)
  {
    return new TeamMemberColumnInfo(schemaInfo);
  }

  /**
   * Holds the column index of each field, looked up by name in the TeamMember object schema, so
   * the accessors can address columns by number.
   */
  public static final class TeamMemberColumnInfo extends ColumnInfo
  {
    public long namaIndex;
    public long teleponIndex;
    public long bbmPinIndex;

    public TeamMemberColumnInfo(OsSchemaInfo schemaInfo)
    {
      // Capacity for the three columns registered below.
      super(3);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TeamMember");
      // The same name is passed as both the Java field name and the column name.
      this.namaIndex = addColumnDetails("nama", "nama", objectSchemaInfo);
      this.teleponIndex = addColumnDetails("telepon", "telepon", objectSchemaInfo);
      this.bbmPinIndex = addColumnDetails("bbmPin", "bbmPin", objectSchemaInfo);
    }

    @Override
    public final void copyColumnInfo(ColumnInfo src, ColumnInfo dst)
    {
      // Both arguments must be TeamMemberColumnInfo, or the casts throw ClassCastException; only
      // the three indexes are copied from src to dst.
      TeamMemberColumnInfo srcInfo = (TeamMemberColumnInfo)src;
      TeamMemberColumnInfo dstInfo = (TeamMemberColumnInfo)dst;
      dstInfo.namaIndex = srcInfo.namaIndex;
      dstInfo.teleponIndex = srcInfo.teleponIndex;
      dstInfo.bbmPinIndex = srcInfo.bbmPinIndex;
    }
  }
}
