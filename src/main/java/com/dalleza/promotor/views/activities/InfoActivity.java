/*
 * Shows the contact screen and wires its buttons. After the layout is set and the views bound,
 * each button gets a listener object that holds this activity. The actions leave the app through
 * ACTION_VIEW intents.
 */
package com.dalleza.promotor.views.activities;

import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.listeners.InfoActionClickListener;
import app.ui.listeners.InfoCloseClickListener;
import app.ui.listeners.InfoEmailClickListener;

import com.dalleza.promotor.R;

/**
 * Contact screen: email or WhatsApp to the admin, and a link to the information page.
 */
public class InfoActivity extends AppCompatActivity {
    @BindView(R.id.relEmail)
    public RelativeLayout relEmail;
    @BindView(R.id.relWhatsapp)
    public RelativeLayout relWhatsapp;
    @BindView(R.id.imClose)
    public ImageView imClose;

    /**
     * Static entry that runs openWhatsapp on the given activity.
     */
    public static void handleActionClick(InfoActivity activity) {
        activity.openWhatsapp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        // Binding must follow setContentView and come before the listeners below, or the bound
        // fields would still be null.
        ButterKnife.bind(this);

        // The binding only wires "selengkapnya"; the other actions are set here.
        relEmail.setOnClickListener(new InfoEmailClickListener(this));
        relWhatsapp.setOnClickListener(new InfoActionClickListener(this));
        imClose.setOnClickListener(new InfoCloseClickListener(this));
    }

    public final void openWhatsapp() {
        // The target comes from the admin_whatsapp_url string resource, so it can change without
        // touching this code.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.admin_whatsapp_url))));
    }

    /**
     * Opens the information page in the browser.
     */
    public void onInfoLengkapClick() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("http://kendara.example/privpol.html"));
        startActivity(i);
    }
}
