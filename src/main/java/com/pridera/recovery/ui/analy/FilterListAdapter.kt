/*
 * Shows a list of ViewItems, narrowed by the date and size choices saved in SharedPreferences,
 * with one header row per distinct title mixed into the rows. At construction the full dataSet is
 * run through filterByDateAndSize and then buildListWithHeaders, and the result is stored in
 * filterDataSet. Rendering, counts and view types all read filterDataSet, while the selection
 * queries read the full dataSet. Ticking a checkbox sets isSelected on the same ViewItem object
 * that dataSet holds, so the selection queries see the change before the callback is notified.
 */
package com.pridera.recovery.ui.analy

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pridera.recovery.R
import com.pridera.recovery.component.GlideApp
import com.pridera.recovery.data.ViewItem
import com.pridera.recovery.listener.SelectionListener
import com.pridera.recovery.ui.SizeFilterOption
import com.pridera.recovery.ui.SortOption
import com.pridera.recovery.util.Logger
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class FilterListAdapter(private val context: Context, private var dataSet: ArrayList<ViewItem>,
                        private var preferences: SharedPreferences, private var callback: SelectionListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val logTag = FilterListAdapter::class.java.name
    /**
     * Rows actually displayed. Header rows exist only here, never in dataSet, and in the shown
     * code this list is filled only once, in init.
     */
    private var filterDataSet = arrayListOf<ViewItem>()
    private val suffix = "32"

    init {
        // Use copy of data to initialize data set for filtering
        filterDataSet.addAll(buildListWithHeaders(filterByDateAndSize(dataSet)))
    }

    inner class ViewHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView)

    fun getCallback(): SelectionListener = callback

    /**
     * Reads the unfiltered dataSet, so items hidden by the current filter but still selected are
     * included.
     */
    fun getSelectedItems(): ArrayList<ViewItem> =
            dataSet.filter { it.isSelected }.toMutableList() as ArrayList<ViewItem>

    fun getSelectedCount(): Int = dataSet.count { it.isSelected }

    private fun buildListWithHeaders(list: ArrayList<ViewItem>): ArrayList<ViewItem> {
        val dataList = arrayListOf<ViewItem>()
        dataList.addAll(list)
        // Titles A, A and B give two headers, A and B, added to the end of the copy before
        // sorting.
        val headerList = dataList.map { item -> item.title }.distinct()

        // One header entry per distinct title, sorted next to its items
        for (item in headerList) {
            dataList.add(ViewItem("", "", item + suffix, item, true))
        }
        // A single item needs no sort.
        if (dataList.size > 1) {
            dataList.sortWith(ItemComparator())
        }

        return dataList
    }

    private class ItemComparator : java.util.Comparator<ViewItem> {
        /**
         * Descending by the date string with "true" or "false" appended. For rows with an equal
         * date string, "true" sorts above "false", so a header comes before its items.
         */
        override fun compare(o1: ViewItem, o2: ViewItem): Int =
                o2.date + o2.isHeader.toString() compareTo o1.date + o1.isHeader.toString()
    }

    fun filterByDateAndSize(dataList: ArrayList<ViewItem>): ArrayList<ViewItem> {
        val dateEntry = SortOption.instance
        val sizeEntry = SizeFilterOption.instance

        // Keys and defaults come from the option singletons; with nothing stored, no date filter
        // and the all-sizes option are used.
        val checkedRadio = preferences.getInt(dateEntry.dateLabel, dateEntry.firstOption)
        val checkedSize = preferences.getInt(sizeEntry.sizeLabel, sizeEntry.allOption)
        val dayAgo = getCalendarBefore(Calendar.DAY_OF_YEAR)
        val weekAgo = getCalendarBefore(Calendar.WEEK_OF_YEAR)
        val monthAgo = getCalendarBefore(Calendar.MONTH)

        // Each item.date must match this pattern, since parse throws ParseException otherwise.
        val sd = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var checkedList = dataList
        // Each cutoff keeps only items strictly newer than now minus one day, week or month; a
        // stored value matching no option yields an empty list.
        checkedList = when (checkedRadio) {
            dateEntry.secondOption -> {
                ArrayList(checkedList.filter { item -> sd.parse(item.date) > dayAgo.time }.toList())
            }
            dateEntry.thirdOption -> {
                ArrayList(checkedList.filter { item -> sd.parse(item.date) > weekAgo.time }.toList())
            }
            dateEntry.fourthOption -> {
                ArrayList(checkedList.filter { item -> sd.parse(item.date) > monthAgo.time }.toList())
            }
            dateEntry.firstOption -> checkedList
            else -> arrayListOf()
        }

        // The thresholds are 100 KiB and 500 KiB, both exclusive, for example 102400 bytes for the
        // lower one. File.length() is 0 for a missing path, so such items land in the smallest
        // bucket.
        checkedList = when (checkedSize) {
            sizeEntry.size1Option -> ArrayList(checkedList.filter { item -> File(item.path).length() < 1024 * 100 }.toList())
            sizeEntry.size100Option -> ArrayList(checkedList.filter { item ->
                File(item.path).length() < 1024 * 500 && File(item.path).length() > 1024 * 100
            }.toList())
            sizeEntry.size500Option -> ArrayList(checkedList.filter { item -> File(item.path).length() > 1024 * 500 }.toList())
            else -> checkedList
        }

        return checkedList
    }

    override fun getItemCount(): Int = filterDataSet.size

    // Return the view type of the item at position for the purposes of view recycling.
    override fun getItemViewType(position: Int): Int =
        when (filterDataSet.size) {
            0 -> VIEW_TYPE_ITEM
            else -> {
                if (position < filterDataSet.size) {
                    if (filterDataSet[position].isHeader) {
                        VIEW_TYPE_HEADER
                    } else {
                        VIEW_TYPE_ITEM
                    }
                } else {
                    VIEW_TYPE_ITEM
                }
            }
        }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            val item = filterDataSet[position]
            if (item.isHeader) {
                holder.itemView.findViewById<TextView>(R.id.txtv_header_dt).text = item.title
            } else {
                // The old listener is cleared first so that setting isChecked on a recycled holder
                // cannot write to, or report, the item it showed before.
                holder.itemView.findViewById<CheckBox>(R.id.chkb_select).setOnCheckedChangeListener(null)
                holder.itemView.findViewById<CheckBox>(R.id.chkb_select).isChecked = item.isSelected
                holder.itemView.findViewById<CheckBox>(R.id.chkb_select)
                        .setOnCheckedChangeListener { _, isChecked ->
                            item.isSelected = isChecked
                            callback.onItemChecked(item)
                        }
                holder.itemView.setOnClickListener {
                    callback.onItemClick(item)
                }
                // The image is loaded from a file URI built from the item's path.
                GlideApp.with(context).load(Uri.parse("file://${item.path}"))
                        .into(holder.itemView.findViewById<ImageView>(R.id.imgv_main))
            }
        } catch (e: Exception) {
            // A failure is logged, and the row keeps whatever its views held before.
            Logger.logError(logTag, e)
        }
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val adapterLayout: View
        // The header layout is inflated only for VIEW_TYPE_HEADER; every other view type gets the
        // item layout.
        return if (viewType == VIEW_TYPE_HEADER) {
            adapterLayout = LayoutInflater.from(parent.context)
                    .inflate(R.layout.main_list_unit_header, parent, false)
            ViewHolder(adapterLayout)
        } else {
            adapterLayout = LayoutInflater.from(parent.context)
                    .inflate(R.layout.main_list_unit, parent, false)
            ViewHolder(adapterLayout)
        }
    }

    /**
     * Moves one unit of the given Calendar field back from the current instant. Setting UTC does
     * not move that instant, and callers compare only its time.
     */
    fun getCalendarBefore(calOption: Int): Calendar {
        val cal = Calendar.getInstance()
        cal.time = Date()
        cal.timeZone = TimeZone.getTimeZone("UTC")
        cal.add(calOption, -1)
        return cal
    }

    companion object {
        private val VIEW_TYPE_HEADER = 0
        private val VIEW_TYPE_ITEM = 1

        /**
         * Exposes the header view type outside the class while the constant stays private.
         */
        fun getHeaderViewType(): Int = VIEW_TYPE_HEADER
    }
}
