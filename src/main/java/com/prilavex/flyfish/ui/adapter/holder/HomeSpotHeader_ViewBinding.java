/*
 * ButterKnife binding for HomeSpotHeader. The constructor finds each view by id inside source,
 * stores it in the holder's fields, and attaches click listeners to the sort, weather and ticket
 * buttons that all call btnClicked. unbind reverses this. Each lookup uses findRequiredView or
 * findRequiredViewAsType, which fail at bind time when the layout lacks the id or holds a view of
 * another type. The three click listeners are DebouncingOnClickListener instances, which drop
 * further clicks that arrive before the current one has been handled.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.widget.RecommendSpotView;

public class HomeSpotHeader_ViewBinding<T extends HomeSpotHeader> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here, not only in the holder, so unbind can remove their
   * listeners. The weather and ticket buttons have no holder field.
   */
  private View viewBtnSort;

  private View viewBtnWeather;

  private View viewBtnTicket;

  public HomeSpotHeader_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recommendSpotView = finder.findRequiredViewAsType(source, R.id.recommendSpots, "field 'recommendSpotView'", RecommendSpotView.class);
    target.tvTempture = finder.findRequiredViewAsType(source, R.id.tv_tempture, "field 'tvTempture'", TextView.class);
    target.tvRemark1 = finder.findRequiredViewAsType(source, R.id.tv_remark1, "field 'tvRemark1'", TextView.class);
    target.tvRemark2 = finder.findRequiredViewAsType(source, R.id.tv_remark2, "field 'tvRemark2'", TextView.class);
    target.tvTicketNum = finder.findRequiredViewAsType(source, R.id.tv_ticket_num, "field 'tvTicketNum'", TextView.class);
    target.tvTicketDate = finder.findRequiredViewAsType(source, R.id.tv_ticket_date, "field 'tvTicketDate'", TextView.class);
    target.tvTicketTime = finder.findRequiredViewAsType(source, R.id.tv_ticket_time, "field 'tvTicketTime'", TextView.class);
    target.tvTicketNone = finder.findRequiredViewAsType(source, R.id.tv_ticket_none, "field 'tvTicketNone'", TextView.class);
    // A single lookup serves both the btnSort field and its click listener; castView then checks
    // that the view is an ImageView.
    view = finder.findRequiredView(source, R.id.btn_sort, "field 'btnSort' and method 'btnClicked'");
    target.btnSort = finder.castView(view, R.id.btn_sort, "field 'btnSort'", ImageView.class);
    viewBtnSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    // The weather and ticket buttons are bound only for clicks; btnClicked tells all three apart
    // with getId.
    view = finder.findRequiredView(source, R.id.btn_weather, "method 'btnClicked'");
    viewBtnWeather = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ticket, "method 'btnClicked'");
    viewBtnTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recommendSpotView = null;
    target.tvTempture = null;
    target.tvRemark1 = null;
    target.tvRemark2 = null;
    target.tvTicketNum = null;
    target.tvTicketDate = null;
    target.tvTicketTime = null;
    target.tvTicketNone = null;
    target.btnSort = null;

    // Removing the listeners stops the views from calling back into a holder whose view fields are
    // now null.
    viewBtnSort.setOnClickListener(null);
    viewBtnSort = null;
    viewBtnWeather.setOnClickListener(null);
    viewBtnWeather = null;
    viewBtnTicket.setOnClickListener(null);
    viewBtnTicket = null;

    this.target = null;
  }
}
