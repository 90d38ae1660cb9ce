/*
 * Groups static helpers: argument and state checks that throw on failure, a capacity calculation,
 * collection-to-array copies that cope with a size that disagrees with the iterator, a
 * seconds-to-Date conversion and deep Bundle equality. A second path finds or starts a thread with
 * a fixed name in a thread group with a fixed name under the main looper's group, on first use
 * only. It caches that thread and its context class loader in the volatile fields, with k calling
 * n and n calling o. Those three methods are synchronized on the companion, so concurrent first
 * calls fill the caches one at a time. Instances make an empty concurrent sorted map, read an Int
 * through ja.q and pass a result to o_2's w2.
 */
package p3

import a3.m_2

import android.os.Bundle
import android.os.Looper
import android.util.Log

import java.security.interfaces.ECPrivateKey
import java.util.Date
import java.util.concurrent.ConcurrentSkipListMap

import q3.tz1
import q3.xw1
import q3.zh
import q3.zq0

import t2.o_2

import v3.ja

import x5.d_2
import x5.j_2

import y3.n1_2

open class b_2 : zq0, xw1, j_2, n1_2 {

    constructor()

    constructor(key: ECPrivateKey?, bytes: ByteArray?, text: String?, number: Int, extra: tz1?)

    constructor(dependency: d_2?)

