/*
 * Checks that MainActivity finishes at once and hands over to a Message screen with a visible
 * Continue button while no user is registered, and to Home with 19 grid tiles once registered()
 * has run.
 */
package com.android.pegionpea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.renrilio.pegionpea.R;

import org.junit.Test;

public class StartTest extends AppTestBase {
    @Test
    public void newUserIsAskedToRegisterAndRegisteredUserSeesHome() throws Exception {
        MainActivity launcher = launch(MainActivity.class);
        assertTrue(launcher.isFinishing());
        Message registration = (Message) follow(launcher);
        assertEquals(View.VISIBLE, registration.findViewById(R.id.Continue).getVisibility());

        registered();
        Home home = (Home) follow(launch(MainActivity.class));
        assertEquals(19, ((android.widget.GridView) home.findViewById(R.id.gridview_home)).getAdapter().getCount());
    }
}
