/*
 * Robolectric tests for the date-selection feature: the category grid, the detail list of days
 * suited to an activity, the Room-backed likes store, and opening a version-1 database. Room
 * rejects queries on the main thread, which here is the test thread, so reads go through off(),
 * which runs them on a separate thread and joins it. Background loads post their results to the
 * main looper, so waitUntil idles the looper while polling. The static database instance is
 * cleared before and after every test so each test reopens the database file from scratch.
 */
package com.evrenia.compass.tools.lhl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.lhl.like.AppDatabase;
import com.evrenia.compass.tools.lhl.like.LikesActivity;
import com.evrenia.compass.tools.lhl.zeri.ZeriCategoryActivity;
import com.evrenia.compass.tools.lhl.zeri.ZeriDetailActivity;
import com.evrenia.compass.tools.lhl.zeri.ZeriModel;
import com.nlf.calendar.Solar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ZeriTest {
    /**
     * The Robolectric application of the current test, used for database paths and intents.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs both before and after each test so that no Room singleton opened under another test's
     * application is ever reused.
     */
    @Before
    @After
    public void forgetDatabase() {
        AppDatabase.INSTANCE = null;
    }

    /** Room refuses the main thread, which is the test thread under Robolectric. */
    static <T> T off(Callable<T> call) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        Thread thread = new Thread(() -> {
            try {
                result.set(call.call());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        thread.start();
        // join waits for the worker to finish, so the result is complete before get reads it.
        thread.join();
        return result.get();
    }

    /**
     * Polls up to 300 times, 50 ms apart (about 15 s), idling the main looper each time so posted
     * results are delivered. It never fails on timeout; the asserts that follow do that.
     */
    static void waitUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    List<ZeriModel> likes() throws Exception {
        // The unchecked cast turns the DAO's result into a typed list.
        return off(() -> (List<ZeriModel>) AppDatabase.getDatabase(context).likeDao().getAll());
    }

    @Test
    public void categoriesShowEightGridsWithMoreAndOpenTheDetail() {
        ZeriCategoryActivity activity = Robolectric.buildActivity(ZeriCategoryActivity.class).setup().get();
        // Eight category sections; the one at index 2 shows 9 items collapsed and 24 after "more",
        // and its button then reads 收起.
        assertEquals(8, activity.categoryContainer.getChildCount());
        View life = activity.categoryContainer.getChildAt(2);
        GridView grid = life.findViewById(R.id.category_grid);
        assertEquals(9, grid.getAdapter().getCount());
        life.findViewById(R.id.zeri_item_load_more).performClick();
        assertEquals(24, grid.getAdapter().getCount());
        assertEquals("收起", ((TextView) life.findViewById(R.id.zeri_item_load_more)).getText().toString());

        GridView hot = activity.categoryContainer.getChildAt(0).findViewById(R.id.category_grid);
        // The first item of the first section is 嫁娶 and is opened as a "suitable" query, so markyi
        // is true.
        hot.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZeriDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("嫁娶", next.getStringExtra("yj_name"));
        assertTrue(next.getBooleanExtra("markyi", false));
    }

    @Test
    public void detailListsMarriageDaysAndLikesAreStoredAndDeleted() throws Exception {
        Intent intent = new Intent(context, ZeriDetailActivity.class).putExtra("markyi", true).putExtra("yj_name", "嫁娶");
        ZeriDetailActivity detail = Robolectric.buildActivity(ZeriDetailActivity.class, intent).setup().get();
        // The loading view is hidden once the background search for days has finished.
        waitUntil(() -> detail.loadingView.getVisibility() == View.GONE);
        assertFalse(detail.dayList.isEmpty());
        assertTrue(detail.summaryText.getText().toString().startsWith("近一年宜嫁娶的日子共有"));
        for (Object item : detail.dayList) {
            ZeriModel day = (ZeriModel) item;
            // Every listed day is checked against the lunar library's own suitable list for that
            // date.
            assertTrue(day.dateStr, Solar.fromYmd(day.solarYear, day.solarMonth, day.solarDay).getLunar().getDayYi().contains("嫁娶"));
        }
        // Two of the days checked against the almanac page itself.
        for (int i : new int[]{0, detail.dayList.size() - 1}) {
            // The ZeriModel's dateStr opens the almanac page directly, so the two screens must
            // agree on it.
            String dateStr = ((ZeriModel) detail.dayList.get(i)).dateStr;
            assertTrue(AlmanacPageTest.text(AlmanacPageTest.open(dateStr).yiText).contains("嫁娶"));
        }

        // The star of the first row likes the day.
        detail.recyclerView.measure(0, 0);
        detail.recyclerView.layout(0, 0, 480, 2000);
        ZeriModel first = (ZeriModel) detail.dayList.get(0);
        detail.recyclerView.getChildAt(0).findViewById(R.id.sza_toggle).performClick();
        waitUntil(() -> likes().size() == 1);
        assertEquals(first.dateStr, likes().get(0).dateStr);

        // After a restart the likes screen lists it; its star deletes it and back returns the date.
        AppDatabase.INSTANCE = null;
        ActivityController<LikesActivity> controller = Robolectric.buildActivity(LikesActivity.class).setup();
        LikesActivity likesScreen = controller.get();
        waitUntil(() -> likesScreen.adapter.items.size() == 1);
        assertEquals(first.dateStr, ((ZeriModel) likesScreen.adapter.items.get(0)).dateStr);
        likesScreen.recyclerView.measure(0, 0);
        likesScreen.recyclerView.layout(0, 0, 480, 2000);
        likesScreen.recyclerView.getChildAt(0).findViewById(R.id.sza_toggle).performClick();
        // Waits until the like is gone from the database and the screen has recorded the date in
        // likedDates, which back then returns under resultKey.
        waitUntil(() -> likes().isEmpty() && !likesScreen.likedDates.isEmpty());
        assertEquals(View.VISIBLE, likesScreen.emptyView.getVisibility());
        likesScreen.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(likesScreen).getResultCode());
        assertEquals(first.dateStr, shadowOf(likesScreen).getResultIntent().getStringArrayListExtra("resultKey").get(0));
    }

    @Test
    public void versionOneDatabaseOpensWithItsLikes() throws Exception {
        // Writes a version-1 schema by hand (table CalendarModel, yearNum and friends); opening it
        // through Room has to migrate it, keep the row and map yearNum to solarYear.
        File file = context.getDatabasePath("like_database");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE CalendarModel (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, yearNum INTEGER NOT NULL, "
                + "monthNum INTEGER NOT NULL, dayNum INTEGER NOT NULL, isLike INTEGER NOT NULL, dateStr TEXT)");
        old.execSQL("INSERT INTO CalendarModel (yearNum, monthNum, dayNum, isLike, dateStr) VALUES (2024, 2, 10, 1, '2024-02-10')");
        // setVersion writes SQLite's user_version, which Room reads as the schema version.
        old.setVersion(1);
        old.close();
        List<ZeriModel> rows = likes();
        assertEquals(1, rows.size());
        assertEquals("2024-02-10", rows.get(0).dateStr);
        assertEquals(2024, rows.get(0).solarYear);
    }
}
