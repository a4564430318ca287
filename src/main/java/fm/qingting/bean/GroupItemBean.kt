package fm.qingting.bean

/**
 * One attribute of a GroupBean.
 */
class GroupItemBean : FilterBean()
