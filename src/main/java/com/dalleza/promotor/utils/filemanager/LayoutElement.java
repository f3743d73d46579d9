/*
 * Holds one vehicle-style record (plate, company, model, color, year, note, a selection flag,
 * timestamps and an added-by-user flag) that Android can pass between components as a Parcel.
 * writeToParcel writes the fields in a fixed order and the Parcel constructor reads them back in
 * exactly that order, so the two must change together.
 */
package com.dalleza.promotor.utils.filemanager;

import android.os.Parcel;
import android.os.Parcelable;

import app.filesearch.LayoutElementCreator;

import java.util.Calendar;

public class LayoutElement implements Parcelable {
    public String plate, company;
    public String year, note;
    /**
     * Android looks up this static CREATOR field by name when it rebuilds LayoutElement objects
     * from a Parcel.
     */
    public static final Parcelable.Creator<LayoutElement> CREATOR = new LayoutElementCreator();
    /**
     * Computed once, when the class is loaded, from the device calendar; it does not change if the
     * year rolls over while the process runs.
     */
    public static final String currentYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    public boolean selected;

    public long createdAt = 0;
    public long updatedAt = 0;
    public boolean addedByUser;

    public String model, color;

    /**
     * Reads must mirror writeToParcel one for one: four strings, the selected int, createdAt, the
     * addedByUser int, note, year, updatedAt. Reading one out of place shifts every later value.
     * The initial empty note is always replaced by the value read from the Parcel.
     */
    public LayoutElement(Parcel in){
        this.note = "";
        this.plate = in.readString();
        this.company = in.readString();
        this.model = in.readString();
        this.color = in.readString();
        // The selected flag was written right after color, so it is read here into selectedFlag
        // and applied further down.
        int selectedFlag = in.readInt();
        this.createdAt = in.readLong();
        this.addedByUser = in.readInt() != 0;
        this.selected = selectedFlag != 0;
        this.note = in.readString();
        this.year = in.readString();
        this.updatedAt = in.readLong();
    }

    @Override
    public String toString() {
        return this.plate + "\n" + this.company;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeString(this.plate);
        dest.writeString(this.company);
        dest.writeString(this.model);
        dest.writeString(this.color);
        dest.writeInt(this.selected ? 1 : 0);
        dest.writeLong(this.createdAt);
        dest.writeInt(this.addedByUser ? 1 : 0);
        dest.writeString(this.note);
        dest.writeString(this.year);
        dest.writeLong(this.updatedAt);
    }
}
