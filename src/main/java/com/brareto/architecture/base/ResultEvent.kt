package com.brareto.architecture.base

/** A value sent once through LiveData: observers take it with getContentIfNotHandled. */
open class ResultEvent<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    /** The content the first time, null afterwards. */
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}

object ResultEvents {
    fun <T> of(content: T): ResultEvent<T> = ResultEvent(content)

    /** An event that carries nothing beyond its arrival. */
    fun success(): ResultEvent<Unit> = ResultEvent(Unit)
}
