/*
 * Turns a list of top config entries into a menu, with one child item view model per entry. The
 * children are created once in the constructor, so later changes to the passed list do not reach
 * obMenuItems. The data binding library renders each child through obMenuItemBinding. The custom
 * adapter then fills in the icon and the name from the child's obTopConfig.
 */
package com.alreno.playground.theater.viewmodel.item

import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import com.brimeto.base.adapter.CommonBindingRecyclerAdapter
import com.brimeto.base.utils.ImageLoader
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.TopConfigBean
import com.alreno.playground.theater.databinding.TheaterItemPlaygroundMenuItemLayoutBinding
import com.alreno.playground.theater.viewmodel.PlaygroundVM
import me.tatarka.bindingcollectionadapter2.ItemBinding

class PlaygroundTopConfigMenuItemVM(viewModel: PlaygroundVM, topConfig: List<TopConfigBean>) : PlaygroundTopConfigItemVM(viewModel, topConfig) {
    val obMenuItems = ObservableArrayList<PlaygroundTopConfigMenuItemItemVM>()
    /**
     * Each child is bound to the BR.viewModel variable of the menu item layout. The adapter below
     * casts every binding to this layout's binding class.
     */
    val obMenuItemBinding: ItemBinding<PlaygroundTopConfigMenuItemItemVM> = ItemBinding.of(BR.viewModel, R.layout.theater_item_playground_menu_item_layout)
    var adapter: CommonBindingRecyclerAdapter<PlaygroundTopConfigMenuItemItemVM> = object : CommonBindingRecyclerAdapter<PlaygroundTopConfigMenuItemItemVM>() {
        override fun onBindBinding(binding: ViewDataBinding, variableId: Int, layoutRes: Int, position: Int, item: PlaygroundTopConfigMenuItemItemVM) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            // The cast holds only while obMenuItemBinding uses
            // theater_item_playground_menu_item_layout. Any other layout would throw
            // ClassCastException here.
            val itemBinding = binding as TheaterItemPlaygroundMenuItemLayoutBinding
            // If a child has no config, the url is null, so the loader gets no address and the
            // name text is set to null.
            ImageLoader.with(itemBinding.ivMenu).setPlaceHolder(R.mipmap.theater_placeholder)
                    .setUrl((item.obTopConfig.get() as TopConfigBean?)?.imgUrl).start()
            itemBinding.tvMenuName.text = (item.obTopConfig.get() as TopConfigBean?)?.name
        }
    }

    init {
        for (topConfigBean in topConfig) {
            obMenuItems.add(PlaygroundTopConfigMenuItemItemVM(this, topConfigBean))
        }
    }
}
