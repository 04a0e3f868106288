/*
 * Row click handler for the keyword list. It moves the tapped entry to the end of the history
 * stored under tag "4", saves it, and sends its name, id and category in a broadcast. It then
 * closes the screen.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.db.KeywordDao;

import java.util.List;
import java.util.Map;

class KeywordItemClickListener implements AdapterView.OnItemClickListener {

    KeywordItemClickListener(KeyWordSearchActivity activity) {
        this.activity = activity;
    }

    private final KeyWordSearchActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The history is read fresh from storage, not taken from activity.historyList, because
        // historyList may hold search results instead of history.
        List<Map<String, String>> historyList = KeywordDao
                .getKeywordMaps(activity, "4");
        Map<String, String> cityItem = activity.historyList.get(position);
        // An existing entry with the same name is removed so the keyword is stored once; entries
        // with a null name are never treated as matches.
        for (int i = 0; i < historyList.size(); i++) {
            if (cityItem.get("name") != null
                    && historyList.get(i).get("name") != null) {
                if (cityItem.get("name").equals(historyList.get(i).get("name"))) {
                    historyList.remove(i);
                    break;
                }
            }
        }
        // The entry is appended, so the newest choice sits last in the stored list.
        historyList.add(cityItem);
        KeywordDao.replaceKeywordMaps(activity, historyList, "4");
        Intent kintent = new Intent();
        // Listeners registered for this custom action receive the choice; the keys "keyword", "id"
        // and "categery" must match what the receiver reads.
        kintent.setAction("com.jintai.hotel.keyword");
        kintent.putExtra("keyword", cityItem.get("name"));
        kintent.putExtra("id", cityItem.get("id"));
        kintent.putExtra("categery", cityItem.get("categery"));
        activity.sendBroadcast(kintent);
        activity.finish();
    }
}
