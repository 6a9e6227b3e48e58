/*
 * Base fragment that keeps the attached Context in a field and offers two static helpers for
 * compass directions. parseDirectionDegrees maps a Chinese eight-point direction name to a compass
 * bearing. buildGodsList uses it to turn the day's lunar stem into five direction entries.
 * Subclasses override onInitData, which BaseFragment1 calls after building its list.
 */
package com.evrenia.compass.tools.fragment;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.util.LunarUtil;
import com.evrenia.compass.tools.lhl.ninegrid.SwObj;
import com.evrenia.compass.tools.utils.CaptureUtils;

import java.util.ArrayList;

public class BaseFragement extends Fragment {
    public Lunar lunar;
    public final CaptureUtils captureUtils = new CaptureUtils();

    @Override
    public void onAttach(@NonNull Context context) {
        // context is set before super.onAttach and cleared in onDetach, so it is null whenever the
        // fragment is detached.
        this.context = context;
        super.onAttach(context);
    }

    /**
     * Being final, this method cannot be overridden, so subclasses cannot skip clearing context.
     */
    @Override
    public final void onDetach() {
        context = null;
        super.onDetach();
    }

    public Context context;

    // Hook for subclasses, called once the page content is set up
    public void onInitData() {

    }

    /**
     * Bearings run clockwise from north in 45-degree steps: 东北 gives 45, 正南 gives 180 and 西北 gives
     * 315. Null, empty and unmatched names all give 0, the same as 正北.
     */
    public static int parseDirectionDegrees(String direction) {
        int angle = 0; // 默认北方（0度）
        if (TextUtils.isEmpty(direction) || "正北".equals(direction)) {
            angle = 0;
        } else if ("东北".equals(direction)) {
            angle = 45;
        } else if ("正东".equals(direction)) {
            angle = 90;
        } else if ("东南".equals(direction)) {
            angle = 135;
        } else if ("正南".equals(direction)) {
            angle = 180;
        } else if ("西南".equals(direction)) {
            angle = 225;
        } else if ("正西".equals(direction)) {
            angle = 270;
        } else if ("西北".equals(direction)) {
            angle = 315;
        }
        return angle;
    }


    /**
     * Builds five entries, each looked up in its own table at index lunar.getDayGanIndex() + 1. Each angle comes
     * from the looked-up direction name, so a name that does not match gives 0.
     */
    public static ArrayList<SwObj> buildGodsList(Lunar lunar) {
        // 分析喜神
        ArrayList<SwObj> gods = new ArrayList<>();
        SwObj xiGod = new SwObj();
        xiGod.shortName = "喜";
        xiGod.name = "喜神";
        // position keeps the raw table code, while direction holds its POSITION_DESC name. A code
        // missing from POSITION_DESC gives a null direction, and parseDirectionDegrees then
        // returns 0 for it.
        xiGod.position = LunarUtil.POSITION_XI[lunar.getDayGanIndex() + 1];
        xiGod.direction = LunarUtil.POSITION_DESC.get(LunarUtil.POSITION_XI[lunar.getDayGanIndex() + 1]);
        xiGod.angle = parseDirectionDegrees(LunarUtil.POSITION_DESC.get(LunarUtil.POSITION_XI[lunar.getDayGanIndex() + 1]));
        // 分析财神
        SwObj caiGod = new SwObj();
        caiGod.shortName = "财";
        caiGod.name = "财神";
        caiGod.position = LunarUtil.POSITION_CAI[lunar.getDayGanIndex() + 1];
        caiGod.direction = LunarUtil.POSITION_DESC.get(LunarUtil.POSITION_CAI[lunar.getDayGanIndex() + 1]);
        caiGod.angle = parseDirectionDegrees(LunarUtil.POSITION_DESC.get(LunarUtil.POSITION_CAI[lunar.getDayGanIndex() + 1]));
        // 分析福神
        SwObj fuGod = new SwObj();
        fuGod.shortName = "福";
        fuGod.name = "福神";
        fuGod.position = LunarUtil.POSITION_FU[lunar.getDayGanIndex() + 1];
        fuGod.direction = LunarUtil.POSITION_DESC.get(LunarUtil.POSITION_FU[lunar.getDayGanIndex() + 1]);
        fuGod.angle = parseDirectionDegrees(LunarUtil.POSITION_DESC.get(LunarUtil.POSITION_FU[lunar.getDayGanIndex() + 1]));
        // 阳贵神
        SwObj yangGod = new SwObj();
        yangGod.shortName = "阳";
        yangGod.name = "阳贵";
        yangGod.position = LunarUtil.POSITION_YANG_GUI[lunar.getDayGanIndex() + 1];
        yangGod.direction = LunarUtil.POSITION_DESC.get(LunarUtil.POSITION_YANG_GUI[lunar.getDayGanIndex() + 1]);
        yangGod.angle = parseDirectionDegrees(LunarUtil.POSITION_DESC.get(LunarUtil.POSITION_YANG_GUI[lunar.getDayGanIndex() + 1]));
        // 阴贵神
        SwObj yinGod = new SwObj();
        yinGod.shortName = "阴";
        yinGod.name = "阴贵";
        yinGod.position = LunarUtil.POSITION_YIN_GUI[lunar.getDayGanIndex() + 1];
        yinGod.direction = LunarUtil.POSITION_DESC.get(LunarUtil.POSITION_YIN_GUI[lunar.getDayGanIndex() + 1]);
        yinGod.angle = parseDirectionDegrees(LunarUtil.POSITION_DESC.get(LunarUtil.POSITION_YIN_GUI[lunar.getDayGanIndex() + 1]));
        // 将五个对象添加到列表中
        gods.add(caiGod);
        gods.add(fuGod);
        gods.add(xiGod);
        gods.add(yangGod);
        gods.add(yinGod);
        return gods;
    }


}
