/*
 * Shows a fixed list of addresses in a RecyclerView by binding each one into the item_address
 * data-binding layout. Every row gets the same callback object, so the layout reports item and
 * option clicks back to the host. The list is kept as passed in.
 */
package com.fentenia.passionfood.module.address.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.model.Addresses
import com.fentenia.passionfood.databinding.ItemAddressBinding

class AddressListAdapter(
    private val addressList: List<Addresses>,
    private val callback: AddressItemCallback
) : RecyclerView.Adapter<AddressListAdapter.AddressViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding = DataBindingUtil.inflate<ItemAddressBinding>(
            LayoutInflater.from(parent.context), R.layout.item_address, parent, false
        )
        return AddressViewHolder(binding)
    }

    override fun getItemCount(): Int = addressList.size

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
            // The binding variable named addressList holds the single address for this row.
            holder.binding.addressList = addressList[position]
        holder.binding.itemClickListener = callback
        // Binding runs at once so a recycled row does not briefly show the previous address.
        holder.binding.executePendingBindings()
    }

    class AddressViewHolder(val binding: ItemAddressBinding) : RecyclerView.ViewHolder(binding.root){}

    /**
     * Implemented by the host to handle a tap on the row and on its option control.
     */
    interface AddressItemCallback{
        fun onClickItemItemAddress(address: Addresses)
        fun onClickItemOptionAddress(address: Addresses)
    }

}
