/*
 * Mirrors ScanCardViewModel for SCAN_COUNT. After bindCameraViewModel, forever-observers on the
 * outer CameraViewModel refilter functionList on every change to its functions. They also move a
 * matching outer selection into selectedFunction and clear the outer value. Enter and leave events
 * go out through the two shared flows, and onCleared removes both observers.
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

class ScanCountViewModel : BaseViewModel(){

    val functionList = ObservableArrayList<CameraFunctionListBean>()
    val selectedFunction = MutableLiveData<CameraFunctionListBean>()

    val visible = MutableLiveData(true)

    val inSubFunctionFlow = MutableSharedFlow<CameraFunctionListBean>()

    val outSubFunctionFlow = MutableSharedFlow<CameraFunctionListBean>()

    private fun filterFunctions(list: List<CameraFunctionListBean>) {
        functionList.clear()
        functionList.addAll(
            list.filter {
                it.function?.parentFunction == CameraFunction.SCAN_COUNT
            }
        )
        // The selection resets to the first SCAN_COUNT entry on each update, or to null if there
        // is none.
        selectedFunction.value = functionList.getOrNull(0)
    }

    private fun onSelectedChanged(selected: CameraFunctionListBean?) {
        selected ?: return
        for (item in functionList) {
            // Both function and aiCmdName must match, so entries with the same function but a
            // different aiCmdName are told apart. A selection that matches no entry is ignored.
            if (item.function == selected.function && item.aiCmdName == selected.aiCmdName) {
                selectedFunction.value = item
                // The null written back reaches selectedObserver again and ends at the early
                // return.
                cameraViewModel?.selectedFunction?.value = null
                break
            }
        }
    }

    private var cameraViewModel: CameraViewModel? = null

    //注册到外层cameraViewModel上的观察者，清理时用同一实例移除
    private val functionObserver = Observer<List<CameraFunctionListBean>> {
        filterFunctions(it)
    }

    private val selectedObserver = Observer<CameraFunctionListBean?> {
        onSelectedChanged(it)
    }

    fun emitInSubFunction(bean: CameraFunctionListBean) {
        // The flow has no replay: the event waits until the page collects (from its resume), so a
        // selection made while the page starts is not lost.
        viewModelScope.launch {
            inSubFunctionFlow.subscriptionCount.first { it > 0 }
            inSubFunctionFlow.emit(bean)
        }
    }

    fun bindCameraViewModel(cameraViewModel: CameraViewModel) {
        // Rebinding to the same instance is skipped, so observers are not added twice.
        if (this.cameraViewModel != cameraViewModel) {
            this.cameraViewModel = cameraViewModel
            cameraViewModel.cameraFunctions.observeForever(functionObserver)
            cameraViewModel.selectedFunction.observeForever(selectedObserver)
        }
    }

    fun emitOutSubFunction(bean: CameraFunctionListBean) {
        // Emitted at once; without a collector the event is lost.
        viewModelScope.launch {
            outSubFunctionFlow.emit(bean)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // observeForever ignores lifecycles, so only these calls end the registrations.
        cameraViewModel?.cameraFunctions?.removeObserver(functionObserver)
        cameraViewModel?.selectedFunction?.removeObserver(selectedObserver)
    }
}
