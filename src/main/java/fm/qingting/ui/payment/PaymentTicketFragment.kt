/*
 * Shows the payment tickets held by a view model shared with the host activity, and reports the
 * ticket the user picks. onCreate gets the activity-scoped PaymentViewModel and builds the
 * adapter. onViewCreated attaches that adapter to the recycler and refills it whenever a
 * successful price page arrives. A tap marks only that ticket selected, hands it to the host and
 * closes the dialog. The host must implement OnFragmentInteractionListener, which onAttach
 * enforces and onDetach clears.
 */
package fm.qingting.ui.payment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import fm.qingting.app.R
import fm.qingting.base.BaseDialogFragment
import fm.qingting.bean.PaymentPricePage
import fm.qingting.bean.PaymentTicketBean
import fm.qingting.util.Payload
import fm.qingting.viewmodel.PaymentViewModel
import fm.qingting.widget.MetroRecyclerView
import fm.qingting.widget.RecyclerAdapter
import fm.qingting.widget.RecyclerHolder

class PaymentTicketFragment : BaseDialogFragment() {
    companion object {
        val TAG: String = PaymentTicketFragment::class.java.simpleName
        fun newInstance(): PaymentTicketFragment {
            val fragment = PaymentTicketFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    private var listener: OnFragmentInteractionListener? = null
    lateinit var paymentVM: PaymentViewModel
    override fun getContentViewId(): Int? = R.layout.pop_payment_ticket

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.PopStyle_Payment)
        // Scoping the view model to the activity means this dialog observes the same pricePage
        // instance the activity and its other fragments use.
        paymentVM = ViewModelProviders.of(activity!!).get(PaymentViewModel::class.java)
        // The adapter is created here, before any view exists, because onViewCreated reads the
        // lateinit adapterContent and would throw if it were still unset.
        adapterContent = RecyclerAdapter<PaymentTicketBean>(activity!!) { adapter, parent, _ ->
            TicketHolder(adapter.getView(R.layout.item_list_ticket, parent))
        }
    }

    lateinit var adapterContent: RecyclerAdapter<PaymentTicketBean>
    override fun onViewCreated(contentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(contentView, savedInstanceState)

        val l = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        view!!.findViewById<MetroRecyclerView>(R.id.recycler_tickets).layoutManager = l
        view!!.findViewById<MetroRecyclerView>(R.id.recycler_tickets).adapter = adapterContent
        paymentVM.pricePage.observe(this, Observer<Payload<PaymentPricePage>> {
            // A failed or null payload is ignored and leaves the old list on screen. A successful
            // page with null tickets keeps the old list but still triggers a redraw.
            if (it?.isOk == true) {
                it.data?.tickets?.let {
                    adapterContent.dataList.clear()
                    adapterContent.dataList.addAll(it)
                }
                adapterContent.notifyDataSetChanged()
            }
        })
        // All selection flags are cleared first, so at most one ticket stays selected. If the
        // listener is already null, the dialog still closes without reporting the choice.
        adapterContent.onItemClick = { _, pos ->
            val ticket = adapterContent.getItem(pos)
            adapterContent.dataList.forEach { it.selected = false }
            ticket.selected = true
            listener?.useTicket(ticket)
            dismissAllowingStateLoss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            // A host that does not implement the listener fails at attach time rather than on the
            // first tap.
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }


    class TicketHolder(convertView: View) : RecyclerHolder<PaymentTicketBean>(convertView) {

        val context: Context = convertView.context
        val tvTitle: TextView = convertView.findViewById<View>(fm.qingting.tvradio.R.id.tv_title) as TextView
        val tvDiscount: TextView = convertView.findViewById<View>(R.id.tv_discount) as TextView
        val ivSelect: CheckBox = convertView.findViewById<View>(R.id.iv_select) as CheckBox

        override fun setData(convertView: View, data: PaymentTicketBean, position: Int) {
            // coin_name is shown when present, and name is used when it is null.
            tvTitle.text = data.coin_name ?: data.name
            ivSelect.isChecked = data.selected

        }

    }

    interface OnFragmentInteractionListener {
        fun useTicket(ticket: PaymentTicketBean)
    }

}
