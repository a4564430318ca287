/*
 * A dialog that lets the user choose one of up to six payment options for a program. newInstance
 * stores the album and program beans in the fragment arguments, and onCreate reads them back. If
 * both are present, onCreate puts the album into an activity-scoped PaymentViewModel and asks it
 * for the program's payment page. onViewCreated observes that page and binds its options into six
 * fixed slots through setItem. Clicking a slot opens PaymentAlbumActivity with the chosen option
 * and closes the dialog.
 */
package fm.qingting.ui.payment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.annotation.IdRes
import android.support.v4.app.DialogFragment
import android.text.Html
import android.view.View
import android.widget.TextView
import fm.qingting.app.R
import fm.qingting.app.getTAG
import fm.qingting.base.BaseDialogFragment
import fm.qingting.bean.AlbumBean
import fm.qingting.bean.AlbumProgramBean
import fm.qingting.bean.PaymentProgramBean
import fm.qingting.bean.PaymentProgramPage
import fm.qingting.util.Payload
import fm.qingting.util.setVisibleOrGone
import fm.qingting.viewmodel.PaymentViewModel

class PaymentProgramSelectFragment:BaseDialogFragment() {
    companion object {
        private val TAG = PaymentProgramSelectFragment::class.java.simpleName
        fun getTAG() = TAG
        /**
         * Each bean is keyed by its class's getTAG(), and onCreate must read the beans back with
         * the same keys.
         */
        fun newInstance(album: AlbumBean, programBean: AlbumProgramBean):PaymentProgramSelectFragment{
            return PaymentProgramSelectFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable(AlbumBean::class.getTAG(),album)
                bundle.putSerializable(AlbumProgramBean::class.getTAG(),programBean)
                arguments = bundle
            }
        }
    }

    /**
     * Obtained with the host activity as scope, so it holds the same instance other fragments of
     * that activity get.
     */
    lateinit var paymentVM:PaymentViewModel

    var albumBean:AlbumBean? = null
    var programBean:AlbumProgramBean? = null

    override fun getContentViewId(): Int? = R.layout.pop_payment_program
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME,R.style.PopStyle_Payment)
        albumBean = arguments?.getSerializable(AlbumBean::class.getTAG()) as AlbumBean?
        programBean = arguments?.getSerializable(AlbumProgramBean::class.getTAG()) as AlbumProgramBean?
        paymentVM = ViewModelProviders.of(activity!!).get(PaymentViewModel::class.java)
        // If either argument is missing, the dialog closes and the return skips the page request.
        if(albumBean == null || programBean == null){
            dismiss()
            return
        }
        paymentVM.album.value = albumBean!!
        paymentVM.getPaymentProgramPage(programBean!!)

    }

    override fun onViewCreated(contentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(contentView, savedInstanceState)
        // The first title uses the passed program's title; setItem at index 0 later replaces it
        // with the first option's program_name.
        view!!.findViewById<TextView>(R.id.tv_title_select_program_payment).text = Html.fromHtml(getString(R.string.tx_title_select_program_payment,programBean?.title))
        // The observer is bound to this fragment's lifecycle and runs again on each new
        // programPage value.
        paymentVM.programPage.observe(this,Observer<Payload<PaymentProgramPage>>{
            if(it?.isOk == true){
                // The slots take list indices 0 to 5 in order. With four options, item22 and
                // item23 stay hidden, and any options past the sixth are not shown.
                it.data?.programs_list?.let{
                    setItem(it,R.id.item11,0)
                    setItem(it,R.id.item12,1)
                    setItem(it,R.id.item13,2)
                    setItem(it,R.id.item21,3)
                    setItem(it,R.id.item22,4)
                    setItem(it,R.id.item23,5)
                }
            }
        })
    }


    private fun setItem(itemList:List<PaymentProgramBean>,@IdRes id:Int,index:Int){
        view?.findViewById<View>(id)?.let {itemView->
            itemView.setVisibleOrGone(false)
            val itemBean = itemList.getOrNull(index)
            if(itemBean==null)return
            if(index == 0)view!!.findViewById<TextView>(R.id.tv_title_select_program_payment).text = Html.fromHtml(getString(R.string.tx_title_select_program_payment,itemBean.program_name))
            // Children are looked up by tag inside the slot layout. Only the confirm view is
            // accessed null-safely.
            val tvLabel = itemView.findViewWithTag<TextView>("tag_label")
            val tvPrice = itemView.findViewWithTag<TextView>("tag_price")
            val tvConfirm = itemView.findViewWithTag<TextView>("tag_confirm")
            tvLabel.text = itemBean.name
            tvPrice.text = "${itemBean.price}蜻蜓币"
            // The confirm text shows only while this slot has focus.
            itemView.setOnFocusChangeListener { _, hasFocus ->
               tvConfirm?.visibility = if(hasFocus) View.VISIBLE else View.GONE
            }
            itemView.setOnClickListener {
                PaymentAlbumActivity.start(baseActivity,albumBean,itemBean)
                dismiss()
            }
            itemView.setVisibleOrGone(true)
        }
    }
}
