/*
 * Lists the camera features, each with a server type code, a display title, an optional parent
 * feature and a processing category. When no type is given, it comes from the parent's type, or is
 * LOCAL_EDIT if there is no parent, so sub-features share their parent's category.
 */
package com.brareto.scanking.common.provider.camera

enum class CameraFunction(
    val serverType: String,
    val title: String,
    val parentFunction: CameraFunction? = null,
    val type: CameraFunctionType = parentFunction?.type ?: CameraFunctionType.LOCAL_EDIT
) {
    // 一级功能
    SCAN_CARD("1", "扫描证件"),
    /**
     * SCAN_COUNT_SUB_AI has no type of its own, so it inherits AI from here.
     */
    SCAN_COUNT("2", "扫描计数",type = CameraFunctionType.AI),
    SCAN_SINGLE("3", "单张扫描"),
    SCAN_MULTI("4", "多张扫描"),
    SCAN_TO_WORD("5", "转Word", type = CameraFunctionType.OCR),
    SCAN_TO_EXCEL("6", "转Excel", type = CameraFunctionType.OCR),
    SCAN_TO_TEXT("7", "提取文字", type = CameraFunctionType.OCR),
    PHOTO_FIX("8", "老照片修复", type = CameraFunctionType.AI),
    AR_MEASURE("9", "AR测距", type = CameraFunctionType.AR),
    CHAT_PDF("10", "AI合同问答", type = CameraFunctionType.AI),

    // 二级功能
    SCAN_CARD_SUB_ID_CARD("101", "身份证", parentFunction = SCAN_CARD),
    SCAN_CARD_SUB_HOUSEHOLD_BOOK("102", "户口本", parentFunction = SCAN_CARD),
    SCAN_CARD_SUB_PASSPORT("103", "护照", parentFunction = SCAN_CARD),
    SCAN_CARD_SUB_DRIVING_LICENSE("104", "驾驶证", parentFunction = SCAN_CARD),
    SCAN_CARD_SUB_VEHICLE_LICENSE("105", "行驶证", parentFunction = SCAN_CARD),
    SCAN_CARD_SUB_BANK_CARD("106", "银行卡", parentFunction = SCAN_CARD),

    SCAN_COUNT_SUB_AI("201", "AI扫描", parentFunction = SCAN_COUNT),

}
