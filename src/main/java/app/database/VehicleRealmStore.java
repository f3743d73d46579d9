/*
 * Reads and writes the app's Realm data through static methods: live vehicles, archived vehicles,
 * the logged-in user and team members. Write methods each run one transaction on the default
 * Realm. queryVehiclesByNopol, findVehicleByNopol, getLoggedUser and getTeamMembers return managed
 * Realm objects and leave their instance open, since such objects are only readable while it is.
 * listDeletedVehicles instead copies into plain model objects and then closes its Realm. Archiving
 * a vehicle and removing it from the live set are separate calls, archiveVehicle and
 * deleteVehicle.
 */
package app.database;

import com.dalleza.promotor.db.models.DeletedVehicle;
import com.dalleza.promotor.db.models.TeamMember;
import com.dalleza.promotor.db.models.User;
import com.dalleza.promotor.db.models.Vehicle;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method that changes data opens its own Realm instance and closes it before returning.
 */
public class VehicleRealmStore {
    /**
     * Copies every field of the plain vehicle into an archive entry keyed by plate and writes it;
     * the live Vehicle object is not touched.
     */
    public static void archiveVehicle(com.dalleza.promotor.models.Vehicle vehicle, String reason) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        // Built unmanaged: copyToRealmOrUpdate below replaces an earlier entry for the same plate.
        DeletedVehicle deletedVehicle = new DeletedVehicle();
        deletedVehicle.nopol = vehicle.getNopol();
        deletedVehicle.setModel(vehicle.getModel());
        deletedVehicle.setYear(vehicle.getYear());
        deletedVehicle.setWarna(vehicle.getWarna());
        deletedVehicle.setCompany(vehicle.getCompany());
        deletedVehicle.setCabang(vehicle.getCabang());
        deletedVehicle.setNomorMesin(vehicle.getNomorMesin());
        deletedVehicle.setNomorRangka(vehicle.getNomorRangka());
        deletedVehicle.setNamaPenghutang(vehicle.getNamaPenghutang());
        deletedVehicle.setSisaHutang(vehicle.getSisaHutang());
        deletedVehicle.setAddedByUser(vehicle.isAddedByUser());
        deletedVehicle.setAddedOn(vehicle.getAddedOn());
        deletedVehicle.setUpdatedOn(vehicle.getUpdatedOn());
        // The reason maps to a status code: KETARIK gives 2, LELANG 3, LAIN 4 and any other text
        // 1. reason must not be null because equals is called on it.
        deletedVehicle.setDeletionStatus(reason.equals("KETARIK") ? 2 : reason.equals("LELANG") ? 3 : reason.equals("LAIN") ? 4 : 1);

        realm.copyToRealmOrUpdate(deletedVehicle);

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Deletes every live vehicle whose nopol equals the argument exactly; with no match the data
     * is unchanged.
     */
    public static void deleteVehicle(String nopol) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        RealmQuery<Vehicle> query = realm.where(Vehicle.class);
        query.equalTo("nopol", nopol);
        query.findAll().deleteAllFromRealm();

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Matches on phone number alone and removes only the first hit, so another member with the
     * same number stays.
     */
    public static void deleteTeamMember(TeamMember teamMember) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        RealmQuery<TeamMember> query = realm.where(TeamMember.class);
        query.equalTo("telepon", teamMember.getTelepon());

        TeamMember foundTeamMember = query.findFirst();
        foundTeamMember.deleteFromRealm();

