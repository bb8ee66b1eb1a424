package com.pridera.recovery.data

/**
 * One row of the scan list: an image file, or the header of a day (isHeader, with empty name and
 * path). date is "yyyy-MM-dd HH:mm:ss", title the day "yyyy-MM-dd".
 */
class ViewItem(val name: String, val path: String, val date: String, val title: String,
               val isHeader: Boolean, var isSelected: Boolean = false)
