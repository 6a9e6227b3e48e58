package com.evrenia.compass.tools;

public class SharePreConstants {
    public static final int DEFAULT_VALUE = 0;
  public static final long RES_ID_A = 2131297363;
  public static final long RES_ID_B = 2131297364;
  public static final long RES_ID_C = 2131297365;
  public static final long RES_ID_D = 2131297366;

}
