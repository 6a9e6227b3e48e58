/*
 * Channel names that Config.isChannelEnabled compares with the channel from Util.getChannel, by
 * exact and case-sensitive equality; each one pairs with one channel flag in Config.
 */
package com.cc.common.help;

public class Constants {

    public static final String CHANNEL_GDT = "gdt";
    public static final String CHANNEL_HUAWEI = "huawei";
    public static final String CHANNEL_360 = "360";
    public static final String CHANNEL_BD = "bd";
    public static final String CHANNEL_XIAOMI = "xiaomi";
    public static final String CHANNEL_ALI = "ali";
    public static final String CHANNEL_ANZHI = "anzhi";
    public static final String CHANNEL_OPPO = "oppo";
    public static final String CHANNEL_HONOR = "honor";
    public static final String CHANNEL_VIVO = "vivo";
}
