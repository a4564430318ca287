/*
 * Shows one of three album lists in a six-column grid, picked by the type extra, which also sets
 * pageName and the title. History comes from the user API when logged in and from Room's LiveData
 * otherwise. Purchases come from listSubscribe. Favourites observe both UserViewModel sources, and
 * each draws only when the login state matches it. Every list goes through the generic show, which
 * takes lambdas for cover, title and album id, so bean types with different field names share one
 * adapter and one click handler.
 */
package fm.qingting.ui.user

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View

import fm.qingting.api.QtRepository
import fm.qingting.app.App
import fm.qingting.app.AppDatabase
import fm.qingting.app.R
import fm.qingting.app.databinding.ActivityUserFavorBinding
import fm.qingting.bean.UserHistoryBean
import fm.qingting.ui.BasePlayerActivity
import fm.qingting.ui.MetroItemHolder
import fm.qingting.ui.album.AlbumActivity
import fm.qingting.util.Trace
import fm.qingting.widget.RecyclerAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The user's albums in a grid: favourites (the user server's when logged in, Room's when not),
 * history (likewise) or purchased ones; an album opens its page, an empty list shows its empty
 * view.
 */
class UserFavorActivity : BasePlayerActivity() {
    companion object {
        private const val FAVOR = 0
        private const val HISTORY = 1
        private const val PURCHASE = 2

        fun startFavor(ctx: Context) = start(ctx, FAVOR)

        fun startHistory(ctx: Context) = start(ctx, HISTORY)

        fun startPurchase(ctx: Context) = start(ctx, PURCHASE)

        private fun start(ctx: Context, type: Int) {
            ctx.startActivity(Intent(ctx, UserFavorActivity::class.java).putExtra("type", type))
        }
    }

    lateinit var binding: ActivityUserFavorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_favor)
        binding.gridContent.layoutManager = GridLayoutManager(this, 6)

        // A missing or unknown type falls to the else branch, favourites.
        when (intent.getIntExtra("type", FAVOR)) {
            HISTORY -> {
                pageName = "History"
                binding.tvTitle.text = "历史"
                if (userVM.isLogin()) {
                    // The subscription is handed to handleLifecycle; an error is only logged and
                    // no adapter or empty view is set.
                    QtRepository.apiUser(App.appCtx).getHistory()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe({ showHistory(it.data) }, { Trace.e(javaClass.simpleName, "", it) })
                            .let { handleLifecycle(it) }
                } else {
                    // Room's LiveData emits again whenever the stored history changes, and each
                    // emission rebuilds the grid.
                    AppDatabase.get(App.appCtx).userDao().listHistory().observe(this, Observer { showHistory(it) })
                }
            }
            PURCHASE -> {
                pageName = "Purchase"
                binding.tvTitle.text = "已购"
                QtRepository.api(App.appCtx).listSubscribe()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            // it.data?.list may be null; show then displays only the empty view.
                            show(binding.emptyPurchase, it.data?.list, { it.cover }, { it.title }, { it.id })
                        }, { Trace.e(javaClass.simpleName, "", it) })
                        .let { handleLifecycle(it) }
            }
            else -> {
                pageName = "Favor"
                binding.tvTitle.text = "收藏"
                // Both observers stay registered, and the isLogin check at each emission decides
                // which source draws; a login change shows up on the next emission of the matching
                // source.
                userVM.listFavor.observe(this, Observer {
                    if (userVM.isLogin()) {
                        // Favourite ids are strings; one that is not a number becomes null and is
                        // passed to AlbumActivity.start as such.
                        show(binding.emptyFavor, it?.data, { it.album_cover }, { it.name }, { it.id?.toIntOrNull() })
                    }
                })
                userVM.localFavorData.observe(this, Observer {
                    if (!userVM.isLogin()) {
                        show(binding.emptyFavor, it, { it.album_cover }, { it.name }, { it.id?.toIntOrNull() })
                    }
                })
            }
        }
    }

    private fun showHistory(list: List<UserHistoryBean>?) {
        show(binding.emptyHistory, list, { it.cavatar }, { it.cname }, { it.cid })
    }

    private fun <T> show(emptyView: View, list: List<T>?, cover: (T) -> String?, title: (T) -> String?, id: (T) -> Int?) {
        // A fresh adapter on each call replaces the previous one, so repeated emissions show only
        // the newest list.
        val adapter = RecyclerAdapter<T>(this) { _, parent, _ -> MetroItemHolder(parent, cover, title) }
        list?.let { adapter.dataList.addAll(it) }
        // The id is read from the clicked item at click time, through the caller's id lambda.
        adapter.setOnItemClick { _, position -> AlbumActivity.start(this, id(adapter.getItem(position))) }
        binding.gridContent.adapter = adapter
        // Each list passes its own empty view, so each type shows its own empty text.
        binding.gridContent.setEmptyView(emptyView)
    }
}
