package app.database;

import com.dalleza.promotor.db.models.DeletedVehicle;
import com.dalleza.promotor.db.models.TeamMember;
import com.dalleza.promotor.db.models.User;
import com.dalleza.promotor.db.models.Vehicle;

import app.db.model.realm.I;
import app.db.model.realm.J;
import app.db.model.realm.f_2;
import app.db.model.realm.t;
import app.db.model.realm.w;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method that changes data opens its own w through w.x() and closes it before returning.
 */
public class VehicleRealmStore {
    public static void archiveVehicle(com.dalleza.promotor.models.Vehicle vehicle, String reason) {
        w realm = w.x();
        realm.k();

        DeletedVehicle deletedVehicle = realm.a(DeletedVehicle.class, vehicle.getNopol());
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
        // Status codes: "KETARIK" → 2, "LELANG" → 3, "LAIN" → 4, and any other reason → 1. The
        // match is exact and case-sensitive. reason must not be null, or equals throws
        // NullPointerException. listDeletedVehicles reads this code back as deletionStatus.
        deletedVehicle.setDeletionStatus(reason.equals("KETARIK") ? 2 : reason.equals("LELANG") ? 3 : reason.equals("LAIN") ? 4 : 1);

        realm.c(deletedVehicle);

        realm.p();
        realm.close();
    }

    public static void deleteVehicle(String nopol) {
        w realm = w.x();
        realm.k();

        I<Vehicle> query = realm.d(Vehicle.class);
        query.b("nopol", nopol);
        query.a().a();

        realm.p();
        realm.close();
    }

    /**
     * Team members are matched by telepon, not by name.
     */
    public static void deleteTeamMember(TeamMember teamMember) {
        w realm = w.x();
        realm.k();

        I<TeamMember> query = realm.d(TeamMember.class);
        query.b("telepon", teamMember.getTelepon());

        TeamMember foundTeamMember = query.b();
        foundTeamMember.deleteFromRealm();

        realm.p();
        realm.close();
    }

    /**
     * clearLoggedUsers runs first and closes its own w before this method opens another, so the
     * two steps are not one unit.
     */
    public static void saveLoggedUser(com.dalleza.promotor.models.User user) {
        clearLoggedUsers();

        w realm = w.x();
        realm.k();

        User userRealm = realm.b(User.class);
        userRealm.setLoggedIn(user.isLoggedIn());
        userRealm.setUsername(user.getUsername());
        userRealm.setToken(user.getToken());
        userRealm.setId(user.getId());
        // Always set to true, whatever the incoming user holds.
        userRealm.setPernahLogin(true);
        userRealm.setRegistrationDate(user.getRegistrationDate());
        userRealm.setExpiredDate(user.getExpiredDate());
        userRealm.setNama(user.getNama());
        userRealm.setTopupDate(user.getTopupDate());
        userRealm.setTelepon(user.getTelepon());
        userRealm.setActive(user.isActive());
        userRealm.setPaket(user.getPaket());

        realm.b(userRealm);

        realm.p();
        realm.close();
    }

    public static void clearLoggedUsers() {
        w realm = w.x();
        realm.k();

        t<User> results = realm.d(User.class).a();
        if (results != null)
            results.a();

        realm.p();
        realm.close();
    }

    public static J<Vehicle> queryVehiclesByNopol(String nopol) {
        I<Vehicle> query = w.x().d(Vehicle.class);
        query.a("nopol", nopol);

        return query.a();
    }

    public static Vehicle findVehicleByNopol(String nopol) {
        I<Vehicle> query = w.x().d(Vehicle.class);
        query.b("nopol", nopol);

        return query.b();
    }

    public static void deleteDeletedVehicle(String nopol) {
        w realm = w.x();
        realm.k();

        I<DeletedVehicle> query = realm.d(DeletedVehicle.class);
        query.b("nopol", nopol);
        query.a().a();

        realm.p();
        realm.close();
    }

    public static User getLoggedUser() {
        I<User> query = w.x().d(User.class);
        User user = query.b();
        return user;
    }

    public static J<TeamMember> getTeamMembers() {
        w realm = w.x();
        I<TeamMember> query = realm.d(TeamMember.class);
        return query.a();
    }

    /**
     * telepon is the field deleteTeamMember matches on. Keep it set when adding a member.
     */
    public static void addTeamMember(String nama, String telepon) {
        w realm = w.x();
        realm.k();

        TeamMember teamMember = realm.b(TeamMember.class);
        teamMember.setNama(nama);
        teamMember.setTelepon(telepon);
        realm.b(teamMember);

        realm.p();
        realm.close();
    }

    /**
     * Mengambil daftar kendaraan yang dihapus, difilter dengan nopol bila diberikan.
     */
    public static List<com.dalleza.promotor.models.Vehicle> listDeletedVehicles(String queriedNopol) {
        List<com.dalleza.promotor.models.Vehicle> listOfDeletedVehicles = new ArrayList<>();
        w realm = w.x();

        t<DeletedVehicle> results;
        if(queriedNopol == null) {
            results = realm.d(DeletedVehicle.class).a();
        } else {
            I<DeletedVehicle> query = realm.d(DeletedVehicle.class);
            query.a("nopol", queriedNopol, f_2.INSENSITIVE);
            results = query.a();
        }

        if(results != null && results.size() > 0) {
            for(DeletedVehicle deletedVehicle : results) {
                // Each entry is copied into a plain model Vehicle, so the returned list holds no
                // DeletedVehicle objects. deletionStatus is carried over here, unlike in
                // archiveVehicle, which sets it from reason.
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

        return listOfDeletedVehicles;
    }
}
