package com.pridera.recovery.ui;

/**
 * The size filter's choices as stored under sizeLabel: all, under 100 KB, 100 to 500 KB, over 500 KB.
 */
public final class SizeFilterOption {

    public static final SizeFilterOption instance = new SizeFilterOption();

    public int getAllOption() {
        return 0;
    }

    public int getSize1Option() {
        return 1;
    }

    public int getSize100Option() {
        return 2;
    }

    public int getSize500Option() {
        return 3;
    }

    public String getSizeLabel() {
        return "size_filter";
    }
}
