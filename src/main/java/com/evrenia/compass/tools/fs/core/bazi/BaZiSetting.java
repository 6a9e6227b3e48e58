package com.evrenia.compass.tools.fs.core.bazi;

import java.util.Date;

/**
 * Input of a BaZi chart; the defaults describe a male chart at the moment of creation.
 */
public class BaZiSetting {
    /** 0 女, 1 男 */
    public int gender = 1;
    public Date date = new Date();
    /** 0 by lunar new year, 1 by 立春 day, 2 by exact 立春 time */
    public int yearGanZhiType = 2;
    /** 0 by lunar month, 1 by exact 节 time */
    public int monthGanZhiType = 1;
}
