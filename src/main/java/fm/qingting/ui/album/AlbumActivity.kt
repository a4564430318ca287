/*
 * Shows one album's detail screen: it reads an album id from the launching intent, binds the
 * album, payment and user view models to the layout, and keeps the cover, price labels, play
 * button and program list in step with LiveData from albumVM and playVM. onCreate must run first
 * because it sets albumId, which onStart uses to request the album and to match favourites. Album
 * data flows from albumVM.album into the header views and into paymentVM, while albumVM.pageData
 * fills the shared adapter page by page. The adapter's extras carry the album and the playing
 * program so its rows can render against them.
 */
package fm.qingting.ui.album

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan

import fm.qingting.analyst.ModPayment
import fm.qingting.app.R
import fm.qingting.app.databinding.ActivityAlbumBinding
import fm.qingting.app.getTAG
import fm.qingting.bean.AlbumBean
import fm.qingting.bean.AlbumProgramBean
import fm.qingting.bean.PageData
import fm.qingting.player.PlayState
import fm.qingting.ui.TextPlainActivity
import fm.qingting.ui.payment.BasePaymentActivity
import fm.qingting.util.BindableExt
import fm.qingting.util.Fmt
import fm.qingting.util.setVisibleOrGone
import fm.qingting.viewmodel.AlbumViewModel
import fm.qingting.widget.ListAdapter
import kotlinx.android.synthetic.main.activity_album.*
import kotlin.properties.Delegates

class AlbumActivity : BasePaymentActivity() {

    override var pageName = "Album"

    /**
     * Reading this before assignment throws; finish() inside onCreate skips onStart, so the
     * early-return path never reaches the read in onStart.
     */
    var albumId by Delegates.notNull<Int>()

    val albumVM by lazy {
        ViewModelProviders.of(this).get(AlbumViewModel::class.java)
    }

    val fragmentProgramList = AlbumProgramListFragment.newInstance()

    val adapter = ListAdapter<AlbumProgramBean> { AlbumViewHolder() }


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // -1 is the default when the extra is absent, so the screen closes instead of loading an
        // unknown album.
        val id = intent.getIntExtra("id", -1)

        if (id == -1) {
            finish()
            return
        }

        albumId = id
        pageName = "Album_$id"

        showLoading()

        //binding
        val binding: ActivityAlbumBinding = DataBindingUtil.setContentView(this, R.layout.activity_album)
        binding.albumVM = albumVM
        binding.paymentVM = paymentVM
        binding.userVM = userVM
        binding.lifecycleOwner = this

        albumVM.lastProgram.observe(this, Observer {
            binding.lastProgram = it
        })

        // The label names the episode order only when the playing album is this one; another
        // album's program resets it to the generic play text, and nothing changes while either
        // value is null.
        playVM.curProgram.observe(this, Observer {
            val curAlbum = playVM.curAlbum.value
            if (curAlbum != null && it != null) {
                if (curAlbum.id == id) {
                    binding.program = it
                    tv_play.text = "第${it.order}集"
                } else {
                    tv_play.text = "播放"
                }
            }
        })

        // The pause icon is shown only for this album while playing or loading; if another album
        // is playing, the icon is left as it was, and every other state shows the play icon.
        playVM.curState.observe(this, Observer {
            if (playVM.curAlbum.value != null) {
                if (playVM.curState.value == PlayState.PLAYING || playVM.curState.value == PlayState.LOADING) {
                    if (playVM.curAlbum.value?.id == id) {
                        iv_album_play.setImageResource(R.drawable.ic_album_pause)
                    }
                } else {
                    iv_album_play.setImageResource(R.drawable.ic_album_play)
                }
            }
        })

