/*
 * Binds each membership product into a list row, showing its price, a struck-through original
 * price, an optional description and a hot badge. A row is marked selected when its item equals
 * the view model's current product. If setViewModel has not been called, no row's selection is
 * updated.
 */
package com.brareto.scanking.account.vip

import android.graphics.Paint
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brareto.architecture.extens.bindList
import com.brareto.scanking.account.R
import com.brareto.scanking.account.vm.VipViewModel
import com.brareto.scanking.common.provider.pay.NewProductListBean

class VipProductAdapter (list: ObservableArrayList<NewProductListBean>) : BaseQuickAdapter<NewProductListBean, BaseViewHolder>(
    R.layout.account_item_vip2,list){

    private var viewModel:VipViewModel? = null

    init {
        bindList(list)
    }

    override fun convert(helper: BaseViewHolder, item: NewProductListBean) {
        helper.getView<TextView>(R.id.tv_name).text = item.title
        val rlItem = helper.getView<RelativeLayout>(R.id.rl_item)
        val tvNameDesc = helper.getView<TextView>(R.id.tv_name_desc)
        val tvOriginal = helper.getView<TextView>(R.id.tv_original_price)
        val tvDesc = helper.getView<TextView>(R.id.tv_desc)
        val hotView = helper.getView<TextView>(R.id.tv_hot)
        // Prices are divided by 100 for display, so a price of 1990 shows as ￥19.9.
        tvDesc.text = "￥${item.price / 100f}"
        tvOriginal.text = "原价：￥${item.originPrice / 100f}"
        // Combining with "or" adds the strike-through flag while keeping the paint flags already
        // set.
        tvOriginal.paintFlags=tvOriginal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        if(item.desc.isNullOrEmpty()){
            tvNameDesc.visibility = View.GONE
        }else{
            tvNameDesc.visibility = View.VISIBLE
            tvNameDesc.text = item.desc
        }
        //viewModel可能为空
        viewModel?.let {
            // When viewModel is null this line is skipped, and the row keeps whatever selected
            // state it had before.
            rlItem.isSelected = (item == it.currentProductLiveData.value)
        }

        // A null isHot is treated the same as false, so the badge is hidden.
        if (item.isHot == true){
            hotView.visibility = View.VISIBLE
        }else{
            hotView.visibility = View.GONE
        }
    }

    fun setViewModel(viewModel: VipViewModel?){
        this.viewModel =  viewModel
    }

}