    companion object {
        // Shared empty array that i returns for an empty collection, so that case allocates
        // nothing.
        @JvmField
        val r = arrayOfNulls<Any>(0)
        @JvmField
        val s = m_2(1)
        @JvmField
        val t = b_2()
        @JvmField
        val u = zh(1)
        // A second no-argument instance, a different object from t.
        @JvmField
        val v = b_2()

        // Cached context class loader; k keeps it only once n returns non-null, so a null result
        // is retried on the next call.
        @JvmField
        @Volatile
        var p: ClassLoader? = null
        // Cached loader thread filled by n from o; it stays null while o finds no thread group, so
        // the search runs again next time.
        @JvmField
        @Volatile
        var q: Thread? = null

        // A false condition throws IllegalArgumentException with message.toString(), so a null
        // message becomes the text "null".
        @JvmStatic
        fun a(condition: Boolean, message: Any?) {
            if (!condition) {
                throw IllegalArgumentException(message.toString())
            }
        }

        // Zero and above pass through unchanged; -1 throws an IllegalArgumentException with no
        // message.
        @JvmStatic
        fun b(value: Int): Int {
            if (value < 0) {
                throw IllegalArgumentException()
            }
            return value
        }

        // Like b, but the given message goes on the exception.
        @JvmStatic
        fun c(value: Int, message: String?): Int {
            if (value < 0) {
                throw IllegalArgumentException(message)
            }
            return value
        }

        // Returns value typed as non-null Any, or throws NullPointerException with
        // message.toString().
        @JvmStatic
        fun d(value: Any?, message: Any?): Any {
            if (value == null) {
                throw NullPointerException(message.toString())
            }
            return value
        }

        // A false condition throws IllegalStateException, not IllegalArgumentException as a does.
        @JvmStatic
        fun f(condition: Boolean, message: String?) {
            if (!condition) {
                throw IllegalStateException(message)
            }
        }

        // Works out count / 0.75 + 1: negatives come back unchanged, 0 to 2 gain one, 12 gives 12
        // / 0.75 + 1 = 17, and anything from Int.MAX_VALUE / 2 + 1 upward gives Int.MAX_VALUE.
        @JvmStatic
        fun g(oldCapacity: Int): Int {
            return if (oldCapacity < 0) {
                oldCapacity
            } else if (oldCapacity < 3) {
                oldCapacity + 1
            } else if (oldCapacity < Int.MAX_VALUE / 2 + 1) {
                (oldCapacity.toFloat() / 0.75f + 1.0f).toInt()
            } else {
                Int.MAX_VALUE
            }
        }

        // Copies into a new array sized from size() but filled by the iterator, so the result
        // holds exactly the elements seen. If the iterator stops after 2 of a reported 4, the
        // array is cut to 2; if it yields more, the array grows.
        @JvmStatic
        fun i(collection: Collection<*>): Array<Any?> {
            val initialSize = collection.size
            if (initialSize != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result = arrayOfNulls<Any>(initialSize)
                    var index = 0
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // The collection yielded more elements than its size: grow by about half
                            var newCapacity = (next * 3 + 1) ushr 1
                            // Growth from next 4 gives (4 * 3 + 1) ushr 1 = 6. If that overflows
                            // Int, the capacity jumps to 2147483645, and a count already at that
                            // limit throws OutOfMemoryError.
                            if (newCapacity <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newCapacity = 2147483645
                            }
                            result = result.copyOf(newCapacity)
                        } else if (!iterator.hasNext()) {
                            return result.copyOf(next)
                        }
                        index = next
                    }
                }
            }
            // Also reached when size() is non-zero but the iterator is empty from the start.
            return r
        }

        // Same copying as i, but into defaultValue when it is large enough, otherwise into a new
        // array. When the elements fit with room to spare, the slot right after the last one is
        // set to null.
        @JvmStatic
        fun j(collection: Collection<*>, defaultValue: Array<Any?>): Array<Any?> {
            val initialSize = collection.size
            var index = 0
            if (initialSize == 0) {
                if (defaultValue.isNotEmpty()) {
                    defaultValue[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result = if (initialSize <= defaultValue.size) {
                        defaultValue
                    } else {
                        // Reflection keeps the runtime element type, so a String array argument
                        // gives a String array result.
                        java.lang.reflect.Array.newInstance(defaultValue::class.java.componentType, initialSize).let { it as Array<Any?> }
                    }
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // The collection yielded more elements than its size: grow by about half
                            var newCapacity = (next * 3 + 1) ushr 1
                            if (newCapacity <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newCapacity = 2147483645
                            }
                            result = result.copyOf(newCapacity)
                        } else if (!iterator.hasNext()) {
                            // Slot next lies inside the caller's array because next < result.size
                            // on this branch, and nulling it marks where the elements end.
                            if (result === defaultValue) {
                                defaultValue[next] = null
                                return defaultValue
                            }
                            return result.copyOf(next)
                        }
                        index = next
                    }
                }
                // A non-zero size with an empty iterator is treated like an empty collection.
                if (defaultValue.isNotEmpty()) {
                    defaultValue[0] = null
                }
            }
            return defaultValue
        }

        @JvmStatic
        @Synchronized
        fun k(): ClassLoader? {
            if (p == null) {
                p = n()
            }
            return p
        }

        @JvmStatic
        fun l(value: Long): Date {
            // Adds a fixed offset to a seconds count and multiplies by 1000 for Date's
            // milliseconds, so an input of 2082844800 gives Date(0). The arithmetic is in Long, so
            // very large inputs wrap instead of throwing.
            return Date((value + -2082844800L) * 1000)
        }

        // Both null counts as equal and one null as unequal. Otherwise the sizes must match and
        // every key of the first must be in the second with an equal value, with nested Bundles
        // compared by recursion.
        @JvmStatic
        fun m(bundle: Bundle?, bundle2: Bundle?): Boolean {
            if (bundle == null || bundle2 == null) {
                return bundle == null && bundle2 == null
            }
            if (bundle.size() != bundle2.size()) {
                return false
            }
            for (key in bundle.keySet()) {
                if (!bundle2.containsKey(key)) {
                    return false
                }
                val objectA = bundle[key]
                val objectB = bundle2[key]
                if (objectA != null && objectB != null) {
                    if (objectA is Bundle) {
                        if (objectB !is Bundle) {
                            return false
                        }
                        if (!m(objectA, objectB)) {
                            return false
                        }
                    } else {
                        // Arrays compare by length and then element by element with ==, not
                        // by identity.
                        if (objectA.javaClass.isArray) {
                            // Array.get boxes each element and compares it with equals, so an
                            // array nested inside an array compares by identity.
                            val length = java.lang.reflect.Array.getLength(objectA)
                            if (objectB.javaClass.isArray && length == java.lang.reflect.Array.getLength(objectB)) {
                                var i = 0
                                while (i < length) {
                                    if (java.lang.reflect.Array.get(objectA, i) != java.lang.reflect.Array.get(objectB, i)) {
                                        return false
                                    }
                                    i++
                                }
                            } else {
                                return false
                            }
                        } else if (objectA != objectB) {
                            return false
                        }
                    }
                } else if (objectA != null || objectB != null) {
                    // Exactly one value is null: unequal. Both null: go on to the next key.
                    return false
                }
            }
            return true
        }

        // Takes the thread from q, or from o on first use, and reads its context class loader
        // while holding that thread's lock. No thread, or a SecurityException, gives null.
        @JvmStatic
        @Synchronized
        fun n(): ClassLoader? {
            val thread = q ?: run {
                val newThread = o()
                q = newThread
                newThread
            } ?: return null
            synchronized(thread) {
                try {
                    return thread.contextClassLoader
                } catch (e: SecurityException) {
                    val message = e.message.toString()
                    Log.w("DynamiteLoaderV2CL", if (message.length != 0) "Failed to get thread context classloader ".plus(message) else "Failed to get thread context classloader ")
                    return null
                }
            }
        }

        // Looks under the main looper thread's group for a child group with a fixed name and
        // creates it if absent. It then looks there for a thread with a fixed name and starts a
        // new LoaderThread in that group if none is found.
        @JvmStatic
        @Synchronized
        fun o(): Thread? {
            val threadGroup = Looper.getMainLooper().thread.threadGroup ?: return null
            var thread: Thread? = null
            // The Void class object is a single process-wide lock, so any other code locking on it
            // is serialized with this search.
            synchronized(Void::class.java) {
                try {
                    val activeGroupCount = threadGroup.activeGroupCount()
                    val groups = arrayOfNulls<ThreadGroup>(activeGroupCount)
                    threadGroup.enumerate(groups)
                    var threadGroup2: ThreadGroup? = null
                    for (i in 0 until activeGroupCount) {
                        // Only the first group with the matching name is used.
                        if ("dynamiteLoader" == groups[i]!!.name) {
                            threadGroup2 = groups[i]
                            break
                        }
                    }
                    if (threadGroup2 == null) {
                        threadGroup2 = ThreadGroup(threadGroup, "dynamiteLoader")
                    }
                    val activeCount = threadGroup2.activeCount()
                    val threads = arrayOfNulls<Thread>(activeCount)
                    threadGroup2.enumerate(threads)
                    for (i in 0 until activeCount) {
                        if ("GmsDynamite" == threads[i]!!.name) {
                            thread = threads[i]
                            break
                        }
                    }
                    if (thread == null) {
                        // No loader thread yet: start one in the loader group
                        val newThread = LoaderThread(threadGroup2)
                        thread = newThread
                        // The new thread's context class loader is cleared before start, so n
                        // reads null from it unless something sets it afterwards.
                        newThread.contextClassLoader = null
                        newThread.start()
                        return newThread
                    }
                    return thread
                } catch (e: SecurityException) {
                    val message = e.message.toString()
                    Log.w("DynamiteLoaderV2CL", if (message.length != 0) "Failed to enumerate thread/threadgroup ".plus(message) else "Failed to enumerate thread/threadgroup ")
                    return thread
                }
            }
        }
    }

    /**
     * Reads through ja.q.zza().D() and narrows the result with toInt, returning it boxed as Any.
     */
    override fun zza_4(): Any {
        val value = ja.q.zza().D().toInt()
        return value
    }

    /**
     * Each call makes a new empty map. With no comparator, keys must be mutually Comparable or
     * inserts throw ClassCastException.
     */
    override fun e(): Any {
        return ConcurrentSkipListMap<Any, Any>()
    }

    /**
     * result must be an o_2, or the cast throws ClassCastException before w2 runs.
     */
    override fun h(result: Any) {
        (result as o_2).w2()
    }
}
