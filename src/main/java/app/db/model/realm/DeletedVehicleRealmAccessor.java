package app.db.model.realm;

/**
 * Accessors of the DeletedVehicle fields that a managed proxy implements.
 */
public interface DeletedVehicleRealmAccessor {
    /**
     * nopol has only a getter here. The key is set when the object is created, and DeletedVehicleProxy rejects
     * changes to it after that.
     */
    public String realmGet$nopol();
    public String realmGet$model();
    public void realmSet$model(String value);
    public String realmGet$company();
    public void realmSet$company(String value);
    public double realmGet$sisaHutang();
    public void realmSet$sisaHutang(double value);
    public String realmGet$cabang();
    public void realmSet$cabang(String value);
    public String realmGet$namaPenghutang();
    public void realmSet$namaPenghutang(String value);
    public String realmGet$year();
    public void realmSet$year(String value);
    public String realmGet$nomorRangka();
    public void realmSet$nomorRangka(String value);
    public String realmGet$nomorMesin();
    public void realmSet$nomorMesin(String value);
    public String realmGet$warna();
    public void realmSet$warna(String value);
    public String realmGet$addedOn();
    public void realmSet$addedOn(String value);
    public String realmGet$updatedOn();
    public void realmSet$updatedOn(String value);
    public boolean realmGet$addedByUser();
    public void realmSet$addedByUser(boolean value);
    public int realmGet$deletionStatus();
    public void realmSet$deletionStatus(int value);
}
