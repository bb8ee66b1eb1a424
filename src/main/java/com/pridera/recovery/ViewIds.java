package com.pridera.recovery;

/**
 * The ids of the scan list's two row layouts.
 */
public final class ViewIds {
    public static final int txtv_header_dt = R.id.txtv_header_dt;
    public static final int chkb_select = R.id.chkb_select;
    public static final int imgv_main = R.id.imgv_main;
}
