package com.dalleza.promotor.views.activities;

import static com.dalleza.promotor.TestSupport.app;
import static com.dalleza.promotor.TestSupport.click;
import static com.dalleza.promotor.TestSupport.idle;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.database.DatabaseHelper;
import app.ui.listeners.MainSearchThread;
import com.dalleza.promotor.R;
import com.dalleza.promotor.models.Vehicle;

import io.realm.Realm;
import org.robolectric.shadows.ShadowDialog;

/** Drives the main screens as a user does, for the screen tests. */
class MainScreen {

    /** Puts a unit into the kendaraan table the way the app does. */
    static void insert(String nopol, String model, String warna, String noka, String company, String cabang) {
        Vehicle v = new Vehicle();
        v.setNopol(nopol);
        v.setModel(model);
        v.setWarna(warna);
        v.setNomorRangka(noka);
        v.setCompany(company);
        v.setCabang(cabang);
        v.setYear("2019");
        DatabaseHelper.getInstance(app()).insertVehicle(v);
    }

    /** Keeps a unit as the user's own data (AddDataActivity's Realm rows). */
    static void own(String nopol, String model) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        com.dalleza.promotor.db.models.Vehicle vehicle = realm.createObject(com.dalleza.promotor.db.models.Vehicle.class, nopol);
        vehicle.setModel(model);
        vehicle.setCompany("ADIRA");
        vehicle.setAddedByUser(true);
        realm.commitTransaction();
    }

    /** Taps keypad keys one by one, letting each key's search finish and show before the next. */
    static void type(Activity activity, int... keys) throws InterruptedException {
        for (int key : keys) {
            click(activity.findViewById(key));
            searched();
        }
    }

    /** Waits for the running searches and shows their results. */
    static void searched() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof MainSearchThread) {
                thread.join();
            }
        }
        idle();
    }

    /** The list's row at the position, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(position);
    }

    /** The text of the row's (or screen's) text view. */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Opens the first result's detail and deletes it from the search with the reason option. */
    static void deleteFirstResult(MainActivity activity, int reason) throws InterruptedException {
        click(row(activity.recyclerview, 0).findViewById(R.id.rel));
        click(activity.relDeleteVehicle);
        click(ShadowDialog.getLatestDialog().findViewById(reason));
        searched();
    }
}
