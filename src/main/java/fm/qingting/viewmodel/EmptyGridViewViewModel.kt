/*
 * Loads favourites or history from the app database as LiveData for a grid screen, filling only
 * the field that matches the requested type.
 */
package fm.qingting.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import android.content.Context
import fm.qingting.bean.FavouriteBean
import fm.qingting.bean.HistoryBean
import fm.qingting.room.DatabaseHelper

class EmptyGridViewViewModel : ViewModel() {
    var favData: LiveData<List<FavouriteBean>>? = null
    var historyData: LiveData<List<HistoryBean>>? = null

    /**
     * Each field stays null until initData runs with its type, so callers must call it before
     * observing.
     */
    fun initData(context: Context, type: GridViewType) {
        if (type == GridViewType.FAVOURITE) {
            favData = DatabaseHelper.getAppDatabase(context).favouriteDao().getAllFavourite()
        } else if (type == GridViewType.HISTORY) {
            historyData = DatabaseHelper.getAppDatabase(context).historyDao().getAllHistory()
        }
    }
}
