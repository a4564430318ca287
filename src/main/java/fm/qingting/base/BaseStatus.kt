/*
 * Declares an empty class with no members, state or behaviour.
 */
package fm.qingting.base

class BaseStatus
