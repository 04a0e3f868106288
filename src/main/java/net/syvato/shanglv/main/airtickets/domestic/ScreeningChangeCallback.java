/*
 * Runs on each tab switch in the filter view. It first saves the choice for the tab being left,
 * which is still activity.selectedIndex, from the adapter into screeningInfo and shows that tab's
 * marker icon when the choice differs from its default. It then records the new index and reloads
 * the adapter with the options for that tab. Indexes 0 to 4 are time, airport, plane type, cabin
 * class and airline.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;

import app.adapter2.ScreeningAdapter;

/**
 * 国内机票-筛选条件选择回调
 */
class ScreeningChangeCallback implements TicketScreenView.OnTabChangeListener {

	private final ScreeningAdapter filterData;
	final AirTicketsListActivity activity;

	ScreeningChangeCallback(AirTicketsListActivity activity, ScreeningAdapter filterData){
		this.activity = activity;
		this.filterData = filterData;
	}

	@Override
	public void onTabSelected(int index) {
		// selectedIndex still holds the previous tab at this point, so the values saved belong to
		// the tab being left.
		if (activity.selectedIndex == 0)
		{
			activity.screeningInfo.time = filterData.getTime();
			if (filterData.getTime() != 0)
			{
				activity.screeningHelper.getTab1Icon().setVisibility(View.VISIBLE);
			}
			else
			{
				activity.screeningHelper.getTab1Icon().setVisibility(View.GONE);
			}						
		}
		else if (activity.selectedIndex == 1)
		{
			activity.screeningInfo.airport = filterData.getAirport();
			// The airport icon is hidden only when airport is 1 and airport2 equals
			// defaultAirport, the defaults set by the parser and by reset; the other tabs treat 0
			// as default. airport2 is not copied into screeningInfo here.
			if(filterData.getAirport() == 1 && filterData.getAirport2() == activity.defaultAirport){
				activity.screeningHelper.getTab2Icon().setVisibility(View.GONE);
			}else{
				activity.screeningHelper.getTab2Icon().setVisibility(View.VISIBLE);
			}
		}
		else if (activity.selectedIndex == 2)
		{
			activity.screeningInfo.airtype = filterData.getAirtype();
			if (filterData.getAirtype() != 0)
			{
				activity.screeningHelper.getTab3Icon().setVisibility(View.VISIBLE);
			}
			else
			{
				activity.screeningHelper.getTab3Icon().setVisibility(View.GONE);
			}
		}
		else if (activity.selectedIndex == 3)
		{
			activity.screeningInfo.shipping = filterData.getShipping();
			if (filterData.getShipping() != 0)
			{
				activity.screeningHelper.getTab4Icon().setVisibility(View.VISIBLE);
			}
			else
			{
				activity.screeningHelper.getTab4Icon().setVisibility(View.GONE);
			}
		}
		else if (activity.selectedIndex == 4)
		{
			activity.screeningInfo.airlines = filterData.getAirlines();
			if (filterData.getAirlines() != 0)
			{
				activity.screeningHelper.getTab5Icon().setVisibility(View.VISIBLE);
			}
			else
			{
				activity.screeningHelper.getTab5Icon().setVisibility(View.GONE);
			}
		}
		// The index must be updated before getList so that the options loaded match the newly
		// selected tab.
		activity.selectedIndex = index;
		filterData.updateItems(activity.screeningHelper.getList(activity.jsonList, activity.filterParams, activity, activity.selectedIndex, activity.screeningParams), activity.selectedIndex);
		return;
	}
	
}
