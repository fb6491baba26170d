/*
 * Fills the home screen's header: a recommended-spot strip, a weather summary and a summary of the
 * user's latest ticket, and it handles taps on the sort, weather and ticket buttons. The view
 * fields are assigned by HomeSpotHeader_ViewBinding, which also routes all three buttons to
 * btnClicked. loadWeather and loadTicket keep the city and ticket they receive, and btnClicked
 * later reads them to build the WebPageActivity intent, so each loader has to run before its
 * button is tapped. Sorting is not done here: the sort button only posts a SpotSortEvent on the
 * default EventBus for whichever subscriber handles it.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.LatestTicketEntity;
import com.prilavex.flyfish.mvp.model.SpotEntity;
import com.prilavex.flyfish.mvp.model.SpotSortEvent;
import com.prilavex.flyfish.mvp.model.WeatherEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.home.WebPageActivity;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.widget.RecommendSpotView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class HomeSpotHeader extends BaseHolder {

    ImageView btnSort;
    TextView tvTempture;
    TextView tvRemark1;
    TextView tvRemark2;
    
    TextView tvTicketNum;
    TextView tvTicketDate;
    TextView tvTicketTime;
    TextView tvTicketNone;
    
    RecommendSpotView recommendSpotView;


    public HomeSpotHeader(View itemView){
        super(itemView);
    }

    @Override
    public void setData(Object data) {
        super.setData(data);
    }

    public void setRecommends(List<SpotEntity> list){
        recommendSpotView.setSpots(list);
    }
    
    /**
     * Set only by loadWeather; sent as target_id when the weather button opens its page.
     */
    private String city;
    public void loadWeather(WeatherEntity weatherEntity, String city){
        tvTempture.setText(weatherEntity.tempture);
        tvRemark1.setText(weatherEntity.remark1);
        tvRemark2.setText(weatherEntity.remark2);
        this.city = city;
    }

    /**
     * Set only by loadTicket; btnClicked reads it to choose between the ticket detail page and the
     * ticket list.
     */
    private LatestTicketEntity ticket;
    public void loadTicket(LatestTicketEntity ticket){
        this.ticket = ticket;
        // All four texts are cleared first because only one branch below writes them, so a header
        // shown again would otherwise keep text from an earlier call.
        tvTicketDate.setText("");
        tvTicketNum.setText("");
        tvTicketTime.setText("");
        tvTicketNone.setText("");

        // A negative num shows "未登录" ("not logged in"). A num of 0 or more with a ticket shows its
        // date, time and count. A num of 0 or more without a ticket shows "暂无" ("none yet").
        if (ticket.num >=0 && ticket.ticket != null){
            tvTicketDate.setText(ticket.ticket.getDate1());
            tvTicketTime.setText(ticket.ticket.getTime1());
            // The count sits between "共" and "张", so num 3 gives "共3张".
            tvTicketNum.setText(StringUtil.getColorStr(1, R.color.white, 1.4f, new String[]{"共", String.valueOf(ticket.num), "张"}));
        }else {
            tvTicketNone.setText(ticket.num <0 ? "未登录" : "暂无");
        }
    }


    public void btnClicked(View v) {
        // The ticket button stops here when LayoutUtil.checkLogined returns false; the other
        // buttons skip this check.
        if (v.getId() == R.id.btn_ticket && !LayoutUtil.checkLogined(mContext)) return ;

        Intent intent = null;
        switch (v.getId()){
            case R.id.btn_sort:
                // Toggles the button's selected state; the event then carries 1 when the button is
                // now selected and 0 when it is not.
                v.setSelected(!v.isSelected());
                EventBus.getDefault().post(new SpotSortEvent( v.isSelected() ? 1 : 0 ));
                break;
            case R.id.btn_ticket:
                intent = new Intent(mContext, WebPageActivity.class);
                // With a ticket, its id opens the detail page; without one, the list page opens
                // with no target_id.
                if (ticket.ticket != null){
                    intent.putExtra("url_type", "fishing_ticket_detail");
                    intent.putExtra("target_id", ticket.ticket.id);
                }else{
                    intent.putExtra("url_type", "fishing_ticket_list");
                }
                break;
            case R.id.btn_weather:
                intent = new Intent(mContext, WebPageActivity.class);
                intent.putExtra("url_type", "fishing_weather");
                intent.putExtra("target_id", city);
                break;
        }

        // The sort case leaves intent null, so it starts no activity.
        if (intent != null)
            mContext.startActivity(intent);
    }



}
