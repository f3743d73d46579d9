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
   * Three nullable string columns; the names must match those looked up in TeamMemberColumnInfo,
   * or the column indexes there will not resolve.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  public TeamMemberColumnInfo columnInfo;
  public ProxyState<TeamMember> proxyState;

  public TeamMemberRealmProxy()
  {
    this.proxyState.setConstructionFinished();
  }

  /**
   * Returns the input unchanged when this Realm already holds it, and a previous copy when the map
   * has one; otherwise it makes a new copy.
   */
  public static TeamMember copyOrUpdate(Realm paramRealmInstance, TeamMember paramTeamMember, boolean paramBoolean, Map<RealmModel, RealmObjectProxy> paramMap)
  {
    if ((paramTeamMember instanceof RealmObjectProxy)) {
      RealmObjectProxy localRealmObjectProxy1 = (RealmObjectProxy)paramTeamMember;
      if (localRealmObjectProxy1.getProxyState().getRealm() != null) {
        BaseRealm localBaseRealm = localRealmObjectProxy1.getProxyState().getRealm();
        // Objects from a Realm on another thread are rejected rather than copied.
        if (localBaseRealm.threadId != paramRealmInstance.threadId)
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        // Already managed by this Realm: nothing to copy
        if (localBaseRealm.getPath().equals(paramRealmInstance.getPath()))
          return paramTeamMember;
      }
    }
    BaseRealm.RealmContext localRealmContext = BaseRealm.objectContext.get();
    RealmObjectProxy localRealmObjectProxy2 = paramMap.get(paramTeamMember);
    if (localRealmObjectProxy2 != null)
      return (TeamMember)localRealmObjectProxy2;
    return copy(paramRealmInstance, paramTeamMember, paramBoolean, paramMap);
  }

  public static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
  {
    // The capacity of 3 matches the three fields added below; keep them in step when adding a
    // field.
    OsObjectSchemaInfo.Builder localBuilder = new OsObjectSchemaInfo.Builder("TeamMember", 3, 0);
    localBuilder.addPersistedProperty("nama", RealmFieldType.STRING, false, false, false);
    localBuilder.addPersistedProperty("telepon", RealmFieldType.STRING, false, false, false);
    localBuilder.addPersistedProperty("bbmPin", RealmFieldType.STRING, false, false, false);
    return localBuilder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo()
  {
    return expectedObjectSchemaInfo;
  }

  @Override
  public void injectObjectContext()
  {
    // Runs only once; later calls keep the existing column info and proxy state.
    if (this.proxyState != null) {
      return;
    }
    BaseRealm.RealmContext localRealmContext = BaseRealm.objectContext.get();
    this.columnInfo = ((TeamMemberColumnInfo)localRealmContext.getColumnInfo());
    ProxyState<TeamMember> localProxyState = new ProxyState<>(this);
    this.proxyState = localProxyState;
    localProxyState.setRealm(localRealmContext.getRealm());
    this.proxyState.setRow(localRealmContext.getRow());
    this.proxyState.setAcceptDefaultValue(localRealmContext.getAcceptDefaultValue());
    this.proxyState.setExcludeFields(localRealmContext.getExcludeFields());
  }

  @Override
  public boolean equals(Object paramObject)
  {
    if (this == paramObject)
      return true;
    if (paramObject == null)
      return false;
    // Only exact proxy instances compare equal. Subclasses and plain TeamMember objects never do.
    if (TeamMemberRealmProxy.class != paramObject.getClass())
      return false;
    TeamMemberRealmProxy localObject1 = (TeamMemberRealmProxy)paramObject;
    // Equality is decided by where the object is stored, never by its field values: both realm
    // paths, both table names and both row indexes must match.
    paramObject = this.proxyState.getRealm().getPath();
    Object localObject2 = localObject1.proxyState.getRealm().getPath();
    if (paramObject != null ? !paramObject.equals(localObject2) : localObject2 != null)
      return false;
    paramObject = this.proxyState.getRow().getTable().getName();
    localObject2 = localObject1.proxyState.getRow().getTable().getName();
    if (paramObject != null ? !paramObject.equals(localObject2) : localObject2 != null)
      return false;
    return this.proxyState.getRow().getIndex() == localObject1.proxyState.getRow().getIndex();
  }

  @Override
  public int hashCode()
  {
    // Hashes the same three parts that equals compares, so equal proxies give equal hashes.
    // Example: both parts null and row index 5 give (0 + 527*31)*31 + 5 = 506452.
    Object localObject = this.proxyState.getRealm().getPath();
    String str = this.proxyState.getRow().getTable().getName();
    long l = this.proxyState.getRow().getIndex();
    int i;
    if (localObject != null)
      i = localObject.hashCode();
    else
      i = 0;
    int j;
    if (str != null)
      j = str.hashCode();
    else
      j = 0;
    return ((j + (i + 527) * 31) * 31 + (int)(l >>> 32 ^ l));
  }

  @Override
  public String realmGet$bbmPin()
  {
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
  public void realmSet$bbmPin(String paramString)
  {
    if (!this.proxyState.isUnderConstruction()) {
      this.proxyState.getRealm().checkIfValid();
      // A null value clears the column instead of storing a string. The other branch below handles
      // null the same way.
      if (paramString == null) {
        this.proxyState.getRow().setNull(this.columnInfo.bbmPinIndex);
        return;
      }
      this.proxyState.getRow().setString(this.columnInfo.bbmPinIndex, paramString);
      return;
    }
    // On this path nothing is written unless getAcceptDefaultValue() holds.
    if (!this.proxyState.getAcceptDefaultValue())
      return;
    Row localRow = this.proxyState.getRow();
    if (paramString == null)
      localRow.getTable().setNull(this.columnInfo.bbmPinIndex, localRow.getIndex(), true);
    else
      localRow.getTable().setString(this.columnInfo.bbmPinIndex, localRow.getIndex(), paramString, true);
  }

  @Override
  public void realmSet$nama(String paramString)
  {
    if (!this.proxyState.isUnderConstruction()) {
      this.proxyState.getRealm().checkIfValid();
      if (paramString == null) {
        this.proxyState.getRow().setNull(this.columnInfo.namaIndex);
        return;
      }
      this.proxyState.getRow().setString(this.columnInfo.namaIndex, paramString);
      return;
    }
    if (!this.proxyState.getAcceptDefaultValue())
      return;
    Row localRow = this.proxyState.getRow();
    if (paramString == null)
      localRow.getTable().setNull(this.columnInfo.namaIndex, localRow.getIndex(), true);
    else
      localRow.getTable().setString(this.columnInfo.namaIndex, localRow.getIndex(), paramString, true);
  }

  @Override
  public void realmSet$telepon(String paramString)
  {
    if (!this.proxyState.isUnderConstruction()) {
      this.proxyState.getRealm().checkIfValid();
      if (paramString == null) {
        this.proxyState.getRow().setNull(this.columnInfo.teleponIndex);
        return;
      }
      this.proxyState.getRow().setString(this.columnInfo.teleponIndex, paramString);
      return;
    }
    if (!this.proxyState.getAcceptDefaultValue())
      return;
    Row localRow = this.proxyState.getRow();
    if (paramString == null)
      localRow.getTable().setNull(this.columnInfo.teleponIndex, localRow.getIndex(), true);
    else
      localRow.getTable().setString(this.columnInfo.teleponIndex, localRow.getIndex(), paramString, true);
  }

  @Override
  public String toString()
  {
    // An invalid object returns fixed text so its fields are not read.
    if (!RealmObject.isValid(this))
      return "Invalid object";
    StringBuilder localStringBuilder = new StringBuilder("TeamMember = proxy[");
    localStringBuilder.append("{nama:");
    Object localObject;
    // Null fields print as the text null, e.g. TeamMember =
    // proxy[{nama:Ana},{telepon:null},{bbmPin:null}].
    if (realmGet$nama() != null)
      localObject = realmGet$nama();
    else
      localObject = "null";
    localStringBuilder.append(localObject);
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{telepon:");
    if (realmGet$telepon() != null)
      localObject = realmGet$telepon();
    else
      localObject = "null";
    localStringBuilder.append(localObject);
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{bbmPin:");
    if (realmGet$bbmPin() != null)
      localObject = realmGet$bbmPin();
    else
      localObject = "null";
    localStringBuilder.append(localObject);
    localStringBuilder.append("}");
    localStringBuilder.append("]");
    return localStringBuilder.toString();
  }

  public static long insert(Realm paramRealmInstance, TeamMember paramTeamMember, Map<RealmModel, Long> paramMap)
  {
    // An object already stored in this Realm is not inserted again; its existing row index is
    // returned.
    if ((paramTeamMember instanceof RealmObjectProxy)) {
      RealmObjectProxy localRealmObjectProxy = (RealmObjectProxy)paramTeamMember;
      // Already managed by this Realm: reuse its row
      if ((localRealmObjectProxy.getProxyState().getRealm() != null) && (localRealmObjectProxy.getProxyState().getRealm().getPath().equals(paramRealmInstance.getPath())))
        return localRealmObjectProxy.getProxyState().getRow().getIndex();
    }
    Table localTable = paramRealmInstance.getTable(TeamMember.class);
    long l1 = localTable.getNativePtr();
    TeamMemberColumnInfo localColumnInfo = (TeamMemberColumnInfo)paramRealmInstance.getSchema().getColumnInfo(TeamMember.class);
    long l2 = OsObject.createRow(localTable);
    // The row is recorded before its fields are written, so a later lookup of the same object
    // finds this row.
    paramMap.put(paramTeamMember, Long.valueOf(l2));
    String str = paramTeamMember.realmGet$nama();
    // Every column is written, with null set explicitly, so no value is left over in the new row.
    if (str != null)
      Table.nativeSetString(l1, localColumnInfo.namaIndex, l2, str, false);
    else
      Table.nativeSetNull(l1, localColumnInfo.namaIndex, l2, false);
    str = paramTeamMember.realmGet$telepon();
    if (str != null)
      Table.nativeSetString(l1, localColumnInfo.teleponIndex, l2, str, false);
    else
      Table.nativeSetNull(l1, localColumnInfo.teleponIndex, l2, false);
    str = paramTeamMember.realmGet$bbmPin();
    if (str != null)
      Table.nativeSetString(l1, localColumnInfo.bbmPinIndex, l2, str, false);
    else
      Table.nativeSetNull(l1, localColumnInfo.bbmPinIndex, l2, false);
    return l2;
  }

  public static TeamMember copy(Realm paramRealmInstance, TeamMember paramTeamMember, boolean paramBoolean, Map<RealmModel, RealmObjectProxy> paramMap)
  {
    // Each source object is copied at most once per map; a repeat returns the first copy.
    RealmObjectProxy localRealmObjectProxy = paramMap.get(paramTeamMember);
    if (localRealmObjectProxy != null)
      return (TeamMember)localRealmObjectProxy;
    TeamMember localTeamMember = paramRealmInstance.createObjectInternal(TeamMember.class, false, Collections.emptyList());
    // The copy is registered before its fields are set, so a repeated reference resolves to this
    // same copy.
    paramMap.put(paramTeamMember, (RealmObjectProxy)localTeamMember);
    localTeamMember.realmSet$nama(paramTeamMember.realmGet$nama());
    localTeamMember.realmSet$telepon(paramTeamMember.realmGet$telepon());
    localTeamMember.realmSet$bbmPin(paramTeamMember.realmGet$bbmPin());
    return localTeamMember;
  }

  @Override
  public ProxyState<?> getProxyState()
  {
    return this.proxyState;
  }

  public static TeamMemberColumnInfo createColumnInfo(OsSchemaInfo paramOsSchemaInfo)
  {
    return new TeamMemberColumnInfo(paramOsSchemaInfo);
  }

  public static final class TeamMemberColumnInfo extends ColumnInfo
  {
    public long namaIndex;
    public long teleponIndex;
    public long bbmPinIndex;

    public TeamMemberColumnInfo(OsSchemaInfo paramOsSchemaInfo)
    {
      // 3 is the number of columns tracked below.
      super(3);
      OsObjectSchemaInfo localObjectSchemaInfo = paramOsSchemaInfo.getObjectSchemaInfo("TeamMember");
      this.namaIndex = addColumnDetails("nama", "nama", localObjectSchemaInfo);
      this.teleponIndex = addColumnDetails("telepon", "telepon", localObjectSchemaInfo);
      this.bbmPinIndex = addColumnDetails("bbmPin", "bbmPin", localObjectSchemaInfo);
    }

    @Override
    public final void copyColumnInfo(ColumnInfo paramColumnInfo1, ColumnInfo paramColumnInfo2)
    {
      TeamMemberColumnInfo localSource = (TeamMemberColumnInfo)paramColumnInfo1;
      TeamMemberColumnInfo localTarget = (TeamMemberColumnInfo)paramColumnInfo2;
      localTarget.namaIndex = localSource.namaIndex;
      localTarget.teleponIndex = localSource.teleponIndex;
      localTarget.bbmPinIndex = localSource.bbmPinIndex;
    }
  }
}
