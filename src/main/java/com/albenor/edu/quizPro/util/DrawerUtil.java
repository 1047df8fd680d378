/*
 * Builds the navigation drawer that activities share. It has an account header with the signed-in
 * Firebase user's name, email and an icon, then Dashboard, Attempt History, Logout, a divider,
 * About and Contact. Each entry is tagged with one of the ID constants below, and the single click
 * listener checks those identifiers, not list positions. Logout is the only click acted on: from
 * any activity other than MainActivity it opens MainActivity. The returned Drawer starts with
 * Dashboard selected.
 */
package com.albenor.edu.quizPro.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.albenor.edu.quizPro.BasicApp;
import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.ui.activities.MainActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

public class DrawerUtil {
    /**
     * Identifiers attached to the drawer entries. The listener compares them with getIdentifier(),
     * so any two items that shared a value would be handled alike.
     */
    public static final int DASHBOARD_ID = 1;
    public static final int LOGOUT_ID = 2;
    public static final int ATTEMPT_ID = 3;
    public static final int ABOUT_ID = 4;
    public static final int CONTACT_ID = 5;

    /**
     * getCurrentUser() is dereferenced without a check, so this needs a signed-in user. The
     * toolbar receives the animated hamburger toggle that opens the drawer.
     */
    public static Drawer getDrawer(Activity activity, Toolbar toolbar){
        // Get user info
        FirebaseAuth mAuth = FirebaseAuth.getInstance();

        // Create the AccountHeader
        AccountHeader headerResult = new AccountHeaderBuilder().withActivity(activity)
                .withHeaderBackground(R.color.LTColorPrimary)
                .withTextColor(activity.getResources().getColor(R.color.white))
                .addProfiles(
                        new ProfileDrawerItem().withName(mAuth.getCurrentUser().getDisplayName())
                                .withEmail(mAuth.getCurrentUser().getEmail())
                                .withIcon(BasicApp.getThumbnail(activity, "test", 200))
                )
                .build();

        // Create the drawer items
        PrimaryDrawerItem item0 = new PrimaryDrawerItem().withIdentifier(0).withName("");
        item0.withEnabled(false);
        PrimaryDrawerItem item1 = new PrimaryDrawerItem().withIdentifier(DASHBOARD_ID).withName(R.string.drawer_item_dashboard)
                .withIcon(R.drawable.ic_baseline_dashboard_24);
        PrimaryDrawerItem item2 = new PrimaryDrawerItem().withIdentifier(LOGOUT_ID).withName("Logout")
                .withIcon(R.drawable.ic_baseline_account_circle_24);
        PrimaryDrawerItem item3 = new PrimaryDrawerItem().withIdentifier(ATTEMPT_ID).withName("Attempt History")
                .withIcon(R.drawable.ic_baseline_history_24);
        // About and Contact are not selectable, so tapping them leaves the highlight on the entry
        // that was selected before.
        PrimaryDrawerItem item4 = new PrimaryDrawerItem().withIdentifier(ABOUT_ID).withSelectable(false).withName("About")
                .withIcon(R.drawable.ic_baseline_info_24);
        PrimaryDrawerItem item5 = new PrimaryDrawerItem().withIdentifier(CONTACT_ID).withSelectable(false).withName("Contact")
                .withIcon(R.drawable.ic_baseline_feedback_24);

        //create the drawer and remember the `Drawer` result object
        Drawer drawerResult = new DrawerBuilder()
                .withActivity(activity)
                .withToolbar(toolbar)
                .withActionBarDrawerToggle(true)
                .withActionBarDrawerToggleAnimated(true)
                .withCloseOnClick(true)
                .withSelectedItem(-1)
                .withAccountHeader(headerResult)
                .addDrawerItems(
                        item1,
                        item3,
                        item2,
                        new DividerDrawerItem(),
                        item4,
                        item5
                )
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // Logout returns to MainActivity unless already there
                        if (drawerItem.getIdentifier() == LOGOUT_ID) {
                            // The list shows Dashboard, Attempt History and then Logout, which
                            // differs from identifier order, so matching is done by identifier.
                            // When the drawer belongs to MainActivity nothing is started, so no
                            // second copy of it is stacked on top.
                            if (!(activity instanceof MainActivity)) {
                                Intent intent = new Intent(activity, MainActivity.class);
                                // The current activity is not finished, so it stays on the back
                                // stack beneath the new MainActivity.
                                view.getContext().startActivity(intent);
                            }
                        }
                        return true;
                    }
                })
                .build();

        // withSelectedItem(-1) stops the builder from choosing an entry itself, and Dashboard is
        // selected here once the drawer exists.
        drawerResult.setSelection(item1);

        return drawerResult;
    }
}
