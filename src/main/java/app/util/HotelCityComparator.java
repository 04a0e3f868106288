/*
 * Orders HotelCityInfo objects by the string from getQuanPin.
 */
package app.util;

import java.util.Comparator;

import net.syvato.shanglv.main.info.HotelCityInfo;

public class HotelCityComparator implements Comparator {

    @Override
    public int compare(Object arg0, Object arg1) {
        return this.compareQuanPin((HotelCityInfo) arg0,
                (HotelCityInfo) arg1);
    }

    public int compareQuanPin(HotelCityInfo city1, HotelCityInfo city2) {

        // String.compareTo is case-sensitive and compares UTF-16 code units; a null value throws
        // NullPointerException.
        return city1.getQuanPin().compareTo(city2.getQuanPin());

    }


}
