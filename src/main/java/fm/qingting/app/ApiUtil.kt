/*
 * Declares an empty singleton object with no members.
 */
package fm.qingting.app

object ApiUtil
