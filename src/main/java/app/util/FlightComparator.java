/*
 * Orders IFlightInfo objects by a chain of criteria: line, start time, end time, price and
 * duration. sortMode picks which criterion leads and how ties fall through to the rest.
 * compareLine breaks its own ties by price and then start time, so that order is reached early in
 * the chains that call it. Times are "HH:mm" strings turned into minutes, and the static
 * compareInvalidTimes, also used by AirTicketComparator, sends malformed times to the end. Prices
 * and durations are numeric strings, and a null or empty one sorts after any present value.
 */
package app.util;

import java.math.BigDecimal;
import java.util.Comparator;

import net.syvato.shanglv.main.info.IFlightInfo;

public class FlightComparator implements Comparator {
    private BigDecimal priceScale = new BigDecimal(10);
    /**
     * Selects the chain in compareFlights. Values 0 to 6 are handled, and any other value leaves
     * every pair equal.
     */
    private int sortMode = 0;

    @Override
    public int compare(Object arg0, Object arg1) {
        // Arguments that are not IFlightInfo throw ClassCastException from the cast.
        return this.compareFlights((IFlightInfo) arg0,
                (IFlightInfo) arg1);
    }


    public int compareFlights(IFlightInfo flight1, IFlightInfo flight2) {
        int result = 0;
        if (sortMode == 0) {
            //默认排序
            result = compareLine(flight1, flight2);
            // compareLine already falls back to price and then start time, so flights on the same
            // line end up ordered by price before start time.
            if (result == 0) {
                result = compareStartTime(flight1, flight2);
                if (result == 0) {
                    result = compareEndTime(flight1, flight2);
                    if (result == 0) {
                        result = comparePrice(flight1, flight2);
                    }
                }
            }
        } else if (sortMode == 1) {
            //价格由低到高
            result = comparePrice(flight1, flight2);
            // On a price tie, compareLine checks price again and then start time, so equal-priced
            // flights on the same line are separated there.
            if (result == 0) {
                result = compareLine(flight1, flight2);
                if (result == 0) {
                    result = compareStartTime(flight1, flight2);
                    if (result == 0) {
                        result = compareEndTime(flight1, flight2);
                    }
                }
            }

        } else if (sortMode == 2) {
            //出发时间由早到晚
            result = compareStartTime(flight1, flight2);
            // The chain goes start time, line, end time, price.
            if (result == 0) {
                result = compareLine(flight1, flight2);
                if (result == 0) {
                    result = compareEndTime(flight1, flight2);
                    if (result == 0) {
                        result = comparePrice(flight1, flight2);
                    }
                }
            }
        } else if (sortMode == 3) {
            //出发时间由晚到早
            result = compareStartTimeReversed(flight1, flight2);
            if (result == 0) {
                result = compareLine(flight1, flight2);
                if (result == 0) {
                    result = compareEndTime(flight1, flight2);
                    if (result == 0) {
                        result = comparePrice(flight1, flight2);
                    }
                }
            }
        } else if (sortMode == 4) {
            //到达时间由早到晚
            result = compareEndTime(flight1, flight2);
            if (result == 0) {
                result = compareLine(flight1, flight2);
                if (result == 0) {
                    result = compareStartTime(flight1, flight2);
                    if (result == 0) {
                        result = comparePrice(flight1, flight2);
                    }
                }
            }
        } else if (sortMode == 5) {
            //到达时间由晚到早
            result = compareEndTimeReversed(flight1, flight2);
            if (result == 0) {
                result = compareLine(flight1, flight2);
                if (result == 0) {
                    result = compareStartTime(flight1, flight2);
                    if (result == 0) {
                        result = comparePrice(flight1, flight2);
                    }
                }
            }
        } else if (sortMode == 6) {
            //飞行时长由低到高
            result = compareFlightDuration(flight1, flight2);
            if (result == 0) {
                result = compareLine(flight1, flight2);
                if (result == 0) {
                    result=compareStartTime(flight1, flight2);
                    if(result==0){
                        result = compareEndTime(flight1, flight2);
                        if (result == 0) {
                            result = comparePrice(flight1, flight2);
                        }
                    }
                }
            }
        }

        return result;

    }

    /**
     * Takes any int without checking it; the mode applies to every later comparison made on this
     * instance.
     */
    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    /**
     * 到达时间由早到晚
     */
    private Integer compareEndTime(IFlightInfo flight1,
                                   IFlightInfo flight2) {
        String time1 = flight1.getSpaceEndTime(); // 1410换算到分钟
        String time2 = flight2.getSpaceEndTime();
        // Expects "HH:mm". For example, "14:10" gives 14*60+10 = 850 minutes. Any other length
        // sorts after a valid time, and two such times compare equal.
        if (time1.length() == 5 && time2.length() == 5) {
            return (Integer.valueOf(time1.substring(0, 2)) * 60 + Integer
                    .valueOf(time1.substring(3, time1.length())))
                    - (Integer.valueOf(time2.substring(0, 2)) * 60 + Integer
                    .valueOf(time2.substring(3, time2.length())));
        } else
            return compareInvalidTimes(time1, time2);
    }

