package com.evrenia.compass.tools;

public final class R {

    public static final class anim {
    }

    public static final class array {
    }

    public static final class attr {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class drawable {
    }

    public static final class id {
    }

    public static final class integer {
    }

    public static final class layout {
    }

    public static final class menu {
    }

    public static final class mipmap {
    }

    public static final class raw {
    }

    public static final class string {
    }

    public static final class style {
    }

    public static final class styleable {
        public static final int[] attrSetA = {2130968666, 2130968669, 2130968671, 2130969302, 2130969814};
        public static final int[] attrSetB = {2130969056};
        public static final int[] attrSetC = {2130968755, 2130968756, 2130968757, 2130968758, 2130969275, 2130969276, 2130969595};
        public static final int[] attrSetD = {2130968993, 2130968994, 2130968995};
        public static final int[] attrSetE = {2130970001};
        public static final int[] attrSetF = {2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312};
        public static final int[] attrSetG = {2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683};
        public static final int[] attrSetH = {2130968581, 2130968921, 2130969728, 2130969729, 2130969730, 2130969732, 2130969757, 2130969758, 2130969759};
        public static final int[] attrSetI = {2130969761, 2130969762, 2130969763, 2130969764, 2130969765, 2130969766, 2130969767, 2130969768, 2130969769, 2130969857, 2130969858};
        public static final int[] attrSetJ = {2130969582, 2130969664, 2130970014};
        public static final int[] attrSetK = {2130969994, 2130969995, 2130969996, 2130969997, 2130969998, 2130969999, 2130970000};
    }

    public static final class xml {
    }
}
