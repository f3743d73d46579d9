package com.dalleza.promotor.views.activities;

import a.b.g.a.m;

import android.os.Bundle;

import com.dalleza.promotor.R;

/**
 * Shows only the inbox layout. There is no state or view binding.
 */
public class InboxActivity extends m {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);

    }
}
