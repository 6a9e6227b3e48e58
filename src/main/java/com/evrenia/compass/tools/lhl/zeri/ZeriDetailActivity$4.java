package com.evrenia.compass.tools.lhl.zeri;

import com.cc.common.util.TaskExecutor;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;
import com.nlf.calendar.util.SolarUtil;
import com.evrenia.compass.tools.lhl.like.LikesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Background scan of 365 consecutive days from the given date, collecting those whose good or bad
 * list matches the event.
 */
class ZeriDetailActivity$4
        implements Runnable {

    public final ZeriDetailActivity activity;
    public final Solar solar;

    public ZeriDetailActivity$4(ZeriDetailActivity activity, Solar solar) {
        this.activity = activity;
        this.solar = solar;
    }

    @Override
    public final void run() {
        // A fresh list each run. The adapter keeps showing the old one until the main-thread step
        // swaps this one in.
        activity.dayList = new ArrayList();
        for (int i = 0; i < 365; i++) {
            Solar day = solar.next(i);
            Lunar lunar = new Lunar(day);
            List keywords;
            // Good mode checks the day's good list, otherwise its bad list. Days with an empty
            // list are skipped.
            if (activity.isGood)
                keywords = lunar.getDayYi();
            else
                keywords = lunar.getDayJi();
            ZeriModel model = new ZeriModel();
            if (keywords.isEmpty()) {
                continue;
            }
            // 只要有一个宜忌项匹配，当天就收录一次
            for (Object keyword : keywords) {
                String str = (String) keyword;
                // Matches when the event name contains the keyword, so a short keyword also
                // matches a longer event name.
                if (activity.eventName.contains(str)) {
                    model.solarYear = day.getYear();
                    model.solarMonth = day.getMonth();
                    model.solarDay = day.getDay();
                    model.lunarYear = lunar.getYearInChinese();
                    model.lunarMonth = lunar.getMonthInChinese();
                    model.lunarDay = lunar.getDayInChinese();
                    model.weekInChinese = "周" + SolarUtil.WEEK[day.getWeek()];
                    model.gzYear = lunar.getYearInGanZhi();
                    model.gzMonth = lunar.getMonthInGanZhi();
                    model.gzDay = lunar.getDayInGanZhi();
                    model.gzShengXiao = LunarUtil.SHENGXIAO[lunar.getYearZhiIndex() + 1];
                    model.zhiShen = lunar.getDayTianShen();
                    // Wraps the difference into 0..11; for example, 2 - 5 = -3 becomes 9.
                    int offset = lunar.getDayZhiIndex() - lunar.getMonthZhiIndex();
                    if (offset < 0) {
                        offset += 12;
                    }
                    model.shierShen = (new StringBuilder()).append(LunarUtil.ZHI_XING[offset + 1]).append("日").toString();
                    String xx = lunar.getXiu();
                    String xs = "";
                    // Adds one character chosen by which group of four the mansion name falls in.
                    // Names in no group add nothing.
                    if ("\u89D2".equals(xx) || "\u4e95".equals(xx) || "\u594e".equals(xx) || "\u6597".equals(xx))
                        xs = "\u6728";
                    else if ("\u4ea2".equals(xx) || "\u9b3c".equals(xx) || "\u5a04".equals(xx) || "\u725b".equals(xx))
                        xs = "\u91d1";
                    else if ("\u6c10".equals(xx) || "\u67f3".equals(xx) || "\u80c3".equals(xx) || "\u5973".equals(xx))
                        xs = "\u571f";
                    else if ("\u623f".equals(xx) || "\u661f".equals(xx) || "\u6634".equals(xx) || "\u865a".equals(xx))
                        xs = "\u65e5";
                    else if ("\u5fc3".equals(xx) || "\u5f20".equals(xx) || "\u6bd5".equals(xx) || "\u5371".equals(xx))
                        xs = "\u6708";
                    else if ("\u5c3e".equals(xx) || "\u7ffc".equals(xx) || "\u89dc".equals(xx) || "\u5ba4".equals(xx))
                        xs = "\u706b";
                    else if ("\u7b95".equals(xx) || "\u8f78".equals(xx) || "\u53c2".equals(xx) || "\u58c1".equals(xx))
                        xs = "\u6c34";
                    model.xingXiu = (new StringBuilder()).append(xx).append(xs).append((String) LunarUtil.ANIMAL.get(lunar.getXiu())).append("宿星").toString();
                    // The offset counts from baseSolar (today), not from the scan start.
                    model.daysFromA2B = day.subtract(activity.baseSolar);
                    int week = day.getWeek();
                    String dateString = model.dateStr = day.toYmd();
                    LikesUtil util = activity.likesUtil;
                    // Reloads all likes from the database for each matched day and stores them on
                    // likesUtil.
                    ArrayList likes = util.database.likeDao().getAll();
                    util.cachedLikes = likes;
                    boolean liked = false;
                    // A day is liked when any saved model has the same date string.
                    for (Object like : likes) {
                        if (((ZeriModel) like).dateStr.equals(dateString)) {
                            liked = true;
                            break;
                        }
                    }
                    model.isLike = liked;
                    // Weekday indexes 0 and 6 count as the weekend.
                    model.isWeekend = week == 0 || week == 6;
                    if (activity.onlyWeekend) {
                        if (model.isWeekend)
                        {
                            activity.dayList.add(model);
                        }
                    } else {
                        activity.dayList.add(model);
                    }
                    // Stops at the first matching keyword, so each day is added at most once.
                    break;
                }
            }

        }

        TaskExecutor.postToMain(new ZeriDetailActivity$4$1(this));
    }
}
