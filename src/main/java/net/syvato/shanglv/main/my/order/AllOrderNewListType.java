/*
 * Gson TypeToken subclass that captures List<OrderNewInfo>, so getType() keeps the element type
 * and a JSON array parses into OrderNewInfo objects.
 */
package net.syvato.shanglv.main.my.order;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.syvato.shanglv.main.info.OrderNewInfo;

/**
 * 获取订单OrderNewInfo实例列表的泛型类型
 *
 */
class AllOrderNewListType extends TypeToken<List<OrderNewInfo>> {
    final AllOrderNewActivity activity;

    AllOrderNewListType(AllOrderNewActivity activity) {
        this.activity=activity;
    }
}
