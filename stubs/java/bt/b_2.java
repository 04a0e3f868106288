package bt;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

/**
 * Stand-in for the obfuscated name of pinyin4j 2.5.1's HanyuPinyinOutputFormat (a final class, so
 * it is held): a(x) = setCaseType, setToneType, setVCharType.
 */
public final class b_2 {

	public final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	public void a(HanyuPinyinCaseType type) {
		format.setCaseType(type);
	}

	public void a(HanyuPinyinToneType type) {
		format.setToneType(type);
	}

	public void a(HanyuPinyinVCharType type) {
		format.setVCharType(type);
	}
}
