package fm.qingting.util

/**
 * 常量
 */
object Consts
