/*
 * Renders one day of a Chinese almanac page from a lunar-calendar object. updateZeri parses a date
 * string, builds a Lunar for it and fills every text view, calling updateFoFestivals,
 * updateDaoFestivals, buildNineGrid and updateHourFortunes for the sections that need more
 * assembly. The shown date lives in the year, month and day string fields and in the inherited
 * lunar field; the Buddhist and Taoist sections read that lunar field, so they rely on updateZeri
 * having set it first. onCreateView binds the views, picks the starting date, reads the festival
 * visibility settings, builds the date picker and draws the first day, and the previous, next,
 * today and picker controls all lead back into updateZeri. A local broadcast receiver, registered
 * in onStart and removed in onDestroy, switches the two festival sections on or off while the page
 * is open.
 */
package com.evrenia.compass.tools.fragment;

import app.geometry.TextHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cc.common.SharePrefInstance;
import com.cc.common.ui.BaseActivity;
import com.cc.common.util.DateFormat;
import com.cc.common.util.SharedPreferencesUtil;
import com.nlf.calendar.Foto;
import com.nlf.calendar.FotoFestival;
import com.nlf.calendar.Fu;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.NineStar;
import com.nlf.calendar.ShuJiu;
import com.nlf.calendar.Solar;
import com.nlf.calendar.Tao;
import com.nlf.calendar.TaoFestival;
import com.nlf.calendar.util.FotoUtil;
import com.nlf.calendar.util.LunarUtil;
import com.nlf.calendar.util.SolarUtil;
import com.nlf.calendar.util.TaoUtil;
import com.evrenia.compass.tools.calender2.utils.Constant;
import com.evrenia.compass.tools.lhl.LHLTipsActivity;
import com.evrenia.compass.tools.lhl.ninegrid.NineJgObj;
import com.evrenia.compass.tools.widget.pickerview.builder.TimePickerBuilder;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.widget.pickerview.view.TimePickerView;
import com.evrenia.compass.tools.wnl.ShiChen2Body;
import com.evrenia.compass.tools.wnl.WMLContant;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Every view is a public field assigned in onCreateView, so none of the update methods may run
 * before that method has bound them.
 */
public class BaseFragmentLHL extends BaseFragement {
    public TextView lunarMonthDayText;
    public TextView ganZhiYearText;
    public TextView weekText;
    public TextView lunarDayText;
    /**
     * Shows the double-hour body name; tapping it opens the tips page at anchor index 1.
     */
    public TextView shiChenText;
    public TextView solarDayText;
    public TextView daoFestivalsText;
    public TextView foFestivalsText;

    public LinearLayout jiShenLayout;
    public LinearLayout foFestivalsLayout;

    /**
     * Text of the day on screen. updateZeri overwrites year, month and day from each date it
     * shows, but hour and minute are set only in onCreateView, so paging through days keeps the
     * starting time of day for the hour highlight and the tips extras.
     */
    public String year, month, day, hour, minute;
    public LinearLayout daoFestivalsLayout;
    public TextView yiText;
    public TextView jiText;
    public TextView taiShengText;
    public TextView jiuShenText;
    public TextView chongText;
    public TextView naYinText;
    public TextView chongShaText;
    public TextView jiShenYiQuText;
    public TextView pengZuBaiJiText;
    public TextView xiongShenYiJiText;
    public TextView shiErXingText;
    public TextView zhiShenText;
    public TextView nineStarText;
    public TextView naYinWuXingText;
    public TextView xingXiuText;
    public TextView jiShenText;
    public TextView dateTitleText;
    public TextView yearWuXingText;
    public TextView monthWuXingText;
    public TextView dayWuXingText;
    public TextView hourWuXingText;
    public TextView weekWuXingText;
    /**
     * Holds the hour cells; updateHourFortunes empties and refills it on each update.
     */
    public LinearLayout nineGridLayout;
    public TextView todayText;
    /**
     * Resolved from resources in onCreateView; updateHourFortunes paints the current hour's cell
     * with colorHighlight and every other cell with colorNormal.
     */
    public int colorNormal;
    public int colorHighlight;

    public View prevDayView, nextDayView, todayView, dateTitleView;
    /**
     * Click targets for the tips page: cardView1 to cardView13 get their listeners in updateZeri
     * with anchor indexes 2 to 14, while cardView14 gets its listener in onCreateView and opens
     * the page fully expanded.
     */
    public View cardView1, cardView2, cardView3, cardView4, cardView5, cardView6,
            cardView7, cardView8, cardView9, cardView10, cardView11,
            cardView12, cardView13, cardView14;
    public View zeriButtonView, dateButtonView;

    /**
     * Built once in onCreateView; the picker layout's own buttons and the title and date views all
     * act on this field.
     */
    public TimePickerView timePickerView;

    /**
     * Date part, the text before the first space, of the starting date. todayText jumps back to it
     * and is hidden whenever the shown date equals it.
     */
    public String zeriDate = "";

    /**
     * Per-fragment instance used for the zodiac clash lookup in updateZeri; the double-hour lookup
     * goes through the shared static WMLContant.instance instead.
     */
    public final WMLContant wmlContant = new WMLContant();

    //是否显示道教节日
    public boolean daoFestivalsVisible = true;
    //是否显示佛教节日
    public boolean foFestivalsVisible = true;

