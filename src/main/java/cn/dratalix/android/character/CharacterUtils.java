package cn.dratalix.android.character;

import com.altetor.util.Log;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;

public class CharacterUtils {

	/**
	 * 把传过来的字符串中每个汉字转换成对应的汉语拼音首字母，其他字符原样保留
	 */
	public static String converterToPinYin(String s) {
		String pinyinString = "";
		// Dots, hyphens and middle dots are dropped before conversion, so they never show in the
		// initials.
		String chinese = s.replace(".", "");
		chinese = chinese.replace("-", "");
		chinese = chinese.replace("·", "");
		Log.i("UI", "chinese  = " + chinese);
		char[] charArray = chinese.toCharArray();
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		try {
			for (int i = 0; i < charArray.length; i++) {
				// Codes above 128 go to pinyin4j; a character with no reading, such as a full-width
				// letter, is kept as it is.
				if (charArray[i] > 128) {
					String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(charArray[i], defaultFormat);
					pinyinString += pinyin != null ? pinyin[0].charAt(0) : charArray[i];
				} else {
					pinyinString += charArray[i];
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			pinyinString = "";
		}
		return pinyinString;

	}

}
