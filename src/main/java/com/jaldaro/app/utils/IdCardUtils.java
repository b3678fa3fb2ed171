package com.jaldaro.app.utils;

import java.util.Calendar;

/**
 * 匹配公民身份证号码的类 1. 十八位数字(包括最后一位是校验码)：ddddddyyyymmddxxxp 前六位 d  地区编码
     後八位 yyyymmdd 出生年月日
     排序码
 */
public class IdCardUtils {
    /**
     * 匹配十五位或者十八位身份证号码
     * @param idCardNum
     * @return
     */
    public static boolean isIdCardNum(String idCardNum){
        // Accepts exactly 15 digits, or 17 digits followed by a digit, X or x. The check digit is
        // not verified, and a null input throws a NullPointerException.
        String regex = "^\\d{15}$|^\\d{17}[0-9Xx]$";
        if(!idCardNum.matches(regex)){
            System.out.println("Format Error!");
            return false;
        }
        return true;
    }

    /**
     * 根据身份证号码获取年龄 需判断生日月份和日期
     * @param idCardNum
     * @return
     */
    public static int getAgeFromIdCard(String idCardNum){
        // -1 marks a number with an invalid format.
        if(!isIdCardNum(idCardNum)) return -1;
        // For 18 digits, characters 6 to 13 are read as yyyymmdd, e.g. "19900615" gives 1990, 6 and 15.
        // A 15-digit number holds yymmdd at characters 6 to 11, with the year in the 1900s.
        String birthday =   idCardNum.length() == 15 ? "19" + idCardNum.substring(6, 6+6) : idCardNum.substring(6, 6+8);
        String year = birthday.substring(0, 4);
        String month = birthday.substring(4, 4+2);
        String day = birthday.substring(6, 6+2);
        int birthYear = Integer.parseInt(year);
        int birthMonth = Integer.parseInt(month);
        int birthDay = Integer.parseInt(day);
        // 获取年龄日期
        Calendar calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH)+1; // 0-11
        int curDay = calendar.get(Calendar.DAY_OF_MONTH);

        // One year is subtracted until this year's birthday arrives, e.g. someone born in June and
        // checked in May of a year 34 later is 33.
        int age = curYear - birthYear;
        // 月份日期未到年龄减一
        boolean a = (curMonth < birthMonth);
        boolean b = curMonth == birthMonth && curDay < birthDay;
        if( a||b)
            age--;
        return age;
    }
}
