/*
 * Opens the main compass screen with its default preferences and checks that the 3D view shows the
 * stored dial and the sitting text. It then switches to the 2D view and opens the dial picker
 * dialog.
 */
package com.evrenia.compass.tools.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.compass.activity.CompassAct;
import com.evrenia.compass.tools.fragment.LpChooseDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CompassActTest {
    @Test
    public void opensOnTheSavedDialSwitchesTo2dAndOpensTheDialPicker() {
        // CompassAct reads no extras: mode and dial come from the default prefs (3D, dial 2131231070)
        CompassAct act = Robolectric.buildActivity(CompassAct.class).setup().get();
        // Idles the main looper so that work posted during startup has run before the views are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, act.compassView3D.getVisibility());
        assertEquals(2131231070, act.compassView3D.bgRes);
        assertEquals("坐午向子", ((TextView) act.findViewById(R.id.tvSitting)).getText().toString());

        // The GPS button swaps the 3D view out for the 2D one, which must then hold a dial
        // drawable.
        act.findViewById(R.id.btnGPS).performClick();
        assertEquals(View.VISIBLE, act.compassView.getVisibility());
        assertEquals(View.GONE, act.compassView3D.getVisibility());
        assertNotNull(act.compassView.dialDrawable);

        // The picker is shown as a dialog, so it becomes the latest dialog shadow.
        act.findViewById(R.id.btnChooseLpPlugin).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof LpChooseDialogFragment && picker.isShowing());
    }
}
