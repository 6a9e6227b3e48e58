/*
 * Holds a zero default and four R.id resource ids, which are widened from int and stored as long
 * constants.
 */
package com.evrenia.compass.tools;

public class SharePreConstants {
    public static final int DEFAULT_VALUE = 0;
  public static final long RES_ID_A = R.id.pm_bagua_id;
  public static final long RES_ID_B = R.id.pm_ershisi_id;
  public static final long RES_ID_C = R.id.pm_basic_integrated_id;
  public static final long RES_ID_D = R.id.pm_jinsuoyuguan_id;

}
