/*
 * Displays the about_activity layout as a fixed screen with no state or logic of its own; the
 * reader's About menu item opens it, as Full_Story_ActivityTest checks.
 */
package com.welreria.tamilrecipes.allfun;

import android.app.Activity;
import android.os.Bundle;

import com.welreria.tamilrecipes.R;

/**
 * Shows the app's name and a line about it.
 */
public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
    }
}
