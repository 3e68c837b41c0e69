package com.altetor.bean.data;

public class TimeBean {
   /**
    * All parts are plain strings, so callers format and parse them.
    */
   public String hour; //小时
   public String mim; //分钟
   public String secn; //秒
   public String day;//天
}
