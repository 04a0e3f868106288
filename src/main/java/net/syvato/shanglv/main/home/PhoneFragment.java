/*
 * Phone tab: getLayoutId names fragment_phone, and initViews gives its phone image a
 * PhonePopupClickListener built with this fragment.
 */
package net.syvato.shanglv.main.home;

import android.view.View;
import android.widget.ImageView;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseFragment;

public class PhoneFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_phone;
    }

    @Override
    protected void initViews(View view) {

        ImageView phoneImg = (ImageView) view.findViewById(R.id.phone);
        phoneImg.setOnClickListener(new PhonePopupClickListener(this));
    }
}
