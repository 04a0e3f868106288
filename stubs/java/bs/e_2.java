package bs;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/** Stand-in for the obfuscated name of pinyin4j 2.5.1's PinyinHelper: a = toHanyuPinyinStringArray. */
public final class e_2 {

	public static String[] a(char c, bt.b_2 format) throws BadHanyuPinyinOutputFormatCombination {
		return PinyinHelper.toHanyuPinyinStringArray(c, format.format);
	}
}
