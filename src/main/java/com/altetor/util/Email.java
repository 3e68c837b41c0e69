/*
 * Parses text from scanned codes into small data objects: a phone check and extraction, a
 * semicolon-separated mail format read into EmailData, and contact cards in MECARD or line-based
 * vCard form read into QRcard. Values are cut out by string prefixes and fixed offsets, so the
 * input must carry the expected prefix before a value is sliced out. jiexi turns any exception
 * into a null result, while the other methods let exceptions reach the caller.
 */
package com.altetor.util;

public class Email {

	/**
	 * Matches only the all-upper or all-lower prefix, so "Tel:123" gives false; a null argument
	 * throws.
	 */
	public static boolean isPhone(String qrString){
		if (qrString.startsWith("TEL")||qrString.startsWith("tel")) 
		{
			return true;
		}
		return false;
	}

	public static String getPhone(String phone){
		// Drops the first four characters, the scheme and its colon, then one trailing semicolon,
		// so "tel:12345;" yields "12345"; input shorter than four characters throws.
		phone = phone.substring(4);
		if(phone.endsWith(";")){
			phone = phone.substring(0,phone.length()-1);
		}
		return phone;
	}

	public static EmailData email(String email){
		EmailData data = new EmailData();
		String[] arra = email.split(";");
		System.out.println( arra.length);
		for (int i = 0; i < arra.length; i++) {
			String str =arra[i];
			if(str.startsWith("MATMSG")){
				// Offset 10 skips "MATMSG:TO:", so the address must be the first field; offsets 4
				// and 5 below skip "SUB:" and "BODY:".
				data.setEmailAdr(str.substring(10));
			}else if(str.startsWith("SUB")){
				data.setSub(str.substring(4));
			}else if(str.startsWith("BODY")){
				data.setBody(str.substring(5));
			}
		}
		return data;
	}

