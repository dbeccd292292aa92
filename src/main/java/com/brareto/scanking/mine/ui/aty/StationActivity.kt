/*
 * Shows station messages in a list. initView turns on the loading dialog and asks the view model
 * to fetch messages, turning the dialog off in the fetch callback. initData sets the title and
 * back button, then builds an adapter that reads from the view model's msgList.
 */
package com.brareto.scanking.mine.ui.aty

import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.architecture.base.LoadingView
import com.brareto.architecture.extens.bindList
import com.brareto.architecture.extens.onDebouncedClick
import com.brareto.scanking.common.ui.BaseActivity
import com.brareto.scanking.common.ui.titlebar.TitleBarInfo
import com.brareto.scanking.mine.R
import com.brareto.scanking.mine.bean.MsgBean
import com.brareto.scanking.mine.databinding.MineActivityStationBinding
import com.brareto.scanking.mine.databinding.MineItemStationBinding
import com.brareto.scanking.mine.vm.StationViewModel

/**
 * module：        com.brareto.scanking.mine.ui.aty
 * class:          StationActivity.kt
 * description:    消息通知
 */
class StationActivity : BaseActivity<MineActivityStationBinding>() {

    private lateinit var stationAdapter: BaseQuickAdapter<MsgBean, BaseDataBindingHolder<MineItemStationBinding>>

    val viewModel: StationViewModel by viewModels()

    private fun initAdapter(){
        // The adapter is handed the view model's msgList itself as its data, and bindList is given
        // that same list.
        stationAdapter = object : BaseQuickAdapter<MsgBean, BaseDataBindingHolder<MineItemStationBinding>>(R.layout.mine_item_station, viewModel.msgList){

            init {
                bindList(viewModel.msgList)
            }

            override fun convert(holder: BaseDataBindingHolder<MineItemStationBinding>, item: MsgBean) {
                holder.dataBinding?.apply {
                    // The lifecycle owner lets any LiveData used in the item layout follow this
                    // activity's lifecycle.
                    lifecycleOwner = this@StationActivity
                    bean = item
                }
            }
        }

        binding.rvContent.adapter = stationAdapter
    }

    override fun getLayoutId() = R.layout.mine_activity_station

    override fun initData() {
        binding.titleBar.setInfo(TitleBarInfo(getString(R.string.mine_station_information)))
        binding.titleBar.headerButtonLeft.onDebouncedClick{
            finish()
        }

        // 初始化开始
        initAdapter()
        // 初始化结束
    }

    override fun initView() {
        this.setLoadingDialog(true)
        // The dialog is turned off only inside this callback, not after fetchMsgList returns.
        viewModel.fetchMsgList {
            this.setLoadingDialog(false)
        }
    }
}
