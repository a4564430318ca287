/*
 * Binds one row of an album's program list. createView inflates the row and caches its four views
 * in the lateinit fields, so it must run before showData. showData then reads the playing program,
 * the album and a record map from the adapter's extras. From these it picks the text colour, the
 * fee badge's style and label, and the duration text.
 */
package fm.qingting.ui.album

import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import fm.qingting.app.ProgramRecord
import fm.qingting.app.R
import fm.qingting.app.getTAG
import fm.qingting.bean.AlbumBean
import fm.qingting.bean.AlbumProgramBean
import fm.qingting.util.Fmt
import fm.qingting.util.setVisible
import fm.qingting.widget.ListAdapter
import fm.qingting.widget.ListHolder

import java.util.concurrent.TimeUnit

class AlbumViewHolder : ListHolder<AlbumProgramBean> {

    lateinit var tvTitle: TextView
    lateinit var tvMarkFee: TextView
    lateinit var ivLock: ImageView
    lateinit var tvTime: TextView

    override fun createView(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.item_list_album, null)
        tvTitle = view.findViewById(fm.qingting.tvradio.R.id.tv_title) as TextView
        tvMarkFee = view.findViewById(R.id.tv_mark_fee) as TextView
        ivLock = view.findViewById(R.id.iv_lock) as ImageView
        tvTime = view.findViewById(R.id.tv_time) as TextView
        return view
    }

    override fun showData(
        adapter: ListAdapter<AlbumProgramBean>,
        convertView: View?,
        position: Int,
        item: AlbumProgramBean?
    ) {
        convertView?.context?.also {
            // The extras entry keyed by the program class tag holds the currently playing program,
            // and only its id is compared with this row.
            val playingPid = (adapter.extras[AlbumProgramBean::class.getTAG()] as AlbumProgramBean?)?.id
            val album = adapter.extras[AlbumBean::class.getTAG()] as AlbumBean?
            val map = adapter.extras["map"] as HashMap<Int?, ProgramRecord?>?
            val record = map?.get(item?.id)
            // Playing wins over recorded: if item id 5 is both playing and the record's pid, the
            // row gets colorFocus; a recorded but not playing row gets white40; anything else is
            // white.
            val color =
                if (playingPid == item?.id) R.color.colorFocus
                else if (record != null && record.pid == item?.id) R.color.white40
                else R.color.white

            tvTitle.setTextColor(tvTitle.resources.getColor(color))
            tvTime.setTextColor(tvTitle.resources.getColor(color))
            tvTitle.text = item?.title
            // A null free flag counts as not free, so the badge shows unless the album or the
            // program is marked free.
            tvMarkFee.setVisible(!(album?.isFree ?: false) && !(item?.isfree ?: false))
            // Without an album the row always gets the red unpaid style; only a known album can
            // mark a program as bought.
            val label =
                if (album != null && album.isProgramPaid(item?.id)) {
                    tvMarkFee.setBackgroundResource(R.drawable.bg_border_gray_r100)
                    tvMarkFee.setTextColor(ContextCompat.getColor(it, R.color.white30))
                    "已购"
                } else {
                    tvMarkFee.setTextColor(ContextCompat.getColor(it, R.color.colorRed))
                    tvMarkFee.setBackgroundResource(R.drawable.bg_border_red_r100)
                    "付费"
                }
            tvMarkFee.text = label
            // Duration is formatted as seconds, and tvTime is left untouched when it is null.
            item?.duration?.apply {
                tvTime.text =
                    Fmt.duration(this, TimeUnit.SECONDS)

            }


        }
    }
}
