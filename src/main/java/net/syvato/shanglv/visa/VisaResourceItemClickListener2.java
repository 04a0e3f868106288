/*
 * Opens the resource list for a tapped person type. The type text is read from the row's
 * txt_person_type view and used as the key into the activity's khTypeMap. The JSON array found
 * there and the type name are both passed to VisaResourceActivity.
 */
package net.syvato.shanglv.visa;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import net.syvato.shanglv.R;
import util.JsonArrays;

class VisaResourceItemClickListener2 implements AdapterView.OnItemClickListener {
    final VisaDetailActivity activity;

    VisaResourceItemClickListener2(VisaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, VisaResourceActivity.class);

        String personType = ((TextView) view.findViewById(R.id.txt_person_type)).getText().toString();
        intent.putExtra("source", JsonArrays.getJsonArray(activity.khTypeMap, personType).toString());
        intent.putExtra("title", personType);

        activity.startActivity(intent);
    }
}
