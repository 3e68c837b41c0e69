package com.dratalix.service;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import cn.dratalix.android.R;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Plays the tip sound once after a delay. Pool, map and context are static, so the last instance's
 * values win; a new instance releases the previous pool.
 */
public class MsgPlayer
{
	private static Context context;
	// 声明SoundPool
	private static SoundPool soundPool;
	// 定义一个HASH表
	private static HashMap<Integer, Integer> soundMap;
	private static int TIP = 1;

	private Timer timer;
	private int playControler = 0;

	private boolean isSoundOn;

	public MsgPlayer(Context _context)
	{
		initSound(_context);
		context = _context;
	}

	private void initSound(Context context)
	{
		// 初始化声音
		if (soundPool != null)
		{
			soundPool.release();
		}
		soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 100);
		soundMap = new HashMap<Integer, Integer>();
		// 定义一个HashMap用于存放声音
		soundMap.put(TIP, soundPool.load(context, R.raw.tip, 1));
	}

	public void setPlayTask(long delay)
	{
		// Replaces any pending play, so only the latest delay fires.
		cancle();
		timer = new Timer();
		final Timer playTimer = timer;
		timer.schedule(new TimerTask()
		{

			@Override
			public void run()
			{
				try
				{
					// The extra 100 ms wait likely gives the async load time; the sound may not be
					// ready yet.
					Thread.sleep(100);
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}
				playTip(TIP, 0);
				// The tip plays once, so its timer's thread ends here.
				playTimer.cancel();
			}
		}, delay);
	}

	private void playTip(int soundID, int loop)
	{
		Log.e("", "play...");
		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		float streamVolumeCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		float streamVolumeMax = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Playback follows the music volume, e.g. 7/15 gives about 0.47.
		float volume = streamVolumeCurrent / streamVolumeMax;
		// 播放声音
		soundPool.play(soundMap.get(soundID), volume, volume, 1, loop, 1f);
	}

	public void cancle()
	{
		if (this.timer != null)
		{
			this.timer.cancel();
			this.timer = null;
		}
	}

	// 暂停播放声音的方法，根据动作需要指定声音的id
	private void pauseSound(int soundID)
	{
		soundPool.pause(soundMap.get(soundID));
	}

	// 停止播放声音的方法，根据动作需要指定声音的id
	private void stopSound(int sound)
	{
		soundPool.stop(soundMap.get(sound));
	}
}
