/*
 * Inflates activity_main with no parent and looks up the two navigation views once, so callers
 * read them as fields and take the root from getRoot().
 */
package com.ghdlive.app.databinding;

import android.view.LayoutInflater;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ghdlive.app.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

/**
 * View binding of activity_main.
 */
public final class ActivityMainBinding {
    public final DrawerLayout root;
    public final NavigationView drawerNavView;
    public final BottomNavigationView navView;

    private ActivityMainBinding(DrawerLayout root) {
        this.root = root;
        // findViewById returns null when the id is not in the layout.
        this.drawerNavView = root.findViewById(R.id.drawer_nav_view);
        this.navView = root.findViewById(R.id.nav_view);
    }

    public DrawerLayout getRoot() {
        return root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes wait until it is attached; the cast
        // throws if the layout's root is not a DrawerLayout.
        return new ActivityMainBinding((DrawerLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
