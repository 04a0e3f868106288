/*
 * Home tab of the main screen: getLayoutId names the layout, and initViews looks up the category
 * tiles, their labels and icons in the view it receives, then gives each tile its own click
 * listener object built with a reference to this fragment. Most view fields are package-private,
 * so classes in this package that hold that reference can read them; otherLayout is private.
 */
package net.syvato.shanglv.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseFragment;

public class HomeFragment extends BaseFragment{

    LinearLayout jumpAirTicketsLayout;//机票布局
    LinearLayout trainTicketLayout;//火车票布局
    LinearLayout visaLayout;//签证布局
    LinearLayout hotelLayout;//酒店布局
    LinearLayout carRentalLayout;//租车布局
    private RelativeLayout otherLayout;//其他布局

    TextView trainTicketText;//火车票文字
    TextView hotelText;//酒店文字
    TextView flightText;//航班文字
    TextView visaText;//签证文字
    TextView carRentalText;//租车文字

    ImageView trainTicketIcon;//火车票图标
    ImageView hotelIcon;//酒店图标
    ImageView flightIcon;//航班图标
    ImageView visaIcon;//签证图标
    ImageView carRentalIcon;//租车图标

    /**
     * Unlike the other fields, filled from the host activity's layout rather than from this
     * fragment's view.
     */
    LinearLayout mainLayout;
    ImageView smallIcon;//小图标

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * The five tiles and otherLayout get listeners without a null check, so all of those ids must
     * exist in fragment_home or the matching setOnClickListener call throws.
     */
    @Override
    protected void initViews(View view) {

        //机票
        jumpAirTicketsLayout = (LinearLayout) view.findViewById(R.id.jump_air_tickets);
        //火车票
        trainTicketLayout = (LinearLayout) view.findViewById(R.id.train_ticket);
        //签证
        visaLayout = (LinearLayout) view.findViewById(R.id.visa);
        hotelLayout = (LinearLayout) view.findViewById(R.id.hotel);
        //租车
        carRentalLayout = (LinearLayout) view.findViewById(R.id.car_rental);

        otherLayout = (RelativeLayout) view.findViewById(R.id.other);

        trainTicketText = (TextView) view.findViewById(R.id.txt_huochepiao);
        hotelText = (TextView) view.findViewById(R.id.txt_jiudian);
        flightText = (TextView) view.findViewById(R.id.txt_jipiao);
        visaText = (TextView) view.findViewById(R.id.txt_qianzheng);
        carRentalText = (TextView) view.findViewById(R.id.txt_zuche);

        trainTicketIcon = (ImageView) view.findViewById(R.id.img_huochepiao);
        hotelIcon = (ImageView) view.findViewById(R.id.img_jiudian);
        flightIcon = (ImageView) view.findViewById(R.id.img_jipiao);
        visaIcon = (ImageView) view.findViewById(R.id.img_qianzheng);
        carRentalIcon = (ImageView) view.findViewById(R.id.img_zuche);

        // Searched in the activity, not in view, so initViews must run while the fragment is
        // attached; getActivity() returns null otherwise and this call would throw.
        mainLayout = (LinearLayout) getActivity().findViewById(R.id.main);
        smallIcon = (ImageView) view.findViewById(R.id.img_small);

	// 切换到机票
        jumpAirTicketsLayout.setOnClickListener(new AirTicketsClickListener(this));

	// 切换到火车票
        trainTicketLayout.setOnClickListener(new TrainClickListener(this));

	// 切换到签证
        visaLayout.setOnClickListener(new VisaClickListener(this));

        // 切换到酒店
        hotelLayout.setOnClickListener(new HotelClickListener(this));

	// 切换到租车
        carRentalLayout.setOnClickListener(new RentClickListener(this));

        // The only listener that also receives the root view passed to initViews.
        otherLayout.setOnClickListener(new DevelopingClickListener(this, view));
    }
}
