package com.evrenia.compass.tools.lhl.zeri;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One day found by the date picking scan, also the row stored for a liked day (table ZeriModel).
 */
@Entity
public class ZeriModel {
    /**
     * An id of 0 on insert lets Room assign a new one.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * Room maps each public field to a column, so renaming a field changes the table.
     */
    public int solarYear;
    public int solarMonth;
    public int solarDay;
    public String lunarYear;
    public String lunarMonth;
    public String lunarDay;
    public String weekInChinese;
    public String gzYear;
    public String gzMonth;
    public String gzDay;
    public String gzShengXiao;
    public String zhiShen;
    public String shierShen;
    public String xingXiu;
    public int daysFromA2B;
    public boolean isWeekend;
    public boolean isLike;
    public String dateStr;
}
