/*
 * Holds one parsed remote ad configuration: placement ids, per-channel enable flags, pacing
 * numbers and text fields, plus the computed channel, specialChannel and adEnabled. requestConfig
 * fills a new instance and stores it in current, and BaseHelperManager.getConfig returns it or a
 * default instance. isChannelEnabled maps a channel name to its flag.
 */
package com.cc.common.help;

public class Config {
    /**
     * Set by each non-null response that requestConfig handles; until then getConfig hands out
     * defaults.
     */
    public static Config current = null;

    public String gdtId;
    public String gdtCp;
    public String gdtBanner;
    public String gdtKp;
    public String gdtNativeId;
    public String gdtNativeId2;
    public String gdtNativeId3;
    public String gdtNativeId4;
    public String gdtRewardId;
    public String gdtKpHW;
    public String gdtCpHW;
    public String hwId;
    public String hwCp;
    public String hwBanner;
    public String hwKp;
    public String hwNative;
    public String csjNativeId1;
    public boolean channelAli;
    public boolean channelGdt;
    public boolean channelBaidu;
    public boolean channel360;
    public boolean channelXiaomi;
    public boolean channelAnzhi;
    public boolean channelOppo;
    public boolean channelHuawei;
    public boolean channelHonor;
    public boolean channelVivo;
    public int rewardInterval;
    /**
     * Seconds between shows in tryShowAd, which multiplies it by 1000.
     */
    public int cpInterval;
    public int scale;
    public String scaleCompletion;
    /**
     * Compared with the last clock digit (0 to 9) in tryShowAd, so values of 9 or more never
     * block.
     */
    public int cpScale;
    public int showW;
    public String checkTextUrl;
    public String mtUrl;
    public String elmUrl;
    public String checkKey;
    /**
     * Milliseconds that isAdAllowed adds to firstInitTime.
     */
    public int intervalTime;
    /**
     * isAdAllowed needs useCount to be strictly greater than this.
     */
    public int intervalCount;
    public String specialChannels;
    /**
     * Stays empty on the published config, because the split list is kept on a separate object
     * during parsing.
     */
    public String[] specialChannelList;
    /**
     * True when channel exactly matches one entry of specialChannels.
     */
    public boolean specialChannel;

    /**
     * Filled from Util.getChannel, not from the JSON.
     */
    public String channel;
    /**
     * Result of isChannelEnabled for channel; false when parsing failed.
     */
    public boolean adEnabled;

    /**
     * Sets the pacing defaults, while intervalTime and intervalCount stay 0. requestConfig
     * supplies 3,600,000 and 2 for them only when their keys are missing from a parsed object.
     */
    public Config() {
        rewardInterval = 24 * 60 * 60 * 1000;
        cpInterval = 30;
        cpScale = 30;
        showW = 0;
        specialChannelList = new String[0];
        specialChannel = false;
    }

    /**
     * Leaves every field at its type's default value.
     */
    public Config(int marker) {
    }

    /**
     * Returns true only when channel equals one of the ten Constants values and that channel's
     * flag is set; "360" with channel360 true gives true. A null or unknown channel gives false,
     * because each test calls equals on the constant.
     */
    public static boolean isChannelEnabled(Config config, String channel) {
        return (Constants.CHANNEL_360.equals(channel) && config.channel360)
                || (Constants.CHANNEL_BD.equals(channel) && config.channelBaidu)
                || (Constants.CHANNEL_GDT.equals(channel) && config.channelGdt)
                || (Constants.CHANNEL_XIAOMI.equals(channel) && config.channelXiaomi)
                || (Constants.CHANNEL_ALI.equals(channel) && config.channelAli)
                || (Constants.CHANNEL_ANZHI.equals(channel) && config.channelAnzhi)
                || (Constants.CHANNEL_OPPO.equals(channel) && config.channelOppo)
                || (Constants.CHANNEL_HUAWEI.equals(channel) && config.channelHuawei)
                || (Constants.CHANNEL_HONOR.equals(channel) && config.channelHonor)
                || (Constants.CHANNEL_VIVO.equals(channel) && config.channelVivo);
    }

    @Override
    public final String toString() {
        // Reports ids, flags and pacing values. The versionCode and ad_channel_ entries are fixed
        // text rather than fields, and gdtKpHW, gdtCpHW, csjNativeId1, mtUrl, elmUrl,
        // specialChannels, channel and adEnabled are left out.
        return "Config{" +
                "  gdtId='" + gdtId + '\'' +
                ", gdtCp='" + gdtCp + '\'' +
                ", gdtBanner='" + gdtBanner + '\'' +
                ", gdtKp='" + gdtKp + '\'' +
                ", gdtNativeId='" + gdtNativeId + '\'' +
                ", gdtNativeId2='" + gdtNativeId2 + '\'' +
                ", gdtNativeId3='" + gdtNativeId3 + '\'' +
                ", gdtNativeId4='" + gdtNativeId4 + '\'' +
                ", gdtRewardId='" + gdtRewardId + '\'' +
                ", hwId='" + hwId + '\'' +
                ", hwBanner='" + hwBanner + '\'' +
                ", hwCp='" + hwCp + '\'' +
                ", hwKp='" + hwKp + '\'' +
                ", hwNative='" + hwNative + '\'' +
                ", channel_ali=" + channelAli +
                ", channel_gdt=" + channelGdt +
                ", channel_baidu=" + channelBaidu +
                ", channel_360=" + channel360 +
                ", channel_xiaomi=" + channelXiaomi +
                ", channel_anzhi=" + channelAnzhi +
                ", channel_oppo=" + channelOppo +
                ", channel_huawei=" + channelHuawei +
                ", channel_honor=" + channelHonor +
                ", channel_vivo=" + channelVivo +
                ", versionCode=0" +
                ", ad_channel_anzhi='null'" +
                ", ad_channel_gdt='null'" +
                ", ad_channel_bd='null'" +
                ", ad_channel_360='null'" +
                ", ad_channel_xiaomi='null'" +
                ", ad_channel_ali='null'" +
                ", ad_channel_oppo='null'" +
                ", ad_channel_huawei='null'" +
                ", ad_channel_vivo='null'" +
                ", ad_channel_honor='null'" +
                ", scale='" + scale + '\'' +
                ", scale_completion='" + scaleCompletion + '\'' +
                ", cp_scale=" + cpScale +
                ", showW=" + showW +
                ", reward_interval=" + rewardInterval +
                ", cp_interval=" + cpInterval +
                ", interval_time=" + intervalTime +
                ", interval_count=" + intervalCount +
                ", check_key=" + checkKey +
                ", check_text_url=" + checkTextUrl +
                '}';
    }
}
