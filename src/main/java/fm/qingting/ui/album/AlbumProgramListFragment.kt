/*
 * Shows an album's program list as a frameless full-screen dialog, fed by view models shared with
 * the host activity. The lateinit view models are set in onCreate, so onCreateView can bind them
 * to the layout and onViewCreated can use them. onViewCreated registers LiveData observers that
 * fill the adapter page by page and mark the program now playing. It also makes a row click start
 * playback behind a payment check, and asks for the next page when selection reaches the last row.
 * onStart collects play records into a map that rows read through the adapter extras.
 */
package fm.qingting.ui.album

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView

import fm.qingting.analyst.ModPayment
import fm.qingting.app.ProgramRecord
import fm.qingting.app.R
import fm.qingting.app.databinding.FragmentAlbumProgramListBinding
import fm.qingting.app.getTAG
import fm.qingting.base.BaseDialogFragment
import fm.qingting.bean.AlbumBean
import fm.qingting.bean.AlbumProgramBean
import fm.qingting.viewmodel.AlbumViewModel
import fm.qingting.viewmodel.PaymentViewModel
import fm.qingting.viewmodel.PlayViewModel
import fm.qingting.viewmodel.UserViewModel
import fm.qingting.widget.ListAdapter

class AlbumProgramListFragment : BaseDialogFragment() {

    companion object {
        val TAG = AlbumProgramListFragment::class.getTAG()
        fun newInstance() = AlbumProgramListFragment()
    }

    /**
     * These fields are only assigned in onCreate, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var albumVM: AlbumViewModel
    lateinit var paymentVM: PaymentViewModel
    lateinit var playVM: PlayViewModel
    lateinit var userVM: UserViewModel

    /**
     * Besides the rows, the adapter's extras hold the album, the playing program and the record
     * map, which row binders read by key.
     */
    val adapter = ListAdapter<AlbumProgramBean>({ AlbumViewHolder() })

    override fun getContentViewId(): Int {
        return R.layout.fragment_album_program_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ActivityStyle)

        // Scoping to baseActivity rather than the fragment gives the same instances the activity
        // and its other fragments use; baseActivity!! throws if the fragment is not attached.
        userVM = ViewModelProviders.of(baseActivity!!)[UserViewModel::class.java]
        albumVM = ViewModelProviders.of(baseActivity!!)[AlbumViewModel::class.java]
        paymentVM = ViewModelProviders.of(baseActivity!!)[PaymentViewModel::class.java]
        playVM = ViewModelProviders.of(baseActivity!!)[PlayViewModel::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops whatever fragment sits in fragment_media2 once this view is gone;
        // commitAllowingStateLoss lets the removal run even after state has been saved.
        fragmentManager?.findFragmentById(R.id.fragment_media2)?.let { f ->
            fragmentManager?.beginTransaction()
                    ?.remove(f)
                    ?.commitAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var binding: FragmentAlbumProgramListBinding = DataBindingUtil.inflate(inflater, contentViewId, container, false)
        binding.albumVM = albumVM
        binding.paymentVM = paymentVM
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //livedata
        //分页数据
        albumVM.pageData.observe(this, Observer { f ->
            if (albumVM.pageNum.value == 1) {
                // Page 1 marks a fresh load, so old rows are cleared; later pages append, e.g. 20
                // rows from page 1 plus 20 from page 2 give 40.
                adapter.dataList.clear()
            }
            // A null page appends nothing but still refreshes the album extra and the list.
            adapter.dataList.addAll(f?.programs ?: listOf())
            adapter.extras[AlbumBean::class.getTAG()] = albumVM.album.value
            adapter.notifyDataSetChanged()
        })
        //当前播放节目
        playVM.curProgram.observe(this, Observer { p ->
            p?.apply {
                // Stores the playing program for row highlighting; notifyDataSetChanged redraws
                // every visible row, not just the affected ones.
                adapter.extras[AlbumProgramBean::class.getTAG()] = p
                adapter.notifyDataSetChanged()
            }
        })

        //初始焦点
        view.findViewById<View>(R.id.ll_btn_media).nextFocusDownId = R.id.tv_order
        this.view!!.findViewById<ListView>(R.id.lv_program).adapter = adapter
        //播放
        this.view!!.findViewById<ListView>(R.id.lv_program).onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            //是否播放
            albumVM.album.value?.let { albumBean ->
                adapter.dataList.getOrNull(position)?.let { program ->
                    if (paymentVM.checkStartPayment(baseActivity!!, albumBean, program, true)) {
                        playVM.onItemClickPlay(baseActivity!!, albumBean, program, albumVM.isReverse.value == true)
                    } else {
                        ModPayment("Album", "programList", albumVM.album.value).send()
                    }
                }
            }
        }

        //下翻加载
        this.view!!.findViewById<ListView>(R.id.lv_program).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, pos: Int, p3: Long) {
                // Selection-driven paging, as with focus or D-pad moves: with 40 rows, selecting
                // position 39 calls loadMore, and it does so each time that row is selected.
                if (pos == adapter.dataList.size - 1) {
                    albumVM.loadMore()
                }
            }
        }
        //默认显示第1页
        albumVM.reload()
    }

    /**
     * Maps pid to its play record; entries are overwritten per pid and never removed, so they
     * persist across onStart calls.
     */
    val recordMap = hashMapOf<Int, ProgramRecord>()

    override fun onStart() {
        super.onStart()
        // Nothing is observed when loadProgramRecord returns null; otherwise a new observer is
        // registered on every onStart.
        albumVM.loadProgramRecord()?.observe(this, Observer { f ->
            f?.let { list ->
                list.forEach { pr ->
                    recordMap[pr.pid] = pr
                }
                adapter.extras["map"] = recordMap
                adapter.notifyDataSetChanged()
            }
        })
    }


}
