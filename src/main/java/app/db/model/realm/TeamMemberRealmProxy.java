package app.db.model.realm;

import com.dalleza.promotor.db.models.TeamMember;

import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import app.db.model.realm.RealmModel;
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
    this.proxyState.j();
  }

  /**
   * Returns the input unchanged when this Realm already holds it, and a previous copy when the map
   * has one; otherwise it makes a new copy.
   */
  public static TeamMember copyOrUpdate(Realm paramRealmInstance, TeamMember paramTeamMember, boolean paramBoolean, Map<RealmModel, RealmObjectProxy> paramMap)
  {
    if ((paramTeamMember instanceof RealmObjectProxy)) {
      RealmObjectProxy localRealmObjectProxy1 = (RealmObjectProxy)paramTeamMember;
      if (localRealmObjectProxy1.b().b() != null) {
        BaseRealm localBaseRealm = localRealmObjectProxy1.b().b();
        // Objects from a Realm on another thread are rejected rather than copied.
        if (localBaseRealm.d != paramRealmInstance.d)
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        // Already managed by this Realm: nothing to copy
        if (localBaseRealm.s().equals(paramRealmInstance.s()))
          return paramTeamMember;
      }
    }
    BaseRealm.RealmObjectContext localRealmContext = BaseRealm.c.get();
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
    localBuilder.a("nama", RealmFieldType.STRING, false, false, false);
    localBuilder.a("telepon", RealmFieldType.STRING, false, false, false);
    localBuilder.a("bbmPin", RealmFieldType.STRING, false, false, false);
    return localBuilder.a();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo()
  {
    return expectedObjectSchemaInfo;
  }

  @Override
  public void a()
  {
    // Runs only once; later calls keep the existing column info and proxy state.
    if (this.proxyState != null) {
      return;
    }
    BaseRealm.RealmObjectContext localRealmContext = BaseRealm.c.get();
    this.columnInfo = ((TeamMemberColumnInfo)localRealmContext.c());
    ProxyState<TeamMember> localProxyState = new ProxyState<>(this);
    this.proxyState = localProxyState;
    localProxyState.a(localRealmContext.e());
    this.proxyState.b(localRealmContext.f());
    this.proxyState.a(localRealmContext.b());
    this.proxyState.a(localRealmContext.d());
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
    // Equality is decided by where the object is stored, never by its field values: both s()
    // values, both table d() values and both row indexes must match.
    paramObject = this.proxyState.b().s();
    Object localObject2 = localObject1.proxyState.b().s();
    if (paramObject != null ? !paramObject.equals(localObject2) : localObject2 != null)
      return false;
    paramObject = this.proxyState.c().a().d();
    localObject2 = localObject1.proxyState.c().a().d();
    if (paramObject != null ? !paramObject.equals(localObject2) : localObject2 != null)
      return false;
    return this.proxyState.c().getIndex() == localObject1.proxyState.c().getIndex();
  }

  @Override
  public int hashCode()
  {
    // Hashes the same three parts that equals compares, so equal proxies give equal hashes.
    // Example: both parts null and row index 5 give (0 + 527*31)*31 + 5 = 506452.
    Object localObject = this.proxyState.b().s();
    String str = this.proxyState.c().a().d();
    long l = this.proxyState.c().getIndex();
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
    this.proxyState.b().m();
    return this.proxyState.c().l(this.columnInfo.bbmPinIndex);
  }

  @Override
  public String realmGet$nama()
  {
    this.proxyState.b().m();
    return this.proxyState.c().l(this.columnInfo.namaIndex);
  }

  @Override
  public String realmGet$telepon()
  {
    this.proxyState.b().m();
    return this.proxyState.c().l(this.columnInfo.teleponIndex);
  }

  @Override
  public void realmSet$bbmPin(String paramString)
  {
    if (!this.proxyState.e()) {
      this.proxyState.b().m();
      // A null value clears the column instead of storing a string. The other branch below handles
      // null the same way.
      if (paramString == null) {
        this.proxyState.c().h(this.columnInfo.bbmPinIndex);
        return;
      }
      this.proxyState.c().setString(this.columnInfo.bbmPinIndex, paramString);
      return;
    }
    // On this path nothing is written unless a() holds.
    if (!this.proxyState.a())
      return;
    Row localRow = this.proxyState.c();
    if (paramString == null)
      localRow.a().a(this.columnInfo.bbmPinIndex, localRow.getIndex(), true);
    else
      localRow.a().a(this.columnInfo.bbmPinIndex, localRow.getIndex(), paramString, true);
  }

  @Override
  public void realmSet$nama(String paramString)
  {
    if (!this.proxyState.e()) {
      this.proxyState.b().m();
      if (paramString == null) {
        this.proxyState.c().h(this.columnInfo.namaIndex);
        return;
      }
      this.proxyState.c().setString(this.columnInfo.namaIndex, paramString);
      return;
    }
    if (!this.proxyState.a())
      return;
    Row localRow = this.proxyState.c();
    if (paramString == null)
      localRow.a().a(this.columnInfo.namaIndex, localRow.getIndex(), true);
    else
      localRow.a().a(this.columnInfo.namaIndex, localRow.getIndex(), paramString, true);
  }

  @Override
  public void realmSet$telepon(String paramString)
  {
    if (!this.proxyState.e()) {
      this.proxyState.b().m();
      if (paramString == null) {
        this.proxyState.c().h(this.columnInfo.teleponIndex);
        return;
      }
      this.proxyState.c().setString(this.columnInfo.teleponIndex, paramString);
      return;
    }
    if (!this.proxyState.a())
      return;
    Row localRow = this.proxyState.c();
    if (paramString == null)
      localRow.a().a(this.columnInfo.teleponIndex, localRow.getIndex(), true);
    else
      localRow.a().a(this.columnInfo.teleponIndex, localRow.getIndex(), paramString, true);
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
      if ((localRealmObjectProxy.b().b() != null) && (localRealmObjectProxy.b().b().s().equals(paramRealmInstance.s())))
        return localRealmObjectProxy.b().c().getIndex();
    }
    Table localTable = paramRealmInstance.c(TeamMember.class);
    long l1 = localTable.getNativePtr();
    TeamMemberColumnInfo localColumnInfo = (TeamMemberColumnInfo)paramRealmInstance.t().a(TeamMember.class);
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
    TeamMember localTeamMember = paramRealmInstance.a(TeamMember.class, false, Collections.emptyList());
    // The copy is registered before its fields are set, so a repeated reference resolves to this
    // same copy.
    paramMap.put(paramTeamMember, (RealmObjectProxy)localTeamMember);
    localTeamMember.realmSet$nama(paramTeamMember.realmGet$nama());
    localTeamMember.realmSet$telepon(paramTeamMember.realmGet$telepon());
    localTeamMember.realmSet$bbmPin(paramTeamMember.realmGet$bbmPin());
    return localTeamMember;
  }

  @Override
  public ProxyState<?> b()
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
      OsObjectSchemaInfo localObjectSchemaInfo = paramOsSchemaInfo.a("TeamMember");
      this.namaIndex = a("nama", "nama", localObjectSchemaInfo);
      this.teleponIndex = a("telepon", "telepon", localObjectSchemaInfo);
      this.bbmPinIndex = a("bbmPin", "bbmPin", localObjectSchemaInfo);
    }

    @Override
    public final void a(ColumnInfo paramColumnInfo1, ColumnInfo paramColumnInfo2)
    {
      TeamMemberColumnInfo localSource = (TeamMemberColumnInfo)paramColumnInfo1;
      TeamMemberColumnInfo localTarget = (TeamMemberColumnInfo)paramColumnInfo2;
      localTarget.namaIndex = localSource.namaIndex;
      localTarget.teleponIndex = localSource.teleponIndex;
      localTarget.bbmPinIndex = localSource.bbmPinIndex;
    }
  }
}
