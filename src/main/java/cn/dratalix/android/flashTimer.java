package cn.dratalix.android;

import java.util.Timer;

/**
 * 秒杀倒计时的计时器
 */
public class flashTimer extends Timer {
}
