/*
 * Shows the name input screen for an import and gives its two text buttons listener objects built
 * from this activity.
 */
package com.dalleza.promotor.views.activities;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.listeners.ImportNameCancelListener;
import app.ui.listeners.ImportNameConfirmListener;

import com.dalleza.promotor.R;

public class ImportNameInputActivity extends AppCompatActivity {

  @BindView(R.id.tvLanjut) public TextView tvLanjut;
  @BindView(R.id.tvCancel) public TextView tvCancel;
  @BindView(R.id.etCode) public TextView etCode;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_import_name_input);
    // Binding must follow setContentView, since the views are looked up in that content; the
    // listeners below need the fields it fills.
    ButterKnife.bind(this);

    tvLanjut.setOnClickListener(new ImportNameConfirmListener(this));
    tvCancel.setOnClickListener(new ImportNameCancelListener(this));
  }
}
