/*
 * Adapts an ArrayList of UserDto to a list view, showing each entry's name and numbercard in a
 * user_list_row layout. getView inflates a row only when no recycled view is passed in and stores
 * a ViewHolder in the row's tag. On reuse it reads the holder back from the tag instead of looking
 * the views up again. Positions double as item ids.
 */
package com.example.user.screenriskpingpong7color

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

class UserListAdapter(private val activity: Activity, private val items: java.util.ArrayList<UserDto>) : BaseAdapter() {
    /**
     * Caches the two TextViews of a row; txtComment is bound to R.id.txtNumbeCard and shows
     * numbercard.
     */
    private class ViewHolder internal constructor(row: View?) {
        var txtName: TextView? = null
        var txtComment: TextView? = null

        init {
            this.txtName = row?.findViewById(R.id.txtName) as TextView?
            this.txtComment = row?.findViewById(R.id.txtNumbeCard) as TextView?
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var row: View? = null
        row = convertView
        var holder: ViewHolder? = null

        if (convertView == null) {

            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            row = inflater.inflate(R.layout.user_list_row, null)

            holder = ViewHolder(row)
            row?.setTag(holder)
        } else {
            // A recycled row is expected to carry the ViewHolder tag set in the branch above.
            holder = row?.getTag() as ViewHolder
        }

        val dto = items[position]
        holder.txtName?.setText(dto.name)
        holder.txtComment?.setText(dto.numbercard)

        return row as View
    }

    override fun getItem(i: Int): Any {
        return items[i]
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * The id is the position itself, so position 3 gives 3L.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }
}
