/*
 * Shows a list of payment methods in a RecyclerView, one inflated row per entry, and passes the
 * tapped method's id to the supplied callback. Each bind reads name, info and icon path straight
 * from the payment list, so the rows match whatever that list holds when they are bound.
 */
package com.fentenia.passionfood.module.cart.adapter.payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.model.PaymentMethod
import com.fentenia.passionfood.utils.load

class PaymentListAdapter(
    var context: Context,
    var payment: List<PaymentMethod>,
    var callback: PaymentCallback
) : RecyclerView.Adapter<PaymentListAdapter.MyViewHolder>() {

    /**
     * Implemented by the host, which receives the method's id rather than its row position.
     */
    interface PaymentCallback {
        fun onClickItemPayment(paymentId: Int)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var labelPayment: TextView = itemView.findViewById(R.id.label_payment_name)
        var labelInfo: TextView = itemView.findViewById(R.id.label_info)
        var imagePayment: ImageView = itemView.findViewById(R.id.image_payment_method)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_payment_method,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.labelInfo.apply {
            // Empty info hides the label with GONE so no blank line remains, and VISIBLE is set
            // again because a recycled holder may have been hidden by an earlier bind.
            if (payment[position].info.isNotEmpty()) {
                visibility = View.VISIBLE
                text = payment[position].info
            } else visibility = View.GONE
        }
        holder.labelPayment.text = payment[position].name

        holder.imagePayment.load(payment[position].iconPath)

        // The id is read from the list when the row is clicked, using the position captured at
        // bind time.
        holder.itemView.setOnClickListener {
            callback.onClickItemPayment(payment[position].id)
        }
    }

    /**
     * An empty list shows no rows.
     */
    override fun getItemCount(): Int = payment.size
}
