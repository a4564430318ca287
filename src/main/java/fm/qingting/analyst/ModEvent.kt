/*
 * An "OTT_Event" record carrying a mutable event type string.
 */
package fm.qingting.analyst

class ModEvent(var type: String) : BaseModule("OTT_Event")
