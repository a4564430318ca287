/*
 * Shows a WeChat payment as a QR code in a frameless dialog and polls the server for the trade's
 * state. It shares the hosting activity's PaymentViewModel and observes both prepayResult and
 * charge. Whichever of them delivers an ok payload with a trade id and a code_url fills in the
 * description and the QR image, and starts a poll that repeats every POLL_MS. Each poll calls the
 * detail request that matches its source; the activity observes the answer and decides when to
 * close. The poll stops when the view is destroyed.
 */
package fm.qingting.ui.payment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.DialogFragment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import fm.qingting.app.R
import fm.qingting.base.BaseDialogFragment
import fm.qingting.bean.PaymentPrePayResult
import fm.qingting.util.Payload
import fm.qingting.viewmodel.PaymentViewModel

/**
 * WeChat pay: shows the code_url of the activity's prepay (or coin charge) as a QR code and polls
 * the trade until the activity's observer sees it settled and closes; a waiting trade keeps it.
 */
class PaymentQrFragment : BaseDialogFragment() {
    companion object {
        val TAG: String = PaymentQrFragment::class.java.simpleName
        const val POLL_MS = 3000L
        fun newInstance(): PaymentQrFragment = PaymentQrFragment()
    }

    lateinit var paymentVM: PaymentViewModel
    private val handler = Handler()
    private var poll: Runnable? = null

    override fun getContentViewId(): Int? = R.layout.pop_payment_qr

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.PopStyle_Payment)
        // Scoped to the activity, not the fragment, so results of requests the activity started
        // arrive here too; activity!! throws if the fragment is not attached.
        paymentVM = ViewModelProviders.of(activity!!).get(PaymentViewModel::class.java)
    }

    override fun onViewCreated(contentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(contentView, savedInstanceState)
        // An order's trade is polled by getTradeDetail, a coin charge by getChargeDetail.
        paymentVM.prepayResult.observe(this, Observer { showTrade(it) { id -> paymentVM.getTradeDetail(id) } })
        paymentVM.charge.observe(this, Observer { showTrade(it) { id -> paymentVM.getChargeDetail(id) } })
    }

    private fun showTrade(result: Payload<PaymentPrePayResult>?, detail: (String) -> Unit) {
        // Each guard returns silently, so a failed or incomplete payload leaves the QR code and
        // poll already shown in place.
        if (result?.isOk != true) return
        val data = result.data ?: return
        val tradeId = data.trade_id ?: return
        val codeUrl = data.prepay_data?.code_url ?: return
        view!!.findViewById<TextView>(R.id.tv_desc_qr_payment).text = data.description
        view!!.findViewById<ImageView>(R.id.iv_qr_payment).setImageBitmap(qrBitmap(codeUrl, resources.getDimensionPixelSize(R.dimen.x400)))
        // A new payload replaces the running poll instead of adding a second one; without this,
        // two trades would be polled side by side.
        poll?.let { handler.removeCallbacks(it) }
        poll = object : Runnable {
            override fun run() {
                detail(tradeId)
                // Reposts itself, so polling continues until onDestroyView or the next showTrade
                // removes it; the first request runs one POLL_MS (3 s) after the code is shown.
                handler.postDelayed(this, POLL_MS)
            }
        }.also { handler.postDelayed(it, POLL_MS) }
    }

    private fun qrBitmap(text: String, size: Int): Bitmap {
        // The matrix is size by size and the loops colour every cell one pixel at a time, e.g.
        // 160,000 setPixel calls for a size of 400.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
        for (x in 0 until size) {
            for (y in 0 until size) {
                bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }

    override fun onDestroyView() {
        // Without this the handler would keep reposting the poll after the dialog's view is gone.
        poll?.let { handler.removeCallbacks(it) }
        super.onDestroyView()
    }
}
