/*
 * Selects which list EmptyGridViewViewModel.initData loads: favourites or history.
 */
package fm.qingting.viewmodel

enum class GridViewType {
    FAVOURITE, HISTORY
}
