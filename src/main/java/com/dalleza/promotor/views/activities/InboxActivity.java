/*
 * Shows the activity_inbox layout and nothing more; it holds no state and sets no listeners.
 */
package com.dalleza.promotor.views.activities;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;

import com.dalleza.promotor.R;

public class InboxActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);

    }
}