        albumVM.album.observe(this, Observer {it ->
            if (it == null) {
                return@Observer
            }
            binding.album = it
            paymentVM.album.value = it

            BindableExt.loadCover(miv_album?.ivCover, it.thumbs?.thumb_800)
            tv_title_program.text = it.title

            // Blank nicknames are dropped before joining with "、"; if none remain, the podcaster
            // row keeps whatever visibility the layout gave it.
            it.podcasters?.map { it.nick_name }?.filter { !it.isNullOrEmpty() }?.joinToString("、")?.takeIf { !TextUtils.isEmpty(it) }?.let {
                tv_podcaster.text = "主播：$it"
                tv_podcaster.setVisibleOrGone(true)
            }

            when {
                // Order matters: an album flagged both ways gets the member-free tag, because
                // novel_monthly_vip is tested first.
                it.novel_monthly_vip -> {
                    miv_album.tvTag.setVisibleOrGone(true)
                    miv_album.tvTag.text = "会员免费"
                }
                it.channel_vip_sale -> {
                    miv_album.tvTag.setVisibleOrGone(true)
                    miv_album.tvTag.text = "会员8.8折"
                }
                else -> {
                    miv_album.tvTag.setVisibleOrGone(false)
                }
            }

            tv_intro.text = it.description

            tv_intro.setOnClickListener { _ ->
                TextPlainActivity.start(this, it.description)
            }

            if (it.isFree) {
                btn_buy.setVisibleOrGone(false)
                tv_price.setVisibleOrGone(false)
                ll_price_vip.setVisibleOrGone(false)
            } else {

                if (it.novel_monthly_vip && userVM.isVip().get()) {
                    btn_buy.setVisibleOrGone(false)
                    tv_price.setVisibleOrGone(false)
                    ll_price_vip.setVisibleOrGone(false)
                }

                val suffix = if (it.novel_monthly_vip) " (全集)" else ""

                // A missing or zero fee leaves tv_price untouched. If Fmt.qtCoin gave "12", p is
                // "￥12" (length 3): indices 1 to 3 enlarge the digits but not the symbol, and the
                // grey colour covers only the suffix from index 3 on.
                it.purchase?.fee?.takeIf { f -> f != 0f }?.let { fee ->
                    val p = "￥" + Fmt.qtCoin(fee)
                    SpannableString(p + suffix).also { fmt ->
                        fmt.setSpan(RelativeSizeSpan(1.3f), 1, p.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        fmt.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.white80)), p.length, fmt.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tv_price.text = fmt
                        tv_price.setVisibleOrGone(true)
                    }
                }

                it.purchase?.vipFee?.takeIf { f -> f != 0f }?.let { fee ->
                    val p = "会员价￥" + Fmt.qtCoin(fee)
                    SpannableString(p).also { fmt ->
                        fmt.setSpan(RelativeSizeSpan(0.7f), 3, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tv_price_vip.text = fmt
                        ll_price_vip.setVisibleOrGone(true)
                    }
                }
            }

            // Plays the last-listened program, or else the first loaded one; with neither, a tap
            // does nothing. When checkStartPayment returns false, an analytics event is sent
            // instead of playing.
            btn_play.setOnClickListener { _ ->
                val dataList = adapter.dataList
                (albumVM.lastProgram.value ?: dataList.getOrNull(0))?.let { program ->
                    if (paymentVM.checkStartPayment(this, it, program, true)) {
                        playVM.onClickPlay(this, it, program, albumVM.isReverse.value == true)
                    } else {
                        ModPayment("Album", "play", albumVM.album.value).send()
                    }
                }
            }

            // The first loaded program is what gets passed to onClickBuy; an empty list makes the
            // tap a no-op.
            btn_buy.setOnClickListener { view ->
                adapter.dataList.getOrNull(0)?.let {
                    paymentVM.onClickBuy(view, it)
                }
            }
        })

        albumVM.pageData.observe(this, Observer<PageData<AlbumProgramBean>> {

            // Page 1 replaces the list, and later pages append to it. A null page still triggers a
            // refresh and dismisses the loading indicator.
            if (albumVM.pageNum.value == 1) {
                adapter.dataList.clear()
            }

            if (it != null) {
                it.programs?.let { adapter.dataList.addAll(it) }
            }

            // Rows look up the album through this class-derived key, so the key must match what
            // AlbumViewHolder reads.
            adapter.extras[getTAG(AlbumBean::class)] = albumVM.album.value

            adapter.notifyDataSetChanged()

            dismissLoading()
        })

        // Null programs are ignored, so the last highlighted program stays marked.
        playVM.curProgram.observe(this, Observer {
            it?.let {
                adapter.extras[getTAG(AlbumProgramBean::class)] = it
                adapter.notifyDataSetChanged()
            }
        })

        // Acts as a toggle: dismiss when the sheet is already added, otherwise show it.
        btn_list.setOnClickListener {
            fragmentProgramList.takeIf { it.isAdded }?.apply {
                dismiss()
            } ?: fragmentProgramList.show(supportFragmentManager, AlbumProgramListFragment.TAG)
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the album is requested again each time the screen becomes
        // visible.
        albumVM.get(albumId)

        // Logged-in users are matched against the server favourite list and guests against local
        // data; each observer ignores the other case. The flag is cleared and then set on any id
        // match, and ids that do not parse as Int never match.
        userVM.listFavor.observe(this, Observer {
            if (!userVM.isLogin()) {
                return@Observer
            }
            albumVM.isFavor.set(false)

            it?.data?.forEach {
                if (it.id?.toIntOrNull() == albumId) {
                    albumVM.isFavor.set(true)
                }
            }
        })

        userVM.localFavorData.observe(this, Observer {
            if (userVM.isLogin()) {
                return@Observer
            }
            albumVM.isFavor.set(false)

            it?.forEach {
                if (it.id?.toIntOrNull() == albumId) {
                    albumVM.isFavor.set(true)
                }
            }
        })
    }

    companion object {
        val TAG = AlbumActivity::class.java.simpleName

        fun start(ctx: Context?, id: Int?) {
            // A null id or a null context starts nothing.
            ctx ?: return
            id?.let {
                Intent(ctx, AlbumActivity::class.java).apply {
                    putExtra("id", it)
                }.apply {
                    ctx?.startActivity(this)
                }
            }
        }

        lateinit var colors: IntArray
    }
}
