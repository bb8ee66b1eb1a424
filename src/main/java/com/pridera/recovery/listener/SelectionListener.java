package com.pridera.recovery.listener;

import com.pridera.recovery.data.ViewItem;

/**
 * FilterListAdapter reports a row's check box and clicks on a row here.
 */
public interface SelectionListener {
    void onItemChecked(ViewItem item);

    void onItemClick(ViewItem item);
}
