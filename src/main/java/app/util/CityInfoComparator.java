/*
 * Orders CityInfo objects by their sort letter, placing # first, @ last and all other letters in
 * String order.
 */
package app.util;

import java.util.Comparator;

import net.syvato.shanglv.main.info.CityInfo;

public class CityInfoComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        CityInfo a = (CityInfo) o1;
        CityInfo b = (CityInfo) o2;
        return compareCity(a, b);
    }

    /**
     * Equal letters return 0, so a stable sort keeps such cities in input order; for example #
     * against A gives -1, and A against @ also gives -1.
     */
    public int compareCity(CityInfo lhs, CityInfo rhs) {
        int result;
        if (lhs.getSortLetters().equals(rhs.getSortLetters())) {
            result = 0;
        } else if (lhs.getSortLetters().equals("#") || rhs.getSortLetters().equals("@")) {
            result = -1;
        } else if (lhs.getSortLetters().equals("@") || rhs.getSortLetters().equals("#")) {
            result = 1;
        } else {
            result = lhs.getSortLetters().compareTo(rhs.getSortLetters());
        }
        return result;
    }
}
