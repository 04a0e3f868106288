/*
 * Text watcher that runs the keyword search as the user types. With text, it refills
 * activity.historyList with every keyword whose name contains the text. It tags each match with
 * its type and a category code, and hands the list to the adapter. With empty text, it switches
 * the footer and prompt views back to the history state and calls showNetworkPrompt. historyList
 * is shared with the activity and the item click listener.
 */
package net.syvato.shanglv.main.hotel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.KeyWordInfo;

class KeywordSearchTextWatcher implements TextWatcher {

    KeywordSearchTextWatcher(KeyWordSearchActivity activity) {
        this.activity = activity;
    }

    private final KeyWordSearchActivity activity;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The query is read from searchEdit, not from the callback argument, so this watcher is
        // tied to that field.
        String key = activity.searchEdit.getText().toString();
        if (key.length() != 0) {
            activity.footView.setVisibility(View.GONE);
            // historyList is cleared and reused to hold the search results, so the displayed
            // history is replaced while a query is present.
            activity.historyList.clear();
            // Group i of keywordGroups is labelled with types[i], so the resource array must have
            // at least as many entries as there are groups.
            String types[] = activity.getResources().getStringArray(R.array.keyword);
            for (int i = 0; i < activity.keywordGroups.size(); i++) {
                String type = types[i];
                List<KeyWordInfo> result = activity.keywordGroups.get(i);
                for (int j = 0; j < result.size(); j++) {
                    // Matching is a plain substring test on the name, so "东" matches any name
                    // containing that character.
                    if (result.get(j).getName().contains(key)) {
                        Map<String, String> infoMap = new HashMap<String, String>();
                        infoMap.put("type", type);
                        // The type labels (business district, brand, administrative district,
                        // landmark) map to category codes 0 to 3. A type outside these four gets
                        // no "categery" key, and the broadcast later sends null.
                        if (type.equals("商圈")) {
                            infoMap.put("categery", "0");
                        } else if (type.equals("品牌")) {
                            infoMap.put("categery", "1");
                        } else if (type.equals("行政区")) {
                            infoMap.put("categery", "2");
                        } else if (type.equals("地标")) {
                            infoMap.put("categery", "3");
                        }
                        infoMap.put("name", result.get(j).getName());
                        infoMap.put("id", result.get(j).getID());
                        activity.historyList.add(infoMap);
                    }
                }
            }
            // Results hide both the empty prompt and the clear-history view. No results show the
            // footer with a "no data found" prompt.
            if (activity.historyList.size() > 0) {
                activity.noRecordView.setVisibility(View.GONE);
                activity.removeView.setVisibility(View.GONE);
            } else {
                activity.footView.setVisibility(View.VISIBLE);
                activity.noRecordView.setText("未检索到数据");
                activity.noRecordView.setVisibility(View.VISIBLE);
                activity.removeView.setVisibility(View.GONE);
            }
            // The adapter receives both the results and the query text.
            activity.keywordAdapter.setResults(activity.historyList, key);
        } else {
            // Here historyList is not reloaded, so the state shown depends on what the list
            // already holds. A non-empty list shows the clear-history view, and an empty one shows
            // a "no search history" prompt.
            if (activity.historyList.size() > 0) {
                activity.noRecordView.setVisibility(View.GONE);
                activity.removeView.setVisibility(View.VISIBLE);
            } else {
                activity.noRecordView.setText("无搜索历史");
                activity.noRecordView.setVisibility(View.VISIBLE);
                activity.removeView.setVisibility(View.GONE);
            }
            activity.footView.setVisibility(View.VISIBLE);
            activity.showNetworkPrompt();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
