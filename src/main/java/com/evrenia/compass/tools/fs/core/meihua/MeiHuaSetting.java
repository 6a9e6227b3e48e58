/*
 * Input for MeiHua: the cast time, which defaults to now, and sex.
 */
package com.evrenia.compass.tools.fs.core.meihua;

import java.util.Date;

public class MeiHuaSetting {
    public Date date = new Date();
    /** 0 女, 1 男 */
    public int sex = 1;
}
