package com.brareto.scanking.common.bean

/** One task-submission count limit of the app config. */
class TimesBean
