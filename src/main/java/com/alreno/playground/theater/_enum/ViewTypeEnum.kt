package com.alreno.playground.theater._enum

/**
 * Row types of the playground list; PlaygroundPlayItemVM returns one as its item type.
 */
enum class ViewTypeEnum {
    ITEM_BANNER,
    ITEM_MENU,
    ITEM_THEATER,
    ITEM_VIP
}
