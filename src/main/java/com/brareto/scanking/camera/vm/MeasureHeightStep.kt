/*
 * Pairs each of the two height steps with its guide text, button label, centre-line label, bottom
 * hint and guide image location; step one aims at the bottom, step two at the top.
 */
package com.brareto.scanking.camera.vm

enum class MeasureHeightStep(val guideDesc: String, val guideBtn: String, val centerLineDesc: String, val bottomDesc: String, val guideResource: String) {
    STEP_ONE("第一步：对准物体底部，然后点击拍照按钮", "下一步", "底部", "将黄线对准目标底部后拍摄","http://img.scanapp.example/icon/Example/height01.png"),
    STEP_TWO("第二步：对准物体顶部，然后点击拍照按钮", "完成引导","顶部", "将黄线对准目标顶部后拍摄","http://img.scanapp.example/icon/Example/height02.png")
}
