/*
 * Receives row actions from the order's passenger adapter. Action 3 opens the delete popup for
 * that row, action 1 records the row as currentIndex and shows a wheel of customerTypes, and any
 * other code is ignored. When a person form is submitted, the address, type, census register and
 * company are written onto that row's UserInfo, and then ChoosePassengerActivity opens with the
 * order's costType.
 */
package net.syvato.shanglv.visa;

import android.content.Intent;

import app.adapter2.PassengerAdapter2;
import app.util.WheelPopupHelper;

import net.syvato.shanglv.main.info.UserInfo;

class VisaOrderCallback implements PassengerAdapter2.PassengerActionListener {
    final VisaFillOrderActivity activity;

    VisaOrderCallback(VisaFillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionSelected(int index, int action) {
        if (action == 3) {
            activity.showDeletePopup(index);
        } else if (action == 1) {
            // 客户类型
            activity.currentIndex = index;
            WheelPopupHelper.showSingleWheelPopup(activity,
                    activity, activity.customerTypes, "客户类别", 0, 1);
        }
    }

    @Override
    public void onPersonInfoSubmitted(int index, String addressCode, String personType, String jiguan, String company) {
        // Every entry in persons must be a UserInfo, since each setter call below casts it.
        activity.currentIndex = index;
        ((UserInfo) activity.persons.get(index)).setPersonAddress(addressCode);
        ((UserInfo) activity.persons.get(index)).setPersonType(personType);

        ((UserInfo) activity.persons.get(index)).setCensusRegister(jiguan);
        ((UserInfo) activity.persons.get(index)).setWorkCompany(company);

        // 选择常旅客
        Intent intent = new Intent(activity, ChoosePassengerActivity.class);
        // The extra key is spelled PublicOrPriveate, and the chooser must read that exact key to
        // get the cost type.
        intent.putExtra("PublicOrPriveate", activity.costType);
        activity.startActivity(intent);
    }
}
