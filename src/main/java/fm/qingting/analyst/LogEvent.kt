/*
 * An empty class with no members, fields or behaviour.
 */
package fm.qingting.analyst

class LogEvent