	public static QRcard jiexi(String info){
		System.out.println("jiexi = " + info);
		QRcard card = null;
		try {

			card = new QRcard();
			// The raw text is stored before parsing, so input matching neither prefix returns a
			// card holding only this.
			card.setQrInfo(info);

			String[] vcardArray;

			if(info.startsWith("MECARD")){
				// Offset 7 removes "MECARD:"; a value that itself contains a semicolon is cut at
				// it.
				vcardArray  = info.substring(7, info.length()).split(";"); //解析分号，去掉开头

				//遍历所有元素
				for (int i = 0; i < vcardArray.length; i++) {
					String vcardElement = vcardArray[i];

					String key = null;
					String value = null;

					// Only the name element "N:" lands here, not NOTE or NICKNAME.
					if(vcardElement.startsWith("N:")){
						key = vcardElement.substring(vcardElement.indexOf("N"), vcardElement.indexOf(":"));
						value = vcardElement.substring(vcardElement.indexOf(":")+1, vcardElement.length());
						// A name of exactly VCARD skips the element, and the log line at the
						// loop's end is not reached for it.
						if(value.equals("VCARD")){
							System.out.println("-----------conanObjecttinue");
							continue;
						}else{
							System.out.println("continue了么");
							card.setName(value);
						}
					}else if(vcardElement.startsWith("ORG")){
						// An element without a colon makes indexOf return -1, substring throws,
						// and the catch turns the whole card into null.
						key = vcardElement.substring(vcardElement.indexOf("ORG")+2, vcardElement.indexOf(":"));
						// "ORG:" is four characters, so this check stores a value only when at
						// least one character follows the prefix; the EMAIL checks use 7 for the
						// same reason.
						if(vcardElement.length() >= 5){
							value =	vcardElement.substring(vcardElement.indexOf(":")+1, vcardElement.length());
							card.setOrg(value);
						}
					}//til
					else if(vcardElement.startsWith("TIL")){
						key = vcardElement.substring(vcardElement.indexOf("TIL")+2, vcardElement.indexOf(":"));
						if(vcardElement.length() >= 5){
							value =	vcardElement.substring(vcardElement.indexOf(":")+1, vcardElement.length());
							card.setTil(value);
						}
					}else if(vcardElement.startsWith("TEL")){
						key = vcardElement.substring(vcardElement.indexOf("TEL")+2, vcardElement.indexOf(":"));
						if(vcardElement.length() >= 5){
							value =	vcardElement.substring(vcardElement.indexOf(":")+1, vcardElement.length());
							card.setTel(value);
						}
					}else if(vcardElement.startsWith("EMAIL")){
						key = vcardElement.substring(vcardElement.indexOf("EMAIL")+2, vcardElement.indexOf(":"));
						if(vcardElement.length() >= 7){
							value =	vcardElement.substring(vcardElement.indexOf(":")+1, vcardElement.length());
							card.setEmail(value);
						}
					}else if(vcardElement.startsWith("ADR")){
						key = vcardElement.substring(vcardElement.indexOf("ADR")+2, vcardElement.indexOf(":"));
						if(vcardElement.length() >= 5){
							value =	vcardElement.substring(vcardElement.indexOf(":")+1, vcardElement.length());
							card.setAdr(value);	
						}

					}
					System.out.println("key = "+key +" value = " + value);
				}
			}else if(info.startsWith("BEGIN:VCARD")){
				// Parsing starts at "VERSION", found from index 6 onward. If it is missing,
				// indexOf gives -1, substring throws and null is returned. Lines end in "\n" or
				// "\r\n", and neither stays in a value.
				vcardArray  = info.substring(info.indexOf("VERSION", 6), info.length()).split("\r?\n");
				//遍历所有元素
				for (int i = 0; i < vcardArray.length; i++) {
					String vcardElement = vcardArray[i];
					String key = null;
					String value = null;
					if(vcardElement.startsWith("N:")){
						System.out.println("N---------------------- "+ vcardElement);
						key = vcardElement.substring(vcardElement.indexOf("N"), vcardElement.indexOf(":")+1);
						value = vcardElement.substring(vcardElement.indexOf(":")+1, vcardElement.length());
						// For "N:Smith;John;;;" split drops the trailing empty parts, leaving
						// Smith and John, and joining them in reverse with no separator gives
						// "JohnSmith".
						String[] array = value.split(";");
						StringBuffer sb = new StringBuffer();
						int z = array.length-1;
						while(z >= 0){	
							sb.append(array[z]);
							z--;
						}
						card.setName(sb.toString());
					}else if(vcardElement.startsWith("FN")){

					}else if(vcardElement.startsWith("TEL")){
						key = vcardElement.substring(vcardElement.indexOf("TEL")+2, vcardElement.indexOf(":"));
						System.out.println("vcardEelementLenght = "+ vcardElement.length());
						// This check needs more than five characters, unlike the other fields:
						// "TEL:1" is skipped and "TEL:12" is stored.
						if(vcardElement.length() > 5){
							value =	vcardElement.substring(vcardElement.indexOf(":")+1, vcardElement.length());
							card.setTel(value);
						}
					}else if(vcardElement.startsWith("EMAIL")){
						key = vcardElement.substring(vcardElement.indexOf("EMAIL")+2, vcardElement.indexOf(":"));
						if(vcardElement.length() >= 7){
							value =	vcardElement.substring(vcardElement.indexOf(":")+1, vcardElement.length());
							card.setEmail(value);
						}
					}else if(vcardElement.startsWith("ORG")){
						key = vcardElement.substring(vcardElement.indexOf("ORG")+2, vcardElement.indexOf(":"));
						if(vcardElement.length() >= 5){
							value =	vcardElement.substring(vcardElement.indexOf(":")+1, vcardElement.length());
							card.setOrg(value);
						}
					}else if(vcardElement.startsWith("URL")){
						key = vcardElement.substring(vcardElement.indexOf("URL")+2, vcardElement.indexOf(":"));
						if(vcardElement.length() >= 5){
							value =	vcardElement.substring(vcardElement.indexOf(":")+1, vcardElement.length());
						}
					}else if(vcardElement.startsWith("TITLE")){
						key = vcardElement.substring(vcardElement.indexOf("TITLE")+2, vcardElement.indexOf(":"));
						if(vcardElement.length() >= 7){
							value =	vcardElement.substring(vcardElement.indexOf(":")+1, vcardElement.length());
							// TITLE is stored through the same setter as TIL in the MECARD branch.
							card.setTil(value);
						}
					}else if(vcardElement.startsWith("ADR")){
						key = vcardElement.substring(vcardElement.indexOf("ADR")+2, vcardElement.indexOf(":"));
						if(vcardElement.length() >= 5){
							value =	vcardElement.substring(vcardElement.indexOf(":")+1, vcardElement.length());
							StringBuffer sb =new StringBuffer();
							String[] array = value.split(";");
							int size =  array.length;
							System.out.println("length = "+ size);
							int y =array.length-1;
							// The loop stops before index 0, so the first component is never read;
							// "ADR:;;Street;City;;12345;Country" gives
							// "Country;12345;City;Street;", with empty parts dropped and a
							// trailing semicolon.
							while(y>0){
								if(!array[y].equals("")){
									sb.append(array[y]).append(";");		
								}
								y--;
							}
							card.setAdr(sb.toString());
							System.out.println("card.getAdr()"+card.getAdr());
						}
					}
					System.out.println("key = "+key +" value = " + value);
				}
			}		
		} catch (Exception e) {

			e.printStackTrace();
			// Any exception, such as a missing colon or VERSION, discards the partly filled card.
			card = null;
		}
		return card;
	}



}
