/*
 * Shows each string of items as one row of the platform's simple list layout and turns taps into
 * index callbacks.
 */
package selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.clicks.CommunicationActionListener
import loopview.ValueChangeListener

/**
 * A list of options to choose one from: a tap on a row tells listener the row's index (through
 * CommunicationActionListener, whose other types serve other adapters).
 */
class SelectionAdapter(
    val items: List<String>,
    val listener: ValueChangeListener
) : RecyclerView.Adapter<SelectionAdapter.OptionViewHolder>() {

    class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * android.R.id.text1 is the TextView inside simple_list_item_1, so the id and the layout
         * must change together.
         */
        val label: TextView = view.findViewById(android.R.id.text1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself.
        return OptionViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.label.text = items[position]
        // The click listener is set anew on each bind, so a recycled row reports the position it
        // now shows, not the one it was created for.
        holder.itemView.setOnClickListener(CommunicationActionListener(this, position, 5))
    }

    override fun getItemCount(): Int = items.size
}
