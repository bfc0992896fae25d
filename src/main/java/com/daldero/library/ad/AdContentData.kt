package com.daldero.library.ad

/** One ad to show: its platform ("toutiao" or "gdt"), its code id there, and its log id. */
data class AdContentData(
    val platform: String = "",
    val adCodeId: String = "",
    val adLogId: Int = 0
)
