/*
 * Shows one album: reads the album id from the launching intent, binds the layout to the shared
 * player view model and lists the album's programs. Data comes in through view model LiveData. The
 * intro sets the header, description and click handlers. The current program marks the playing
 * row. Each page of results replaces or extends the list. The user's favourites set the favour
 * flag. onStart asks for the album each time the screen becomes visible, selecting the last row
 * asks for the next page, and two focusable tabs switch between description and list.
 */
package fm.qingting.ui

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import fm.qingting.app.R
import fm.qingting.app.databinding.ActivityAlbumBinding
import fm.qingting.bean.AlbumBean
import fm.qingting.bean.AlbumProgramBean
import fm.qingting.util.BindableExt
import fm.qingting.util.Extras
import fm.qingting.util.FmtUtil
import fm.qingting.util.setVisible
import fm.qingting.util.setVisibleOrGone
import fm.qingting.widget.ListAdapter
import fm.qingting.widget.ListHolder

import java.util.concurrent.TimeUnit

import kotlin.properties.Delegates

import kotlinx.android.synthetic.main.activity_album.*

class AlbumActivity : BasePlayerActivity() {
    companion object {
        val TAG = "AlbumActivity"
        /**
         * A null id or a null context starts nothing.
         */
        fun start(ctx: Context?, id: Int?) {
            id ?: return
            ctx ?: return
            val intent = Intent(ctx, AlbumActivity::class.java)
            intent.putExtra(Extras.ID, id)
            ctx?.startActivity(intent)
        }

        lateinit var colors: IntArray
    }

    // Delegates.notNull throws if read before it is assigned; onCreate sets it first, and onStart,
    // which reads it, runs after onCreate.
    var paramId: Int by Delegates.notNull()

    // Holders read two values from the adapter's extras: DATA is the current program and DATA2 is
    // the album, both filled by observers in onCreate.
    val adapter = ListAdapter(::AlbumViewHolder)
    class AlbumViewHolder : ListHolder<AlbumProgramBean> {
        lateinit var tvTime: TextView
        lateinit var tvMarkFee: TextView
        lateinit var tvTitle: TextView
        lateinit var ivLock: ImageView

        // Looks up the four views once and keeps them in the lateinit fields, which showData needs
        // to be set already.
        override fun createView(inflater: LayoutInflater): View {
            val view = inflater.inflate(R.layout.item_list_album, null)
            tvTitle = view.findViewById<View>(fm.qingting.tvradio.R.id.tv_title) as TextView
            tvMarkFee = view.findViewById<View>(R.id.tv_mark_fee) as TextView
            ivLock = view.findViewById<View>(R.id.iv_lock) as ImageView
            tvTime = view.findViewById<View>(R.id.tv_time) as TextView
            return view
        }

