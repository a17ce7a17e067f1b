/*
 * Lists category labels in a RecyclerView. Each row inflates layoutId, whose root must be a
 * TextView or the cast throws. A row shows the bean's name and mirrors its select flag as the
 * view's selected state. Clicks report the row's position and bean to the single listener.
 */
package com.wk.wallpaper.realpage.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wk.wallpaper.bean.WallPaperCategoryBean

/** The category labels, each a TextView of the layout, selected for the selected category. */
class LazyLabelAdapter(
    private val context: Context,
    private val list: List<WallPaperCategoryBean>,
    private val layoutId: Int
) : RecyclerView.Adapter<LazyLabelAdapter.LabelHolder>() {
    /**
     * Null until setOnItemClickListener is called; clicks before then are dropped.
     */
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, bean: WallPaperCategoryBean)
    }

    class LabelHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelHolder =
        LabelHolder(LayoutInflater.from(context).inflate(layoutId, parent, false) as TextView)

    override fun onBindViewHolder(holder: LabelHolder, position: Int) {
        val bean = list[position]
        holder.label.text = bean.name
        holder.label.isSelected = bean.isSelect
        holder.label.setOnClickListener {
            // The position is read at click time so it matches the row's current place after
            // moves; it is RecyclerView.NO_POSITION (-1) once the row has left the adapter. The
            // bean is the one captured at bind time.
            listener?.onItemClick(holder.bindingAdapterPosition, bean)
        }
    }

    override fun getItemCount(): Int = list.size
}
