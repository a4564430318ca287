package fm.qingting.viewmodel

/**
 * One page of a program list, by the numbers of its first and last programs.
 */
class PageBean(var start: Int = 0, var end: Int = 0)