        override fun showData(adapter: ListAdapter<AlbumProgramBean>, convertView: View?, position: Int, item: AlbumProgramBean?) {
            val curProgram = adapter.extras[Extras.DATA] as AlbumProgramBean?
            val album = adapter.extras[Extras.DATA2] as AlbumBean?
            val idx = if(curProgram?.id == item?.id) R.color.focus else R.color.text_2
            tvTitle.setTextColor(tvTitle.resources.getColor(idx))
            tvTime.setTextColor(tvTitle.resources.getColor(idx))
            tvTitle.text = item?.title
            // The fee mark is hidden when the album is free or the item's isfree is true. With no
            // album and isfree null, the mark shows.
            setVisible(tvMarkFee, ((album==null || !album.isFree()) && item?.isfree != true))
            // The purchased label appears only when the album reports this program as paid; a null
            // album gives the paid-content label.
            tvMarkFee.text = if(album?.isProgramPaid(item?.id) == true) "已购" else "付费"
            item?.duration?.let { tvTime.text= FmtUtil.duration(it, TimeUnit.SECONDS) }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 is the default when the extra is missing; finishing and returning skips all setup
        // below.
        paramId = intent.getIntExtra(Extras.ID, -1)
        if (paramId == -1) {
            finish()
            return
        }
        setPageName("Album_$paramId")
        showLoading()

        // Giving the binding a lifecycle owner lets LiveData bound in the layout update the views.
        DataBindingUtil.setContentView<ActivityAlbumBinding>(this@AlbumActivity,
                R.layout.activity_album).apply {
            playVM = this@AlbumActivity.getPlayVM()
            lifecycleOwner = this@AlbumActivity
        }
        val listView = findViewById<ListView>(R.id.lv_album)
        listView.adapter = adapter

        getPlayVM().intro.observe(this, Observer {
            adapter.extras[Extras.DATA2] = it
            BindableExt.loadCover(iv_album, it?.thumbs?._800_thumb)
            tv_title_program.text = it?.title
            it?.podcasters?.firstOrNull()?.let {
                tv_podcaster.text = "主播：${it.nick_name?:""}"
            }
            // The buy icon's tint follows isPaid as read when the intro arrives.
            val cid = if(getPlayVM().isPaid.get() == true) R.color.colorBuy1 else R.color.colorBuy0
            val color = ContextCompat.getColor(this@AlbumActivity, cid)
            iv_buy?.setColorFilter(color)
            iv_buy?.invalidate()
            tv_desc.text = it?.description

            // A null purchase makes the left side null, which is not 0, so the VIP mark shows.
            if (it?.purchase?.item_type != 0){
                iv_mark_vip.visibility = View.VISIBLE
            }else{
                iv_mark_vip.visibility = View.GONE
                btn_buy.setVisibleOrGone(false)
            }

            // Play starts from index 0 of the programs loaded so far.
            btn_play.setOnClickListener { view ->
                getPlayVM().onClickPlay(view, adapter.dataList, 0)
            }

            listView.setOnItemClickListener { _, view, position, _ ->
                getPlayVM().onItemClickPlay(view, adapter.dataList, position)
            }
        })

        // A null program is ignored; otherwise the whole list redraws so the highlight moves to
        // the new row.
        getPlayVM().curProgram.observe(this, Observer {
            it?.let {
                adapter.extras[Extras.DATA] = it
                adapter.notifyDataSetChanged()
            }
        })

        getPlayVM().pageData.observe(this, Observer {
            // On page 1 the list is cleared so a reload replaces it; any other or null page number
            // appends.
            getPlayVM().pageNum.value.let {
                if (it!=null && it == 1){
                    adapter.dataList.clear()
                }
            }
            adapter.dataList.addAll(it?.programs?: emptyList())
            adapter.notifyDataSetChanged()
            dismissLoading()
        })

        // Gaining focus checks this tab and shows its panel while hiding the other; losing focus
        // changes nothing.
        tv_intro.setOnFocusChangeListener {_, hasFocus->
            if (hasFocus) {
                tv_intro.isChecked = true
                ll_description.visibility = LinearLayout.VISIBLE
                lv_album.visibility = ListView.GONE
            }
        }

        tv_list.setOnFocusChangeListener {_, hasFocus->
            if (hasFocus) {
                tv_list.isChecked = true
                ll_description.visibility = LinearLayout.GONE
                lv_album.visibility = ListView.VISIBLE
            }
        }

        getPlayVM().isReverse.observe(this, Observer {
        })

        findViewById<ListView>(R.id.lv_album).setOnItemSelectedListener(object :
                AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // With 20 rows loaded, selecting position 19 asks for the next page.
                if (position == adapter.dataList.size - 1){
                    //来到底部，加一页
                    getPlayVM().loadMore()
                }
            }
        })

        // The flag is reset first, then set when any favourite's id parses to paramId; ids that
        // are not numbers are skipped.
        getUserVM().listFavor.observe(this, Observer { list ->
            getPlayVM().isFavor.set(false)
            list?.forEach {
                it.id?.toIntOrNull()?.takeIf { it == paramId }?.also {
                    getPlayVM().isFavor.set(true)
                }
            }
        })

    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first; the reverse flag counts only when its value is
        // exactly true, so null means false.
        getPlayVM().get(paramId, getPlayVM().isReverse.value == true)
    }
}
