package com.pridera.recovery.ui;

/**
 * The date filter's choices as stored under dateLabel: all, last day, last week, last month.
 */
public final class SortOption {

    public static final SortOption instance = new SortOption();

    public int getFirstOption() {
        return 0;
    }

    public int getSecondOption() {
        return 1;
    }

    public int getThirdOption() {
        return 2;
    }

    public int getFourthOption() {
        return 3;
    }

    public String getDateLabel() {
        return "date_filter";
    }
}
