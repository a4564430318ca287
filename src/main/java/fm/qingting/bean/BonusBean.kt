/*
 * Declares an empty class with no fields or behavior of its own.
 */
package fm.qingting.bean

class BonusBean
