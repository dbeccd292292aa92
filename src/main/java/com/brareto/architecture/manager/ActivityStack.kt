/*
 * Keeps LibActivity instances in insertion order so the last one added is the top; callers must
 * add and remove each activity themselves, and contains also matches subclasses.
 */
package com.brareto.architecture.manager

import com.brareto.architecture.base.LibActivity
import java.util.LinkedList

object ActivityStack {
    private val activities: MutableList<LibActivity<*>> = LinkedList()

    fun addActivity(activity: LibActivity<*>) {
        activities.add(activity)
    }

    fun getTopActivity(): LibActivity<*>? {
        return (activities as LinkedList<LibActivity<*>>).peekLast()
    }

    fun removeActivity(activity: LibActivity<*>) {
        activities.remove(activity)
    }

    fun contains(clazz: Class<*>): Boolean = activities.any { clazz.isInstance(it) }
}
