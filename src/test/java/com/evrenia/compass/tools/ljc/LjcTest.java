/*
 * Robolectric tests drive LjcActivity and LjcListActivity with real clicks and hand-built touch
 * events, then check the wheel view's fields, the PNG files on disk and the share intent. Before
 * each test, setUp resets the preferences singleton, grants image access and points the public
 * Pictures folder at shared storage. open() builds a set-up activity and marks the save tip as
 * already seen. The tests share the save directory through FileUtils.getSaveDir(), so the save
 * test counts files before and after instead of assuming the folder starts empty.
 */
package com.evrenia.compass.tools.ljc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.cc.common.SharePrefInstance;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.calendar.util.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LjcTest {

    @Before
    public void setUp() {
        // drops the singleton left by an earlier test, so preferences are tied to this test's
        // activity once open() asks for them
        SharePrefInstance.instance = null;
        // granted before any activity is built, so the image permission is already held when an
        // activity is set up
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // as on a device, the public Pictures folder lies under the shared storage root
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    private static LjcActivity open() {
        LjcActivity act = Robolectric.buildActivity(LjcActivity.class).setup().get();
        // the explanation was confirmed before, so save and share ask no more
        SharePrefInstance.getInstance(act).prefs.saveBoolean(act.saveTipsKey, true);
        return act;
    }

    /**
     * only .png entries count, so any other file in the save folder does not affect the totals
     */
    private static File[] saved() {
        return FileUtils.getSaveDir().listFiles((d, n) -> n.endsWith(".png"));
    }

    /**
     * a single-pointer event with down time equal to event time and no meta state, handed straight
     * to the view without going through dispatch
     */
    private static void touch(WheelViewLjc v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.onTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void dragTurnsWheelAndRotateSliderKeepsTheAngle() {
        LjcActivity act = open();
        WheelViewLjc wheel = act.wheelView;
        wheel.getBitmapFromView(); // draws once, placing the wheel
        float cx = wheel.getWidth() / 2f, cy = wheel.getHeight() / 2f;
        // the finger starts 40 px right of the centre, at angle 0°, and ends 40 px below it, where
        // atan2(40, 0) gives 90° since screen y grows downward
        touch(wheel, MotionEvent.ACTION_DOWN, cx + 40, cy);
        touch(wheel, MotionEvent.ACTION_MOVE, cx, cy + 40);
        touch(wheel, MotionEvent.ACTION_UP, cx, cy + 40);
        assertEquals(90f, wheel.wheelRotate, 0.5f);

        act.findViewById(R.id.second_button).performClick(); // rotate panel syncs its slider
        assertEquals(270, act.rotateSeekBar.getProgress());
        // the slider is expected at 270 for a 90° wheel, and opening the panel must leave the
        // wheel's angle unchanged
        assertEquals(90f, wheel.wheelRotate % 360, 0.5f);
    }

    @Test
    public void lockedBackgroundIsNotPannedByTwoFingers() {
        LjcActivity act = open();
        WheelViewLjc wheel = act.wheelView;
        wheel.getBitmapFromView();
        act.bgLockSwitch.performClick(); // LEFT locks the picture
        // the first finger lands at (5, 5), and the second joins 40 px to its right
        touch(wheel, MotionEvent.ACTION_DOWN, 5, 5); // a corner, off the wheel
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        for (float d : new float[]{0, 60}) {
            MotionEvent.PointerCoords a = new MotionEvent.PointerCoords(), b = new MotionEvent.PointerCoords();
            a.x = 5 + d; a.y = 5 + d; b.x = 45 + d; b.y = 5 + d;
            long t = SystemClock.uptimeMillis();
            // on the first pass pointer index 1 goes down, its index shifted into the action bits;
            // on the second pass both fingers move 60 px diagonally together
            int action = d == 0 ? MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT : MotionEvent.ACTION_MOVE;
            // two pointers, no meta or button state, precision 1 on both axes, and zero for
            // device, edge flags, source and flags
            wheel.onTouchEvent(MotionEvent.obtain(t, t, action, 2, ids, new MotionEvent.PointerCoords[]{a, b}, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        // a 60 px two-finger drag would shift an unlocked picture, so offsets of exactly 0 show
        // the lock held
        assertEquals(0f, wheel.backgroundOffsetX, 0f);
        assertEquals(0f, wheel.backgroundOffsetY, 0f);
    }

    @Test
    public void lineCheckboxesDrawTheLinesOverTheWheel() {
        LjcActivity act = open();
        act.line0CheckBox.setChecked(true);
        act.line1CheckBox.setChecked(true);
        act.line2CheckBox.setChecked(true);
        WheelViewLjc wheel = act.wheelView;
        wheel.getBitmapFromView(); // the lines' images load on the first draw
        assertNotNull(wheel.line0Bitmap);
        assertNotNull(wheel.line1Bitmap);
        assertNotNull(wheel.line2Bitmap);
    }

    @Test
    public void saveWritesPngsThatListShowsAndDeletesThenShareSends() throws Exception {
        LjcActivity act = open();
        int before = saved().length;
        act.findViewById(R.id.third_item).performClick();
        Thread.sleep(5); // file names carry the millisecond
        act.findViewById(R.id.third_item).performClick();
        assertEquals(before + 2, saved().length);

        // built after both saves, so its list already holds the two new files
        LjcListActivity list = Robolectric.buildActivity(LjcListActivity.class).setup().get();
        RecyclerView rv = list.recyclerView;
        int count = list.imageFiles.size();
        assertEquals(saved().length, count);
        // both files are taken before any delete, while they still sit at positions 0 and 1
        File first = (File) list.imageFiles.get(0);
        File second = (File) list.imageFiles.get(1);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteButton).performClick();
        assertFalse(first.exists());
        // the row that moved up deletes its own file, not the one at its old position
        RecyclerView.ViewHolder moved = rv.findViewHolderForAdapterPosition(0);
        moved.itemView.findViewById(R.id.deleteButton).performClick();
        assertFalse(second.exists());
        assertEquals(count - 2, list.imageFiles.size());

        act.findViewById(R.id.fourth_item).performClick(); // share
        Intent chooser = shadowOf(act).getNextStartedActivity();
        // the chooser carries the actual send intent in EXTRA_INTENT, and that intent must hold
        // the image stream
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
