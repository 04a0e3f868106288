/*
 * Shows the saved keyword history in a list under a search box, with a footer that either offers
 * to clear the history or says there is none. initView builds the list, footer and adapter first,
 * then loads the history, then hands search-box actions, text changes, the centre title and item
 * taps to listener classes that each get this activity. The grouped keyword list from the intent
 * extra "keywordlist" is kept in keywordGroups.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.adapter2.SearchResultAdapter;
import app.db.KeywordDao;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.KeyWordInfo;

public class KeyWordSearchActivity extends BaseActivity {
	private ListView listView;
	
	SearchResultAdapter keywordAdapter;
	EditText searchEdit;
	View footView;
	List<List<KeyWordInfo>> keywordGroups;
	
	List<Map<String,String>> historyList = new ArrayList<Map<String,String>>();
	TextView noRecordView;
	TextView removeView;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_hotel_keyword_search;
	}

	@Override
	protected void initView() {
		keywordGroups = (List<List<KeyWordInfo>>) getIntent().getSerializableExtra("keywordlist");
		listView = (ListView) findViewById(R.id.listview);
		footView = LayoutInflater.from(this).inflate(R.layout.activity_hotel_keyword_search_foot, null, false);
		listView.addFooterView(footView);
		// The adapter starts on the empty initial list. showNetworkPrompt later reassigns
		// historyList and passes the new list in through setResults.
		keywordAdapter = new SearchResultAdapter(this, historyList);
		listView.setAdapter(keywordAdapter);
		
		noRecordView = (TextView) footView.findViewById(R.id.tv_no_record);
		removeView = (TextView) footView.findViewById(R.id.tv_remove);
		
		// This must come after the adapter and both footer views are set up, because it uses
		// keywordAdapter, noRecordView and removeView. Called any earlier, it throws
		// NullPointerException.
		showNetworkPrompt();
		searchEdit = (EditText) findViewById(R.id.tv_search);
		searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		searchEdit.setOnEditorActionListener(new KeywordSearchEditorListener(this));
		searchEdit.addTextChangedListener(new KeywordSearchTextWatcher(this));

		findViewById(R.id.tv_center).setOnClickListener(new KeywordBackClickListener(this));
		listView.setOnItemClickListener(new KeywordItemClickListener(this));
	}

   

	/**
	 * Each call reloads the history stored under tag "4" and sets a new footer click listener, so
	 * a later call replaces the listener an earlier call set.
	 */
	final void showNetworkPrompt() {
	    historyList = KeywordDao.getKeywordMaps(this,"4");
        if (historyList.size() > 0) {
        	noRecordView.setVisibility(View.GONE);
        	removeView.setVisibility(View.VISIBLE);
        	footView.setOnClickListener(new ClearKeywordHistoryClickListener(this));
        } else {
        	removeView.setVisibility(View.GONE);
        	noRecordView.setVisibility(View.VISIBLE);
        	footView.setOnClickListener(new NoOpClickListener(this));
        }
        keywordAdapter.setResults(historyList,"");
	}
	
	@Override
	protected void onBroadcastReceived(Intent intent) {
	}
}
