package com.brareto.scanking.edit.helper

/**
 * 步骤计时辅助类.
 */
class StepTimer {
    
    /**
     * Wall-clock milliseconds of the last markStart, and 0 until it is called.
     */
    private var startTime: Long = 0L
    
    /**
     * 开始计时.
     */
    fun markStart(): Unit {
        startTime = System.currentTimeMillis()
    }
    
    /**
     * 记录步骤 (当前为空实现).
     *
     * @param head 步骤标识
     */
    fun logStep(head: String): Unit {
    }
}