        realm.commitTransaction();
        realm.close();
    }

    /**
     * clearLoggedUsers runs first and closes its own Realm before this method opens another, so the
     * two steps are not one unit.
     */
    public static void saveLoggedUser(com.dalleza.promotor.models.User user) {
        clearLoggedUsers();

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        User userRealm = realm.createObject(User.class);
        userRealm.setLoggedIn(user.isLoggedIn());
        userRealm.setUsername(user.getUsername());
        userRealm.setToken(user.getToken());
        userRealm.setId(user.getId());
        // pernahLogin is set to true whatever the incoming user holds.
        userRealm.setPernahLogin(true);
        userRealm.setRegistrationDate(user.getRegistrationDate());
        userRealm.setExpiredDate(user.getExpiredDate());
        userRealm.setNama(user.getNama());
        userRealm.setTopupDate(user.getTopupDate());
        userRealm.setTelepon(user.getTelepon());
        userRealm.setActive(user.isActive());
        userRealm.setPaket(user.getPaket());

        realm.copyToRealm(userRealm);

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Deletes every stored User; saveLoggedUser relies on this to leave a single user for the
     * findFirst in getLoggedUser.
     */
    public static void clearLoggedUsers() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        RealmResults<User> results = realm.where(User.class).findAll();
        if (results != null)
            results.deleteAllFromRealm();

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Prefix match that is case-sensitive under Realm's default, unlike listDeletedVehicles: "B12"
     * finds "B1234XY" but not "b1234xy".
     */
    public static RealmResults<Vehicle> queryVehiclesByNopol(String nopol) {
        RealmQuery<Vehicle> query = Realm.getDefaultInstance().where(Vehicle.class);
        query.beginsWith("nopol", nopol);

        return query.findAll();
    }

    /**
     * Exact plate match; returns null when no vehicle has that plate.
     */
    public static Vehicle findVehicleByNopol(String nopol) {
        RealmQuery<Vehicle> query = Realm.getDefaultInstance().where(Vehicle.class);
        query.equalTo("nopol", nopol);

        return query.findFirst();
    }

    /**
     * Removes the archive entry for a plate, undoing what archiveVehicle wrote.
     */
    public static void removeDeletedVehicle(String nopol) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        RealmQuery<DeletedVehicle> query = realm.where(DeletedVehicle.class);
        query.equalTo("nopol", nopol);
        query.findAll().deleteAllFromRealm();

        realm.commitTransaction();
        realm.close();
    }

    public static User getLoggedUser() {
        RealmQuery<User> query = Realm.getDefaultInstance().where(User.class);
        return query.findFirst();
    }

    public static RealmResults<TeamMember> getTeamMembers() {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<TeamMember> query = realm.where(TeamMember.class);
        return query.findAll();
    }

    /**
     * Adds a member without checking for an existing phone number, so repeated calls create
     * duplicates that deleteTeamMember removes one at a time.
     */
    public static void addTeamMember(String nama, String telepon) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        TeamMember teamMember = realm.createObject(TeamMember.class);
        teamMember.setNama(nama);
        teamMember.setTelepon(telepon);
        realm.copyToRealm(teamMember);

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Mengambil daftar kendaraan yang dihapus, difilter dengan nopol bila diberikan.
     */
    public static List<com.dalleza.promotor.models.Vehicle> listDeletedVehicles(String queriedNopol) {
        List<com.dalleza.promotor.models.Vehicle> listOfDeletedVehicles = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();

        RealmResults<DeletedVehicle> results;
        // A null filter lists the whole archive; otherwise the prefix ignores case, so "b12" finds
        // "B1234XY".
        if(queriedNopol == null) {
            results = realm.where(DeletedVehicle.class).findAll();
        } else {
            RealmQuery<DeletedVehicle> query = realm.where(DeletedVehicle.class);
            query.beginsWith("nopol", queriedNopol, Case.INSENSITIVE);
            results = query.findAll();
        }

        // Each managed entry, including its deletion status, is copied into a plain Vehicle
        // because the list is used after realm.close below; no results give an empty list.
        if(results != null && results.size() > 0) {
            for(DeletedVehicle deletedVehicle : results) {
                com.dalleza.promotor.models.Vehicle vehicle = new com.dalleza.promotor.models.Vehicle();
                vehicle.setNopol(deletedVehicle.getNopol());
                vehicle.setModel(deletedVehicle.getModel());
                vehicle.setYear(deletedVehicle.getYear());
                vehicle.setWarna(deletedVehicle.getWarna());
                vehicle.setCompany(deletedVehicle.getCompany());
                vehicle.setCabang(deletedVehicle.getCabang());
                vehicle.setNomorMesin(deletedVehicle.getNomorMesin());
                vehicle.setNomorRangka(deletedVehicle.getNomorRangka());
                vehicle.setNamaPenghutang(deletedVehicle.getNamaPenghutang());
                vehicle.setSisaHutang(deletedVehicle.getSisaHutang());
                vehicle.setAddedByUser(deletedVehicle.isAddedByUser());
                vehicle.setDeletionStatus(deletedVehicle.getDeletionStatus());
                vehicle.setAddedOn(deletedVehicle.getAddedOn());
                vehicle.setUpdatedOn(deletedVehicle.getUpdatedOn());

                listOfDeletedVehicles.add(vehicle);
            }
        }
        realm.close();

        return listOfDeletedVehicles;
    }
}
