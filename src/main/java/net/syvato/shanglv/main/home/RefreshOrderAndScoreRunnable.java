/*
 * Sends two requests through the MyFragment's API client, first order-status counts and then the
 * user score, with the fragment itself as the response handler.
 */
package net.syvato.shanglv.main.home;

import org.json.JSONException;
import org.json.JSONObject;

class RefreshOrderAndScoreRunnable implements Runnable {

    final MyFragment fragment;

    RefreshOrderAndScoreRunnable(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("xmlrootnode", "M_GetOrderStatusCount_1_0");
            fragment.getApiClient().sendRequestAlt(fragment, jsonObject);
            // The same JSONObject is reused, and put replaces the xmlrootnode value rather than
            // adding a second one.
            jsonObject.put("xmlrootnode", "M_GetUserScore_1_0");
            fragment.getApiClient().sendRequestAlt(fragment, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
