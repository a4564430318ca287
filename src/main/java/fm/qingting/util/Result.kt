/*
 * Holds a one-shot result passed between threads: a producer calls ok, fail or done, and readers
 * calling ok(), err() or isOk() block on the lock until then. The assertion helpers return this so
 * checks can be chained.
 */
package fm.qingting.util

import com.google.gson.GsonBuilder
import junit.framework.Assert

class Result<T> {

    private val f = java.lang.Object()
    private var data: T? = null
    private var err: Throwable? = null
    private var isFinish: Boolean = false
    /**
     * This returns immediately once finished; otherwise it waits until done() notifies.
     */
    private fun check() {
        synchronized(f) {
            if (!isFinish) {
                f.wait()
            }
        }
    }

    /**
     * Storing both values and setting the flag under the lock before notifyAll wakes every waiter;
     * a later call overwrites the earlier values.
     */
    fun done(o: T?, err: Throwable?) {
        synchronized(f) {
            this.data = o
            this.err = err
            isFinish = true
            f.notifyAll()
        }
    }

    fun ok(data: T?) {
        done(data, null)
    }

    fun fail(err: Throwable?) {
        done(null, err)
    }

    fun ok(): T? {
        check()
        return data
    }

    fun err(): Throwable? {
        check()
        return err
    }

    /**
     * This is true whenever no error is stored, even if the data is null.
     */
    open fun isOk(): Boolean {
        check()
        return err == null
    }

    fun assertOk(value: Boolean = true): Result<T> {
        Assert.assertEquals(value, isOk())
        return this
    }


    fun assert(expected: Boolean, test: (Result<T>) -> Boolean): Result<T> {
        Assert.assertEquals(expected, test(this))
        return this;
    }

    companion object {
        val TAG = "Result"
        var GSON = GsonBuilder().setPrettyPrinting().create()

    }
}