    /**
     * 到达时间由晚到早
     */
    private Integer compareEndTimeReversed(IFlightInfo flight1, IFlightInfo flight2) {
        String time1 = flight1.getSpaceEndTime(); // 1410换算到分钟
        String time2 = flight2.getSpaceEndTime();
        if (time1.length() == 5 && time2.length() == 5) {
            // The operands are swapped to give late-to-early order, but malformed times still sort
            // last because compareInvalidTimes is not reversed.
            return (Integer.valueOf(time2.substring(0, 2)) * 60 + Integer
                    .valueOf(time2.substring(3, time2.length())))
                    - (Integer.valueOf(time1.substring(0, 2)) * 60 + Integer
                    .valueOf(time1.substring(3, time1.length())));
        } else
            return compareInvalidTimes(time1, time2);
    }

    /**
     * 出发时间由早到晚
     */
    private Integer compareStartTime(IFlightInfo flight1,
                                     IFlightInfo flight2) {
        String time1 = flight1.getSpaceStartTime(); // 1410换算到分钟
        String time2 = flight2.getSpaceStartTime();
        if (time1.length() == 5 && time2.length() == 5) {
            return (Integer.valueOf(time1.substring(0, 2)) * 60 + Integer
                    .valueOf(time1.substring(3, time1.length())))
                    - (Integer.valueOf(time2.substring(0, 2)) * 60 + Integer
                    .valueOf(time2.substring(3, time2.length())));
        } else
            return compareInvalidTimes(time1, time2);
    }

    /**
     * 出发时间由晚到早
     */
    private Integer compareStartTimeReversed(IFlightInfo flight1, IFlightInfo flight2) {
        // Same parsing as compareStartTime, with the subtraction reversed.
        String time1 = flight1.getSpaceStartTime(); // 1410换算到分钟
        String time2 = flight2.getSpaceStartTime();
        if (time1.length() == 5 && time2.length() == 5) {
            return (Integer.valueOf(time2.substring(0, 2)) * 60 + Integer
                    .valueOf(time2.substring(3, time2.length())))
                    - (Integer.valueOf(time1.substring(0, 2)) * 60 + Integer
                    .valueOf(time1.substring(3, time1.length())));
        } else
            return compareInvalidTimes(time1, time2);
    }

    // Valid "HH:mm" times sort first; two invalid times compare equal.
    static Integer compareInvalidTimes(String time1, String time2) {
        // Checks time1 first. For example, "09:30" against "9:30" returns -1, "9:30" against
        // "09:30" returns 1, and two malformed times give 0.
        if (time1.length() == 5)
            return -1;
        if (time2.length() == 5)
            return 1;
        return 0;
    }

    // 价格比较
    private Integer comparePrice(IFlightInfo flight1, IFlightInfo flight2) {
        // Null and empty prices both count as missing, and priced flights sort first. Only two
        // missing prices compare equal.
        if (flight1.getPrice() != null && !flight1.getPrice().equals("") && flight2.getPrice() != null && !flight2.getPrice().equals("")) {
            // new BigDecimal throws NumberFormatException on a non-numeric price, and that
            // exception passes out of compare.
            return Integer.valueOf(new BigDecimal(flight1.getPrice()).multiply(priceScale).compareTo(new BigDecimal(flight2.getPrice()).multiply(priceScale)));
        } else if (flight2.getPrice() != null && !flight2.getPrice().equals("")) {
            // Only the second flight has a price, so the first flight sorts after it.
            return 1;
        } else if (flight1.getPrice() == null || flight1.getPrice().equals("")) {
            return 0;
        } else
            return -1;
    }

    //飞行时长比较
    private Integer compareFlightDuration(IFlightInfo flight1, IFlightInfo flight2) {
        if (flight1.getFlightTimeAll() != null && !flight1.getFlightTimeAll().equals("") && flight2.getFlightTimeAll() != null && !flight2.getFlightTimeAll().equals("")) {
            // Durations are parsed as integers and subtracted, so the shorter flight comes first;
            // for example, 90 against 120 gives -30.
            return Integer.valueOf(Integer.valueOf(flight1.getFlightTimeAll()) - Integer.valueOf(flight2.getFlightTimeAll()));
        } else if (flight2.getFlightTimeAll() != null && !flight2.getFlightTimeAll().equals("")) {
            // Only the second flight has a duration, so the first one sorts after it.
            return 1;
        } else if (flight1.getFlightTimeAll() == null || flight1.getFlightTimeAll().equals("")) {
            return 0;
        } else
            return -1;
    }

    private Integer compareLine(IFlightInfo flight1, IFlightInfo flight2) {
        // Different lines are ordered by the numeric difference of getLine, lower line first.
        if (flight1.getLine() != flight2.getLine())
            return flight1.getLine() - flight2.getLine();
        else {
            // The tie-breakers here run ascending whatever sortMode is.
            Integer result = comparePrice(flight1, flight2);
            if (result == 0)
                result = compareStartTime(flight1, flight2);
            return result;
        }
    }

}
