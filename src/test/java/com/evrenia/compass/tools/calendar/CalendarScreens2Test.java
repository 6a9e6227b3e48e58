/*
 * Opens three calendar screens with Robolectric and checks what they show and where they lead: the
 * news list's channel tabs and pager, the fortune grid and the page index it passes on, and the
 * explanation screen splitting a two-phrase value. Each screen goes through its full lifecycle
 * setup and then gets some fake time before the checks.
 */
package com.evrenia.compass.tools.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.calendar.display.activity.MingCiExplainActivity;
import com.evrenia.compass.tools.calendar.display.activity.NewsListActivity;
import com.evrenia.compass.tools.calendar.display.activity.YunShiActivity;
import com.evrenia.compass.tools.calendar.display.activity.YunShiViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CalendarScreens2Test {

    static <T extends android.app.Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // The 400 ms of fake time lets work the screen posted to the main looper during setup run
        // before the checks read its views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return activity;
    }

    static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    @Test
    public void newsListShowsOneTabPerChannel() {
        NewsListActivity activity = open(NewsListActivity.class, intent(NewsListActivity.class));
        // The strip's first child is the container that holds one tab view per channel.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.fragment_homenews_category_strip)).getChildAt(0);
        assertEquals(4, tabs.getChildCount());
        assertEquals("推荐", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("推荐", activity.mNewsCategory.getTitle_cn());
        // Clicking the third tab must move the pager to index 2.
        tabs.getChildAt(2).performClick();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.fragment_homenews_viewpager)).getCurrentItem());
    }

    @Test
    public void yunShiGridOpensThePdfPageOfTheTappedSign() {
        YunShiActivity activity = open(YunShiActivity.class, intent(YunShiActivity.class));
        GridView grid = activity.findViewById(R.id.ys_gv);
        assertEquals(12, grid.getAdapter().getCount());
        // Simulates a tap on position 2; the started intent must carry that position as its page
        // extra, and the -1 default tells a missing extra apart from a real one.
        grid.performItemClick(null, 2, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(YunShiViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("page", -1));
    }

    @Test
    public void mingCiExplainShowsBothPengZuPhrases() {
        // valueStr holds two phrases separated by a space; the second phrase gets its own value
        // line and its own explanation line.
        MingCiExplainActivity activity = open(MingCiExplainActivity.class, intent(MingCiExplainActivity.class)
                .putExtra("title", "彭祖百忌").putExtra("keyStr", "彭祖百忌")
                .putExtra("valueStr", "甲不开仓 子不问卜").putExtra("cate", 1));
        assertEquals("彭祖百忌", ((TextView) activity.findViewById(R.id.titleTextView)).getText().toString());
        TextView second = activity.findViewById(R.id.valueTextView2);
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals("子不问卜", second.getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.explainValueTextView2)).getText().toString().endsWith("子不问卜"));
    }
}
