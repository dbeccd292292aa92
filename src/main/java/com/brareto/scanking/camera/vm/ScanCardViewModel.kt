/*
 * Holds the SCAN_CARD sub-function list and the sub-function selected within it, fed by an outer
 * CameraViewModel. bindCameraViewModel must come first. It registers two forever-observers: one
 * refilters the list whenever the outer function list changes, and one adopts an outer selection
 * that matches a list entry. After that match the outer selection is cleared, so the choice lives
 * here. The two shared flows carry enter and leave events for a sub-function to the page, and
 * onCleared drops the outer registrations.
 */
package com.brareto.scanking.camera.vm

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.brareto.scanking.common.provider.camera.CameraFunction
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.ui.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

//SCAN_CARD子功能的viewModel
class ScanCardViewModel : BaseViewModel() {
    /**
     * 子功能列表
     */
    val functionList = ObservableArrayList<CameraFunctionListBean>()
    /**
     * 当前被选中的子功能
     */
    val selectedFunction = MutableLiveData<CameraFunctionListBean>()

    val visible = MutableLiveData(true)

    val inSubFunctionFlow = MutableSharedFlow<CameraFunctionListBean>()

    val outSubFunctionFlow = MutableSharedFlow<CameraFunctionListBean>()

    private fun filterFunctions(list: List<CameraFunctionListBean>) {
        functionList.clear()
        functionList.addAll(
            list.filter {
                it.function?.parentFunction == CameraFunction.SCAN_CARD
            }
        )
        // Each new list resets the selection to its first entry, or to null when no function has
        // SCAN_CARD as parent.
        selectedFunction.value = functionList.getOrNull(0)

    }


    private fun onSelectedChanged(selected: CameraFunctionListBean?) {
        selected ?: return
        for (item in functionList) {
            // Matches by function alone; the first match wins.
            if (item.function == selected.function) {
                selectedFunction.value = item
                // Setting the outer value to null runs selectedObserver again, where the null is
                // dropped by the early return.
                cameraViewModel?.selectedFunction?.value = null
                break
            }
        }
    }

    //外层cameraViewModel，绑定时赋值
    private var cameraViewModel: CameraViewModel? = null

    //注册到外层cameraViewModel上的观察者，清理时用同一实例移除
    private val functionObserver = Observer<List<CameraFunctionListBean>> {
        filterFunctions(it)
    }

    private val selectedObserver = Observer<CameraFunctionListBean?> {
        onSelectedChanged(it)
    }

    //发送进入子功能事件
    fun emitInSubFunction(bean: CameraFunctionListBean) {
        // The flow has no replay: the event waits until the page collects (from its resume), so a
        // selection made while the page starts is not lost.
        viewModelScope.launch {
            inSubFunctionFlow.subscriptionCount.first { it > 0 }
            inSubFunctionFlow.emit(bean)
        }
    }

    //绑定外层viewModel
    fun bindCameraViewModel(cameraViewModel: CameraViewModel) {
        // Binding the same instance again does nothing, so observers are never added twice to it.
        if (this.cameraViewModel != cameraViewModel) {
            this.cameraViewModel = cameraViewModel
            cameraViewModel.cameraFunctions.observeForever(functionObserver)
            cameraViewModel.selectedFunction.observeForever(selectedObserver)
        }
    }

    //发送退出子功能事件
    fun emitOutSubFunction(bean: CameraFunctionListBean) {
        // Unlike the enter event this does not wait for a collector; with none subscribed, the
        // event is dropped.
        viewModelScope.launch {
            outSubFunctionFlow.emit(bean)
        }
    }

    override fun onCleared() {
        super.onCleared()
        cameraViewModel?.cameraFunctions?.removeObserver(functionObserver)
        cameraViewModel?.selectedFunction?.removeObserver(selectedObserver)
    }
}
