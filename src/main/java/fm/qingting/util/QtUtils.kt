/*
 * Declares an empty singleton object with no members.
 */
package fm.qingting.util

object QtUtils
