/*
 * Gson TypeToken capturing List<OrderNewInfo>; getType() keeps the element type that List.class
 * alone would lose, so a JSON array parses into OrderNewInfo objects.
 */
package net.syvato.shanglv.main.my.order;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.syvato.shanglv.main.info.OrderNewInfo;

/**
 * 为了获取OrderNewInfo实例列表的泛型类型，而提供的一个辅助类
 *
 */
class OrderNewInfoListType extends TypeToken<List<OrderNewInfo>> {
    final WaitApprovalActivity activity;

    OrderNewInfoListType(WaitApprovalActivity activity) {
        this.activity = activity;
    }

}
