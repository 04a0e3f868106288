package bt;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;

/** Stand-in for the obfuscated name of pinyin4j 2.5.1's HanyuPinyinCaseType; b is its second constant. */
public final class a_2 {

	public static final HanyuPinyinCaseType b = HanyuPinyinCaseType.LOWERCASE;
}
