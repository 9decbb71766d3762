/*
 * Shows a bottom sheet that lists text items and reports which one the user taps. A caller builds
 * it with create, which packs the items and an optional title into the fragment arguments.
 * onCreate unpacks them, and onViewCreated fills or hides the title and attaches the list adapter.
 * Tapping a row passes its Item to listener, then closes the sheet. The listener is a plain field
 * and is not stored in the arguments bundle.
 */
package com.torberex.app.viewv2.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.torberex.app.R
import com.torberex.app.ViewIds
import com.torberex.app.ext.ContextUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SelectItemBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Must be filled from the "data" argument before the adapter asks for its size. The create
     * function always supplies that argument.
     */
    private lateinit var items: Array<Item>
    private var title: String? = null

    var listener: OnItemClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The theme property reads the getTheme override below, so the dialog uses the bottom
        // sheet style.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getParcelableArray("data")?.let { parcelableArray ->
                items = parcelableArray.map { p -> p as Item }.toTypedArray()
            }
            title = it.getString("title")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_select_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A blank title such as "  " hides the header, the same as a missing one.
        if (title.isNullOrBlank()) {
            requireView().findViewById<AppCompatTextView>(ViewIds.tv_title).visibility = View.GONE
        } else {
            requireView().findViewById<AppCompatTextView>(ViewIds.tv_title)
                .text = title
        }

        requireView().findViewById<RecyclerView>(ViewIds.rv).adapter =
            adapter
        adapter.notifyDataSetChanged()
    }

    override fun getTheme(): Int {
        return R.style.Theme_Torberex_BottomSheetDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Created once per fragment instance on first use, so it is reused if the view is rebuilt.
     */
    private val adapter by lazy {
        ItemAdapter()
    }

    private inner class ItemAdapter :
        RecyclerView.Adapter<ItemViewHolder>() {

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ) = ItemViewHolder(
            ContextUtils.toInflater(parent)
                .inflate(R.layout.holder_textview, parent, false)
        )

    }

    inner class ItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val textView by lazy { itemView.findViewById(R.id.tv) as TextView }
        fun bind(item: Item) {
            textView.text = item.text
            // The listener runs before dismiss. With no listener set, a tap only closes the sheet.
            textView.setOnClickListener {
                listener?.onItemSelected(item)
                dismiss()
            }
        }
    }

    companion object {

        fun create(items: Array<Item>, title: String? = null): SelectItemBottomSheetDialog {
            return SelectItemBottomSheetDialog().apply {
                val bundle = Bundle()
                bundle.putParcelableArray("data", items)
                // The title key is written only when non-null, so onCreate reads back null when it
                // is absent.
                title?.let {
                    bundle.putString("title", it)
                }
                arguments = bundle
            }
        }
    }

    data class Item(val position: Int, val text: String) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Fields are written as position then text, and createFromParcel must read them in that
         * same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(position)
                writeString(text)
            }
        }

        companion object {
            @JvmField
            val CREATOR = ItemCreator()
        }

        class ItemCreator : Parcelable.Creator<Item> {
            override fun createFromParcel(source: Parcel): Item = Item(
                position = source.readInt(),
                text = source.readString()!!
            )

            override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
        }

    }

    interface OnItemClickListener {
        fun onItemSelected(item: Item)
    }

}
