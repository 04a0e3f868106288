/*
 * Click handler that deletes all keywords stored under tag "4" and then calls the activity's
 * showNetworkPrompt.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;

import app.db.KeywordDao;

class ClearKeywordHistoryClickListener implements View.OnClickListener {

    ClearKeywordHistoryClickListener(KeyWordSearchActivity activity) {
        this.activity = activity;
    }

    private final KeyWordSearchActivity activity;

    @Override
    public void onClick(View v) {
        KeywordDao.deleteKeywords(activity, "4");
        activity.showNetworkPrompt();
    }
}