    /**
     * Applies a settings change sent through LocalBroadcastManager. A value of 1 shows the
     * section, 2 hides it, and any other value leaves both view and flag untouched; a missing
     * value defaults to 1. The Buddhist section is hidden with INVISIBLE, keeping its space, and
     * the Taoist one with GONE. Because the update methods return early while their flag is false,
     * a section switched back on keeps its old text until updateZeri runs again.
     */
    public final BroadcastReceiver settingsReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if ("com.evrenia.compass.tools.setting_fo_festivals".equals(intent.getAction())) {
                String key = intent.getStringExtra("broadcast_from_setting_changed_key");
                if ("pre_setting_fo_festivals".equals(key)) {
                    int value = intent.getIntExtra("broadcast_from_setting_changed_value", 1);
                    // The layout is null until onCreateView has bound it, and in that case both
                    // the view and the flag stay as they were.
                    if (foFestivalsLayout != null) {
                        if (value == 1) {
                            foFestivalsLayout.setVisibility(View.VISIBLE);
                            foFestivalsVisible = true;
                        } else if (value == 2) {
                            foFestivalsLayout.setVisibility(View.INVISIBLE);
                            foFestivalsVisible = false;
                        }
                    }
                }
            } else if ("com.evrenia.compass.tools.setting_dao_festivals".equals(intent.getAction())) {
                String key = intent.getStringExtra("broadcast_from_setting_changed_key");
                if ("pre_setting_dao_festivals".equals(key)) {
                    int value = intent.getIntExtra("broadcast_from_setting_changed_value", 1);
                    if (daoFestivalsLayout != null) {
                        if (value == 1) {
                            daoFestivalsLayout.setVisibility(View.VISIBLE);
                            daoFestivalsVisible = true;
                        } else if (value == 2) {
                            daoFestivalsLayout.setVisibility(View.GONE);
                            daoFestivalsVisible = false;
                        }
                    }
                }
            }
        }
    };

    /**
     * Packs every value computed for the shown day into extras for LHLTipsActivity, with currIndex
     * telling that page which section to anchor on. The String lists are copied into new
     * ArrayLists because putStringArrayListExtra accepts only ArrayList. The gods' directions are
     * not passed in: they are computed here from lunar through BaseFragement.buildGodsList at the
     * moment of launch.
     */
    public static void startTipsActivity(BaseFragmentLHL fragment, String gongliConstant, String nongliConstant,
                                         int scysIndex, List<String> yiList,
                                         List<String> jiList, String[] chongsha,
                                         String taisheng, String[] shengxiao,
                                         List<String> jishenyiqu, List<String> xiongshenyiji,
                                         String pengzubaiji, ArrayList<NineJgObj> jiugongfeixing,
                                         String shierxing, String zhishen,
                                         String nayinwuxing, String[] xingxiu, String wuhou,
                                         String liuyao, String shichen,
                                         Lunar lunar, int currIndex) {
        Intent intent = new Intent(fragment.getActivity(), LHLTipsActivity.class);
        intent.putExtra("intent_key_gongli_constant", gongliConstant);
        intent.putExtra("intent_key_nongli_constant", nongliConstant);
        // false here; the cardView14 listener in onCreateView sends true and no other extras.
        intent.putExtra("intent_key_all_expend", false);
        intent.putExtra("intent_key_scys_index", scysIndex);
        intent.putStringArrayListExtra("intent_key_yi_constant", new ArrayList<>(yiList));
        intent.putStringArrayListExtra("intent_key_ji_constant", new ArrayList<>(jiList));
        intent.putExtra("intent_key_chongsha_constant", chongsha);
        intent.putExtra("intent_key_taisheng_constant", taisheng);
        intent.putExtra("intent_key_shengxiao_constant", shengxiao);
        intent.putStringArrayListExtra("intent_key_jishenyiqu_constant", new ArrayList<>(jishenyiqu));
        intent.putStringArrayListExtra("intent_key_xiongshenyiji_constant", new ArrayList<>(xiongshenyiji));
        intent.putExtra("intent_key_pengzubaiji_constant", pengzubaiji);
        // putParcelableArrayListExtra takes an ArrayList of Parcelable elements, which is why the
        // grid keeps the type ArrayList<NineJgObj> all the way from buildNineGrid.
        intent.putParcelableArrayListExtra("intent_key_jiugongfeixing_constant", jiugongfeixing);
        intent.putExtra("intent_key_shierxing_constant", shierxing);
        intent.putExtra("intent_key_zhishen_constant", zhishen);
        intent.putExtra("intent_key_nayinwuxing_constant", nayinwuxing);
        intent.putExtra("intent_key_xingxiu_constant", xingxiu);
        intent.putExtra("intent_key_wuhou_constant", wuhou);
        intent.putExtra("intent_key_liuyao_constant", liuyao);
        intent.putExtra("intent_key_shichen_constant", shichen);
        intent.putExtra("intent_key_jishenfangwei_constant", BaseFragement.buildGodsList(lunar));
        intent.putExtra("intent_key_anchor_index_constant", currIndex);
        fragment.startActivity(intent);
    }

    /**
     * Maps a clock hour to a double-hour slot. 0 gives 0, each odd hour shares a slot with the
     * even hour after it (1 and 2 give 1, 21 and 22 give 11), and 23 gives 12, so the range is
     * 0..12. Any other number falls to 0. Integer.parseInt throws NumberFormatException for text
     * that is not an integer, so a null or blank hour fails here. Example: "09" parses to 9 and
     * returns 5.
     */
    public static int toHourIndex(String hour) {
        switch (Integer.parseInt(hour)) {
            case 0:
                return 0;
            case 1:
            case 2:
                return 1;
            case 3:
            case 4:
                return 2;
            case 5:
            case 6:
                return 3;
            case 7:
            case 8:
                return 4;
            case 9:
            case 10:
                return 5;
            case 11:
            case 12:
                return 6;
            case 13:
            case 14:
                return 7;
            case 15:
            case 16:
                return 8;
            case 17:
            case 18:
                return 9;
            case 19:
            case 20:
                return 10;
            case 21:
            case 22:
                return 11;
            case 23:
                return 12;
            default:
                return 0;
        }
    }

    /**
     * 获取某颗九星的解释文字
     */
    public static String describeNineStar(NineStar nsa) {
        // Builds a multi-line text: the position with its description, then the Beidou name, then
        // bracketed Xuankong, Qimen and Taiyi entries, then the Taiyi song, each ending in a
        // newline. The Qimen gate segment and its suffix are added only when getBaMenInQiMen() is
        // non-empty, so a star without a gate gets no stray space or suffix.
        StringBuilder st = new StringBuilder();
        st.append(nsa.getPosition()).append("(").append(nsa.getPositionDesc()).append(") \n");
        st.append(nsa.getNameInBeiDou()).append("(北斗)\n");
        st.append("玄空[").append(nsa.getNameInXuanKong()).append(" ").append(nsa.getLuckInXuanKong()).append("]\n");
        st.append("奇门[").append(nsa.getNameInQiMen()).append(" ").append(nsa.getLuckInQiMen());
        if (!nsa.getBaMenInQiMen().isEmpty()) {
            st.append(" ").append(nsa.getBaMenInQiMen()).append("门");
        }
        st.append(" ").append(nsa.getYinYangInQiMen()).append("]\n");
        st.append("太乙[").append(nsa.getNameInTaiYi()).append(" ").append(nsa.getTypeInTaiYi()).append("]\n");
        st.append(nsa.getSongInTaiYi()).append("\n");
        return st.toString();
    }

    /** 数字转汉字 */
    public static String numberToChinese(int number) {
        // Turns a 0-based index into the numeral one higher, so 0 gives the numeral for one and 8
        // the numeral for nine; anything outside 0..8 gives an empty string. buildNineGrid feeds
        // it the 0..8 star indexes, which is why the shift by one is needed.
        switch (number) {
            case 0: return "一";
            case 1: return "二";
            case 2: return "三";
            case 3: return "四";
            case 4: return "五";
            case 5: return "六";
            case 6: return "七";
            case 7: return "八";
            case 8: return "九";
            default: return "";
        }
    }

    //根据星宿返回对应的七曜
    public static String wuXingOf(String starName) {
        // Returns early on null because switching on a null String throws NullPointerException.
        // The switch maps each of 28 one-character mansion names to one of seven labels, four
        // names per label; any other name also returns an empty string.
        if (starName == null) {
            return "";
        }
        switch (starName) {
            case "角":
            case "井":
            case "奎":
            case "斗":
                return "木";
            case "亢":
            case "鬼":
            case "娄":
            case "牛":
                return "金";
            case "氐":
            case "柳":
            case "胃":
            case "女":
                return "土";
            case "房":
            case "星":
            case "昴":
            case "虚":
                return "日";
            case "心":
            case "张":
            case "毕":
            case "危":
                return "月";
            case "尾":
            case "翼":
            case "觜":
            case "室":
                return "火";
            case "箕":
            case "轸":
            case "参":
            case "壁":
                return "水";
        }
        return "";
    }

    /**
     * Computes the year, month and day flying stars for l and returns nine palace entries. The
     * first NineJgObj carries the three stars' numbers, names, five-element labels and
     * describeNineStar texts. The other eight carry only indexes and numerals, made by stepping
     * the year, month and day indexes forward together from the day star's palace.
     */
    public static ArrayList<NineJgObj> buildNineGrid(Lunar l) {
        ArrayList<NineJgObj> njbso = new ArrayList<>();

        // 年飞星
        String yNGanZhi = l.getYearInGanZhiByLiChun();
        // yba is the 1-based sexagenary position of the year counted from Lichun. py is its
        // difference from the plain lunar year's position, folded back into -1..1 when the two
        // years straddle the wrap from 60 to 1. Example: Lichun position 1 and plain position 60
        // give 1 - 60 = -59, which becomes 1.
        int yba = LunarUtil.getJiaZiIndex(yNGanZhi) + 1;
        int py = yba - (LunarUtil.getJiaZiIndex(l.getYearInGanZhi()) + 1);
        if (py > 1) {
            py -= 60;
        } else if (py < -1) {
            py += 60;
        }
        // Worked example: with l.getYear() = 2024, py = 0 and yba = 41, (2024 + 2696) / 60 = 78 and 78 %
        // 3 * 3 = 0. Then 0 + 62 - 41 = 21 and 21 % 9 = 3, so the index below is 2. Since yba is
        // at most 60, the sum stays positive for non-negative l.getYear(). A result of 0 is read as 9,
        // so the index is always 0..8.
        int yearNum = ((l.getYear() + py + 2696) / 60 % 3 * 3 + 62 - yba) % 9;
        NineStar ds = NineStar.fromIndex((yearNum == 0 ? 9 : yearNum) - 1);

        // 月飞星
        int san22 = l.getYearZhiIndexByLiChun() % 3 * 3;
        // san22 is 0, 3 or 6. Example: l.getYearZhiIndexByLiChun() % 3 == 1 and l.getMonthZhiIndex() == 5 give (27 - 3 - 5) % 9 = 1. When
        // l.getMonthZhiIndex() is below 2, the base is 24 instead of 27.
        NineStar ds2 = NineStar.fromIndex(((l.getMonthZhiIndex() < 2 ? 24 - san22 : 27 - san22) - l.getMonthZhiIndex()) % 9);

        // 日飞星
        NineStar ds3 = l.getDayNineStar();

        // Entry for the day star's own palace, and the only entry whose star names and
        // descriptions are filled. Its number fields come from NineStar.getNumber(), while the
        // other entries get theirs from numberToChinese.
        NineJgObj nineJgObj = new NineJgObj();
        int yearIndex = ds.getIndex();
        int monthIndex = ds2.getIndex();
        int dayIndex = ds3.getIndex();
        nineJgObj.yearNumber = ds.getNumber();
        nineJgObj.monthNumber = ds2.getNumber();
        nineJgObj.dayNumber = ds3.getNumber();
        nineJgObj.yearIndex = yearIndex;
        nineJgObj.monthIndex = monthIndex;
        nineJgObj.dayIndex = dayIndex;

        nineJgObj.yearStar = ds.toString();
        nineJgObj.yearStarLabel = ds.getWuXing();
        nineJgObj.yearStarDesc = describeNineStar(ds);
        nineJgObj.monthStar = ds2.toString();
        nineJgObj.monthStarLabel = ds2.getWuXing();
        nineJgObj.monthStarDesc = describeNineStar(ds2);
        nineJgObj.dayStar = ds3.toString();
        nineJgObj.dayStarLabel = ds3.getWuXing();
        nineJgObj.dayStarDesc = describeNineStar(ds3);

        NineJgObj nineJgObj2;
        // The two loops visit indexes dayIndex..8 and then 0..dayIndex-1, so for any dayIndex in
        // 0..8 they add exactly nine entries, rotated so that position k holds palace (dayIndex +
        // k) % 9. The year and month indexes advance by one with each palace and wrap from 8 to 0.
        // Example: day index 7 with year index 2 gives palaces 7, 8, 0, 1, … with year indexes 2,
        // 3, 4, 5, ….
        for (int i = dayIndex; i < 9; i++) {
            if (i > dayIndex) {
                nineJgObj2 = new NineJgObj();
                nineJgObj2.dayIndex = i;
                nineJgObj2.dayNumber = numberToChinese(i);
                if (++yearIndex > 8) {
                    yearIndex = 0;
                }
                nineJgObj2.yearIndex = yearIndex;
                nineJgObj2.yearNumber = numberToChinese(yearIndex);
                if (++monthIndex > 8) {
                    monthIndex = 0;
                }
                nineJgObj2.monthIndex = monthIndex;
                nineJgObj2.monthNumber = numberToChinese(monthIndex);
                njbso.add(nineJgObj2);
            } else { // 日飞星所在的宫
                njbso.add(nineJgObj);
            }
        }
        // Carries on with the same running yearIndex and monthIndex left by the first loop, so the
        // stepping continues without a gap across both loops.
        for (int i = 0; i < dayIndex; i++) {
            nineJgObj2 = new NineJgObj();
            nineJgObj2.dayIndex = i;
            nineJgObj2.dayNumber = numberToChinese(i);
            if (++yearIndex > 8) {
                yearIndex = 0;
            }
            nineJgObj2.yearIndex = yearIndex;
            nineJgObj2.yearNumber = numberToChinese(yearIndex);
            if (++monthIndex > 8) {
                monthIndex = 0;
            }
            nineJgObj2.monthIndex = monthIndex;
            nineJgObj2.monthNumber = numberToChinese(monthIndex);
            njbso.add(nineJgObj2);
        }

        // 按宫位重新排列顺序
        if (njbso.size() == 9) {
            ArrayList<NineJgObj> list = new ArrayList<>(9);
            list.add(njbso.get(8));
            list.add(njbso.get(4));
            list.add(njbso.get(6));
            list.add(njbso.get(7));
            list.add(njbso.get(0));
            list.add(njbso.get(2));
            list.add(njbso.get(3));
            list.add(njbso.get(5));
            list.add(njbso.get(1));
            return list;
        }

        return njbso;
    }

    /**
     * Joins the items with single spaces and no trailing space. An empty list gives an empty
     * string, and a null element is appended as the text null.
     */
    public static String joinWithSpaces(List<String> list) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                builder.append(list.get(i));
            } else {
                builder.append(" ").append(list.get(i));
            }
        }
        return builder.toString();
    }

    /**
     * Puts a newline after every character except the last, so each character sits on its own
     * line. (i + 1) % 1 is always 0, so only the last-character check decides. Example: a
     * two-character solar term becomes the first character, a newline, then the second. An empty
     * string sets empty text.
     */
    public static void setVerticalText(TextView tv, String text) {
        StringBuilder newText = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            newText.append(text.charAt(i));
            if (((i + 1) % 1) == 0 && i != text.length() - 1) {
                newText.append("\n");
            }
        }
        tv.setText(newText.toString());
    }

    /**
     * Fills the Taoist section from the lunar field in two parts: festival names, found by lunar
     * month-day, solstice, solar term and day ganzhi, and a row of day-type tags. It returns at
     * once while the section is switched off, leaving the old text in place. daoFestivalsLayout
     * and daoFestivalsText are used without null checks, so onCreateView must have run.
     */
    public final void updateDaoFestivals() {
        if (!daoFestivalsVisible) {
            return;
        }
        // Reads the lunar field from BaseFragement, which updateZeri assigns before calling this
        // method.
        Lunar lunar = this.lunar;
        // 节日列表
        ArrayList<TaoFestival> fs = new ArrayList<>();
        // 按农历月日查找节日
        List<TaoFestival> festivals = TaoUtil.FESTIVAL.get(lunar.getMonth() + "-" + lunar.getDay());
        if (festivals != null) {
            fs.addAll(festivals);
        }
        // 冬至、夏至的节日
        String term = lunar.getJieQi();
        if ("冬至".equals(term)) {
            fs.add(new TaoFestival("元始天尊圣诞"));
        } else if ("夏至".equals(term)) {
            fs.add(new TaoFestival("灵宝天尊圣诞"));
        }
        // BA_JIE is keyed by solar term and BA_HUI by day ganzhi. A day that matches several
        // sources gets several names, in the order they are added here.
        String tf = TaoUtil.BA_JIE.get(term);
        if (null != tf) {
            fs.add(new TaoFestival(tf));
        }

        String bf = TaoUtil.BA_HUI.get(lunar.getDayInGanZhi());
        if (null != bf) {
            fs.add(new TaoFestival(bf));
        }

        ArrayList<String> arrayList = new ArrayList<>();
        for (TaoFestival taoFestival : fs) {
            arrayList.add(taoFestival.getName());
        }

        StringBuilder festivalBuilder = new StringBuilder();
        for (int i = 0; i < arrayList.size(); i++) {
            if (i == 0) {
                festivalBuilder.append(arrayList.get(i));
            } else {
                festivalBuilder.append(" ").append(arrayList.get(i));
            }
        }
        String festivalStr = festivalBuilder.toString();

        Lunar lunar1 = this.lunar;

        Tao tao = new Tao(lunar1);
        StringBuilder book = new StringBuilder();
        // Each tag is three characters plus a trailing space, and the tags appear in the order of
        // these checks.
        if (tao.isDaySanHui()) {
            book.append("三会日 ");
        }
        if (tao.isDaySanYuan()) {
            book.append("三元日 ");
        }
        if (TaoUtil.BA_JIE.containsKey(lunar1.getJieQi())) {
            book.append("八节日 ");
        }
        if (tao.isDayWuLa()) {
            book.append("五腊日 ");
        }
        if (TaoUtil.BA_HUI.containsKey(lunar1.getDayInGanZhi())) {
            book.append("八会日 ");
        }
        // Throughout this file LunarUtil tables are read one past the 0-based index, hence the +
        // 1.
        if ("戊".equals(LunarUtil.GAN[lunar1.getDayGanIndex() + 1])) {
            book.append("明戊日 ");
        }
        // Math.abs drops the sign of lunar1.getMonth() before the lookup, so -4 and 4 both read entry 3.
        // The value must be nonzero.
        if (lunar1.getDayZhi().equals(TaoUtil.AN_WU[Math.abs(lunar1.getMonth()) - 1])) {
            book.append("暗戊日 ");
        }
        String ganZhi = lunar1.getMonthZhi();
        String yueGanZhi = lunar1.getDayInGanZhi();
        // Whether a day counts for this tag depends on the season group of the month branch: each
        // three-branch group has exactly one day ganzhi that qualifies. The group is found with
        // String.contains on the single-character month branch.
        if ("寅卯辰".contains(ganZhi)) {
            if ("戊寅".equals(yueGanZhi)) {
                book.append("天赦日 ");
            }
        } else if ("巳午未".contains(ganZhi)) {
            if ("甲午".equals(yueGanZhi)) {
                book.append("天赦日 ");
            }
        } else if ("申酉戌".contains(ganZhi)) {
            if ("戊申".equals(yueGanZhi)) {
                book.append("天赦日 ");
            }
        } else if ("亥子丑".contains(ganZhi)) {
            if ("甲子".equals(yueGanZhi)) {
                book.append("天赦日 ");
            }
        }
        String bax = "";
        // Every tag is four characters including its trailing space, so a non-empty tag string is
        // at least 4 long and loses only that final space; an empty builder stays empty. Example:
        // one tag of length 4 is cut to length 3.
        if (book.length() > 3) {
            bax = book.substring(0, book.length() - 1);
        } else {
            bax = book.toString();
        }

        String all = "";
        if (!TextUtils.isEmpty(festivalStr)) {
            all = TextHelper.concatThree(all, festivalStr, " ");
        }
        if (!TextUtils.isEmpty(bax)) {
            all = TextHelper.concatStrings(all, bax);
        }

        // The section is shown only when either part produced text; otherwise it is hidden with
        // GONE, the same mode the receiver uses.
        if (!all.isEmpty()) {
            daoFestivalsLayout.setVisibility(View.VISIBLE);
            daoFestivalsText.setText(all);
        } else {
            daoFestivalsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 更新佛教节日
     */
    public final void updateFoFestivals() {
        // Fills the Buddhist section from the lunar field. Festival names from FotoUtil.FESTIVAL
        // come first, followed by the other festivals and the fasting-day labels built from the
        // lunar month and day. It returns at once while the section is switched off.
        // foFestivalsLayout and foFestivalsText are used without null checks, so onCreateView must
        // have run.
        if (!foFestivalsVisible) {
            return;
        }
        Lunar lunar = this.lunar;
        Foto foto = new Foto(lunar);
        // 节日列表
        ArrayList<String> fs = new ArrayList<>();
        int lunarMonth = lunar.getMonth();
        int day = lunar.getDay();
        // 按农历月日查找节日
        List<String> festivals = FotoUtil.OTHER_FESTIVAL.get(lunarMonth + "-" + day);
        if (festivals != null) {
            fs.addAll(festivals);
        }
        // The month checks compare plain integers, so a negative month value matches none of 1, 5
        // or 9.
        if (1 == lunarMonth || 5 == lunarMonth || 9 == lunarMonth) {
            fs.add("月斋");
        }
        if (1 == day || 8 == day || 14 == day || 15 == day || 18 == day
                || 23 == day || 24 == day || 28 == day || 29 == day || 30 == day) {
            fs.add("十斋日");
        }
        // Labels can stack on one day. Day 15, for example, gets both fasting-day labels above and
        // also the new-moon and full-moon label below.
        if (8 == day || 14 == day || 15 == day || 23 == day || 29 == day || 30 == day) {
            fs.add("六斋日");
        } else if (28 == day) {
            // Day 28 counts only when the month does not have 30 days. If LunarYear.getMonth finds
            // no month for this number, the label is skipped. Example: in a 29-day month day 28
            // gets the label, and in a 30-day month it does not.
            LunarMonth currMonth = LunarYear.fromYear(lunar.getYear()).getMonth(lunarMonth);
            if (currMonth != null && 30 != currMonth.getDayCount()) {
                fs.add("六斋日");
            }
        }
        // 初一和十五为朔望斋
        if (1 == day || 15 == day) {
            fs.add("朔望斋");
        }
        // 观音斋日
        String md = lunarMonth + "-" + day;
        String[] gysDays = FotoUtil.DAY_ZHAI_GUAN_YIN;
        // Exactly the first 22 entries of FotoUtil.DAY_ZHAI_GUAN_YIN are compared, so the array must hold at
        // least that many; later entries are ignored. break keeps the label from being added
        // twice.
        for (int i = 0; i < 22; i++) {
            if (md.equals(gysDays[i])) {
                fs.add("观音斋");
                break;
            }
        }
        String festivalStr = joinWithSpaces(fs);

        ArrayList<FotoFestival> bookFestivals = new ArrayList<>();
        // Keyed the same way as the lookups above, by the month and day of foto.getLunar().
        List<FotoFestival> fotoFestivals = FotoUtil.FESTIVAL.get(foto.getLunar().getMonth() + "-" + foto.getLunar().getDay());
        if (fotoFestivals != null) {
            bookFestivals.addAll(fotoFestivals);
        }
        StringBuilder book = new StringBuilder();
        for (int i = 0; i < bookFestivals.size(); i++) {
            if (i == 0) {
                book.append(bookFestivals.get(i).getName());
            } else {
                book.append(" ");
                book.append(bookFestivals.get(i));
            }
        }
        String bookFestivalsStr = book.toString();

        // The book festivals, when present, are followed by a space and then by the joined fs
        // labels. When only fs has entries, the text starts directly with them.
        String all;
        if (!bookFestivalsStr.isEmpty()) {
            all = bookFestivalsStr.concat(" ");
        } else {
            all = "";
        }
        if (!festivalStr.isEmpty()) {
            all = TextHelper.newBuilderWith(all).append(joinWithSpaces(fs)).toString();
        }
        // Hidden with INVISIBLE, the same mode the receiver and onCreateView use for this layout.
        if (!all.isEmpty()) {
            foFestivalsLayout.setVisibility(View.VISIBLE);
            foFestivalsText.setText(all);
        } else {
            foFestivalsLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 更新
     *
     * @param currDateStr 当前表中传递过来的日期  yyyy-MM-dd HH:mm
     */
    public final void updateZeri(String currDateStr) {

        // Redraws the whole page for the date in currDateStr. The date part before the first space
        // must split on '-' into at least three pieces, or ArrayIndexOutOfBoundsException is
        // thrown. The whole string must parse with ymdFormat, and a ParseException is rethrown
        // unchecked. The text setters, the two festival updates, the nine-grid build and the hour
        // row run in that order. Then every tips listener is replaced with one that captures this
        // day's values, so repeated calls do not pile up listeners.
        try {
            String[] parts = currDateStr.split(" ");
            String[] dateparts = parts[0].split("-");
            this.year = dateparts[0];
            this.month = dateparts[1];
            this.day = dateparts[2];

            String titleTimeStr = this.year + "年" + this.month + "月" + this.day + "日";
            dateTitleText.setText(titleTimeStr);

            // zeriDate is the starting date's date part, so the back-to-start label appears only
            // after the user moves away from that day.
            if (parts[0].equals(zeriDate)) {
                todayText.setVisibility(View.GONE);
            } else {
                todayText.setVisibility(View.VISIBLE);
            }

            // this.lunar must be assigned here, before updateFoFestivals, updateDaoFestivals and
            // the click lambdas below read it.
            Date date = DateFormat.getInstance().ymdFormat.parse(currDateStr);
            this.lunar = new Lunar(date);
            Solar currSolar = this.lunar.getSolar();
            this.lunarMonthDayText.setText(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());

            // 当前时辰
            int dizhi2 = toHourIndex(hour);
            if (dizhi2 > 11) {
                dizhi2 = 0;
            }
            final int shiChenIndex = dizhi2;
            // Created on first use; getShiChenBody receives dizhi2 in the range 0..11.
            if (WMLContant.instance == null) {
                WMLContant.instance = new WMLContant();
            }
            ShiChen2Body mDayDetails = WMLContant.instance.getShiChenBody(dizhi2);
            shiChenText.setText(mDayDetails.name + "经");

            // The leap-year marker is either the word followed by a space or a lone space, so the
            // weekday always follows a space.
            String week = currSolar.toYmd() + " " + (SolarUtil.isLeapYear(currSolar.getYear()) ? "闰年 " : " ") + "周" + SolarUtil.WEEK[currSolar.getWeek()];

            String ganZhiYear = this.lunar.getYearInGanZhi();
            String shengxiao = LunarUtil.SHENGXIAO[this.lunar.getYearZhiIndex() + 1];

            String nongliConstant = this.lunar.toString() + "\n" + ganZhiYear + "(" + shengxiao + ")年 " + this.lunar.getMonthInGanZhi() + "月 " + this.lunar.getDayInGanZhi() + "日 ";
            ganZhiYearText.setText(ganZhiYear + shengxiao + "年");
            weekText.setText("周" + SolarUtil.WEEK[currSolar.getWeek()]);
            lunarDayText.setText(this.lunar.getMonthInGanZhi() + "月" + this.lunar.getDayInGanZhi() + "日");
            solarDayText.setText(this.lunar.getMonthInChinese() + "月" + this.lunar.getDayInChinese() + "日");

            // 节气
            String jieQi = this.lunar.getJieQi();
            // taiShengText shows the solar term vertically on term days and is INVISIBLE on other
            // days, keeping its space.
            if (TextUtils.isEmpty(jieQi)) {
                taiShengText.setVisibility(View.INVISIBLE);
            } else {
                setVerticalText(taiShengText, jieQi);
                taiShengText.setVisibility(View.VISIBLE);
            }
            // 数九、三伏
            String jiuShen = "";
            ShuJiu mShuJiu = this.lunar.getShuJiu();
            // Each part that is present is followed by a newline; when neither is present the text
            // is empty.
            jiuShen += (mShuJiu == null) ? "" : mShuJiu.toFullString() + "\n";
            Fu mFu = this.lunar.getFu();
            jiuShen += (mFu == null) ? "" : mFu.toFullString() + "\n";
            jiuShenText.setText(jiuShen);

            // Main and other festivals from the library, joined by spaces; the layout is set to
            // GONE when there are none.
            ArrayList<String> jiShenList = new ArrayList<>();
            jiShenList.addAll(this.lunar.getFestivals());
            jiShenList.addAll(this.lunar.getOtherFestivals());

            StringBuilder jiShenBuilder = new StringBuilder();
            for (int i = 0; i < jiShenList.size(); i++) {
                if (i == 0) {
                    jiShenBuilder.append(jiShenList.get(i));
                } else {
                    jiShenBuilder.append(" ").append(jiShenList.get(i));
                }
            }
            String jiShenText = jiShenBuilder.toString();
            if (TextUtils.isEmpty(jiShenText)) {
                jiShenLayout.setVisibility(View.GONE);
            } else {
                jiShenLayout.setVisibility(View.VISIBLE);
                this.jiShenText.setText(jiShenText);
            }
            // 佛教节日
            updateFoFestivals();
            //道教节日
            updateDaoFestivals();

            List<String> yiList = this.lunar.getDayYi();
            StringBuilder yiBuilder = new StringBuilder();
            for (int i = 0; i < yiList.size(); i++) {
                if (i == 0) {
                    yiBuilder.append(yiList.get(i));
                } else {
                    yiBuilder.append(" ").append(yiList.get(i));
                }
            }
            yiText.setText(yiBuilder.toString());

            List<String> jiList = this.lunar.getDayJi();
            StringBuilder jiBuilder = new StringBuilder();
            for (int i = 0; i < jiList.size(); i++) {
                if (i == 0) {
                    jiBuilder.append(jiList.get(i));
                } else {
                    jiBuilder.append(" ").append(jiList.get(i));
                }
            }
            jiText.setText(jiBuilder.toString());

            // Six values handed to the tips page as the clash-and-sha extra. LunarUtil.CHONG is
            // read with the plain index, and the SHENGXIAO table with + 1.
            String[] scysIndex = new String[]{
                    this.lunar.getDayZhi(), this.lunar.getDayChongGan(), LunarUtil.CHONG[this.lunar.getDayZhiIndex()],
                    LunarUtil.SHENGXIAO[this.lunar.getDayZhiIndex() + 1], this.lunar.getDayChongShengXiao(), this.lunar.getDaySha()
            };
            chongText.setText(LunarUtil.SHENGXIAO[this.lunar.getDayZhiIndex() + 1] + "日冲" + this.lunar.getDayChongShengXiao());
            // getJiaZiIndex gives the 0-based sexagenary position, which indexes POSITION_TAI_DAY
            // directly with no + 1.
            String naYin = LunarUtil.POSITION_TAI_DAY[LunarUtil.getJiaZiIndex(this.lunar.getDayInGanZhi())];
            naYinText.setText(naYin);

            // ssjf2 puts the day's zodiac first, then the first three entries from getShengXiao,
            // so that call must return at least three. chongShaText shows all of those entries
            // joined without separators.
            String[] ssjf2 = new String[4];
            String[] sscf = wmlContant.getShengXiao(LunarUtil.SHENGXIAO[this.lunar.getDayZhiIndex() + 1]);
            String dizhi = LunarUtil.SHENGXIAO[this.lunar.getDayZhiIndex() + 1];
            ssjf2[0] = dizhi;
            ssjf2[1] = sscf[0];
            ssjf2[2] = sscf[1];
            ssjf2[3] = sscf[2];

            String ssjf = "";
            for (String item : sscf) {
                ssjf += item;
            }
            chongShaText.setText(ssjf);

            List<String> sxList = this.lunar.getDayJiShen();
            List<String> xsList = this.lunar.getDayXiongSha();

            StringBuilder sxBuilder = new StringBuilder();
            for (int i = 0; i < sxList.size(); i++) {
                if (i == 0) {
                    sxBuilder.append(sxList.get(i));
                } else {
                    sxBuilder.append(" ").append(sxList.get(i));
                }
            }
            String sxstr = sxBuilder.toString();

            jiShenYiQuText.setText(sxstr);
            cardView6.setOnClickListener(v -> {
            });

            // xiuDesc is not shown on this page; it only goes to the tips page as the first
            // mansion entry.
            String xiuDesc = LunarUtil.XIU_LUCK.get(this.lunar.getXiu());
            // The difference is wrapped into 0..11 before the +1 lookup. For example, 2 - 5 = -3
            // becomes 9 and reads LunarUtil.ZHI_XING[10].
            int zhiOffset = this.lunar.getDayZhiIndex() - this.lunar.getMonthZhiIndex();
            if (zhiOffset < 0) {
                zhiOffset += 12;
            }
            String shiErXing = LunarUtil.ZHI_XING[zhiOffset + 1] + "日";
            String zhiShen = this.lunar.getDayTianShen();
            String naYinWuXing = LunarUtil.GAN[this.lunar.getDayGanIndex() + 1] + this.lunar.getDayZhi() + LunarUtil.NAYIN.get(this.lunar.getDayInGanZhi());
            String pengZuBaiJi = LunarUtil.PENGZU_GAN[this.lunar.getDayGanIndex() + 1] + "\n" + LunarUtil.PENGZU_ZHI[this.lunar.getDayZhiIndex() + 1];
            pengZuBaiJiText.setText(pengZuBaiJi);
            xiongShenYiJiText.setText(joinWithSpaces(xsList));
            shiErXingText.setText(shiErXing);
            zhiShenText.setText(zhiShen);
            // Built once per update and shared by every tips listener below.
            ArrayList<NineJgObj> nineGrid = buildNineGrid(this.lunar);
            nineStarText.setText(this.lunar.getDayNineStar().toString());
            naYinWuXingText.setText(LunarUtil.NAYIN.get(this.lunar.getDayInGanZhi()));

            String[] xingXiu = new String[3];
            xingXiu[0] = xiuDesc;
            String xiu = this.lunar.getXiu();
            // Mansion name, followed by its group label from wuXingOf and then its animal. Only
            // this middle entry is shown here; the whole three-entry array goes to the tips page.
            xingXiu[1] = xiu + wuXingOf(xiu) + LunarUtil.ANIMAL.get(this.lunar.getXiu());
            xingXiu[2] = LunarUtil.XIU_SONG.get(this.lunar.getXiu());
            xingXiuText.setText(xingXiu[1]);
            // Redraws the hour row for the same lunar. It needs colorNormal and colorHighlight,
            // which onCreateView sets.
            updateHourFortunes(this.lunar);

            // All five direction texts are keyed by the day stem: each POSITION_* table, indexed
            // by the stem, gives the key that POSITION_DESC then looks up.
            yearWuXingText.setText(LunarUtil.POSITION_DESC.get(LunarUtil.POSITION_CAI[this.lunar.getDayGanIndex() + 1]));
            monthWuXingText.setText(LunarUtil.POSITION_DESC.get(LunarUtil.POSITION_FU[this.lunar.getDayGanIndex() + 1]));
            dayWuXingText.setText(LunarUtil.POSITION_DESC.get(LunarUtil.POSITION_XI[this.lunar.getDayGanIndex() + 1]));
            hourWuXingText.setText(LunarUtil.POSITION_DESC.get(LunarUtil.POSITION_YANG_GUI[this.lunar.getDayGanIndex() + 1]));
            weekWuXingText.setText(LunarUtil.POSITION_DESC.get(LunarUtil.POSITION_YIN_GUI[this.lunar.getDayGanIndex() + 1]));

            String wuHou = this.lunar.getWuHou();
            String liuYao = this.lunar.getLiuYao();
            // Combines the shown date with the fixed hour and minute from onCreateView.
            String shiChen = year + "-" + month + "-" + day + " " + hour + ":" + minute;

            // Every listener passes the same captured values and differs only in the last
            // argument, the anchor index: 0 for the zeri button, 1 for the shichen text, and 2 to
            // 14 for cardView1 to cardView13. The lunar argument refers to the field and is read
            // when the click happens.
            zeriButtonView.setOnClickListener(v -> startTipsActivity(this, week, nongliConstant, shiChenIndex, yiList, jiList,
                    scysIndex, naYin, ssjf2, sxList, xsList, pengZuBaiJi, nineGrid, shiErXing, zhiShen, naYinWuXing,
                    xingXiu, wuHou, liuYao, shiChen, lunar, 0));
            shiChenText.setOnClickListener(v -> startTipsActivity(this, week, nongliConstant, shiChenIndex, yiList, jiList,
                    scysIndex, naYin, ssjf2, sxList, xsList, pengZuBaiJi, nineGrid, shiErXing, zhiShen, naYinWuXing,
                    xingXiu, wuHou, liuYao, shiChen, lunar, 1));
            cardView1.setOnClickListener(v -> startTipsActivity(this, week, nongliConstant, shiChenIndex, yiList, jiList,
                    scysIndex, naYin, ssjf2, sxList, xsList, pengZuBaiJi, nineGrid, shiErXing, zhiShen, naYinWuXing,
                    xingXiu, wuHou, liuYao, shiChen, lunar, 2));
            cardView2.setOnClickListener(v -> startTipsActivity(this, week, nongliConstant, shiChenIndex, yiList, jiList,
                    scysIndex, naYin, ssjf2, sxList, xsList, pengZuBaiJi, nineGrid, shiErXing, zhiShen, naYinWuXing,
                    xingXiu, wuHou, liuYao, shiChen, lunar, 3));
            cardView3.setOnClickListener(v -> startTipsActivity(this, week, nongliConstant, shiChenIndex, yiList, jiList,
                    scysIndex, naYin, ssjf2, sxList, xsList, pengZuBaiJi, nineGrid, shiErXing, zhiShen, naYinWuXing,
                    xingXiu, wuHou, liuYao, shiChen, lunar, 4));
            cardView4.setOnClickListener(v -> startTipsActivity(this, week, nongliConstant, shiChenIndex, yiList, jiList,
                    scysIndex, naYin, ssjf2, sxList, xsList, pengZuBaiJi, nineGrid, shiErXing, zhiShen, naYinWuXing,
                    xingXiu, wuHou, liuYao, shiChen, lunar, 5));
            cardView5.setOnClickListener(v -> startTipsActivity(this, week, nongliConstant, shiChenIndex, yiList, jiList,
                    scysIndex, naYin, ssjf2, sxList, xsList, pengZuBaiJi, nineGrid, shiErXing, zhiShen, naYinWuXing,
                    xingXiu, wuHou, liuYao, shiChen, lunar, 6));
            cardView6.setOnClickListener(v -> startTipsActivity(this, week, nongliConstant, shiChenIndex, yiList, jiList,
                    scysIndex, naYin, ssjf2, sxList, xsList, pengZuBaiJi, nineGrid, shiErXing, zhiShen, naYinWuXing,
                    xingXiu, wuHou, liuYao, shiChen, lunar, 7));
            cardView7.setOnClickListener(v -> startTipsActivity(this, week, nongliConstant, shiChenIndex, yiList, jiList,
                    scysIndex, naYin, ssjf2, sxList, xsList, pengZuBaiJi, nineGrid, shiErXing, zhiShen, naYinWuXing,
                    xingXiu, wuHou, liuYao, shiChen, lunar, 8));
            cardView8.setOnClickListener(v -> startTipsActivity(this, week, nongliConstant, shiChenIndex, yiList, jiList,
                    scysIndex, naYin, ssjf2, sxList, xsList, pengZuBaiJi, nineGrid, shiErXing, zhiShen, naYinWuXing,
                    xingXiu, wuHou, liuYao, shiChen, lunar, 9));
            cardView9.setOnClickListener(v -> startTipsActivity(this, week, nongliConstant, shiChenIndex, yiList, jiList,
                    scysIndex, naYin, ssjf2, sxList, xsList, pengZuBaiJi, nineGrid, shiErXing, zhiShen, naYinWuXing,
                    xingXiu, wuHou, liuYao, shiChen, lunar, 10));
            cardView10.setOnClickListener(v -> startTipsActivity(this, week, nongliConstant, shiChenIndex, yiList, jiList,
                    scysIndex, naYin, ssjf2, sxList, xsList, pengZuBaiJi, nineGrid, shiErXing, zhiShen, naYinWuXing,
                    xingXiu, wuHou, liuYao, shiChen, lunar, 11));
            cardView11.setOnClickListener(v -> startTipsActivity(this, week, nongliConstant, shiChenIndex, yiList, jiList,
                    scysIndex, naYin, ssjf2, sxList, xsList, pengZuBaiJi, nineGrid, shiErXing, zhiShen, naYinWuXing,
                    xingXiu, wuHou, liuYao, shiChen, lunar, 12));
            cardView12.setOnClickListener(v -> startTipsActivity(this, week, nongliConstant, shiChenIndex, yiList, jiList,
                    scysIndex, naYin, ssjf2, sxList, xsList, pengZuBaiJi, nineGrid, shiErXing, zhiShen, naYinWuXing,
                    xingXiu, wuHou, liuYao, shiChen, lunar, 13));
            cardView13.setOnClickListener(v -> startTipsActivity(this, week, nongliConstant, shiChenIndex, yiList, jiList,
                    scysIndex, naYin, ssjf2, sxList, xsList, pengZuBaiJi, nineGrid, shiErXing, zhiShen, naYinWuXing,
                    xingXiu, wuHou, liuYao, shiChen, lunar, 14));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Rebuilds the row of hour cells. Each cell shows the hour's stem and branch on separate
     * lines, followed by a yi-ji text from Constant.shiChenYiJi for the day's ganzhi. A day's row
     * is found by the ganzhi's position among the first 60 entries of Constant.ganZhiDays, and no
     * match falls back to row 0. The cell at i == source.length takes the first entry of
     * tomorrow's row, so times may be at most one entry longer than the row, or the lookup runs
     * past its end.
     */
    public final void updateHourFortunes(Lunar lunar) {
        // 时辰
        List<LunarTime> times = lunar.getTimes();

        // 时辰宜忌，找到今天日柱的干支都是什么，根据汇图表找到相应的字符串数组
        String dayGanZhi = lunar.getDayInGanZhi();

        String[] day = Constant.ganZhiDays;
        String[][] gans = Constant.shiChenYiJi;

        int sourceIndex = 0;
        // Linear scan over 60 entries; break keeps the first match.
        for (int i = 0; i < 60; i++) {
            String value = day[i];
            if (dayGanZhi.equals(value)) {
                sourceIndex = i;
                break;
            }
        }
        String[] source = gans[sourceIndex];

        // 找明天日柱干支
        Lunar tomorrowLunar = new Lunar(lunar.getSolar().next(1));
        String tomorrowGanZhi = tomorrowLunar.getDayInGanZhi();
        int targetIndex = 0;
        for (int i = 0; i < 60; i++) {
            String value = day[i];
            if (tomorrowGanZhi.equals(value)) {
                targetIndex = i;
                break;
            }
        }
        String[] targets = gans[targetIndex];
        // Ranges over 0..12 from toHourIndex and is compared with cell positions. Unlike in
        // updateZeri it is not folded, so hour 23 highlights position 12.
        int currHourIndex = toHourIndex(hour);

        // Clears the old cells so that repeated calls replace the row instead of adding to it.
        nineGridLayout.removeAllViews();

        for (int i = 0; i < times.size(); i++) {
            LunarTime lunarTime = times.get(i);
            String hourStr = LunarUtil.GAN[lunarTime.getGanIndex() + 1] + "\n" + LunarUtil.ZHI[lunarTime.getZhiIndex() + 1] + "\n";

            String yjStr = "";
            if (i == source.length) {
                yjStr = hourStr + targets[0];
            } else {
                yjStr = hourStr + source[i];
            }
            TextView btn = new TextView(getContext());
            btn.setText(yjStr);
            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            int padding = 2;
            btn.setPadding(8, padding, 8, padding);
            if (i == currHourIndex) {

                btn.setTextColor(colorHighlight);
            } else {
                btn.setTextColor(colorNormal);
            }

            // A width of 0 with weight 1 gives every cell an equal share of the row's width. The
            // padding and margins are raw pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            params.setMargins(5, 5, 5, 5);
            btn.setLayoutParams(params);
            nineGridLayout.addView(btn);
        }
    }

    /**
     * Moves the shown date by offset days. month - 1 is needed because Calendar months are
     * 0-based. Calendar.add carries across month and year ends: 2024-02-29 plus 1 gives
     * 2024-03-01, and 2024-01-01 minus 1 gives 2023-12-31. year, month and day must hold integer
     * text, or parseInt throws.
     */
    private void showOffsetDay(int offset) {
        // In the zone ymdFormat writes in, so the formatted day is the one computed here.
        Calendar calendar = Calendar.getInstance(DateFormat.getInstance().ymdFormat.getTimeZone());
        calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        updateZeri(DateFormat.getInstance().ymdFormat.format(calendar.getTime()));
    }

    /**
     * Reapplies the stored flags to the two layouts. Before onCreateView has run both layout
     * fields are null and nothing happens. The hidden modes match those used elsewhere: INVISIBLE
     * for the Buddhist section and GONE for the Taoist one.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (daoFestivalsLayout != null) {
            if (daoFestivalsVisible) {
                daoFestivalsLayout.setVisibility(View.VISIBLE);
            } else {
                daoFestivalsLayout.setVisibility(View.GONE);
            }
        }
        if (foFestivalsLayout != null) {
            if (foFestivalsVisible) {
                foFestivalsLayout.setVisibility(View.VISIBLE);
            } else {
                foFestivalsLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Binds all views, chooses the starting date, applies the saved festival settings, builds the
     * picker and draws the first day, in that order. updateZeri touches almost every bound view
     * and both flags, so it has to run last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_lhl, group, false);
        todayText = view.findViewById(R.id.today_text);
        dateTitleText = view.findViewById(R.id.date_title_text);
        lunarMonthDayText = view.findViewById(R.id.lunar_month_day_text);
        shiChenText = view.findViewById(R.id.shi_chen_text);
        ganZhiYearText = view.findViewById(R.id.gan_zhi_year_text);
        weekText = view.findViewById(R.id.week_text);
        lunarDayText = view.findViewById(R.id.lunar_day_text);
        solarDayText = view.findViewById(R.id.solar_day_text);
        nineGridLayout = view.findViewById(R.id.nine_grid_layout);
        yiText = view.findViewById(R.id.yi_text);
        jiText = view.findViewById(R.id.ji_text);
        taiShengText = view.findViewById(R.id.tai_sheng_text);
        jiuShenText = view.findViewById(R.id.jiu_shen_text);
        chongText = view.findViewById(R.id.chong_text);
        naYinText = view.findViewById(R.id.na_yin_text);
        chongShaText = view.findViewById(R.id.chong_sha_text);
        jiShenYiQuText = view.findViewById(R.id.ji_shen_yi_qu_text);
        pengZuBaiJiText = view.findViewById(R.id.peng_zu_bai_ji_text);
        xiongShenYiJiText = view.findViewById(R.id.xiong_shen_yi_ji_text);
        shiErXingText = view.findViewById(R.id.shi_er_xing_text);
        zhiShenText = view.findViewById(R.id.zhi_shen_text);
        nineStarText = view.findViewById(R.id.nine_star_text);
        naYinWuXingText = view.findViewById(R.id.na_yin_wu_xing_text);
        xingXiuText = view.findViewById(R.id.xing_xiu_text);
        yearWuXingText = view.findViewById(R.id.year_wu_xing_text);
        monthWuXingText = view.findViewById(R.id.month_wu_xing_text);
        dayWuXingText = view.findViewById(R.id.day_wu_xing_text);
        hourWuXingText = view.findViewById(R.id.hour_wu_xing_text);
        weekWuXingText = view.findViewById(R.id.week_wu_xing_text);
        prevDayView = view.findViewById(R.id.prev_day_view);
        nextDayView = view.findViewById(R.id.next_day_view);
        todayView = view.findViewById(R.id.today_view);
        dateTitleView = view.findViewById(R.id.date_title_view);
        cardView1 = view.findViewById(R.id.card_view1);
        cardView2 = view.findViewById(R.id.card_view2);
        cardView3 = view.findViewById(R.id.card_view3);
        cardView4 = view.findViewById(R.id.card_view4);
        cardView5 = view.findViewById(R.id.card_view5);
        cardView6 = view.findViewById(R.id.card_view6);
        cardView7 = view.findViewById(R.id.card_view7);
        cardView8 = view.findViewById(R.id.card_view8);
        cardView9 = view.findViewById(R.id.card_view9);
        cardView10 = view.findViewById(R.id.card_view10);
        cardView11 = view.findViewById(R.id.card_view11);
        cardView12 = view.findViewById(R.id.card_view12);
        cardView13 = view.findViewById(R.id.card_view13);
        dateButtonView = view.findViewById(R.id.date_button_view);
        cardView14 = view.findViewById(R.id.card_view14);
        zeriButtonView = view.findViewById(R.id.zeri_button_view);
        jiShenLayout = view.findViewById(R.id.ji_shen_layout);
        foFestivalsLayout = view.findViewById(R.id.fo_festivals_layout);
        daoFestivalsLayout = view.findViewById(R.id.dao_festivals_layout);
        daoFestivalsText = view.findViewById(R.id.dao_festivals_text);
        foFestivalsText = view.findViewById(R.id.fo_festivals_text);
        jiShenText = view.findViewById(R.id.ji_shen_text);
        // Resolved before updateZeri, which draws the hour row with these colors.
        colorNormal = ContextCompat.getColor(requireContext(), R.color.lhl_hour_normal);
        colorHighlight = ContextCompat.getColor(requireContext(), R.color.lhl_hour_highlight);
        Date date = new Date();
        // The starting date comes from the activity's intent extra, or otherwise from the current
        // time formatted with ymdFormat. Its date part becomes zeriDate and must split into three
        // hyphen-separated parts.
        String stringExtra = requireActivity().getIntent().getStringExtra("intent_key_zeri_date_string");
        if (TextUtils.isEmpty(stringExtra)) {
            stringExtra = DateFormat.getInstance().ymdFormat.format(date);
        }
        String[] parts = stringExtra.split(" ");
        zeriDate = parts[0];
        String[] dateParts = zeriDate.split("-");
        year = dateParts[0];
        month = dateParts[1];
        day = dateParts[2];
        // A time after the space sets hour and minute. Without one, they come from dateTimeFormat
        // applied to now, whose text must contain a space followed by a colon-separated time, or
        // the indexing throws.
        if (parts.length > 1) {
            String[] timeParts = parts[1].split(":");
            hour = timeParts[0];
            minute = timeParts[1];
        } else {
            String[] timeParts = DateFormat.getInstance().dateTimeFormat.format(date).split(" ")[1].split(":");
            hour = timeParts[0];
            minute = timeParts[1];
        }
        // Settings are read only when the host is a BaseActivity whose prefs object is not null;
        // otherwise both flags keep their default of true. Here any stored value other than 1
        // hides a section, while the receiver hides a section only on 2.
        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
            SharedPreferencesUtil prefsUtil = SharePrefInstance.getInstance(activity).prefs;
            if (prefsUtil != null) {
                if (foFestivalsLayout != null) {
                    if (prefsUtil.getInt("pre_setting_fo_festivals", 1) == 1) {
                        foFestivalsLayout.setVisibility(View.VISIBLE);
                        foFestivalsVisible = true;
                    } else {
                        foFestivalsLayout.setVisibility(View.INVISIBLE);
                        foFestivalsVisible = false;
                    }
                }
                if (daoFestivalsLayout != null) {
                    if (prefsUtil.getInt("pre_setting_dao_festivals", 1) == 1) {
                        daoFestivalsLayout.setVisibility(View.VISIBLE);
                        daoFestivalsVisible = true;
                    } else {
                        daoFestivalsLayout.setVisibility(View.GONE);
                        daoFestivalsVisible = false;
                    }
                }
            }
        }
        // The picker range runs from 1900-01-01 to 2100-12-31; Calendar months are 0-based, so 11
        // is December.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31);
        // The custom layout's buttons work only when wired here: finish hands the picked date to
        // updateZeri and closes, cancel just closes.
        TimePickerBuilder builder = new TimePickerBuilder(getContext(),
                selectedDate -> updateZeri(DateFormat.getInstance().ymdFormat.format(selectedDate)))
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    // These handlers read timePickerView at click time. The field is assigned from
                    // builder.build() below, before the picker can ever be shown.
                    v.findViewById(R.id.tv_finish).setOnClickListener(b -> {
                        timePickerView.returnData();
                        timePickerView.dismiss();
                    });
                    v.findViewById(R.id.iv_cancel).setOnClickListener(b -> timePickerView.dismiss());
                    ((CompoundButton) v.findViewById(R.id.cb_year)).setOnCheckedChangeListener(
                            (b, checked) -> timePickerView.setLunarMode(checked));
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(-65536);
        timePickerView = builder.build();
        // First draw. The date part equals zeriDate, so updateZeri already hides todayText, and
        // the next statement hides it again.
        updateZeri(stringExtra);
        todayText.setVisibility(View.GONE);
        // todayText returns to the starting date, while todayView below jumps to the real current
        // date.
        todayText.setOnClickListener(v -> updateZeri(zeriDate));
        dateTitleText.setOnClickListener(v -> timePickerView.show());
        prevDayView.setOnClickListener(v -> showOffsetDay(-1));
        nextDayView.setOnClickListener(v -> showOffsetDay(1));
        todayView.setOnClickListener(v -> updateZeri(DateFormat.getInstance().ymdFormat.format(new Date())));
        dateTitleView.setOnClickListener(v -> timePickerView.show());
        // Opens the tips page fully expanded, with no day values attached.
        cardView14.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), LHLTipsActivity.class);
            intent.putExtra("intent_key_all_expend", true);
            startActivity(intent);
        });
        dateButtonView.setOnClickListener(v -> timePickerView.show());
        return view;
    }

    @Override
    public final void onDestroy() {
        // Unregisters the receiver added in onStart; after this, settings broadcasts no longer
        // reach the views.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(settingsReceiver);
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Listens for both setting actions on the app-local broadcast bus; onReceive tells them
        // apart by action and key.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.evrenia.compass.tools.setting_fo_festivals");
        filter.addAction("com.evrenia.compass.tools.setting_dao_festivals");
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(settingsReceiver, filter);
    }
}
