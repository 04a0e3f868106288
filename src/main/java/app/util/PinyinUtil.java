/*
 * Converts Chinese characters to pinyin with pinyin4j. toPinyin spells out each one in lowercase
 * without tones, and toPinyinInitials keeps only first letters; both pass other characters
 * through.
 */
package app.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {

	/**
	 * 将字符串中的中文转化为拼音,其他字符不变
	 */
	public static String toPinyin(String inputString) {
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
		String output = "";
		char[] input = inputString.trim().toCharArray();
		try {
			for (char curchar : input) {

				// Tests one character at a time against the range 4E00 to 9FA5; anything outside
				// it, including letters and spaces, is appended unchanged.
				if (java.lang.Character.toString(curchar).matches(
						"[\\u4E00-\\u9FA5]+")) {
					// Only the first reading of a character with several readings is used, so 北京
					// gives beijing, with ü written as v.
					String[] temp = PinyinHelper.toHanyuPinyinStringArray(curchar, format);
					output += temp[0];

				} else
					output += java.lang.Character.toString(curchar);
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			e.printStackTrace();
		}
		return output;
	}
	
	
	/**
	 * 取中文的拼音首字母，其他字符不变，最后去掉非单词字符
	 */
	public static String toPinyinInitials(String pinyin) {
		StringBuffer sb = new StringBuffer();        
		char[] array = pinyin.toCharArray(); 
		HanyuPinyinOutputFormat hpf = new HanyuPinyinOutputFormat(); 
		hpf.setCaseType(HanyuPinyinCaseType.LOWERCASE); 
		hpf.setToneType(HanyuPinyinToneType.WITHOUT_TONE); 
		for (int i = 0; i < array.length; i++) {            
			char c = array[i];              
			// Any char above 128 goes to pinyin4j; a null reply, as for non-Chinese characters,
			// drops that character.
			if (c > 128) {   
				try { 
					String[] temp = PinyinHelper.toHanyuPinyinStringArray(c, hpf); 
					if (temp != null) {                        
						sb.append(temp[0].charAt(0)); 
					} 
				} catch (BadHanyuPinyinOutputFormatCombination e) { 
					e.printStackTrace(); 
					} 
			} else { 
				sb.append(c); 
			    } 
			}       
		// \W strips everything outside ASCII letters, digits and underscore, so 北京 A-1 yields
		// bjA1.
		return sb.toString().replaceAll("\\W", "").trim();
	} 
}
