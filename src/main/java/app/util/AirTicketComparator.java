/*
 * Orders AirTicketsInfo objects for sorting by chaining departure time, arrival time and price.
 * The order of the chain is chosen by the departureFirst flag, and each later criterion is
 * consulted only when the earlier ones tie. The setters store the flag and the direction fields on
 * the instance, so one of them should be called before a sort, and the setting then holds for
 * every comparison that follows. Times are read as "HH:mm" strings and turned into minutes, while
 * prices are compared as BigDecimal values.
 */
package app.util;

import java.math.BigDecimal;
import java.util.Comparator;

import net.syvato.shanglv.main.info.AirTicketsInfo;

public class AirTicketComparator implements Comparator {

    /**
     * 0 sorts prices ascending, and any other value sorts them descending.
     */
    private Integer priceOrder = 0;
    /**
     * 0 sorts times ascending and any other value descending; the departure and arrival
     * comparisons both read it.
     */
    private Integer timeOrder = 0;
    /**
     * Holds the result of the most recent compareTickets call and is overwritten on every
     * comparison.
     */
    private Integer lastResult = 0;
    /**
     * true gives the chain departure, arrival, price; false gives price, departure, arrival.
     */
    private Boolean departureFirst = false;
    /**
     * Both prices are scaled by the same positive factor, so the sign of compareTo is unchanged.
     */
    private BigDecimal priceScale = new BigDecimal(10);

    @Override
    public int compare(Object arg0, Object arg1) {
        // Arguments that are not AirTicketsInfo throw ClassCastException from the cast.
        return this.compareTickets((AirTicketsInfo) arg0,
                (AirTicketsInfo) arg1);
    }

    /**
     * Sets the direction of both time comparisons and selects the departure-first chain;
     * priceOrder keeps its previous value.
     */
    public void setDepartureSort(Integer order) {
        timeOrder = order;
        departureFirst = true;

    }

    /**
     * Sets the price direction and selects the price-first chain; timeOrder keeps its previous
     * value and still governs the time tie-breakers.
     */
    public void setArrivalSort(Integer order) {
        priceOrder = order;
        departureFirst = false;
    }

    public int compareTickets(AirTicketsInfo Ticket1, AirTicketsInfo Ticket2) {

        if (departureFirst) {
            lastResult = compareDepartureTime(Ticket1, Ticket2);
            if (lastResult == 0) {

                lastResult = compareArrivalTime(Ticket1, Ticket2);
                if (lastResult == 0) {

                    lastResult = comparePrice(Ticket1, Ticket2);
                }
            }
        } else {
            lastResult = comparePrice(Ticket1, Ticket2);
            if (lastResult == 0) {

                lastResult = compareDepartureTime(Ticket1, Ticket2);
                if (lastResult == 0) {

                    lastResult = compareArrivalTime(Ticket1, Ticket2);

                }
            }
        }
        return lastResult;

    }

    // 到达时间比较,"19:30"
    private Integer compareArrivalTime(AirTicketsInfo Ticket1,
                                       AirTicketsInfo Ticket2) {
        String time1 = Ticket1.getTimeArrival(); // 1410换算到分钟
        String time2 = Ticket2.getTimeArrival();
        // Expects "HH:mm". For example, "19:30" gives 19*60+30 = 1170 minutes. Any other length
        // sorts after well-formed times, and such times compare equal to each other.
        if (time1.length() == 5 && time2.length() == 5) {
            if (timeOrder == 0) {
                return (Integer.valueOf(time1.substring(0, 2)) * 60 + Integer
                        .valueOf(time1.substring(3, time1.length())))
                        - (Integer.valueOf(time2.substring(0, 2)) * 60 + Integer
                        .valueOf(time2.substring(3, time2.length())));
            } else
                return (Integer.valueOf(time2.substring(0, 2)) * 60 + Integer
                        .valueOf(time2.substring(3, time2.length())))
                        - (Integer.valueOf(time1.substring(0, 2)) * 60 + Integer
                        .valueOf(time1.substring(3, time1.length())));
        } else
            return FlightComparator.compareInvalidTimes(time1, time2);

    }

    // 出发时间比较,"19:30"
    private Integer compareDepartureTime(AirTicketsInfo Ticket1,
                                         AirTicketsInfo Ticket2) {
        String time1 = Ticket1.getDepartureTime(); // 1410换算到分钟
        String time2 = Ticket2.getDepartureTime();
        // Same "HH:mm" rule as for arrival. With timeOrder 1, "08:00" against "09:30" gives 570 -
        // 480 = 90, which is positive, so the later departure sorts first.
        if (time1.length() == 5 && time2.length() == 5) {
            if (timeOrder == 0) {
                return (Integer.valueOf(time1.substring(0, 2)) * 60 + Integer
                        .valueOf(time1.substring(3, time1.length())))
                        - (Integer.valueOf(time2.substring(0, 2)) * 60 + Integer
                        .valueOf(time2.substring(3, time2.length())));
            } else
                return (Integer.valueOf(time2.substring(0, 2)) * 60 + Integer
                        .valueOf(time2.substring(3, time2.length())))
                        - (Integer.valueOf(time1.substring(0, 2)) * 60 + Integer
                        .valueOf(time1.substring(3, time1.length())));
        } else
            return FlightComparator.compareInvalidTimes(time1, time2);

    }

    // 价格比较
    private Integer comparePrice(AirTicketsInfo Ticket1, AirTicketsInfo Ticket2) {
        // Without a null check, BigDecimal.compareTo would fail on a missing price.
        if (Ticket1.getTankPrice() != null && Ticket2.getTankPrice() != null) {
            if (priceOrder == 0) {
                // BigDecimal.compareTo ignores scale, so 1.0 and 1.00 compare equal.
                return Integer.valueOf(Ticket1.getTankPrice().multiply(priceScale).compareTo(Ticket2.getTankPrice().multiply(priceScale)));
            } else
                return Integer.valueOf(Ticket2.getTankPrice().multiply(priceScale).compareTo(Ticket1.getTankPrice().multiply(priceScale)));
        } else if (Ticket2.getTankPrice() != null) {
            // Only the second ticket has a price, so the first ticket sorts after it whatever
            // priceOrder is.
            return 1;
        } else if (Ticket2.getTankPrice() == null && Ticket1.getTankPrice() == null) {
            return 0;
        } else
            return -1;
    }

}
