/*
 * Opens several calendar and almanac screens with Robolectric and checks their first state. It
 * covers the month view waiting on the calendar permission and then paging between months, the
 * good and bad activity lists built from extras, and the lunar date on the tips screen. It also
 * checks that the setting and share screens and the tips dialog open. Unlike the other screen
 * test, open here does not idle the looper after setup.
 */
package com.evrenia.compass.tools.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ListView;
import android.widget.TextView;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.calendar.display.activity.MonthActivity;
import com.evrenia.compass.tools.calendar.display.activity.SettingActivity;
import com.evrenia.compass.tools.calendar.display.activity.ShareActivity;
import com.evrenia.compass.tools.calendar.display.activity.YiJiTermActivity;
import com.evrenia.compass.tools.lhl.LHLTipsActivity2;
import com.evrenia.compass.tools.lhl.TipsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CalendarScreensTest {

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** The month grid's title row reads "year-month". */
    static String shownMonth(MonthActivity activity) {
        // Child 0 of the calendar view is its title row; the month is 1-based and unpadded, so May
        // 2024 reads 2024-5.
        return ((TextView) activity.calendarView.getChildAt(0)).getText().toString();
    }

    @Test
    public void monthSetsUpOnTheGrantAndItsButtonsPageBackAndForth() {
        MonthActivity activity = open(MonthActivity.class, intent(MonthActivity.class));
        // Until the permission answer arrives, the list is not built.
        assertNull(activity.listView); // waits for the answer
        // Request code 111 with a granted result is what builds the list here.
        activity.onRequestPermissionsResult(111, new String[]{Manifest.permission.READ_CALENDAR},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Header and footer only: no calendar provider under Robolectric, so no events.
        assertEquals(2, activity.listView.getCount());

        // Calendar.add rolls over years, so in January the expected title is December of the
        // previous year.
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -1);
        activity.findViewById(R.id.preButton).performClick(); // 上月
        assertEquals(month.get(Calendar.YEAR) + "-" + (month.get(Calendar.MONTH) + 1), shownMonth(activity));
        activity.findViewById(R.id.aheadButton).performClick(); // 下月: back to this month
        month = Calendar.getInstance();
        assertEquals(month.get(Calendar.YEAR) + "-" + (month.get(Calendar.MONTH) + 1), shownMonth(activity));
    }

    @Test
    public void yiJiTermListsEachTermOfTheExtras() {
        // The yi extra holds two terms separated by two spaces yet gives two rows, so a run of
        // spaces counts as one separator; ji gives one row.
        YiJiTermActivity activity = open(YiJiTermActivity.class,
                intent(YiJiTermActivity.class).putExtra("yi", "祭祀  出行").putExtra("ji", "动土"));
        ListView yi = activity.findViewById(R.id.yiListView);
        assertEquals(2, yi.getAdapter().getCount());
        TextView title = yi.getAdapter().getView(1, null, yi).findViewById(R.id.yiji_term_title);
        assertEquals("出行", title.getText().toString());
        assertEquals(1, ((ListView) activity.findViewById(R.id.jiListView)).getAdapter().getCount());
    }

    @Test
    public void tips2ShowsTheDateStrings() {
        // The lunar date extra is shown verbatim; the solar date extra is passed but not checked.
        LHLTipsActivity2 activity = open(LHLTipsActivity2.class, intent(LHLTipsActivity2.class)
                .putExtra("intent_key_gongli_constant", "2024-05-01").putExtra("intent_key_nongli_constant", "三月廿三"));
        assertEquals("三月廿三", ((TextView) activity.findViewById(R.id.tv_nongli)).getText().toString());
    }

    @Test
    public void settingShareAndTipsDialogOpen() {
        assertFalse(open(SettingActivity.class, intent(SettingActivity.class)).isFinishing());
        Activity share = open(ShareActivity.class, intent(ShareActivity.class));
        assertFalse(share.isFinishing());
        // The dialog needs a live activity as its context, so it is built on the opened share
        // screen.
        TipsDialog dialog = new TipsDialog(share);
        dialog.show();
        assertTrue(dialog.isShowing());
    }
}
