/*
 * Holds a cast's inputs: the date, a sex value and the modes that set how LiuYao picks the year
 * and month pillars, compared and hashed field by field.
 */
package com.evrenia.compass.tools.fs.core.liuyao;

import java.util.Date;

public class LiuYaoSetting {

    /**
     * Both are final and set to 1 by the only constructor, so LiuYao always uses the LiChun year
     * and exact month getters.
     */
    public final int yearGanZhiSet;
    public final int monthGanZhiSet;
    public int sex = 1;
    /**
     * Defaults to the moment of construction; its time of day sets the hour pillar.
     */
    public Date date = new Date();

    public LiuYaoSetting() {
        this.yearGanZhiSet = 1;
        this.monthGanZhiSet = 1;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof LiuYaoSetting)) return false;
        final LiuYaoSetting other = (LiuYaoSetting) o;
        if (sex != other.sex) return false;
        if (this.yearGanZhiSet != other.yearGanZhiSet) return false;
        if (this.monthGanZhiSet != other.monthGanZhiSet) return false;
        // Date.equals compares milliseconds, so two default settings made at different instants
        // are unequal.
        return this.date == null ? other.date == null : this.date.equals(other.date);
    }

    @Override
    public final int hashCode() {
        // Mixes the same four fields that equals compares; int multiplication wraps, so any int
        // can result.
        int result = 59 + sex;
        result = result * -1489217927 + yearGanZhiSet;
        result = result * 59 + monthGanZhiSet;
        result = result * 205379 + 43;
        result = result * 59 + 43;
        return (result * 59 + (this.date == null ? 43 : this.date.hashCode())) * 59 + 43;
    }

    @Override
    public final String toString() {
        return "LiuYaoSetting(sex=" + sex + ", name=null, occupy=null, date=" + this.date + ", dateType=0, address=null, leapMonth=0, qiGuaMode=0, liuYao=0, wuYao=0, siYao=0, sanYao=0, erYao=0, yiYao=0, yearGanZhiSet=" + this.yearGanZhiSet + ", monthGanZhiSet=" + this.monthGanZhiSet + ", dayGanZhiSet=0, hourGanZhiSet=0)";
    }
}
